/*
 * Refreshes the access token when OkHttp asks this authenticator to answer an authentication
 * challenge. It posts a refresh_token grant synchronously, stores the returned token pair through
 * Authentication, and returns a copy of the failed request with the new Authorization header.
 */
package com.dornelix.seqhack.network;

import com.dornelix.seqhack.model.Authentication;
import com.dornelix.seqhack.parser.RequestToken;
import com.dornelix.seqhack.parser.ResponseToken;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;

public class TokenAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        SeqHackService api = new RestClient().create(SeqHackService.class);
        Call<ResponseToken> call;

        Request request = null;

        Authentication authentication = Authentication.getDetails();

        RequestToken newToken = new RequestToken();
        newToken.setGrantType("refresh_token");
        newToken.setRefreshToken(authentication.refreshToken);

        call = api.refreshAccessToken(newToken);
        // A blocking execute is needed because authenticate must return the retry request directly
        // on OkHttp's calling thread.
        retrofit2.Response<ResponseToken> refreshTokenResponse = call.execute();

        if (refreshTokenResponse.isSuccessful()) {
            String accessToken = refreshTokenResponse.body().getToken().getAccessToken();
            String refreshToken = refreshTokenResponse.body().getToken().getRefreshToken();

            Authentication.saveDetails(accessToken, refreshToken);
            // Reloaded after saving so the header is built from the stored token.
            authentication = Authentication.getDetails();

            request = response.request().newBuilder()
                    .header("Authorization", authentication.getTokenString())
                    .build();
        }

        // Stays null when the refresh fails, which tells OkHttp not to retry and to hand back the
        // original response.
        return request;
    }
}
