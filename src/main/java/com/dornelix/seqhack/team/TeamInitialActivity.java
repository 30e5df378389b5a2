/*
 * Builds a three-tab pager (create, join, invitations) linked to a tab strip, and while started
 * listens on the shared bus to relabel the invitations tab with a count. onCreate builds the pager
 * and the tabs before onStart runs, so the tabs field is set by the time the bus handler uses it.
 * onStart opens a fresh subscription set and onStop clears it, so count events are applied only
 * between those two calls.
 */
package com.dornelix.seqhack.team;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.invites.InvitesFragment;
import com.dornelix.seqhack.invites.SetInvitesCountEvent;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * For a user without a team: create one, ask to join one, or answer an invitation. With
 * "all_team" set it opens on the list of teams.
 */
public class TeamInitialActivity extends BaseActivity {

    /**
     * Tab indexes follow the order of the titles array in onCreate. TAB_JOIN is also the page
     * opened for the all_team extra, and TAB_INVITES is the tab whose label the bus handler
     * rewrites.
     */
    private static final int TAB_JOIN = 1;
    private static final int TAB_INVITES = 2;

    private TabLayout tabs;
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setupToolBar();
        final int[] titles = {R.string.tab_create, R.string.tab_join, R.string.tab_invites};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // With three titles the limit is 2, so all the other pages stay alive beside the current
        // one and no tab fragment is destroyed and rebuilt while paging.
        pager.setOffscreenPageLimit(titles.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new TeamCreateFragment();
                }
                // Position 0 is handled above, so TAB_JOIN (1) gives the join list and any other
                // position, in practice 2, gives the invitations.
                return position == TAB_JOIN ? new TeamJoinFragment() : new InvitesFragment();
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
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
        // The extra defaults to false, so without it the pager stays on the create tab at position
        // 0.
        if (getIntent().getBooleanExtra("all_team", false)) {
            pager.setCurrentItem(TAB_JOIN);
        }
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_team);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof SetInvitesCountEvent) {
                    // The tab at index 2 comes from setupWithViewPager. Its text is replaced by
                    // tab_invites_count formatted with the event's count; for example, a count of
                    // 3 is passed in as the format argument.
                    tabs.getTabAt(TAB_INVITES).setText(getString(R.string.tab_invites_count,
                            ((SetInvitesCountEvent) event).invitesCount));
                }
            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing unsubscribes everything in the set; onStart makes a new set, so each start and
        // stop pair has its own subscriptions.
        subscriptions.clear();
    }
}
