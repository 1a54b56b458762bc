package com.gallazo.app.android.ui.topic.view;

import cn.pedant.SweetAlert.e;

/**
 * One shared stateless instance. A click just cancels the dialog it came from.
 */
final class SweetAlertCancelListener implements e.a_2 {

  private static final SweetAlertCancelListener INSTANCE = new SweetAlertCancelListener();

  private SweetAlertCancelListener() {
  }

  public static e.a_2 getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(e dialog) {
    dialog.cancel();
  }
}
