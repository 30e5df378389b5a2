/*
 * Drives a screen that shows one participant's profile as a list and carries out the actions
 * offered from it. On start it fetches the user named by userId and turns the response into a
 * TeamMemberDetailsModel; it fills the adapter with rows built from that model and then posts the
 * model on the bus. The other actions report back through ShowProgressEvent, InviteSendEvent and
 * RemoveTeamMemberEvent posts, error displays, loading dialogs and snackbars. Each network call
 * subscribes on the io scheduler and delivers on the main thread, and its Subscription is kept in
 * a field so the lifecycle methods can cancel it: the profile load on stop, the other four on
 * destroy. Dialing, texting, opening links and returning to the team screen are plain intents with
 * no network work.
 */
package com.dornelix.seqhack.team;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.model.TeamMemberDetailItemModel;
import com.dornelix.seqhack.model.TeamMemberDetailsModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Interest;
import com.dornelix.seqhack.parser.RegistrationData;
import com.dornelix.seqhack.parser.RequestSendInvite;
import com.dornelix.seqhack.parser.ResponsePendingRequestAction;
import com.dornelix.seqhack.parser.ResponseRegistration;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TeamMemberDetailViewModel extends BaseRecyclerViewViewModel {
    private TeamMemberDetailAdapter teamMemberDetailAdapter;
    /**
     * Id of the profile to load, read only by getTeamMemberDetail; removeTeamMember takes its own
     * userId parameter, which hides this field.
     */
    private String userId;
    /**
     * Copied with isLoggedInUser into each TeamMemberDetailsModel built from a response; nothing
     * else in this class reads either flag.
     */
    private boolean isAdmin;
    private boolean isLoggedInUser;
    /**
     * Passed on, with the details model, to TeamMemberDetailItemModel.getTeamMemberDetail when
     * rows are built.
     */
    private boolean isGeneralProfileView;
    /**
     * One field per request kind, so a newer call of the same kind overwrites the handle of the
     * older one, and only the latest handle can be cancelled by onStop or onDestroy.
     */
    private Subscription teamMemberSubscription;
    private Subscription sendInviteSubscription;
    private Subscription removeTeamMemberSubscription;
    private Subscription acceptRequestSubscription;
    private Subscription rejectRequestSubscription;

    public TeamMemberDetailViewModel(@NonNull ActivityComponent activityComponent,
                                     @Nullable ViewModel.State savedInstanceState,
                                     @NonNull SeqHackService seqHackService,
                                     @NonNull RxBus bus,
                                     @NonNull TeamMemberDetailAdapter teamMemberDetailAdapter,
                                     String userId,
                                     boolean isAdmin,
                                     boolean isLoggedInUser,
                                     boolean isGeneralProfileView,
                                     @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
        this.teamMemberDetailAdapter = teamMemberDetailAdapter;
        this.userId = userId;
        this.isAdmin = isAdmin;
        this.isLoggedInUser = isLoggedInUser;
        this.isGeneralProfileView = isGeneralProfileView;
    }

    @Override
    protected RecyclerViewAdapter getAdapter() {
        // The adapter handed in by the caller; getTeamMemberDetail replaces its items on every
        // successful load.
        return teamMemberDetailAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Rows stack in a single vertical column, built on appContext rather than on the activity.
        return new LinearLayoutManager(appContext);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The profile is requested on every start, so returning to the screen reloads it and
        // replaces the rows.
        getTeamMemberDetail();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The profile request is issued again by onStart.
        unsubscribe(teamMemberSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Invite, remove and join-request results still arrive while the screen is paused or
        // stopped; only a screen that is gone drops them.
        unsubscribe(sendInviteSubscription);
        unsubscribe(removeTeamMemberSubscription);
        unsubscribe(acceptRequestSubscription);
        unsubscribe(rejectRequestSubscription);
    }

    /**
     * Shows progress, then loads the profile off the main thread. Each outcome clears progress
     * again: onNext after filling the list, onError before showing the error.
     */
    private void getTeamMemberDetail() {
        bus.send(new ShowProgressEvent(true));
        teamMemberSubscription = apiService.getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseRegistration>() {
                    @Override
                    public void onCompleted() {
                        // Detaches this subscriber from its source once the stream has finished.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(Log.getStackTraceString(e));
                        bus.send(new ShowProgressEvent(false));
                        showError(e);
                    }

                    @Override
                    public void onNext(ResponseRegistration responseRegistration) {
                        // Participant and organization are nested objects of the data; their
                        // fields and the top-level ones fill the details model, and the two
                        // constructor flags go last.
                        RegistrationData registrationData = responseRegistration.getData();
                        TeamMemberDetailsModel teamMemberDetailsModel = new TeamMemberDetailsModel(
                                registrationData.getParticipant().getUserId(),
                                registrationData.getName(),
                                registrationData.getEmail(),
                                registrationData.getParticipant().getKind(),
                                registrationData.getLinkedIn(),
                                registrationData.getWebsiteUrl(),
                                registrationData.getParticipant().getSkills(),
                                registrationData.getState(),
                                registrationData.getOrganization().getName(),
                                registrationData.getParticipant().getExperienceInYears(),
                                registrationData.getMobile(),
                                registrationData.getParticipant().getStatus(),
                                isAdmin,
                                isLoggedInUser);
                        // Rows are derived from the model and replace whatever the adapter held;
                        // only after that is progress cleared and the model posted on the bus for
                        // other listeners.
                        teamMemberDetailAdapter.setItems(TeamMemberDetailItemModel.getTeamMemberDetail(
                                appContext,
                                teamMemberDetailsModel,
                                isGeneralProfileView));
                        bus.send(new ShowProgressEvent(false));
                        bus.send(teamMemberDetailsModel);
                    }
                });
    }

    /**
     * Wraps the single id in a one-element list because the invite request takes a list of member
     * ids.
     */
    public void onSendInvite(String memberName, String memberId) {
        List<String> members = new ArrayList<>();
        members.add(memberId);
        sendInvite(memberName, members);
    }

    private void sendInvite(final String memberName, List<String> members) {
        bus.send(new ShowProgressEvent(true));
        // Both outcomes are reported only through events: progress is hidden first, then an
        // InviteSendEvent carries a success flag and the message to show.
        sendInviteSubscription = apiService
                .sendInvite(new RequestSendInvite(members))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        bus.send(new ShowProgressEvent(false));
                        bus.send(new InviteSendEvent(false, appContext.getString(R.string.string_invitation_send_failure_message)));
                    }

                    @Override
                    public void onNext(Object o) {
                        bus.send(new ShowProgressEvent(false));
                        // The name is wrapped in bold tags before it fills the placeholder of the
                        // success string; for example, memberName abc becomes <b>abc</b> inside
                        // the message.
                        String formattedMemberName = "<b>" + memberName + "</b>";
                        bus.send(new InviteSendEvent(true, String.format(
                                appContext.getString(R.string.string_invitation_send_success_message),
                                formattedMemberName)));
                        Timber.e("Invite sent");
                    }
                });
    }

    /**
     * Public entry point that passes all arguments through unchanged.
     */
    public void onLeaveTeam(int removeTeamType, String teamId, String userId) {
        removeTeamMember(removeTeamType, teamId, userId);
    }

    /**
     * removeTeamType is not interpreted here; it is echoed unchanged into the
     * RemoveTeamMemberEvent for both success and failure. The userId parameter hides the field of
     * the same name.
     */
    private void removeTeamMember(final int removeTeamType, String teamId, String userId) {
        bus.send(new ShowProgressEvent(true));
        removeTeamMemberSubscription = apiService
                .removeTeamMember(teamId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e.getMessage());
                        bus.send(new ShowProgressEvent(false));
                        bus.send(new RemoveTeamMemberEvent(removeTeamType, false));
                    }

                    @Override
                    public void onNext(Object o) {
                        bus.send(new ShowProgressEvent(false));
                        bus.send(new RemoveTeamMemberEvent(removeTeamType, true));
                    }
                });
    }

    /**
     * Joins interest names with a comma and a space and adds no trailing separator. Names A, B, C
     * give "A, B, C", a single name gives just that name, and an empty list gives an empty string.
     */
    private String getFormattedInterests(List<Interest> interests) {
        StringBuilder formattedInterests = new StringBuilder();
        for (int i = 0; i < interests.size(); i++) {
            formattedInterests.append(interests.get(i).getName());
            if (i != interests.size() - 1) {
                formattedInterests.append(", ");
            }
        }

        return formattedInterests.toString();
    }

    public void callMember(String mobileNumber) {
        // The telephony service is used only to learn whether the device has a phone radio; with
        // PHONE_TYPE_NONE the method only logs, and the user sees nothing.
        TelephonyManager telephonyManager = (TelephonyManager) attachedActivity.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            //device cannot make calls
            Timber.e("Device cannot make calls");
        } else {
            // ACTION_DIAL opens the dialer with the number filled in; the call is not placed until
            // the user starts it there.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobileNumber));
            attachedActivity.startActivity(intent);
        }
    }

    public void sendMessage(String mobileNumber) {
        TelephonyManager telephonyManager = (TelephonyManager) attachedActivity.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            //device cannot send sms
            Timber.e("Device cannot send sms");
        } else {
            // ACTION_SENDTO with an sms: URI opens a messaging app addressed to the number, with
            // no message text set.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + mobileNumber));
            attachedActivity.startActivity(intent);
        }
    }

    public void openLink(String linkUrl) {
        // The analytics label depends only on whether the text contains linkedin; any other link
        // is counted as a portfolio link.
        if (linkUrl.contains("linkedin")) {
            AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_PROFILE_VIEW_LINK,
                    AnalyticsUtilities.ACTION_PROFILE_VIEW_LINK, "Linkedin");
        } else {
            AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_PROFILE_VIEW_LINK,
                    AnalyticsUtilities.ACTION_PROFILE_VIEW_LINK, "Portfolio");
        }
        if (!linkUrl.startsWith("http://") && !linkUrl.startsWith("https://")) {
            linkUrl = "https://" + linkUrl;
        }

        // If no installed app handles the URI, the invalid-URL error string is shown and the
        // exception goes no further.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            attachedActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showError(R.string.string_error_invalid_url);
        }
    }

    public void navigateToDashboard() {
        Intent intent = new Intent(attachedActivity.getContext(), TeamInitialActivity.class);
        // With CLEAR_TOP, if a TeamInitialActivity is already in the task, the activities above it
        // are closed so that it comes back to the top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        attachedActivity.startActivity(intent);
    }

    public void acceptRequest(String teamId, String requestId) {
        // The loading dialog is built before subscribing and shown from the subscriber's onStart,
        // which RxJava calls on the subscribing thread before the request runs; both outcomes hide
        // it. Success shows only a snackbar, and the profile list is not reloaded.
        final AlertDialog dialog = getLoadingDialog(R.string.loading_pending_request_accept);
        acceptRequestSubscription = apiService.acceptJoinRequest(teamId, requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePendingRequestAction>() {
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
                    public void onNext(ResponsePendingRequestAction responsePendingRequestAction) {
                        hideDialog(dialog);
                        Snackbar.make(view, R.string.pending_request_accept_request, Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    public void rejectRequest(String teamId, String requestId) {
        // Same flow as acceptRequest, but it calls the reject endpoint and uses the reject loading
        // text and snackbar.
        final AlertDialog dialog = getLoadingDialog(R.string.loading_pending_request_reject);
        rejectRequestSubscription = apiService.rejectJoinRequest(teamId, requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePendingRequestAction>() {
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
                    public void onNext(ResponsePendingRequestAction responsePendingRequestAction) {
                        hideDialog(dialog);
                        Snackbar.make(view, R.string.pending_request_reject_request, Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
}
