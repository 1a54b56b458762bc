/*
 * Shows a web page inside a fragment and lets that page call back into the app. The fragment's
 * view is a single WebView. When the URL passed to newInstance has an http or https scheme,
 * onViewCreated configures it: it turns on JavaScript, routes link clicks, forwards page start,
 * finish and progress events to an optional LoadingListener, and registers the JavaScript bridges
 * "Topic" and "Gallazo". Every bridge method posts its work onto the fragment view's message
 * queue. The work is one of: opening topic details or another web screen, toggling the host
 * activity's progress indicator, or building a share panel from a URL template stored in Realm
 * plus share info fetched from the server.
 */
package com.gallazo.app.android.ui.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.MiscApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.H5ShareRequest;
import com.gallazo.app.android.network.response.ShareResponse;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;
import com.gallazo.app.android.util.Logger;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

/**
 * Must be created through newInstance, because onViewCreated reads the URL from the arguments
 * bundle without a null check on the bundle.
 */
public class WebViewFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the URL and onViewCreated reads it back.
     */
    public static final String URL = "_url";
    /**
     * Optional and package-private; every callback that uses it checks for null first, so it can
     * be set or cleared at any time.
     */
    LoadingListener loadingListener;
    /**
     * Assigned only in onViewCreated, so getWebView returns null before the view exists.
     */
    private WebView mWebView;

    public WebView getWebView() {
        return mWebView;
    }

    public static WebViewFragment newInstance(String url) {
        final WebViewFragment fragment = new WebViewFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The WebView is the whole fragment view; onViewCreated relies on this when it casts the
        // view back to WebView.
        WebView webView = new WebView(getActivity());
        return webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns on hardware acceleration for the host activity's whole window, not only for this
        // view.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mWebView = (WebView) view;
        final String data = getArguments().getString(URL);

        Uri uri = Uri.parse(data);
        if (uri != null
                && uri.getScheme() != null
                && uri.getScheme().startsWith("http")) { // 打开 http/https
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, an https page may still load some http sub-resources in
                // compatibility mode, instead of having them all blocked.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Together with setAllowFileAccess(false) below, this keeps the page from reading
            // local files.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            WebViewClient client = new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                               SslError error) {
                    // pages with an invalid certificate are not loaded
                    handler.cancel();
                }

                // Returns true on both branches, so the app, not the WebView's default handling,
                // decides every navigation.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean overrideUrl;
                    if (url.startsWith("tel:")
                            || url.startsWith("sms:")
                            || url.startsWith("smsto:")
                            || url.startsWith("mms:")
                            || url.startsWith("mmsto:")) { //拦截tel协议的地址，发送拨号意图
                        // For example, "tel:123" becomes an ACTION_VIEW intent that the system
                        // dialer handles; the WebView itself does not navigate.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        overrideUrl = true;
                    } else {
                        // Every other URL, whatever its scheme, is loaded into the same WebView,
                        // so links never leave this screen.
                        view.loadUrl(url);
                        overrideUrl = true;
                    }
                    return overrideUrl;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Logger.forClass(WebViewFragment.class).debug("load start %s", url);

                    if (loadingListener != null) {
                        // The listener sees the same arguments the WebView passed, after the load
                        // has been logged.
                        loadingListener.onPageStarted(view, url, favicon);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Logger.forClass(WebViewFragment.class).debug("load final %s", url);

                    if (loadingListener != null) {
                        loadingListener.onPageFinished(view, url);
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Shows a short toast for each failed request, which can include sub-resources
                    // as well as the main page.
                    Toast.makeText(getActivity(), "onReceivedError", Toast.LENGTH_SHORT).show();
                }
            };
            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The activity title is replaced only while it still equals this fixed
                    // placeholder and the page title is non-empty. After the first replacement the
                    // title no longer matches, so later page titles leave it unchanged.
                    if ("领路".equals(getActivity().getTitle()) && (title != null) && (!"".equals(title))) {
                        getActivity().setTitle(title);
                    }
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                    // Returning true tells the WebView the alert is handled here. The page's
                    // JavaScript stays paused until result.confirm() runs from the dialog's
                    // confirm button.
                    new SweetAlertDialog(view.getContext(), SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText(view.getTitle())
                            .setContentText(message)
                            .setConfirmText("确定")
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();
                                result.confirm();
                            }).show();

                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);

                    if (loadingListener != null) {
                        loadingListener.onProgressChanged(view, newProgress);
                    }
                }

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    final Logger logger = Logger.forClass(WebViewFragment.class);
                    // Console levels map to logger levels as follows: DEBUG→debug, ERROR→error,
                    // LOG→info, TIP→verbose, WARNING→warn. Any other level is not logged.
                    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                        logger.debug("%s(line:%d): %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.message());
                    } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                        logger.error("%s(line:%d): %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.message());
                    } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
                        logger.info("%s(line:%d): %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.message());
                    } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                        logger.verbose("%s(line:%d): %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.message());
                    } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                        logger.warn("%s(line:%d): %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.message());
                    }
                    // Returns the default result, so the message is still treated as unhandled by
                    // the base client.
                    return super.onConsoleMessage(consoleMessage);
                }
            });

            mWebView.setWebViewClient(client);
            mWebView.getSettings().setAllowFileAccess(false);
            // Both bridges are registered before loadUrl, so the first page already sees
            // window.Topic and window.Gallazo.
            mWebView.addJavascriptInterface(new TopicJavaScriptInterface(this), "Topic");
            mWebView.addJavascriptInterface(new GallazoJavaScriptInterface(this), "Gallazo");
            mWebView.loadUrl(data);
        } else {
            // Shows a toast naming the rejected URL. Nothing is loaded, and the WebView keeps its
            // default settings.
            Toast.makeText(getActivity(), "错误的URL:" + data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the host follow page loading, for example to drive its own progress bar. Calls arrive
     * from the WebView client callbacks above.
     */
    public interface LoadingListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);
    }

    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * JavaScript calls arrive on a WebView background thread. Each method therefore posts to the
     * fragment's view so the UI work runs on the main thread. That view must still exist when the
     * page calls.
     */
    public static final class TopicJavaScriptInterface {
        private final WebViewFragment mFragment;

        public TopicJavaScriptInterface(WebViewFragment fragment) {
            mFragment = fragment;
        }

        @JavascriptInterface
        public void showDetails(String title, final String topicId) {
            // The title argument is ignored; only topicId is passed to the details screen.
            mFragment.getView().post(() -> TopicDetailsActivity.show(mFragment.getContext(), topicId));
        }
    }

    public static final class GallazoJavaScriptInterface {
        private final WebViewFragment mFragment;

        public GallazoJavaScriptInterface(WebViewFragment fragment) {
            mFragment = fragment;
        }

        @JavascriptInterface
        public void showProgress() {
            // Assumes the host activity is an AbstractActivity, since the cast fails otherwise.
            mFragment.getView().post(() -> ((AbstractActivity) mFragment.getActivity()).showProgress());
        }

        @JavascriptInterface
        public void hideProgress() {
            mFragment.getView().post(() -> ((AbstractActivity) mFragment.getActivity()).hideProgress());
        }

        @JavascriptInterface
        public void showShareDialog(final String type) {
            // Everything below runs on the main thread, including the Realm lookup and the
            // creation of the share panel.
            mFragment.getView().post(() -> {
                // The Realm instance is closed on every path before the network call, and urlBean
                // is not read after closing.
                final Realm realm = Realm.getDefaultInstance();
                // Picks the first stored URL template whose module equals the type string supplied
                // by the page.
                final UrlBean urlBean = realm.where(UrlBean.class).equalTo("module", type).findFirst();

                String url;
                if (urlBean == null) {
                    realm.close();
                    Toast.makeText(mFragment.getActivity(), "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only two types are accepted. INVITE_REGISTER fills its template with one value,
                // the platform. INTERVIEW fills it with two empty values followed by the platform.
                // Any other type gets the same error toast as a missing template.
                if ("INVITE_REGISTER".equals(type)) {
                    url = urlBean.format("ANDROID");
                } else if ("INTERVIEW".equals(type)) {
                    url = urlBean.format("", "", "ANDROID");
                } else {
                    realm.close();
                    Toast.makeText(mFragment.getActivity(), "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                realm.close();

                H5ShareRequest request = new H5ShareRequest(new H5ShareRequest.Params(url));
                final MiscApi api = ApiManager.createService(MiscApi.class);

                // Calls this bridge's own showProgress, which posts a further task. hideProgress
                // is called on both the success path and the error path.
                showProgress();
                api.getShareInfo(request).subscribe(result -> {
                    // The result is cast to ShareResponse; its share info must contain WeChat, QQ
                    // and Weibo entries, which are read without null checks.
                    ShareResponse shareResponse = (ShareResponse) result;
                    hideProgress();
                    final ShareResponse.ShareInfoBean.WechatBean wechat = shareResponse.getShareInfo().getWechat();
                    final ShareResponse.ShareInfoBean.QqBean qq = shareResponse.getShareInfo().getQq();
                    final ShareResponse.ShareInfoBean.WeiboBean weibo = shareResponse.getShareInfo().getWeibo();

                    // Switches on share-library logging and toast tips globally for the process,
                    // not only for this dialog.
                    Log.LOG = true;
                    Config.IsToastTip = true;

                    ShareContent wechatShare = new ShareContent();
                    wechatShare.mTitle = wechat.getTitle();
                    wechatShare.mText = wechat.getContent();
                    wechatShare.mTargetUrl = wechat.getUrl();
                    // Each entry's icon is wrapped as a share image for the target platform.
                    wechatShare.mMedia = new UMImage(mFragment.getActivity(), wechat.getIcon());

                    ShareContent qqShare = new ShareContent();
                    qqShare.mTitle = qq.getTitle();
                    qqShare.mText = qq.getContent();
                    qqShare.mTargetUrl = qq.getUrl();
                    qqShare.mMedia = new UMImage(mFragment.getActivity(), qq.getIcon());

                    // QZone reuses the QQ title, text, link and icon.
                    ShareContent qzoneShare = new ShareContent();
                    qzoneShare.mTitle = qq.getTitle();
                    qzoneShare.mText = qq.getContent();
                    qzoneShare.mTargetUrl = qq.getUrl();
                    qzoneShare.mMedia = new UMImage(mFragment.getActivity(), qq.getIcon());

                    ShareContent weiboShare = new ShareContent();
                    // Weibo gets no title, and its image is the first picture in the server's
                    // list.
                    weiboShare.mText = weibo.getContent();
                    weiboShare.mTargetUrl = weibo.getUrl();
                    weiboShare.mMedia = new UMImage(mFragment.getActivity(), weibo.getPictures().get(0));

                    // A single listener is shared by all six platforms, so a success on any of
                    // them reaches onResult.
                    final UMShareListener listener = new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // report a successful invitation share for a logged-in user
                            if ("INVITE_REGISTER".equals(type) && UserSession.isLoggedIn()) {
                                final UserApi userApi = ApiManager.createService(UserApi.class);
                                // The server's reply is ignored, and failures are only printed.
                                userApi.invite(UserSession.getInstance().getUserId()).subscribe(aVoid -> {

                                }, Throwable::printStackTrace);
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            t.printStackTrace();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA shareMedia) {

                        }
                    };

                    new ShareAction(mFragment.getActivity())
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                            .setContentList(wechatShare, wechatShare, wechatShare, qqShare, qzoneShare, weiboShare)
                            .setListenerList(listener, listener, listener, listener, listener, listener)
                            .open();
                }, throwable -> {
                    throwable.printStackTrace();
                    hideProgress();
                    // On a network failure the progress indicator is hidden and a toast is shown.
                    // No share panel opens.
                    Toast.makeText(mFragment.getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                });
            });
        }

        @JavascriptInterface
        public void href(final String url) {
            mFragment.getView().post(() -> {
                // Opens the URL on a new web screen instead of navigating this WebView.
                WebViewActivity.show(mFragment.getContext(), url);
            });
        }
    }
}
