/*
 * Plain JUnit tests, without Robolectric, of the parser classes' own logic on responses built by
 * Gson. They cover splitting tracks by type and agenda items by day, and ranking a participant
 * against a search string. names reads each Track or Agenda name so that lists compare as strings.
 */
package com.dornelix.seqhack.parser;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The splits and the ranking that the screens run on the server's data.
 */
public class ParserTest {

    private final Gson gson = new Gson();

    /**
     * Anything that is not a Track is cast to Agenda, so only lists of those two types may be
     * passed.
     */
    private static List<String> names(List<? extends Object> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof Track ? ((Track) item).getName() : ((Agenda) item).getName());
        }
        return names;
    }

    @Test
    public void tracksSplitByTypeIgnoringCaseAndSkippingUntyped() {
        // Type matching ignores case: hackathon and HACKATHON both count as developer tracks and
        // Designathon as designer, while c, which has no type, lands in neither list.
        ResponseTrack response = gson.fromJson("{\"data\":[{\"name\":\"a\",\"type\":\"hackathon\"},"
                + "{\"name\":\"b\",\"type\":\"Designathon\"},{\"name\":\"c\"},{\"name\":\"d\",\"type\":\"HACKATHON\"}]}",
                ResponseTrack.class);
        assertEquals("[a, d]", names(response.getTracksByType(ResponseTrack.TRACK_DEVELOPER)).toString());
        assertEquals("[b]", names(response.getTracksByType(ResponseTrack.TRACK_DESIGNER)).toString());
    }

    @Test
    public void thePickersTracksOfATypeWithNoneAreEmpty() {
        ResponseTrack response = gson.fromJson("{\"data\":[{\"name\":\"a\",\"type\":\"hackathon\"}]}",
                ResponseTrack.class);
        // getTracks returns an array for the picker; a type with no tracks gives length 0, not
        // null.
        assertEquals(1, response.getTracks(ResponseTrack.TRACK_DEVELOPER).length);
        assertEquals(0, response.getTracks(ResponseTrack.TRACK_DESIGNER).length);
    }

    @Test
    public void agendaSplitsByDayInTheServersOrder() {
        // Day matching ignores case too, so "day 1" joins "Day 1" in JSON order, and an unknown
        // day gives an empty list.
        ResponseAgenda response = gson.fromJson("{\"data\":[{\"name\":\"x\",\"day\":\"Day 1\"},"
                + "{\"name\":\"y\",\"day\":\"Day 2\"},{\"name\":\"z\",\"day\":\"day 1\"}]}", ResponseAgenda.class);
        assertEquals("[x, z]", names(response.getAgenda("Day 1")).toString());
        assertEquals("[y]", names(response.getAgenda("Day 2")).toString());
        assertEquals("[]", names(response.getAgenda("Day 3")).toString());
    }

    @Test
    public void participantSearchRanksPrefixesBeforeSubstrings() {
        // The participant is read from name, email, mobile and the participant's comma-separated
        // skills.
        ResponseParticipant participant = gson.fromJson("{\"name\":\"Asha Rao\",\"email\":\"asha@example.com\","
                + "\"mobile\":\"9876543210\",\"participant\":{\"skills\":\"Java,Android\"}}", ResponseParticipant.class);
        // A query that starts a skill, the name or the mobile ranks STARTS_WITH in any case: AND
        // starts Android. Queries found only inside a value rank CONTAINS: roid is inside Android,
        // and rao follows the first name.
        assertEquals(ResponseParticipant.SEARCH_STARTS_WITH, participant.search("AND"));
        assertEquals(ResponseParticipant.SEARCH_STARTS_WITH, participant.search("asha"));
        assertEquals(ResponseParticipant.SEARCH_STARTS_WITH, participant.search("987"));
        assertEquals(ResponseParticipant.SEARCH_CONTAINS, participant.search("roid"));
        assertEquals(ResponseParticipant.SEARCH_CONTAINS, participant.search("rao"));
        assertEquals(ResponseParticipant.SEARCH_NOT_FOUND, participant.search("kotlin"));
    }
}
