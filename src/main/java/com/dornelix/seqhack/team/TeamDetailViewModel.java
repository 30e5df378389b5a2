/*
 * Drives the team screen against the server: it loads the track list and the current or invited
 * team, posts each team result on the RxBus for the views to render, and sends create, update,
 * accept, decline, leave and join-request calls. The team stored on User is the shared state:
 * create, accept and leave write it back through User.updateDetails, while onResume, alreadyInTeam
 * and leaveTeam read it again rather than relying on the teamId field. Joining another team while
 * already in one runs leaveTeam first, and its success handler then calls acceptInvite or
 * sendJoinRequest, so the second call happens only after the user has left.
 */
package com.dornelix.seqhack.team;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Member;
import com.dornelix.seqhack.parser.RequestTeam;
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

import timber.log.Timber;

/**
 * View model for the team detail screen. It creates or updates the user's team, loads the team and
 * the tracks, and handles invitations, join requests and leaving the current team. Each server
 * call keeps its own Subscription: onPause cancels the loads, which onResume starts again, and
 * onDestroy cancels the changes the user asked for.
 */
public class TeamDetailViewModel extends BaseViewModel {
    /**
     * Track list from the last successful getTracks call. It stays null until then, so getTracks
     * and getTrackNames need isTrackLoaded to be true first.
     */
    private ResponseTrack tracks;
    /**
     * One Subscription per server call, so onPause and onDestroy can cancel each one separately;
     * each is replaced when its call starts again.
     */
    private Subscription createTeamSubscription;
    private Subscription fetchTeamSubscription;
    private Subscription updateTeamSubscription;
    private Subscription acceptInviteSubscription;
    private Subscription declineInviteSubscription;
    private Subscription leaveTeamSubscription;
    private Subscription fetchTrackSubscription;
    private Subscription joinRequestSubscription;

    /**
     * Team the screen works on: the user's own team in normal mode, the invited team in invite
     * mode. fetchTeam and updateTeam send it to the server.
     */
    private String teamId;
    /**
     * Set by joinTeam and read later by acceptInvite, which may run only after leaveTeam has
     * finished.
     */
    private String invitationId;

    /**
     * True once the user has a team, so onContinue updates that team instead of creating a second
     * one.
     */
    private boolean shouldUpdate = false;
    private boolean isUserAdmin = false;
    /**
     * Set by onPause, so onResume reloads only after a real pause and not on the first resume
     * after initialize.
     */
    private boolean wasPaused = false;
    /**
     * In invite mode the screen shows another team: onResume does not reload, and fetchTeam skips
     * the membership check and leaves the stored user alone.
     */
    private boolean inviteMode = false;
    /**
     * Team that sendJoinRequest targets. It is set before the optional leave-then-request
     * sequence, so it is still available after leaveTeam succeeds.
     */
    private String joinTeamId;
    /**
     * Set only by a track response and cleared by a failed one; onResume loads the tracks again
     * after a pause while it is false.
     */
    private boolean tracksLoaded = false;

    private final static boolean SAVE_DATA = true;
    private final static boolean DONT_SAVE_DATA = false;

    /**
     * Follow-up codes for leaveTeam. Any other value just leaves the team.
     */
    private final static int ACCEPT_INVITE = 0;
    private final static int SEND_REQUEST = 1;

    public TeamDetailViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    /**
     * Normal-mode entry: loads the user's team only if one is stored, and always loads the tracks.
     */
    public void initialize() {
        inviteMode = false;
        User user = User.getUser();
        teamId = user.teamId;
        if(!TextUtils.isEmpty(teamId)) {
            shouldUpdate = true;
            fetchTeam();
        }
        fetchTracks();
    }

    /**
     * Invite-mode entry: shows the given team and does not load tracks.
     */
    public void initialize(String invitedTeamId) {
        teamId = invitedTeamId;
        inviteMode = true;
        fetchTeam();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, because create, accept or leave may have changed the stored
        // team while the screen was away.
        teamId = User.getUser().teamId;
        // Loads the tracks again if onPause cancelled the earlier load or it failed. wasPaused is
        // not cleared here, so the team check below still sees it.
        if(!inviteMode && wasPaused && !tracksLoaded) {
            fetchTracks();
        }
        // Reloads the team to pick up changes made while paused, such as the user being removed.
        // Clearing wasPaused means a later resume without a pause does not fetch again.
        if(!inviteMode && wasPaused && !TextUtils.isEmpty(teamId)) {
            wasPaused = false;
            fetchTeam();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
        // Only the loads are cancelled here, and onResume restarts them. Requests the user started
        // keep running until onDestroy.
        unsubscribe(fetchTeamSubscription);
        unsubscribe(fetchTrackSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe(createTeamSubscription);
        unsubscribe(updateTeamSubscription);
        unsubscribe(acceptInviteSubscription);
        unsubscribe(declineInviteSubscription);
        unsubscribe(leaveTeamSubscription);
        unsubscribe(joinRequestSubscription);
    }

    /**
     * Validates the form, then creates or updates. Only empty fields are listed in the error: with
     * a name but no track and no idea, the text is a newline, "- Team Track", a newline, "- Team
     * Idea", and it goes into the form error message.
     */
    void onContinue(RequestTeam team) {
        if(!team.isValid()) {
            StringBuilder error = new StringBuilder();
            String[] fields = new String[]{team.getName(), team.getTrackId(), team.getIdea()};
            String[] errors = new String[] {"- Team Name", "- Team Track", "- Team Idea"};
            for(int i=0;i<fields.length;i++) {
                if(TextUtils.isEmpty(fields[i])) {
                    error.append("\n");
                    error.append(errors[i]);
                }
            }
            showError(attachedActivity.getContext().getString(R.string.team_create_form_error_title), attachedActivity.getContext().getString(R.string.team_create_form_error_message, error.toString()));
        } else if(shouldUpdate){
            updateTeam(team);
        } else {
            createTeam(team);
        }
    }

    /**
     * Loads the tracks on an IO thread and delivers them on the main thread. An error shows
     * nothing and only clears tracksLoaded, so the next resume after a pause tries again.
     */
    private void fetchTracks() {
        fetchTrackSubscription = apiService.getTracks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTrack>() {
                    @Override
                    public void onCompleted() {
                        // Releases this subscriber once the stream ends; every subscriber below
                        // does the same.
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

    public Track[] getTracks(String trackType) {
        return tracks.getTracks(trackType);
    }

    /**
     * Names come out in the same order as getTracks(trackType), so a name's index maps back to the
     * Track at that index.
     */
    public String[] getTrackNames(String trackType) {
        Track[] tracks = this.tracks.getTracks(trackType);
        String[] trackNames = new String[tracks.length];
        for (int i = 0;i < tracks.length;i++) {
            trackNames[i] = tracks[i].getName();
        }
        return trackNames;
    }

    /**
     * Creates the team, then stores its id and name on the user. It sets shouldUpdate and teamId
     * so later saves go through updateTeam, and posts the response on the bus.
     */
    private void createTeam(RequestTeam team) {
        // The dialog is shown before subscribing and hidden in both onNext and onError.
        final AlertDialog dialog = getLoadingDialog(R.string.loading_request_register);
        dialog.show();
        createTeamSubscription = apiService.addTeam(team)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTeams>() {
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
                    public void onNext(ResponseTeams responseTeams) {
                        hideDialog(dialog);
                        User user = User.getUser();
                        user.teamId = responseTeams.getTeam().getId();
                        user.teamName = responseTeams.getTeam().getName();
                        User.updateDetails(user);
                        shouldUpdate = true;
                        teamId = responseTeams.getTeam().getId();
                        Snackbar.make(view, R.string.team_create_form_saved, Snackbar.LENGTH_SHORT).show();
                        bus.send(responseTeams);
                    }
                });
    }

    /**
     * Saves the form to teamId. The stored user is not touched here; the next fetchTeam copies the
     * team name back to it.
     */
    private void updateTeam(RequestTeam team) {
        final AlertDialog dialog = getLoadingDialog(R.string.loading_request_update_team);
        dialog.show();
        updateTeamSubscription = apiService.updateTeam(teamId, team)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTeams>() {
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
                    public void onNext(ResponseTeams responseTeams) {
                        hideDialog(dialog);
                        Snackbar.make(view, R.string.team_create_form_updated, Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts DataVisibilityEvent(false) first, then loads teamId and sets isUserAdmin before
     * posting anything. In normal mode it also checks whether the user is still a member.
     */
    private void fetchTeam() {
        bus.send(new DataVisibilityEvent(false));
        fetchTeamSubscription = apiService.fetchTeam(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTeams>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(Log.getStackTraceString(e));
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseTeams responseTeams) {
                        setUserAdmin(responseTeams);
                        // In normal mode nothing is posted if the stored team id has become empty
                        // in the meantime.
                        if(!inviteMode) {
                            User user = User.getUser();
                            if (!TextUtils.isEmpty(user.teamId)) {
                                // If the team no longer lists the user, they were removed: clear
                                // the stored team, show the dialog and post RemovedFromTeamEvent
                                // instead of the details.
                                if(isUserRemoved(responseTeams, user.userId)) {
                                    handleUserRemoval(user);
                                    bus.send(new RemovedFromTeamEvent());
                                } else {
                                    // Keeps the stored team name in step with the server, for
                                    // example after a rename.
                                    user.teamName = responseTeams.getTeam().getName();
                                    User.updateDetails(user);
                                    bus.send(new TeamDetailAvailableEvent(responseTeams));
                                }
                            }
                        } else {
                            bus.send(new TeamDetailAvailableEvent(responseTeams));
                        }
                    }
                });
    }

    /**
     * Treats the user as removed unless some member id matches userId ignoring case, so an empty
     * member list also means removed.
     */
    private boolean isUserRemoved(ResponseTeams responseTeams, String userId) {
        boolean isRemoved = true;
        for(Member member : responseTeams.getTeam().getMembers()) {
            if(member.getId().equalsIgnoreCase(userId)) {
                isRemoved = false;
                break;
            }
        }
        return isRemoved;
    }

    private void handleUserRemoval(User user) {
        // The old name is kept before clearing so the dialog can still say which team the user was
        // removed from.
        String teamName = user.teamName;
        user.teamId = "";
        user.teamName = "";
        User.updateDetails(user);
        showRemoveDialog(teamName);
    }

    private void showRemoveDialog(String teamName) {
        String positiveButton = attachedActivity.getContext().getResources().getString(R.string.okay);
        String message = attachedActivity.getContext().getResources().getString(R.string.team_detail_removed_message, teamName);
        AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity.getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.team_detail_removed_title)
                .setMessage(message)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    // The OK button has no action of its own; the dialog simply closes.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public boolean isUserAdmin() {
        return isUserAdmin;
    }

    /**
     * Compares ids ignoring case, as isUserRemoved does. fetchTeam calls it first in onNext, so
     * isUserAdmin is current before any event is posted.
     */
    public void setUserAdmin(ResponseTeams responseTeams) {
        User user = User.getUser();
        if(user.userId.equalsIgnoreCase(responseTeams.getTeam().getAdmin().getId())) {
            isUserAdmin = true;
        } else {
            isUserAdmin = false;
        }
    }

    /**
     * Removes the user from their stored team, clears the stored team on success, then runs the
     * follow-up chosen by secondAction. Both ids are read up front because onNext clears them. The
     * follow-up runs only on success, so a failed leave shows an error and neither accepts nor
     * sends a request.
     */
    private void leaveTeam(final int secondAction) {
        String memberId = User.getUser().userId;
        String oldTeamId = User.getUser().teamId;
        AlertDialog dialog = getLoadingDialog(R.string.loading_request_leave_current_team);
        leaveTeamSubscription = apiService.removeTeamMember(oldTeamId, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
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
                        User user = User.getUser();
                        // Clearing the team here makes alreadyInTeam false for the follow-up call.
                        user.teamId = "";
                        user.teamName = "";
                        User.updateDetails(user);
                        switch (secondAction) {
                            case ACCEPT_INVITE:
                                acceptInvite();
                                break;
                            case SEND_REQUEST:
                                sendJoinRequest();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Accepts invitationId, which joinTeam set, and makes that team the user's stored team. It
     * then reloads the team under its new id, and fetchTeam handles the response according to
     * inviteMode as usual.
     */
    private void acceptInvite() {
        AlertDialog dialog = getLoadingDialog(R.string.loading_request_accept_invite);
        acceptInviteSubscription = apiService.acceptInvitation(invitationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTeams>() {
                    @Override
                    public void onStart() {
                        super.onStart();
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
                    public void onNext(ResponseTeams response) {
                        hideDialog(dialog);
                        User user = User.getUser();
                        user.teamId = response.getTeam().getId();
                        user.teamName = response.getTeam().getName();
                        User.updateDetails(user);
                        Snackbar snackbar = Snackbar.make(view, R.string.team_detail_invitation_accepted, Snackbar.LENGTH_SHORT);
                        // TeamJoined is posted only once the snackbar has closed, so the
                        // confirmation is shown before anything reacts to the event.
                        snackbar.setCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                super.onDismissed(snackbar, event);
                                bus.send(new TeamJoined());
                            }
                        });
                        snackbar.show();
                        teamId = response.getTeam().getId();
                        fetchTeam();
                    }
                });
    }

    /**
     * Declines the invitation and finishes the activity once the confirmation snackbar closes; the
     * stored user is not changed.
     */
    public void rejectInvite(@NonNull String invitationId) {
        AlertDialog dialog = getLoadingDialog(R.string.loading_request_decline_invite);
        declineInviteSubscription = apiService.declineInvitation(invitationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTeams>() {
                    @Override
                    public void onStart() {
                        super.onStart();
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
                    public void onNext(ResponseTeams response) {
                        hideDialog(dialog);
                        Snackbar snackbar = Snackbar.make(view, R.string.team_detail_invitation_declined, Snackbar.LENGTH_SHORT);
                        snackbar.setCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                super.onDismissed(snackbar, event);
                                attachedActivity.finish();
                            }
                        });
                        snackbar.show();
                    }
                });
    }

    /**
     * If the user is already in a team, this asks first, and OK leaves the current team and then
     * accepts. Otherwise it accepts right away.
     */
    public void joinTeam(@NonNull String invitationId, @NonNull FragmentManager fragmentManager) {
        this.invitationId = invitationId;
        if(alreadyInTeam()) {
            confirmLeavingCurrentTeam(fragmentManager);
        } else {
            acceptInvite();
        }
    }

    /**
     * Same pattern as joinTeam, but the follow-up sends a join request to joinTeamId instead of
     * accepting an invite.
     */
    public void sendJoinRequest(@NonNull String teamId, @NonNull FragmentManager fragmentManager) {
        joinTeamId = teamId;
        if(alreadyInTeam()) {
            confirmSendJoinRequestTeam(fragmentManager);
        } else {
            sendJoinRequest();
        }
    }

    /**
     * Sends the request for joinTeamId and reports the outcome to analytics as "Success" or
     * "Failed". After success the activity finishes once the snackbar closes.
     */
    private void sendJoinRequest() {
        AlertDialog dialog = getLoadingDialog(R.string.loading_request_join);
        joinRequestSubscription = apiService.sendJoinRequest(joinTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTeams>() {
                    @Override
                    public void onStart() {
                        super.onStart();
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
                        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_JOIN_A_TEAM_SEND_REQUEST,
                                AnalyticsUtilities.ACTION_JOIN_A_TEAM_SEND_REQUEST, "Failed");
                    }

                    @Override
                    public void onNext(ResponseTeams responseTeams) {
                        hideDialog(dialog);
                        Snackbar snackbar = Snackbar.make(view, R.string.team_detail_send_join_request, Snackbar.LENGTH_SHORT);
                        snackbar.setCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                super.onDismissed(snackbar, event);
                                attachedActivity.finish();
                            }
                        });
                        snackbar.show();
                        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_JOIN_A_TEAM_SEND_REQUEST,
                                AnalyticsUtilities.ACTION_JOIN_A_TEAM_SEND_REQUEST, "Success");
                    }
                });
    }

    private boolean alreadyInTeam() {
        User user = User.getUser();
        return !TextUtils.isEmpty(user.teamId);
    }

    private void confirmLeavingCurrentTeam(@NonNull FragmentManager fragmentManager) {
        // The message names the current team, read from the stored user. The buttons use the
        // shared listener fields below.
        String title = appContext.getString(R.string.team_detail_leave_current_team_title);
        String message = appContext.getString(R.string.team_detail_leave_current_team_message, User.getUser().teamName);
        String positiveButton = appContext.getString(R.string.okay);
        String negativeButton = appContext.getString(R.string.cancel);
        SeqHackDialogFragment dialogFragment = SeqHackDialogFragment.newInstance(title, message, positiveButton, negativeButton);
        dialogFragment.setPositiveClickListener(positiveClickListener);
        dialogFragment.setNegativeClickListener(negativeClickListener);
        dialogFragment.show(fragmentManager, "confirmation");
    }

    /**
     * The listeners are built inline here; OK leaves the current team with SEND_REQUEST as the
     * follow-up.
     */
    private void confirmSendJoinRequestTeam(@NonNull FragmentManager fragmentManager) {
        String title = appContext.getString(R.string.team_detail_confirm_join_team_title);
        String message = appContext.getString(R.string.team_detail_confirm_join_team_message, User.getUser().teamName);
        String positiveButton = appContext.getString(R.string.okay);
        String negativeButton = appContext.getString(R.string.cancel);
        SeqHackDialogFragment dialogFragment = SeqHackDialogFragment.newInstance(title, message, positiveButton, negativeButton);
        dialogFragment.setPositiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                leaveTeam(SEND_REQUEST);
            }
        });
        dialogFragment.setNegativeClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogFragment.show(fragmentManager, "confirmation");
    }

    /**
     * Cancel for confirmLeavingCurrentTeam only closes the dialog, so the user stays in their
     * team.
     */
    private DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * OK for confirmLeavingCurrentTeam: leave the team, then accept the invitation stored by
     * joinTeam.
     */
    private DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            leaveTeam(ACCEPT_INVITE);
        }
    };

    /**
     * Opens TeamInitialActivity with the "all_team" extra set to true.
     */
    public void navigateToAllTeams() {
        Intent intent = new Intent();
        intent.putExtra("all_team", true);
        attachedActivity.startActivity(TeamInitialActivity.class, intent);
    }

    /**
     * Shows a fixed title and message about the track load; it does not start a load itself.
     */
    public void showTrackLoadDelay() {
        showError(R.string.team_detail_track_load_delay_title, R.string.team_detail_track_load_delay_message);
    }

    public void navigateToTracks() {
        attachedActivity.startActivity(TracksActivity.class);
    }
}
