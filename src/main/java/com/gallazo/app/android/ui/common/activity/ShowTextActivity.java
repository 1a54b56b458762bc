/*
 * Displays a plain block of text under an optional title. newIntent packs both values into extras,
 * and onCreate builds a bare TextView as the whole content view. An empty or missing title keeps
 * the activity's default title, and empty content leaves the view blank.
 */
package com.gallazo.app.android.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.gallazo.app.android.ui.base.AbstractActivity;

public class ShowTextActivity extends AbstractActivity {

    public static final String EXTRA_TITLE = "_title";
    public static final String EXTRA_CONTENT = "_txt";

    /**
     * Either argument may be null; onCreate treats null the same as an empty string.
     */
    public static Intent newIntent(Context context, String title, String text) {
        return new Intent(context, ShowTextActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        TextView tv = new TextView(this);
        setContentView(tv);
        if (!TextUtils.isEmpty(content)) {
            tv.setText(content);
        }
    }

}
