/*
 * Checks CommentEditor.canSubmit again on every change of the bound content field and enables or
 * disables the submit button to match, so typing or clearing text updates it at once.
 */
package com.gallazo.app.android.ui.comment.presenter;

import android.databinding.Observable;

class ContentChangedCallback extends Observable.OnPropertyChangedCallback
{

    final CommentEditor editor;

    ContentChangedCallback(CommentEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onPropertyChanged(Observable field, int id) {
        if (editor.canSubmit()) {
            editor.enableSubmit();
        } else {
            editor.disableSubmit();
        }
    }
}
