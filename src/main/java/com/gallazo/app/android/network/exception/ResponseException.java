/*
 * Carries a server-reported error as a checked Throwable. Gson fills code, errInfo and errorLevel
 * from the errCode, errMessage and errLevel JSON keys. The Retrofit response is attached by the
 * four-argument constructor or setResponse, and the request only through setRequest.
 */
package com.gallazo.app.android.network.exception;

import okhttp3.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseException extends Throwable {
    @Expose
    @SerializedName(value = "errCode")
    private int code;
    @Expose
    @SerializedName(value = "errMessage")
    private String errInfo;
    @Expose
    @SerializedName(value = "errLevel")
    private ErrorLevel errorLevel;
    /**
     * Marked transient, so Gson and Java serialization both skip it.
     */
    private transient retrofit2.Response<?> response;
    private Request request;

    public ResponseException(retrofit2.Response<?> response, int code, String errInfo, ErrorLevel errorLevel) {
        this.response = response;
        this.code = code;
        this.errInfo = errInfo;
        this.errorLevel = errorLevel;
    }

    /**
     * Lets Gson build the object before filling its fields. Neither constructor passes a message
     * to Throwable, so getMessage returns null and the text lives in errInfo.
     */
    public ResponseException() {
    }

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public retrofit2.Response<?> getResponse() {
        return response;
    }

    public void setResponse(retrofit2.Response<?> response) {
        this.response = response;
    }

    public ErrorLevel getErrorLevel() {
        return errorLevel;
    }

    public void setErrorLevel(ErrorLevel errorLevel) {
        this.errorLevel = errorLevel;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void printStackTrace() {
        super.printStackTrace();
    }

    /**
     * Maps the errLevel strings ERROR, WARNING and INFO to constants.
     */
    public enum ErrorLevel {
        @SerializedName(value = "ERROR")
        Error,
        @SerializedName(value = "WARNING")
        Warning,
        @SerializedName(value = "INFO")
        Info;
    }
}
