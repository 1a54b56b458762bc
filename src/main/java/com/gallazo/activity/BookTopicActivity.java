/*
 * Shows a booking form for a consultation topic whose title, host, duration, price and id arrive
 * as intent extras, lets the user attach images from the camera or an in-app picker into three
 * preview slots, and submits the order. imagePaths holds the attachments in slot order, and
 * hasFirstImage to hasThirdImage say which slots are filled; refreshImageViews rebuilds the slots
 * from that list after a removal. On submit, submitForm validates the fields. With no images it
 * calls submitOrder at once; otherwise it shows the progress dialog pd and runs UploadTokenTask
 * through manager, which posts a token to avatarHandler or dismisses pd. uploadImage appends each
 * token name to uploadedNames, and submitOrder sends that list as the attachments parameter.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.base.BaseActivity;
import com.gallazo.base.BaseJsonParser;
import com.gallazo.model.ApiRequest;
import com.gallazo.model.ImageItem;
import com.gallazo.model.PhotoList;
import com.gallazo.model.UploadToken;
import com.gallazo.parser.AvatarTokenParser;
import com.gallazo.util.AppUtils;
import com.gallazo.util.ImageLoader;
import com.gallazo.util.NetworkUtils;
import com.gallazo.util.PhoneValidator;
import com.gallazo.util.ToastUtils;
import com.gallazo.view.ActionSheetDialog;
import com.gallazo.view.ActionSheetDialog.SheetItemColor;
import com.gallazo.view.RoundImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning for the Handler instances this activity creates as instance fields.
 */
@SuppressLint("HandlerLeak")
public class BookTopicActivity extends BaseActivity implements
		View.OnClickListener {

	protected static final String TAG = "BookTopicActivity";

	/**
	 * Request codes for startActivityForResult; onActivityResult in this class branches only on
	 * REQUEST_CAMERA and REQUEST_ALBUM.
	 */
	private static final int REQUEST_PREVIEW = 0x110;
	protected static final int REQUEST_UPLOAD = 0x111;
	private static final int REQUEST_ALBUM = 0x112;
	private static final int REQUEST_CAMERA = 0x113;
	private static final int REQUEST_CROP = 0x114;

	@ViewInject(R.id.ibt_back)
	private ImageButton backButton;

	@ViewInject(R.id.btn_submit)
	private Button submitButton;

	@ViewInject(R.id.iv_avatar)
	private RoundImageView avatarImage;
	@ViewInject(R.id.tv_title)
	private TextView titleText;
	@ViewInject(R.id.tv_name)
	private TextView nameText;
	@ViewInject(R.id.tv_duration)
	private TextView durationText;
	@ViewInject(R.id.tv_price)
	private TextView priceText;

	@ViewInject(R.id.et_name)
	private EditText nameEdit;
	@ViewInject(R.id.et_mobile)
	private EditText mobileEdit;

	@ViewInject(R.id.et_bettertime)
	private EditText suggestTimeEdit;
	@ViewInject(R.id.et_introduce)
	private EditText backgroundEdit;
	@ViewInject(R.id.et_matter)
	private EditText question1Edit;
	@ViewInject(R.id.et_add1)
	private EditText question2Edit;
	@ViewInject(R.id.et_add2)
	private EditText question3Edit;
	@ViewInject(R.id.ibt_camera)
	private ImageButton cameraButton;

	@ViewInject(R.id.img1)
	ImageView firstImage;
	@ViewInject(R.id.img2)
	ImageView secondImage;
	@ViewInject(R.id.img3)
	ImageView thirdImage;
	/**
	 * These flags record whether preview slot 1, 2 or 3 shows an attachment. onClick uses them to
	 * choose between the delete prompt and the source sheet, and setPreviewImage and
	 * refreshImageViews keep them in step with imagePaths.
	 */
	boolean hasFirstImage = false;
	boolean hasSecondImage = false;
	boolean hasThirdImage = false;
	/**
	 * Absolute path of the file the camera was asked to write, built in openCamera as the storage
	 * directory plus a timestamp name.
	 */
	String photoPath;

	private String title;
	private String userName;
	private String avatarUrl;
	private String duration;
	private String price;
	private String topicId;

	/**
	 * Local paths of the chosen attachments in slot order, so index 0 is shown in slot 1. The list
	 * is also passed to the picker as imgPaths, and its size decides whether submitForm uploads
	 * first.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Filled with the name from each upload token in uploadImage, then joined by
	 * AppUtils.listToString into the attachments parameter of the order.
	 */
	private ArrayList<String> uploadedNames = new ArrayList<String>();
	/**
	 * Released at the start of submitForm if it is set and not yet recycled.
	 */
	Bitmap bitmap;
	/**
	 * Number of images at the moment submitForm starts an upload, copied from imagePaths.size().
	 */
	int imageCount;
	Handler handler = new AvatarUploadHandler(this);
	/**
	 * Receives the upload token from UploadTokenTask as a message with what 2 and the UploadToken
	 * in obj.
	 */
	Handler avatarHandler = new AvatarTokenHandler(this);
	/**
	 * Progress dialog built once in onCreate, shown by submitForm while images upload, and
	 * dismissed by UploadTokenTask when no token comes back.
	 */
	Dialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_booktopic);
		ViewUtils.inject(this);
		// The dialog cannot be cancelled and has a fixed 230 by 110 dp content area, converted to
		// pixels for this screen. tv_message is kept so that submitForm can set its text.
		if (pd == null) {
			pd = new Dialog(this, R.style.Dialog_Notitle);
			View view = View.inflate(this, R.layout.view_prograss, null);
			tv_message = (TextView) view.findViewById(R.id.tv_message);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					AppUtils.dipToPx(230, this),
					AppUtils.dipToPx(110, this));
			pd.setCancelable(false);
			pd.setContentView(view, params);
		}
		// Runs after ViewUtils.inject because bindTopicInfo sets text and listeners on the
		// injected views.
		bindTopicInfo();
	}
	
	/**
	 * Hands an UploadTokenTask to manager; submitForm calls this only when at least one image is
	 * attached.
	 */
	final void requestUploadToken(){
		manager.execute(new UploadTokenTask());
	}
	
	/**
	 * Requests an upload token for the current user id from the avatar token endpoint, with the
	 * reply parsed by AvatarTokenParser. Only an UploadToken result goes on to avatarHandler, and
	 * the early return keeps pd open for the upload that follows.
	 */
	class UploadTokenTask implements Runnable{

		@Override
		public void run() {
			boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(BookTopicActivity.this);
			if (isNetworkAvailable) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("userId",
						AppUtils.getUserId(BookTopicActivity.this));
				ApiRequest request = new ApiRequest(
						"http://h.consult.example/api/web/qiniu/avatar/token",
						BookTopicActivity.this, params, new AvatarTokenParser());
				Object result = NetworkUtils
						.loadData(request, BookTopicActivity.this);
				if (result instanceof UploadToken) {
					UploadToken token = (UploadToken) result;
					Message msg = new Message();
					msg.obj = token;
					msg.what = 2;
					avatarHandler.sendMessage(msg);
					return;
				}
			}
			// Offline or no token: nothing uploads, so the progress shown by submitForm goes.
			pd.dismiss();
		}
		
	}

	/**
	 * Decodes the file at full resolution and compresses it to JPEG at quality 60 in memory. It
	 * then passes the bytes, token key and token to uploadManager, together with an
	 * ImageUploadHandler for this activity. The token name is added to uploadedNames before that
	 * call.
	 */
	protected void uploadImage(UploadToken token, String path) {
		Bitmap bitmap = this.decodeFullImage(path);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		com.c.a.c.n uploadManager = new com.c.a.c.n();
		uploadedNames.add(token.name);
		uploadManager.a(baos.toByteArray(), token.key, token.token,
				new ImageUploadHandler(this), null);
	}

	/**
	 * Fills the header from the intent extras avatar, name, duration, price and title, and keeps
	 * topicId for submitOrder. It pre-fills name and mobile from AppUtils and registers this
	 * activity as the click listener for the three slots and the back, submit and camera buttons.
	 */
	private void bindTopicInfo() {
		avatarUrl = getIntent().getStringExtra("avatar");
		userName = getIntent().getStringExtra("name");
		duration = getIntent().getStringExtra("duration");
		price = getIntent().getStringExtra("price");
		title = getIntent().getStringExtra("title");
		topicId = getIntent().getStringExtra("topicId");

		ImageLoader.display(this, avatarImage, avatarUrl,
				R.drawable.avatar_def);

		firstImage.setOnClickListener(this);
		secondImage.setOnClickListener(this);
		thirdImage.setOnClickListener(this);

		titleText.setText(title);
		nameText.setText(userName);
		// Price and duration are shown with unit suffixes, so a price of 99 shows as 99元 and a
		// duration of 60 as 60分钟/. An absent extra is null, and string concatenation renders it as
		// null before the unit.
		priceText.setText(price + "元");
		durationText.setText(duration + "分钟/");
		nameEdit.setText(AppUtils.getUserName(this));
		// Select-all on focus lets the user replace the pre-filled name and mobile by typing,
		// without clearing them first.
		nameEdit.setSelectAllOnFocus(true);
		mobileEdit.setSelectAllOnFocus(true);
		mobileEdit.setText(AppUtils.getMobile(this));

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);

	}

	/**
	 * A filled slot opens the delete prompt for its zero-based index, and an empty slot opens the
	 * photo source sheet. The camera button opens that sheet only while fewer than three paths are
	 * held.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ibt_back:
			finish();
			break;
		case R.id.btn_submit:
			submitForm();
			break;
		case R.id.img1:
			if (hasFirstImage) {
				confirmDeleteImage(0);
			} else {
				this.showPhotoSourceDialog();
			}
			break;
		case R.id.img2:
			if (hasSecondImage) {
				confirmDeleteImage(1);
			} else {
				this.showPhotoSourceDialog();
			}
			break;
		case R.id.img3:
			if (hasThirdImage) {
				confirmDeleteImage(2);
			} else {
				this.showPhotoSourceDialog();
			}
			break;
		case R.id.ibt_camera:
			if (imagePaths.size() < 3) {
				this.showPhotoSourceDialog();
			}
			break;
		// These two launch the camera or the picker and then dismiss pd.
		case R.id.bt_camera:
			this.openCamera();
			pd.dismiss();
			break;
		case R.id.bt_photo:
			this.openPhotoPicker();
			pd.dismiss();
			break;
		default:
			break;
		}

	}

	/**
	 * Opens SelectPhotoActivity with the current paths as imgPaths. The selection comes back in
	 * onActivityResult under REQUEST_ALBUM, as a PhotoList extra named hasList.
	 */
	final void openPhotoPicker() {
		Intent intent = new Intent(this, SelectPhotoActivity.class);
		intent.putExtra("imgPaths", imagePaths);
		startActivityForResult(intent, REQUEST_ALBUM);
	}

	/**
	 * Asks a camera app to write its picture to a new file in the external storage root, named by
	 * the current time and given as a file Uri through EXTRA_OUTPUT. photoPath is set to the same
	 * path as a string, because the File object is local and the result arrives later in
	 * onActivityResult.
	 */
	final void openCamera() {
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		String fileName = this.formatTimestamp() + ".jpg";
		File file = new File(this.getStorageDir(), fileName);
		photoPath = this.getStorageDir() + fileName;
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * The trailing separator lets callers append a file name directly, as openCamera does for
	 * photoPath.
	 */
	private String getStorageDir() {
		return Environment.getExternalStorageDirectory() + File.separator;
	}

	@SuppressLint("SimpleDateFormat")
	private String formatTimestamp() {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd_HH-mm-ss_SS");
		Timestamp time = new Timestamp(System.currentTimeMillis());
		return format.format(time);
	}

	/**
	 * Offers two options, camera or album; each listener is given this activity.
	 */
	private void showPhotoSourceDialog() {
		new ActionSheetDialog(this)
				.create()
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.addSheetItem("用相机选择图片文件", SheetItemColor.Blue,
						new CameraOptionListener(this))
				.addSheetItem("去相册选择图片文件", SheetItemColor.Blue,
						new AlbumOptionListener(this)).show();
	}

	/**
	 * Reads all seven fields, including questions 2 and 3, which may be empty. It posts them with
	 * the user id, topicId and the joined uploadedNames to the order create endpoint.
	 * OrderCreateParser extracts the order number, and OrderSubmitCallback receives the result.
	 * With no uploads, the attachments value is built from the empty list.
	 */
	final void submitOrder() {
		String name = nameEdit.getText().toString().trim();
		String mobile = mobileEdit.getText().toString().trim();
		String suggestTime = suggestTimeEdit.getText().toString().trim();
		String background = backgroundEdit.getText().toString().trim();
		String question1 = question1Edit.getText().toString().trim();
		String question2 = question2Edit.getText().toString().trim();
		String question3 = question3Edit.getText().toString().trim();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("customerId", AppUtils.getUserId(this));
		params.put("topicId", topicId);
		params.put("customerSuggestTimeStr", suggestTime);
		params.put("customerBackground", background);
		params.put("customerMobile", mobile);
		params.put("customerName", name);
		params.put("question1", question1);
		params.put("question2", question2);
		params.put("question3", question3);
		params.put("attachments", AppUtils.listToString(uploadedNames));

		ApiRequest request = new ApiRequest(
				"http://h.consult.example/api/web/order/create", this, params,
				new OrderCreateParser());
		getDataFromServer(request, new OrderSubmitCallback(this));
	}

	/**
	 * form validate and submit
	 */
	private void submitForm() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		String name = nameEdit.getText().toString().trim();
		String mobile = mobileEdit.getText().toString().trim();
		String suggestTime = suggestTimeEdit.getText().toString().trim();
		String background = backgroundEdit.getText().toString().trim();
		String question1 = question1Edit.getText().toString().trim();

		// Name, mobile, suggested time, background and the first question are required; questions
		// 2 and 3 are not checked. The empty check runs before the phone check, so a blank mobile
		// shows the fill-in message rather than the number message.
		boolean hasEmptyField = this.hasEmptyField(name, mobile, suggestTime,
				background, question1);
		if (hasEmptyField) {
			ToastUtils.show(this, "请将内容填写完整");
		} else if (!PhoneValidator.isValid(mobile)) {
			ToastUtils.show(this, "请输入正确的手机号码");
		} else {
			// With attachments, the order goes out only after the upload path that starts with the
			// token request; without them, it goes straight to submitOrder.
			imageCount = imagePaths.size();
			if (imageCount > 0) {
				if (pd != null) {
					pd.show();
					tv_message.setText("正在上传图片");
				}
				requestUploadToken();			
			} else {
				submitOrder();
			}
		}

	}

	/**
	 * Returns true if at least one of the given fields is empty.
	 */
	private boolean hasEmptyField(String... fields) {
		// Fields arrive trimmed, so a field of only spaces counts as empty. The loop stops at the
		// first empty field, so ("a", "", "b") returns true at index 1; called with no arguments,
		// it returns false.
		boolean val = false;
		for (int i = 0; i < fields.length; i++) {
			String field = fields[i];
			if (TextUtils.isEmpty(field)) {
				val = true;
				break;
			}

		}
		return val;
	}

	/**
	 * REQUEST_CAMERA starts CameraPhotoThread only on success. REQUEST_ALBUM appends one to three
	 * picked items to imagePaths in order and previews each one; a list of any other size adds
	 * nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == REQUEST_CAMERA) {
			// -1 is RESULT_OK
			if (resultCode == -1) {
				new CameraPhotoThread(this).start();
			}
		} else if (requestCode == REQUEST_ALBUM) {
			if (data != null) {
				PhotoList photos = (PhotoList) data
						.getSerializableExtra("hasList");
				List<ImageItem> list = photos.getList();
				if (list != null) {
					switch (list.size()) {
					case 0:
						break;
					// Each item's slot is its path's index plus one. With one path already held,
					// picking two items gives indexes 1 and 2, so they fill slots 2 and 3. indexOf
					// returns the first equal path, so a path already in the list maps to its
					// earlier slot.
					case 1:
						ImageItem one = list.get(0);
						if (one != null) {
							imagePaths.add(one.getImagePath());
							this.setPreviewImage(
									imagePaths.indexOf(one.getImagePath()) + 1,
									one.getImagePath(), one.getSize());
						}
						break;
					case 2:
						ImageItem two = list.get(0);
						if (two != null) {
							imagePaths.add(two.getImagePath());
							this.setPreviewImage(
									imagePaths.indexOf(two.getImagePath()) + 1,
									two.getImagePath(), two.getSize());
						}
						ImageItem two2 = list.get(1);
						if (two2 != null) {
							imagePaths.add(two2.getImagePath());
							this.setPreviewImage(
									imagePaths.indexOf(two2.getImagePath()) + 1,
									two2.getImagePath(), two2.getSize());
						}
						break;
					case 3:
						ImageItem three = list.get(0);
						if (three != null) {
							imagePaths.add(three.getImagePath());
							this.setPreviewImage(
									imagePaths.indexOf(three.getImagePath()) + 1,
									three.getImagePath(), three.getSize());
						}
						ImageItem three2 = list.get(1);
						if (three2 != null) {
							imagePaths.add(three2.getImagePath());
							this.setPreviewImage(
									imagePaths.indexOf(three2.getImagePath()) + 1,
									three2.getImagePath(), three2.getSize());
						}
						ImageItem three3 = list.get(2);
						if (three3 != null) {
							imagePaths.add(three3.getImagePath());
							this.setPreviewImage(
									imagePaths.indexOf(three3.getImagePath()) + 1,
									three3.getImagePath(), three3.getSize());
						}
						break;
					default:
						break;
					}
				}
			}
		}

	}

	/**
	 * Decodes a reduced thumbnail into slot 1, 2 or 3 and marks that slot filled; any other
	 * position matches no branch and changes nothing.
	 */
	private void setPreviewImage(int position, String path, int size) {
		if (position == 1) {
			firstImage.setImageBitmap(decodeThumbnail(path));
			hasFirstImage = true;
		} else if (position == 2) {
			secondImage.setImageBitmap(decodeThumbnail(path));
			hasSecondImage = true;
		} else if (position == 3) {
			thirdImage.setImageBitmap(decodeThumbnail(path));
			hasThirdImage = true;
		}

	}

	/**
	 * inSampleSize 4 keeps every fourth pixel in each direction, so a 4000 by 3000 file becomes a
	 * 1000 by 750 bitmap, a sixteenth of the memory. decodeFile returns null when the file cannot
	 * be decoded.
	 */
	private Bitmap decodeThumbnail(String path) {
		Bitmap bm = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 4;
		bm = BitmapFactory.decodeFile(path, opts);
		return bm;
	}

	/**
	 * inSampleSize 1 keeps full resolution; uploadImage uses this copy.
	 */
	private Bitmap decodeFullImage(String path) {
		Bitmap bm = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 1;
		bm = BitmapFactory.decodeFile(path, opts);
		return bm;
	}

	/**
	 * Offers delete or cancel for the image at the given zero-based index, which is passed to
	 * DeleteImageListener.
	 */
	private void confirmDeleteImage(int position) {
		new ActionSheetDialog(this).create().setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("删除", SheetItemColor.Blue, new DeleteImageListener(this, position))
				.addSheetItem("取消", SheetItemColor.Blue, new CancelDeleteListener(this)).show();
	}

	/**
	 * Removing by index shifts later paths down one place, so refreshImageViews redraws every slot
	 * to keep the images packed from slot 1.
	 */
	protected void removeImage(int position) {
		imagePaths.remove(position);
		refreshImageViews();
	}

	/**
	 * Redraws the slots from imagePaths through ImageLoader with img_loading as the placeholder,
	 * resets unused slots to file_bg, and sets each flag by whether its slot has a path. For
	 * example, after index 0 of three paths is removed, the remaining two show in slots 1 and 2
	 * and slot 3 is cleared. A size above three matches no case and leaves everything unchanged.
	 */
	private void refreshImageViews() {
		switch (imagePaths.size()) {
		case 0:
			firstImage.setImageResource(R.drawable.file_bg);
			secondImage.setImageResource(R.drawable.file_bg);
			thirdImage.setImageResource(R.drawable.file_bg);
			hasFirstImage = false;
			hasSecondImage = false;
			hasThirdImage = false;
			break;
		case 1:
			ImageLoader.display(this, firstImage,imagePaths.get(0),R.drawable.img_loading);
			secondImage.setImageResource(R.drawable.file_bg);
			thirdImage.setImageResource(R.drawable.file_bg);
			hasSecondImage = false;
			hasThirdImage = false;
			hasFirstImage = true;
			break;
		case 2:
			ImageLoader.display(this, firstImage,imagePaths.get(0),R.drawable.img_loading);
			ImageLoader.display(this, secondImage,imagePaths.get(1),R.drawable.img_loading);
			thirdImage.setImageResource(R.drawable.file_bg);
			hasFirstImage = true;
			hasSecondImage = true;
			hasThirdImage = false;
			break;
		case 3:
			ImageLoader.display(this, firstImage,imagePaths.get(0),R.drawable.img_loading);
			ImageLoader.display(this, secondImage,imagePaths.get(1),R.drawable.img_loading);
			ImageLoader.display(this, thirdImage,imagePaths.get(2),R.drawable.img_loading);
			hasFirstImage = true;
			hasSecondImage = true;
			hasThirdImage = true;
			break;
		default:
			break;
		}
	}

	/**
	 * When checkResponse returns non-null, the parser reads the order number from data.orderNo;
	 * otherwise it returns null. A missing data object or orderNo field throws JSONException.
	 */
	class OrderCreateParser extends BaseJsonParser {

		@Override
		public Object parse(String json) throws JSONException {
			return this.parseOrderNo(json);
		}

		public String parseOrderNo(String json) throws JSONException {
			String orderNo = null;
			if (checkResponse(json) != null) {
				JSONObject d = new JSONObject(json).getJSONObject("data");
				orderNo = d.getString("orderNo");
				return orderNo;
			} else {
				return null;
			}
		}

	}

}
