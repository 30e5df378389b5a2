/*
 * Drives the team-creation form: it validates a RequestTeam, then either creates the team at once
 * or, when the stored User already has a team or pending requests, asks for confirmation first and
 * may leave the old team before creating. The stored User's teamId and requestCount steer that
 * choice; getMe refreshes them from the server on each resume, and the leave and create responses
 * write them back. Track lists are fetched separately and cached for lookup by track type. A
 * successful creation ends by opening TeamActivity and closing this screen.
 */
package com.dornelix.seqhack.team;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.RequestTeam;
import com.dornelix.seqhack.parser.ResponseGetMe;
import com.dornelix.seqhack.parser.ResponseTeams;
import com.dornelix.seqhack.parser.ResponseTrack;
import com.dornelix.seqhack.parser.Track;
import com.dornelix.seqhack.tracks.TracksActivity;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.utilities.RxBus;
import com.dornelix.seqhack.utilities.SeqHackDialogFragment;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamCreateViewModel extends BaseViewModel {

    /**
     * Subscriptions are kept so onPause and onDestroy can cancel the matching requests.
     */
    private Subscription createTeamSubscription;
    private Subscription fetchTrackSubscription;
    private Subscription leaveTeamSubscription;
    private Subscription getMeSubscription;
    /**
     * Last track response; null until fetchTracks first succeeds, and kept as it was if a later
     * fetch fails.
     */
    private ResponseTrack tracks;

    /**
     * True only once a track response has arrived; an error resets it even though tracks keeps any
     * older value.
     */
    private boolean tracksLoaded = false;

    public TeamCreateViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus,@NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus,tracker);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets onContinue decide with current team and request state.
        getMe();
    }

    @Override
    public void onPause() {
        // The track and profile requests are dropped on pause; onResume asks for both again.
        super.onPause();
        unsubscribe(fetchTrackSubscription);
        unsubscribe(getMeSubscription);
    }

    @Override
    public void onDestroy() {
        // A create or leave request runs on while the screen is away, so its answer still hides
        // its dialog.
        super.onDestroy();
        unsubscribe(createTeamSubscription);
        unsubscribe(leaveTeamSubscription);
    }

    void onContinue(final RequestTeam team) {
        if(!team.isValid()) {
            StringBuilder error = new StringBuilder();
            // fields and errors are parallel arrays, so a missing field at index i picks label i.
            // For a form with only a name filled in, the loop appends "\n- Team Track\n- Team
            // Idea".
            String[] fields = {team.getName(), team.getTrackId(), team.getIdea()};
            String[] errors = {"- Team Name", "- Team Track", "- Team Idea"};


            for (int i = 0; i < fields.length; i++) {
                if (TextUtils.isEmpty(fields[i])) {
                    error.append("\n");
                    error.append(errors[i]);
                }
            }

            // The collected lines fill the format argument of the form error message.
            showError(attachedActivity.getContext().getString(R.string.team_create_form_error_title), attachedActivity.getContext().getString(R.string.team_create_form_error_message, error.toString()));
            return;
        }
        else {
            final User user = User.getUser();
            // With no pending requests and no team there is nothing to confirm, so the team is
            // created at once with navigateToDashboard set to true.
            if (user.requestCount <= 0 && TextUtils.isEmpty(user.teamId)) {
                createTeam(team, true);
                return;
            }
            // Here the user has a pending request, a team, or both, so getMessage always finds a
            // matching text.
            final SeqHackDialogFragment dialogFragment = SeqHackDialogFragment.
                    newInstance(appContext.getString(R.string.team_create_invalid_title), getMessage(),
                            appContext.getString(R.string.team_create_invalid_positive),
                            appContext.getString(R.string.team_create_invalid_negative));
            dialogFragment.setNegativeClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogFragment.dismiss();
                }
            });

            dialogFragment.setPositiveClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User is read again at click time, so a getMe refresh between showing and
                    // clicking is taken into account. A current team is left first and leaveTeam
                    // then creates; with only pending requests, creation passes false.
                    if (!TextUtils.isEmpty(User.getUser().teamId)) {
                        leaveTeam(team);
                    } else {
                        createTeam(team, false);
                    }
                }
            });


            dialogFragment.show(attachedActivity.getFragmentManager(), "confirm");

        }

    }

    /**
     * Picks one text for the three mixes of pending request and current team; with neither it
     * returns an empty string, a case onContinue never reaches.
     */
    private String getMessage() {
        StringBuilder builder = new StringBuilder();
        boolean hasRequest = User.getUser().requestCount > 0;
        boolean hasTeam = !TextUtils.isEmpty(User.getUser().teamId);

        if(hasRequest && hasTeam) {
            builder.append(appContext.getString(R.string.team_create_request_and_team__message));
        }
        else if (hasRequest) {
            builder.append(appContext.getString(R.string.team_create_has_request_message));
        }
        else if (hasTeam) {
            builder.append(appContext.getString(R.string.team_create_has_team__message));
        }

        return builder.toString();
    }

    public void fetchTracks() {
        // The request runs on the io scheduler and delivers on the main thread, so tracks and
        // tracksLoaded are written on the UI thread.
        fetchTrackSubscription = apiService.getTracks().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTrack>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                tracksLoaded = false;
            }

            @Override
            public void onNext(ResponseTrack responseTrack) {
                tracksLoaded = true;
                tracks = responseTrack;
           }
        });
    }

    public boolean isTrackLoaded() {
        return tracksLoaded;
    }

    /**
     * Needs a loaded response: tracks is null until fetchTracks succeeds, so callers should check
     * isTrackLoaded first.
     */
    public Track[] getTracks(String trackType) {
        return tracks.getTracks(trackType);
    }

    public String[] getTrackNames(String trackType) {
        Track[] tracks = this.tracks.getTracks(trackType);
        // Names come out in the same order as getTracks returns for the same type, so index i in
        // either array means the same track.
        String[] trackNames = new String[tracks.length];
        for(int i = 0; i < tracks.length; i++) {
            trackNames[i] = tracks[i].getName();
        }

        return trackNames;
    }

    private void leaveTeam(final RequestTeam teams) {
        // Both ids are read before the call because onNext later clears the local team fields.
        String memberId = User.getUser().userId;
        String oldTeamId =  User.getUser().teamId;

        final AlertDialog dialog = getLoadingDialog(R.string.loading_request_leave_current_team);
        leaveTeamSubscription = apiService.removeTeamMember(oldTeamId, memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opens in onStart, before the request is sent; onNext or
                // onError hides it.
                dialog.show();
            }

            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog(dialog);
                showError(e);
            }

            @Override
            public void onNext(Object o) {
                hideDialog(dialog);
                // The local team is cleared and saved before createTeam, so if creation then fails
                // the stored user is shown as having no team.
                User user = User.getUser();
                user.teamId = "";
                user.teamName = "";
                User.updateDetails(user);
                // Creation after leaving always passes true for the team screen.
                createTeam(teams, true);
            }
        });
    }

    private void createTeam(final RequestTeam team, final boolean navigateToDashboard) {
        final AlertDialog dialog = getLoadingDialog(R.string.loading_request_register);
        dialog.show();
        createTeamSubscription = apiService.addTeam(team).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTeams>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog(dialog);
                showError(e);
                // Each outcome is logged as one create-a-team analytics event labelled Failed or
                // Success.
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_CREATE_A_TEAM,
                        AnalyticsUtilities.ACTION_CREATE_A_TEAM, "Failed");
            }


            @Override
            public void onNext(ResponseTeams responseTeams) {
                hideDialog(dialog);
                User user = User.getUser();
                // The server's team id and name replace the local ones and are saved, so
                // getMessage and later screens see the new team.
                user.teamId = responseTeams.getTeam().getId();
                user.teamName = responseTeams.getTeam().getName();
                User.updateDetails(user);
                Snackbar snackbar = Snackbar.make(view, R.string.team_create_form_saved, Snackbar.LENGTH_SHORT);
                // Navigation waits until the snackbar is dismissed, so the saved message is shown
                // before the screen changes.
                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        navigateToTeamScreen(navigateToDashboard);
                    }
                });
                snackbar.show();
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_CREATE_A_TEAM,
                        AnalyticsUtilities.ACTION_CREATE_A_TEAM, "Success");
            }
        });
    }

    public void navigateToTeamScreen(boolean navigateToDashboard) {
        Intent intent = new Intent();
        // The flag travels under the all_team extra; finishing this activity afterwards removes
        // the form from the back stack.
        intent.putExtra("all_team", navigateToDashboard);
        attachedActivity.startActivity(TeamActivity.class, intent, 0, 0);
        attachedActivity.finish();
    }

    public void showTrackLoadDelay() {
        // Shows the fixed track-load-delay title and message through the shared error display.
        showError(R.string.team_detail_track_load_delay_title,R.string.team_detail_track_load_delay_message);
    }

    public void getMe() {

        // Without a stored user there is nothing to refresh, so no request is made.
        if(User.userExists()) {
            getMeSubscription = apiService.getMe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseGetMe>()
            {
                @Override
                public void onCompleted() {
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ResponseGetMe responseGetMe) {
                    final User user = User.getUser();
                    // These two values are what onContinue and getMessage read to choose between
                    // direct creation and confirmation.
                    user.teamId = responseGetMe.getData().getParticipant().getTeamId();
                    user.requestCount = responseGetMe.getData().getRequestCount();
                    User.updateDetails(user);
                }
            });
        }
    }

    public void navigateToTracks() {
        // Opens TracksActivity without finishing this screen, so going back returns to the form.
        attachedActivity.startActivity(TracksActivity.class);
    }
}
