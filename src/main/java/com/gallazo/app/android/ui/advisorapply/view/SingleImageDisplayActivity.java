/*
 * Shows one remote image full screen in a zoomable view, with a title and a delete confirmation.
 * Callers start it through newInstance, which packs the URL and title into the intent and starts
 * the screen for a result. onCreate reads them back, sets the title and loads the image sized to
 * the screen width.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.ScreenUtils;

import me.relex.photodraweeview.PhotoDraweeView;

public class SingleImageDisplayActivity extends AbstractActivity implements View.OnClickListener {

    private static final String EXTRA_NAME_IMAGEURI = "_uri";
    private static final String EXTRA_NAME_TITLE = "_title";
    PhotoDraweeView photoDraweeView;
    private String url;
    private String title;

    public static void newInstance(Activity activity, String uri, String title, int requestCode) {
        // A null title is allowed and simply shows an empty title. A null uri or activity throws
        // before anything is started.
        if (uri == null || activity == null)
            throw new NullPointerException("context and imageUrl can not be null");

        Intent intent = new Intent(activity, SingleImageDisplayActivity.class);
        intent.putExtra(EXTRA_NAME_IMAGEURI, uri);
        intent.putExtra(EXTRA_NAME_TITLE, title);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_NAME_IMAGEURI);
        title = intent.getStringExtra(EXTRA_NAME_TITLE);
        setContentView(R.layout.activity_advisor_person_display, false);
        photoDraweeView = (PhotoDraweeView) findViewById(R.id.iv);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_right).setOnClickListener(this);
        initTitle();
        loadData();
    }

    private void initTitle() {
        ((TextView)findViewById(R.id.tv_title)).setText(title);
    }

    private void loadData() {
        // With no URL, nothing is loaded and the view stays empty.
        if (url != null) {
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            // The screen width is appended as a suffix; on a 1080-pixel-wide screen, an address
            // ending in a.jpg becomes a.jpg?imageView2/0/w1080.
            sb.append("?imageView2/0/w");
            sb.append(ScreenUtils.getScreenWidth());
            controller.setUri(Uri.parse(sb.toString()));
            // Passing the current controller lets Fresco reuse it instead of building a fresh one.
            controller.setOldController(photoDraweeView.getController());
            controller.setControllerListener(new ImagePhotoLoadListener(this));
            photoDraweeView.setController(controller.build());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showAlertDialog();
                break;
            default:
                break;
        }
    }


    private void showAlertDialog(){
        // The negative button has no listener, so it only dismisses the dialog; the positive
        // button hands the choice to CloseClickListener.
        new AlertDialog.Builder(this)
                .setNegativeButton("取消",null)
                .setPositiveButton("确定",new CloseClickListener(this))
                .setTitle("确认删除")
                .show();
    }
}
