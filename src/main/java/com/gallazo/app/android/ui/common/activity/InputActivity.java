/*
 * A full-screen text editor that another screen opens to collect one string, which it hands back
 * through a callback. A caller builds an InputBuilder, and show turns it into intent extras
 * through newIntent, stores the callback in a static field, and starts the activity with an
 * opening animation. onCreate reads the extras back to set the title, hint, length filter and line
 * limits, and to pre-fill the old text. Leaving by back or by the toolbar home button runs
 * doFinsh, which reports whether the text changed, closes with the matching animation and drops
 * the callback.
 */
package com.gallazo.app.android.ui.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;

import java.util.Locale;

public class InputActivity extends AbstractActivity {

    /**
     * newIntent writes these keys and onCreate reads them; a launcher that leaves one out gets the
     * default given where onCreate reads it.
     */
    public static final String EXTRA_HINT = "_hint";
    public static final String EXTRA_SHORT_STYLE = "_isShort";
    public static final String EXTRA_TITLE = "_title";
    public static final String EXTRA_DEFAULT_TEXT = "_default_text";
    public static final String EXTRA_MAX_LEN = "_max_len";
    public static final String EXTRA_MIN_LEN = "_min_len";
    public static final String EXTRA_MAX_LINE = "_max_line";
    public static final String EXTRA_MIN_LINE = "_min_line";

    private TextView mTv;

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // do not set title to toolbar.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input);
        mTv = (TextView) findViewById(R.id.tv);
        assert mTv != null;

        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        oldText = intent.getStringExtra(EXTRA_DEFAULT_TEXT);
        String hint = intent.getStringExtra(EXTRA_HINT);
        // A value of -1 for either length means no limit was given; both line counts default to
        // one, so a plain launch gives a single-line field.
        int minLen = intent.getIntExtra(EXTRA_MIN_LEN, -1);
        int maxLen = intent.getIntExtra(EXTRA_MAX_LEN, -1);
        int minLine = intent.getIntExtra(EXTRA_MIN_LINE, 1);
        int maxLine = intent.getIntExtra(EXTRA_MAX_LINE, 1);
        boolean isShort = intent.getBooleanExtra(EXTRA_SHORT_STYLE, true);

        // Only a positive maxLen installs a LengthFilter; 0 or -1 leaves the input without a
        // length limit.
        if (maxLen > 0) {
            mTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }

        if (minLine > 0) {
            mTv.setMinLines(minLine);
        }

        if (maxLine > 0) {
            mTv.setMaxLines(maxLine);
        }

        mTitle.setText(title);
        if (hint != null) {
            // Short style appends only the upper bound, so maxLen 20 adds a note with 20. Long
            // style appends a range only when minLen was given and maxLen is positive, so 5 and 20
            // produce 5-20. With no hint, no length note is shown at all.
            if (isShort) {
                if (maxLen > 0) {
                    hint += String.format(Locale.getDefault(), "(最多%d个字)", maxLen);
                }
            } else {
                if (minLen != -1) {
                    if (maxLen > 0) {
                        hint += String.format(Locale.getDefault(), "(%d-%d个字)", minLen, maxLen);
                    }
                }
            }
            mTv.setHint(hint);
        }
        if (oldText != null) {
            mTv.setText(oldText);
        }
    }

    @Override
    protected void initToolBar(Toolbar toolbar) {
        super.initToolBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_back_gray);
        }
    }

    /**
     * The text the field started with, kept so doFinsh can tell whether the user changed it.
     */
    private String oldText;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            doFinsh();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back is consumed after doFinsh, so the activity closes through the same path as the home
        // button and fires the callback first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doFinsh();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void doFinsh() {
        // changed is worked out with equals against oldText; when no default text was passed,
        // oldText is null and changed is always true.
        if (callback != null) {
            callback.onResult(!mTv.getText().toString().equals(oldText), mTv.getText().toString());
        }
        // show always sets this flag, so launches through show close with the matching input
        // animations; other launches fall back to finishAfterTransition.
        if (getIntent().getBooleanExtra("_anim", false)) {
            finish();
            overridePendingTransition(R.anim.input_close_enter, R.anim.input_close_exit);
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
        // Cleared so that a later launch without a new callback cannot report to the earlier
        // caller.
        callback = null;
    }

    private static Intent newIntent(Activity activity, InputBuilder builder) {
        Intent i = new Intent(activity, InputActivity.class);
        if (builder.getTitle() != null) {
            i.putExtra(EXTRA_TITLE, builder.getTitle());
        }
        if (builder.getDefaultText() != null) {
            i.putExtra(EXTRA_DEFAULT_TEXT, builder.getDefaultText());
        }
        if (builder.getHint() != null) {
            i.putExtra(EXTRA_HINT, builder.getHint());
        }
        i.putExtra(EXTRA_MAX_LEN, builder.getMaxLen());
        i.putExtra(EXTRA_MIN_LEN, builder.getMinLen());
        i.putExtra(EXTRA_MAX_LINE, builder.getMaxLine());
        i.putExtra(EXTRA_MIN_LINE, builder.getMinLine());
        i.putExtra(EXTRA_SHORT_STYLE, builder.isShort());
        return i;
    }

    public interface ResultCallback {
        void onResult(boolean changed, String text);
    }

    /**
     * Because this field is static, only one caller can wait at a time, and a second show replaces
     * the first caller's callback.
     */
    private static ResultCallback callback;

    /**
     * The callback is stored before startActivity, so it is already in place when the new activity
     * finishes.
     */
    public static void show(Activity activity, ResultCallback callback, InputBuilder builder) {
        ActivityOptionsCompat aoc = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.input_open_enter, R.anim.input_open_exit);
        Intent intent = newIntent(activity, builder);
        intent.putExtra("_anim", true);
        InputActivity.callback = callback;
        ActivityCompat.startActivity(activity, intent, aoc.toBundle());
    }

    /**
     * Holds the options that newIntent copies into extras; its defaults match the defaults
     * onCreate reads with, so a field left unset behaves as if no extra had been sent.
     */
    public static final class InputBuilder {

        public final String title;
        public final boolean shortStyle;
        public String defaultText;

        public int minLen = -1;
        public int minLine = 1;
        public int maxLine = 1;

        public int maxLen = -1;

        public String getHint() {
            return hint;
        }

        public InputBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public String hint;

        public InputBuilder(String title, boolean shortStyle) {
            this.title = title;
            this.shortStyle = shortStyle;
        }

        public InputBuilder(String title, boolean shortStyle, String defaultText) {
            this.defaultText = defaultText;
            this.title = title;
            this.shortStyle = shortStyle;
        }

        public InputBuilder(String title, boolean shortStyle, String defaultText, String hint) {
            this.title = title;
            this.defaultText = defaultText;
            this.hint = hint;
            this.shortStyle = shortStyle;
        }

        public InputBuilder(String title, boolean shortStyle, String defaultText, String hint, int minLen, int maxLen) {
            this.title = title;
            this.defaultText = defaultText;
            this.shortStyle = shortStyle;
            this.hint = hint;
            this.minLen = minLen;
            this.maxLen = maxLen;
            if (this.maxLine < this.minLine) {
                this.maxLine = this.minLine;
            }
        }

        public boolean isShort() {
            return shortStyle;
        }

        public int getMaxLen() {
            return maxLen;
        }

        public InputBuilder setMaxLen(int maxLen) {
            this.maxLen = maxLen;
            return this;
        }

        public int getMaxLine() {
            return maxLine;
        }

        public InputBuilder setMaxLine(int maxLine) {
            this.maxLine = maxLine;
            return this;
        }

        public int getMinLine() {
            return minLine;
        }

        /**
         * Raises maxLine so it stays at least minLine: with maxLine 1, setMinLine(3) leaves both
         * at 3. setMaxLine makes no such adjustment.
         */
        public InputBuilder setMinLine(int minLine) {
            this.minLine = minLine;
            if (this.maxLine < this.minLine) {
                this.maxLine = this.minLine;
            }
            return this;
        }

        public int getMinLen() {
            return minLen;
        }

        public InputBuilder setMinLen(int minLen) {
            this.minLen = minLen;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getDefaultText() {
            return defaultText;
        }

        public InputBuilder setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

    }

}
