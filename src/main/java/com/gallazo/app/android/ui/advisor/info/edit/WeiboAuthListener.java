/*
 * Relays the outcome of the Weibo OAuth request started in AdvisorIntroduceModel.onWeiboClick. On
 * success the returned map, possibly null, goes to applyWeiboAuth to be saved; on error or cancel
 * the presenter only shows a toast.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WeiboAuthListener implements UMAuthListener {
        private final AdvisorIntroduceModel presenter;

        WeiboAuthListener(AdvisorIntroduceModel presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> snsData) {
            presenter.applyWeiboAuth(snsData);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            presenter.showToast("请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            presenter.showToast("已取消");
        }


    }
