/*
 * Drives the team member list and its actions. The adapter is filled from saved state, from
 * default items when the current user has no team, or from a team response passed to setItems. Row
 * actions become screen navigation, an email invite or analytics events. leaveTeam asks the
 * service to remove the current user, clears the stored team fields on success, and restarts at
 * the initial team screen once the confirmation snackbar closes. The leave subscription is kept so
 * onDestroy can cancel it. getInstanceState packs the adapter's items into a parcelable state that
 * the constructor reads back.
 */
package com.dornelix.seqhack.team;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseRecyclerViewViewModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Member;
import com.dornelix.seqhack.parser.ResponseTeams;
import com.dornelix.seqhack.requests.RequestActivity;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.RecyclerViewViewModel;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TeamMemberViewModel extends BaseRecyclerViewViewModel {

    private Subscription leaveTeamSubscription;
    /**
     * False unless setBrowseMode turns it on; the detail screen receives its negation.
     */
    private boolean browseMode = false;

    ArrayList<TeamMemberItem> items;

    private TeamMemberItemAdapter adapter;

    public TeamMemberViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull TeamMemberItemAdapter adapter, @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
        this.adapter = adapter;
        items = new ArrayList<>();
        // Restored state takes priority: the saved items go straight back into the adapter and no
        // team check happens.
        if (savedInstanceState instanceof TeamMemberState) {
            items = ((TeamMemberState) savedInstanceState).items;
            adapter.setItems(items);
        }
        else
        {
            User user = User.getUser();
            String teamId = user.teamId;
            // TextUtils.isEmpty treats both null and empty as no team, which gives default items.
            // A user with a team gets nothing here and the list stays empty until
            // setItems(ResponseTeams) is called.
            if (TextUtils.isEmpty(teamId)) {
                adapter.setDefaultItems();
            }
        }
    }

    /**
     * Repeats the constructor's no-team check. For a user who has a team it leaves the adapter
     * untouched.
     */
    public void setItems() {
        User user = User.getUser();
        String teamId = user.teamId;
        if (TextUtils.isEmpty(teamId)) {
            adapter.setDefaultItems();
        }
    }

    public void setItems(ResponseTeams response) {
        // Builds a new list on each call and hands the whole list to the adapter at the end.
        ArrayList<TeamMemberItem> items = new ArrayList<TeamMemberItem>();
        // The admin id is read once, stored on every row, and used to derive each member's admin
        // flag.
        String adminId = response.getTeam().getAdminId();
        for (Member member : response.getTeam().getMembers()) {
            TeamMemberItem item = new TeamMemberItemBuilder()
                    .setMemberId(member.getId())
                    .setMemberName(member.getName())
                    .setMemberStatus(member.getStatus())
                    .setMemberEmail(member.getEmail())
                    .setMemberTeamId(response.getTeam().getId())
                    .setMemberSkills(member.getSkills())
                    .setAdminId(adminId)
                    .setJoinedAt(member.getJoinedAt())
                    .setIsMemberAdmin(member.isMemberAdmin(adminId))
                    .create();
            items.add(item);
        }
        adapter.setItems(items);
    }

    /**
     * On click of any of the action button call this method
     *
     * @param actionType TYPE_ACTION_ADD to add a member, TYPE_ACTION_INVITE to invite friends,
     *                   TYPE_PENDING_REQUEST to see requests, based on action should be performed
     */
    public void actOnAction(int actionType) {
        // Action types other than the three cases fall through the switch and do nothing.
        switch (actionType) {
            case TeamMemberItem.TYPE_ACTION_ADD:
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_ADD_MEMBER,
                        AnalyticsUtilities.ACTION_ADD_MEMBER, null);
                // navigate to search screen to add member
                attachedActivity.startActivityForResult(AddMemberActivity.class, 0x01);
                break;

            case TeamMemberItem.TYPE_ACTION_INVITE:
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_TEAM_INVITE_FRIEND,
                        AnalyticsUtilities.ACTION_TEAM_INVITE_FRIEND, null);
                // open the mailer for friends to invite
                openMailer();
                break;

            // Pending requests open the request screen without an analytics event, unlike the
            // other two actions.
            case TeamMemberItem.TYPE_PENDING_REQUEST:
                // navigate to request screen
                attachedActivity.startActivity(RequestActivity.class);
                break;
        }
    }

    private void openMailer() {
        String subject = appContext.getString(R.string.team_member_email_invite_subject);
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps and leaves the
        // recipient for the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The asset is read and parsed twice, once for the plain text extra and once for the HTML
        // extra.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getEmailBody()));
        intent.putExtra(Intent.EXTRA_HTML_TEXT, Html.fromHtml(getEmailBody()));
        attachedActivity.startActivity(intent);
    }

    /**
     * Reads the email.html asset line by line, adding back the newline that readLine strips. On an
     * IOException the error is logged and whatever was read so far is returned, so an unreadable
     * asset gives an empty or partial body instead of an exception.
     */
    private String getEmailBody() {
        StringBuilder text = new StringBuilder();
        try {
            InputStream inputStream = appContext.getAssets().open("email.html");
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            Timber.e(e, e.getMessage());
        }
        return text.toString();
    }

    @Override
    protected RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(appContext);
    }

    public void navigateToMemberDetailActivity(TeamMemberItem item) {
        // Only the analytics event differs between admin and member rows; the extras below are the
        // same for both.
        if (item.isMemberAdmin()) {
            // Team ViewMember Admin TAB, Admin Profile Selected
            AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_PROFILE_VIEW_ADMIN,
                    AnalyticsUtilities.ACTION_PROFILE_VIEW_ADMIN, null);
        } else {
            // Team ViewMember Members TAB, Member Profile Selected
            AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_PROFILE_VIEW_MEMBERS,
                    AnalyticsUtilities.ACTION_PROFILE_VIEW_MEMBERS, null);
        }
        Intent intent = new Intent();
        intent.putExtra("team_id", item.getMemberTeamId());
        intent.putExtra("user_id", item.getMemberId());
        // Tells whether the viewer, not the selected member, is the team admin, by comparing the
        // row's admin id with the current user's id. For example, a plain member tapping the
        // admin's row gets false.
        intent.putExtra("is_admin", TextUtils.equals(item.getAdminId(), User.getUser().userId));
        intent.putExtra("name", item.getMemberName());
        intent.putExtra("email", item.getMemberEmail());
        // A null or empty join time counts as not having joined.
        intent.putExtra("has_user_joined_team", !TextUtils.isEmpty(item.getJoinedAt()));
        // Outside browse mode this is true, telling the detail screen it was opened from the
        // members list.
        intent.putExtra("is_from_team_members_screem", !browseMode);
        attachedActivity.startActivity(TeamMemberDetailActivity.class, intent);
    }

    public void leaveTeam() {
        // The current user removes themself, so both ids come from the stored user.
        String memberId = User.getUser().userId;
        String teamId = User.getUser().teamId;
        // The dialog is created before subscribing so that onStart can show it.
        final AlertDialog dialog = getLoadingDialog(R.string.loading_request_leave_current_team);
        // Network work runs on the io scheduler and callbacks on the main thread, where the dialog
        // and snackbar are touched. The subscription is kept for onDestroy.
        leaveTeamSubscription = apiService.removeTeamMember(teamId, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shows the loading dialog as soon as the subscription starts, before any
                        // response.
                        dialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        // onNext has already hidden the dialog, so completion only releases this
                        // subscriber.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stored team fields stay as they were.
                        hideDialog(dialog);
                        showError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        hideDialog(dialog);

                        // Clearing and saving the team id and name makes later no-team checks on
                        // User.teamId treat this user as teamless.
                        User user = User.getUser();
                        user.teamId = "";
                        user.teamName = "";
                        User.updateDetails(user);

                        // Navigation waits for the snackbar to be dismissed, so the message is
                        // seen before the screen changes.
                        Snackbar snackbar = Snackbar.make(view, R.string.team_member_leave, Snackbar.LENGTH_SHORT);
                        snackbar.setCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                super.onDismissed(snackbar, event);
                                Intent intent = new Intent(attachedActivity.getContext(), TeamInitialActivity.class);
                                // CLEAR_TOP drops activities above an existing TeamInitialActivity
                                // in the task, and finish closes this screen as well.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                attachedActivity.startActivity(intent);
                                attachedActivity.finish();
                            }
                        });
                        snackbar.show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the leave request once the screen is gone, so its callbacks never run against it.
        unsubscribe(leaveTeamSubscription);
    }

    @Override
    public ViewModel.State getInstanceState() {
        return new TeamMemberState(this);
    }

    private static class TeamMemberState extends RecyclerViewViewModel.RecyclerViewViewModelState {

        /**
         * Parcelable requires a public static CREATOR; it rebuilds the state through the Parcel
         * constructor.
         */
        public static Parcelable.Creator<TeamMemberState> CREATOR = new Parcelable.Creator<TeamMemberState>() {
            @Override
            public TeamMemberState createFromParcel(Parcel source) {
                return new TeamMemberState(source);
            }

            @Override
            public TeamMemberState[] newArray(int size) {
                return new TeamMemberState[size];
            }
        };

        private final ArrayList<TeamMemberItem> items;

        public TeamMemberState(TeamMemberViewModel viewModel) {
            super(viewModel);
            // Takes the adapter's list object as it is at save time.
            items = viewModel.adapter.getItems();
        }

        public TeamMemberState(Parcel in) {
            // Reads in the same order writeToParcel writes: superclass state first, then the typed
            // item list.
            super(in);
            items = in.createTypedArrayList(TeamMemberItem.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(items);
        }
    }

    /**
     * Must be called before navigateToMemberDetailActivity for the flag to reach the detail
     * screen.
     */
    public void setBrowseMode(boolean browseMode) {
        this.browseMode = browseMode;
    }
}
