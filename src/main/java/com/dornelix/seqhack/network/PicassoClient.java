/*
 * Supplies one shared Picasso image loader whose downloads go through OkHttp with an interceptor
 * that attaches the stored authorization token. getClient builds it lazily on the first call: the
 * private constructor assigns the static field as a side effect, and every later call returns that
 * same instance whatever context is passed.
 */
package com.dornelix.seqhack.network;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.dornelix.seqhack.model.Authentication;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PicassoClient {

    /**
     * Set only by the constructor, so it stays null until getClient first runs.
     */
    private static Picasso client = null;

    public static Picasso getClient(Context context) {

        if (client == null) {
            new PicassoClient(context);
        }
        return client;
    }

    private PicassoClient(Context context) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        addAuthorizationInterceptor(httpClientBuilder);
        client = new Picasso.Builder(context).
                downloader(new OkHttp3Downloader(httpClientBuilder.build())).
                build();
    }

    private void addAuthorizationInterceptor(final OkHttpClient.Builder httpClientBuilder) {
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Rebuilds the outgoing request with its original headers, method and body. It
                // adds an Authorization header only when Authentication reports stored details;
                // otherwise the request goes on unchanged.
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .headers(original.headers())
                        .method(original.method(), original.body());

                if (Authentication.detailExists()) {
                    Authentication authentication = Authentication.getDetails();
                    requestBuilder.addHeader("Authorization", authentication.getTokenString());
                }

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
    }
}
