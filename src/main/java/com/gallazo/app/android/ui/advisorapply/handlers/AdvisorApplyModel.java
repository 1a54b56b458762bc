/*
 * Drives the advisor application screen: bound observable fields hold the form, and each edit
 * opens a separate screen whose result handleActivityResult writes back through the setters. At
 * construction a locally cached form is loaded. loadApplication fetches the server copy, and
 * showRequest turns an application into a status layout and field values, keeping it in request.
 * The avatar path chains storage and camera permissions, a pick dialog, capture or gallery, a 1:1
 * crop into cropUri and an upload. Submitting validates the form, uploads the selected images
 * together, fills request and starts the introduce screen; its RESULT_OK deletes the cache and
 * finishes the activity.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.calladapter.HttpException;
import com.gallazo.app.android.network.request.AdvisorApplyRequest;
import com.gallazo.app.android.ui.advisorapply.AdvisorImageAdapter;
import com.gallazo.app.android.ui.advisorapply.view.AdvisorApplyActivity;
import com.gallazo.app.android.ui.advisorapply.view.AdvisorApplyPropertyModifyActivity;
import com.gallazo.app.android.ui.advisorapply.view.AdvisorModifyEducationActivity;
import com.gallazo.app.android.ui.advisorapply.view.AdvisorModifyYearActivity;
import com.gallazo.app.android.ui.advisorapply.view.AdvisorTopicIntroduceActivity;
import com.gallazo.app.android.ui.advisorapply.view.SingleImageDisplayActivity;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.util.FileUtils;
import com.gallazo.app.android.util.ImageHelper;
import com.gallazo.app.android.util.PermissionUtils;
import com.gallazo.app.android.util.Uploader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import com.google.gson.Gson;


import rx.Observable;

public class AdvisorApplyModel extends ErrorHandlingPresenter implements BaseListAdapter.OnItemClickListener {

    public static final String WORK      = "work";
    public static final String MANAGE    = "manage";
    /**
     * File name of the form cache, kept in the app-private directory returned by
     * getDir("gallazo"). saveCache writes it and the introduce result deletes it.
     */
    private static final String CACHE_NAME    = "advisorapply.cache";
    private static final String IMAGE_SUFFIX    = ".JPEG";
    public static final String GRADUATE  = "graduate";
    /**
     * Permission and crop request codes. The AdvisorApplyActivity request codes used below
     * (272–281, 544, 816) and 1003 must stay distinct from these.
     */
    private static final int    WRITE_STORAGE_REQUEST   = 2456;
    private static final int    CAMERA_REQUEST          = 2457;
    private static final int    CROP_REQUEST            = 2454;
    private static final int    AVATAR_DETAIL_REQUEST   = 2455;
    private static final String PERSONAL_IMAGE_TYPE = "PERSONAL_IMAGE";
    private static final String PICTURE_TYPE        = "PICTURE";

    private RelativeLayout layoutContainer;
    private String userIdString;
    /**
     * The same list object is handed to the adapter in getAdapter, and setSelectedImages replaces
     * it both here and in the adapter, so the two stay in step.
     */
    private List<ImageItem> selectedImages = new ArrayList<>();
    private ImageHelper imageHelper        = new ImageHelper();
    private AdvisorImageAdapter adapterCache;
    private static final int CROP_SIZE     = 500;
    public ObservableField<String> nameField = new ObservableField<>();
    public ObservableField<String> emailField = new ObservableField<>();
    public ObservableField<String> companyField = new ObservableField<>();
    public ObservableField<String> titleField = new ObservableField<>();
    public ObservableField<String> degreeField = new ObservableField<>();
    public ObservableField<String> graduateYearField = new ObservableField<>();
    public ObservableField<String> workYearField = new ObservableField<>();
    public ObservableField<String> manageYearField = new ObservableField<>();
    public ObservableField<String> avatarField = new ObservableField<>();
    /**
     * Both URIs are created once in the constructor and reused for every capture and crop: the
     * camera writes to cameraUri and every crop writes to cropUri.
     */
    public Uri cameraUri;
    public Uri cropUri;
    SimpleDraweeView avatarView;
    private AlertDialog dialog;
    /**
     * Starts empty and is replaced by showRequest with the loaded application. saveCache and
     * uploadTopics therefore update that object and keep whatever else it carries, such as its
     * status.
     */
    private AdvisorApplyRequest request = new AdvisorApplyRequest();
    /**
     * Set only when the introduce screen returns RESULT_OK. From then on saveCache writes nothing,
     * so the deleted cache is not recreated.
     */
    private boolean submitted;

    private final String userId = "";
    /**
     * Status values compared against the application's status: reviewingStatus selects the
     * reviewing layout and stops saveCache, and failedStatus selects the fail layout.
     */
    private final String reviewingStatus = "10";
    private final String failedStatus = "30";

    public AdvisorApplyModel(AbstractActivity activity, RelativeLayout layoutApplyContent, SimpleDraweeView simpleDraweeView) {
        super(activity);
        this.layoutContainer = layoutApplyContent;
        this.avatarView = simpleDraweeView;
        this.userIdString = UserSession.getInstance().getUserId();
        cameraUri = FileUtils.createImageFile(this.activity, IMAGE_SUFFIX, Environment.DIRECTORY_DCIM);
        cropUri = FileUtils.createImageFile(this.activity, IMAGE_SUFFIX, Environment.DIRECTORY_DCIM);
        // The cache load starts before the picker and dialog are set up, and its result goes to
        // JsonResponseSubscriber.
        loadCachedApplication();
        initPicker();
        initDialog();
    }

    /**
     * Built lazily on the first call and then reused; it shares selectedImages and reports clicks
     * to this model's onItemClick. Call it before setSelectedImages, which pushes the new list
     * into adapterCache.
     */
    public AdvisorImageAdapter getAdapter() {
        if (this.adapterCache == null) {
            this.adapterCache = new AdvisorImageAdapter(this.activity, this.selectedImages);
            this.adapterCache.setItemClickListener(this);
        }
        return this.adapterCache;
    }

    /**
     * Inflated once, so showDialog and dismissDialog reuse the same dialog instead of building a
     * new one on each tap.
     */
    private void initDialog() {
        View content = LayoutInflater.from(this.activity).inflate(R.layout.layout_dialog_detail_manage, null, false);
        content.findViewById(R.id.btn_makesure).setOnClickListener(ViewClickListener.create(this));
        this.dialog = new AlertDialog.Builder(this.activity).setView(content).create();
        this.dialog.setCancelable(true);
    }

    final void dismissDialog(View v) {
        this.dialog.dismiss();
    }

    private void initPicker() {
        // Configures the ImagePicker singleton, which is shared app-wide: up to 9 images, camera
        // entry shown and cropping off, so the grid returns images as chosen. The same singleton's
        // selection is read back on RESULT_CODE_BACK.
        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new com.lzy.imagepicker.loader.GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
    }

    public List<ImageItem> getSelectedImages() {
        return this.selectedImages;
    }

    /**
     * Replaces the list reference itself, so onItemClick and uploadEach read the new list
     * afterwards. adapterCache must already exist.
     */
    public void setSelectedImages(List<ImageItem> items) {
        this.selectedImages = items;
        this.adapterCache.replaceItems(this.selectedImages);
    }

    private void loadCachedApplication() {
        FileUtils.loadCache(this.activity, CACHE_NAME).subscribe(new JsonResponseSubscriber(this));
    }

    @Override public void release() {
        // Not Implemented
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, so
     * RequestSubscriber runs there.
     */
    final void loadApplication() {
        ApiManager.createService(AdvisorApi.class).getApplication(this.userIdString).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RequestSubscriber(this));
    }

    /**
     * 404 means the user has no application yet, so the apply layout is shown instead of an error.
     * Other HTTP errors and non-HTTP throwables go to handleError. A null throwable is ignored.
     */
    void onRequestLoadFailed(Throwable throwable) {
        if (throwable != null && throwable instanceof HttpException) {
            HttpException exception = (HttpException)throwable;
            if (exception.getCode() == 404) {
                LayoutInflater.from(this.activity).inflate(R.layout.layout_advisorapply_status_apply, this.layoutContainer, true);
            } else {
                handleError(throwable);
            }
        } else if (throwable != null) {
            handleError(throwable);
        }
    }

    /**
     * Picks one status layout and appends it into layoutContainer: status "10" gives the reviewing
     * layout, "30" the fail layout, an empty or null status the apply layout, and any other value
     * none. Field values are copied in every case.
     */
    public void showRequest(AdvisorApplyRequest result) {
        if (result == null) return;

        if (reviewingStatus.equalsIgnoreCase(result.getStatus())) {
            LayoutInflater.from(this.activity).inflate(R.layout.layout_advisorapply_status_reviewing, this.layoutContainer, true);
        } else if (failedStatus.equalsIgnoreCase(result.getStatus())) {
            LayoutInflater.from(this.activity).inflate(R.layout.layout_advisorapply_status_fail, this.layoutContainer, true);
        } else if (TextUtils.isEmpty(result.getStatus())) {
            LayoutInflater.from(this.activity).inflate(R.layout.layout_advisorapply_status_apply, this.layoutContainer, true);
        }
        this.request = result;

        this.nameField.set(result.getName());
        this.degreeField.set(result.getHightestDegree());
        this.companyField.set(result.getCompany());
        // -1 marks a year that was never set, and the field then keeps its current value.
        // saveCache writes -1 for a null field, so an empty year read back from the cache stays
        // empty.
        if (result.getManagementYears() != -1) this.manageYearField.set(String.valueOf(result.getManagementYears()));
        this.emailField.set(result.getEmail());
        // Year 0 is shown as the zero-year label rather than "0": 2015 becomes "2015" and 0
        // becomes "未毕业". The edit and submit paths turn that label back into 0.
        if (result.getGraduateYear() != -1) {
            this.graduateYearField.set((result.getGraduateYear() == 0) ? "未毕业" : String.valueOf(result.getGraduateYear()));
        }
        this.titleField.set(result.getTitle());
        if (result.getJobYear() != -1) {
            this.workYearField.set((result.getJobYear() == 0) ? "未参加工作" : String.valueOf(result.getJobYear()));
        }
        this.avatarField.set(findAvatarUrl(result));
    }

    /**
     * Returns the URL of the first attachment whose type matches PERSONAL_IMAGE, ignoring case. It
     * returns null when there is no request, no attachment list or no such attachment.
     */
    private String findAvatarUrl(AdvisorApplyRequest request) {
        if (request == null) return null;
        List<AdvisorApplyRequest.Attachment> attachments = request.getAttachments();
        if (attachments == null) return null;
        for (AdvisorApplyRequest.Attachment attachment : attachments) {
            if (PERSONAL_IMAGE_TYPE.equalsIgnoreCase(attachment.getType())) {
                return attachment.getUrl();
            }
        }
        return null;
    }

    public void showDialog(View v) {
        this.dialog.show();
    }

    /**
     * Each text-field edit passes the title and hint resource ids, the current value and an extra
     * key. handleActivityResult reads the new value back under that same key for the matching
     * request code.
     */
    public void editName(View v) {
        startModify(R.string.label_userinfo_realname, R.string.hint_advisor_apply_realname, this.nameField.get(),
                        AdvisorApplyActivity.REQUESTCODE_NAME_MODIFY, AdvisorApplyActivity.EXTRA_NAME_REALNAME);
    }

    public void editEmail(View v) {
        startModify(R.string.label_userinfo_email, R.string.hint_advisor_apply_email, this.emailField.get(),
                AdvisorApplyActivity.REQUESTCODE_EMAIL_MODIFY, AdvisorApplyActivity.EXTRA_NAME_EMAIL);
    }

    public void editOccupy(View v) {
        startModify(R.string.label_advisor_apply_occupy, R.string.hint_advisor_apply_occupy, this.titleField.get(),
                AdvisorApplyActivity.REQUESTCODE_OCCUPY_MODIFY, AdvisorApplyActivity.EXTRA_NAME_OCCUPY);
    }

    public void editCompany(View v) {
        startModify(R.string.label_advisor_apply_company, R.string.hint_advisor_apply_company, this.companyField.get(),
                AdvisorApplyActivity.REQUESTCODE_COMPANY_MODIFY, AdvisorApplyActivity.EXTRA_NAME_COMPANY);
    }

    public void editEducation(View v) {
        Intent intent = new Intent(this.activity, AdvisorModifyEducationActivity.class);
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_EDUCATION, this.degreeField.get());
        this.activity.startActivityForResult(intent, AdvisorApplyActivity.REQUESTCODE_EDUCATION_MODIFY);
    }

    public void editGraduateYear(View v) {
        Intent intent = new Intent(this.activity, AdvisorModifyYearActivity.class);
        // Turns the label back into a year: the zero-year label or null give 0, and any other text
        // is parsed. That text must be digits, or parseInt throws NumberFormatException.
        int value = "未毕业".equalsIgnoreCase(this.graduateYearField.get()) ? 0 : Integer.parseInt(this.graduateYearField.get() == null ? "0" : this.graduateYearField.get());
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR, value);
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR_TYPE, GRADUATE);
        this.activity.startActivityForResult(intent, AdvisorApplyActivity.REQUESTCODE_GRADUATE_MODIFY);
    }

    public void editWorkYear(View v) {
        Intent intent = new Intent(this.activity, AdvisorModifyYearActivity.class);
        int value = "未参加工作".equalsIgnoreCase(this.workYearField.get()) ? 0 : Integer.parseInt(this.workYearField.get() == null ? "0" : this.workYearField.get());
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR,value);
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR_TYPE, WORK);
        this.activity.startActivityForResult(intent, AdvisorApplyActivity.REQUESTCODE_WORK_MODIFY);
    }

    public void editManageYear(View v) {
        Intent intent = new Intent(this.activity, AdvisorModifyYearActivity.class);
        // The management field has no zero label, so it is parsed directly; 0 from setManageYear
        // is shown as "0".
        int value = Integer.parseInt(this.manageYearField.get() == null ? "0" : this.manageYearField.get());
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR, value);
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR_TYPE, MANAGE);
        this.activity.startActivityForResult(intent, AdvisorApplyActivity.REQUESTCODE_MANAGE_MODIFY);
    }

    /**
     * An empty avatar starts the permission chain that ends in the pick dialog. An existing avatar
     * opens the viewer, and the viewer's RESULT_OK clears avatarField so the next tap picks a new
     * image.
     */
    public void onAvatarClick(View v) {
        final String avatarString = this.avatarField.get();
        if (TextUtils.isEmpty(avatarString)) {
            checkPermissions();
        } else {
            SingleImageDisplayActivity.newInstance(this.activity, avatarString, "更多图片", AVATAR_DETAIL_REQUEST);
        }
    }

    /**
     * Storage is checked first, then camera, and the pick dialog opens only when both are held.
     * onPermissionResult resumes the same chain after each grant.
     */
    private void checkPermissions() {
        if (PermissionUtils.hasPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (PermissionUtils.hasPermission(this.activity, Manifest.permission.CAMERA)) {
                showPickDialog();
            } else {
                requestCamera();
            }
        } else {
            requestStorage();
        }
    }

    private void requestCamera() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.CAMERA)) {
            showCameraRationale();
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    private void requestStorage() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStorageRationale();
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQUEST);
        }
    }

    private void showStorageRationale() {
        new AlertDialog.Builder(this.activity).setCancelable(true).setNegativeButton("取消", new CancelClickListener(this))
                                      .setPositiveButton("确定", new StoragePermissionClickListener(this))
                                      .setMessage(String.format("当前应用缺少%s权限。\n请点击“确定”-打开%s权限", "存储空间", "存储空间"))
                                      .create().show();
    }

    public void showCameraRationale() {
        new AlertDialog.Builder(this.activity).setCancelable(true).setNegativeButton("取消", new DismissClickListener(this))
                                      .setPositiveButton("确定", new CameraPermissionClickListener(this))
                                      .setMessage(String.format("当前应用缺少%s权限。\n请点击“确定”-打开%s权限",
                                                                "相机", "相机"))
                                      .create().show();
    }

    private void showPickDialog() {
        new AlertDialog.Builder(this.activity)
                .setItems(R.array.items_chooseavatar, new ChoiceClickListener(this))
                .setCancelable(true).setTitle(R.string.chooseavatar).create().show();
    }

    /**
     * Shared launcher for the free-text edit screen; the request code decides which branch of
     * handleActivityResult receives the result.
     */
    private void startModify(int title, int hint, String valueString, int request, String dataKey) {
        Intent intent = new Intent(this.activity, AdvisorApplyPropertyModifyActivity.class);
        intent.putExtra(AdvisorApplyActivity.EXTRA_ID_HINT, hint);
        intent.putExtra(AdvisorApplyActivity.EXTRA_ID_TITLE, title);
        intent.putExtra(AdvisorApplyActivity.EXTRA_VALUE, valueString);
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME, dataKey);
        this.activity.startActivityForResult(intent, request);
    }

    /**
     * REQUESTCODE_IMAGE is handled in handleActivityResult by cropping the chosen image.
     */
    final void pickFromGallery() {
        this.imageHelper.pickImage(this.activity, AdvisorApplyActivity.REQUESTCODE_IMAGE);
    }

    final void takePhoto() {
        // The capture is written to cameraUri and returns as REQUESTCODE_CAMERA.
        this.imageHelper.captureImage(this.activity, AdvisorApplyActivity.REQUESTCODE_CAMERA, cameraUri);
    }

    /**
     * validateForm returns true when something is missing, so uploading starts only when it
     * returns false.
     */
    public void onSubmitClick(View v) {
        if (!validateForm()) uploadImages();
    }

    /**
     * Checks name, email, company, title, degree and avatar in that order, and shows a toast only
     * for the first empty one. Year fields and gallery images are not required.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(this.nameField.get())) {
            showToast("请完善姓名");
            return true;
        } else if (TextUtils.isEmpty(this.emailField.get())) {
            showToast("请完善邮箱");
            return true;
        } else if (TextUtils.isEmpty(this.companyField.get())) {
            showToast("请完善任职机构");
            return true;
        } else if (TextUtils.isEmpty(this.titleField.get())) {
            showToast("请完善职位");
            return true;
        } else if (TextUtils.isEmpty(this.degreeField.get())) {
            showToast("请完善最高学历");
            return true;
        } else if (TextUtils.isEmpty(this.avatarField.get())) {
            showToast("请完善个人形象照");
            return true;
        }
        return false;
    }

    /**
     * With no gallery images the request is built at once with no uploaded pictures; otherwise
     * every image is uploaded first.
     */
    private void uploadImages() {
        if (this.selectedImages.size() == 0) {
            uploadTopics(null);
        } else {
            uploadEach();
        }
    }

    private void uploadEach() {
        // One upload Observable per selected image, built from its local file path.
        List<Observable<Uploader.UploadResult>> results = new ObservableArrayList<>();
        for (ImageItem item : this.selectedImages) {
            final File file = new File(item.path);
            results.add(Uploader.uploadImage(file, null));
        }
        // zip emits once, after every upload has emitted, and combines the results in list order
        // through VarargsToTopicList. If any upload errors, the zipped stream errors instead.
        Observable.zip(results, new VarargsToTopicList(this)).subscribe(new TopicListSubscriber(this));
    }

    /**
     * Null year fields are sent as 0, and "未毕业" becomes graduate year 0. The request is wrapped
     * with Parceler for the next screen, and RESULT_OK from REQUESTCODE_INTRODUCE finishes this one.
     */
    void uploadTopics(List<Uploader.UploadResult> topicIds) {
        // The attachment list is rebuilt from the upload results and the avatar, replacing any
        // attachments the loaded request had.
        this.request.setAttachments(buildAttachments(topicIds));
        this.request.setUserId(this.userIdString);
        this.request.setName(this.nameField.get());
        this.request.setEmail(this.emailField.get());
        this.request.setJobYear("未参加工作".equalsIgnoreCase(this.workYearField.get()) ? 0 : Integer.parseInt(this.workYearField.get() == null ? "0" : this.workYearField.get()));
        this.request.setManagementYears(Integer.parseInt(this.manageYearField.get() == null ? "0" : this.manageYearField.get()));
        this.request.setHightestDegree(this.degreeField.get());
        this.request.setGraduateYear("未毕业".equalsIgnoreCase(this.graduateYearField.get()) ? 0
                : Integer.parseInt(this.graduateYearField.get() == null ? "0" : this.graduateYearField.get()));
        this.request.setCompany(this.companyField.get());
        this.request.setTitle(this.titleField.get());
        Intent intent = new Intent(this.activity, AdvisorTopicIntroduceActivity.class);
        intent.putExtra(AdvisorApplyActivity.EXTRA_NAME_ADVISORAPPLY, Parcels.wrap(this.request));
        this.activity.startActivityForResult(intent, AdvisorApplyActivity.REQUESTCODE_INTRODUCE);
    }

    /**
     * Combines successful picture uploads and the avatar into one list, gallery pictures first and
     * the avatar last. For example, three uploads with one failure plus an avatar give three
     * entries: two PICTURE, then one PERSONAL_IMAGE.
     */
    private List<AdvisorApplyRequest.Attachment> buildAttachments(List<Uploader.UploadResult> attachments) {
        List<AdvisorApplyRequest.Attachment> list = new ArrayList<>();
        // Returns null, not an empty list, when there are no upload results and no avatar. Results
        // that are present but all failed, with no avatar, give an empty list.
        if (attachments == null && TextUtils.isEmpty(this.avatarField.get())) return null;
        if (attachments != null) {
            for (Uploader.UploadResult result : attachments) {
                // Failed uploads are dropped without notice, so the request carries only the URLs
                // that arrived.
                if (result.success) {
                    final AdvisorApplyRequest.Attachment attachment = new AdvisorApplyRequest.Attachment();
                    attachment.setType(PICTURE_TYPE);
                    attachment.setUrl(result.url);
                    list.add(attachment);
                }
            }
        }
        if (!TextUtils.isEmpty(this.avatarField.get())) {
            final AdvisorApplyRequest.Attachment attachment = new AdvisorApplyRequest.Attachment();
            attachment.setUrl(this.avatarField.get());
            attachment.setType(PERSONAL_IMAGE_TYPE);
            list.add(attachment);
        }
        return list;
    }

    public void setName(String name) {
        this.nameField.set(name);
    }

    public void setEmail(String email) {
        this.emailField.set(email);
    }

    public void setCompany(String company) {
        this.companyField.set(company);
    }

    public void setJobTitle(String title) {
        this.titleField.set(title);
    }

    public void setDegree(String degree) {
        this.degreeField.set(degree);
    }

    public void setGraduateYear(int graduate) {
        this.graduateYearField.set(graduate == 0 ? "未毕业" : String.valueOf(graduate));
    }

    public void setWorkYear(int work) {
        this.workYearField.set(work == 0 ? "未参加工作" : String.valueOf(work));
    }

    public void setManageYear(int manage) {
        this.manageYearField.set(String.valueOf(manage));
    }

    /**
     * Keeps the form between visits: written when the form is left, read by loadCachedApplication
     * on the next visit. A submitted or reviewing application is left to the server.
     */
    public void saveCache() {
        if (this.submitted || reviewingStatus.equals(this.request.getStatus())) return;
        // The form values are copied into request so that the JSON carries the current edits, not
        // the values last loaded.
        this.request.setName(this.nameField.get());
        this.request.setEmail(this.emailField.get());
        this.request.setCompany(this.companyField.get());
        this.request.setTitle(this.titleField.get());
        this.request.setHightestDegree(this.degreeField.get());
        // Null year fields become -1, which showRequest skips when the cache is read back.
        this.request.setGraduateYear(cachedYear(this.graduateYearField.get(), "未毕业"));
        this.request.setJobYear(cachedYear(this.workYearField.get(), "未参加工作"));
        this.request.setManagementYears(cachedYear(this.manageYearField.get(), null));
        // Passing null keeps only the avatar attachment, so selected gallery images are not
        // cached.
        this.request.setAttachments(buildAttachments(null));
        // The cache reader takes one byte per character, so the text is kept to ASCII.
        StringBuilder json = new StringBuilder();
        for (char c : new Gson().toJson(this.request).toCharArray()) {
            json.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        // Opening the stream truncates any previous cache file. try-with-resources closes it, and
        // an IOException is only printed.
        try (FileOutputStream out = new FileOutputStream(new File(this.activity.getDir("gallazo", Context.MODE_PRIVATE), CACHE_NAME))) {
            out.write(json.toString().getBytes("US-ASCII"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a label to the cached int: null gives -1, the given zero label gives 0, and anything
     * else is parsed, so "5" gives 5. When none is null, equals is false for every label, so
     * management years are always parsed.
     */
    private static int cachedYear(String label, String none) {
        return label == null ? -1 : label.equals(none) ? 0 : Integer.parseInt(label);
    }

    public void onCropped(Uri uri) {
        uploadAvatar(uri);
    }

    /**
     * The cropped file's path is resolved from the URI and the file is uploaded;
     * TopicStatusSubscriber receives the upload result.
     */
    private void uploadAvatar(Uri uri) {
        Uploader.uploadImage(new File(FileUtils.getPathFromUri(this.activity, uri)), null).subscribe(new TopicStatusSubscriber(this));
    }

    /**
     * Only the first grant result is read, since each request asks for one permission, and results
     * for other request codes are ignored. A grant moves on to the other permission or to the pick
     * dialog.
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == WRITE_STORAGE_REQUEST && grantResults.length >= 1) {
            if (grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.hasPermission(this.activity, Manifest.permission.CAMERA)) {
                    showPickDialog();
                } else {
                    requestCamera();
                }
            } else { // user refused.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // refused before, so explain why the permission is needed
                    showStorageRationale();
                } else {
                    // 'Never ask again' was chosen for this permission
                    showStorageRationale();
                }
            }
        } else if (requestCode == CAMERA_REQUEST && grantResults.length >= 1) {
            if (grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.hasPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPickDialog();
                } else {
                    requestStorage();
                }
            } else { // user refused.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.CAMERA)) {
                    // refused before, so explain why the permission is needed
                    showCameraRationale();
                } else {
                    // 'Never ask again' was chosen for this permission
                    showCameraRationale();
                }
            }
        }
    }

    /**
     * The add cell sits at position selectedImages.size(), the same test the adapter uses for
     * TYPE_ADD, so that position opens the picker grid. Any other position opens the preview on
     * that image.
     */
    @Override public void onItemClick(View view, Object item, int position) {
        if (position == this.selectedImages.size()) {
            Intent intent = new Intent(this.activity, ImageGridActivity.class);
            this.activity.startActivityForResult(intent, AdvisorApplyActivity.REQUESTCODE_PHOTO_LIFE);
        } else {
            Intent intent = new Intent(this.activity, ImagePreviewActivity.class);
            intent.putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            // The preview gets a copy of the list, so changes made there reach this model only
            // through the result under request code 1003.
            intent.putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<>(this.selectedImages));
            intent.putExtra(ImagePreviewActivity.ISORIGIN, false);
            this.activity.startActivityForResult(intent, 1003);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Branches are tried in order and the first match wins. RESULT_CODE_ITEMS is the picker's
        // result code for returning chosen items under EXTRA_RESULT_ITEMS.
        if (requestCode == AVATAR_DETAIL_REQUEST && resultCode == Activity.RESULT_OK) {
            // Clearing the avatar makes the next avatar tap start the pick flow, and validateForm
            // rejects submission until avatarField is set again.
            this.avatarField.set(null);
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_PHOTO_LIFE && resultCode == com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS && intent != null) {
            // Results from both the grid and the preview replace the whole selection with the
            // returned list.
            setSelectedImages((ArrayList<ImageItem>)intent.getSerializableExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS));
        } else if (requestCode == 1003 && resultCode == com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS && intent != null) {
            setSelectedImages((ArrayList<ImageItem>)intent.getSerializableExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_NAME_MODIFY && resultCode == Activity.RESULT_OK && intent != null) {
            setName(intent.getStringExtra(AdvisorApplyActivity.EXTRA_NAME_REALNAME));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_EMAIL_MODIFY && resultCode == Activity.RESULT_OK && intent != null)  {
            setEmail(intent.getStringExtra(AdvisorApplyActivity.EXTRA_NAME_EMAIL));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_COMPANY_MODIFY && resultCode == Activity.RESULT_OK && intent != null) {
            setCompany(intent.getStringExtra(AdvisorApplyActivity.EXTRA_NAME_COMPANY));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_OCCUPY_MODIFY && resultCode == Activity.RESULT_OK && intent != null) {
            setJobTitle(intent.getStringExtra(AdvisorApplyActivity.EXTRA_NAME_OCCUPY));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_EDUCATION_MODIFY && resultCode == Activity.RESULT_OK && intent != null) {
            setDegree(intent.getStringExtra(AdvisorApplyActivity.EXTRA_NAME_EDUCATION));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_GRADUATE_MODIFY && resultCode == Activity.RESULT_OK && intent != null) {
            // A missing year extra falls back to 0, which setGraduateYear shows as the zero-year
            // label.
            setGraduateYear(intent.getIntExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR, 0));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_WORK_MODIFY && resultCode == Activity.RESULT_OK && intent != null) {
            setWorkYear(intent.getIntExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR, 0));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_MANAGE_MODIFY && resultCode == Activity.RESULT_OK && intent != null) {
            setManageYear(intent.getIntExtra(AdvisorApplyActivity.EXTRA_NAME_YEAR, 0));
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (cameraUri != null) {
                // The raw capture is cropped to a 1:1, 500x500 image written to cropUri, and the
                // result returns under CROP_REQUEST.
                imageHelper.cropImage(this.activity, cameraUri, cropUri, 1, 1, CROP_SIZE, CROP_SIZE, CROP_REQUEST);
            }
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_IMAGE && resultCode == Activity.RESULT_OK  && intent != null) {
                // The gallery result is turned into a file Uri, then cropped with the same 1:1,
                // 500px settings. Without a local path, the content URI is used.
                String path = FileUtils.getPathFromUri(this.activity, intent.getData());
                imageHelper.cropImage(this.activity, path != null ? Uri.fromFile(new File(path)) : intent.getData(), cropUri, 1, 1, CROP_SIZE, CROP_SIZE, CROP_REQUEST);
        } else if (requestCode == AdvisorApplyActivity.REQUESTCODE_INTRODUCE && resultCode == Activity.RESULT_OK) {
            // Submitted: the cached form is dropped, so the next visit shows the server's status.
            this.submitted = true;
            new File(this.activity.getDir("gallazo", Context.MODE_PRIVATE), CACHE_NAME).delete();
            this.activity.finish();
        } else if (resultCode == com.lzy.imagepicker.ImagePicker.RESULT_CODE_BACK) {
            // RESULT_CODE_BACK is matched under any request code. It reloads the selection from
            // the picker singleton.
            setSelectedImages(com.lzy.imagepicker.ImagePicker.getInstance().getSelectedImages());

        } else if (requestCode == CROP_REQUEST && resultCode == Activity.RESULT_OK) {
            // The crop result is always at cropUri, so the intent is not read; onCropped uploads
            // that file.
            onCropped(cropUri);
        }
    }

}
