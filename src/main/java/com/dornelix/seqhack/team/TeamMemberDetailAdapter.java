/*
 * Shows the rows of a team member's details in a RecyclerView using two layouts. getItemViewType
 * picks the RSVP layout when an item's position equals POS_RSVP and the default layout otherwise.
 * onCreateViewHolder inflates that layout, creates a TeamMemberDetailItemViewModel from the
 * factory with the shared RxBus, and attaches it to the data binding. For default rows,
 * onBindViewHolder then sets the visibility of the link, call and message icons and the title's
 * line mode from the item model, and the holder forwards icon clicks to the view model. setItems
 * replaces the whole list.
 */
package com.dornelix.seqhack.team;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.LayoutItemTeamMemberDetailBinding;
import com.dornelix.seqhack.databinding.LayoutItemTeamMemberDetailRsvpBinding;
import com.dornelix.seqhack.injection.ViewModelFactory;
import com.dornelix.seqhack.model.TeamMemberDetailItemModel;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.adapter.RecyclerViewAdapter;
import io.leftshift.mvvmlib.inject.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic properties of Team Member propertied are shown with this adapter
 */
public class TeamMemberDetailAdapter extends RecyclerViewAdapter<TeamMemberDetailItemModel, TeamMemberDetailItemViewModel> {
    private final ViewModelFactory viewModelFactory;
    /**
     * These are the values returned by getItemViewType and switched on in onCreateViewHolder; they
     * only need to differ from each other.
     */
    private final int VIEW_TYPE_DEFAULT = 0;
    private final int VIEW_TYPE_RSVP = 1;
    private final RxBus bus;

    public TeamMemberDetailAdapter(@NonNull ActivityComponent activityComponent, ViewModelFactory viewModelFactory, @NonNull RxBus bus) {
        super(activityComponent);
        this.viewModelFactory = viewModelFactory;
        this.bus = bus;
    }

    @Override
    public ItemViewHolder<TeamMemberDetailItemModel, TeamMemberDetailItemViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        TeamMemberDetailItemViewModel viewModel;
        ItemViewHolder<TeamMemberDetailItemModel, TeamMemberDetailItemViewModel> holder;
        switch (viewType) {
            // Each holder gets its own view model, created once here and reused whenever the
            // holder is recycled for another position.
            case VIEW_TYPE_RSVP:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_team_member_detail_rsvp, parent, false);
                viewModel = viewModelFactory.createTeamMemberDetailItemViewModel(getActivityComponent(), bus);
                LayoutItemTeamMemberDetailRsvpBinding bindingRsvp = LayoutItemTeamMemberDetailRsvpBinding.bind(itemView);
                bindingRsvp.setViewModel(viewModel);
                holder = new RsvpViewHolder(itemView, bindingRsvp, viewModel);
                break;

            case VIEW_TYPE_DEFAULT:
            // Any view type other than RSVP falls through to the default layout.
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_team_member_detail, parent, false);
                viewModel = viewModelFactory.createTeamMemberDetailItemViewModel(getActivityComponent(), bus);
                LayoutItemTeamMemberDetailBinding binding = LayoutItemTeamMemberDetailBinding.bind(itemView);
                binding.setViewModel(viewModel);
                holder = new TeamMemberDetailViewHolder(itemView, binding, viewModel);
                break;

        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by the item's own position field, not the adapter index; for
        // example, an item at adapter index 3 whose position is POS_RSVP still gets
        // VIEW_TYPE_RSVP.
        return (items.get(position).getPosition() == TeamMemberDetailItemModel.POS_RSVP) ? VIEW_TYPE_RSVP : VIEW_TYPE_DEFAULT;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder<TeamMemberDetailItemModel, TeamMemberDetailItemViewModel> holder, int position, List<Object> payloads) {
        // The base binding runs first, and the code below reads the model through the holder's
        // view model.
        super.onBindViewHolder(holder, position, payloads);
        // Only default rows are cast, because RSVP rows are built as RsvpViewHolder and the cast
        // would throw ClassCastException.
        if (getItemViewType(position) == VIEW_TYPE_DEFAULT) {
            TeamMemberDetailViewHolder viewHolder = (TeamMemberDetailViewHolder) holder;
            // Each flag sets VISIBLE or GONE explicitly, since a recycled holder keeps whatever
            // visibility its previous row left.
            if (viewHolder.viewModel.getTeamMemberDetailItemModel().isShowLinkIcon()) {
                viewHolder.ivLink.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivLink.setVisibility(View.GONE);
            }
            if (viewHolder.viewModel.getTeamMemberDetailItemModel().isShowCallIcon()) {
                viewHolder.ivCall.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCall.setVisibility(View.GONE);
            }
            if (viewHolder.viewModel.getTeamMemberDetailItemModel().isShowMessageIcon()) {
                viewHolder.ivSendMessage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivSendMessage.setVisibility(View.GONE);
            }
            // Only the skills row may wrap onto several lines; every other default row is set back
            // to a single line for the same recycling reason.
            if (viewHolder.viewModel.getTeamMemberDetailItemModel().getPosition() == TeamMemberDetailItemModel.POS_SKILLS) {
                viewHolder.tvTitle.setSingleLine(false);
            } else {
                viewHolder.tvTitle.setSingleLine(true);
            }
        }
    }

    /**
     * sets the data to the adapter
     *
     * @param newItems items replacing the current ones
     */
    public void setItems(ArrayList<TeamMemberDetailItemModel> newItems) {
        // The existing list is cleared and refilled rather than replaced, so later changes to the
        // newItems list do not reach the adapter; notifyDataSetChanged then redraws every row.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * This is the ViewHolder for the RecyclerView
     */
    static class RsvpViewHolder extends ItemViewHolder<TeamMemberDetailItemModel, TeamMemberDetailItemViewModel> {
        public RsvpViewHolder(View itemView, ViewDataBinding binding, TeamMemberDetailItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is the ViewHolder for the RecyclerView
     */
    static class TeamMemberDetailViewHolder extends ItemViewHolder<TeamMemberDetailItemModel, TeamMemberDetailItemViewModel> {
        /**
         * These fields are filled by ButterKnife.bind in the constructor and read by
         * onBindViewHolder to set visibility and line mode.
         */
        @BindView(R.id.ivLink)
        protected ImageView ivLink;
        @BindView(R.id.ivCall)
        protected ImageView ivCall;
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.ivSendMessage)
        protected ImageView ivSendMessage;
        /**
         * This is the same view model the binding received; onBindViewHolder reads the item model
         * through it, and the click handlers below forward to it.
         */
        private TeamMemberDetailItemViewModel viewModel;

        public TeamMemberDetailViewHolder(View itemView, ViewDataBinding binding, TeamMemberDetailItemViewModel viewModel) {
            super(itemView, binding, viewModel);
            ButterKnife.bind(this, itemView);
            this.viewModel = viewModel;
        }

        @OnClick(R.id.ivLink)
        void openLink() {
            viewModel.onOpenLink();
        }

        @OnClick(R.id.ivCall)
        void onCallClick() {
            viewModel.onCallClick();
        }

        @OnClick(R.id.ivSendMessage)
        void onSendMessageClick() {
            viewModel.onSendMessageClick();
        }

    }
}
