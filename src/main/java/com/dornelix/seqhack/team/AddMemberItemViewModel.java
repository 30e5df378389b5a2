/*
 * Backs one row of the add-member list, either a participant row or the section header row.
 * setItem stores the participant and calls notifyChange, so data binding reads every getter again.
 * A click posts that participant on the RxBus. The getters all read participant, so setItem must
 * run before the binding reads them.
 */
package com.dornelix.seqhack.team;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.parser.ResponseParticipant;
import com.dornelix.seqhack.utilities.RxBus;
import com.dornelix.seqhack.utilities.StringUtility;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class AddMemberItemViewModel extends ItemViewModel<ResponseParticipant> {

    private ResponseParticipant participant;
    private RxBus bus;

    public AddMemberItemViewModel(@NonNull ActivityComponent activityComponent,
                                  @NonNull RxBus bus) {
        super(activityComponent);
        this.bus = bus;
    }

    @Override
    public void setItem(ResponseParticipant item) {
        participant = item;
        notifyChange();
    }

    public void onClick() {
        // Subscribers get the whole ResponseParticipant.
        bus.send(participant);
    }


    @Bindable
    public String getMemberName() {
        return StringUtility.toTitleCase(participant.getName());
    }

    @Bindable
    public Spanned getSkills() {
        // Fills the same add_team_member_skills resource as the pending-request rows. Here the
        // experience and skills come from getParticipant(), and the organisation name is
        // title-cased.
        return Html.fromHtml(String.format(appContext.getString(R.string.add_team_member_skills),
                StringUtility.toTitleCase(participant.getOrganisation().getName()),
                participant.getParticipant().getExperienceInYears(),
                participant.getParticipant().getSkills()));
    }

    @Bindable
    public String getSectionHeader() {
        // For the header row, getCount is the participant total that AddMemberViewModel stored
        // when it built the header.
        return appContext.getString(R.string.add_member_section_header, participant.getCount());
    }

}
