/*
 * Shows a team's details in a form that runs in one of three modes. In the own-team mode (no
 * invitation, no browse flag) the user edits and submits a team. In invite mode the user accepts
 * or rejects an invitation. In browse mode the user sends a join request. The factory arguments
 * are read in onCreate, which picks the mode; onCreateView makes the form read-only for invite and
 * browse, and onActivityCreated starts the view model with or without the team id. Results come
 * back as rxBus events, received only between onStart and onStop, which fill the form, toggle the
 * progress bar, or update the screen after a join.
 */
package com.dornelix.seqhack.team;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.constant.Preference;
import com.dornelix.seqhack.databinding.FragmentTeamDetailBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.parser.RequestTeam;
import com.dornelix.seqhack.parser.RequestTeamBuilder;
import com.dornelix.seqhack.parser.ResponseTeams;
import com.dornelix.seqhack.parser.ResponseTrack;
import com.dornelix.seqhack.parser.Track;
import com.dornelix.seqhack.registration.RegistrationFragment;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.widget.FormField;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class TeamDetailFragment extends BaseFragment {

    private static final String TAG = TeamDetailFragment.class.getSimpleName();

    @BindView(R.id.formTeamName)
    FormField formTeamName;
    @BindView(R.id.formSeatNumber)
    FormField formSeatNumber;
    @BindView(R.id.formTeamTrack)
    FormField formTeamTrack;
    @BindView(R.id.formTeamIdea)
    FormField formTeamIdea;
    @BindView(R.id.team_detail_save)
    Button formSave;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;


    @BindViews({R.id.team_detail_form, R.id.team_detail_save})
    List<View> contentViews;
    @BindViews({R.id.formTeamName, R.id.formSeatNumber, R.id.formTeamTrack, R.id.formTeamIdea})
    List<View> formFields;

    @BindString(R.string.team_detail_seat_not_assigned)
    String seatNotAssigned;

    private TeamDetailViewModel teamDetailViewModel;
    private FragmentTeamDetailBinding binding;
    private CompositeSubscription subscriptions;
    /**
     * Set in onCreate from whether invitationId is non-empty, and set false again after a
     * TeamJoined event.
     */
    private boolean inviteMode = false;
    /**
     * True only when the fragment comes from the one-argument getInstance.
     */
    private boolean browseMode = false;
    /**
     * Holds the "team_id" argument in both invite and browse modes, and stays null when no
     * arguments are given.
     */
    private String invitedTeamId;
    private String invitationId;

    /**
     * Set in onCreateOptionsMenu. changeStateForJoinTeam uses it, so the menu must exist before a
     * TeamJoined event arrives.
     */
    private MenuItem reject;

    /**
     * Invite entry point: it passes no "browse_mode" flag, so browseMode reads as false.
     * invitationId must be non-empty for invite mode to start.
     */
    public static TeamDetailFragment getInstance(String invitedTeamId, String invitationId) {
        TeamDetailFragment fragment = new TeamDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("team_id", invitedTeamId);
        bundle.putString("invitation_id", invitationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TeamDetailFragment getInstance(String teamId) {
        TeamDetailFragment fragment = new TeamDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putBoolean("browse_mode", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            invitedTeamId = getArguments().getString("team_id");
            invitationId = getArguments().getString("invitation_id");
            browseMode = getArguments().getBoolean("browse_mode");
        }
        // For example, getInstance("t1", "") leaves inviteMode and browseMode both false, so the
        // fragment acts in own-team mode and onActivityCreated calls initialize() without "t1".
        inviteMode = !TextUtils.isEmpty(invitationId);
        // Without this call onCreateOptionsMenu is never invoked, and reject would stay null.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh subscription set is built on every start, and onStop clears it, so events
        // arrive only while visible.
        subscriptions = new CompositeSubscription();
        subscribeToEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_team_detail, container, false);
        // Fills the annotated fields and links the save button to onAction. This must happen
        // before formTeamTrack is used below.
        ButterKnife.bind(this, root);

        formTeamTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the track picker only once the view model reports that tracks are loaded;
                // otherwise it hands off to showTrackLoadDelay.
                if (teamDetailViewModel.isTrackLoaded()) {
                    onTrackClick();
                } else {
                    teamDetailViewModel.showTrackLoadDelay();
                }
            }
        });

        // The image listener stays active in read-only mode, because showReadOnlyView clears only
        // the main click listener.
        formTeamTrack.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teamDetailViewModel.navigateToTracks();
            }
        });

        // The form is made read-only before any data arrives. setContent can apply the same
        // treatment again later for non-admins.
        if (inviteMode || browseMode) {
            showReadOnlyView();
        }

        // The seat field is made visible only when the preference is on; otherwise it keeps the
        // visibility it was inflated with.
        boolean showSeat = Prefs.getBoolean(Preference.SHOW_SEAT, Preference.SHOW_SEAT_DEFAULT);

        if (showSeat) {
            formSeatNumber.setVisibility(View.VISIBLE);
        }

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The team id is passed only in invite and browse modes. The view model must already be
        // set by createAndBindViewModel at this point.
        if (!inviteMode && !browseMode)
            teamDetailViewModel.initialize();
        else
            teamDetailViewModel.initialize(invitedTeamId);
    }


    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(final View root,
                                               @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        teamDetailViewModel = viewModelFactory.createTeamDetailViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, tracker);
        teamDetailViewModel.setView(root);
        // The data binding wraps the same root the view model was given, so layout expressions
        // read from this view model.
        binding = FragmentTeamDetailBinding.bind(root);
        binding.setViewModel(teamDetailViewModel);
        return teamDetailViewModel;
    }

    private void subscribeToEvents() {
        // One subscriber checks each bus event's type and handles three kinds; any other event is
        // ignored.
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {

                if (event instanceof DataVisibilityEvent) {
                    showContent(((DataVisibilityEvent) event).showContent);
                } else if (event instanceof TeamDetailAvailableEvent) {
                    setContent(((TeamDetailAvailableEvent) event).response);
                } else if (event instanceof TeamJoined) {
                    changeStateForJoinTeam();
                }
            }
        }));
    }

    private void changeStateForJoinTeam() {
        // The cast below requires the host activity to be a TeamActivity. The reject item must
        // already have been set.
        formSave.setVisibility(View.GONE);
        reject.setVisible(false);
        ((TeamActivity) getActivity()).setNavigateToDashboard(true);
        inviteMode = false;
    }

    private void setContent(ResponseTeams response) {
        formTeamName.setText(response.getTeam().getName());
        formSeatNumber.setText(response.getTeam().getSeatNumber());
        // The track name is shown as text and its id is kept as the view's tag; onAction casts
        // that tag to String.
        formTeamTrack.setText(response.getTeam().getTrack().getName());
        formTeamTrack.setTag(response.getTeam().getTrack().getId());
        formTeamIdea.setText(response.getTeam().getIdea());
        showContent(true);

        // For non-admins an empty seat number is replaced: a seat of "" shows seatNotAssigned,
        // while "12" stays "12". The form is then locked. Admins keep the editable form with the
        // raw seat value.
        if (!teamDetailViewModel.isUserAdmin()) {
            formSeatNumber.setText(TextUtils.isEmpty(response.getTeam().getSeatNumber()) ? seatNotAssigned : response.getTeam().getSeatNumber());
            showReadOnlyView();
        }

    }

    private void onTrackClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.team_detail_pick_track);

        User user = User.getUser();

        // Developers get developer tracks; every other kind gets designer tracks, including a null
        // kind, which TextUtils.equals handles without throwing.
        if (TextUtils.equals(user.kind, RegistrationFragment.KIND_DEVELOPER)) {
            builder.setItems(teamDetailViewModel.getTrackNames(ResponseTrack.TRACK_DEVELOPER), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // which is an index into the list filled from getTrackNames, so getTracks must
                    // return the same tracks in the same order.
                    Track[] tracks = teamDetailViewModel.getTracks(ResponseTrack.TRACK_DEVELOPER);
                    formTeamTrack.setText(tracks[which].getName());
                    formTeamTrack.setTag(tracks[which].getId());

                    AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_CREATE_A_TEAM_TRACK,
                            AnalyticsUtilities.ACTION_CREATE_A_TEAM_TRACK, tracks[which].getName());
                }
            });
        } else {
            builder.setItems(teamDetailViewModel.getTrackNames(ResponseTrack.TRACK_DESIGNER), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Track[] tracks = teamDetailViewModel.getTracks(ResponseTrack.TRACK_DESIGNER);
                    formTeamTrack.setText(tracks[which].getName());
                    formTeamTrack.setTag(tracks[which].getId());

                    AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_CREATE_A_TEAM_TRACK,
                            AnalyticsUtilities.ACTION_CREATE_A_TEAM_TRACK, tracks[which].getName());
                }
            });
        }

        builder.create().show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribes every bus listener so events stop arriving while the fragment is stopped;
        // onStart then builds a new set.
        subscriptions.clear();
    }

    @OnClick(R.id.team_detail_save)
    public void onAction() {
        // Invite mode is checked first, then browse mode. Only the own-team mode reads the form,
        // and its track id is whatever tag the picker or setContent last set, which is null if
        // neither has run.
        if (inviteMode) {
            teamDetailViewModel.joinTeam(invitationId, getFragmentManager());
            AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_TEAM_INVITE,
                    AnalyticsUtilities.ACTION_TEAM_INVITE, null);
        } else if (browseMode) {
            teamDetailViewModel.sendJoinRequest(invitedTeamId, getFragmentManager());
        } else {
            RequestTeam team = new RequestTeamBuilder()
                    .setName(formTeamName.getValue())
                    .setSeatNumber(formSeatNumber.getValue())
                    .setTrackId((String) formTeamTrack.getTag())
                    .setIdea(formTeamIdea.getValue())
                    .createTeam();
            teamDetailViewModel.onContinue(team);
        }
    }

    private void showReadOnlyView() {
        // Applies TOUCHABILITY with false to each of the four form fields.
        ButterKnife.apply(formFields, TOUCHABILITY, false);
        // Replaces the name field's input type with only the no-suggestions flag.
        formTeamName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        formTeamTrack.setOnClickListener(null);

        // The button's label matches the action onAction will take. In the own-team mode, reached
        // here only through setContent for non-admins, the button is hidden.
        if (inviteMode)
            formSave.setText(R.string.team_detail_join);
        else if (browseMode)
            formSave.setText(R.string.team_detail_send_request);
        else
            formSave.setVisibility(View.GONE);

    }

    /**
     * The content views and the progress bar are always set to opposite visibility.
     */
    private void showContent(boolean show) {
        if (show) {
            ButterKnife.apply(contentViews, VISIBILITY, View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            ButterKnife.apply(contentViews, VISIBILITY, View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_team, menu);

        MenuItem allTeams = menu.findItem(R.id.action_all_teams);
        // These items use action views, so their clicks are handled by listeners on the views
        // rather than through onOptionsItemSelected; the cast requires each action view to be a
        // RelativeLayout.
        RelativeLayout layoutInvitesMenu = (RelativeLayout) allTeams.getActionView();
        layoutInvitesMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                teamDetailViewModel.navigateToAllTeams();
            }
        });

        reject = menu.findItem(R.id.action_reject);
        RelativeLayout layoutRejectMenu = (RelativeLayout) reject.getActionView();
        layoutRejectMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                teamDetailViewModel.rejectInvite(invitationId);
            }
        });

        // Invite mode shows reject. Browse mode hides both items. The own-team mode shows all
        // teams and leaves reject at its inflated visibility.
        if (inviteMode) reject.setVisible(true);
        else if (browseMode) {
            reject.setVisible(false);
            allTeams.setVisible(false);
        } else allTeams.setVisible(true);
    }
}
