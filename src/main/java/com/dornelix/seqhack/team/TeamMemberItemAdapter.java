/*
 * Backs the team members list with one layout for every row, and a fresh view model from the
 * factory for each holder, sharing the bus. setDefaultItems fills the list with the action rows
 * alone, all disabled, for when there is no team. setItems keeps only the member rows from its
 * input and puts the action rows ahead of them when the current user's id equals the admin id on
 * the first member. getItems returns the adapter's live list, not a copy.
 */
package com.dornelix.seqhack.team;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.ItemTeamMemberBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.utilities.RxBus;

import java.util.ArrayList;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

/**
 * The members of a team; the team's admin also gets the action rows (add member, invite a friend,
 * pending requests) above them.
 */
public class TeamMemberItemAdapter extends RecyclerViewAdapter<TeamMemberItem, TeamMemberItemViewModel> {

    private final Context context;
    private final ViewModelFactory viewModelFactory;
    private final RxBus bus;

    public TeamMemberItemAdapter(@NonNull Context context, @NonNull ActivityComponent activityComponent,
                                 ViewModelFactory viewModelFactory, @NonNull RxBus bus) {
        super(activityComponent);
        this.context = context;
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
    }

    public ArrayList<TeamMemberItem> getItems() {
        return items;
    }

    /**
     * Without a team the action rows show, disabled.
     */
    public void setDefaultItems() {
        items.clear();
        for (TeamMemberItem item : TeamMemberItem.getActionItems(context)) {
            // Items from getActionItems are changed in place, and the fragment's tap handler
            // ignores a disabled action row.
            item.setEnabled(false);
            items.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Members keep their invited mark; the action rows come first when the user is the admin.
     */
    public void setItems(ArrayList<TeamMemberItem> newItems) {
        ArrayList<TeamMemberItem> members = new ArrayList<>();
        for (TeamMemberItem item : newItems) {
            if (item.getMemberType() == TeamMemberItem.TYPE_MEMBER) {
                // Items of other types in the input are dropped, so any action rows passed in
                // never duplicate the ones added below.
                item.setShowStatus(true);
                members.add(item);
            }
        }
        items.clear();
        User user = User.getUser();
        // Admin status is judged from the first member's admin id, so an empty member list or a
        // null user shows no action rows. For example, admin id "u1" with user id "u1" gives the
        // action rows followed by the members.
        if (!members.isEmpty() && user != null && TextUtils.equals(members.get(0).getAdminId(), user.userId)) {
            // Unlike in setDefaultItems, these rows get no setEnabled call here.
            items.addAll(TeamMemberItem.getActionItems(context));
        }
        items.addAll(members);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder<TeamMemberItem, TeamMemberItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_member, parent, false);
        TeamMemberItemViewModel viewModel = viewModelFactory.createTeamMemberItemViewModel(getActivityComponent(), bus);
        ItemTeamMemberBinding binding = ItemTeamMemberBinding.bind(itemView);
        binding.setTeamMemberItemViewModel(viewModel);
        return new TeamMemberViewHolder(itemView, binding, viewModel);
    }

    static class TeamMemberViewHolder extends ItemViewHolder<TeamMemberItem, TeamMemberItemViewModel> {

        public TeamMemberViewHolder(View itemView, ViewDataBinding binding, final TeamMemberItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.onClick();
                }
            });
        }
    }
}
