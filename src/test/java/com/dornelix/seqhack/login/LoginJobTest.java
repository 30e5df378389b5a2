package com.dornelix.seqhack.login;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dornelix.seqhack.AppDriver;
import com.dornelix.seqhack.EventServerRule;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.dashboard.DashboardActivity;
import com.dornelix.seqhack.model.Authentication;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.registration.RegistrationClosedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    @Test
    public void aRegisteredParticipantLogsInToTheFullDashboard() throws Exception {
        Activity dashboard = AppDriver.login(eventServer, "asha@example.com");

        assertTrue(dashboard instanceof DashboardActivity);
        assertEquals("u1", User.getUser().userId);
        assertEquals("t1", User.getUser().teamId);
        assertTrue(Authentication.detailExists());
        RecyclerView tiles = (RecyclerView) dashboard.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Application", "Team", "Tracks", "Agenda"),
                AppDriver.rows(tiles, R.id.tvTitle));
    }

    @Test
    public void anUnknownEmailEndsOnTheRegistrationClosedScreen() throws Exception {
        assertTrue(AppDriver.login(eventServer, "stranger@example.com") instanceof RegistrationClosedActivity);
    }
}
