/*
 * Runnable that, when run, calls AbstractActivity._lambda$hideProgress$11 on the activity it was
 * created with; create is the factory to use.
 */
package com.gallazo.app.android.ui.base;

final class HideProgressRunnable implements Runnable {
  private final AbstractActivity activity;

  private HideProgressRunnable(AbstractActivity activity) {
    this.activity = activity;
  }

  private static Runnable wrap(AbstractActivity activity) {
    return new HideProgressRunnable(activity);
  }

  @Override
  public void run() {
    activity._lambda$hideProgress$11();
  }

  public static Runnable create(AbstractActivity activity) {
    return new HideProgressRunnable(activity);
  }
}
