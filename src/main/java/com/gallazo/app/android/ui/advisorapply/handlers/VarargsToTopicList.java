/*
 * An RxJava FuncN that turns a variable number of values into a list of Uploader.UploadResult,
 * keeping their order. Items of other types, including nulls, are dropped, and a null array gives
 * an empty list.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import com.gallazo.app.android.util.Uploader;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class VarargsToTopicList implements FuncN {

    final AdvisorApplyModel model;

    VarargsToTopicList(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object... data) {
        return toTopicList(data);
    }

    public List<Uploader.UploadResult> toTopicList(Object ... topics) {
        List<Uploader.UploadResult> results = new ArrayList<>();
        if (topics != null) {
            for (int i = 0; i < topics.length; i++) {
                Object topic = topics[i];
                // For example, the arguments (resultA, "x", null, resultB) give [resultA,
                // resultB].
                if (topic instanceof Uploader.UploadResult) {
                    results.add((Uploader.UploadResult) topic);
                }
            }
        }
        return results;
    }
}
