/*
 * Row holder for a free-text answer. The caller pushes the text in with setText rather than bind,
 * and a tap opens QuestionInputActivity seeded with the last non-empty text. That text field is
 * the only state the click reads, so setText must run before a tap for the activity to get a
 * value; otherwise null is sent under "value".
 */
package com.gallazo.app.android.ui.question.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.question.callback.IntentHandler;
import com.gallazo.app.android.ui.question.callback.ResultCallback;
import com.gallazo.app.android.ui.question.view.QuestionInputActivity;

public class QuestionInputViewHolder extends QuestionViewHolder {
    private String text;
    private final TextView title;

    public QuestionInputViewHolder(View itemView, IntentHandler listener, ResultCallback<QuestionListResponse.QuestionnaireTemplateItem> handler, boolean isOrder) {
        super(itemView, listener, handler);
        title = (TextView) itemView.findViewById(R.id.tv_questionname);
        ImageView iv_enter = (ImageView) itemView.findViewById(R.id.iv_enter);
        // isOrder decides whether the iv_enter icon shows; INVISIBLE rather than GONE keeps its
        // space, so the row layout does not shift between the two modes.
        if (isOrder) {
            iv_enter.setVisibility(View.VISIBLE);
        } else {
            iv_enter.setVisibility(View.INVISIBLE);
        }

        itemView.setOnClickListener(view -> openInput(listener, view));
    }

    private void openInput(IntentHandler listener, View view) {
        Intent intent = new Intent(view.getContext(), QuestionInputActivity.class);
        intent.putExtra("value", text);
        listener.handleIntent(intent, this);
    }


    /**
     * 覆写父类方法并保持方法体为空，文字由setText()设置
     */
    @Override
    public void bind(QuestionListResponse.QuestionnaireTemplateItem template, int pos) {

    }

    public void setText(String text) {
        // Null or empty text is ignored, so the previous text and label stay in place.
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            title.setText(text);
        }
    }
}
