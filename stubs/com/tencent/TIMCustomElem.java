/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMCustomElem (not served on Maven Central): an
 * element with app-defined data, extension and description ("CUSTOM" on the backend
 * replacement's im/* paths; the bytes travel as UTF-8 text and come back unchanged).
 */
package com.tencent;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private byte[] ext = new byte[0];
    private String desc = "";

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
