/*
 * Shows an update prompt from the serializable "response" extra and separately runs
 * VersionCheckTask, whose VersionInfo result is posted to handler as MSG_UPDATE_CHECK. onCreate
 * must inject the views and read the extra before showVersionInfo fills the labels and builds the
 * progress dialog. The a() callbacks drive that dialog: a() shows it, and a(int, String) dismisses
 * it and on status 1 passes the file on. The back key is swallowed, so the screen closes only
 * through finish().
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.model.ApiRequest;
import com.gallazo.model.VersionInfo;
import com.gallazo.parser.VersionParser;
import com.gallazo.utils.AppUtils;
import com.gallazo.utils.FileSizeFormatter;
import com.gallazo.utils.NetworkUtils;
import com.gallazo.utils.TaskExecutor;

import java.io.File;
import java.util.HashMap;

public class UpdateDialog extends Activity implements View.OnClickListener, com.umeng.update.b_2 {

	protected static final int MSG_UPDATE_CHECK = 0x110;
	protected static final int MSG_UPDATE_DOWNLOAD = 0x111;
	@ViewInject(R.id.tv_latest)
	private TextView latestVersionText;
	@ViewInject(R.id.tv_size)
	private TextView sizeText;
	@ViewInject(R.id.tv_content)
	private TextView contentText;
	@ViewInject(R.id.btn_update)
	private Button updateButton;
	@ViewInject(R.id.btn_ignore)
	private Button ignoreButton;
	private com.umeng.update.o updateResponse;
	@SuppressWarnings("deprecation")
	private Dialog progressDialog;
	private TaskExecutor executor = TaskExecutor.getInstance();
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update);
		ViewUtils.inject(this);
		// showVersionInfo reads this object's fields right away, so the "response" extra must be
		// present.
		updateResponse = (com.umeng.update.o) getIntent()
				.getSerializableExtra("response");
		executor.execute(new VersionCheckTask());
		showVersionInfo();
	}

	protected void bindUpdateOption(VersionInfo versionInfo) {
		// Calling equalsIgnoreCase on the literal copes with a null forceUpdate, which falls to
		// the else branch. Only "n" or "N" routes the ignore button to onClick, which calls
		// finish(), and restyles it as a blue button with white text.
		if("n".equalsIgnoreCase(versionInfo.forceUpdate)){
			ignoreButton.setOnClickListener(this);
			ignoreButton.setBackgroundResource(R.drawable.round_blue_updatebutton);
			ignoreButton.setTextColor(Color.WHITE);
		}else{
			ignoreButton.setOnClickListener(new IgnoreUpdateListener(this));
		}
	}

	@SuppressWarnings("deprecation")
	private void showVersionInfo() {
	
		 progressDialog=new Dialog(this, R.style.Dialog_Notitle);
		 View view=View.inflate(this, R.layout.view_prograss, null);
		 android.view.ViewGroup.LayoutParams layoutParams=new android.view.ViewGroup.LayoutParams(AppUtils.dipToPx(150, this), AppUtils.dipToPx(100, this));
		 // It is not cancelable, so the progress dialog stays up until a(int, String) dismisses
		 // it.
		 progressDialog.setCancelable(false);
		 progressDialog.setContentView(view, layoutParams);
		
		updateButton.setOnClickListener(this);
		contentText.setText(updateResponse.b_4);
		
		latestVersionText.setText("最新版本:"+updateResponse.c_3);
		// Long.parseLong throws NumberFormatException if this field is not a plain decimal number.
		sizeText.setText("新版本大小:"+FileSizeFormatter.format(Long.parseLong(updateResponse.i)));
		com.umeng.update.c.a((com.umeng.update.b_2) this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_update:
			File file=com.umeng.update.c.c(this, updateResponse);
			if(file==null){
				com.umeng.update.c.f(this, updateResponse);
			}else{
				com.umeng.update.c.a(this, file);
			}
			break;
		case R.id.btn_ignore:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void a(int progress) {
	}

	@Override
	public void a(int statusCode, String filepath) {
		// The dialog is dismissed first, whatever the status code, so the one opened by a() never
		// outlives the callback.
		if (progressDialog != null&&progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		
		switch (statusCode) {
		// Only status 1 opens the file at filepath; other codes just close the progress dialog.
		case 1:
			File file=new File(filepath);
			com.umeng.update.c.a(this, file);
			break;
		default:
			break;
		}
	}

	@Override
	public void a() {
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	private class VersionCheckTask implements Runnable {
		private HashMap<String, Object> params = new HashMap<String, Object>();
		private ApiRequest request = new ApiRequest("http://api.example/api/web/feedback/version/check",
				UpdateDialog.this, params, new VersionParser());
		@Override
		public void run() {
			// These values are put into the same map the ApiRequest was built around, and the
			// version sent is a fixed string.
			params.put("os", "android");
			params.put("versionNo", "1.7.1");
			params.put("osVersion", "android");
			
			if (NetworkUtils.isConnected(UpdateDialog.this)) {
				Object response = NetworkUtils
						.request(request, UpdateDialog.this);
				// Anything other than a VersionInfo, including null, is dropped without a message.
				if (response instanceof VersionInfo) {
					Message message = new Message();
					message.what = MSG_UPDATE_CHECK;
					message.obj = response;
					handler.sendMessage(message);
				}
			}
		}
	}
	/**
	 * The handler is created while the activity is constructed on the main thread, so
	 * VersionCheckTask's messages are handled there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new UpdateCheckHandler(this);
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Returning true consumes the back key, so the user cannot dismiss the prompt that
			// way.
			return true;	
		}
		return super.onKeyDown(keyCode, event);
	}

}
