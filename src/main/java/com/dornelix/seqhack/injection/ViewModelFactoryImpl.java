/*
 * Builds the app's screen and list-item view models from dependencies the caller passes in, so
 * callers work through the ViewModelFactory interface instead of calling the constructors
 * directly. Each method does one thing: it forwards its arguments unchanged, in the same order, to
 * the matching constructor and returns the new object. The class has no fields and caches nothing,
 * so one instance can serve all callers and no call affects another. Screen models receive saved
 * state, the network service, the event bus and an analytics tracker, and some also receive an
 * adapter or extra values, while item models receive only the activity component and the bus.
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

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope lets the injector hand out one shared factory per component; sharing it is
 * harmless because no method reads or writes instance state.
 */
@Singleton
public class ViewModelFactoryImpl implements ViewModelFactory {

    @Inject
    ViewModelFactoryImpl() {
    }

    /**
     * savedViewModelState is the only argument here allowed to be null; with no earlier state it
     * goes to the constructor as null, with no default put in its place.
     */
    @NonNull
    @Override
    public SplashViewModel createSplashViewModel(@NonNull ActivityComponent activityComponent,
                                             @Nullable ViewModel.State savedViewModelState,
                                             @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                                             @NonNull Tracker tracker) {
        return new SplashViewModel(activityComponent, savedViewModelState, seqHackService, bus, tracker);
    }

    /**
     * The five parameters all have distinct types, so swapping two of them while editing this
     * method fails to compile rather than wiring the view model wrongly.
     */
    @NonNull
    @Override
    public LoginViewModel createLoginViewModel(@NonNull ActivityComponent activityComponent,
                                           @Nullable ViewModel.State savedViewModelState,
                                           @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                                           @NonNull Tracker tracker) {
        return new LoginViewModel(activityComponent, savedViewModelState, seqHackService, bus, tracker);
    }

    /**
     * Each call returns a new RegistrationViewModel, so two calls give two independent objects
     * that share only the service, bus and tracker the caller passed.
     */
    @NonNull
    @Override
    public RegistrationViewModel createRegistrationViewModel(@NonNull ActivityComponent activityComponent,
                                           @Nullable ViewModel.State savedViewModelState,
                                           @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                                           @NonNull Tracker tracker) {
        return new RegistrationViewModel(activityComponent, savedViewModelState, seqHackService, bus, tracker);
    }

    /**
     * Besides the five common arguments this method takes a PlaceAdapter and passes it between the
     * bus and the tracker, the same slot it has in the constructor.
     */
    @NonNull
    @Override
    public PlaceViewModel createPlaceViewModel(@NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState,
                                               @NonNull SeqHackService seqHackService, @NonNull RxBus bus, PlaceAdapter placeAdapter,
                                               @NonNull Tracker tracker) {
        return new PlaceViewModel(activityComponent, savedViewModelState, seqHackService, bus, placeAdapter, tracker);
    }


    /**
     * Item view models get no saved state, service or tracker from this factory; the activity
     * component and the bus are the only two objects passed to their constructors.
     */
    @NonNull
    @Override
    public PlaceItemViewModel createPlaceItemViewModel(@NonNull ActivityComponent activityComponent,
                                                       @NonNull RxBus bus) {
        return new PlaceItemViewModel(activityComponent, bus);
    }

    /**
     * Follows the same two-argument item pattern as the place item method, with the bus passed
     * second.
     */
    @NonNull
    @Override
    public SkillItemViewModel createSkillItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull RxBus bus) {
        return new SkillItemViewModel(activityComponent, bus);
    }

    /**
     * The bus parameter is named rxBus here but fills the same slot as bus elsewhere, and the
     * SkillAdapter goes in before the tracker to match the constructor.
     */
    @NonNull
    @Override
    public SkillViewModel createSkillViewModel(@NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState,
                                               @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus,
                                               @NonNull SkillAdapter skillAdapter, @NonNull Tracker tracker) {
        return new SkillViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, skillAdapter, tracker);

    }

    /**
     * Another two-argument item factory; the dashboard item gets the same activity component and
     * bus the caller holds, not copies made here.
     */
    @NonNull
    @Override
    public DashboardDataItemViewModel createDashboardDataItemViewModel(@NonNull ActivityComponent activityComponent,
                                                                       @NonNull RxBus bus) {
        return new DashboardDataItemViewModel(activityComponent, bus);
    }

    /**
     * The dashboard screen model receives its DashboardAdapter through this factory, passed in the
     * adapter slot before the tracker.
     */
    @NonNull
    @Override
    public DashboardDataViewModel createDashboardDataViewModel(@NonNull ActivityComponent activityComponent,
                                                               @Nullable ViewModel.State savedViewModelState,
                                                               @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus,
                                                               @NonNull DashboardAdapter dashboardAdapter, @NonNull Tracker tracker) {
        return new DashboardDataViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, dashboardAdapter, tracker);

    }

    /**
     * Takes no adapter, unlike the team member and add member methods, so only the five common
     * arguments are passed on.
     */
    @NonNull
    @Override
    public TeamDetailViewModel createTeamDetailViewModel(@NonNull ActivityComponent activityComponent,
                                                   @Nullable ViewModel.State savedViewModelState,
                                                   @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull Tracker tracker) {
        return new TeamDetailViewModel(activityComponent, savedViewModelState, seqHackService, bus, tracker);
    }

    /**
     * Item model for the member detail list, built from just the activity component and the bus.
     */
    @NonNull
    @Override
    public TeamMemberDetailItemViewModel createTeamMemberDetailItemViewModel(@NonNull ActivityComponent activityComponent,
                                                                             @NonNull RxBus bus) {
        return new TeamMemberDetailItemViewModel(activityComponent, bus);

    }

    /**
     * Item model for the team member list; like the other item methods it takes no saved state, so
     * nothing is restored into it here.
     */
    @NonNull
    @Override
    public TeamMemberItemViewModel createTeamMemberItemViewModel(@NonNull ActivityComponent activityComponent,
                                                                 @NonNull RxBus bus) {
        return new TeamMemberItemViewModel(activityComponent, bus);
    }

    /**
     * Beyond the common arguments this forwards a user id and three booleans. The booleans share a
     * type and are positional, so swapping isAdmin, isLoggedInUser or isGeneralProfileView at a
     * call site or here still compiles and quietly passes the wrong flag.
     */
    @NonNull
    @Override
    public TeamMemberDetailViewModel createTeamMemberDetailViewModel(@NonNull ActivityComponent activityComponent,
                                                                     @Nullable ViewModel.State savedViewModelState,
                                                                     @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                                                                     @NonNull TeamMemberDetailAdapter teamMemberDetailAdapter,
                                                                     String userId, boolean isAdmin, boolean isLoggedInUser,
                                                                     boolean isGeneralProfileView, @NonNull Tracker tracker) {
        // The constructor receives the arguments in this method's parameter order, with the
        // adapter after the bus, then the id and flags, and the tracker last.
        return new TeamMemberDetailViewModel(activityComponent, savedViewModelState, seqHackService, bus,
                teamMemberDetailAdapter, userId, isAdmin, isLoggedInUser, isGeneralProfileView, tracker);
    }

    /**
     * Passes the TeamMemberItemAdapter in the adapter slot; rxBus here is the same bus type that
     * the other methods call bus.
     */
    @NonNull
    @Override
    public TeamMemberViewModel createTeamMemberViewModel(@NonNull ActivityComponent activityComponent,
                                                         @Nullable ViewModel.State savedViewModelState,
                                                         @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus,
                                                         @NonNull TeamMemberItemAdapter adapter, @NonNull Tracker tracker) {
        return new TeamMemberViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, adapter, tracker);
    }

    /**
     * Two-argument item factory for the add member list, matching the pattern of the other item
     * methods.
     */
    @NonNull
    @Override
    public AddMemberItemViewModel createAddMemberItemViewModel(@NonNull ActivityComponent activityComponent,
                                                                   @NonNull RxBus bus) {
        return new AddMemberItemViewModel(activityComponent, bus);
    }

    /**
     * Same six-argument shape as the other adapter-taking screen methods, with the
     * AddMemberAdapter placed just before the tracker.
     */
    @NonNull
    @Override
    public AddMemberViewModel createAddMemberViewModel(@NonNull ActivityComponent activityComponent,
                                                       @Nullable ViewModel.State savedViewModelState,
                                                       @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                                                       @NonNull AddMemberAdapter adapter, @NonNull Tracker tracker) {
        return new AddMemberViewModel(activityComponent, savedViewModelState, seqHackService, bus, adapter, tracker);
    }

    /**
     * Builds one invite list item from the activity component and the bus only.
     */
    @NonNull
    @Override
    public InvitesItemViewModel createInvitesItemViewModel(@NonNull ActivityComponent activityComponent,
                                                           @NonNull RxBus bus) {
        return new InvitesItemViewModel(activityComponent, bus);
    }

    /**
     * The InvitesAdapter goes in after the bus and before the tracker, as in the other list
     * screens.
     */
    @NonNull
    @Override
    public InvitesViewModel createInvitesViewModel(@NonNull ActivityComponent activityComponent,
                                                   @Nullable ViewModel.State savedViewModelState,
                                                   @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                                                   @NonNull InvitesAdapter invitesAdapter, @NonNull Tracker tracker) {
        return new InvitesViewModel(activityComponent, savedViewModelState, seqHackService, bus, invitesAdapter, tracker);
    }

    /**
     * A plain five-argument screen method with no adapter or extra values.
     */
    @NonNull
    @Override
    public TeamActivityViewModel createTeamActivityViewModel(@NonNull ActivityComponent activityComponent,
                                                             @Nullable ViewModel.State savedViewModelState,
                                                             @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus,
                                                             @NonNull Tracker tracker) {
        return new TeamActivityViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, tracker);
    }

    /**
     * The edit profile model gets only the common five arguments; saved state may be null and is
     * passed through as is.
     */
    @NonNull
    @Override
    public EditProfileViewModel createEditProfileViewModel(@NonNull ActivityComponent activityComponent,
                                                           @Nullable ViewModel.State savedViewModelState,
                                                           @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus,
                                                           @NonNull Tracker tracker) {
        return new EditProfileViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, tracker);
    }

    /**
     * The TrackAdapter passed here is handed straight on; this method does not create or configure
     * it.
     */
    @NonNull
    @Override
    public TracksFragmentViewModel createTracksFragmentViewModel(@NonNull ActivityComponent activityComponent,
                                                                 @Nullable ViewModel.State savedViewModelState, @NonNull SeqHackService seqHackService,
                                                                 @NonNull RxBus rxBus, @NonNull TrackAdapter adapter, @NonNull Tracker tracker) {

        return new TracksFragmentViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, adapter, tracker);

    }

    /**
     * Unlike the tracks fragment method above, this one takes no TrackAdapter, only the five
     * common arguments.
     */
    @NonNull
    @Override
    public TracksViewModel createTracksViewModel(@NonNull ActivityComponent activityComponent,
                                                 @Nullable ViewModel.State savedViewModelState,
                                                 @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus, @NonNull Tracker tracker) {
        return new TracksViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, tracker);
    }

    /**
     * Item model for a track row, built from just the activity component and the bus.
     */
    @NonNull
    @Override
    public TrackItemViewModel createTrackItemViewModel(@NonNull ActivityComponent activityComponent,
                                                       @NonNull RxBus bus) {
        return new TrackItemViewModel(activityComponent, bus);
    }

    /**
     * A five-argument screen method; each call builds a new TeamCreateViewModel.
     */
    @NonNull
    @Override
    public TeamCreateViewModel createTeamCreateViewModel(@NonNull ActivityComponent activityComponent,
                                                         @Nullable ViewModel.State savedViewModelState,
                                                         @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                                                         @NonNull Tracker tracker) {
        return new TeamCreateViewModel(activityComponent, savedViewModelState, seqHackService, bus, tracker);
    }

    /**
     * Two-argument item factory for a pending request row.
     */
    @NonNull
    @Override
    public PendingRequestItemViewModel createPendingRequestItemViewModel(@NonNull ActivityComponent activityComponent,
                                                                         @NonNull RxBus bus) {
        return new PendingRequestItemViewModel(activityComponent, bus);
    }

    /**
     * Takes a PendingRequestAdapter and passes it between the bus and the tracker, the order its
     * constructor expects.
     */
    @NonNull
    @Override
    public PendingRequestViewModel createPendingRequestViewModel(@NonNull ActivityComponent activityComponent,
                                                                 @Nullable ViewModel.State savedViewModelState, @NonNull SeqHackService seqHackService,
                                                                 @NonNull RxBus rxBus, @NonNull PendingRequestAdapter adapter, @NonNull Tracker tracker) {

        return new PendingRequestViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, adapter, tracker);

    }

    /**
     * Passes a TeamItemAdapter to the team join model; the TeamItemViewModel objects of that kind
     * are made separately by createTeamItemViewModel just below.
     */
    @NonNull
    @Override
    public TeamJoinViewModel createTeamJoinViewModel(@NonNull ActivityComponent activityComponent,
                                                     @Nullable ViewModel.State savedViewModelState,
                                                     @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus,
                                                     @NonNull TeamItemAdapter adapter, @NonNull Tracker tracker) {
        return new TeamJoinViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, adapter, tracker);
    }

    /**
     * Builds one team list item from the activity component and the bus.
     */
    @NonNull
    @Override
    public TeamItemViewModel createTeamItemViewModel(@NonNull ActivityComponent activityComponent,
                                                     @NonNull RxBus rxBus) {
        return new TeamItemViewModel(activityComponent, rxBus);
    }

    @NonNull
    @Override
    public TrackDetailFragmentViewModel createTrackDetailFragmentViewModel(@NonNull ActivityComponent activityComponent,
                                                                           @Nullable ViewModel.State savedViewModelState, @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus,
                                                                           @NonNull Track track, @NonNull Tracker tracker) {
        return new TrackDetailFragmentViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, track, tracker);
    }

    /**
     * The saved-state parameter is called savedInstanceState here and in the RSVP, status and
     * AgendaViewModel methods below, but it is the same nullable ViewModel.State.
     */
    @NonNull
    @Override
    public ApplicationViewModel createApplicationViewModel(@NonNull ActivityComponent activityComponent,
                                                           @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus,
                                                           @NonNull Tracker tracker) {
        return new ApplicationViewModel(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    /**
     * One of the single-line RSVP methods; all five arguments go to the constructor in the order
     * given.
     */
    @NonNull
    @Override
    public RsvpNoViewModel createRsvpNoViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull Tracker tracker) {
        return new RsvpNoViewModel(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    /**
     * Same five-argument pass-through as the RSVP methods around it.
     */
    @NonNull
    @Override
    public StatusAcceptedViewModel createStatusAcceptedViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull Tracker tracker) {
        return new StatusAcceptedViewModel(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }


    /**
     * Builds a new RsvpYesViewModel from the five common arguments on every call.
     */
    @NonNull
    @Override
    public RsvpYesViewModel createRsvpYesViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull Tracker tracker) {
        return new RsvpYesViewModel(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    /**
     * Five-argument pass-through like the RSVP methods just above it.
     */
    @NonNull
    @Override
    public RsvpViewModel createRsvpViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull Tracker tracker) {
        return new RsvpViewModel(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    /**
     * The agenda screen model takes no adapter, unlike the agenda fragment method further down.
     */
    @NonNull
    @Override
    public AgendaViewModel createAgendaViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedInstanceState, @NonNull SeqHackService seqHackService, @NonNull RxBus bus, @NonNull Tracker tracker) {
        return new AgendaViewModel(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    /**
     * Item model for an agenda row, with the activity component and the bus as its only arguments.
     */
    @NonNull
    @Override
    public AgendaItemViewModel createAgendaItemViewModel(@NonNull ActivityComponent activityComponent, @NonNull RxBus rxBus) {
        return new AgendaItemViewModel(activityComponent, rxBus);
    }

    /**
     * Goes back to the savedViewModelState name and passes the AgendaAdapter in the adapter slot
     * before the tracker.
     */
    @NonNull
    @Override
    public AgendaFragmentViewModel createAgendaFragmentViewModel(@NonNull ActivityComponent activityComponent, @Nullable ViewModel.State savedViewModelState, @NonNull SeqHackService seqHackService, @NonNull RxBus rxBus, @NonNull AgendaAdapter adapter, @NonNull Tracker tracker) {
        return new AgendaFragmentViewModel(activityComponent, savedViewModelState, seqHackService, rxBus, adapter, tracker);
    }
}
