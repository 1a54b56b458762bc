/*
 * Copies the text of contentEdit back into the bound presenter's name field each time the edit
 * reports a change, using the binding's package-private fields. Nothing is written when the
 * presenter or its name field is null.
 */
package com.gallazo.app.android.binding2;

import com.gallazo.app.android.ui.advisorrecommend.presenter.RecommendPresenter;

class ContentWatcher implements android.databinding.InverseBindingListener {
    final ActivityAdvisorRecommandBinding binding;

    ContentWatcher(ActivityAdvisorRecommandBinding binding) {
            this.binding = binding;
    }

    @Override
    public void onChange() {
        String contentGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.contentEdit);
        // viewModel
        RecommendPresenter viewModel = binding.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.name != null
        boolean viewModelContentJavaLangObjectNull = false;
        // viewModel.name
        android.databinding.ObservableField<String> viewModelContent = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelContent = viewModel.name;

            viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
            if (viewModelContentJavaLangObjectNull) {




                // set() notifies name's observers; the binding's slot 2 registration turns that
                // into bit 0x4 and a rewrite of contentEdit.
                viewModelContent.set(((String) (contentGet)));
            }
        }
    }
}
