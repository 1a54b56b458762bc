/*
 * Lists questionnaire templates, one row per TemplateViewModel in the inherited items list. Each
 * row inflates the questionnaire item layout, binds it with data binding and gets a
 * QuestionClickForwarder that points back at this adapter, so clicks reach the adapter's
 * clickListener. The editable flag fixed at construction goes to every holder.
 */
package com.gallazo.app.android.ui.question.adapter2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.QuestionnaireItemBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;
import com.gallazo.app.android.ui.question.adapter.QuestionnaireViewHolder;
import com.gallazo.app.android.ui.question.editor.TemplateViewModel;

public class QuestionnaireAdapter extends BindingAdapter<TemplateViewModel, QuestionnaireViewHolder> {
    private boolean editable;

    public QuestionnaireAdapter(Context context, BaseListAdapter.OnIntentClickListener clickListener,boolean editable) {
        super(context, clickListener);
        this.editable = editable;
    }

    @Override
    public QuestionnaireViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_questionnaire, viewGroup, false);
        QuestionnaireItemBinding binding = DataBindingUtil.bind(v);
        // Each holder gets its own forwarder, and every forwarder reads the same adapter's
        // listener.
        return new QuestionnaireViewHolder(binding, new QuestionClickForwarder(this), editable);
    }

    @Override
    public void onBindViewHolder(QuestionnaireViewHolder holder, int pos) {
        // A null list or a position out of range leaves the holder as it is instead of throwing.
        if(items != null && pos >= 0 && pos < items.size()) {
            holder.setTemplate(items.get(pos));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return this.items == null ? 0 : this.items.size();
    }

}
