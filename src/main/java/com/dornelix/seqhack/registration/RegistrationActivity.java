/*
 * Shows the registration form in two tabs, one per section. A FragmentPagerAdapter creates a
 * RegistrationFragment for each position: position 0 gets the developer section and position 1 the
 * designer section. The TabLayout takes its tabs and labels from the pager.
 */
package com.dornelix.seqhack.registration;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;

/**
 * Registration as a developer or as a designer, one tab each.
 */
public class RegistrationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setupToolBar();
        // Array order fixes tab order: index 0 is the developer tab and index 1 the designer tab,
        // matching getItem.
        final int[] titles = {R.string.tab_developer, R.string.tab_designer};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Both pages stay alive, so the developer page, which shows the errors, keeps listening.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the designer section; getCount keeps positions
                // at 0 and 1.
                return RegistrationFragment.newInstance(position == 0
                        ? RegistrationFragment.SECTION_DEVELOPER : RegistrationFragment.SECTION_DESIGNER);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The label comes from the same index as the section, so position 1 reads
                // tab_designer.
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_registration);
    }
}
