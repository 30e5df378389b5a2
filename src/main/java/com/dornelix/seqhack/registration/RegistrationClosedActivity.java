/*
 * Shows the registration-closed text on the shared message layout, with one button that opens the
 * dashboard as the root of a new task.
 */
package com.dornelix.seqhack.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.dashboard.DashboardActivity;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * Tells a user whom the event does not know that registration is closed; the dashboard stays open.
 */
public class RegistrationClosedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setupToolBar();
        ((TextView) findViewById(R.id.message)).setText(R.string.registration_closed_message);
        findViewById(R.id.go_to_dashboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dashboard is started from here with no extras.
                Intent intent = new Intent(RegistrationClosedActivity.this, DashboardActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the dashboard
                // cannot return to this screen or to anything opened before it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_registration_closed);
    }
}
