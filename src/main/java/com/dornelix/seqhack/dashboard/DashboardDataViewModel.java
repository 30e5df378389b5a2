/*
 * Backs the dashboard screen: it lays out the option list in a two-column grid and refreshes the
 * signed-in user's profile. The constructor loads the options into the adapter once. Each onResume
 * starts a profile request on an IO thread, and its result is delivered on the main thread and
 * copied into the stored User and the seat flag. onStop cancels any request still running.
 */
package com.dornelix.seqhack.dashboard;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.pixplicity.easyprefs.library.Prefs;
import com.dornelix.seqhack.constant.Preference;
import com.dornelix.seqhack.injection.BaseActivity;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.model.DashboardDataModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.ResponseGetMe;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DashboardDataViewModel extends BaseRecyclerViewViewModel {

    public static final int NUMBER_OF_COLUMNS = 2;
    /**
     * The latest profile request, kept so onStop can cancel it; it is replaced on each resume that
     * has a stored user.
     */
    private Subscription getMeSubscription;

    private DashboardAdapter dashboardAdapter;

    public DashboardDataViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull DashboardAdapter dashboardAdapter, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
        this.dashboardAdapter = dashboardAdapter;
        // Options come from DashboardDataModel, built with the application context.
        this.dashboardAdapter.setItems(DashboardDataModel.getDashboardData(appContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        getMe();
    }

    public void getMe() {
        // With no stored user nothing is requested, so the stored profile and the seat flag stay
        // unchanged.
        if (User.userExists()) {
            getMeSubscription = apiService.getMe()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseGetMe>() {
                        @Override
                        public void onCompleted() {
                            // Releases this subscriber once the stream finishes.
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ResponseGetMe responseGetMe) {
                            User user = User.getUser();
                            user.name = responseGetMe.getData().getName();
                            user.teamId = responseGetMe.getData().getParticipant().getTeamId();
                            user.requestCount = responseGetMe.getData().getRequestCount();
                            // Writes the name, team id and request count back through
                            // User.updateDetails, so later reads, such as the name on the RSVP
                            // screen, see the new values.
                            User.updateDetails(user);

                            try {
                                // If the response carries no setting or seat value, the exception
                                // is swallowed and SHOW_SEAT keeps its previous value.
                                Prefs.putBoolean(Preference.SHOW_SEAT, responseGetMe.getData().getSetting().shouldEnableSeat());
                            } catch (NullPointerException e) {

                            }
                        }
                    });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a request left running when the screen stops, so onNext cannot update state
        // afterwards.
        unsubscribe(getMeSubscription);
    }

    @Override
    protected RecyclerViewAdapter getAdapter() {
        return dashboardAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // A NUMBER_OF_COLUMNS of 2 places options side by side, so four options fill two rows.
        return new GridLayoutManager(appContext, NUMBER_OF_COLUMNS);
    }

    /**
     * Starts the given activity through the attached activity.
     */
    public void navigateTo(Class<? extends BaseActivity> activity) {
        attachedActivity.startActivity(activity);
    }
}
