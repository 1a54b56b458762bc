/*
 * Writes the text typed into the advice content editor back to the bound AdviceComposer through
 * setContent, forming the reverse half of that editor's two-way binding.
 */
package com.gallazo.app.android.binding2;

import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.chat.adapter.AdviceComposer;

class ContentInverseBindingListener implements android.databinding.InverseBindingListener {
    final AdviceActivityCreateBinding binding;

    ContentInverseBindingListener(AdviceActivityCreateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.content
        // is viewModel.setContent((java.lang.String) newValue)
        String contentEdittextGetContent = TextViewBindingAdapter.getTextString(binding.contentEdit);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AdviceComposer viewModel = binding.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no composer bound, the edit is dropped and nothing is stored.
        if (viewModelJavaLangObjectNull) {



            viewModel.setContent(((java.lang.String) (contentEdittextGetContent)));
        }
    }
}
