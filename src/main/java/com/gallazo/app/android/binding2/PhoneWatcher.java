/*
 * Copies the text of phoneEdit back into the bound presenter's mobile field each time the edit
 * reports a change, using the binding's package-private fields. Nothing is written when the
 * presenter or its mobile field is null.
 */
package com.gallazo.app.android.binding2;

import com.gallazo.app.android.ui.advisorrecommend.presenter.RecommendPresenter;

class PhoneWatcher implements android.databinding.InverseBindingListener {
    final ActivityAdvisorRecommandBinding binding;

    PhoneWatcher(ActivityAdvisorRecommandBinding binding) {
            this.binding = binding;
    }

    @Override
    public void onChange() {
        String phoneGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.phoneEdit);
        // viewModel
        RecommendPresenter viewModel = binding.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.mobile != null
        boolean viewModelPhoneJavaLangObjectNull = false;
        // viewModel.mobile
        android.databinding.ObservableField<String> viewModelPhone = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPhone = viewModel.mobile;

            viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
            if (viewModelPhoneJavaLangObjectNull) {




                // set() notifies mobile's observers; the binding's slot 1 registration turns that
                // into bit 0x2 and a rewrite of phoneEdit.
                viewModelPhone.set(((String) (phoneGet)));
            }
        }
    }
}
