/*
 * Profile editor: loadUserInfo fetches the user document through getDataFromServer and, via
 * LocationLoadTask, the location list, which reaches handler as message 0. initViews copies the
 * loaded userInfo into the province, city, email, avatar and banner fields and fills the views.
 * Free-text fields are edited in MessageModifyActivity under request codes 3 to 6 and written back
 * in onActivityResult. The avatar goes through camera or gallery, crop, requestUploadToken and
 * uploadAvatarFile; saveUserInfo validates the form, updates userInfo and sends it. A "close"
 * broadcast finishes the screen; its receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.base.BaseActivity;
import com.gallazo.listener.OnAddressSelectListener;
import com.gallazo.model.ApiRequest;
import com.gallazo.model.ErrorResult;
import com.gallazo.model.LocationGroup;
import com.gallazo.model.UploadToken;
import com.gallazo.model.UserInfo;
import com.gallazo.parser.AvatarTokenParser;
import com.gallazo.parser.PoplistParser;
import com.gallazo.parser.UpdateUserParser;
import com.gallazo.parser.UserDocParser;
import com.gallazo.utils.AppUtils;
import com.gallazo.utils.ImageLoader;
import com.gallazo.utils.ImageUtils;
import com.gallazo.utils.LogUtils;
import com.gallazo.utils.NetworkUtils;
import com.gallazo.utils.PhoneValidator;
import com.gallazo.utils.TaskExecutor;
import com.gallazo.utils.ToastUtils;
import com.gallazo.view.ActionSheetDialog;
import com.gallazo.view.LocationItem;
import com.gallazo.view.LocationPickerPopup;
import com.gallazo.view.RoundImageView;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInformActivity extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = "UserCenterActivity";
	protected static final int REQUEST_PICK_IMAGE = 1;
	protected static final int MSG_RESULT = 272;
	/**
	 * This is the request code for the camera intent; onActivityResult then crops the file at
	 * photoUri rather than reading the returned data.
	 */
	private static final int REQUEST_CAMERA = 1004;
	//用户个人信息
	@ViewInject(R.id.ibt_back)
	private ImageButton backButton;
	@ViewInject(R.id.iv_photo)
	private RoundImageView avatarView;
	@ViewInject(R.id.tv_nickname)
	private EditText nicknameEdit;
	@ViewInject(R.id.tv_sex)
	TextView sexText;
	@ViewInject(R.id.tv_mobile)
	private TextView mobileText;
	@ViewInject(R.id.et_location)
	private TextView locationText;
	@ViewInject(R.id.tv_workexperience)
	private EditText workExperienceEdit;
	@ViewInject(R.id.tv_managexperience)
	private EditText manageExperienceEdit;
	@ViewInject(R.id.tv_introduce1)
	private TextView introLineText;
	@ViewInject(R.id.tv_introduce2)
	private TextView introText;
	@ViewInject(R.id.tv_consulttime)
	private TextView consultTimeText;
	@ViewInject(R.id.bt_save)
	private Button saveButton;
	@ViewInject(R.id.scroll_usercenter)
	private RelativeLayout scrollLayout;
	@ViewInject(R.id.tv_bonus)
	private TextView bonusText; //福利
	@ViewInject(R.id.tv_email)
	private EditText emailEdit;
	@ViewInject(R.id.btn_next)
	private Button nextButton;
	
	
	private static final int STATE_NONE = 0;
	/**
	 * showLocationPicker and onKeyDown do nothing with the picker while this is null.
	 */
	LocationPickerPopup popupWindow = null;// 地点选择
	private String province;
	private String city;
	private TaskExecutor executor = TaskExecutor.getInstance();
	// 位置选项
	List<LocationGroup> locationGroups;
	ArrayList<LocationItem> locationItems;
	private String password;
	private String userId;
	private String email;
	/**
	 * saveUserInfo sends this value as "avatar", and initViews sets it from the loaded userInfo.
	 */
	String avatarUrl;
	private Uri photoUri;
	/**
	 * This flag chooses between AppUtils.showMessage and showPreview in showAvatarPreview, and it
	 * is set to true each time the avatar is tapped.
	 */
	boolean fromCamera = true;
	UploadToken uploadToken;
	Dialog genderDialog;
	private LocationLoadTask locationTask;
	String realName;
	UserInfo userInfo;
	private CloseReceiver closeReceiver;
	/**
	 * Holds the "isfrommain" extra. "y" in any case shows the save button and hides back, while
	 * any other value, or null, does the reverse.
	 */
	String fromMain;
	private String bannerUrl;
	
	
	
	/**
	 * When its broadcast arrives, it issues both requests of loadUserInfo again.
	 */
	class RefreshReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			loadUserInfo();
		};
		
	}

	/**
	 * registerCloseReceiver registers it for the "close" action, so any such broadcast ends this
	 * screen.
	 */
	class CloseReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}

	}
	
	@SuppressLint("HandlerLeak")
	Handler handler = new UserInformHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercenter);
		ViewUtils.inject(this);
		loadUserInfo();
		registerCloseReceiver();
		fromMain = getIntent().getStringExtra("isfrommain");
		// The id is cached for saveUserInfo, which sends it as "_id".
		userId = getUserId();
	}
	
	private void registerCloseReceiver() {
		closeReceiver = new CloseReceiver();
		IntentFilter filter = new IntentFilter("close");
		registerReceiver(closeReceiver, filter);
	}
	@Override
	public void finish() {
		super.finish();
		handler.removeCallbacks(locationTask);
	}
	
	/**
	 * Each call issues two requests: the user document, answered through UserDocListener, and a
	 * fresh LocationLoadTask handed to the shared executor.
	 */
	private void loadUserInfo() {
		//用户信息
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", AppUtils.getUserId(this));
		ApiRequest userRequest = new ApiRequest(
				"http://api.example/api/web/user/doc", this, params, new UserDocParser());

		getDataFromServer(userRequest, new UserDocListener(this));
		executor.execute(new LocationLoadTask());
	}
	
	
	protected void showMessage(String message) {
		AppUtils.showMessage(this, message);
	}
	
	
	@Override
	protected void onDestroy() {
		 super.onDestroy();
		 // This pairs with the single registration made in onCreate.
		 unregisterReceiver(closeReceiver);
	}
	protected void fillUserInfo(UserInfo userInfo) {
		
		if(!TextUtils.isEmpty(userInfo.avatar)){
			ImageLoader.display(this, avatarView, userInfo.avatar,R.drawable.avatar_def);	
		}
		// A null part is left out, so province "A" with city null shows "A".
		locationText.setText((province == null ? "" : province) + (city == null ? "" : city));
		nicknameEdit.setText(userInfo.realName);
		
		String sextText = userInfo.gender;
		// "F" shows 女 (female), "M" shows 男 (male), and any other value, null included, leaves the
		// field blank; saveUserInfo maps the labels back to codes.
		if("F".equals(sextText)){
			sexText.setText("女");
		}else if("M".equals(sextText)){
			sexText.setText("男");
		}else{
			sexText.setText("");
		}
		if(!TextUtils.isEmpty(userInfo.bonus)){
			bonusText.setText(userInfo.bonus);
		}
		mobileText.setText(userInfo.mobile);
		emailEdit.setText(userInfo.email);
		// Concatenating with an empty string turns the numbers into text, so 5 becomes "5", which
		// saveUserInfo parses back.
		workExperienceEdit.setText(userInfo.workSeniority+"");
		manageExperienceEdit.setText(userInfo.manageSeniority+"");
		
		if(!TextUtils.isEmpty(userInfo.title)){
			introLineText.setText(userInfo.title);	
		}
		
		if(!TextUtils.isEmpty(userInfo.intro)){
			introText.setText(userInfo.intro);
		}else{
			introText.setHint(R.string.str_userceter_introdece_hint);
		}
		// The hint shows only while the text is empty, so it appears when no intro was loaded.
		introText.setHint(R.string.str_userceter_introdece_hint);
		
		if(!TextUtils.isEmpty(userInfo.agenda)){
			consultTimeText.setText(userInfo.agenda);
		}
		if (!"y".equalsIgnoreCase(fromMain)) {
			saveButton.setVisibility(View.INVISIBLE);
			backButton.setVisibility(View.VISIBLE);
		} else {
			saveButton.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Builds a two-level tree in which each group becomes an item flagged true that holds its
	 * children, and each child becomes an item flagged false with null children. Two groups of
	 * three names give two top items with three children each, and an empty list gives an empty
	 * result.
	 */
	protected ArrayList<LocationItem> buildLocationItems(
			List<LocationGroup> locationGroups) {
		ArrayList<LocationItem> locationItems = new ArrayList<LocationItem>();
		for (int i = 0; i < locationGroups.size(); i++) {
			LocationGroup locationGroup = locationGroups.get(i);
			ArrayList<LocationItem> children = new ArrayList<LocationItem>();
			for (int j = 0; j < locationGroup.children.size(); j++) {
				children.add(new LocationItem(false, locationGroup.children.get(j).name,
						null));
			}
			LocationItem item = new LocationItem(true, locationGroup.name,
					children);
			locationItems.add(item);
		}
		return locationItems;
	}

	final void initViews() {
		// Without a loaded userInfo the views keep their layout defaults, but the listeners below
		// are still attached.
		if(userInfo != null){
			avatarUrl = userInfo.avatar;
			province = userInfo.location1;
			city = userInfo.location2;
			email = userInfo.email;
			bannerUrl = userInfo.banner;
			fillUserInfo(userInfo);
		}
		nicknameEdit.setSelectAllOnFocus(true);
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		mobileText.setSelectAllOnFocus(true);
		emailEdit.setSelectAllOnFocus(true);
		manageExperienceEdit.setSelectAllOnFocus(true);
		workExperienceEdit.setSelectAllOnFocus(true);
		avatarView.setOnClickListener(this);
		sexText.setOnClickListener(this);
		workExperienceEdit.setOnClickListener(this);
		manageExperienceEdit.setOnClickListener(this);
		introLineText.setOnClickListener(this);
		introText.setOnClickListener(this);
		locationText.setOnClickListener(this);
		consultTimeText.setOnClickListener(this);
		bonusText.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			// Save and back both only close the screen; the form is sent by btn_next.
			case R.id.bt_save:
				finish();
				break;
			case R.id.ibt_back:
				finish();
				break;
			// Each text field opens MessageModifyActivity with its current value and an action
			// label. The request code (5 here, 3 for the title, 4 for the intro, 6 for the bonus)
			// selects the matching branch in onActivityResult.
			case R.id.tv_consulttime:
				//咨询时间对话框
				intent = new Intent(this, MessageModifyActivity.class);
				intent.putExtra("value", consultTimeText.getText().toString().trim());
				intent.setAction("建议咨询时间");
				startActivityForResult(intent, 5);
				break;
			case R.id.tv_introduce1:
				//title对话框
				intent = new Intent(this, MessageModifyActivity.class);
				intent.putExtra("value", introLineText.getText().toString().trim());
				intent.setAction("一句话介绍");
				startActivityForResult(intent, 3);
				break;
			case R.id.tv_introduce2:
				intent = new Intent(this, MessageModifyActivity.class);
				intent.putExtra("value", introText.getText().toString().trim());
				intent.setAction("个人介绍");
				//介绍对话框
				startActivityForResult(intent, 4);
				break;
			case R.id.tv_bonus:
				//福利对话框
				intent = new Intent(this, MessageModifyActivity.class);
				intent.setAction("福利");
				intent.putExtra("hint", bonusText.getHint().toString().trim());
				intent.putExtra("value", bonusText.getText().toString().trim());
				startActivityForResult(intent, 6);
				break;
			case R.id.btn_next:
				saveUserInfo();
				break;
			case R.id.iv_photo:
				fromCamera = true;
				showPhotoChooser();
				break;
			case R.id.tv_sex:
				showGenderDialog();
				break;
			case R.id.et_location:
				LogUtils.debug(TAG, "onclick");
				// Nothing appears until popupWindow has been assigned.
				showLocationPicker();
				break;
		}
	}

	/**
	 * Reads every field and stops with a toast on a non-empty email that PhoneValidator rejects or
	 * on a seniority that is not an integer. It then writes the values into userInfo and hands the
	 * request to a started UpdateUserThread.
	 */
	private void saveUserInfo() {
		  realName = nicknameEdit.getText().toString().trim();
		  String intro = introLineText.getText().toString().trim();
		  String introduceText = introText.getText().toString().trim();
		  String managex = manageExperienceEdit.getText().toString().trim();
		  String workx = workExperienceEdit.getText().toString().trim();
		  String sex = sexText.getText().toString().trim();
		  String emailText = emailEdit.getText().toString().trim();
		  String bonus = bonusText.getText().toString().trim();		
	   // The labels go back to codes, and any other text, such as an empty field, is sent
	   // unchanged.
	   if("男".equals(sex)){
		sex = "M";
	   }else if("女".equals(sex)){
		sex = "F";
	  }
	 // An empty email is allowed; only a non-empty one must pass PhoneValidator.isEmail.
	 if(!TextUtils.isEmpty(emailText) && !PhoneValidator.isEmail(emailText)){
		ToastUtils.show(this, "邮箱格式不正确");
		return;
	 }else{
		String mobile = mobileText.getText().toString().trim();
		String agenda  = consultTimeText.getText().toString().trim();
		
		int manageYears;
		int workYears;
		// Both fields must hold whole numbers: "3" passes, while "" or "3.5" stops the save with a
		// toast.
		try {
			manageYears = Integer.parseInt(managex);
			workYears = Integer.parseInt(workx);
		} catch (NumberFormatException e) {
			ToastUtils.show(this, "年限格式不正确");
			return;
		}
		// userInfo must already be loaded here. It is updated before the request is sent, whatever
		// the server then answers.
		userInfo.realName = realName;
		userInfo.manageSeniority = manageYears;
		userInfo.workSeniority = workYears;
		userInfo.avatar = avatarUrl;
		userInfo.gender = sex;
		userInfo.email = emailText;
		userInfo.mobile = mobile;
		userInfo.location1 = province;
		userInfo.location2 = city;
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("realName", realName);
		params.put("title", intro);
		params.put("intro", introduceText);
		params.put("ManageSeniority", manageYears);
		params.put("workSeniority", workYears);
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("_id", userId);
		params.put("email", emailText);
		params.put("banner", bannerUrl);
		params.put("avatar",avatarUrl);
		params.put("gender", sex);
		params.put("location1", province);
		params.put("location2", city);
		params.put("agenda", agenda);
		params.put("bonus", bonus);
		// The request is built with the application context rather than the activity.
		ApiRequest updateRequest = new ApiRequest("http://api.example/api/web/user/updateuser", this.getApplicationContext(), params, new UpdateUserParser());
		new UpdateUserThread(this, updateRequest).start(); 
	 }
	}

	protected void openEmail() {
		AppUtils.openEmail(this, email);
	}

	protected void openPage(String URL) {
		AppUtils.openPage(this, URL);
	}

	private void requestUploadToken(String avatarPath) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The token request is keyed by the current user id, and avatarPath is passed along to
		// AvatarTokenListener.
		params.put("userId", getUserId());
		ApiRequest request = new ApiRequest("http://api.example/api/web/qiniu/avatar/token",
				this, params, new AvatarTokenParser());

		getDataFromServer(
				request,
				new AvatarTokenListener(this, avatarPath));
	}

	protected void uploadAvatarFile(String imgPath) {
		// uploadToken must already be set. Its key and token both go to the uploader together with
		// an AvatarUploadHandler.
		String key = uploadToken.key;

		new com.c.a.c.n().a(imgPath, key, uploadToken.token,
				new AvatarUploadHandler(this), null);
	}

	protected void showAvatarPreview() {
		if (fromCamera) {
			AppUtils.showMessage(this, uploadToken.url);
		} else {
			AppUtils.showPreview(this, uploadToken.url);
		}
	}

	private void showLocationPicker() {
		if (popupWindow != null) {
			popupWindow.showAtLocation(scrollLayout, Gravity.CENTER, 0, 0);
		}
	}

	private void showGenderDialog() {
		String sex = sexText.getText().toString().trim();
		AlertDialog.Builder builder = new AlertDialog.Builder(UserInformActivity.this);
		builder.setTitle("选择性别");
		final String[] genders =  new String[] {"男" ,"女" };
	    // Any current text other than 男, including an empty one, preselects 女 at index 1.
	    int index = "男".equals(sex) ? 0 :1;
		builder.setSingleChoiceItems(genders, index, new GenderChoiceListener(this, genders));
		genderDialog = builder.create();
		genderDialog.show();
	}

	/**
	 * 位置选择监听器
	 */
	class LocationPickListener implements OnAddressSelectListener {

		@Override
		public void onLocationSelected(LocationItem city,
				LocationItem district) {
			// The second argument becomes province and the first becomes city, and the label shows
			// province followed by city.
			province = district.getName();
			UserInformActivity.this.city = city.getName();
			locationText.setText(province + UserInformActivity.this.city);
		}
	}

	class LocationLoadTask implements Runnable {

		@Override
		public void run() {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// These parameters ask for the "location" pop list with an empty prefix and key and a
			// size of 0.
			params.put("poplistname", "location");
			params.put("prefix", "");
			params.put("key", "");
			params.put("size", 0);
			ApiRequest locationRequest = new ApiRequest(
					"http://api.example/api/web/poplist/element", UserInformActivity.this, params,
					new PoplistParser());

			if (NetworkUtils.isConnected(UserInformActivity.this)) {
				Message message = Message.obtain();
				Object result = NetworkUtils
						.request(locationRequest, UserInformActivity.this);
				// Null results and ErrorResult are dropped, so the location data is left as it was
				// on failure.
				if (result != null && !(result instanceof ErrorResult)) {
					message.what = 0;
					message.obj = result;
					handler.sendMessage(message);
				}
			}
		}
	}

	private void showPhotoChooser() {
		new ActionSheetDialog(this)
		.builder()
		.setCancelable(true)
		.setCanceledOnTouchOutside(true)
		.addSheetItem("相机", ActionSheetDialog.SheetItemColor.Blue,
				new CameraItemListener(this))
		.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
				new AlbumItemListener(this)).show();
	}

	/**
	 * 摄影获取头像
	 */
	final void takePhoto() {
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String fileName = createPhotoName() + ".jpg";
		// The URI is kept in a field because the REQUEST_CAMERA branch crops this file.
		photoUri = Uri.fromFile(new File(getPhotoDirectory(), fileName));
		camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(camera, REQUEST_CAMERA);
	}

	private String getPhotoDirectory() {
		// Photos are written to the root of external storage.
		return Environment.getExternalStorageDirectory() + File.separator;
	}

	@SuppressLint("SimpleDateFormat")
	private String createPhotoName() {
		// The name runs from the date down to the SS millisecond field, so photos taken in
		// different milliseconds get different names.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SS");
		return sdf.format(new Timestamp(System.currentTimeMillis()));
	}

	/**
	 * 选择图片
	 */
	final void pickImage() {
		ImageUtils.getInstance().pickImage(this);
	}

	private String getUserId() {
		return AppUtils.getUserId(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 3 to 6 come back from MessageModifyActivity with result 100, and an empty
		// "content" clears the field and restores its hint.
		if(requestCode == 3 && resultCode == 100){
			String sex = data.getStringExtra("content");
			if(TextUtils.isEmpty(sex)){
				introLineText.setText("");
				introLineText.setHint(R.string.str_userceter_title_hint);
			}else{
				introLineText.setText(sex);	
			}
		}else if(requestCode == 4 && resultCode == 100){
			String sex = data.getStringExtra("content");
			
			if(TextUtils.isEmpty(sex)){
				introText.setText("");
				introText.setHint(R.string.str_userceter_introdece_hint);
			}else{
				introText.setText(sex);	
			}
		}else if(requestCode == 5 && resultCode == 100){
			String sex = data.getStringExtra("content");
			
			if(TextUtils.isEmpty(sex)){
				consultTimeText.setText("");
				consultTimeText.setHint(R.string.str_userceter_consulttime_hint);
			}else{
				consultTimeText.setText(sex);	
			}
		}else if(requestCode == 6 && resultCode == 100){
			String sex = data.getStringExtra("content");
			
			if(TextUtils.isEmpty(sex)){
				bonusText.setText("");
				bonusText.setHint(R.string.str_userceter_bonus_hint);
			}else{
				bonusText.setText(sex);	
			}
		}
		else{
			// Codes 1003 and 1006 take the URI from the returned intent and hand it to cropImage;
			// 1006 first turns it into a file path and back into a file URI.
			if (requestCode == 1003
					&& resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					ImageUtils.getInstance().cropImage(this, uri, 1, 1);
				}
			} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
				if (photoUri != null) {
					LogUtils.debug(TAG, photoUri.toString());
					ImageUtils.getInstance().cropImage(this, photoUri, 1, 1);
				}
			} else if (requestCode == 1006
					&& resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					String filePath = ImageUtils.getPath(this, uri);
					File file = new File(filePath);
					uri = Uri.fromFile(file);
					ImageUtils.getInstance().cropImage(this, uri, 1, 1);
				}
			} else if (requestCode == 1007
					&& resultCode == RESULT_OK) {
				// For 1007 the image at the returned URI is shown in the avatar view at once, and
				// the upload starts only when a file path can be resolved.
				if (data != null) {
					Uri uri = data.getData();
					String path = ImageUtils.getPath(UserInformActivity.this, uri);
					ImageLoader.display(this, avatarView, path,
							R.drawable.avatar_def);
					if (path != null)
						requestUploadToken(path);
				}
			}
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		// While the location picker is open, any key just closes it and is consumed.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

}
