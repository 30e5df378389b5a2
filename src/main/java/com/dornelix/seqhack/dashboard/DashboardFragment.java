/*
 * Shows the dashboard tiles through an adapter and view model bound to the layout, and while
 * started listens on the rxBus for tile events. A DashboardDataModel on the bus counts as a tap.
 * It is logged to analytics with the tile's title, and its position picks the screen that the view
 * model's navigateTo opens. The team tile opens one of two screens, depending on whether the
 * stored user has a team id.
 */
package com.dornelix.seqhack.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.agenda.AgendaActivity;
import com.dornelix.seqhack.application.ApplicationActivity;
import com.dornelix.seqhack.databinding.FragmentDashboardBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.model.DashboardDataModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.team.TeamActivity;
import com.dornelix.seqhack.team.TeamInitialActivity;
import com.dornelix.seqhack.tracks.TracksActivity;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The grid of tiles; a tapped tile opens its screen.
 */
public class DashboardFragment extends BaseFragment {

    /**
     * Kept so tile handling can call navigateTo; set when the view model is created.
     */
    private DashboardDataViewModel dashboardDataViewModel;
    private CompositeSubscription subscriptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        DashboardAdapter adapter = new DashboardAdapter(activityComponent, viewModelFactory, rxBus);
        dashboardDataViewModel = viewModelFactory.createDashboardDataViewModel(activityComponent,
                savedViewModelState, seqHackService, rxBus, adapter, tracker);
        FragmentDashboardBinding.bind(root).setViewModel(dashboardDataViewModel);
        return dashboardDataViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only between onStart and onStop, so taps posted while stopped are dropped.
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof DashboardDataModel) {
                    onTileSelected((DashboardDataModel) event);
                }
            }
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    private void onTileSelected(DashboardDataModel tile) {
        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_DASHBOARD, AnalyticsUtilities.ACTION_DASHBOARD,
                tile.getTitle());
        // A position not listed below is still logged but opens nothing.
        switch (tile.getPosition()) {
            case DashboardDataModel.POS_APPLICATION:
                dashboardDataViewModel.navigateTo(ApplicationActivity.class);
                break;
            case DashboardDataModel.POS_TEAM:
                // A missing user, or a null or empty teamId, opens TeamInitialActivity; any
                // non-empty team id opens TeamActivity. Example: teamId "" gives the initial
                // screen.
                User user = User.getUser();
                dashboardDataViewModel.navigateTo(user != null && !TextUtils.isEmpty(user.teamId)
                        ? TeamActivity.class : TeamInitialActivity.class);
                break;
            case DashboardDataModel.POS_TRACKS:
                dashboardDataViewModel.navigateTo(TracksActivity.class);
                break;
            case DashboardDataModel.POS_AGENDA:
                dashboardDataViewModel.navigateTo(AgendaActivity.class);
                break;
        }
    }
}
