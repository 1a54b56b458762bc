package com.gallazo.app.android.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallazo.app.android.R;

/**
 * Base of the main tabs' fragments: the subclass builds its content in
 * onCreateView(inflater, restored), and the base puts a toolbar with initTitle() above it unless
 * the subclass turned the title off with setShowTitle(false).
 */
public abstract class BaseFragment extends Fragment {

    private boolean showTitle = true;
    private String title;

    public abstract View onCreateView(LayoutInflater inflater, boolean savedInstanceState);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = onCreateView(inflater, savedInstanceState != null);
        title = initTitle();
        if (!showTitle) {
            return content;
        }
        LinearLayout frame = new LinearLayout(inflater.getContext());
        frame.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        TypedValue size = new TypedValue();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (inflater.getContext().getTheme().resolveAttribute(R.attr.actionBarSize, size, true)) {
            height = TypedValue.complexToDimensionPixelSize(size.data, getResources().getDisplayMetrics());
        }
        frame.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        frame.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        initToolBar(toolbar);
        return frame;
    }

    /** The toolbar's title; null for none. */
    protected String initTitle() {
        return null;
    }

    /** Sets up the toolbar above the content: by default it shows the title. */
    protected void initToolBar(Toolbar toolbar) {
        toolbar.setTitle(title);
    }

    /** Shows the host activity's counted progress dialog (AbstractActivity.showProgress). */
    public void showProgress() {
        if (getActivity() instanceof AbstractActivity) {
            ((AbstractActivity) getActivity()).showProgress();
        }
    }

    /** Hides it again (AbstractActivity.hideProgress). */
    public void hideProgress() {
        if (getActivity() instanceof AbstractActivity) {
            ((AbstractActivity) getActivity()).hideProgress();
        }
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
