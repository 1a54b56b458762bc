/*
 * Shows one questionnaire template for viewing or editing: a name row, then single-choice
 * questions under a label, then QA questions under a label. Template items are split by their type
 * string into two lists that getItemCount, getItemViewType and onBindViewHolder all use for
 * position arithmetic; an empty list drops its whole section, label included. Question holders
 * receive this adapter as IntentHandler and ResultCallback, and the adapter forwards those calls
 * to the listeners set through setListener and setItemClickListener. The editable flag goes only
 * to the name row's holder.
 */
package com.gallazo.app.android.ui.question.adapter2;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.question.callback.IntentHandler;
import com.gallazo.app.android.ui.question.callback.ResultCallback;
import com.gallazo.app.android.ui.question.adapter.QuestionEditViewHolder;
import com.gallazo.app.android.ui.question.adapter.QuestionEmptyViewHolder;
import com.gallazo.app.android.ui.question.adapter.QuestionInputViewHolder;
import com.gallazo.app.android.ui.question.adapter.QuestionOptionsViewHolder;
import com.gallazo.app.android.ui.question.adapter.QuestionPlainViewHolder;
import com.gallazo.app.android.ui.question.adapter.QuestionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireListAdapter extends RecyclerView.Adapter<QuestionViewHolder> implements ResultCallback<QuestionListResponse.QuestionnaireTemplateItem>, IntentHandler {

    private static final int TYPE_NAME = 1;//问卷名称
    private static final int TYPE_SINGLE_LABEL = 2;//单项选择模板
    private static final int TYPE_SINGLE_CHOICE = 3;//单项选择题目
    private static final int TYPE_QA_LABEL = 4;//QA模板
    private static final int TYPE_QA = 5;//QA题目

    /**
     * Both lists are created once and only cleared and refilled, never nulled, so their sizes can
     * be read without null checks.
     */
    private List<QuestionListResponse.QuestionnaireTemplateItem> singleChoiceItems = new ArrayList<>();//单项选择题目
    private List<QuestionListResponse.QuestionnaireTemplateItem> qaItems = new ArrayList<>();//QA题目
    /**
     * The caller's list is held, not copied.
     */
    private List<QuestionListResponse.QuestionnaireTemplateItem> templateItems;

    private Context context;
    private IntentHandler listener;
    private ResultCallback<QuestionListResponse.QuestionnaireTemplateItem> itemClickListener;
    private String title;
    private boolean editable;

    /**
     * With a null template, title and items stay null and only the name row is shown.
     */
    public QuestionnaireListAdapter(Context context, QuestionListResponse.QuestionnaireTemplate template,boolean editable) {
        this.context = context;
        if (template != null) {
            this.templateItems = template.getItems();
            this.title = template.getTitle();
        }
        this.editable = editable;
        splitItemsByType();
    }

    /**
     * Refreshes only row 0, passing the title as payload; a null title is stored but triggers no
     * refresh.
     */
    public void setTitle(String title){
        this.title = title;
        if(title != null) {
            notifyItemChanged(0, title);
        }
    }

    /**
     * A null template keeps the previous items and title and triggers no refresh.
     */
    public void setTemplate(QuestionListResponse.QuestionnaireTemplate template) {
        if (template != null) {
            this.templateItems = template.getItems();
            this.title = template.getTitle();
        }
        splitItemsByType();
        if (template != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * The title is left as it was. A null list is stored, but the split lists and the display stay
     * as they were.
     */
    public void setItems(List<QuestionListResponse.QuestionnaireTemplateItem> items) {
        this.templateItems = items;
        splitItemsByType();
        if (this.templateItems != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Type "1" goes to single choice and "2" to QA, compared ignoring case; any other type is
     * dropped. Example: types ["1", "2", "1", "3"] give two single items and one QA item. With no
     * template items the lists keep their previous contents.
     */
    private void splitItemsByType() {
        if (templateItems != null) {
            singleChoiceItems.clear();
            qaItems.clear();

            for (QuestionListResponse.QuestionnaireTemplateItem item : templateItems) {
                String type = item.getType();
                if ("1".equalsIgnoreCase(type)) {
                    singleChoiceItems.add(item);
                } else if ("2".equalsIgnoreCase(type)) {
                    qaItems.add(item);
                }
            }
        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuestionViewHolder holder = null;

        // Label holders get no callbacks; question holders get this adapter as both intent handler
        // and result callback. An unknown type returns null.
        if (viewType == TYPE_NAME) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_name, parent, false);
            holder = new QuestionInputViewHolder(view, this,null, editable);
            return holder;
        }
        if (viewType == TYPE_SINGLE_LABEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_label_singlechoice, parent, false);
            holder = new QuestionPlainViewHolder(view, null,null);
            return holder;
        }
        if (viewType == TYPE_SINGLE_CHOICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_singlechoice, parent, false);
            holder = new QuestionOptionsViewHolder(view, this, this);
            return holder;
        }
        if (viewType == TYPE_QA_LABEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_label_qa, parent, false);
            holder = new QuestionEmptyViewHolder(view, null,null);
            return holder;
        }
        if (viewType == TYPE_QA) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_qa, parent, false);
            holder = new QuestionEditViewHolder(view, this, this);
            return holder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int pos) {
        // The name row is bound only at position 0.
        if(pos == 0 && holder instanceof  QuestionInputViewHolder){
            QuestionInputViewHolder inputViewHolder = (QuestionInputViewHolder)holder;
            inputViewHolder.setText(this.title);
        }
        if (singleChoiceItems != null && singleChoiceItems.size() != 0 && holder instanceof QuestionOptionsViewHolder) {
            QuestionOptionsViewHolder singleChoiceHolder = (QuestionOptionsViewHolder) holder;
            // Single-choice rows start at position 2, after the name row and the single label, so
            // position 2 is index 0; the index goes to the holder with the item.
            int index = pos - 2;
            singleChoiceHolder.bind(singleChoiceItems.get(index), index);
        }

        if (qaItems.size() != 0 && qaItems != null && holder instanceof QuestionEditViewHolder) {
            QuestionEditViewHolder qaHolder = (QuestionEditViewHolder) holder;
            // QA rows follow the name row, the single section (items plus label, or nothing when
            // empty) and the QA label. Example with 3 single items: 6 - 2 - 4 gives index 0 at
            // position 6.
            int index = pos - 2 - (singleChoiceItems.size() == 0 ? 0 : singleChoiceItems.size() + 1);
            qaHolder.bind(qaItems.get(index), index);
        }
    }

    public void setListener(IntentHandler listener) {
        // Read on each call, so it can be set at any time; null turns forwarding off.
        this.listener = listener;
    }

    public void setItemClickListener(ResultCallback<QuestionListResponse.QuestionnaireTemplateItem> itemClickListener) {
        // Read on each item result, so it can be set at any time; null turns forwarding off.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        //标题占一项，QA模版占一项，单选模版占一项
        return 1 + (singleChoiceItems.size() == 0 ? 0 : singleChoiceItems.size() + 1) + (qaItems.size() == 0 ? 0 : qaItems.size() + 1);
    }

    @Override
    public int getItemViewType(int pos) {
        // Example with 3 single and 2 QA items: 0 name, 1 single label, 2 to 4 single choice, 5 QA
        // label, 6 and 7 QA, matching a count of 1 + 4 + 3 = 8.
        int type;
        if (pos == 0) {
            type = TYPE_NAME;
        } else {
            if (singleChoiceItems.size() != 0 && qaItems.size() == 0) {
                //有单选题，没有QA
                type = pos == 1 ? TYPE_SINGLE_LABEL : TYPE_SINGLE_CHOICE;
            } else if (singleChoiceItems.size() == 0 && qaItems.size() != 0) {
                //无单选题，只有QA
                type = pos == 1 ? TYPE_QA_LABEL : TYPE_QA;
            } else if (singleChoiceItems.size() != 0 && qaItems.size() != 0) {
                // 标题，单选题模版，单选题, qa模版，QA题
                type = pos == 1 ? TYPE_SINGLE_LABEL : (pos > 1 && pos < 2 + singleChoiceItems.size() ? TYPE_SINGLE_CHOICE : (pos == 2 + singleChoiceItems.size() ? TYPE_QA_LABEL : TYPE_QA));
            } else {
                //只有标题
                type = TYPE_NAME;
            }
        }
        return type;
    }

    @Override
    public void handleIntent(Intent intent, QuestionViewHolder holder) {
        if (listener != null) {
            // Passes an intent from a question holder on to the outer handler; dropped when none
            // is set.
            listener.handleIntent(intent, holder);
        }
    }

    @Override
    public void onResult(QuestionListResponse.QuestionnaireTemplateItem item) {
        if (itemClickListener != null) {
            itemClickListener.onResult(item);
        }
    }

}
