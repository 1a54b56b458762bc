/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMConversationType (not served on Maven
 * Central). The replacement carries one-to-one (C2C) conversations.
 */
package com.tencent;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
