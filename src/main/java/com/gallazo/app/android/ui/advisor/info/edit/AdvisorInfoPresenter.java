/*
 * Backs a data-bound screen for editing an advisor's profile and the linked user's education and
 * year values. The constructor fetches the advisor and the user; their subscribers call
 * bindAdvisor and bindUser, which copy values into the observable fields the layout shows. Tap
 * handlers start editor activities or the image flow, each with its own request code, and
 * handleActivityResult routes every result by that code, either rebinding a returned model or
 * moving the image flow on. An avatar goes through capture or pick, then crop, then upload, then
 * updatePropertyField, whose returned advisor is bound again. The token is read once and sent with
 * the fetches and property updates.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.util.FileUtils;
import com.gallazo.app.android.util.ImagePicker;
import com.gallazo.app.android.util.PermissionUtils;
import com.gallazo.app.android.util.Uploader;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.advisor.info.view.AdvisorIntroduceActivity;
import com.gallazo.app.android.ui.advisor.info.view.AdvisorLocationModifyActivity;
import com.gallazo.app.android.ui.advisor.info.view.AdvisorPropertyModifyActivity;
import com.gallazo.app.android.ui.advisorapply.view.SingleImageDisplayActivity;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.user.view.UserEducationModifyActivity;
import com.gallazo.app.android.ui.user.view.YearModifyActivity;

import java.io.File;

import org.parceler.Parcels;

public class AdvisorInfoPresenter extends ErrorHandlingPresenter{
    /**
     * Passed to the location editor as the name of the property being changed.
     */
    private static final String LOCATION_KEY = "location";
    /**
     * Field names sent by updatePropertyField once an upload of that image succeeds.
     */
    private static final String IMPRESSION_IMAGE_KEY = "impressionImage";
    private static final String AVATAR_KEY = "avatar";
    /**
     * Request codes tell handleActivityResult which launched activity returned.
     * AvatarSourceListener, CameraPermissionListener and StoragePermissionListener repeat some of
     * these values as literals, so both places must change together.
     */
    private static final int REQUEST_LOCATION_MODIFY = 275;
    private static final int REQUEST_PICK_AVATAR = 276;
    private static final int REQUEST_CAPTURE_AVATAR = 277;
    private static final int REQUEST_CROP_AVATAR = 278;
    private static final int REQUEST_PICK_IMPRESSION = 279;
    private static final int REQUEST_CAPTURE_IMPRESSION = 280;
    private static final int REQUEST_ADVISOR_INTRO = 816;
    private static final int REQUEST_EDUCATION_MODIFY = 281;
    private static final int REQUEST_YEAR_MODIFY = 544;
    private static final int REQUEST_PREVIEW_IMAGE = 2455;
    private static final String IMAGE_SUFFIX = ".jpeg";
    /**
     * Width and height in pixels of the cropped avatar, used with a 1:1 aspect in both crop calls.
     */
    private static final int CROP_SIZE = 500;
    private static final int REQUEST_STORAGE_PERMISSION = 2456;
    private static final int REQUEST_CAMERA_PERMISSION = 2457;
    /**
     * Property names given to the single-field editor, one for each editable text field.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_TITLE = "title";
    private static final String KEY_COMPANY = "company";

    /**
     * Public intent extra keys; this class writes them into editor intents and reads EXTRA_ADVISOR
     * back from results.
     */
    public static final String EXTRA_PROPERTY_NAME = "propertyName";
    public static final String EXTRA_HINT_ID = "hintId";
    public static final String EXTRA_TITLE_ID = "titleId";
    public static final String EXTRA_LOCATION1 = "location1";
    public static final String EXTRA_LOCATION2 = "location2";
    public static final String EXTRA_LOCATION = "location";
    public static final String EXTRA_ADVISOR = "advisor";
    public static final String EXTRA_VALUE = "value";
    /**
     * Request codes for the three text edits; a RESULT_OK with data from any of them rebinds the
     * advisor returned under EXTRA_ADVISOR.
     */
    public static final int REQUEST_EDIT_NAME = 272;
    public static final int REQUEST_EDIT_TITLE = 273;
    public static final int REQUEST_EDIT_COMPANY = 274;


    /**
     * Values bound to the layout; bindAdvisor fills these six from the advisor response.
     */
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> company = new ObservableField<>();
    public ObservableField<String> location = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> impressionImage = new ObservableField<>();

    /**
     * Filled by bindUser; a year field keeps its previous value when the server sends -1.
     */
    public ObservableField<String> highestDegree = new ObservableField<>();
    public ObservableField<String> graduateYear = new ObservableField<>();
    public ObservableField<String> jobYear = new ObservableField<>();
    public ObservableField<String> managementYear = new ObservableField<>();

    /**
     * Last advisor received; null until the first fetch succeeds, and editLocation does nothing
     * while it is null.
     */
    AdvisorResponse advisor;

    /**
     * Last user received; the education and year editors do nothing while it is null.
     */
    UserResponse user;

    private ImagePicker imagePicker = new ImagePicker();
    private AlertDialog dialog;
    private String token;
    /**
     * Capture and crop targets, created once in the constructor and reused for every capture and
     * crop while this presenter lives.
     */
    Uri avatarCaptureUri;
    Uri impressionCaptureUri;
    private Uri cropOutputUri;


    public AdvisorInfoPresenter(AbstractActivity activity) {
        super(activity);
        // The token must be read before loadAdvisorAndUser, because both loads and updatePropertyField send
        // it.
        token = UserSession.getInstance().getUserId();
        loadAdvisorAndUser();
        // The dialog is built once here so showAvatarDialog can show the same instance each time.
        initDialog();
        // The avatar capture lands in avatarCaptureUri and its crop in cropOutputUri, which the
        // crop result then uploads.
        avatarCaptureUri = FileUtils.createImageUri(this.activity, IMAGE_SUFFIX, Environment.DIRECTORY_DCIM);
        cropOutputUri = FileUtils.createImageUri(this.activity, IMAGE_SUFFIX, Environment.DIRECTORY_DCIM);
        impressionCaptureUri = FileUtils.createImageUri(this.activity, IMAGE_SUFFIX, Environment.DIRECTORY_DCIM);
    }

    private void loadAdvisorAndUser() {
        loadAdvisor();
        loadUser();
    }

    private void initDialog() {
        // Builds the dialog from a fixed layout; its confirm button closes it through
        // DismissDialogListener and dismissDialog.
        View roomView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_detail_manage,
                null, false);
        roomView.findViewById(R.id.btn_makesure).setOnClickListener(DismissDialogListener.create(this));
        dialog = new AlertDialog.Builder(activity).setView(roomView).create();
        dialog.setCancelable(true);
    }

    final void dismissDialog(View view) {
        dialog.dismiss();
    }

    private void loadUser() {
        // Fetches on an IO thread and delivers on the main thread, where UserResponseSubscriber
        // binds the user or hands the error to handleError.
        ApiManager.createService(UserApi.class).getUser(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new UserResponseSubscriber(this));
    }

    /**
     * A year of -1 leaves its field unchanged. A graduate or job year of 0 shows a fixed text
     * label instead of a number, so 2015 shows "2015" and 0 shows the label. Management year has
     * no such case, so 0 shows "0". A null response is ignored.
     */
    void bindUser(UserResponse response) {
        if (response != null) {
            this.user = response;
            highestDegree.set(response.getHighestDegree());
            if (response.getGraduateYear() != -1) {
                graduateYear.set(response.getGraduateYear() == 0 ? "未毕业"
                        : String.valueOf(response.getGraduateYear()));
            }
            if (response.getJobYear() != -1) {
                jobYear.set(response.getJobYear() == 0 ? "未参加工作"
                        : String.valueOf(response.getJobYear()));
            }
            if (response.getManagementYear() != -1) {
                managementYear.set(String.valueOf(response.getManagementYear()));
            }
        }
    }

    private void loadAdvisor() {
        // Same threading as loadUser; AdvisorResponseSubscriber binds the result.
        ApiManager.createService(AdvisorApi.class).getAdvisor(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AdvisorResponseSubscriber(this));
    }

    /**
     * Nothing is released at teardown, so this override does nothing.
     */
    @Override
    public void release() {

    }

    /**
     * Passes the current advisor to the introduction screen; a RESULT_OK from it finishes this
     * activity in handleActivityResult.
     */
    public void openIntroduce(View view) {
        Intent intent = new Intent(activity, AdvisorIntroduceActivity.class);
        intent.putExtra(EXTRA_ADVISOR, Parcels.wrap(advisor));
        activity.startActivityForResult(intent, REQUEST_ADVISOR_INTRO);
    }

    /**
     * Each text edit opens the shared property editor with its own property name, request code,
     * hint and title, plus the value the screen shows now.
     */
    public void editName(View view) {
        startPropertyEdit(KEY_NAME, REQUEST_EDIT_NAME, R.string.hint_advisor_apply_realname
                , R.string.label_advisor_apply_title_name, name.get());
    }

    public void editTitle(View view) {
        startPropertyEdit(KEY_TITLE, REQUEST_EDIT_TITLE, R.string.hint_advisor_apply_occupy
                , R.string.label_advisor_apply_title_occupy, title.get());
    }

    public void editCompany(View view) {
        startPropertyEdit(KEY_COMPANY, REQUEST_EDIT_COMPANY, R.string.hint_advisor_apply_company
                , R.string.label_advisor_apply_title_company, company.get());
    }

    public void editEducation(View view) {
        if (user != null) {
            Intent intent = new Intent(activity, UserEducationModifyActivity.class);
            // Writes the displayed degree back into the user, "" for null, so the editor starts
            // from what the screen shows.
            user.setHighestDegree(highestDegree.get() == null ? "" : highestDegree.get());
            intent.putExtra("_user", Parcels.wrap(user));
            activity.startActivityForResult(intent, REQUEST_EDUCATION_MODIFY);
        }
    }

    /**
     * Only shows the prebuilt dialog; choosing a new avatar goes through pickAvatar.
     */
    public void showAvatarDialog(View view) {
        dialog.show();
    }

    /**
     * The three year editors share REQUEST_YEAR_MODIFY and differ only in the yearType extra and
     * starting year. The result branch rebinds whatever user comes back, so it never needs to tell
     * them apart.
     */
    public void editGraduateYear(View view) {
        if (user != null) {
            Intent intent = new Intent(activity, YearModifyActivity.class);
            intent.putExtra("yearType", "graduateYear");
            intent.putExtra("_year", user.getGraduateYear());
            activity.startActivityForResult(intent, REQUEST_YEAR_MODIFY);
        }
    }

    public void editJobYear(View view) {
        if (user != null) {
            Intent intent = new Intent(activity, YearModifyActivity.class);
            intent.putExtra("yearType", "jobYear");
            intent.putExtra("_year", user.getJobYear());
            activity.startActivityForResult(intent, REQUEST_YEAR_MODIFY);
        }
    }

    public void editManagementYear(View view) {
        if (user != null) {
            Intent intent = new Intent(activity, YearModifyActivity.class);
            intent.putExtra("yearType", "managementYears");
            intent.putExtra("_year", user.getManagementYear());
            activity.startActivityForResult(intent, REQUEST_YEAR_MODIFY);
        }
    }

    public void editLocation(View view) {
        if (advisor != null) {
            Intent intent = new Intent(activity, AdvisorLocationModifyActivity.class);
            // Sends both location parts plus LOCATION_KEY; the result rebinds the advisor the same
            // way the text edits do.
            intent.putExtra(EXTRA_LOCATION1, advisor.getLocation().getLocation1());
            intent.putExtra(EXTRA_LOCATION2, advisor.getLocation().getLocation2());
            intent.putExtra(EXTRA_LOCATION, LOCATION_KEY);
            activity.startActivityForResult(intent, REQUEST_LOCATION_MODIFY);
        }
    }

    public void pickImpression(View view) {
        // With an impression image set, a tap previews it, and a RESULT_OK from the preview clears
        // it. With none set, the tap runs the permission check for the impression flow.
        if (!TextUtils.isEmpty(impressionImage.get())) {
            SingleImageDisplayActivity.newInstance(activity, impressionImage.get(), "个人形象照",REQUEST_PREVIEW_IMAGE);
        } else {
            checkPermissions(false);
        }
    }



    /**
     * Storage is checked before camera, and the source dialog opens only when both are held.
     * Otherwise a single permission is requested, or its rationale is shown, and this call shows
     * no picker.
     */
    private void checkPermissions(boolean isForAvatar) {
        if (PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                showPickerDialog(isForAvatar);
            } else {
                requestCameraPermission();
            }
        } else {
            requestStoragePermission();
        }
    }

    private void showPickerDialog(boolean isForAvatar) {
        // Item 0 of the list is camera capture and item 1 is gallery pick; AvatarSourceListener
        // maps them using the isForAvatar flag.
        new AlertDialog.Builder(activity).setItems(R.array.items_chooseavatar, new AvatarSourceListener(this
                , isForAvatar)).setCancelable(true).setTitle(R.string.chooseavatar)
                .create().show();
    }

    private void requestCameraPermission() {
        // Shows the rationale when the system reports one is due; otherwise requests the camera
        // permission with REQUEST_CAMERA_PERMISSION.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            showCameraRationale();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void requestStoragePermission() {
        // Same pattern for storage, with REQUEST_STORAGE_PERMISSION.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStorageRationale();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        }
    }

    private void showStorageRationale() {
        // Confirming asks for storage again through StoragePermissionListener; cancelling only
        // closes the dialog.
        new AlertDialog.Builder(activity).setCancelable(true).setNegativeButton("取消", new CancelDialogListener(this))
                .setPositiveButton("确定", new StoragePermissionListener(this))
                .setMessage(String.format("当前应用缺少%s权限。\n请点击“确定”-打开%s权限", "存储空间", "存储空间"))
                .create().show();
    }

    public void showCameraRationale() {
        // Camera version of the rationale dialog, confirmed through CameraPermissionListener.
        new AlertDialog.Builder(activity).setCancelable(true).setNegativeButton("取消", new CameraCancelListener(this)).setPositiveButton("确定", new CameraPermissionListener(this)).setMessage(String.format("当前应用缺少%s权限。\n请点击“确定”-打开%s权限", "相机", "相机")).create().show();
    }

    public void pickAvatar(View view) {
        // Avatar entry point: the same permission check, flagged for the avatar flow.
        checkPermissions(true);
    }

    private void startPropertyEdit(String propertyName, int requestCode, int nameHint
            , int nameTitle, String fieldValue) {
        Intent intent = new Intent(activity, AdvisorPropertyModifyActivity.class);
        intent.putExtra(EXTRA_PROPERTY_NAME, propertyName);
        intent.putExtra(EXTRA_HINT_ID, nameHint);
        intent.putExtra(EXTRA_TITLE_ID, nameTitle);
        intent.putExtra(EXTRA_VALUE, fieldValue);
        activity.startActivityForResult(intent, requestCode);
    }

    void startImagePick(int requestCode) {
        // Opens the gallery through ImagePicker; the chosen image comes back under requestCode.
        imagePicker.pickImage(activity, requestCode);
    }

    void startImageCrop(int requestCode, Uri inputUri) {
        // Starts a camera capture through imagePicker.captureImage aimed at inputUri;
        // AvatarSourceListener calls this for the camera choice with a capture request code.
        imagePicker.captureImage(activity, requestCode, inputUri);
    }

    void bindAdvisor(AdvisorResponse response) {
        if (response != null) {
            this.advisor = response;
            // Only the second location part is displayed.
            location.set(response.getLocation().getLocation2());
            name.set(response.getName());
            company.set(response.getCompany());
            title.set(response.getTitle());
            impressionImage.set(response.getImpressionImage());
            avatar.set(response.getAvatar());
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each result by request code; at most one branch runs.
        if ((requestCode == REQUEST_EDIT_NAME || requestCode == REQUEST_EDIT_COMPANY
                || requestCode == REQUEST_EDIT_TITLE || requestCode == REQUEST_LOCATION_MODIFY)
                && resultCode == Activity.RESULT_OK && data != null) {
            // The edit and location screens return the updated advisor, so it is rebound without a
            // new fetch.
            bindAdvisor(Parcels.unwrap(data.getParcelableExtra(EXTRA_ADVISOR)));
        } else if (requestCode == REQUEST_CAPTURE_AVATAR && avatarCaptureUri != null
                && resultCode == Activity.RESULT_OK) {
            // A captured avatar is cropped to a square 500 by 500 image in cropOutputUri before
            // upload.
            imagePicker.cropImage(activity, avatarCaptureUri, cropOutputUri, 1
                    , 1, CROP_SIZE, CROP_SIZE, REQUEST_CROP_AVATAR);
        } else if (requestCode == REQUEST_PICK_AVATAR && resultCode == Activity.RESULT_OK && data != null) {
            // The gallery result is resolved to a file path so the crop receives a file Uri.
            // Without a local path, the content URI is used.
            String path = FileUtils.getFilePath(activity, data.getData());
            // Both avatar sources feed the same crop, so every avatar upload comes from
            // cropOutputUri.
            imagePicker.cropImage(activity, path != null ? Uri.fromFile(new File(path)) : data.getData()
                    , cropOutputUri, 1, 1, CROP_SIZE, CROP_SIZE, REQUEST_CROP_AVATAR);
        } else if (requestCode == REQUEST_CROP_AVATAR && resultCode == Activity.RESULT_OK) {
            // The crop output is resolved to a file and uploaded under the avatar key.
            uploadImage(new File(FileUtils.getFilePath(activity, cropOutputUri)), AVATAR_KEY);
        } else if (requestCode == REQUEST_CAPTURE_IMPRESSION && resultCode == Activity.RESULT_OK) {
            // Impression captures are uploaded without a crop.
            uploadImage(new File(FileUtils.getFilePath(activity, impressionCaptureUri)), IMPRESSION_IMAGE_KEY);
        } else if (requestCode == REQUEST_PICK_IMPRESSION && resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtils.getFilePath(activity, data.getData());
            // If the picked content has no file path, the file is null and uploadImage does
            // nothing.
            uploadImage(path != null ? new File(path) : null, IMPRESSION_IMAGE_KEY);
        } else if (requestCode == REQUEST_ADVISOR_INTRO && resultCode == Activity.RESULT_OK) {
            // Closes this screen once the introduction editor reports success.
            activity.finish();
        } else if (requestCode == REQUEST_EDUCATION_MODIFY && resultCode == Activity.RESULT_OK && data != null) {
            // The education and year editors both return the whole user under "_user", which is
            // bound again.
            UserResponse userResponse = Parcels.unwrap(data.getParcelableExtra("_user"));

            bindUser(userResponse);
        } else if (requestCode == REQUEST_YEAR_MODIFY && resultCode == Activity.RESULT_OK && data != null) {
            UserResponse userResponse = Parcels.unwrap(data.getParcelableExtra("_user"));

            bindUser(userResponse);
        } else if (requestCode == REQUEST_PREVIEW_IMAGE && resultCode == Activity.RESULT_OK) {
            // Clears the value here and on the server, so the next tap opens the picker.
            impressionImage.set(null);
            // An empty string rather than null, because updatePropertyField sends nothing for a
            // null value.
            updatePropertyField(IMPRESSION_IMAGE_KEY, "");

        }
        // The superclass sees every result, whether or not a branch above handled it.
        super.handleActivityResult(requestCode, resultCode, data);
    }

    private void uploadImage(File file, String target) {
        // A null file or target uploads nothing. The upload runs on an IO thread, and
        // UploadSubscriber then saves the returned url under target.
        if (file != null && target != null) {
            Uploader.uploadImage(file, null)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UploadSubscriber(this, target));
        }
    }

    void updatePropertyField(String field, String value) {
        // Sends one field and value with the token; AdvisorModifySubscriber rebinds the returned
        // advisor. A null field or value sends nothing.
        if (field != null && value != null) {
            PropertyModifyRequest request = new PropertyModifyRequest(field, value);
            ApiManager.createService(AdvisorApi.class).updateProperty(token, request)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AdvisorModifySubscriber(this));
        }
    }
}
