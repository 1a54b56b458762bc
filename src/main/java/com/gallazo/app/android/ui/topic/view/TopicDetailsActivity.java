/*
 * Shows one topic's web page in a WebViewFragment and lets the user follow the topic's advisor,
 * share the topic, or start an order for it. onCreate merges two sources of the topic into one Rx
 * stream: a TopicOnSubscribe observable and a network fetch by topicId. combineTopics prefers the
 * network result. onTopicLoaded stores the topic, fetches the follow state, and attaches the web
 * page. The follow, share and order actions all depend on that stored topic and the web fragment.
 * The follow flag drives the menu icon through onPrepareOptionsMenu and is flipped only after a
 * successful follow update.
 */
package com.gallazo.app.android.ui.topic.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.FollowApi;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.request.FollowUpdateRequest;
import com.gallazo.app.android.network.request.TopicShareRequest;
import com.gallazo.app.android.network.response.ShareResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.activity.WebViewFragment;
import com.gallazo.app.android.ui.order.view.MyOrderListActivity;
import com.gallazo.app.android.ui.order.view.OrderCreateActivity;
import com.gallazo.app.android.ui.user.view.UserAuthActivity;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import org.parceler.Parcels;

import rx.Observable;

/**
 * activity showing webview contents about the topic, with button to create an order for it
 */
@com.hokolinks.deeplinking.annotations.DeeplinkRoute("advisor/:userId/topic/:topicId")
public class TopicDetailsActivity extends AbstractActivity {

    /**
     * Extra keys. TOPIC carries a Parcels-wrapped Topic, and it is used both by newIntent and when
     * handing the topic to OrderCreateActivity.
     */
    public static final String URL = "_url";
    public static final String TOPIC = "_topic";
    /**
     * Request code that onActivityResult checks to recognise the return from the order screen.
     */
    private static final int REQUEST_CODE_PAY = 4097;
    private WebViewFragment webViewFragment;
    /**
     * Filled by the deep-link route "advisor/:userId/topic/:topicId" when Hoko injection succeeds
     * in onCreate.
     */
    @com.hokolinks.deeplinking.annotations.DeeplinkRouteParameter("userId")
    private String userId;
    @com.hokolinks.deeplinking.annotations.DeeplinkRouteParameter("topicId")
    private String topicId;
    private Topic topic;
    /**
     * Whether the current user follows this topic's advisor. It stays false until the
     * checkFollowing response or a follow update arrives.
     */
    private boolean isFollow = false;

    /**
     * Stores the id under the literal key "topicId", which is the key onCreate reads when
     * deep-link injection fails.
     */
    public static Intent newIntent(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("topicId", topicId);
        return intent;
    }

    public static Intent newIntent(Context context, Topic topic) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra(TOPIC, Parcels.wrap(topic));
        return intent;
    }


    public static void show(Context context, String topicId) {
        context.startActivity(newIntent(context, topicId));
    }

    public static void show(Context context, Topic topic) {
        context.startActivity(newIntent(context, topic));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_details, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs again after invalidateOptionsMenu, so the collect icon follows isFollow once the follow
     * check returns.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (isFollow) {
            menu.findItem(R.id.menu_collect).setIcon(R.drawable.icon_collect_selected);
        } else {
            menu.findItem(R.id.menu_collect).setIcon(R.drawable.icon_collect_normal);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Home returns true directly. Share and collect fall through and return whatever the
     * superclass reports for the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == R.id.menu_share) {
            showShareDialog();
        } else if (item.getItemId() == R.id.menu_collect) {
            // A logged-out user is sent to the login screen instead. With no topic loaded yet, the
            // tap does nothing.
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(this, UserAuthActivity.class));
            } else if (topic != null) {
                FollowUpdateRequest request = new FollowUpdateRequest();
                // Unfollowing asks for confirmation first. The request object is filled in later
                // by confirmUnfollow.
                if (isFollow) {
                    new SweetAlertDialog(this, 3).setTitleText("取消收藏").setCancelText("否").setConfirmText("是").setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                            .setConfirmClickListener(sDialog -> confirmUnfollow(request, item, sDialog)).show();
                } else {
                    request.setAdvisorId(topic.getAdvisorId());
                    request.setIsFollowed(true);
                    showProgress();
                    ApiManager.createService(FollowApi.class).updateFollow(UserSession.getInstance().getUserId(), request)
                            .subscribe(response -> {
                                hideProgress();
                                if (response.isSuccessful()) {
                                    isFollow = true;
                                    item.setIcon(R.drawable.icon_collect_selected);
                                    // Tells the loaded page to add one to its displayed follow
                                    // count without reloading it.
                                    webViewFragment.getWebView().loadUrl("javascript:updateFollowCounts(1);");
                                    toast("收藏成功");
                                } else {
                                    toast("收藏失败");
                                }
                            }, this);
                }

            }
        } else if (item.getItemId() == android.R.id.home) {
            // Back navigation goes through the web view's own history first and finishes the
            // activity only when there is no earlier page.
            if (webViewFragment != null && webViewFragment.getWebView().canGoBack()) {
                webViewFragment.getWebView().goBack();
            } else {
                ActivityCompat.finishAfterTransition(this);
            }
            return handled;
        }
        handled = super.onOptionsItemSelected(item);
        return handled;
    }

    /**
     * Dismisses the dialog, then sends an unfollow for the topic's advisor. The flag, icon and
     * page count (minus one) change only on a successful response. Stream errors go to the
     * activity itself as the error handler.
     */
    private void confirmUnfollow(FollowUpdateRequest request, MenuItem menuItem, SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        request.setAdvisorId(topic.getAdvisorId());
        request.setIsFollowed(false);
        showProgress();
        ApiManager.createService(FollowApi.class).updateFollow(UserSession.getInstance().getUserId(), request)
                .subscribe(response -> {
                    hideProgress();
                    if (response.isSuccessful()) {
                        isFollow = false;
                        menuItem.setIcon(R.drawable.icon_collect_normal);
                        webViewFragment.getWebView().loadUrl("javascript:updateFollowCounts(-1);");
                        toast("取消收藏");
                    } else {
                        toast("取消收藏失败");
                    }
                }, this);
    }

    /**
     * Requires a loaded topic. Fetches share texts for the topic id, builds one share content per
     * platform, and opens the share panel.
     */
    private void showShareDialog() {
        if (topic == null) {
            return;
        }
        TopicShareRequest request = new TopicShareRequest(new TopicShareRequest.Params(topic.getId()));
        showProgress();
        ApiManager.createService(MiscApi.class).getShareInfo(request).subscribe(response -> {
            hideProgress();
            ShareResponse.ShareInfoBean.WechatBean wechat = response.getShareInfo().getWechat();
            ShareResponse.ShareInfoBean.QqBean qq = response.getShareInfo().getQq();
            ShareResponse.ShareInfoBean.WeiboBean weibo = response.getShareInfo().getWeibo();
            // Switches on the share library's logging and toast flags before the panel opens.
            Log.LOG = true;
            Config.IsToastTip = true;
            ShareContent wechatContent = new ShareContent();
            wechatContent.mTitle = wechat.getTitle();
            wechatContent.mText = wechat.getContent();
            wechatContent.mTargetUrl = wechat.getUrl();
            wechatContent.mMedia = new UMImage(TopicDetailsActivity.this, wechat.getIcon());
            ShareContent qqContent = new ShareContent();
            qqContent.mTitle = qq.getTitle();
            qqContent.mText = qq.getContent();
            qqContent.mTargetUrl = qq.getUrl();
            qqContent.mMedia = new UMImage(TopicDetailsActivity.this, qq.getIcon());
            // QQ Zone reuses the QQ fields, but in a separate content object.
            ShareContent qqZoneContent = new ShareContent();
            qqZoneContent.mTitle = qq.getTitle();
            qqZoneContent.mText = qq.getContent();
            qqZoneContent.mTargetUrl = qq.getUrl();
            qqZoneContent.mMedia = new UMImage(TopicDetailsActivity.this, qq.getIcon());
            ShareContent weiboContent = new ShareContent();
            weiboContent.mText = weibo.getContent();
            weiboContent.mTargetUrl = weibo.getUrl();
            weiboContent.mMedia = new UMImage(TopicDetailsActivity.this, weibo.getPictures().get(0));
            /* 设置显示的平台列表 */
            TopicShareListener umShareListener = new TopicShareListener(TopicDetailsActivity.this);

            // The display, content and listener lists line up by position: the three WeChat
            // targets share wechatContent, then come QQ, QZone and Weibo. One listener serves all
            // six.
            new ShareAction(TopicDetailsActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA
                    .WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA).setContentList(wechatContent, wechatContent, wechatContent, qqContent, qqZoneContent, weiboContent).setListenerList
                    (umShareListener, umShareListener, umShareListener, umShareListener, umShareListener, umShareListener).open();
        }, this);
    }

    /**
     * The hardware back key follows the same web-history-first rule as the home button. Other keys
     * go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webViewFragment != null && webViewFragment.getWebView().canGoBack()) {
                webViewFragment.getWebView().goBack();
            } else {
                ActivityCompat.finishAfterTransition(this);
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Hands the current topic to the order screen with a scene transition and waits for its result
     * under REQUEST_CODE_PAY.
     */
    public void onClick(View view) {
        Parcelable topic = Parcels.wrap(this.topic);
        Intent intent = new Intent(this, OrderCreateActivity.class);
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        ActivityCompat.startActivityForResult(this, intent.putExtra(TOPIC, topic), REQUEST_CODE_PAY, activityOptionsCompat.toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE_PAY) && resultCode == Activity.RESULT_OK) {
            // After a successful order, opens the user's order list.
            startActivityForResult(new Intent(this, MyOrderListActivity.class), 4098);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_details_activity);
        // inject returns false when the activity was not opened from a matching deep link, so the
        // ids come from plain extras.
        if (!com.hokolinks.Hoko.deeplinking().inject(this)) {
            userId = getIntent().getStringExtra("userId");
            topicId = getIntent().getStringExtra("topicId");
        }
        // A second attempt, covering an injection that succeeded but left topicId empty.
        if (TextUtils.isEmpty(topicId)) {
            topicId = getIntent().getStringExtra("topicId");
        }
        Observable<Topic> topicParcelable = Observable.create(new TopicOnSubscribe(this));
        // Without an id the network side emits null, so combineTopics falls back to the other
        // source.
        Observable<Topic> topicNetwork = (!TextUtils.isEmpty(topicId) ? ApiManager.createService(TopicApi.class).getTopicById(topicId) : Observable.just(null));
        // combineLatest emits only once both sources have emitted. The lifecycle binding stops
        // delivery when the activity is destroyed.
        Observable.combineLatest(topicParcelable, topicNetwork, (t1, t2) -> combineTopics(t1, t2)).compose(com.trello.rxlifecycle.RxLifecycle.<Topic>bindActivity(lifecycle()
        )).subscribe(this::onTopicLoaded, this::onTopicLoadError);
    }

    /**
     * Prefers the network topic and falls back to the other one. For example, (A, B) gives B, (A,
     * null) gives A, and (null, null) gives null, which onTopicLoaded treats as a missing topic.
     */
    static Topic combineTopics(Topic t1, Topic t2) {
        Topic t = null;
        if (t2 != null) {
            t = t2;
        } else {
            if (t1 != null) {
                t = t1;
            }
        }
        return t;
    }

    /**
     * A null topic shows a toast and closes the screen. Otherwise the topic is stored before
     * anything that needs it, such as the menu actions and the follow check.
     */
    private void onTopicLoaded(Topic topic) {
        if (topic == null) {
            Toast.makeText(this, "课程不存在", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            this.topic = topic;
            if (UserSession.isLoggedIn()) {
                ApiManager.createService(FollowApi.class).checkFollowing(UserSession.getInstance().getUserId(), topic
                        .getAdvisorId()).subscribe(response -> {

                    // Only a successful response counts as following, so an error response leaves
                    // the menu showing not followed.
                    isFollow = response.isSuccessful();
                    invalidateOptionsMenu();
                }, this);
            }
            String url = topic.getUrl();
            if (!url.contains("clientType")) {
                if (!url.contains("?"))
                    url += "?";
                else if (!url.endsWith("?") && !url.endsWith("&"))
                    url += "&";
                url += "clientType=ANDROID";
            }
            webViewFragment = WebViewFragment.newInstance(url);
            webViewFragment.setLoadingListener(new TopicWebLoadingListener(this));
            // Allowing state loss lets the fragment be added even when the topic arrives after the
            // activity's state was saved.
            getSupportFragmentManager().beginTransaction().add(R.id.content, webViewFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Any load failure is handled like a missing topic: a toast, then the screen closes.
     */
    private void onTopicLoadError(Throwable _t) {
        _t.printStackTrace();
        Toast.makeText(TopicDetailsActivity.this, "课程不存在", Toast.LENGTH_SHORT).show();
        finish();
    }

}
