package com.evdelix.app.network;

import android.content.Context;
import android.text.TextUtils;

import com.evdelix.app.base.MyApplication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server chosen in ChangeUrlActivity (preference key " " of
 * nativeData): its scheme, host and port, with the request's own path and query. Several request
 * URLs of the app hold a doubled slash ("...example//appUser/...") or a bare '%' in the query
 * ("?phone=%s"); they go with single slashes and the '%' escaped, as valid request URLs.
 */
public class BaseUrlInterceptor implements Interceptor {

    /**
     * The last server read from the setting. Several screens wipe all of nativeData (BindPhone's
     * onStop and back, OkHttpHelper on "账号不存在"); requests after such a wipe stay on that server.
     */
    private static volatile String chosenBaseUrl = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String baseUrl = MyApplication.getInstance()
                .getSharedPreferences("nativeData", Context.MODE_PRIVATE).getString(" ", "");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = chosenBaseUrl;
        } else {
            chosenBaseUrl = baseUrl;
        }
        HttpUrl base = TextUtils.isEmpty(baseUrl) ? null : HttpUrl.parse(baseUrl);
        if (base != null) {
            HttpUrl from = request.url();
            HttpUrl.Builder to = from.newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port())
                    .encodedPath(from.encodedPath().replaceAll("/{2,}", "/"));
            if (from.encodedQuery() != null) {
                to.encodedQuery(from.encodedQuery().replaceAll("%(?![0-9A-Fa-f]{2})", "%25"));
            }
            HttpUrl url = to.build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
