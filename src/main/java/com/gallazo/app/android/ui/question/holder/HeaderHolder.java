/*
 * Holds a header row whose content comes from its layout alone; bind sets nothing.
 */
package com.gallazo.app.android.ui.question.holder;

import android.view.View;

public class HeaderHolder extends QuestionViewHolder<String> {
	public HeaderHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(String o, boolean readOnly) {

	}
}
