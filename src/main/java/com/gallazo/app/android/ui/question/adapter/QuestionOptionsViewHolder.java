/*
 * Row holder for a multiple-choice question. bind shows the numbered question and a lettered line
 * of its options, and a tap opens QuestionAddActivity with the stored template for editing. bind
 * stores the template through the superclass first, because the click handler reads it from there.
 */
package com.gallazo.app.android.ui.question.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.question.callback.IntentHandler;
import com.gallazo.app.android.ui.question.callback.ResultCallback;
import com.gallazo.app.android.ui.question.view.QuestionAddActivity;

import java.util.List;

import org.parceler.Parcels;

public class QuestionOptionsViewHolder extends QuestionViewHolder {

    private final TextView questionView;
    private final TextView answerView;

    public QuestionOptionsViewHolder(View itemView, IntentHandler listener, ResultCallback<QuestionListResponse.QuestionnaireTemplateItem> handler) {
        super(itemView, listener, handler);
        itemView.setOnClickListener(view -> openEditor(listener, view));
        questionView = (TextView) itemView.findViewById(R.id.tv_question);
        answerView = (TextView) itemView.findViewById(R.id.tv_answer);
    }

    private void openEditor(IntentHandler listener, View view) {
        if (listener != null) {
            Intent intent = new Intent(view.getContext(), QuestionAddActivity.class);
            intent.putExtra("question", Parcels.wrap(template));
            listener.handleIntent(intent, this);
        }
    }

    @Override
    public void bind(QuestionListResponse.QuestionnaireTemplateItem template, int pos) {
        super.bind(template, pos);
        if (template != null) {
            // One-based numbering, e.g. pos 2 puts "3." before the question text.
            questionView.setText(String.valueOf(pos + 1) + "." + template.getQuestion());
            answerView.setText(formatOptions(template.getOptions()));
        }
    }

    /**
     * Builds the options line by labelling the first four entries A to D, separated by tabs;
     * entries past the fourth are skipped, and null gives an empty string. For example ["Yes",
     * "No"] yields "A.Yes\tB.No\t", while four entries end with D's text and no tab.
     */
    private String formatOptions(List<String> options) {
        String optionString = "";
        if (options != null) {
            for (int i = 0; i < options.size(); ++i) {
                if (i == 0) {
                    optionString += "A." + options.get(i) + "\t";
                } else if (i == 1) {
                    optionString += "B." + options.get(i) + "\t";
                } else if (i == 2) {
                    optionString += "C." + options.get(i) + "\t";
                } else if (i == 3) {
                    optionString += "D." + options.get(i);
                }
            }
        }
        return optionString;
    }
}
