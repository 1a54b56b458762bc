/*
 * Shows a full-screen splash image and moves on only when two things have both happened: a minimum
 * delay has passed and the subclass's action observable has emitted. onCreate builds the image
 * view and starts both sources. Subclasses supply the image, the delay, the action, and the
 * navigation that finshSplash performs.
 */
package com.gallazo.app.android.ui.common.activity.splash;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class AbstarctSplashActivity extends AppCompatActivity {

    private final Handler handler = new Handler();
    private boolean show = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the splash covers the status bar from its
        // first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        // The splash drawable is set as the view's background, so it stretches to the view's
        // bounds; the matrix scale type only affects a foreground image, and none is set.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setBackgroundDrawable(splash());
        setContentView(imageView);
        // Finish the splash only after both the minimum timeout and the action have emitted
        Observable updateTask = Observable.combineLatest(Observable.timer(minTimeout(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()), doAction(), (aLong, o) -> true);
        // finshSplash runs on each value the combined observable emits, and there is no emission
        // until doAction has emitted at least once.
        updateTask.subscribe(o -> finshSplash());
    }

    protected abstract void finshSplash();

    /**
     * The splash stays up until this observable emits; an observable that never emits keeps it
     * open.
     */
    protected abstract Observable doAction();

    protected abstract Drawable splash();

    /**
     * Milliseconds, because onCreate passes this value to the timer with TimeUnit.MILLISECONDS.
     */
    protected abstract long minTimeout();

}
