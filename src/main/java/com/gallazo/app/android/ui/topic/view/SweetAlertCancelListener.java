/*
 * One shared, stateless listener that cancels whichever SweetAlertDialog it is clicked on, so any
 * dialog can reuse it as a cancel action.
 */
package com.gallazo.app.android.ui.topic.view;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class SweetAlertCancelListener implements SweetAlertDialog.OnSweetClickListener {

  private static final SweetAlertCancelListener INSTANCE = new SweetAlertCancelListener();

  private SweetAlertCancelListener() {
  }

  public static SweetAlertDialog.OnSweetClickListener getInstance() {
    return INSTANCE;
  }

  /**
   * It acts only on the dialog passed in, which is why a single instance can serve every dialog.
   */
  @Override public void onClick(SweetAlertDialog dialog) {
    dialog.cancel();
  }
}
