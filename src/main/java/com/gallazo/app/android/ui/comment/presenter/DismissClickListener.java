/*
 * Click handler for the tag dialog's cancel button; it forwards to CommentEditor.dismissTagDialog,
 * which cancels the dialog if it exists and leaves any typed text in the field.
 */
package com.gallazo.app.android.ui.comment.presenter;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
    private final CommentEditor editor;

    private DismissClickListener(CommentEditor commentEditor) {
        this.editor = commentEditor;
    }

    public static View.OnClickListener create(CommentEditor commentEditor) {
        return new DismissClickListener(commentEditor);
    }

    @Override
    public void onClick(View view) {
        this.editor.dismissTagDialog(view);
    }
}
