/*
 * Backs the advisor introduction screen through data binding. Four observable texts and a Weibo
 * icon are filled from an AdvisorResponse. Each edit handler opens AdvisorIntroduceModifyActiity
 * under its own request code, and handleActivityResult rebinds the advisor that screen returns.
 * Tapping the Weibo icon either opens the linked profile or starts a Sina Weibo OAuth request
 * through UMeng; the OAuth result becomes three server property updates, whose reply comes back
 * through AdvisorSaveSubscriber. The owning activity must forward onActivityResult here for edits
 * and OAuth to complete.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.request.PropertiesUpdateRequest;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.ui.advisor.info.view.AdvisorIntroduceModifyActiity;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;
import com.gallazo.app.android.util.Logger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class AdvisorIntroduceModel extends ErrorHandlingPresenter {

    /**
     * Request codes tell handleActivityResult which editor returned; all four are handled the same
     * way, by rebinding the whole returned advisor.
     */
    public static final int REQUEST_SELF_INTRODUCE = 275;
    public static final int REQUEST_SPECIALITY = 276;
    public static final int REQUEST_EXPERIENCE = 277;
    public static final int REQUEST_DECLARATION = 278;

    /**
     * Sent to the editor as its propertyName extra, which that screen posts unchanged as the name
     * of the field to update on the server.
     */
    private static final String PROPERTY_SELF_INTRODUCE = "selfIntroduce";
    private static final String PROPERTY_SPECIALITY = "speciality";
    private static final String PROPERTY_EXPERIENCE = "experience";
    private static final String PROPERTY_DECLARATION = "declaration";

    private Logger logger = Logger.forClass(getClass());

    public ObservableField<String> selfIntroduce;
    public ObservableField<String> speciality;
    public ObservableField<String> experience;
    public ObservableField<String> declaration;

    /**
     * Set only when a bound advisor has a Weibo account with a non-empty uid; onWeiboClick uses it
     * to choose between opening the profile and starting authorization.
     */
    private AdvisorResponse.Weibo weiboAccount;
    /**
     * Owned by the activity's binding; it must exist before the constructor calls bindAdvisor,
     * which sets its image.
     */
    private ImageView weiboIcon;

    // 取得授权的UMShareAPI  
    private final UMShareAPI shareApi;

    public AdvisorIntroduceModel(AbstractActivity activity, AdvisorResponse advisor, ImageView weiboIcon) {
        super(activity);

        selfIntroduce = new ObservableField<>();
        speciality = new ObservableField<>();
        experience = new ObservableField<>();
        declaration = new ObservableField<>();

        this.weiboIcon = weiboIcon;
        shareApi = UMShareAPI.get(this.activity);

        bindAdvisor(advisor);
    }

    /**
     * Nothing is released at teardown, so this override does nothing.
     */
    @Override
    public void release() {

    }

    /**
     * Package-private so AdvisorSaveSubscriber can rebind after a save. A null advisor changes
     * nothing; otherwise all four texts are overwritten, null values included, and the icon is
     * colored only when a Weibo uid is present. The else branch changes only the icon.
     */
    void bindAdvisor(AdvisorResponse advisor) {
        if (advisor != null) {
            selfIntroduce.set(advisor.getSelfIntroduce());
            speciality.set(advisor.getSpeciality());
            experience.set(advisor.getExperience());
            declaration.set(advisor.getDeclaration());
            if (advisor.getSnsAccounts() != null &&
                    advisor.getSnsAccounts().getWeibo() != null &&
                    !TextUtils.isEmpty(advisor.getSnsAccounts().getWeibo().getUid())) {
                weiboIcon.setImageResource(R.drawable.icon_weibo);
                weiboAccount = advisor.getSnsAccounts().getWeibo();
            } else {
                weiboIcon.setImageResource(R.drawable.icon_weibo_gray);
            }

        }
    }

    public void editSelfIntroduce(View view) {
        startPropertyEdit(PROPERTY_SELF_INTRODUCE, REQUEST_SELF_INTRODUCE, R.string.hint_advisor_info_selfintroduce, selfIntroduce.get(), R.string.label_advisor_info_selfintroduce);
    }

    /**
     * Example: tapping speciality launches the editor with request code 276 and the current text;
     * when it returns RESULT_OK, handleActivityResult sees 276 and rebinds all four fields from
     * the returned advisor.
     */
    public void editSpeciality(View view) {
        startPropertyEdit(PROPERTY_SPECIALITY, REQUEST_SPECIALITY, R.string.hint_advisor_info_achievement, speciality.get(), R.string.label_advisor_info_achievement);
    }

    public void editExperience(View view) {
        startPropertyEdit(PROPERTY_EXPERIENCE, REQUEST_EXPERIENCE, R.string.hint_advisor_info_experience, experience.get(), R.string.label_advisor_info_experience);
    }

    public void editDeclaration(View view) {
        startPropertyEdit(PROPERTY_DECLARATION, REQUEST_DECLARATION, R.string.hint_advisor_info_announce, declaration.get(), R.string.label_advisor_info_announce);
    }

    /**
     * Without a linked profile URL, authorization starts instead; its result reaches
     * applyWeiboAuth through WeiboAuthListener, and the platform's screen reports back through
     * handleActivityResult.
     */
    public void onWeiboClick(View view) {
        if (weiboAccount != null && !TextUtils.isEmpty(weiboAccount.getProfileUrl())) {
            WebViewActivity.show(activity, weiboAccount.getProfileUrl());
        } else {
            SHARE_MEDIA platform = SHARE_MEDIA.SINA;
            shareApi.doOauthVerify(activity, platform, new WeiboAuthListener(this));
        }
    }

    /**
     * Builds the account from the authorization map, matching keys case-insensitively: the uid
     * also yields the profile URL, the access token is copied, and any other key is ignored. A
     * null map sends nothing. The new account is not bound here; it is bound only when the
     * server's reply reaches bindAdvisor.
     */
    void applyWeiboAuth(Map<String, String> snsData) {
        if (snsData != null) {
            AdvisorResponse.Weibo weibo = new AdvisorResponse.Weibo();
            for (Map.Entry<String, String> item : snsData.entrySet()) {
                if ("uid".equalsIgnoreCase(item.getKey())) {
                    weibo.setUid(item.getValue());
                    weibo.setProfileUrl("http://weibo.com/u/" + item.getValue());
                } else if ("access_token".equalsIgnoreCase(item.getKey())) {
                    weibo.setAccessToken(item.getValue());
                }
            }

            updateSnsAccount("snsAccounts", weibo);
        }
    }

    public void onDoneClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * The extra keys must match what AdvisorIntroduceModifyActiity reads in onCreate; hintId and
     * titleId are string resource ids, and a null value makes the editor start with an empty
     * field.
     */
    private void startPropertyEdit(String propertyName, int requestCode, int hintId, String value, int title) {
        Intent intent = new Intent(activity, AdvisorIntroduceModifyActiity.class);
        intent.putExtra("propertyName", propertyName);
        intent.putExtra("hintId", hintId);
        intent.putExtra("titleId", title);
        intent.putExtra(AdvisorIntroduceModifyActiity.EXTRA_NAME_VALUE, value);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The four edit codes expect a Parcels-wrapped advisor under the "advisor" extra; a
        // cancelled edit or missing data leaves the fields as they are.
        if (requestCode == REQUEST_SELF_INTRODUCE ||
                requestCode == REQUEST_DECLARATION ||
                requestCode == REQUEST_EXPERIENCE ||
                requestCode == REQUEST_SPECIALITY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                AdvisorResponse advisor = Parcels.unwrap(data.getParcelableExtra("advisor"));
                bindAdvisor(advisor);
            }
        }
        // Every result, including the ones handled above, still goes to the base presenter and to
        // the share API, so the OAuth flow started in onWeiboClick can deliver its callback.
        super.handleActivityResult(requestCode, resultCode, data);
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * propertyName only gates the call; the three field paths are fixed. All three values go
     * together in one PropertiesUpdateRequest for the logged-in user, and AdvisorSaveSubscriber
     * rebinds the returned advisor.
     */
    private void updateSnsAccount(String propertyName, AdvisorResponse.Weibo weibo) {
        if (propertyName != null && weibo != null) {
            PropertyModifyRequest uidRequest = new PropertyModifyRequest("snsAccounts.weibo.uid", weibo.getUid());
            PropertyModifyRequest accessTokenRequest = new PropertyModifyRequest("snsAccounts.weibo.accessToken", weibo.getAccessToken());
            PropertyModifyRequest profileUrlRequest = new PropertyModifyRequest("snsAccounts.weibo.profileUrl", weibo.getProfileUrl());
            List<PropertyModifyRequest> list = new ArrayList<PropertyModifyRequest>();
            list.add(uidRequest);
            list.add(accessTokenRequest);
            list.add(profileUrlRequest);


            PropertiesUpdateRequest request = new PropertiesUpdateRequest(list);
            String userId = UserSession.getInstance().getUserId();
            ApiManager
                    .createService(AdvisorApi.class)
                    .updateProperties(userId, request)
                    .subscribe(new AdvisorSaveSubscriber(this));
        }
    }
}
