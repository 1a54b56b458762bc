/*
 * A ClickAction subclass whose onBind hook leaves the view untouched.
 */
package com.gallazo.app.android.ui.base;

import android.view.View;

import com.gallazo.app.android.widget.ClickAction;

final class EmptyViewHelper extends ClickAction {

  @Override
  protected void onBind(View view) {
  }

}
