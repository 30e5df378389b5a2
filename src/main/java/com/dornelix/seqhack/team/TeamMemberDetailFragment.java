/*
 * Shows one user's details in a list, along with the actions the viewer may take on that user:
 * leave the team, remove the user, invite them, or accept or reject their join request. Arguments
 * stored by newInstance are read back in createAndBindViewModel, which builds the view model with
 * its list adapter and binds it to the layout. Between onStart and onStop the fragment listens on
 * the shared rxBus. A details event recomputes which buttons show, and result events bring
 * snackbars, progress changes and, after leaving, navigation. Button taps and the reject menu
 * action go straight to the view model.
 */
package com.dornelix.seqhack.team;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentTeamMemberDetailBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.model.TeamMemberDetailsModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.utilities.VerticalSpaceItemDecoration;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment containing details of each team member.
 */
public class TeamMemberDetailFragment extends BaseFragment {

    public static final String TAG = "TeamMemberDetailFragment";

    /**
     * These are the Bundle keys: newInstance writes each one and createAndBindViewModel reads it
     * back, so renaming a key means changing it in both places.
     */
    private static final String ARG_TEAM_ID = "team_id";

    private static final String ARG_USER_ID = "user_id";

    private static final String ARG_USER_NAME = "user_name";

    private static final String ARG_REQUEST_ID = "request_id";

    private static final String ARG_IS_LOGGED_IN_USER_ADMIN = "is_logged_in_user_admin";

    private static final String ARG_HAS_USER_JOINED_TEAM = "has_user_joined_team";

    private static final String ARG_IS_FROM_TEAM_MEMBERS_SCREEN = "is_from_team_members_screen";

    private static final String ARG_IS_FROM_ADD_MEMBERS_SCREEN = "is_from_add_members_screen";

    private static final String ARG_IS_FROM_PENDING_REQUEST = "is_from_pending_request";

    /**
     * These flags stay false until createAndBindViewModel fills them from the arguments.
     * isLoggedInUser is not passed in; it is worked out there by comparing user IDs.
     */
    private boolean isLoggedInUser = false;

    private boolean isLoggedInUserAdmin = false;

    private boolean hasUserJoinedTeam = false;

    private boolean isFromTeamMembersScreen = false;

    private boolean isFromAddMembersScreen = false;

    private boolean isPendingRequest = false;

    @BindView(R.id.recyclerViewTeamMemberDetail)
    RecyclerView recyclerViewTeamMemberDetail;

    @BindView(R.id.buttonLeaveTeam)
    Button buttonLeaveTeam;

    @BindView(R.id.buttonRemove)
    Button buttonRemove;

    @BindView(R.id.buttonSendInvite)
    Button buttonSendInvite;

    @BindView(R.id.buttonAcceptRequest)
    Button buttonAcceptRequest;

    @BindView(R.id.progressBar)
    LinearLayout progressBar;

    /**
     * Read with an empty-string default and set to null after a successful leave or remove.
     * TextUtils.isEmpty treats both cases as no team in handleButtonsVisibility.
     */
    @Nullable
    private String teamId;

    @NonNull
    private String userId;

    @NonNull
    private String userName;

    /**
     * Sent with both accept and reject calls. It is null when newInstance was given null.
     */
    @NonNull
    private String requestId;

    @NonNull
    private TeamMemberDetailViewModel teamMemberDetailViewModel;

    /**
     * Replaced in every onStart and emptied in onStop, so bus events are handled only while the
     * fragment is started.
     */
    @NonNull
    private CompositeSubscription subscriptions;

    FragmentTeamMemberDetailBinding binding;

    /**
     * Create a new instance.
     *
     * @param teamId                       team ID of the team to which the user belongs
     * @param userId                       user ID of the user
     * @param userName                     userName of the user
     * @param requestId                    ID of the pending join request
     * @param isLoggedInUserAdmin          whether the current logged in user is admin of the team
     * @param hasUserJoinedTeam            whether user has already joined the team or not
     * @param isFromTeamMembersScreen      whether the user has come from Team members screen or not
     * @param isFromAddMembersScreen       whether user has come from Add members screen or not
     * @param isPendingRequest             whether the user has come from Pending requests screen or not
     * @return a new instance of TeamMemberDetailFragment
     */
    @NonNull
    public static TeamMemberDetailFragment newInstance(String teamId, @NonNull String userId,
                                                       @NonNull String userName, String requestId, boolean isLoggedInUserAdmin, boolean hasUserJoinedTeam,
                                                       boolean isFromTeamMembersScreen, boolean isFromAddMembersScreen,boolean isPendingRequest) {
        // Values go into the arguments Bundle rather than fields so the platform can restore them
        // when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_TEAM_ID, teamId);
        args.putString(ARG_USER_ID, userId);
        args.putString(ARG_USER_NAME, userName);
        args.putString(ARG_REQUEST_ID, requestId);
        args.putBoolean(ARG_IS_LOGGED_IN_USER_ADMIN, isLoggedInUserAdmin);
        args.putBoolean(ARG_HAS_USER_JOINED_TEAM, hasUserJoinedTeam);
        args.putBoolean(ARG_IS_FROM_TEAM_MEMBERS_SCREEN, isFromTeamMembersScreen);
        args.putBoolean(ARG_IS_FROM_ADD_MEMBERS_SCREEN, isFromAddMembersScreen);
        args.putBoolean(ARG_IS_FROM_PENDING_REQUEST, isPendingRequest);
        TeamMemberDetailFragment fragment = new TeamMemberDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu, and the reject action would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_team_member_detail, container, false);
        // Binding fills the @BindView fields, which must be set before the visibility call below
        // touches buttonAcceptRequest.
        ButterKnife.bind(this, root);
        if (isPendingRequest) buttonAcceptRequest.setVisibility(View.VISIBLE);
        return root;
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root,
                                               @NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedViewModelState) {
        // Bundle.getString with a default returns that default for both a missing key and a stored
        // null, so teamId starts non-null here.
        teamId = getArguments().getString(ARG_TEAM_ID, "");
        userId = getArguments().getString(ARG_USER_ID);
        userName = getArguments().getString(ARG_USER_NAME);
        requestId = getArguments().getString(ARG_REQUEST_ID);
        isLoggedInUserAdmin = getArguments().getBoolean(ARG_IS_LOGGED_IN_USER_ADMIN);
        hasUserJoinedTeam = getArguments().getBoolean(ARG_HAS_USER_JOINED_TEAM);
        isFromTeamMembersScreen = getArguments().getBoolean(ARG_IS_FROM_TEAM_MEMBERS_SCREEN);
        isFromAddMembersScreen = getArguments().getBoolean(ARG_IS_FROM_ADD_MEMBERS_SCREEN);
        isPendingRequest = getArguments().getBoolean(ARG_IS_FROM_PENDING_REQUEST);
        // This must run after userId is read, because it compares that ID with the stored user's
        // ID.
        setIfLoggedInUser();
        // The ninth factory argument is !isFromTeamMembersScreen normally and always false for a
        // pending request. For example, opening from Add Members without a pending request passes
        // true, while opening from Team Members passes false.
        if(!isPendingRequest)
        teamMemberDetailViewModel =
                viewModelFactory.createTeamMemberDetailViewModel(activityComponent, savedViewModelState, seqHackService,
                        rxBus, new TeamMemberDetailAdapter(activityComponent, viewModelFactory, rxBus), userId, isLoggedInUserAdmin, isLoggedInUser, !isFromTeamMembersScreen, tracker);
        else
            teamMemberDetailViewModel =
                    viewModelFactory.createTeamMemberDetailViewModel(activityComponent, savedViewModelState, seqHackService,
                            rxBus, new TeamMemberDetailAdapter(activityComponent, viewModelFactory, rxBus), userId, isLoggedInUserAdmin, isLoggedInUser,false, tracker);

        // Data binding and Butter Knife bind the same root, so layout expressions and the
        // @BindView fields work on one view tree.
        binding = FragmentTeamMemberDetailBinding.bind(root);
        binding.setViewModel(teamMemberDetailViewModel);

        recyclerViewTeamMemberDetail.addItemDecoration(new VerticalSpaceItemDecoration(getResources().
                getDimensionPixelSize(R.dimen.vertical_spacing)));
        teamMemberDetailViewModel.setView(root);
        return teamMemberDetailViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new CompositeSubscription is made on every start, and onStop's clear unsubscribes
        // everything added to it.
        subscriptions = new CompositeSubscription();
        subscribeToTeamMemberEvents();
    }

    /**
     * Inflate the pending request menu with its reject action
     * @param menu          menu to be displayed
     * @param inflater      menu inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_pending_request, menu);
        MenuItem reject = menu.findItem(R.id.action_reject);
        // The reject item uses a custom action view, which takes the tap itself. The listener is
        // therefore set on that view rather than going through onOptionsItemSelected.
        RelativeLayout layoutRejectMenu = (RelativeLayout) reject.getActionView();
        layoutRejectMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                teamMemberDetailViewModel.rejectRequest(teamId,requestId);
            }
        });
        // The item is made visible here only for a pending request; otherwise its visibility is
        // whatever the menu resource declares.
        if(isPendingRequest) reject.setVisible(true);
    }

    /**
     * When either Leave Team, Remove or Accept Request button is clicked from the Team Member details screen
     *
     * @param view the view from which the event is triggered
     */
    @OnClick({R.id.buttonLeaveTeam,R.id.buttonRemove,R.id.buttonAcceptRequest})
    public void onClickLeaveTeam(View view) {
        // One handler serves three buttons, told apart by view ID. Send Invite has its own
        // handler.
        switch (view.getId()){
            case R.id.buttonLeaveTeam:
                // onTeamMemberRemove gets this same type back as removeTeamMemberType.
                teamMemberDetailViewModel.onLeaveTeam(RemoveTeamMemberEvent.TYPE_LEAVE_TEAM, teamId, userId);
                break;
            case R.id.buttonAcceptRequest:
                // Only the Accept Request tap is also reported to analytics; Leave and Remove are
                // not tracked here.
                teamMemberDetailViewModel.acceptRequest(teamId,requestId);
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_TEAM_ACCEPT_REQUEST,
                        AnalyticsUtilities.ACTION_TEAM_ACCEPT_REQUEST, null);
                break;
            case R.id.buttonRemove:
                // Remove reuses onLeaveTeam with TYPE_REMOVE_TEAM_MEMBER and the viewed user's ID,
                // so its result comes back through the same RemoveTeamMemberEvent path as leaving.
                teamMemberDetailViewModel.onLeaveTeam(RemoveTeamMemberEvent.TYPE_REMOVE_TEAM_MEMBER, teamId, userId);
                break;
        }

    }

    /**
     * When Send Invite button is clicked from the Team Member details screen
     */
    @OnClick(R.id.buttonSendInvite)
    public void onClickSendInvite() {
        teamMemberDetailViewModel.onSendInvite(userName, userId);
    }

    /**
     * Subscribe to events published by RxBus
     */
    private void subscribeToTeamMemberEvents() {
        // Every object sent on the bus reaches this callback. It is tested with instanceof against
        // each listed type in turn, and anything else is ignored.
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // A details event means the member's data has arrived, so the activity's email and
                // the buttons are refreshed. The host must be a TeamMemberDetailActivity or the
                // cast fails.
                if (event instanceof TeamMemberDetailsModel) {
                    // The email is passed on only when the screen was opened from Team Members;
                    // otherwise an empty string is set.
                    if(isFromTeamMembersScreen)
                    ((TeamMemberDetailActivity) getActivity()).setEmail(((TeamMemberDetailsModel) event).getEmail());
                    else
                        ((TeamMemberDetailActivity) getActivity()).setEmail("");
                    handleButtonsVisibility();
                } else if (event instanceof TeamMemberCallEvent) {
                    // Item rows publish these events with their title as the number or link, and
                    // this handler passes that value on to the view model.
                    teamMemberDetailViewModel.callMember(((TeamMemberCallEvent) event).mobileNumber);
                } else if (event instanceof TeamMemberSendMessageEvent) {
                    teamMemberDetailViewModel.sendMessage(((TeamMemberSendMessageEvent) event).mobileNumber);
                } else if (event instanceof TeamMemberOpenLinkEvent) {
                    teamMemberDetailViewModel.openLink(((TeamMemberOpenLinkEvent) event).linkUrl);
                } else if (event instanceof InviteSendEvent) {
                    InviteSendEvent inviteSendEvent = (InviteSendEvent) event;
                    // The message is parsed as HTML, so any markup in it is rendered rather than
                    // shown as text.
                    Snackbar.make(getActivity().findViewById(android.R.id.content),
                            Html.fromHtml(inviteSendEvent.message), Snackbar.LENGTH_LONG).show();
                } else if (event instanceof RemoveTeamMemberEvent) {
                    onTeamMemberRemove((RemoveTeamMemberEvent) event);
                } else if (event instanceof ShowProgressEvent) {
                    showProgressBar(((ShowProgressEvent) event).show);
                }
            }
        }));
    }

    /**
     * When a team member is removed from the team
     *
     * @param removeTeamMemberEvent
     */
    private void onTeamMemberRemove(RemoveTeamMemberEvent removeTeamMemberEvent) {
        // Clearing teamId after a leave or remove makes handleButtonsVisibility skip the Leave
        // Team branch; a failed one keeps it, so the user can try again.
        if (removeTeamMemberEvent.removeMemberStatus) {
            teamId = null;
        }
        // This runs before any message so the buttons already reflect the new teamId. For example,
        // after a successful leave teamId is null, the Leave Team branch no longer matches, and a
        // later branch decides what shows.
        handleButtonsVisibility();
        // A type that matches neither case still gets the button refresh above but no snackbar.
        switch (removeTeamMemberEvent.removeTeamMemberType) {
            case RemoveTeamMemberEvent.TYPE_LEAVE_TEAM: // If loggedInUser has left the team
                if (removeTeamMemberEvent.removeMemberStatus) {
                    // On a successful leave, the stored user record is saved with an empty team
                    // name and team ID.
                    User user = User.getUser();
                    user.teamName = "";
                    user.teamId = "";
                    User.updateDetails(user);
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                            getString(R.string.string_leave_team_success), Snackbar.LENGTH_LONG);
                    // Navigation waits until the snackbar goes away, whether by timeout or
                    // otherwise, so the success message is seen before the screen changes.
                    snackbar.setCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            super.onDismissed(snackbar, event);
                            teamMemberDetailViewModel.navigateToDashboard();
                        }
                    });
                    snackbar.show();
                } else {
                    Snackbar.make(getActivity().findViewById(android.R.id.content),
                            getString(R.string.string_leave_team_failure), Snackbar.LENGTH_LONG).show();
                }
                break;
            case RemoveTeamMemberEvent.TYPE_REMOVE_TEAM_MEMBER: // if Logged in user has removed some other user from team
                if (removeTeamMemberEvent.removeMemberStatus) {
                    // The success string takes userName as a format argument. The failure string
                    // is formatted the same way and then also parsed as HTML.
                    Snackbar.make(getActivity().findViewById(android.R.id.content),
                            getString(R.string.string_remove_member_success, userName), Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(getActivity().findViewById(android.R.id.content),
                            Html.fromHtml(String.format(getString(R.string.string_remove_member_failure), userName)),
                            Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes but leaves the composite usable; onStart still builds a new one
        // anyway.
        subscriptions.clear();
    }

    /**
     * Set if the user is same as logged in user or not
     */
    private void setIfLoggedInUser() {
        User user = User.getUser();
        // IDs are compared ignoring case, so two IDs that differ only in letter case count as the
        // same user.
        if (user.userId.equalsIgnoreCase(userId))
            isLoggedInUser = true;
        else
            isLoggedInUser = false;
    }

    /**
     * Handle which button is to be displayed depending upon whether the user is a new user, or is a team member.
     */
    private void handleButtonsVisibility() {
        // Branches are checked in order and the first match wins, so a non-logged-in user opened
        // from Add Members always gets Send Invite. For example, an admin opened from Team Members
        // on their own joined profile, with a team ID, gets Leave Team rather than Remove, because
        // that test comes second.
        if (isFromAddMembersScreen && !isLoggedInUser) {
            showSendInvitesButton();
        } else if (!TextUtils.isEmpty(teamId) && isLoggedInUser && hasUserJoinedTeam) {
            showLeaveTeamButton();
        } else if (isFromTeamMembersScreen && isLoggedInUserAdmin) {
            showRemoveButton();
        } else if(isPendingRequest){
            // Only Accept Request is revealed here; the other three buttons keep whatever
            // visibility they had.
            showPendingRequestsUi();
        }else
            hideAllButtons();
    }

    /**
     * Accept Request is not touched, so once made visible it stays visible.
     */
    private void hideAllButtons() {
        buttonRemove.setVisibility(View.GONE);
        buttonSendInvite.setVisibility(View.GONE);
        buttonLeaveTeam.setVisibility(View.GONE);
    }

    private void showLeaveTeamButton() {
        buttonRemove.setVisibility(View.GONE);
        buttonSendInvite.setVisibility(View.GONE);
        buttonLeaveTeam.setVisibility(View.VISIBLE);
    }

    private void showRemoveButton() {
        buttonLeaveTeam.setVisibility(View.GONE);
        buttonSendInvite.setVisibility(View.GONE);
        buttonRemove.setVisibility(View.VISIBLE);
    }

    private void showSendInvitesButton() {
        buttonRemove.setVisibility(View.GONE);
        buttonLeaveTeam.setVisibility(View.GONE);
        buttonSendInvite.setVisibility(View.VISIBLE);
    }

    private void showPendingRequestsUi(){
        buttonAcceptRequest.setVisibility(View.VISIBLE);
    }

    /**
     * progressBar is a container layout that is shown or collapsed as a whole. GONE also removes
     * the space it takes up.
     */
    private void showProgressBar(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
