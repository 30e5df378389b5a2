/*
 * Calls the server through the SeqHackService that the app's injection module builds, blocking on
 * each Rx call. The tests cover requesting a code and logging in with it, an unknown email getting
 * a token without a user, refusals arriving as ServiceException, and an expired access token being
 * refreshed. The rule for this class is built with 2, unlike the other tests.
 */
package com.dornelix.seqhack.network;

import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.injection.SeqHackAppModule;
import com.dornelix.seqhack.injection.SeqHackAppModule_ProvideApiServiceFactory;
import com.dornelix.seqhack.injection.SeqHackAppModule_ProvideRestClientFactory;
import com.dornelix.seqhack.model.Authentication;
import com.dornelix.seqhack.parser.RequestOtp;
import com.dornelix.seqhack.parser.RequestToken;
import com.dornelix.seqhack.parser.ResponseToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule(2);

    /**
     * The service as the app's injection builds it.
     */
    private SeqHackService service() {
        // Builds the module and its generated factories directly, so the service gets the same
        // REST client the app's injection would supply, without a component.
        SeqHackAppModule module = new SeqHackAppModule();
        return SeqHackAppModule_ProvideApiServiceFactory.create(module,
                SeqHackAppModule_ProvideRestClientFactory.create(module)).get();
    }

    private ResponseToken login(SeqHackService service, String email, String code) {
        RequestToken requestToken = new RequestToken();
        requestToken.setGrantType("otp");
        requestToken.setEmail(email);
        requestToken.setHotp(code);
        // toBlocking().single() waits for exactly one emission. A failure comes out as a
        // RuntimeException, whose cause the refusal test checks.
        return service.getToken(requestToken).toBlocking().single();
    }

    private String askForCode(SeqHackService service, String email) {
        RequestOtp requestOtp = new RequestOtp();
        requestOtp.setEmail(email);
        service.getOtp(requestOtp).toBlocking().single();
        // Returns the code the server recorded for the email, so tests can log in without reading
        // any mail.
        return eventServer.server.lastCode(email);
    }

    @Test
    public void aSeededParticipantLogsInWithTheCodeAndReadsTheirProfile() {
        SeqHackService service = service();
        ResponseToken token = login(service, "asha@example.com", askForCode(service, "asha@example.com"));
        // A registered account's token carries its user, with the participant's id.
        assertEquals("u1", token.getToken().getUser().getParticipant().getUserId());

        // getMe needs stored tokens; saving them here is what lets that call authenticate.
        Authentication.saveDetails(token.getToken().getAccessToken(), token.getToken().getRefreshToken());
        assertEquals("asha rao", service.getMe().toBlocking().single().getData().getName());
    }

    @Test
    public void anUnknownEmailGetsATokenWithNoUser() {
        SeqHackService service = service();
        ResponseToken token = login(service, "new@example.com", askForCode(service, "new@example.com"));
        // The token request still succeeds for an unknown email, but the token holds no user.
        assertNull(token.getToken().getUser());
    }

    @Test
    public void refusalsArriveAsServiceExceptionsWithTheServersMessage() {
        SeqHackService service = service();
        askForCode(service, "asha@example.com");
        try {
            login(service, "asha@example.com", "000000");
            fail();
        } catch (RuntimeException e) {
            assertEquals("The code is not valid", e.getCause().getMessage());
            assertEquals(ServiceException.class, e.getCause().getClass());
        }
        // A malformed email is refused by the server as well, and arrives with the same exception
        // type as its cause.
        RequestOtp badEmail = new RequestOtp();
        badEmail.setEmail("not-an-email");
        try {
            service.getOtp(badEmail).toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            assertEquals(ServiceException.class, e.getCause().getClass());
        }
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallStillSucceeds() throws Exception {
        SeqHackService service = service();
        ResponseToken token = login(service, "asha@example.com", askForCode(service, "asha@example.com"));
        Authentication.saveDetails(token.getToken().getAccessToken(), token.getToken().getRefreshToken());

        // Waits 2.1 seconds so that the saved access token has expired by the time getMe runs.
        Thread.sleep(2100);

        assertEquals("asha rao", service.getMe().toBlocking().single().getData().getName());
        // After the call, both stored tokens differ from the ones login returned, so the refresh
        // replaced and saved the access and refresh tokens together.
        assertNotEquals(token.getToken().getAccessToken(), Authentication.getDetails().accessToken);
        assertNotEquals(token.getToken().getRefreshToken(), Authentication.getDetails().refreshToken);
    }
}
