/*
 * Copies the text of titleEdit back into the bound presenter's requirement field each time the
 * edit reports a change, using the binding's package-private fields. Nothing is written when the
 * presenter or its requirement field is null.
 */
package com.gallazo.app.android.binding2;

import com.gallazo.app.android.ui.advisorrecommend.presenter.RecommendPresenter;

class TitleWatcher implements android.databinding.InverseBindingListener {
    final ActivityAdvisorRecommandBinding binding;

    TitleWatcher(ActivityAdvisorRecommandBinding binding) {
            this.binding = binding;
    }

    @Override
    public void onChange() {
        String titleGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.titleEdit);
        // viewModel
        RecommendPresenter viewModel = binding.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.requirement != null
        boolean viewModelTitleJavaLangObjectNull = false;
        // viewModel.requirement
        android.databinding.ObservableField<String> viewModelTitle = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelTitle = viewModel.requirement;

            viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
            if (viewModelTitleJavaLangObjectNull) {




                // set() notifies requirement's observers; the binding's slot 3 registration turns
                // that into bit 0x8 and a rewrite of titleEdit.
                viewModelTitle.set(((String) (titleGet)));
            }
        }
    }
}
