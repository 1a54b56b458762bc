/*
 * Hosts the main screen: three tab fragments in a ViewPager kept in step with a RadioGroup, plus
 * several background jobs started on creation. These are a permission check that gates the push,
 * analytics and IM login setup; a version check that can show an update dialog and download a new
 * APK; a one-time save of service phone numbers into contacts; and a fetch of H5 links into Realm.
 * Tab selection flows both ways: a checked button moves the pager, and a selected page checks its
 * button and notifies every fragment that is a TabListener. On each resume, saved first-run
 * profile data is sent to the server until it is marked completed.
 */
package com.gallazo.app.android.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.ResponseBody;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.CustomerServiceApi;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.CheckVerRequest;
import com.gallazo.app.android.network.request.DeviceRequest;
import com.gallazo.app.android.network.request.order.PropertiesModifyRequest;
import com.gallazo.app.android.network.request.user.BasePropertyModifyRequest;
import com.gallazo.app.android.network.request.user.GraduateYearModifyRequest;
import com.gallazo.app.android.network.request.user.HighestDegreeModifyRequest;
import com.gallazo.app.android.network.request.user.JobModifyRequest;
import com.gallazo.app.android.network.response.CheckVerResponse;
import com.gallazo.app.android.network.response.CustomeServiceNo;
import com.gallazo.app.android.network.response.DeviceResponse;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.prefs.LauncherPrefs;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.TabContainer;
import com.gallazo.app.android.ui.base.TabContainer.TabListener;
import com.gallazo.app.android.ui.main.view.FirstInfo;
import com.gallazo.app.android.ui.main.view.FirstInputUserActivity;
import com.gallazo.app.android.ui.main.view.TabDiscoveryFragment;
import com.gallazo.app.android.ui.main.view.TabHomeFragment;
import com.gallazo.app.android.ui.main.view.TabMeFragment;
import com.gallazo.app.android.ui.user.login.ImLoginManager;
import com.gallazo.app.android.util.ApkDownloader;
import com.gallazo.app.android.util.AppInfo;
import com.gallazo.app.android.util.ContactsManager;
import com.gallazo.app.android.util.Logger;
import com.gallazo.app.android.widget.TabPageTransformer;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tendcloud.tenddata.TCAgent;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

import tencent.tls.platform.TLSLoginHelper;

public class MainTabActivity extends AbstractActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, TabContainer {

    private ViewPager mViewPager;
    private RadioGroup tabs;
    private MainPagerAdapter adapter;
    private TabHomeFragment tabHomeFragment;
    private TabMeFragment tabMeFragment;
    private final int REQUEST_PERMISSTIONS = 1;
    /**
     * Permissions needed before third-party setup; this stays null until onCreate assigns it,
     * which happens before initThirdpartyPlatform reads it.
     */
    private String[] permissions;
    String[] permissions_contacts;
    /**
     * Created inside CustomerServiceCallTask.run and then used by addContact, so addContact must
     * only run after that assignment.
     */
    private ContactsManager manager = null;
    /**
     * Contact name under which the service numbers are saved; looking up this name first keeps
     * repeated runs from adding a second contact.
     */
    private static final String NAME_MENTOR = "示例";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_main, false);
        tabs = (RadioGroup) findViewById(android.R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // With three pages, a limit of 3 keeps every tab fragment attached while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // 添加滑动动画
        mViewPager.setPageTransformer(true, new TabPageTransformer());
        mViewPager.addOnPageChangeListener(this);
        tabs.setOnCheckedChangeListener(this);
        // Must run before onPageSelected(0), because onPageSelected walks the adapter, which init
        // creates.
        init(this);
        // Checks the first button and tells the fragments that page 0 is showing, so the UI starts
        // in the same state a swipe to page 0 would give.
        this.onPageSelected(0);
        permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        this.permissions_contacts = new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};

        initThirdpartyPlatform();
        checkVersionUpdate();
        //联系人录入客服电话
        insertCustomeServceNumber();

        //抓取H5链接并保存到本地数据库
        ApiManager.createService(MiscApi.class).getH5Urls().subscribe((response -> {
            // Each emission opens its own Realm and closes it in finally, so the instance is
            // released even if a copy throws; the commit happens only after every UrlBean has been
            // copied.
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                for (UrlBean urlBean : response.getUrls()) {
                    realm.copyToRealm(urlBean);
                }
                realm.commitTransaction();
            } finally {
                realm.close();
            }
        }), Throwable::printStackTrace);
    }

    /**
     * Saves the fetched service numbers as a contact, then clears the per-version first-run flag.
     */
    class CustomerServiceCallTask implements Runnable {
        private CustomeServiceNo serviceNo;

        public CustomerServiceCallTask(CustomeServiceNo serviceNo) {
            this.serviceNo = serviceNo;
        }

        @Override
        public void run() {
            try {
                manager = new ContactsManager(getContentResolver());
                if (serviceNo != null) {
                    // The contact is added only if none with this name exists, but completeInsert
                    // runs either way. A null serviceNo leaves the flag set, so a later launch
                    // tries again, and an exception skips completeInsert the same way.
                    if (manager.findRecord(NAME_MENTOR) == null) {
                        addContact(serviceNo);
                    }
                    completeInsert();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void insertCustomeServceNumber() {
        // Runs only while the per-version first-run flag is set; completeInsert clears it after a
        // successful contact check.
        if (LauncherPrefs.isFirstRunForVersion(this)) {
            CustomerServiceApi service = ApiManager.createService(CustomerServiceApi.class);
            service.getServicePhoneNumbers()
                    .subscribe(new CustomerServiceSubscriber(this));
        }
    }

    private void completeInsert() {
        LauncherPrefs.setFirstRunForVersion(this, false);
    }

    private void addContact(CustomeServiceNo serviceNo) throws Exception {
        if (serviceNo != null) {
            ContactsManager.ContactRecord contactRecord = new ContactsManager.ContactRecord();
            contactRecord.setName(NAME_MENTOR);
            // Passing null for the existing entries means every fetched number is included.
            contactRecord.setPhoneNumbers(getPhoneNos(null, serviceNo));
            manager.saveRecord(contactRecord);
        }
    }

    /**
     * Builds one entry per fetched number and skips any that exits contains when exits is
     * non-null. A null serviceNo or number list gives an empty list. For example, numbers [a, b]
     * with exits holding a gives [b].
     */
    private List<ContactsManager.PhoneNumberEntry> getPhoneNos(List<ContactsManager.PhoneNumberEntry> exits, CustomeServiceNo serviceNo) {
        List<ContactsManager.PhoneNumberEntry> phoneNumberEntries = new ArrayList<>();
        if (serviceNo != null && serviceNo.getPhoneNumbers() != null) {
            for (int i = 0; i < serviceNo.getPhoneNumbers().size(); i++) {
                if (exits != null) {
                    if (!exits.contains(serviceNo.getPhoneNumbers().get(i))) {
                        phoneNumberEntries.add(new ContactsManager.PhoneNumberEntry(serviceNo.getPhoneNumbers().get(i), true));
                    }
                } else {
                    phoneNumberEntries.add(new ContactsManager.PhoneNumberEntry(serviceNo.getPhoneNumbers().get(i), true));
                }
            }
        }
        return phoneNumberEntries;
    }

    private void checkVersionUpdate() {
        MiscApi service = ApiManager.createService(MiscApi.class);
        String currentVersion = AppInfo.getVersionName(this);
        CheckVerRequest request = new CheckVerRequest(currentVersion, "ANDROID");
        // A response goes to showUpdateDialog, and errors go to this activity's own error handler.
        service.checkVersion(request).subscribe(this::showUpdateDialog, this);
    }

    final void showUpdateDialog(CheckVerResponse response) {
        // When no update is needed, no dialog is built at all.
        if (!response.isNeedUpdate()) {
            return;
        }
        // An update that cannot be ignored is treated as forced.
        boolean force = !response.isCanBeIgnored();
        Logger.forClass(MainTabActivity.class).debug("强制更新:%s", force);
        View contentView = getLayoutInflater().inflate(R.layout.alert_version_update, null, false);
        TextView textView = (TextView) contentView.findViewById(R.id.tv);
        textView.setText(response.getReleaseNotes());
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("版本更新").setNegativeButton("立刻更新", (dialog, which) -> {
                    dialog.dismiss();
                    String url = response.getDownloadUrl();
                    startDownloader(url);
                }
        ).setView(contentView);
        // An optional update gets a dismiss button. A forced one has none and can't be cancelled
        // by Back or an outside touch, so "update now" is the only way out.
        if (!force) {
            builder.setNeutralButton("暂不更新", (dialog, which) -> dialog.dismiss());
            builder.show();
        } else {
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void startDownloader(String url) {
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "example.apk");
        ProgressDialog progressDialog = new ProgressDialog(this, 0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("下载中");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 lets the percentages reported by ApkDownloader be set directly as
        // progress.
        progressDialog.setMax(100);

        ApiManager
                .createService(MiscApi.class)
                .downloadUrl(url)
                .subscribe(response -> handleDownloadResponse(progressDialog, target, response), Throwable::printStackTrace);
    }

    /**
     * The progress dialog appears only after the HTTP response succeeds. ApkDownloader then
     * streams the body to target, reporting percent, an error or completion.
     */
    final void handleDownloadResponse(ProgressDialog dialog, File target, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            dialog.show();
            ApkDownloader
                    .download(response.body(), target)
                    .subscribe(
                            percent -> dialog.setProgress(percent.intValue()),
                            error -> {
                                // The dialog can already be gone, so it is dismissed only while
                                // showing; after that the error goes to the activity handler and a
                                // toast.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                call(error);
                                toast("下载出错");
                            },
                            () -> {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // On completion the package installer is opened on the downloaded
                                // file; NEW_TASK starts it in its own task.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //设置安装的类型
                                intent.setDataAndType(Uri.parse("file://" + target.toString()), "application/vnd.android" +
                                        ".package-archive");
                                startActivity(intent);
                            });
        } else {
            // A failed response is only logged; the progress dialog was never shown, so nothing
            // needs dismissing.
            Logger.forClass(MainTabActivity.class).info("检查更新失败");
        }
    }

    /**
     * With no stored device id, a push token from XgTokenEmitter is used to register the device,
     * and the returned id is saved. With an id, and only for a logged-in user, the device record
     * is updated with the current push token.
     */
    final void registerDevice() {
        String deviceId = LauncherPrefs.getDeviceId(this);
        if (TextUtils.isEmpty(deviceId)) {
            ((Observable<String>) Observable.create(new XgTokenEmitter(this)))
                    .flatMap(MainTabActivity::createDeviceRegistration)
                    .subscribe(this::saveDeviceId, Throwable::printStackTrace);
            // The first-run flag is cleared at once, without waiting for registration to succeed
            // or fail.
            LauncherPrefs.setFirstRun(this, false);
        } else {
            if (UserSession.isLoggedIn()) {
                String token = XGPushConfig.getToken(this);
                if (TextUtils.isEmpty(token)) {
                    // With no push token yet, the update is skipped and only logged.
                    Logger.forClass(MainTabActivity.class).info("没有找到push token");
                } else {
                    ApiManager.createService(MiscApi.class)
                            .updateDevice(
                                    deviceId,
                                    new DeviceRequest(UserSession.getInstance().getUserId(), token, "ANDROID",
                                            android.os.Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL))
                            .subscribe(MainTabActivity::onRegisterDone, error -> error.printStackTrace());
                }
            }
        }
    }

    /**
     * Static so it can be passed as a method reference to flatMap. It sends the user id, token,
     * platform name, OS release, manufacturer and model.
     */
    static Observable<DeviceResponse> createDeviceRegistration(String token) {
        return ApiManager.createService(MiscApi.class)
                .registerDevice(
                        new DeviceRequest(
                                UserSession.getInstance().getUserId(),
                                token, "ANDROID", android.os.Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL));
    }

    final void saveDeviceId(DeviceResponse deviceResponse) {
        // Storing this id makes later registerDevice calls take the update path instead of
        // registering again.
        LauncherPrefs.setDeviceId(this, deviceResponse.getDevice().getId());
    }

    /**
     * Success handler for the device update; the result carries nothing to act on.
     */
    static void onRegisterDone(Void aVoid) {

    }

    @Override
    public void showAppSettings() {
        // Shows a hint before the base class opens the app settings.
        Toast.makeText(this, "请设置权限", Toast.LENGTH_SHORT).show();
        super.showAppSettings();
    }

    void initThirdpartyPlatform() {
        // Without the permissions, a request is made and the result goes to
        // ThirdPartyPermissionCallback. Otherwise setup runs inside an Observable, so a throw
        // reaches the activity's error handler instead of crashing the caller.
        if (!pl.tajchert.nammu.Nammu.hasPermission(this, permissions)) {
            pl.tajchert.nammu.Nammu.askForPermission(this, permissions, new ThirdPartyPermissionCallback(this));
        } else {
            Observable.create((Observable.OnSubscribe<MainTabActivity>) subscriber -> {
                XGPushConfig.enableDebug(MainTabActivity.this, false);
                XGPushManager.registerPush(MainTabActivity.this, new XgRegisterCallback(MainTabActivity.this));

                // Turns off the analytics agent's logging and its uncaught-exception reporting.
                TCAgent.LOG_ON = false;
                TCAgent.init(MainTabActivity.this);
                TCAgent.setReportUncaughtExceptions(false);

                TLSLoginHelper.setLogcat(true);
                TLSLoginHelper helper = TLSLoginHelper.getInstance();

                // accountType 设为 3；sdkAppId 需填写实际值
                helper.init(MainTabActivity.this, 0L, 3, AppInfo.getVersionName(MainTabActivity.this));

                // 用户已登录时，登录腾讯 IM
                if (UserSession.isLoggedIn()) {
                    // IM login needs the session's user id and IM password, so it is tried only
                    // for a logged-in user.
                    ImLoginManager manager = new ImLoginManager(MainTabActivity.this,
                            UserSession.getInstance().getUserId(), UserSession.getInstance().getImPassword());
                    manager.login2(ImLoginManager.defaultCallback);
                }

                // Emits once and completes, so the success action logs a single line.
                subscriber.onNext(MainTabActivity.this);
                subscriber.onCompleted();
            }).subscribe(activity -> Logger.forClass(MainTabActivity.class).info("init ThirdpartyPlatform"), this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every result to the permission helper, which calls back the handler given to
        // askForPermission.
        pl.tajchert.nammu.Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void init(TabContainer container) {
        // List order sets page indexes (0 home, 1 discovery, 2 me) and must match the button
        // order, because both listeners map by position.
        List<Fragment> fragments = new ArrayList<>();
        tabHomeFragment = new TabHomeFragment();
        tabMeFragment = new TabMeFragment();
        fragments.add(tabHomeFragment);
        fragments.add(new TabDiscoveryFragment());
        fragments.add(tabMeFragment);
        adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Only the home and me fragments are kept in fields, so only they receive the alert calls.
     */
    public void showMessageAlert() {
        if (tabHomeFragment != null) {
            tabHomeFragment.showMessageAlert();
        }
        if (tabMeFragment != null) {
            tabMeFragment.showMessageAlert();
        }
    }

    public void hiedeMessageAlert() {
        if (tabHomeFragment != null) {
            tabHomeFragment.hideMessageAlert();
        }
        if (tabMeFragment != null) {
            tabMeFragment.hideMessageAlert();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // An index with no matching button returns early and skips the fragment notices. Checking
        // an already checked button changes nothing, so this and onCheckedChanged don't loop.
        if (i < tabs.getChildCount()) {
            RadioButton button = (RadioButton) tabs.getChildAt(i);
            button.setChecked(true);
        } else return;
        for (int j = 0; j < adapter.getCount(); j++) {
            Fragment fragment = adapter.getItem(j);
            // Each listening fragment gets the selected index and whether it is that page; for i =
            // 2 only the me fragment gets true.
            if (fragment instanceof TabListener) {
                ((TabListener) fragment).onChange(this, i, j == i);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void refreshUserDatas() {
        // Skipped when init has not yet created the fragment.
        if (tabMeFragment != null) {
            tabMeFragment.refreshUserDatas();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps the checked view id to its child position; if no child has that id, the index is
        // negative and the pager stays put.
        int index = tabs.indexOfChild(tabs.findViewById(i));
        if (index >= 0) {
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查本地保存的用户信息是否已经填写
        FirstInputUserActivity.showIfNot(this);
        if (UserSession.isLoggedIn()) {
            // This Realm stays open while the update request runs and is closed in whichever
            // callback fires; the other branches close it at once.
            Realm realm = Realm.getDefaultInstance();
            FirstInfo info = realm.where(FirstInfo.class).findFirst();
            if (info != null) {
                if (!info.isCompleted()) {
                    PropertiesModifyRequest request = new PropertiesModifyRequest();
                    // Graduation year and work year are stored as text and parsed here, so
                    // non-numeric text would make parseInt throw.
                    request.setValues(
                            Arrays.asList(new BasePropertyModifyRequest[]{
                                    new GraduateYearModifyRequest(Integer.parseInt(info.getGraduationYear())),
                                    new JobModifyRequest(Integer.parseInt(info.getWorkYear())),
                                    new HighestDegreeModifyRequest(info.getDegree())}));
                    ApiManager.createService(UserApi.class)
                            .updateProperties(UserSession.getInstance().getUserId(), request)
                            .subscribe(userResponse -> {
                                // Marking the record completed makes later resumes skip sending it
                                // again.
                                realm.beginTransaction();
                                info.setCompleted(true);
                                realm.commitTransaction();
                                realm.close();
                            }, throwable -> {
                                realm.close();
                                call(throwable);
                            });
                } else {
                    realm.close();
                }
            } else {
                realm.close();

            }
        }
    }
}
