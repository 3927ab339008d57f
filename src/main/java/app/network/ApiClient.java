/*
 * Holds the shared OkHttp client and an interceptor that decorates requests to the backend.
 * getHttpClient builds one client lazily, with 30-second read, write and connect timeouts, and
 * returns that same instance on later calls. HeaderInterceptor copies each request's headers,
 * appends content-type, device and language values, and proceeds down the chain with a rebuilt
 * request. The static application field is read on every interception to look up the Android ID,
 * so it must be assigned before any request passes through the interceptor.
 */
package app.network;

import android.app.Application;
import android.provider.Settings;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import session.UserSession;
import app.ui2.AppUtils;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

public class ApiClient {
    public static ApiService api;
    public static Application application;

    public static OkHttpClient httpClient;

    public static OkHttpClient getHttpClient() {
        // The client is built only while none is cached, so timeout settings take effect on the
        // first call only.
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            httpClient = builder.build();
        }
        return httpClient;
    }

    // Adds the JSON, device and language headers to every outgoing request.
    public static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The cast assumes OkHttp's own chain implementation; any other Chain type would throw
            // ClassCastException here.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            Headers.Builder headerBuilder = request.headers().newBuilder();

            String macAddress = AppUtils.getWifiMacAddress();
            String deviceId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);

            // Stays 1 when no user is signed in; otherwise the current user's id becomes the
            // header value.
            String language_id = "1";

            if (UserSession.getCurrentUser() != null) {
                language_id = String.valueOf(UserSession.getCurrentUser().id);
            }
            // Headers.Builder.add appends rather than replaces, so a request that already carries
            // one of these names ends up sending both values.
            headerBuilder.add("Content-Type", "application/json");
            headerBuilder.add("Accept", "application/json");
            headerBuilder.add("device-mac", macAddress);
            headerBuilder.add("device-uid", deviceId);
            headerBuilder.add("reskin", "iliriaGoogle");
            headerBuilder.add("language-id", language_id);

            new LinkedHashMap<>();

            // The request is rebuilt by hand with its url, method, body and tags, so only the
            // headers change. Empty tags reuse the shared empty map instead of a new one.
            HttpUrl url = request.url();
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            }
            String methodS = request.method();
            RequestBody body = request.body();
            Map tagMap = new LinkedHashMap();
            Headers headers = headerBuilder.build();
            byte[] bytes = Util.EMPTY_BYTE_ARRAY;
            Map immutableTagMap = tagMap.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(tagMap));

            return realChain.proceed(request.newBuilder().url(url).method(methodS, body).headers(headers).build());
        }
    }

}
