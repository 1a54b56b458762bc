/*
 * Hands out Retrofit service proxies that all share one lazily built Retrofit instance. That
 * instance is built on first use and built again whenever the base URL resource no longer matches
 * the URL it was built with. Each build gets a Gson with the app's date, string-wrapper and
 * boolean adapters, and an OkHttp client whose interceptor reads the token from UserSession on
 * every request.
 */
package com.gallazo.app.android;

import android.text.TextUtils;

import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.network.calladapter.RxCallAdapterFactory;
import com.gallazo.app.android.network.converter.GsonConverterFactory;
import com.gallazo.app.android.network.converter.GsonTypeAdapters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.threeten.bp.OffsetDateTime;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit services of network/api against the backend named by R.string.api_base_url.
 * Requests carry the signed-in user's token in the X-Auth-Token header.
 */
public final class ApiManager {

    static final String HEADER_TOKEN = "X-Auth-Token";

    private static Retrofit retrofit;

    private ApiManager() {
    }

    /**
     * Each call makes a new proxy, but the Retrofit behind it is shared.
     */
    public static <T> T createService(Class<T> service) {
        return retrofit().create(service);
    }

    /**
     * Synchronized so that two threads arriving on first use cannot both build an instance and
     * race on the field.
     */
    private static synchronized Retrofit retrofit() {
        String baseUrl = AppApplication.getInstance().getString(R.string.api_base_url);
        // Comparing the string form of the stored base URL lets a changed resource value take
        // effect on the next call without restarting the app.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(OffsetDateTime.class, new GsonTypeAdapters.DateTimeTypeAdapter())
                    .registerTypeAdapter(ObservableString.class, new GsonTypeAdapters.WrapperTypeAdapter())
                    .registerTypeAdapter(ObservableBoolean2.class, new GsonTypeAdapters.BooleanTypeAdapter())
                    .create();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token is read per request, not at build time, so signing in or out
                        // takes effect without a rebuild. A null or empty token sends the request
                        // without the header.
                        String token = UserSession.getInstance().getToken();
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header(HEADER_TOKEN, token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.createWithGson(gson))
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
