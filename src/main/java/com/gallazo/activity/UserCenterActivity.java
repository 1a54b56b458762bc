/*
 * Screen for viewing and editing the signed-in user's profile. onCreate injects the views and
 * calls loadUserDoc, which requests the profile with a DocResponseListener and also runs
 * LocationFetchTask on the shared TaskExecutor, whose result reaches the handler as message 0.
 * initUserView copies a loaded userProfile into fields and views and wires the click and focus
 * listeners; text fields are edited in MessageModifyActivity and written back in onActivityResult.
 * A new avatar goes from camera or album through cropping, a bitmap result, an upload token
 * request and the upload, while saveProfile validates the form and posts every field on
 * UpdateProfileThread.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.base.BaseActivity;
import com.gallazo.listener.LocationSelectListener;
import com.gallazo.model.ErrorResult;
import com.gallazo.model.HttpRequest;
import com.gallazo.parser.AvatarTokenParser;
import com.gallazo.parser.PoplistParser;
import com.gallazo.util.ImageLoader;
import com.gallazo.util.ImageUtils;
import com.gallazo.util.LogUtils;
import com.gallazo.util.NetworkUtils;
import com.gallazo.util.SessionUtils;
import com.gallazo.util.TaskExecutor;
import com.gallazo.util.ToastUtils;
import com.gallazo.util.ValidateUtils;
import com.gallazo.view.ActionSheetDialog;
import com.gallazo.view.PopListItem;
import com.gallazo.view.RoundImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener{
	private static final String TAG = "UserCenterActivity";
	protected static final int REQUEST_PERMISSION = 0x110;
	protected static final int REQUEST_CODE_BASE = 1;
	/**
	 * Request code for the camera intent; onActivityResult matches it to crop the photo written to
	 * cameraImageUri.
	 */
	private static final int REQUEST_CAPTURE_IMAGE = 1004;
	

	/**
	 * Sent as the "size" parameter of the location list request.
	 */
	private static final int DEFAULT_VALUE = 0;

	/**
	 * Kept between launchCamera and onActivityResult because the camera writes to this file, and
	 * its result Intent need not carry the image.
	 */
	private Uri cameraImageUri;
	/**
	 * Cropped bitmap from the 1007 result; uploadAvatar compresses it, so it must be set before an
	 * upload starts.
	 */
	private Bitmap avatarBitmap;
	@ViewInject(R.id.et_location)
	private TextView tv_location;
	/**
	 * province and city are sent on save and shown joined with no separator; they come from the
	 * profile in initUserView or from LocationPickListener.
	 */
	private String province;
	private String city;
	/**
	 * showLocationPopup and onKeyDown both skip the popup while this is null.
	 */
	com.gallazo.view.LocationPopup popup_location = null;

	/**
	 * 个人信息*
	 */
	@ViewInject(R.id.bt_save)
	private ImageButton bt_save;				//保存
	@ViewInject(R.id.ibt_back)
	private ImageButton ibt_back;				//返回
	@ViewInject(R.id.iv_photo)
	private RoundImageView iv_photo;			//头像
	@ViewInject(R.id.tv_nickname)
	private EditText tv_nickname;				//昵名
	@ViewInject(R.id.tv_sex)
	TextView tv_sex;							//性别
	@ViewInject(R.id.tv_mobile)
	private EditText tv_mobile;					//手机号
	@ViewInject(R.id.tv_email)
	private EditText tv_email;					//邮箱
	@ViewInject(R.id.tv_managexperience)
	private EditText tv_managexperience;		//管理经验		
	@ViewInject(R.id.tv_workexperience)    
	private EditText tv_workexperience;			//工作经验
	@ViewInject(R.id.tv_bonus)
	private TextView tv_bonus;					//福利
					
	@ViewInject(R.id.tv_introduce1)
	private TextView tv_motto;					//一句话介绍
	@ViewInject(R.id.tv_introduce2)
	private TextView tv_introduce;				//详细介绍
	@ViewInject(R.id.tv_consulttime)
	private TextView tv_consulttime;			//建议咨询时间

	@ViewInject(R.id.scroll_usercenter)
	private RelativeLayout scroll;

	/**
	 * Avatar URL sent by saveProfile, taken from the loaded profile in initUserView.
	 */
	String avatarUrl;
	private String userId;
	com.gallazo.model.UserProfile userProfile;
	Dialog genderDialog;
	com.gallazo.model.QiniuToken uploadToken;
	private String password;
	String realName;
	private String bannerUrl;
	private String accountCode;

	List<com.gallazo.model.PopListGroup> poplist;
	ArrayList<com.gallazo.view.PopListItem> poplistItem;

	Handler handler = new ProfileHandler(this);
	private LocationFetchTask locationFetchTask;
	private TaskExecutor taskExecutor  = TaskExecutor.getInstance();
	/**
	 * Chooses in saveAvatarUrl whether the uploaded URL is stored as the avatar (true) or the
	 * banner; the photo click sets it to true.
	 */
	boolean fromCamera = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercenter);
		ViewUtils.inject(this);
		// The requests start before userId is read, but neither uses the field: both read the user
		// id from the session directly.
		loadUserDoc();

		/**用户id*/
		userId = getUserId();
	}
	@Override
	public void finish() {
		super.finish();
		handler.removeCallbacks(locationFetchTask);
	}
	/** 获取用户个人信息   */
	private void loadUserDoc() {
		// Each call sends the profile request and also queues a new LocationFetchTask, so a reload
		// fetches the location list again too.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userId", SessionUtils.getUserId(this));
		HttpRequest req = new HttpRequest("https://h.app.example/api/web/user/doc", this, map, new com.gallazo.parser.UserDocParser());
		getDataFromServer(req, new DocResponseListener(this));
		taskExecutor.execute(new LocationFetchTask());

	}

	protected void saveSessionValue(String sessionId) {
		SessionUtils.saveAvatar(this, sessionId);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**用户个人信息填充*/
	protected void populateProfile(com.gallazo.model.UserProfile up) {
		// Optional fields are only written when non-empty, so the layout's text or hint stays
		// otherwise; mobile, email and both seniority values are always overwritten.
		if(!TextUtils.isEmpty(up.avatar))
			ImageLoader.display(this, iv_photo, up.avatar, R.drawable.avatar_def);
		// Reads the province and city fields, not up, so initUserView must assign them before
		// calling this method.
		tv_location.setText(province+city);
		tv_nickname.setText(up.realName);
		// Code "F" shows 女 and "M" shows 男; anything else, null included, clears the field.
		// saveProfile maps these labels back to the codes.
		String gender = up.gender;
		if("F".equals(gender)){
			tv_sex.setText("女");;
		}else if("M".equals(gender)){
			tv_sex.setText("男");
		}else
			tv_sex.setText("");
		if(!TextUtils.isEmpty(up.bonus))
			tv_bonus.setText(up.bonus);
		tv_mobile.setText(up.mobile);
		tv_email.setText(up.email);			
		// Appending an empty string turns the seniority values into text for the EditText.
		tv_workexperience.setText(up.workSeniority+"");
		tv_managexperience.setText(up.manageSeniority+"");
		if(!TextUtils.isEmpty(up.title))			//一句话介绍
			tv_motto.setText(up.title);
		if(!TextUtils.isEmpty(up.intro))			//个人介绍
		tv_introduce.setText(up.intro);
		else{
			tv_introduce.setHint(R.string.str_userceter_introdece_hint);					//个人介绍   
		}
		tv_introduce.setHint(R.string.str_userceter_introdece_hint);					//个人介绍   
		if(!TextUtils.isEmpty(up.agenda))			//建议咨询时间
			tv_consulttime.setText(up.agenda);				//建议咨询时间
	}

	/**
	 * Turns each group into a parent item (flag true) whose children are its element names (flag
	 * false, null children). Example: two groups of three elements each give a list of two parents
	 * holding three children each.
	 */
	protected ArrayList<com.gallazo.view.PopListItem> buildLocationItems(List<com.gallazo.model.PopListGroup> poplist) {
		ArrayList<com.gallazo.view.PopListItem> pp = new ArrayList<com.gallazo.view.PopListItem>();
		for(int i=0; i<poplist.size(); i++) {
			com.gallazo.model.PopListGroup p = poplist.get(i);
			ArrayList<com.gallazo.view.PopListItem> pl = new ArrayList<com.gallazo.view.PopListItem>();
			for(int j=0; j<p.elements.size(); j++) {
				PopListItem gi = new PopListItem(false, p.elements.get(j).name, null);
				pl.add(gi);
			}
			PopListItem parent = new PopListItem(true, p.name, pl);
			pp.add(parent);
		}
		return pp;
	}

	/**
	 * Copies profile values into the fields saveProfile sends before filling the views; with a
	 * null userProfile only the listeners are wired.
	 */
	final void initUserView() {
		if(userProfile!=null){
			avatarUrl = userProfile.avatar;
			province = userProfile.location1;
			city = userProfile.location2;
			// The email is kept as accountCode, which openConsultSettings stores in the session.
			accountCode = userProfile.email;
			bannerUrl = userProfile.banner;
			populateProfile(userProfile);
		}

		tv_nickname.setSelectAllOnFocus(true);
		bt_save.setOnClickListener(this);
		ibt_back.setOnClickListener(this);
		tv_mobile.setSelectAllOnFocus(true);
		tv_email.setSelectAllOnFocus(true);
		// Only the email field checks its value on focus loss; see onFocusChange.
		tv_email.setOnFocusChangeListener(this);
		tv_managexperience.setSelectAllOnFocus(true);
		tv_workexperience.setSelectAllOnFocus(true);
		iv_photo.setOnClickListener(this);
		tv_sex.setOnClickListener(this);
		tv_workexperience.setOnClickListener(this);
		tv_managexperience.setOnClickListener(this);
		tv_motto.setOnClickListener(this);
		tv_introduce.setOnClickListener(this);
		tv_location.setOnClickListener(this);
		tv_consulttime.setOnClickListener(this);
		tv_bonus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each text field opens MessageModifyActivity with its current value in "value" and a
		// label as the action; request codes 3 to 6 tell onActivityResult which view gets the
		// returned "content".
		switch (v.getId()) {
		case R.id.bt_save:			//修改
			saveProfile();
			break;
		case R.id.ibt_back:
			finish();
			break;
		case R.id.iv_photo:			//头像修改
			fromCamera = true;
			showAvatarPicker();
			break;
		case R.id.tv_sex:			//性别
			showGenderDialog();
			break;
		// et_location is the id that tv_location is injected from.
		case R.id.et_location:
			LogUtils.debug(TAG, "onclick");
			showLocationPopup();
			break;
		case R.id.tv_consulttime: {						//建议咨询时间
			Intent intent = new Intent(this, MessageModifyActivity.class);
			intent.putExtra("value", tv_consulttime.getText().toString().trim());
			intent.setAction("建议咨询时间");
			startActivityForResult(intent, 5);
			break;
		}
		case R.id.tv_introduce1:{					//一句话介绍
			Intent intent = new Intent(this, MessageModifyActivity.class);
			intent.putExtra("value", tv_motto.getText().toString().trim());
			intent.setAction("一句话介绍");
			startActivityForResult(intent, 3);
			break;
		}
		case R.id.tv_introduce2:{					//详细介绍
			Intent intent = new Intent(this, MessageModifyActivity.class);
			intent.putExtra("value", tv_introduce.getText().toString().trim());
			intent.setAction("个人介绍");
			startActivityForResult(intent, 4);
			break;
		}
		case R.id.tv_bonus:{
			Intent intent = new Intent(this, MessageModifyActivity.class);
			intent.setAction("福利");
			intent.putExtra("hint", tv_bonus.getHint().toString().trim());
			intent.putExtra("value", tv_bonus.getText().toString().trim());
			startActivityForResult(intent, 6);
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Title, realName, mobile, both seniority values, sex and email are required; intro, agenda
	 * and bonus may be blank. Example: an empty tv_sex stays blank after the label mapping, so the
	 * toast shows and nothing is sent.
	 */
	private void saveProfile() {
		realName = tv_nickname.getText().toString().trim();
		String title = tv_motto.getText().toString().trim();
		String intro = tv_introduce.getText().toString().trim();
		String manageSeniority = tv_managexperience.getText().toString().trim();
		String workSeniority = tv_workexperience.getText().toString().trim();
		String sex = tv_sex.getText().toString().trim();
		String email = tv_email.getText().toString().trim();
		String bonus = tv_bonus.getText().toString().trim();
		if("男".equals((sex)))
			sex="M";
		else if("女".equals((sex)))
			sex="F";
		String mobile = tv_mobile.getText().toString().trim();
		String agenda = tv_consulttime.getText().toString().trim();					//建议咨询时间
		if(isBlank(sex)||isBlank(realName)||isBlank(mobile)||isBlank(workSeniority)||isBlank(manageSeniority)
				||isBlank(title)||isBlank(email)){
			ToastUtils.show(this, "请将资料填写完整");
			return;
		}
		if(!ValidateUtils.isEmail(email)){
			ToastUtils.show(this, "请填写正确的邮箱");
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("realName",realName);
		map.put("title",title);
		map.put("intro",intro);
		// Both seniority fields must hold integer text here, since Integer.parseInt throws
		// NumberFormatException for anything else.
		map.put("ManageSeniority",Integer.parseInt(manageSeniority));
		map.put("workSeniority",Integer.parseInt(workSeniority));
		map.put("mobile",mobile);
		map.put("password",password);
		map.put("_id",userId);
		map.put("email",email);
		map.put("banner",bannerUrl);
		map.put("avatar",avatarUrl);
		map.put("gender",sex);
		map.put("location1",province);
		map.put("location2",city);
		map.put("agenda", agenda);
		map.put("bonus", bonus);

		// Runs on UpdateProfileThread with the application context instead of going through
		// getDataFromServer.
		HttpRequest req = new HttpRequest("https://h.app.example/api/web/user/updateuser", getApplicationContext(), map, 
				new com.gallazo.parser.UpdateUserParser());
		new UpdateProfileThread(this, req).start();
	}

	protected void openConsultSettings() {
		SessionUtils.saveEmail(this, accountCode);
	}

	protected void saveUserIdValue(String userId) {
		SessionUtils.saveUserId(this, userId);
	}

	/** 检查字符串为空   */
	private boolean isBlank(String temp) {
		return TextUtils.isEmpty(temp);
	}

	/**
	 * 获取七牛上传token
	 */
	private void fetchUploadToken(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userId", getUserId());
		HttpRequest req = new HttpRequest("https://h.app.example/api/web/qiniu/avatar/token", this, map, 
				new AvatarTokenParser());
		getDataFromServer(req, new AvatarTokenCallback(this));
	}

	/**
	 * Needs avatarBitmap and uploadToken to be set. The bitmap is compressed to JPEG at quality
	 * 100 in memory, and the bytes are passed with the token's key and token and an
	 * AvatarUploadCallback.
	 */
	protected void uploadAvatar() {
		com.c.a.c.n uploader = new com.c.a.c.n();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
		uploader.a(b.toByteArray(), this.uploadToken.key, this.uploadToken.token, new 
				AvatarUploadCallback(this), null);

	}

	/**
	 * Reads uploadToken.url, so a token must have been fetched first.
	 */
	protected void saveAvatarUrl() {
		if(fromCamera){
			SessionUtils.saveAvatar(this, uploadToken.url);
		}else {
			SessionUtils.saveBanner(this, uploadToken.url);
		}
	}

	private void showLocationPopup(){
		if(popup_location!=null)
			popup_location.showAtLocation(scroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Any text other than 男 preselects index 1. Example: an empty field opens the dialog with 女
	 * checked.
	 */
	private void showGenderDialog() {
		String gender = tv_sex.getText().toString().trim();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择性别");
		final String[] gens = new String[]{"男", "女"};
		int genderIdx = 0;
		if("男".equals(gender))
			genderIdx = 0;
		else
			genderIdx = 1;
		builder.setSingleChoiceItems(gens, genderIdx, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String sex = gens[which];
				tv_sex.setText(sex);
				// genderDialog is assigned before show(), so it is set by the time a choice is
				// clicked.
				genderDialog.dismiss();
			}
		});
		genderDialog = builder.create();
		genderDialog.show();
	}

	private void showAvatarPicker() {
		new ActionSheetDialog(this)
		.builder().setCancelable(true).setCanceledOnTouchOutside(true)
		.addSheetItem("相机", ActionSheetDialog.SheetItemColor.Blue,
				new CameraPickListener(this))
				.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
						new AlbumPickListener(this)).show();		
	}

	/** 照相   */
	final void launchCamera() {
		// The photo goes to a timestamped .jpg in the external storage root; its Uri is kept in
		// cameraImageUri for the REQUEST_CAPTURE_IMAGE result.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		String imageFileName = createImageFileName();
		String dir = getStorageDir();
		imageFileName += ".jpg";
		File f = new File(dir, imageFileName);
		cameraImageUri = Uri.fromFile(f);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
		startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
	}

	private String getStorageDir() {
		// The trailing separator lets the File constructor join the name directly.
		String rootPath = Environment.getExternalStorageDirectory() + File.separator;
		return rootPath;
	}

	@SuppressLint("SimpleDateFormat")
	private String createImageFileName() {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd_HH-mm-ss_SS");
		return format.format(new Timestamp(System.currentTimeMillis()));
	}

	final void initImageHelper() {
		ImageUtils.getInstance().pickImage(this);
	}

	private String getUserId() {
		return SessionUtils.getUserId(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 3 to 6 come back from MessageModifyActivity with result code 100; an empty
		// "content" clears the view and restores its hint.
		if(requestCode==3&&resultCode==100){
			String content = data.getStringExtra("content");
			if(TextUtils.isEmpty(content)){
				tv_motto.setText("");
				tv_motto.setHint(R.string.str_userceter_title_hint);					//一句话介绍   
			}else{
				tv_motto.setText(content);
			}
		}else if(requestCode==4 && resultCode==100){
			String content = data.getStringExtra("content");
			if(TextUtils.isEmpty(content)){
				tv_introduce.setText("");
				tv_introduce.setHint(R.string.str_userceter_introdece_hint);					//个人介绍   
			}else{
				tv_introduce.setText(content);
			}
			
		}else if(requestCode==5 && resultCode==100){
			String content = data.getStringExtra("content");
			if(TextUtils.isEmpty(content)){
				tv_consulttime.setText("");
				tv_consulttime.setHint(R.string.str_userceter_consulttime_hint);					//建议咨询时间   
			}else{
				tv_consulttime.setText(content);
			}
		}else if(requestCode==6 && resultCode==100){
			String content = data.getStringExtra("content");
			if(TextUtils.isEmpty(content)){
				tv_bonus.setText("");
				tv_bonus.setHint(R.string.str_userceter_bonus_hint);					//福利   
			}else{
				tv_bonus.setText(content);
			}
		}
		else if (requestCode == 1003 && resultCode == RESULT_OK) {
			// The returned Uri goes straight to cropping.
			if (data != null) {
				Uri uri = data.getData();
				ImageUtils.getInstance().cropImage(this, uri, 1, 1);
			}
		} else if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK) {
			// No Intent data is read here; the image is the file given to the camera.
			if (cameraImageUri != null) {
				LogUtils.debug(TAG, cameraImageUri.toString());
				ImageUtils.getInstance().cropImage(this, cameraImageUri, 1, 1);
			}
		} else if(requestCode==1006 && resultCode == RESULT_OK) {
			// The Uri is resolved to a file path and rebuilt as a file Uri before cropping.
			if(data!=null)  
			{   
				Uri uri = data.getData();
				ImageUtils.getInstance();
				String path = ImageUtils.getPath(this, uri);
				File file = new File(path);
				ImageUtils.getInstance().cropImage(this, Uri.fromFile(file), 1, 1);
			}
		} else if (requestCode==1007 && resultCode == RESULT_OK) {
			if (data != null) {
				// The cropped bitmap arrives in the "data" extra; showing it and fetching a token
				// starts the upload chain.
				avatarBitmap = (Bitmap) data.getParcelableExtra("data");
				if (avatarBitmap != null) {
					iv_photo.setImageBitmap(avatarBitmap);
					fetchUploadToken();
				}
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the location popup is showing, any key only dismisses it and consumes the event.
		if(popup_location!=null && popup_location.isShowing()) {
			popup_location.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	class UserDataReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast received triggers a full reload, location list included.
			loadUserDoc();
		}
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.tv_email:
			// When focus leaves, an invalid address is cleared, so saveProfile then stops at its
			// blank check.
			if(!hasFocus){//失去焦点
				String mail = tv_email.getText().toString().trim();
				if(!ValidateUtils.isEmail(mail)){
					ToastUtils.show(this,"请输入正确的邮箱格式");
					tv_email.setText("");
				}
			}
			break;

		default:
			break;
		}
	}
	class LocationFetchTask implements Runnable {
		@Override
		public void run() {
			// Runs on the TaskExecutor thread, not the UI thread, and posts its result to the
			// handler.
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("poplistname", "location");
			map.put("prefix", "");
			map.put("key", "");
			map.put("size", DEFAULT_VALUE);

			HttpRequest req = new HttpRequest("https://h.app.example/api/web/poplist/element", UserCenterActivity.this, map, 
					new PoplistParser());

			if(NetworkUtils.isNetworkAvailable(UserCenterActivity.this)){
				Message msg = Message.obtain();
				Object data = NetworkUtils.request(req, UserCenterActivity.this);
				// With no network, a null result or an ErrorResult, no message is sent.
				if(data!=null && !(data instanceof ErrorResult)){
					msg.what = 0;
					msg.obj = data;
					handler.sendMessage(msg);
				}
			}

		}

	}
	class LocationPickListener implements LocationSelectListener{
		@Override
		public void onLocationSelected(PopListItem gi, PopListItem pi) {
			// pi is the parent (province) item and gi the chosen child (city); both are stored for
			// saveProfile.
			province = pi.getName();
			city = gi.getName();
			tv_location.setText(province+city);
		}
	}
}
