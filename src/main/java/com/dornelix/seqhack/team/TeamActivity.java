/*
 * Shows one team in two tabs, details and members, and takes its mode from intent extras. onCreate
 * reads the team id, the invitation id, the browse flag and the all_team flag.
 * createTeamDetailFragment uses these to choose the first tab's fragment. sendMembersMode derives
 * the read-only and no-team-yet flags from the same fields and puts them on the bus. The all_team
 * flag, which setNavigateToDashboard can also change later, turns Back and Up into a jump to the
 * dashboard.
 */
package com.dornelix.seqhack.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.dashboard.DashboardActivity;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.model.User;

import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * One team: its details and its members. Without extras it is the user's own team; with
 * "invitation_id" an invitation to answer; with "browse_mode" another team to ask to join.
 */
public class TeamActivity extends BaseActivity {

    /**
     * Null when the intent has no team_id; passed on to the detail fragment only in invitation and
     * browse modes.
     */
    private String teamId;
    private String invitationId;
    private boolean browseMode;
    /**
     * Starts from the all_team extra; when true, Back leads to the dashboard instead of the
     * previous screen.
     */
    private boolean navigateToDashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setupToolBar();
        teamId = getIntent().getStringExtra("team_id");
        invitationId = getIntent().getStringExtra("invitation_id");
        browseMode = getIntent().getBooleanExtra("browse_mode", false);
        navigateToDashboard = getIntent().getBooleanExtra("all_team", false);
        final int[] titles = {R.string.tab_team, R.string.tab_members};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the details tab and any other position the members tab, matching
                // the order of titles.
                return position == 0 ? createTeamDetailFragment() : new TeamMemberFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    private Fragment createTeamDetailFragment() {
        // An invitation id wins over browse mode: with both set, the invitation variant is
        // created.
        if (!TextUtils.isEmpty(invitationId)) {
            return TeamDetailFragment.getInstance(teamId, invitationId);
        }
        if (browseMode) {
            return TeamDetailFragment.getInstance(teamId);
        }
        // Neither extra present: a fragment with no arguments, for the user's own team.
        return new TeamDetailFragment();
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_team);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Nullable
    @Override
    protected ViewModel createViewModel(@Nullable ViewModel.State savedViewModelState) {
        return viewModelFactory.createTeamActivityViewModel(getActivityComponent(), savedViewModelState, apiService,
                rxBus, tracker);
    }

    /**
     * After the user joins a team here, going back leads to the dashboard, not to the stale list
     * it came from.
     */
    public void setNavigateToDashboard(boolean navigateToDashboard) {
        this.navigateToDashboard = navigateToDashboard;
    }

    /**
     * Tells the members tab, once it listens, whether it is read-only and whether there is a team
     * yet.
     */
    void sendMembersMode() {
        // For example, browse_mode true with no invitation gives readOnly true, so the flag sent
        // next is false whatever the user's team state.
        boolean readOnly = !TextUtils.isEmpty(invitationId) || browseMode;
        rxBus.send(new ReadOnlyEvent(readOnly));
        User user = User.getUser();
        // True only in the user's own mode, and only when there is no stored user or the stored
        // user has no teamId.
        rxBus.send(new CreateTeamFirst(!readOnly && (user == null || TextUtils.isEmpty(user.teamId))));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed so that it also follows navigateToDashboard.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (navigateToDashboard) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back a dashboard already in the stack and drops the
            // screens above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // Finishing here too removes this screen even when no dashboard was below it.
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
