/*
 * Click handler for the tag dialog's confirm button; it passes the dialog's EditText back to
 * CommentEditor.confirmNewTag, which reads, trims and clears it.
 */
package com.gallazo.app.android.ui.comment.presenter;

import android.view.View;
import android.widget.EditText;

final class ConfirmTagClickListener implements View.OnClickListener
{
    private final CommentEditor editor;
    private final EditText editText;

    private ConfirmTagClickListener(CommentEditor commentEditor, EditText editText) {
        this.editor = commentEditor;
        this.editText = editText;
    }

    /**
     * Returned as a plain OnClickListener, so callers see only the interface.
     */
    public static View.OnClickListener create(CommentEditor commentEditor, EditText editText) {
        return new ConfirmTagClickListener(commentEditor, editText);
    }

    @Override
    public void onClick(View view) {
        this.editor.confirmNewTag(this.editText, view);
    }
}
