/*
 * Base activity that places each screen's content inside a shared layout with a toolbar, custom
 * title text, left and right title buttons and an empty-state view, and that manages a counted
 * progress dialog. Subclasses call setContentView or bindView, which record showTitle before the
 * frame is built. During that build the onCreateLeftButton and onCreateRightButton hooks supply
 * ButtonOption values. As an Action1<Throwable> it can be passed as an Rx error callback, which
 * releases one progress level and turns known network errors into toasts. Pause and resume are
 * reported to TCAgent, and permission results are forwarded to Nammu.
 */
package com.gallazo.app.android.ui.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.exception.InvalidRequestException;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.widget.ClickAction;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import cn.pedant.SweetAlert.SweetAlertDialog;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Subclasses must call super.onCreate before showProgress or hideProgress, because pDialog is
 * created there. mContent and mTitle exist only after a setContentView or bindView call.
 */
@SuppressWarnings("ALL")
@SuppressLint("Registered")
public class AbstractActivity extends RxAppCompatActivity implements Action1<Throwable> {

    protected TextView mTitle;
    protected Toolbar mToolBar;
    private FrameLayout mContent;
    private TextView mTitleLeft;
    private TextView mTitleRight;
    private View mProgress;
    private ButtonOption mLeftButtonOption;
    private ButtonOption mRightButtonOption;

    public TextView getTitleLeft() {
        return mTitleLeft;
    }

    public TextView getTitleRight() {
        return mTitleRight;
    }

    private SweetAlertDialog pDialog;
    /**
     * Minimum time in milliseconds the progress dialog stays visible once shown.
     */
    private int progress = 500;
    /**
     * Count of showProgress calls not yet matched by hideProgress; the dialog closes only when it
     * falls to zero.
     */
    private int progressCount = 0;
    private long startShowProgress = 0;
    private String defLoadingTitle;
    /**
     * Titles of nested progress requests; the top one is displayed, so finishing an inner request
     * restores the outer title.
     */
    private Stack<String> titles = new Stack<>();
    /**
     * One Toast instance reused by every toast call.
     */
    private Toast toast;

    @TargetApi(23)
    public void showAppSettings() {
        // Opens the system app-details settings screen for this package.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per activity and not cancelable, so the dialog closes only through
        // hideProgress.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        defLoadingTitle = getResources().getString(R.string.label_loading);
        pDialog.setTitleText(defLoadingTitle);
        pDialog.setCancelable(false);
    }


    @Override
    public void setContentView(View view) {
        // The base layout is installed first and the given view is later placed inside its
        // base_content frame. showTitle must already be set because it decides divider and toolbar
        // visibility.
        super.setContentView(R.layout.common_activity_base);
        if (showTitle) {
            findViewById(R.id.base_div).setVisibility(View.VISIBLE);
        }
        setStatusBarColor();
        // The hooks run before initToolBar, which reads mLeftButtonOption.
        mLeftButtonOption = onCreateLeftButton();
        mRightButtonOption = onCreateRightButton();
        mContent = (FrameLayout) findViewById(R.id.base_content);
        mTitle = (TextView) findViewById(R.id.base_title);
        mTitleLeft = (TextView) findViewById(R.id.title_left);
        mTitleRight = (TextView) findViewById(R.id.title_right);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mProgress = findViewById(R.id.progress);
        // The toolbar becomes the support action bar even when hidden. Its own title is cleared
        // because titles are shown in mTitle (see onTitleChanged).
        if (mToolBar != null) {
            if (!showTitle) {
                mToolBar.setVisibility(View.GONE);
            }
            mToolBar.setTitle("");
            setSupportActionBar(mToolBar);
            initToolBar(mToolBar);
        }
        ButtonOption.ButtonType leftType = mLeftButtonOption.getType();
        ButtonOption.ButtonType rightType = mRightButtonOption.getType();
        // Icon options draw the icon as the top compound drawable, Text options set the text, and
        // any other type hides the view.
        if (leftType == ButtonOption.ButtonType.Icon) {
            mTitleLeft.setCompoundDrawablesWithIntrinsicBounds(0, mLeftButtonOption.iconRes, 0, 0);
        } else if (leftType == ButtonOption.ButtonType.Text) {
            mTitleLeft.setText(mLeftButtonOption.text);
        } else {
            mTitleLeft.setVisibility(View.GONE);
        }
        if (rightType == ButtonOption.ButtonType.Icon) {
            mTitleRight.setCompoundDrawablesWithIntrinsicBounds(0, mRightButtonOption.iconRes, 0, 0);
        } else if (rightType == ButtonOption.ButtonType.Text) {
            mTitleRight.setText(mRightButtonOption.text);
        } else {
            mTitleRight.setVisibility(View.GONE);
        }
        // Compared by identity with the shared no-op instance, so options built without a listener
        // leave the view without a click handler.
        if (mLeftButtonOption.clickListener != ButtonOption.ButtonOptionBuilder.noOpListener) {
            mTitleLeft.setOnClickListener(mLeftButtonOption.clickListener);
        }

        if (mRightButtonOption.clickListener != ButtonOption.ButtonOptionBuilder.noOpListener) {
            mTitleRight.setOnClickListener(mRightButtonOption.clickListener);
        }

        // Clearing first makes a repeated setContentView replace the content instead of adding to
        // it.
        mContent.removeAllViews();
        mContent.addView(view);
    }

    /**
     * Sets the empty-state text with the icon drawn above it. The four overloads differ only in
     * taking a Bitmap or a drawable resource and a String or a string resource. Visibility is
     * controlled separately by showEmptyView.
     */
    public void setEmptyImage(Bitmap icon, String text) {
        ((TextView) find(R.id.empty_view)).setText(text);
        ((TextView) find(R.id.empty_view)).setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), icon), null, null);
    }

    public void setEmptyImage(@DrawableRes int res, @StringRes int text) {
        ((TextView) find(R.id.empty_view)).setText(text);
        ((TextView) find(R.id.empty_view)).setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
    }

    public void setEmptyImage(Bitmap icon, @StringRes int text) {
        ((TextView) find(R.id.empty_view)).setText(text);
        ((TextView) find(R.id.empty_view)).setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), icon), null, null);
    }

    public void setEmptyImage(@DrawableRes int res, String text) {
        ((TextView) find(R.id.empty_view)).setText(text);
        ((TextView) find(R.id.empty_view)).setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
    }

    /**
     * Swaps the content frame for the empty-state container; hideEmptyView reverses this.
     */
    public void showEmptyView() {
        mContent.setVisibility(View.GONE);
        find(R.id.empty_view_container).setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        mContent.setVisibility(View.VISIBLE);
        find(R.id.empty_view_container).setVisibility(View.GONE);
    }

    /**
     * Resolves the theme's colorPrimary attribute to its color resource and tints the status bar
     * with it, so the bar follows the current theme.
     */
    private void setStatusBarColor() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int resId = typedValue.resourceId;
        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(this, resId));
    }

    /**
     * The first call creates and shows the Toast. Later calls change its text and duration and
     * show it again. With cancelPrevious, the current toast is cancelled before its text is
     * replaced.
     */
    public void toast(CharSequence msg, boolean cancelPrevious) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            if (cancelPrevious) {
                toast.cancel();
            }
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    protected void toast(CharSequence msg) {
        toast(msg, false);
    }

    @Override
    public void call(Throwable error) {
        hideProgress();
        if (error instanceof ResponseException) {
            toast(((ResponseException) error).getErrInfo());
        } else if (error instanceof InvalidRequestException) {
            toast("参数错误");
        } else if (error instanceof SocketTimeoutException) {
            toast("连接服务器超时");
        } else if (error instanceof UnknownHostException) {
            toast("请检查您的网络连接");
        } else {
            error.printStackTrace();
            CrashReport.postCatchedException(error);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Results also go to Nammu, which handles permission requests made through it.
        pl.tajchert.nammu.Nammu.onRequestPermissionsResult(requestCode, permissions, grantResult);
    }

    /**
     * 计数并显示进度框，标题入栈
     */
    public void showProgress(String title) {
        // Each call pushes a title (null means the default loading label) and displays the top
        // one. The dialog is shown and its start time recorded only if it is not already showing.
        // For example, showProgress("A") then showProgress("B") gives a count of 2 with title B,
        // and one hideProgress returns to a count of 1 and title A.
        progressCount++;
        if (title == null) {
            titles.push(defLoadingTitle);
        } else {
            titles.push(title);
        }
        pDialog.setTitleText(titles.peek());
        if (progressCount > 0 && !pDialog.isShowing()) {
            startShowProgress = System.currentTimeMillis();
            pDialog.show();
        }
    }

    public void showProgress() {
        showProgress(null);
    }

    /**
     * Undoes one showProgress. The count floors at zero, so extra calls leave it at zero, and the
     * top title is popped so the next one is displayed. At zero, a dialog visible for less than
     * progress ms is dismissed only after the remainder: shown 200 ms ago with progress at 500, it
     * closes 300 ms later. The delayed task rechecks the count, so a showProgress in between keeps
     * the dialog open.
     */
    public void hideProgress() {
        progressCount = Math.max(0, progressCount - 1);
        if (!titles.isEmpty()) {
            titles.pop();
        }
        if (!titles.isEmpty()) {
            pDialog.setTitleText(titles.peek());
        }
        if (progressCount <= 0 && pDialog.isShowing()) {
            final long l = System.currentTimeMillis() - startShowProgress;
            // 显示不足 progress 毫秒时延迟关闭
            if (l < progress) {
                runOnUiThread(() -> {
                    if (progressCount <= 0) {
                        pDialog.dismiss();
                        startShowProgress = 0;
                    }
                }, progress - l);
            } else {
                pDialog.dismiss();
                startShowProgress = 0;
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates the layout without a parent and shows the title bar by default.
        setContentView(layoutResID, true);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    /**
     * Set by each setContentView or bindView call; it also drives showBack, which controls the
     * back arrow and its handling.
     */
    private boolean showTitle = true;

    public void setContentView(View view, boolean showTitle) {
        this.showTitle = showTitle;
        setContentView(view);
    }

    public void setContentView(int layoutResID, boolean showTitle) {
        setContentView(getLayoutInflater().inflate(layoutResID, null), showTitle);
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    /**
     * Inflates a data-binding layout and installs its root through setContentView, so the binding
     * and the base frame are ready together. The title bar is shown by default.
     */
    protected <T extends ViewDataBinding> T bindView(int layout) {
        return bindView(layout, true);
    }

    protected <T extends ViewDataBinding> T bindView(int layout, boolean showTitle) {
        T binding = DataBindingUtil.inflate(getLayoutInflater(), layout, null, false);
        setContentView(binding.getRoot(), showTitle);
        return binding;
    }

    /**
     * Protected hook for subclasses; by default the back arrow follows showTitle.
     */
    protected boolean showBack() {
        return showTitle;
    }

    protected void initToolBar(Toolbar toolbar) {
        // The gray back arrow is enabled whenever showBack() returns true.
        if (showBack() ||
                (showBack() &&
                        mLeftButtonOption.type == ButtonOption.ButtonType.Disable)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_gray);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A home press finishes the activity with its exit transition; the event still goes on to
        // super.
        if (showBack() && item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        // Reads an extra wrapped with Parceler and unwraps it to the caller's type. Because the
        // cast is unchecked, a wrong type fails with ClassCastException only where the result is
        // used.
        Parcelable parcelable = getIntent().getParcelableExtra(name);
        return (T) Parcels.unwrap(parcelable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {

        return (T) super.findViewById(id);
    }

    /**
     * Schedules the runnable on the main thread after delayMillis using an Rx timer, with errors
     * sent to ThrowablePrinter. Unlike the platform runOnUiThread, it always defers the runnable,
     * even when already on the main thread.
     */
    public void runOnUiThread(final Runnable runnable, long delayMillis) {
        Observable
                .timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe((i) -> runnable.run(), ThrowablePrinter.getInstance());
    }

    /**
     * The default hooks build from an empty builder, giving empty text and the shared no-op
     * listener, so no click handler is attached.
     */
    protected ButtonOption onCreateRightButton() {
        return new ButtonOption.ButtonOptionBuilder().build();
    }

    protected ButtonOption onCreateLeftButton() {
        return new ButtonOption.ButtonOptionBuilder().build();
    }

    /**
     * Immutable description of a title-bar button: an icon resource or text, its ButtonType, and a
     * click listener that setContentView reads directly.
     */
    public static final class ButtonOption {
        @DrawableRes
        private final int iconRes;
        private final String text;
        private final ButtonType type;

        public int getIconRes() {
            return iconRes;
        }

        public String getText() {
            return text;
        }

        public ButtonType getType() {
            return type;
        }

        private final View.OnClickListener clickListener;

        public static enum ButtonType {
            Disable, Text, Icon
        }

        /**
         * The icon constructor sets text to empty, and the text constructor sets iconRes to 0;
         * each fixes its own type.
         */
        public ButtonOption(@DrawableRes int iconRes, View.OnClickListener l) {
            this.iconRes = iconRes;
            this.text = "";
            this.type = ButtonType.Icon;
            this.clickListener = l;
        }

        public ButtonOption(String text, View.OnClickListener l) {
            this.iconRes = 0;
            this.text = text;
            this.type = ButtonType.Text;
            this.clickListener = l;
        }

        /**
         * build() fills in defaults: empty text, type Disable and the no-op listener. An Icon type
         * goes to the icon constructor, and every other type goes to the text constructor.
         */
        public static final class ButtonOptionBuilder {
            /**
             * Shared sentinel: setContentView compares listeners with this exact instance, so it
             * must remain a single static object.
             */
            public static final ClickAction noOpListener = new EmptyViewHelper();
            @DrawableRes
            private int iconRes;
            private String text;
            private ButtonType type;
            private View.OnClickListener clickListener;


            public ButtonOptionBuilder setIconRes(int iconRes) {
                this.iconRes = iconRes;
                return this;

            }

            public ButtonOptionBuilder setText(String text) {
                this.text = text;
                return this;

            }

            public ButtonOptionBuilder setType(ButtonType type) {
                this.type = type;
                return this;
            }

            public ButtonOptionBuilder setClickListener(View.OnClickListener clickListener) {
                this.clickListener = clickListener;
                return this;

            }

            /**
             * 构造并补全默认参数
             */
            public ButtonOption build() {
                ButtonOption buttonOption = null;
                if (text == null) {
                    text = "";
                }
                if (type == null) {
                    type = ButtonType.Disable;
                }
                if (clickListener == null) {
                    clickListener = noOpListener;
                }
                if (type == ButtonType.Icon) {
                    buttonOption = new ButtonOption(iconRes, clickListener);
                } else {
                    buttonOption = new ButtonOption(text, clickListener);
                }
                return buttonOption;
            }
        }
    }
}
