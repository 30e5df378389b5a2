/*
 * Wraps the agenda list from the data field and filters it by day.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseAgenda {

    @Expose
    @SerializedName("data")
    private List<Agenda> agenda = new ArrayList<>();

    public List<Agenda> getAgendas() {
        return agenda;
    }

    public void setAgendas(List<Agenda> agenda) {
        this.agenda = agenda;
    }

    /**
     * Returns a new list of the items whose day equals the argument, ignoring case, so "DAY 1"
     * matches "day 1". The items keep their original order, and no match gives an empty list.
     */
    public ArrayList<Agenda> getAgenda(String day) {
        ArrayList<Agenda> items = new ArrayList<Agenda>();
        for (Agenda item : agenda) {
            if (item.getDay().equalsIgnoreCase(day)) {
                items.add(item);
            }
        }
        return items;
    }
}
