/*
 * Groups the texts, links and images for three share targets, wechat, qq and weibo, under one
 * shareInfo object. Every class is a read-only holder whose getters return the stored values
 * unchanged, so a target bean is null when its field was never filled.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class ShareResponse {
    private ShareResponse.ShareInfoBean shareInfo;

    public ShareResponse.ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public static class ShareInfoBean {
        private ShareResponse.ShareInfoBean.WechatBean wechat;
        /**
         * Typed as QqBean, which adds nothing to WechatBean, so code that handles a WechatBean can
         * also take this value.
         */
        private ShareResponse.ShareInfoBean.QqBean qq;
        private ShareResponse.ShareInfoBean.WeiboBean weibo;

        public ShareResponse.ShareInfoBean.WechatBean getWechat() {
            return wechat;
        }

        public ShareResponse.ShareInfoBean.QqBean getQq() {
            return qq;
        }

        public ShareResponse.ShareInfoBean.WeiboBean getWeibo() {
            return weibo;
        }

        public static class WechatBean {
            private String title;
            private String content;
            private String url;
            private String icon;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getIcon() {
                return icon;
            }
        }

        /** The same fields as the WeChat texts. */
        public static class QqBean extends WechatBean {
        }

        /**
         * Unlike the other two targets it has no title or icon, and it carries a list of picture
         * strings where they carry a single icon.
         */
        public static class WeiboBean {
            private String content;
            private String url;
            private List<String> pictures;

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public List<String> getPictures() {
                return pictures;
            }
        }
    }
}
