package com.gallazo.app.android.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Utilities for keyboard operations
 */
public class KeyboardUtils {
    /**
     * Requests the keyboard for editText with SHOW_FORCED, then also calls toggleSoftInput with
     * SHOW_FORCED and HIDE_IMPLICIT_ONLY. A forced keyboard stays open until it is explicitly
     * hidden.
     */
    public static void showKeyboard(EditText editText, Context context) {
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Hides the keyboard of the window that editText is attached to. Flags of 0 hide it whether it
     * was shown implicitly or forced.
     */
    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
