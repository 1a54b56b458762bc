/*
 * Renders one questionnaire response as a list: two fixed rows (template summary, sender and
 * order), a labelled section of single-choice questions, a labelled section of text questions, and
 * a submit row only while the response is pending reply. The constructor and setResponse sort the
 * template items into singleItems and textItems, and getItemCount, getItemViewType and
 * onBindViewHolder all derive positions from those two lists, so they must stay in step. Answer
 * models for question rows are built on first bind, keyed by adapter position, prefilled from the
 * response's replies and exposed through getViewModels. Submit clicks come back through onAction
 * and go on to the outer listener.
 */
package com.gallazo.app.android.ui.question.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.model.QuestionState;
import com.gallazo.app.android.network.response.QuestionResponse;
import com.gallazo.app.android.ui.question.model.OrderSource;
import com.gallazo.app.android.ui.question.model.QuestionAnswer;
import com.gallazo.app.android.ui.question.model.QuestionOption;
import com.gallazo.app.android.ui.question.holder.ButtonHolder;
import com.gallazo.app.android.ui.question.holder.ChoiceHolder;
import com.gallazo.app.android.ui.question.holder.QuestionViewHolder;
import com.gallazo.app.android.ui.question.holder.HeaderHolder;
import com.gallazo.app.android.ui.question.holder.InputQuestionHolder;
import com.gallazo.app.android.ui.question.holder.MultiChoiceHolder;
import com.gallazo.app.android.ui.question.holder.SelectHolder;
import com.gallazo.app.android.ui.question.holder.TitleHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> implements ButtonHolder.ActionListener {

    /**
     * Only distinctness matters: getItemViewType maps positions to these values and
     * onCreateViewHolder maps them to a layout and holder.
     */
    private static final int TYPE_PROFILE_FILL = 1;
    private static final int TYPE_SENDER_INFO = 2;
    private static final int TYPE_SINGLE_LABEL = 3;
    private static final int TYPE_SINGLE_CHOICE = 4;
    private static final int TYPE_QA_LABEL = 5;
    private static final int TYPE_QA_FILL = 6;
    private static final int TYPE_SUBMIT = 7;

    private Context context;
    private QuestionResponse response;

    private List<QuestionResponse.QuestionnaireTemplateBean.ItemsBean> singleItems;
    private List<QuestionResponse.QuestionnaireTemplateBean.ItemsBean> textItems;

    /**
     * Keyed by adapter position, not by item id, so the cache is only valid for the response it
     * was built from.
     */
    private SparseArray<QuestionAnswer> viewModels = new SparseArray<>();

    private ButtonHolder.ActionListener listener;
    /**
     * Starts true, so with no response or template the holders are bound as already replied.
     */
    private boolean replied = true;

    public QuestionAdapter(Context context, QuestionResponse response, ButtonHolder.ActionListener listener) {
        this.context = context;
        this.response = response;
        this.listener = listener;
        if (this.response != null && this.response.getQuestionnaireTemplate() != null) {
            QuestionResponse.QuestionnaireTemplateBean template = response.getQuestionnaireTemplate();
            groupItemsByType(template.getItems());
            // Only the Replyed status counts as replied; PendingReply or any other status gives
            // false.
            replied = this.response.getStatus() == QuestionState.Replyed;
        }
    }

    public void setResponse(QuestionResponse response) {
        this.response = response;
        // Cleared before regrouping, even when the new response is null, so no model built for an
        // old position is reused.
        viewModels.clear();
        if (this.response != null && this.response.getQuestionnaireTemplate() != null) {
            QuestionResponse.QuestionnaireTemplateBean template = response.getQuestionnaireTemplate();
            groupItemsByType(template.getItems());
            replied = this.response.getStatus() == QuestionState.Replyed;
        }
        // Positions can shift completely with a new response, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Sorts items into the two typed lists, creating each list on first use; a list stays null
     * while no item of its type has appeared, and the rest of the adapter treats null as "no
     * section", label row included. Types other than Single and Text are dropped. Example: types
     * [Single, Text, Single] give two single items and one text item. A null item list leaves both
     * lists untouched, and a reused list is cleared to empty rather than nulled, which
     * getItemCount still counts as a section with only its label row.
     */
    private void groupItemsByType(List<QuestionResponse.QuestionnaireTemplateBean.ItemsBean> items) {
        if (items != null) {
            if (singleItems != null) {
                singleItems.clear();
            }
            if (textItems != null) {
                textItems.clear();
            }
            for (QuestionResponse.QuestionnaireTemplateBean.ItemsBean item : items) {
                switch (item.getType()) {
                    case Single:
                        if (singleItems == null) {
                            singleItems = new ArrayList<>();
                        }
                        singleItems.add(item);
                        break;
                    case Text:
                        if (textItems == null) {
                            textItems = new ArrayList<>();
                        }
                        textItems.add(item);
                        break;
                }
            }
        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type returns null.
        QuestionViewHolder holder = null;
        if (viewType == TYPE_PROFILE_FILL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_fill_profile, parent, false);
            holder = new ChoiceHolder(view);
        } else if (viewType == TYPE_SENDER_INFO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_fill_info_sender, parent, false);
            holder = new SelectHolder(view);
        } else if (viewType == TYPE_SINGLE_LABEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_label_singlechoice, parent, false);
            holder = new HeaderHolder(view);
        } else if (viewType == TYPE_QA_LABEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_label_qa, parent, false);
            holder = new TitleHolder(view);
        } else if (viewType == TYPE_QA_FILL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_fill_qa, parent, false);
            holder = new InputQuestionHolder(view);
        } else if (viewType == TYPE_SUBMIT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_fill_button_submit, parent, false);
            // The button holder gets this adapter as its listener, so submit clicks pass through
            // onAction.
            holder = new ButtonHolder(view, this);
        } else if (viewType == TYPE_SINGLE_CHOICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_fill_singlechoice, parent, false);
            holder = new MultiChoiceHolder(view);
        }

        return holder;
    }

    /**
     * Model for the sender row; null when there is no response.
     */
    private OrderSource createSenderInfo(){
        return this.response == null? null : new OrderSource(this.response.getSenderId(), this.response.getOrderId());
    }

    /**
     * Model for the first row: the template title with the number of single and text questions;
     * null when there is no response or template.
     */
    private QuestionOption createTemplateHeader(){
        QuestionOption option = null;

        if(this.response != null && this.response.getQuestionnaireTemplate() != null) {
            String title = this.response.getQuestionnaireTemplate().getTitle();
            int singleCount = singleItems == null ? 0 : singleItems.size();
            int textCount = textItems == null ? 0 : textItems.size();//QA题数量
            option = new QuestionOption(title, singleCount, textCount);
        }

        return option;
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int pos) {
        // The two fixed rows are rebuilt from the current response on every bind; label and submit
        // holders get no binding.
        if (holder instanceof ChoiceHolder) {
            ChoiceHolder bind = (ChoiceHolder) holder;
            bind.bind(createTemplateHeader(),replied);
            return;
        }

        if (holder instanceof SelectHolder) {
            SelectHolder bind = (SelectHolder) holder;
            bind.bind(createSenderInfo(),replied);
            return;
        }

        if (holder instanceof MultiChoiceHolder) {
            MultiChoiceHolder singleChoiceHolder = (MultiChoiceHolder) holder;
            // A cached model is reused, so a row keeps the same QuestionAnswer object across
            // rebinds until setResponse clears the cache.
            QuestionAnswer model = viewModels.get(pos);
            if (model == null) {
                // Single-choice rows start after the two fixed rows and the single label, so
                // position 3 is singleItems index 0 and position 5 is index 2.
                int index = pos - 2 - 1;
                QuestionResponse.QuestionnaireTemplateBean.ItemsBean item = singleItems.get(index);
                String answer = findReplyContent(item.getId());
                model = new QuestionAnswer(item, answer);
                viewModels.put(pos, model);
            }
            singleChoiceHolder.bind(model, replied);
        } else if (holder instanceof InputQuestionHolder) {
            InputQuestionHolder inputQuestionHolder = (InputQuestionHolder)holder;
            QuestionAnswer model = viewModels.get(pos);
            if (model == null) {
                // Text rows follow the fixed rows, the single section (its items plus label, or
                // nothing when singleItems is null) and the QA label. Example with 3 single items:
                // 7 - 2 - 4 - 1 gives index 0 at position 7.
                int index = pos - 2 - (singleItems == null? 0 : singleItems.size() + 1) -  1;
                QuestionResponse.QuestionnaireTemplateBean.ItemsBean item = textItems.get(index);
                String answer = findReplyContent(item.getId());
                model = new QuestionAnswer(item, answer);
                viewModels.put(pos, model);
            }
            inputQuestionHolder.bind(model, replied);
        }
    }

    /**
     * Returns the live cache, holding only rows bound so far: a question row that was never bound
     * has no entry, and keys are adapter positions.
     */
    public SparseArray<QuestionAnswer> getViewModels() {
        return viewModels;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows, size plus one label row for each non-null section, and one submit row
        // only while pending reply. Example: 3 single, 2 text, pending gives 2 + 1 + 4 + 3 = 10.
        if (this.response != null && QuestionState.PendingReply == this.response.getStatus()) {
            return 2 + 1 + (this.singleItems == null ? 0 : this.singleItems.size() + 1) + (this.textItems == null ? 0 : this.textItems.size() + 1);
        }

        return 2 + (this.singleItems == null ? 0 : this.singleItems.size() + 1) + (this.textItems == null ? 0 : this.textItems.size() + 1);
    }

    // Layout: profile, sender info, single-choice label and items, QA label and items, submit button
    @Override
    public int getItemViewType(int pos) {
        // Positions past the last question row fall to TYPE_SUBMIT. With 3 single and 2 text
        // items: 2 single label, 3 to 5 single choice, 6 QA label, 7 and 8 QA fill, 9 submit,
        // which matches the count of 10 when pending.
        int viewType;
        if(pos == 0){
            viewType = TYPE_PROFILE_FILL;
        }else if(pos == 1){
            viewType = TYPE_SENDER_INFO;
        }else if(singleItems != null && textItems == null){
            viewType = pos == 2 ? TYPE_SINGLE_LABEL : (pos > 2 && pos < 2 + 1 + this.singleItems.size() ? TYPE_SINGLE_CHOICE : TYPE_SUBMIT);
        }else if(singleItems == null && textItems != null){
            viewType = pos == 2 ? TYPE_QA_LABEL : (pos > 2 && pos < 2 + 1 + this.textItems.size() ? TYPE_QA_FILL : TYPE_SUBMIT);
        }else if(singleItems != null && textItems != null){
            viewType = pos == 2 ? TYPE_SINGLE_LABEL :
                    (pos > 2 && pos < 2 + 1 + this.singleItems.size() ? TYPE_SINGLE_CHOICE :
                            (pos == 2 + 1 + this.singleItems.size() ? TYPE_QA_LABEL :
                                    (pos > 2 + 1 + this.singleItems.size() && pos < 2 + 1 + this.singleItems.size() + 1 + this.textItems.size() ? TYPE_QA_FILL : TYPE_SUBMIT)));
        }else{
            // With neither list only position 2 lies past the fixed rows, and getItemCount
            // includes it only while pending reply.
            viewType = TYPE_SUBMIT;
        }

        return viewType;
    }

    /**
     * Scans the response's replies in order and returns the content of the first whose item id
     * matches, ignoring case, or an empty string when none matches.
     */
    private String findReplyContent(String id) {
        for (QuestionResponse.ReplyBean reply : response.getReply()) {
            if (reply.getItemId().equalsIgnoreCase(id)) {
                return reply.getContent();
            }
        }
        return "";
    }

    /**
     * Forwards a submit click to the outer listener; dropped when there is none.
     */
    @Override
    public void onAction() {
        if (listener != null) {
            listener.onAction();
        }
    }
}
