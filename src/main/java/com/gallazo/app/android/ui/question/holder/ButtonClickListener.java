/*
 * Forwards a click on a button row's item view to the ActionListener it was built with, and does
 * nothing with the click when that listener is null.
 */
package com.gallazo.app.android.ui.question.holder;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
		    final ButtonHolder holder;
		    final ButtonHolder.ActionListener listener;
		    ButtonClickListener(ButtonHolder holder, ButtonHolder.ActionListener listener) {
			       this.holder = holder;
			       this.listener = listener;
			   }
		    public void onClick(View view) {
			        if (listener != null) {
				            ButtonClickListener.this.listener.onAction();
				        }
			    }
}
