/*
 * Backs the user profile screen: it fetches the signed-in user, copies the fields into observable
 * values for the views, and opens an editor activity per field, rebinding the user each editor
 * returns. Changing the avatar runs as a chain: storage permission, camera permission, a source
 * dialog, camera capture or gallery pick, a square crop, an upload and a profile update. The
 * listener and subscriber classes of this package call back into its package-private methods, and
 * the chain advances in handleActivityResult and onRequestPermissionsResult, which the hosting
 * activity's results must reach.
 */
package com.gallazo.app.android.ui.user.profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.user.AvatarModifyRequest;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.user.view.UserEducationModifyActivity;
import com.gallazo.app.android.ui.user.view.UserGenderModifyActivity;
import com.gallazo.app.android.ui.user.view.UserLocationModifyActivity;
import com.gallazo.app.android.ui.user.view.UserpPropertyModifyActivity;
import com.gallazo.app.android.ui.user.view.YearModifyActivity;
import com.gallazo.app.android.util.FileUtils;
import com.gallazo.app.android.util.ImagePicker;
import com.gallazo.app.android.util.PermissionUtils;
import com.gallazo.app.android.util.Uploader;

import org.parceler.Parcels;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends ErrorHandlingPresenter {
    /**
     * Request codes for activity results; handleActivityResult tells the steps apart by these, so
     * each must stay distinct from the others.
     */
    private static final int REQUEST_CROP = 273;
    private static final int REQUEST_PICK_IMAGE = 275;
    private static final String JPEG_EXTENSION = ".JPEG";
    private static final String PACKAGE_URI_PREFIX = "package:";

    /**
     * Permission request codes; the rationale dialog listeners pass the same literals 2456 and
     * 2457, so a change here must be made there too.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 2456;
    private static final int REQUEST_CAMERA_PERMISSION = 2457;

    private static final int REQUEST_EDIT_NAME = 276;
    private static final int REQUEST_EDIT_GENDER = 277;
    private static final int REQUEST_EDIT_EMAIL = 278;
    private static final int REQUEST_EDIT_LOCATION = 279;
    private static final int REQUEST_EDIT_GRADUATE_YEAR = 280;
    private static final int REQUEST_EDIT_JOB_YEAR = 281;
    private static final int REQUEST_EDIT_MANAGEMENT_YEAR = 512;
    private static final int REQUEST_EDIT_EDUCATION = 545;
    /**
     * Intent extra keys shared with the editor activities; USER_EXTRA also names the parceled user
     * read back from their results.
     */
    public static final String VALUE_EXTRA = "value";
    public static final String TITLE_ID_EXTRA = "titleId";
    public static final String HINT_ID_EXTRA = "hintId";
    public static final String PROPERTY_NAME_EXTRA = "propertyname";
    public static final String USER_EXTRA = "_user";
    /**
     * Gender codes from the server, compared case-insensitively in bindUserInfo.
     */
    private static final String MALE_CODE = "M";
    private static final String FEMALE_CODE = "F";
    private static final int REQUEST_TAKE_PHOTO = 272;
    /**
     * Width and height passed to the cropper along with a 1:1 aspect, so the avatar comes out
     * square.
     */
    private static final int IMAGE_SIZE = 500;
    /**
     * Property names handed to the generic editor for the name and email fields.
     */
    private static final String NAME_KEY = "name";
    private static final String EMAIL_KEY = "email";

    /**
     * Display values for the profile views, written by bindUserInfo; a field it skips keeps its
     * previous value.
     */
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> genderText = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<UserResponse.Location> location = new ObservableField<>();
    public final ObservableField<String> highestDegree = new ObservableField<>();
    public final ObservableField<String> graduateYear = new ObservableField<>();
    public final ObservableField<String> jobYear = new ObservableField<>();
    public final ObservableField<String> mobile = new ObservableField<>();
    public final ObservableField<String> managementYear = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();

    /**
     * cameraUri is handed to the camera as the photo target and cropUri to the cropper as its
     * output; both are made once in the constructor and reused for each avatar change.
     */
    private Uri cropUri;
    private Uri cameraUri;

    /**
     * Last user bound; null until the first load returns, which the gender, location and education
     * clicks check for.
     */
    private UserResponse userResponse;

    private ImagePicker imagePicker = new ImagePicker();

    /**
     * The profile fetch starts before the image URIs are made; its result goes to bindUserInfo,
     * which does not use them.
     */
    public UserInfoPresenter(AbstractActivity activity) {
        super(activity);
        subscribeUserInfo();
        initImageUris();
    }

    private void initImageUris() {
        cameraUri = FileUtils.createFileUri(activity, JPEG_EXTENSION, Environment.DIRECTORY_DCIM);

        cropUri = FileUtils.createFileUri(activity, JPEG_EXTENSION, Environment.DIRECTORY_DCIM);
    }

    private void subscribeUserInfo() {
        ApiManager.createService(UserApi.class)
                .getUser(UserSession.getInstance().getUserId())
                .subscribe(new UserInfoLoadSubscriber(this));
    }

    @Override
    public void release() {
    }

    /**
     * A null user is ignored, so the values already shown stay.
     */
    void bindUserInfo(UserResponse response) {
        if (response != null) {
            userResponse = response;

            userName.set(response.getName());

            // M or F, in any case, becomes the localized label; an empty code sets an empty text;
            // any other code leaves the previous text.
            if (!TextUtils.isEmpty(response.getGender())) {
                if (MALE_CODE.equalsIgnoreCase(response.getGender())) {
                    genderText.set(activity.getString(R.string.label_gender_male));
                } else if (FEMALE_CODE.equalsIgnoreCase(response.getGender())) {
                    genderText.set(activity.getString(R.string.label_gender_female));
                }
            } else {
                genderText.set("");
            }

            this.email.set(response.getEmail());
            this.location.set(response.getLocation());
            this.highestDegree.set(response.getHighestDegree());

            // -1 means no value and leaves the field as it was; 0 shows a fixed text label instead
            // of a year, and any other value shows as its number, so 2015 becomes "2015".
            if (response.getGraduateYear() != -1) {
                graduateYear.set(response.getGraduateYear() == 0 ? "未毕业" : String.valueOf(response.getGraduateYear()));
            }

            if (response.getJobYear() != -1) {
                this.jobYear.set(String.valueOf(response.getJobYear() == 0 ? "未参加工作" : String.valueOf(response.getJobYear())));
            }

            this.mobile.set(response.getMobile());

            // Management years have no special case for 0, so 0 is shown as "0".
            if (response.getManagementYear() != -1) {
                this.managementYear.set(String.valueOf(response.getManagementYear()));
            }

            this.avatar.set(response.getAvatar());
        }
    }

    /**
     * Opens the generic text editor with the name currently shown; the editor's result arrives
     * under REQUEST_EDIT_NAME.
     */
    public void onNameClick(View view) {
        startPropertyEdit(NAME_KEY, REQUEST_EDIT_NAME, userName.get(), R.string.label_userinfo_realname, R.string.hint_userinfo_realname);
    }


    /**
     * Storage is checked before camera. With storage granted and camera missing, just the camera
     * request runs; onRequestPermissionsResult then carries on and shows the source dialog once
     * both are granted.
     */
    public void onAvatarClick(View view) {
        if (PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                showAvatarSourceDialog();
            } else {
                requestCameraPermission();
            }
        } else {
            requestStoragePermission();
        }
    }

    /**
     * A direct request, or the rationale dialog's positive button, lands in
     * onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            showCameraRationale();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Same pattern as requestCameraPermission, for WRITE_EXTERNAL_STORAGE and
     * REQUEST_STORAGE_PERMISSION.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStorageRationale();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    /**
     * Cancelable rationale dialog; its positive button requests the permission again and its
     * negative button does nothing.
     */
    private void showStorageRationale() {
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setNegativeButton("取消", new StorageRationaleCancelListener(this))
                .setPositiveButton("确定", new StoragePermissionClickListener(this))
                .setMessage(String.format("当前应用缺少%s权限。\n请点击“确定”-打开%s权限", "存储空间", "存储空间"))
                .create()
                .show();
    }

    /**
     * Same dialog as showStorageRationale, filled in for the camera.
     */
    public void showCameraRationale() {
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setNegativeButton("取消", new CameraRationaleCancelListener(this))
                .setPositiveButton("确定", new CameraPermissionClickListener(this))
                .setMessage(String.format("当前应用缺少%s权限。\n请点击“确定”-打开%s权限", "相机", "相机"))
                .create()
                .show();
    }

    /**
     * AvatarSourceClickListener maps position 0 to openCamera and 1 to openGallery, so the order
     * of R.array.items_chooseavatar must match.
     */
    private void showAvatarSourceDialog() {

        new AlertDialog.Builder(activity)
                .setItems(R.array.items_chooseavatar, new AvatarSourceClickListener(this))
                .setCancelable(true).setTitle(R.string.chooseavatar)
                .create()
                .show();

    }

    /**
     * The picked image comes back as REQUEST_PICK_IMAGE in handleActivityResult.
     */
    final void openGallery() {
        imagePicker.pickImage(activity, REQUEST_PICK_IMAGE);
    }

    /**
     * cameraUri is handed over as the photo target, and the capture is reported as
     * REQUEST_TAKE_PHOTO.
     */
    final void openCamera() {
        imagePicker.takePhoto(activity, REQUEST_TAKE_PHOTO, cameraUri);
    }


    /**
     * An empty grantResults is ignored. A grant checks the other permission and either shows the
     * source dialog or requests that one. A denial shows the rationale again while the system
     * still calls for it; once it no longer does, as after the user declined further prompts, the
     * settings dialog is the remaining route.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length >= 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                    showAvatarSourceDialog();
                } else {
                    requestCameraPermission();
                }

            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showStorageRationale();
                } else {
                    showPermissionSettingsDialog();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length >= 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showAvatarSourceDialog();
                } else {
                    requestStoragePermission();
                }

            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    showCameraRationale();
                } else {
                    showPermissionSettingsDialog();
                }
            }
        }
    }


    /**
     * Points the user to the system settings page through OpenSettingsClickListener; its cancel
     * button does nothing.
     */
    private void showPermissionSettingsDialog() {
        new android.support.v7.app.AlertDialog.Builder(activity)
                .setCancelable(true)
                .setNegativeButton("取消", new PermissionSettingsCancelListener(this))
                .setPositiveButton("设置", new OpenSettingsClickListener(this))
                .setTitle("帮助")
                .setMessage(String.format("当前应用缺少%s权限。\n请点击“设置”-“权限”-打开%s权限。\n最后点击两次回退按钮，再进行此操作。", "存储空间,相机", "存储空间，相机"))
                .create()
                .show();
    }

    /**
     * Above API 9 (Gingerbread) it opens APPLICATION_DETAILS_SETTINGS with data "package:" plus
     * this app's package name; older releases get the explicit InstalledAppDetails component, with
     * the package name under both extra keys.
     */
    final void openAppSettings2() {
        Intent intent = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            intent = new Intent();
            intent.setData(Uri.parse(PACKAGE_URI_PREFIX + activity.getPackageName()));
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
            intent.putExtra("pkg", activity.getPackageName());
        }
        activity.startActivity(intent);
    }

    /**
     * Shared launcher for the plain text fields: the editor gets the current value, the title and
     * hint resources and the property name to change, and its result comes back under requestCode.
     */
    private void startPropertyEdit(String key, int requestCode, String value, int titleId, int hintId) {
        Intent intent = new Intent(activity, UserpPropertyModifyActivity.class);
        intent.putExtra(VALUE_EXTRA, value);
        intent.putExtra(HINT_ID_EXTRA, hintId);
        intent.putExtra(TITLE_ID_EXTRA, titleId);
        intent.putExtra(PROPERTY_NAME_EXTRA, key);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Needs the loaded user because the whole user is parceled to the editor; before the first
     * load the tap does nothing.
     */
    public void onGenderClick(View view) {
        if (userResponse == null) return;
        Intent intent = new Intent(activity, UserGenderModifyActivity.class);
        intent.putExtra(USER_EXTRA, Parcels.wrap(userResponse));
        activity.startActivityForResult(intent, REQUEST_EDIT_GENDER);
    }

    public void onEmailClick(View view) {
        startPropertyEdit(EMAIL_KEY, REQUEST_EDIT_EMAIL, email.get(), R.string.label_userinfo_email, R.string.hint_userinfo_email);
    }

    /**
     * Same guard and hand-off as onGenderClick.
     */
    public void onLocationClick(View view) {
        if (userResponse == null) return;
        Intent intent = new Intent(activity, UserLocationModifyActivity.class);
        intent.putExtra(USER_EXTRA, Parcels.wrap(userResponse));
        activity.startActivityForResult(intent, REQUEST_EDIT_LOCATION);
    }

    /**
     * Same guard and hand-off as onGenderClick.
     */
    public void onEducationClick(View view) {
        if (userResponse == null) return;
        Intent intent = new Intent(activity, UserEducationModifyActivity.class);
        intent.putExtra(USER_EXTRA, Parcels.wrap(userResponse));
        activity.startActivityForResult(intent, REQUEST_EDIT_EDUCATION);
    }

    /**
     * The year editors accept a missing user and then start from 0; yearType names the field to
     * edit, and the stored year goes in _year.
     */
    public void onGraduateYearClick(View view) {
        Intent intent = new Intent(activity, YearModifyActivity.class);
        intent.putExtra("yearType", "graduateYear");
        intent.putExtra("_year", userResponse == null ? 0 : userResponse.getGraduateYear());
        activity.startActivityForResult(intent, REQUEST_EDIT_GRADUATE_YEAR);
    }

    public void onJobYearClick(View view) {
        Intent intent = new Intent(activity, YearModifyActivity.class);
        intent.putExtra("yearType", "jobYear");
        intent.putExtra("_year", userResponse == null ? 0 : userResponse.getJobYear());
        activity.startActivityForResult(intent, REQUEST_EDIT_JOB_YEAR);
    }


    public void onManagementYearClick(View view) {
        Intent intent = new Intent(activity, YearModifyActivity.class);
        intent.putExtra("yearType", "managementYears");
        intent.putExtra("_year", userResponse == null ? 0 : userResponse.getManagementYear());
        activity.startActivityForResult(intent, REQUEST_EDIT_MANAGEMENT_YEAR);
    }


    /**
     * The base handling runs first. Each branch acts on RESULT_OK alone, so a cancelled capture,
     * pick or crop just ends the avatar flow.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // The captured photo at cameraUri is cropped square into cropUri, and the crop result
        // comes back as REQUEST_CROP.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (cameraUri != null) {
                imagePicker.cropImage(activity, cameraUri, cropUri, 1, 1, IMAGE_SIZE, IMAGE_SIZE, REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                uploadCroppedAvatar();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picked content URI is resolved to a file path and then turned into a file
                // URI before it reaches the cropper. Without a local path, the content URI is used.
                String path = FileUtils.getPath(activity, data.getData());
                Uri fileUri = path != null ? Uri.fromFile(new File(path)) : data.getData();
                imagePicker.cropImage(activity, fileUri, cropUri, 1, 1, IMAGE_SIZE, IMAGE_SIZE, REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_EDIT_NAME && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable par = data.getParcelableExtra(USER_EXTRA);
                bindUserInfo(Parcels.unwrap(par));
            }
        } else if (requestCode == REQUEST_EDIT_GENDER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable par = data.getParcelableExtra(USER_EXTRA);
                bindUserInfo(Parcels.unwrap(par));
            }
        } else if (requestCode == REQUEST_EDIT_EMAIL && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable par = data.getParcelableExtra(USER_EXTRA);
                bindUserInfo(Parcels.unwrap(par));
            }
        } else if (requestCode == REQUEST_EDIT_LOCATION && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable par = data.getParcelableExtra(USER_EXTRA);
                bindUserInfo(Parcels.unwrap(par));
            }
        } else if (requestCode == REQUEST_EDIT_GRADUATE_YEAR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable par = data.getParcelableExtra(USER_EXTRA);
                bindUserInfo(Parcels.unwrap(par));
            }
        } else if (requestCode == REQUEST_EDIT_JOB_YEAR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable par = data.getParcelableExtra(USER_EXTRA);
                bindUserInfo(Parcels.unwrap(par));
            }
        } else if (requestCode == REQUEST_EDIT_MANAGEMENT_YEAR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable par = data.getParcelableExtra(USER_EXTRA);
                bindUserInfo(Parcels.unwrap(par));
            }
        } else if (requestCode == REQUEST_EDIT_EDUCATION && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Parcelable par = data.getParcelableExtra(USER_EXTRA);
                bindUserInfo(Parcels.unwrap(par));
            }
        }
    }

    /**
     * Resolves cropUri to a file path and uploads that file; the result is observed on the main
     * thread because AvatarUploadSubscriber shows toasts and starts updateAvatar.
     */
    private void uploadCroppedAvatar() {
        if (cropUri != null) {
            String path = FileUtils.getPath(activity, cropUri);
            File imageFile = new File(path);
            Uploader.uploadImage(imageFile, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AvatarUploadSubscriber(this));
        }
    }

    /**
     * Saves the uploaded image URL as the avatar: the request runs on an io thread, and the
     * returned user reaches UserInfoUpdateSubscriber on the main thread, which rebinds it.
     */
    void updateAvatar(String url) {
        AvatarModifyRequest request = new AvatarModifyRequest(url);
        ApiManager.createService(UserApi.class)
                .updateProperty(UserSession.getInstance().getUserId(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoUpdateSubscriber(this));
    }
}
