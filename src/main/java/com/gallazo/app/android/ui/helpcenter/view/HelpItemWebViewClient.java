package com.gallazo.app.android.ui.helpcenter.view;

/** Web view client for the help answer page: the same as the question list's. */
class HelpItemWebViewClient extends HelpCenterWebViewClient {
    HelpItemWebViewClient(HelpItemActivity activity) {
        super(activity);
    }
}
