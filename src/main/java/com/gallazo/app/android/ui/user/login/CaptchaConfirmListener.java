/*
 * Dialog button handler that submits the typed captcha text through the owner's TLS login helper,
 * with the owner as result listener, then dismisses the dialog.
 */
package com.gallazo.app.android.ui.user.login;

import android.content.DialogInterface;
import android.widget.EditText;

class CaptchaConfirmListener implements DialogInterface.OnClickListener {
    final ImLoginManager owner;
    final EditText input;

    CaptchaConfirmListener(ImLoginManager owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.loginHelper.TLSPwdLoginVerifyImgcode(input.getText().toString(), owner);
        // The result arrives later through ImLoginManager's password-login callbacks, not here.
        dialogInterface.dismiss();
    }
}
