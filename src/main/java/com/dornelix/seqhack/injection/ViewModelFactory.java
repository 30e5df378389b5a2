/*
 * Declares one creation method per screen, fragment or list-row view model, each marked as
 * returning a non-null result. Screen-level methods receive the activity component, a state that
 * may be null, the service, the event bus and the analytics tracker, and those backing a list also
 * receive that list's adapter. Row methods get only the activity component and the bus, so a row
 * is not handed the service or the tracker. The module binds this interface to its implementation
 * as a singleton, so callers share one factory.
 */
package com.dornelix.seqhack.injection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.agenda.AgendaAdapter;
import com.dornelix.seqhack.agenda.AgendaFragmentViewModel;
import com.dornelix.seqhack.agenda.AgendaItemViewModel;
import com.dornelix.seqhack.agenda.AgendaViewModel;
import com.dornelix.seqhack.application.ApplicationViewModel;
import com.dornelix.seqhack.application.RsvpNoViewModel;
import com.dornelix.seqhack.application.RsvpViewModel;
import com.dornelix.seqhack.application.RsvpYesViewModel;
import com.dornelix.seqhack.application.StatusAcceptedViewModel;
import com.dornelix.seqhack.dashboard.DashboardAdapter;
import com.dornelix.seqhack.dashboard.DashboardDataItemViewModel;
import com.dornelix.seqhack.dashboard.DashboardDataViewModel;
import com.dornelix.seqhack.editprofile.EditProfileViewModel;
import com.dornelix.seqhack.invites.InvitesAdapter;
import com.dornelix.seqhack.invites.InvitesItemViewModel;
import com.dornelix.seqhack.invites.InvitesViewModel;
import com.dornelix.seqhack.login.LoginViewModel;
import com.dornelix.seqhack.login.SplashViewModel;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.parser.Track;
import com.dornelix.seqhack.registration.PlaceAdapter;
import com.dornelix.seqhack.registration.PlaceItemViewModel;
import com.dornelix.seqhack.registration.PlaceViewModel;
import com.dornelix.seqhack.registration.RegistrationViewModel;
import com.dornelix.seqhack.registration.SkillAdapter;
import com.dornelix.seqhack.registration.SkillItemViewModel;
import com.dornelix.seqhack.registration.SkillViewModel;
import com.dornelix.seqhack.requests.PendingRequestAdapter;
import com.dornelix.seqhack.requests.PendingRequestItemViewModel;
import com.dornelix.seqhack.requests.PendingRequestViewModel;
import com.dornelix.seqhack.team.AddMemberAdapter;
import com.dornelix.seqhack.team.AddMemberItemViewModel;
import com.dornelix.seqhack.team.AddMemberViewModel;
import com.dornelix.seqhack.team.TeamActivityViewModel;
import com.dornelix.seqhack.team.TeamCreateViewModel;
import com.dornelix.seqhack.team.TeamDetailViewModel;
import com.dornelix.seqhack.team.TeamItemAdapter;
import com.dornelix.seqhack.team.TeamItemViewModel;
import com.dornelix.seqhack.team.TeamJoinViewModel;
import com.dornelix.seqhack.team.TeamMemberDetailAdapter;
import com.dornelix.seqhack.team.TeamMemberDetailItemViewModel;
import com.dornelix.seqhack.team.TeamMemberDetailViewModel;
import com.dornelix.seqhack.team.TeamMemberItemAdapter;
import com.dornelix.seqhack.team.TeamMemberItemViewModel;
import com.dornelix.seqhack.team.TeamMemberViewModel;
import com.dornelix.seqhack.tracks.TrackAdapter;
import com.dornelix.seqhack.tracks.TrackDetailFragmentViewModel;
import com.dornelix.seqhack.tracks.TrackItemViewModel;
import com.dornelix.seqhack.tracks.TracksFragmentViewModel;
import com.dornelix.seqhack.tracks.TracksViewModel;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * Factory for view models - @see{@link ViewModelFactoryImpl}
 */
public interface ViewModelFactory {

    /**
     * State is the only parameter allowed to be null here, so the login view model must be
     * buildable when no earlier state is passed.
     */
    @NonNull
    LoginViewModel createLoginViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * Takes exactly the login argument set, so both screens can be created from the same injected
     * objects.
     */
    @NonNull
    SplashViewModel createSplashViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * No adapter is passed; the skill and place view models, which share the registration package,
     * are created by their own methods further down.
     */
    @NonNull
    RegistrationViewModel createRegistrationViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * Editing the profile uses the same five-argument shape as registration and receives no list
     * adapter.
     */
    @NonNull
    EditProfileViewModel createEditProfileViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * The adapter comes from the caller rather than being built here, so the caller decides its
     * lifetime and must not pass null.
     */
    @NonNull
    DashboardDataViewModel createDashboardDataViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final DashboardAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    /**
     * Row methods have no state parameter, so a single dashboard row cannot be restored from state
     * through this factory.
     */
    @NonNull
    DashboardDataItemViewModel createDashboardDataItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * Agenda has a screen-level view model here and a fragment-level one below; only the fragment
     * one is given an adapter.
     */
    @NonNull
    AgendaViewModel createAgendaViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * The adapter sits between the bus and the tracker, the position every adapter-taking method
     * in this interface uses.
     */
    @NonNull
    AgendaFragmentViewModel createAgendaFragmentViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final AgendaAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    @NonNull
    AgendaItemViewModel createAgendaItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * Adapter parameters are typed per screen, so passing, say, an AgendaAdapter here fails to
     * compile rather than failing at run time.
     */
    @NonNull
    InvitesViewModel createInvitesViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final InvitesAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    @NonNull
    InvitesItemViewModel createInvitesItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * Same list-screen shape as invites, differing only in the adapter type.
     */
    @NonNull
    PendingRequestViewModel createPendingRequestViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final PendingRequestAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    @NonNull
    PendingRequestItemViewModel createPendingRequestItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * Team creation receives neither an adapter nor a team identifier.
     */
    @NonNull
    TeamCreateViewModel createTeamCreateViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * No team identifier is passed, so which team is shown is not fixed by these arguments, unlike
     * the member detail method.
     */
    @NonNull
    TeamDetailViewModel createTeamDetailViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * Takes TeamMemberItemAdapter, whose name pairs with the member item method just below.
     */
    @NonNull
    TeamMemberViewModel createTeamMemberViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final TeamMemberItemAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    @NonNull
    TeamMemberItemViewModel createTeamMemberItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * The only method with extra plain arguments: teamId has no nullness annotation, and the three
     * flags follow it in a fixed order, so a call passing an id, true, false, true means pending,
     * cannot remove, can invite. Swapping two booleans still compiles, so call sites must keep
     * this order.
     */
    @NonNull
    TeamMemberDetailViewModel createTeamMemberDetailViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus,
            @NonNull final TeamMemberDetailAdapter recyclerViewAdapter, final String teamId, final boolean isPending, final boolean canRemove, final boolean canInvite, @NonNull final Tracker tracker);

    /**
     * Row counterpart to the member detail screen; none of the detail flags reach it through this
     * method.
     */
    @NonNull
    TeamMemberDetailItemViewModel createTeamMemberDetailItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * Adding members is a list screen in this factory, unlike team creation, which takes no
     * adapter.
     */
    @NonNull
    AddMemberViewModel createAddMemberViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final AddMemberAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    /**
     * Row view model for the add-member list; it gets no team identifier here.
     */
    @NonNull
    AddMemberItemViewModel createAddMemberItemViewModel(@NonNull final ActivityComponent activityComponent,@NonNull final RxBus rxBus);

    /**
     * By type name this row pairs with TeamItemAdapter, which only createTeamJoinViewModel takes.
     */
    @NonNull
    TeamItemViewModel createTeamItemViewModel(@NonNull final ActivityComponent activityComponent,@NonNull final RxBus rxBus);

    /**
     * Joining a team is the list screen that receives TeamItemAdapter.
     */
    @NonNull
    TeamJoinViewModel createTeamJoinViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final TeamItemAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    /**
     * Tracks at screen level, with no adapter; the list adapter goes to the fragment method below.
     */
    @NonNull
    TracksViewModel createTracksViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * Its adapter parameter is named viewModelAdapter rather than recyclerViewAdapter but occupies
     * the same position.
     */
    @NonNull
    TracksFragmentViewModel createTracksFragmentViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final TrackAdapter viewModelAdapter, @NonNull final Tracker tracker);

    /**
     * A non-null Track takes the adapter's position, so each detail view model is bound to the one
     * track given at creation.
     */
    @NonNull
    TrackDetailFragmentViewModel createTrackDetailFragmentViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Track track, @NonNull final Tracker tracker);

    /**
     * Track rows take no Track argument here, unlike the detail method, so whatever track a row
     * shows is not set through this method.
     */
    @NonNull
    TrackItemViewModel createTrackItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * Team activity takes no adapter or team identifier, matching the team create and detail
     * methods.
     */
    @NonNull
    TeamActivityViewModel createTeamActivityViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * Skill list screen; SkillAdapter must be non-null and is supplied by the caller.
     */
    @NonNull
    SkillViewModel createSkillViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus,@NonNull final SkillAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    @NonNull
    SkillItemViewModel createSkillItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * Place list screen with the same shape as the skill method, differing only in adapter type.
     */
    @NonNull
    PlaceViewModel createPlaceViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus,@NonNull final PlaceAdapter recyclerViewAdapter, @NonNull final Tracker tracker);

    @NonNull
    PlaceItemViewModel createPlaceItemViewModel(@NonNull final ActivityComponent activityComponent, @NonNull final RxBus rxBus);

    /**
     * Application screen with no adapter; the RSVP and status methods below share its package and
     * argument shape.
     */
    @NonNull
    ApplicationViewModel createApplicationViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * The general RSVP view model is declared apart from the yes and no outcomes below.
     */
    @NonNull
    RsvpViewModel createRsvpViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * Yes and no outcomes get separate view models with identical arguments, so the caller picks
     * the outcome by choosing the method, not by passing a value.
     */
    @NonNull
    RsvpYesViewModel createRsvpYesViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);


    /**
     * Mirrors the yes method argument for argument.
     */
    @NonNull
    RsvpNoViewModel createRsvpNoViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);

    /**
     * Accepted status has its own view model with the standard five arguments and no adapter.
     */
    @NonNull
    StatusAcceptedViewModel createStatusAcceptedViewModel(@NonNull final ActivityComponent activityComponent, @Nullable final ViewModel.State state, @NonNull final SeqHackService seqHackService, @NonNull final RxBus rxBus, @NonNull final Tracker tracker);
}
