/*
 * Holds the progress dialog and target file of one download in an Action1. The action passes both,
 * with the Retrofit Response it receives, to MainTabActivity._lambda$startDownloader$63.
 */
package com.gallazo.app.android.ui.main;

import android.app.ProgressDialog;

import java.io.File;

import retrofit2.Response;
import rx.functions.Action1;

final class DownloadAction implements Action1 {
    private final MainTabActivity activity;
    private final ProgressDialog dialog;
    private final File file;

    private DownloadAction(MainTabActivity activity, ProgressDialog dialog, File file) {
        this.activity = activity;
        this.dialog = dialog;
        this.file = file;
    }

    public static Action1 create(MainTabActivity activity, ProgressDialog dialog, File file) {
        return new DownloadAction(activity, dialog, file);
    }

    @Override
    public void call(final Object response) {
        // The dialog and file are fixed when the object is built, so each download needs its own
        // instance from create.
        activity._lambda$startDownloader$63(dialog, file, (Response) response);
    }
}
