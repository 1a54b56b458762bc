/*
 * Holds a button row whose whole item view is clickable; clicks go through ButtonClickListener to
 * the caller's ActionListener, and bind puts no data into the row.
 */
package com.gallazo.app.android.ui.question.holder;

import android.view.View;

public class ButtonHolder extends QuestionViewHolder<Object> {
	private ActionListener listener;

	public ButtonHolder(View itemView, ActionListener listener) {
		super(itemView);
		this.listener = listener;
		itemView.setOnClickListener(new ButtonClickListener(this, listener));
	}

	@Override
	public void bind(Object o, boolean readOnly) {

	}

	/**
	 * Callback run once for each click on the row.
	 */
	public interface ActionListener {
		void onAction();
	}
}
