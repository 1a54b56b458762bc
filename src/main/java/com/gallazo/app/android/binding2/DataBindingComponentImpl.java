/*
 * Binding component that holds a ClickRunnableBinder as its ViewPoster adapter field.
 */
package com.gallazo.app.android.binding2;

public class DataBindingComponentImpl implements android.databinding.DataBindingComponent {
    private ViewPoster adapter = new ClickRunnableBinder();
}
