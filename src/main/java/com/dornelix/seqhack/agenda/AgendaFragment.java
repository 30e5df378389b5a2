/*
 * One pager page. newInstance puts the day into the arguments, and createAndBindViewModel builds
 * the list adapter and view model, binds them to the inflated layout, then fills the items for
 * that day from the agenda the host AgendaActivity already holds. If no agenda has arrived yet,
 * the list is left unfilled here.
 */
package com.dornelix.seqhack.agenda;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentAgendaBinding;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.parser.ResponseAgenda;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

/**
 * The agenda items of one day.
 */
public class AgendaFragment extends BaseFragment {

    /**
     * Argument key for the day string that selects this page's items.
     */
    private static final String ARG_DAY = "day";

    public static AgendaFragment newInstance(String day) {
        Bundle args = new Bundle();
        args.putString(ARG_DAY, day);
        AgendaFragment fragment = new AgendaFragment();
        // Arguments, unlike constructor values, are kept by the fragment manager when it recreates
        // the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agenda, container, false);
    }

    @Nullable
    @Override
    protected ViewModel createAndBindViewModel(View root, @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        AgendaAdapter adapter = new AgendaAdapter(activityComponent, viewModelFactory, rxBus);
        AgendaFragmentViewModel agendaFragmentViewModel = viewModelFactory.createAgendaFragmentViewModel(
                activityComponent, savedViewModelState, seqHackService, rxBus, adapter, tracker);
        FragmentAgendaBinding.bind(root).setViewModel(agendaFragmentViewModel);
        // The cast ties this fragment to AgendaActivity as host; a null result means no agenda has
        // come in yet.
        ResponseAgenda responseAgenda = ((AgendaActivity) getActivity()).getResponseAgenda();
        if (responseAgenda != null) {
            agendaFragmentViewModel.setItems(responseAgenda.getAgenda(getArguments().getString(ARG_DAY)));
        }
        return agendaFragmentViewModel;
    }
}
