/*
 * Inflates the splash layout, binds a SplashViewModel built by the factory, and wires two buttons.
 * Login starts LoginActivity, and Skip builds a LoginViewModel and calls its onSkipClicked.
 */
package com.dornelix.seqhack.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentSplashBinding;
import com.dornelix.seqhack.injection.BaseFragment;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * First screen: Login opens the login screen, Skip goes to the dashboard without logging in.
 */
public class SplashFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull final ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        // Built with the shared service, bus and tracker, and returned at the end as this
        // fragment's view model.
        SplashViewModel splashViewModel = viewModelFactory.createSplashViewModel(activityComponent, savedViewModelState,
                seqHackService, rxBus, tracker);
        // bind checks the root's tag, so root must come from fragment_splash.
        FragmentSplashBinding binding = FragmentSplashBinding.bind(root);
        binding.setViewModel(splashViewModel);

        binding.loginLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so Back from the login screen returns here.
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        // Skipping is the login screen's own skip, so both record it the same way.
        binding.loginSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a fresh LoginViewModel with no saved state; activityComponent is
                // final so this listener can capture it.
                viewModelFactory.createLoginViewModel(activityComponent, null, seqHackService, rxBus, tracker)
                        .onSkipClicked();
            }
        });
        return splashViewModel;
    }
}
