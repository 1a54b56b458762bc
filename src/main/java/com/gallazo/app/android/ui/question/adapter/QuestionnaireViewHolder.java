/*
 * Data-binding row for a questionnaire template. bind casts the item, hands it to the generated
 * binding and keeps it. A tap opens QuestionnaireEditActivity with the wrapped template and the
 * isOrder flag, routed through the OnIntentClickListener with the view and this holder. Nothing
 * happens until a template is set and a listener exists.
 */
package com.gallazo.app.android.ui.question.adapter;

import android.content.Intent;
import android.view.View;

import com.gallazo.app.android.binding2.QuestionnaireItemBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;
import com.gallazo.app.android.ui.question.editor.TemplateViewModel;
import com.gallazo.app.android.ui.question.view.QuestionnaireEditActivity;

import org.parceler.Parcels;

public class QuestionnaireViewHolder extends BindingAdapter.BindingViewHolder {
    private TemplateViewModel template;

    @Override
    public void bind(Object item) {
        // Any item that is not a TemplateViewModel throws ClassCastException here.
        setTemplate((TemplateViewModel) item);
    }

    public QuestionnaireViewHolder(QuestionnaireItemBinding v, BaseListAdapter.OnIntentClickListener listener, boolean isOrder) {
        super(v, listener);
        // Set after super, so this listener replaces any click listener the base constructor may
        // have attached.
        itemView.setOnClickListener(view -> openEditor(listener, isOrder, view));
    }

    private void openEditor(BaseListAdapter.OnIntentClickListener listener, boolean isOrder, View view) {
        if (listener != null && template != null) {
            Intent intent = new Intent(view.getContext(), QuestionnaireEditActivity.class);
            intent.putExtra("extra_isfromorder", isOrder);
            intent.putExtra("value", Parcels.wrap(template.getTemplate()));
            listener.onClick(view, intent, this);
        }
    }

    public void setTemplate(TemplateViewModel template) {
        ((QuestionnaireItemBinding) binding).setItem(template);
        this.template = template;
    }

    @Override
    protected Intent createIntent() {
        return null;
    }
}
