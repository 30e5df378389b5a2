/*
 * Backs one row of the pending-request list. setItem stores the request and calls notifyChange, so
 * data binding reads every getter again. A click posts the stored request on the RxBus. The
 * getters read the inviting participant through requestPending, so setItem must run before the
 * binding reads them.
 */
package com.dornelix.seqhack.requests;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.parser.RequestPending;
import com.dornelix.seqhack.utilities.RxBus;
import com.dornelix.seqhack.utilities.StringUtility;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ItemViewModel;

public class PendingRequestItemViewModel extends ItemViewModel<RequestPending> {

    private RequestPending requestPending;
    private RxBus bus;

    public PendingRequestItemViewModel(@NonNull ActivityComponent activityComponent,
                                       @NonNull RxBus bus) {
        super(activityComponent);
        this.bus = bus;
    }

    @Override
    public void setItem(RequestPending item) {
        requestPending = item;
        notifyChange();
    }

    public void onClick() {
        // Subscribers get the whole RequestPending, not just an id.
        bus.send(requestPending);
    }

    @Bindable
    public String getMemberName() {
        // The inviting participant's name, title-cased.
        return StringUtility.toTitleCase(requestPending.getInvitationFromParticipant().getName());
    }

    @Bindable
    public Spanned getSkills() {
        // Fills the add_team_member_skills resource with the title-cased organisation name, the
        // years of experience and the skills, in that order. The result is then parsed as HTML
        // into styled text.
        return Html.fromHtml(String.format(appContext.getString(R.string.add_team_member_skills),
                StringUtility.toTitleCase(requestPending.getInvitationFromParticipant().getOrganisation().getName()),
                requestPending.getInvitationFromParticipant().getExperienceInYears(),
                requestPending.getInvitationFromParticipant().getSkills()));


    }
}
