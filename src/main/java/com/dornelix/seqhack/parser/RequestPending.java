/*
 * Models one pending request to join a team, as parsed from JSON with the fields _id, to_team,
 * from and status. It is Parcelable so it can be passed between Android components. The nested
 * team and participant are written and read as Parcelables, so both types implement Parcelable
 * themselves.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPending implements Parcelable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("to_team")
    private Team requestedToTeam;

    @Expose
    @SerializedName("from")
    private ResponseParticipant invitationFromParticipant;

    @Expose
    @SerializedName("status")
    private String status;

    public RequestPending() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, team, sender, status. Each
     * nested object is restored with its own class loader.
     */
    protected RequestPending(Parcel in) {
        this.id = in.readString();
        this.requestedToTeam = in.readParcelable(Team.class.getClassLoader());
        this.invitationFromParticipant = in.readParcelable(ResponseParticipant.class.getClassLoader());
        this.status = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Team getRequestedToTeam() {
        return requestedToTeam;
    }

    public void setRequestedToTeam(Team requestedToTeam) {
        this.requestedToTeam = requestedToTeam;
    }

    public ResponseParticipant getInvitationFromParticipant() {
        return invitationFromParticipant;
    }

    public void setInvitationFromParticipant(ResponseParticipant invitationFromParticipant) {
        this.invitationFromParticipant = invitationFromParticipant;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.requestedToTeam, flags);
        dest.writeParcelable(this.invitationFromParticipant, flags);
        dest.writeString(this.status);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel and to size arrays of
     * them.
     */
    public static final Creator<RequestPending> CREATOR = new Creator<RequestPending>() {
        @Override
        public RequestPending createFromParcel(Parcel source) {
            return new RequestPending(source);
        }

        @Override
        public RequestPending[] newArray(int size) {
            return new RequestPending[size];
        }
    };
}
