/*
 * Shows a tab strip over a pager whose pages come from the days list. The list starts empty and is
 * filled once, from the first ResponseAgenda that arrives on the shared rxBus while the screen is
 * started. showDays also keeps that response, so each AgendaFragment the pager builds later can
 * read its own day's items through getResponseAgenda.
 */
package com.dornelix.seqhack.agenda;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.parser.Agenda;
import com.dornelix.seqhack.parser.ResponseAgenda;

import java.util.ArrayList;
import java.util.List;

import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The event's agenda, one tab per day in the order of the server's data.
 */
public class AgendaActivity extends BaseActivity {

    /**
     * Distinct day names in first-seen order; entry i is both the title and the fragment argument
     * of page i.
     */
    private final List<String> days = new ArrayList<>();
    private ResponseAgenda responseAgenda;
    private CompositeSubscription subscriptions;
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setupToolBar();
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The adapter reads days live, so it reports zero pages until showDays fills the list and
        // calls notifyDataSetChanged.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return AgendaFragment.newInstance(days.get(position));
            }

            @Override
            public int getCount() {
                return days.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return days.get(position);
            }
        };
        pager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    protected void setupToolBar() {
        getSupportActionBar().setTitle(R.string.title_agenda);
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
        return viewModelFactory.createAgendaViewModel(getActivityComponent(), savedViewModelState, apiService, rxBus,
                tracker);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new composite on each start, paired with clear in onStop; events posted while the
        // screen is stopped are not received.
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // The bus carries objects of every type, so only agenda responses are acted on
                // here.
                if (event instanceof ResponseAgenda) {
                    showDays((ResponseAgenda) event);
                }
            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    /**
     * The bus keeps no events, so the agenda is kept here for the day tabs, which are made after it
     * came.
     */
    @Nullable
    public ResponseAgenda getResponseAgenda() {
        return responseAgenda;
    }

    /**
     * The response is stored on every call, but tabs are built only the first time. Later
     * responses change what newly made pages read, not the set of tabs. Example: items for Sat,
     * Sat, Sun give days [Sat, Sun], so two tabs.
     */
    private void showDays(ResponseAgenda responseAgenda) {
        this.responseAgenda = responseAgenda;
        if (days.isEmpty()) {
            for (Agenda agenda : responseAgenda.getAgendas()) {
                // contains skips a day already added, so repeated days still make one tab each.
                if (!days.contains(agenda.getDay())) {
                    days.add(agenda.getDay());
                }
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
