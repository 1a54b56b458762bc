/*
 * Writes text typed into a Comment2Binding's commentInput back into the bound CommentEditor's
 * content field. It is the reverse half of the two-way binding that Comment2Binding's
 * executeBindings installs on commentInput.
 */
package com.gallazo.app.android.binding2;

import com.gallazo.app.android.ui.comment.presenter.CommentEditor;

class CommentTextWatcher implements android.databinding.InverseBindingListener{
            final Comment2Binding binding;
            CommentTextWatcher(Comment2Binding binding){
                this.binding = binding;
            }
            @Override
            public void onChange() {
                // Inverse of model.content.get()
                //         is model.content.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.commentInput);
                // model.content
                android.databinding.ObservableField<java.lang.String> contentModel = null;
                // model.content != null
                boolean modelContentJavaLangObjectNull = false;
                // model
                CommentEditor model = binding.model;
                // With no model or no content field, the typed text is dropped. The set call
                // notifies the binding's slot 2, which schedules a pass that re-applies the same
                // text.
                if (model != null) {
                    // model.content
                    contentModel = model.content;



                    modelContentJavaLangObjectNull = (contentModel) != (null);
                    if (modelContentJavaLangObjectNull) {



                        contentModel.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
}
