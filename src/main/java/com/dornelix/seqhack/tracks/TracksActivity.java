/*
 * Shows two tabs of TracksFragment, one per track type, and keeps the latest ResponseTrack heard
 * on the bus so each tab can fill itself. Its view model comes from createViewModel with the api
 * service, bus and tracker. A tab created after the response arrived reads it through
 * getResponseTrack, while a tab that is already started receives it from the bus directly.
 */
package com.dornelix.seqhack.tracks;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.parser.ResponseTrack;

import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The tracks from the server, hackathon and designathon in a tab each.
 */
public class TracksActivity extends BaseActivity {

    private ResponseTrack responseTrack;
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setupToolBar();
        // types and titles are parallel arrays: position 0 is the developer type under the
        // hackathon tab, and position 1 is the designer type under the designathon tab.
        final String[] types = {ResponseTrack.TRACK_DEVELOPER, ResponseTrack.TRACK_DESIGNER};
        final int[] titles = {R.string.tab_hackathon, R.string.tab_designathon};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets only its type string and picks its own tracks out of the shared
                // response.
                return TracksFragment.newInstance(types[position]);
            }

            @Override
            public int getCount() {
                return types.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_tracks);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Nullable
    @Override
    protected ViewModel createViewModel(@Nullable ViewModel.State savedViewModelState) {
        return viewModelFactory.createTracksViewModel(getActivityComponent(), savedViewModelState, apiService, rxBus,
                tracker);
    }

    /**
     * The bus keeps no events, so the tracks are kept here for tabs made after they came.
     */
    @Override
    protected void onStart() {
        super.onStart();
        subscriptions = new CompositeSubscription();
        // The subscription lives only between onStart and onStop, so a response posted while the
        // activity is stopped is not kept.
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ResponseTrack) {
                    // Each new response replaces the previous one.
                    responseTrack = (ResponseTrack) event;
                }
            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Nullable
    public ResponseTrack getResponseTrack() {
        // Returns null until the first ResponseTrack arrives while the activity is started.
        return responseTrack;
    }
}
