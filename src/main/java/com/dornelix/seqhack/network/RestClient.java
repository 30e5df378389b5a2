package com.dornelix.seqhack.network;

import com.dornelix.seqhack.model.Authentication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the event's API: every request carries the stored token, a 401
 * refreshes it once through TokenAuthenticator, and an answer that is not 2xx becomes a
 * ServiceException with the server's message.
 */
public class RestClient {

    /**
     * The system property that points the app at another server; the QR image comes from there too.
     */
    public static final String BASE_URL_PROPERTY = "seqhack.api.url";
    private static final String DEFAULT_BASE_URL = "https://api.eventapp.example/v1/";

    private final Retrofit retrofit;

    public RestClient() {
        final TokenAuthenticator tokenAuthenticator = new TokenAuthenticator();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder request = chain.request().newBuilder();
                        if (Authentication.detailExists()) {
                            request.header("Authorization", Authentication.getDetails().getTokenString());
                        }
                        Response response = chain.proceed(request.build());
                        if (!response.isSuccessful()) {
                            throw new ServiceException(errorMessage(response));
                        }
                        return response;
                    }
                })
                .authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        // One refresh per call, and none without a stored login.
                        if (response.priorResponse() != null || !Authentication.detailExists()) {
                            return null;
                        }
                        return tokenAuthenticator.authenticate(route, response);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The "message" of the server's JSON error body, or the HTTP status line when there is none.
     */
    private static String errorMessage(Response response) throws IOException {
        String body = response.body().string();
        try {
            JsonObject error = new Gson().fromJson(body, JsonObject.class);
            if (error != null && error.has("message")) {
                return error.get("message").getAsString();
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            // Not a JSON error body: fall back to the status line.
        }
        return response.code() + " " + response.message();
    }
}
