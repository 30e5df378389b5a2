/*
 * Runs the team-creation form. createAndBindViewModel binds the view model, gives it the root view
 * and wires three clicks: the track field opens a picker once tracks are loaded, the field's image
 * opens the tracks screen, and the create button builds a request from the three fields and passes
 * it to onContinue. The chosen track's id is kept as the track field's tag, where the create
 * button reads it back. Tracks are fetched again on every resume.
 */
package com.dornelix.seqhack.team;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentTeamCreateBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.parser.RequestTeamBuilder;
import com.dornelix.seqhack.parser.ResponseTrack;
import com.dornelix.seqhack.parser.Track;
import com.dornelix.seqhack.registration.RegistrationFragment;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * The form that creates a team: a name, a track of the user's kind and an idea.
 */
public class TeamCreateFragment extends BaseFragment {

    /**
     * Set in createAndBindViewModel; onResume and the click handlers use it.
     */
    private TeamCreateViewModel teamCreateViewModel;
    /**
     * Kept so the track dialog can write the chosen track into the form.
     */
    private FragmentTeamCreateBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_create, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        teamCreateViewModel = viewModelFactory.createTeamCreateViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, tracker);
        binding = FragmentTeamCreateBinding.bind(root);
        binding.setViewModel(teamCreateViewModel);
        // The view model is given the root view itself.
        teamCreateViewModel.setView(root);

        binding.formTeamTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the tracks load there is nothing to list, so showTrackLoadDelay runs
                // instead of opening an empty dialog.
                if (teamCreateViewModel.isTrackLoaded()) {
                    onTrackClick();
                } else {
                    teamCreateViewModel.showTrackLoadDelay();
                }
            }
        });
        binding.formTeamTrack.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image on the track field opens the tracks screen whether or not tracks are
                // loaded.
                teamCreateViewModel.navigateToTracks();
            }
        });
        binding.teamCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is logged before onContinue, whatever the form holds.
                AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_CREATE_A_TEAM,
                        AnalyticsUtilities.ACTION_CREATE_A_TEAM, null);
                teamCreateViewModel.onContinue(new RequestTeamBuilder()
                        .setName(binding.formTeamName.getValue())
                        .setTrackId((String) binding.formTeamTrack.getTag())
                        .setIdea(binding.formTeamIdea.getValue())
                        .createTeam());
            }
        });
        return teamCreateViewModel;
    }

    /**
     * The view model drops its track request when paused, so the tracks are asked for on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        teamCreateViewModel.fetchTracks();
    }

    /**
     * Developers pick from the hackathon tracks, everyone else from the designathon ones.
     */
    private void onTrackClick() {
        // User.getUser() must be non-null here; kind is compared as text, so any kind other than
        // KIND_DEVELOPER, null included, gets the designer tracks.
        final String trackType = TextUtils.equals(User.getUser().kind, RegistrationFragment.KIND_DEVELOPER)
                ? ResponseTrack.TRACK_DEVELOPER : ResponseTrack.TRACK_DESIGNER;
        new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.team_detail_pick_track)
                .setItems(teamCreateViewModel.getTrackNames(trackType), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Track track = teamCreateViewModel.getTracks(trackType)[which];
                        binding.formTeamTrack.setText(track.getName());
                        // The name is shown to the user, and the id goes into the tag for the
                        // request built on create.
                        binding.formTeamTrack.setTag(track.getId());
                        // Each pick is logged with the track name as the label, including
                        // re-picks.
                        AnalyticsUtilities.trackOnGA(tracker, AnalyticsUtilities.EVENT_CREATE_A_TEAM_TRACK,
                                AnalyticsUtilities.ACTION_CREATE_A_TEAM_TRACK, track.getName());
                    }
                })
                .create().show();
    }
}
