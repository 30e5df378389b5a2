package com.dornelix.seqhack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornelix.seqhack.login.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens as a user would: taps, typing, and the screens that the app starts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Drives the lifecycle of a screen opened here, as when another screen covers it and closes.
     */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        return controllers.get(activity);
    }

    /**
     * The screen that the app started last, now opened.
     */
    public static Activity next() throws Exception {
        EventServerRule.waitFor(() -> peekNext() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // As on a device, the screens already open close; Robolectric leaves them started.
            for (ActivityController<? extends Activity> controller : controllers.values()) {
                controller.close();
            }
            forget();
        }
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Forgets the screens opened so far; each test starts a new app.
     */
    public static void forget() {
        controllers.clear();
    }

    public static Intent peekNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        EventServerRule.idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logs in from the splash screen with the code that the server sent; returns the screen that
     * follows.
     */
    public static Activity login(final EventServerRule eventServer, final String email) throws Exception {
        Activity splash = launch(SplashActivity.class, null);
        click(splash, R.id.login_login);
        final Activity login = next();
        type(login, R.id.login_email, email);
        click(login, R.id.login_verify);
        EventServerRule.waitFor(() -> login.findViewById(R.id.login_otpview).getVisibility() == View.VISIBLE);
        type(login, R.id.login_otp, eventServer.server.lastCode(email));
        click(login, R.id.login_continue);
        return next();
    }

    /**
     * The message of the dialog shown last, or null when none shows.
     */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * The texts of the rows that a list shows.
     */
    public static List<String> rows(RecyclerView list, int textId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(textId);
            if (text != null) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    /**
     * Taps the row of a list whose text view shows the text.
     */
    public static void tapRow(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) {
                list.getChildAt(i).performClick();
                EventServerRule.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list, textId));
    }
}
