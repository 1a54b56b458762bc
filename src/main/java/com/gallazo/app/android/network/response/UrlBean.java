package com.gallazo.app.android.network.response;

import io.realm.RealmObject;

public class UrlBean extends RealmObject {
    private String module;  //模块名称
    private String url;  //格式模板，含 %1 %2 %3... 占位符
    /**
     * 格式化URL，将%1 %2 %3... 对应的参数进行替换
     *
     * @param args 要格式化的参数
     * @return 返回最终URL
     */
    public String format(String... args) {
        // The template is read through realmGet$url, as the other accessors do.
        String url = realmGet$url();
        // A null args array yields "", not the template.
        if (args == null) {
            url = "";
        } else {
            // Numbering starts at 1: "a/%1/b/%2" with ("x","y") gives "a/x/b/y". Placeholders
            // beyond args stay as written. Each argument must be non-null, since a null one would
            // be put in as "null". The template is read once, so a "%3A" inside a value put in
            // stays as it is.
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < url.length(); i++) {
                int n = url.charAt(i) == '%' && i + 1 < url.length() ? url.charAt(i + 1) - '0' : 0;
                if (n >= 1 && n <= args.length) {
                    out.append(args[n - 1]);
                    i++;
                } else {
                    out.append(url.charAt(i));
                }
            }
            url = out.toString();
        }
        return url;
    }

    public String getModule() {
        return realmGet$module();
    }

    public void setModule(String module) {
        realmSet$module(module);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String realmGet$module() {
        return module;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$module(String module) {
        this.module = module;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }
}
