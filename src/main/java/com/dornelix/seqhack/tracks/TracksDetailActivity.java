/*
 * Shows one TracksDetailFragment for each track in the tracks extra, opening at the position
 * extra. Each page gets the total count, its own index and its track.
 */
package com.dornelix.seqhack.tracks;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.parser.Track;

import java.util.ArrayList;

/**
 * Pages through the details of a list of tracks, starting at the tapped one.
 */
public class TracksDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        setupToolBar();
        final ArrayList<Track> tracks = getIntent().getParcelableArrayListExtra("tracks");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The state-saving adapter lets off-screen page fragments be destroyed with their state
        // saved, which keeps memory steady however long the track list is.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TracksDetailFragment.getInstance(tracks.size(), position, tracks.get(position));
            }

            @Override
            public int getCount() {
                return tracks.size();
            }
        });
        // A negative position is raised to 0, and a missing extra also gives 0, the first track. A
        // position past the end is handed to the pager unchanged.
        pager.setCurrentItem(Math.max(getIntent().getIntExtra("position", 0), 0));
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
}
