/*
 * Checked exception for a call timeout, created with or without a message.
 */
package com.gallazo.app.android.network.calladapter;

public class CallTimeoutException extends Exception {
  public CallTimeoutException() {
  }

  public CallTimeoutException(String detailMessage) {
    super(detailMessage);
  }
}
