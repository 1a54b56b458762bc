/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMElemType (not served on Maven Central): the
 * kinds of message element the replacement carries.
 */
package com.tencent;

public enum TIMElemType {
    Invalid,
    Text,
    Custom
}
