/*
 * Stand-in for the hackathon's REST server, which cannot be had here. It keeps its state in
 * memory, starts from the seed file stubs/event-seed.json, and answers the endpoints that the app
 * calls with JSON of its own (it does not use the app's classes). One-time codes are printed on
 * standard output in place of an e-mail, and a test can read them with lastCode(email).
 *
 * Run on its own: mvn -q exec:java -Dexec.mainClass=eventserver.EventServer -Dexec.args="8080"
 * (port 0 picks a free one; a second argument sets the access token lifetime in seconds).
 */
package eventserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class EventServer {

    public static final String DEFAULT_SEED = "stubs/event-seed.json";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final long accessTokenSeconds;

    private JsonObject settings;
    private JsonArray tracks;
    private JsonArray agenda;
    private JsonArray interests;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> teams = new LinkedHashMap<>();
    private final Map<String, JsonObject> invitations = new LinkedHashMap<>();
    private final Map<String, JsonObject> requests = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, AccessToken> accessTokens = new HashMap<>();

    private HttpServer server;

    private static class AccessToken {
        final String email;
        final long expiresAt;

        AccessToken(String email, long expiresAt) {
            this.email = email;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * A refused request: its status and the message of the JSON error body.
     */
    private static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public EventServer(String seedFile, long accessTokenSeconds) throws IOException {
        this.accessTokenSeconds = accessTokenSeconds;
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        settings = seed.getAsJsonObject("settings");
        tracks = seed.getAsJsonArray("tracks");
        agenda = seed.getAsJsonArray("agenda");
        interests = seed.getAsJsonArray("interests");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "_id"), user.getAsJsonObject());
        }
        putAll(teams, seed.getAsJsonArray("teams"));
        putAll(invitations, seed.getAsJsonArray("invitations"));
        putAll(requests, seed.getAsJsonArray("requests"));
    }

    private static void putAll(Map<String, JsonObject> map, JsonArray items) {
        for (JsonElement item : items) {
            map.put(str(item.getAsJsonObject(), "_id"), item.getAsJsonObject());
        }
    }

    /**
     * Listens on 127.0.0.1; port 0 takes any free port.
     */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Not synchronized: a request that waits for the lock has to end before the server can stop.
     */
    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The base URL the app is pointed at.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/v1/";
    }

    /**
     * The last one-time code sent to the e-mail, or null.
     */
    public synchronized String lastCode(String email) {
        return codes.get(email.toLowerCase());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        long lifetime = args.length > 1 ? Long.parseLong(args[1]) : 3600;
        EventServer eventServer = new EventServer(DEFAULT_SEED, lifetime);
        eventServer.start(port);
        System.out.println("Event server listening on " + eventServer.getBaseUrl());
    }

    // ---------------------------------------------------------------------------------------
    // Routing

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (!path.startsWith("/v1/")) {
                throw new Refusal(404, "No such endpoint");
            }
            String[] segments = path.substring(4).split("/");
            JsonElement body = readBody(exchange);
            synchronized (this) {
                Object answer = route(exchange, method, segments, query, body);
                if (answer instanceof byte[]) {
                    send(exchange, 200, "image/png", (byte[]) answer);
                } else {
                    send(exchange, 200, "application/json", gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Refusal refusal) {
            JsonObject error = new JsonObject();
            error.addProperty("message", refusal.getMessage());
            send(exchange, refusal.status, "application/json", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Bad request: " + e.getMessage());
            send(exchange, 400, "application/json", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(HttpExchange exchange, String method, String[] segments, Map<String, String> query, JsonElement body)
            throws Refusal {
        String first = segments[0];
        int count = segments.length;
        // Public endpoints
        if (method.equals("POST") && count == 1 && first.equals("hotp")) {
            return sendCode(body.getAsJsonObject());
        }
        if (method.equals("POST") && count == 1 && first.equals("token")) {
            return token(body.getAsJsonObject());
        }
        if (method.equals("GET") && count == 1 && first.equals("tracks")) {
            return data(tracks);
        }
        if (method.equals("GET") && count == 1 && first.equals("agenda")) {
            return data(agenda);
        }
        String email = authenticate(exchange);
        JsonObject me = userByEmail(email);
        switch (first) {
            case "me":
                return data(registrationData(registered(me)));
            case "interests":
                return data(interests);
            case "users":
                if (count == 1 && method.equals("POST")) {
                    return data(registrationData(createUser(email, body.getAsJsonObject())));
                }
                if (count == 1 && method.equals("GET")) {
                    return data(participants(query.get("filter")));
                }
                if (count == 2 && segments[1].equals("status") && method.equals("POST")) {
                    String status = str(body.getAsJsonObject(), "status");
                    if (!status.matches("rsvp-(yes|no|maybe)")) {
                        throw new Refusal(400, "No such RSVP: " + status);
                    }
                    registered(me).getAsJsonObject("participant").addProperty("status", status);
                    return new JsonObject();
                }
                if (count == 2 && method.equals("GET")) {
                    return data(registrationData(user(segments[1])));
                }
                if (count == 2 && method.equals("PATCH")) {
                    return data(registrationData(editUser(registered(me), segments[1], body.getAsJsonObject())));
                }
                if (count == 3 && segments[2].equals("qr") && method.equals("GET")) {
                    return qr(user(segments[1]), Integer.parseInt(query.getOrDefault("size", "200")));
                }
                break;
            case "teams":
                return teams(method, segments, registered(me), body);
            case "invitations":
                return invitations(method, segments, registered(me), body);
            default:
                break;
        }
        throw new Refusal(404, "No such endpoint");
    }

    private Object teams(String method, String[] segments, JsonObject me, JsonElement body) throws Refusal {
        int count = segments.length;
        if (count == 1 && method.equals("GET")) {
            JsonArray all = new JsonArray();
            for (JsonObject team : teams.values()) {
                all.add(teamJson(team));
            }
            return data(all);
        }
        if (count == 1 && method.equals("POST")) {
            return data(teamJson(createTeam(me, body.getAsJsonObject())));
        }
        JsonObject team = team(segments[1]);
        if (count == 2 && method.equals("GET")) {
            return data(teamJson(team));
        }
        if (count == 2 && method.equals("PATCH")) {
            requireAdmin(team, me);
            updateTeam(team, body.getAsJsonObject());
            return data(teamJson(team));
        }
        if (count == 3 && segments[2].equals("requests") && method.equals("POST")) {
            sendJoinRequest(team, me);
            return data(teamJson(team));
        }
        if (count == 3 && segments[2].equals("requests") && method.equals("GET")) {
            requireAdmin(team, me);
            JsonArray pending = new JsonArray();
            for (JsonObject request : requests.values()) {
                if (str(request, "team_id").equals(str(team, "_id"))) {
                    pending.add(requestJson(request));
                }
            }
            return data(pending);
        }
        if (count == 4 && segments[2].equals("requests")) {
            requireAdmin(team, me);
            JsonObject request = requests.get(segments[3]);
            if (request == null || !str(request, "team_id").equals(str(team, "_id"))) {
                throw new Refusal(404, "No such join request");
            }
            if (method.equals("POST")) {
                JsonObject requester = user(str(request, "from"));
                leaveCurrentTeam(requester);
                join(team, requester);
            } else if (!method.equals("DELETE")) {
                throw new Refusal(404, "No such endpoint");
            }
            dropRequest(request);
            return new JsonObject();
        }
        if (count == 4 && segments[2].equals("member") && method.equals("DELETE")) {
            if (!segments[3].equalsIgnoreCase(str(me, "_id"))) {
                requireAdmin(team, me);
            }
            if (memberEntry(team, segments[3]) == null) {
                throw new Refusal(404, "That user is not in the team");
            }
            removeMember(team, user(segments[3]));
            return new JsonObject();
        }
        throw new Refusal(404, "No such endpoint");
    }

    private Object invitations(String method, String[] segments, JsonObject me, JsonElement body) throws Refusal {
        int count = segments.length;
        if (count == 1 && method.equals("GET")) {
            JsonArray mine = new JsonArray();
            for (JsonObject invitation : invitations.values()) {
                if (str(invitation, "to").equals(str(me, "_id")) && teams.containsKey(str(invitation, "team_id"))) {
                    mine.add(invitationJson(invitation));
                }
            }
            return data(mine);
        }
        if (count == 1 && method.equals("POST")) {
            String teamId = participant(me, "team_id");
            if (teamId.isEmpty()) {
                throw new Refusal(400, "Create a team before inviting people");
            }
            JsonObject team = team(teamId);
            for (JsonElement memberId : body.getAsJsonObject().getAsJsonArray("members")) {
                JsonObject invitee = user(memberId.getAsString());
                if (memberEntry(team, str(invitee, "_id")) != null) {
                    throw new Refusal(400, str(invitee, "name") + " is already in the team");
                }
                JsonObject invitation = new JsonObject();
                invitation.addProperty("_id", newId("i"));
                invitation.addProperty("from", str(me, "_id"));
                invitation.addProperty("team_id", teamId);
                invitation.addProperty("to", str(invitee, "_id"));
                invitation.addProperty("status", "pending");
                invitations.put(str(invitation, "_id"), invitation);
                JsonObject entry = new JsonObject();
                entry.addProperty("user_id", str(invitee, "_id"));
                entry.add("joined_at", null);
                team.getAsJsonArray("members").add(entry);
            }
            return new JsonObject();
        }
        JsonObject invitation = invitations.get(count > 1 ? segments[1] : "");
        if (invitation == null || !str(invitation, "to").equals(str(me, "_id"))) {
            throw new Refusal(404, "No such invitation");
        }
        JsonObject team = team(str(invitation, "team_id"));
        if (count == 3 && segments[2].equals("accept") && method.equals("POST")) {
            leaveCurrentTeam(me);
            join(team, me);
            invitations.remove(str(invitation, "_id"));
            return data(teamJson(team));
        }
        if (count == 3 && segments[2].equals("decline") && method.equals("POST")) {
            invitations.remove(str(invitation, "_id"));
            JsonObject entry = memberEntry(team, str(me, "_id"));
            if (entry != null && entry.get("joined_at").isJsonNull()) {
                team.getAsJsonArray("members").remove(entry);
            }
            return data(teamJson(team));
        }
        throw new Refusal(404, "No such endpoint");
    }

    // ---------------------------------------------------------------------------------------
    // Login

    private JsonObject sendCode(JsonObject request) throws Refusal {
        String email = str(request, "email").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refusal(400, "Please give a valid e-mail address");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(email, code);
        System.out.println("One-time code for " + email + ": " + code);
        return new JsonObject();
    }

    /**
     * Never answers 401: a refused code or refresh token is a 400.
     */
    private JsonObject token(JsonObject request) throws Refusal {
        String email;
        if ("refresh_token".equals(str(request, "grant_type"))) {
            email = refreshTokens.remove(str(request, "refresh_token"));
            if (email == null) {
                throw new Refusal(400, "The session has expired, please log in again");
            }
        } else {
            email = str(request, "email").trim().toLowerCase();
            String code = codes.get(email);
            if (code == null || !code.equals(str(request, "hotp"))) {
                throw new Refusal(400, "The code is not valid");
            }
            codes.remove(email);
        }
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, new AccessToken(email, Instant.now().getEpochSecond() + accessTokenSeconds));
        refreshTokens.put(refreshToken, email);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        token.addProperty("refresh_token", refreshToken);
        token.addProperty("token_type", "Bearer");
        token.addProperty("email", email);
        JsonObject user = userByEmail(email);
        token.add("user", user == null ? null : registrationData(user));
        return data(token);
    }

    private String authenticate(HttpExchange exchange) throws Refusal {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        AccessToken token = header != null && header.startsWith("Bearer ")
                ? accessTokens.get(header.substring(7)) : null;
        if (token == null) {
            throw new Refusal(401, "Please log in");
        }
        if (token.expiresAt <= Instant.now().getEpochSecond()) {
            throw new Refusal(401, "The access token has expired");
        }
        return token.email;
    }

    // ---------------------------------------------------------------------------------------
    // Participants

    private JsonObject createUser(String email, JsonObject form) throws Refusal {
        if (userByEmail(email) != null) {
            throw new Refusal(400, "You are registered already");
        }
        if (settings.get("registration_closed").getAsBoolean()) {
            throw new Refusal(400, "Registration is closed");
        }
        JsonObject user = new JsonObject();
        String id = newId("u");
        user.addProperty("_id", id);
        user.addProperty("email", email);
        JsonObject participant = new JsonObject();
        participant.addProperty("user_id", id);
        participant.addProperty("team_id", "");
        participant.addProperty("status", "unscreened");
        user.add("participant", participant);
        user.add("organization", new JsonObject());
        user.addProperty("request_count", 0);
        applyForm(user, form);
        users.put(id, user);
        return user;
    }

    private JsonObject editUser(JsonObject me, String id, JsonObject form) throws Refusal {
        if (!id.equalsIgnoreCase(str(me, "_id"))) {
            throw new Refusal(403, "You can only edit your own profile");
        }
        applyForm(me, form);
        return me;
    }

    /**
     * Copies the registration form's fields that it sends; a field it leaves out stays.
     */
    private static void applyForm(JsonObject user, JsonObject form) throws Refusal {
        String[][] plain = {{"name", "name"}, {"mobile", "mobile"}, {"gender", "gender"}, {"tshirt_size", "tshirt_size"},
                {"state", "state"}, {"country", "country"}, {"github", "website_url"}, {"linkedin", "linkedin"}};
        for (String[] field : plain) {
            if (form.has(field[0]) && !form.get(field[0]).isJsonNull()) {
                user.addProperty(field[1], form.get(field[0]).getAsString());
            }
        }
        if (form.has("employer")) {
            user.getAsJsonObject("organization").addProperty("name", str(form, "employer"));
        }
        JsonObject participant = user.getAsJsonObject("participant");
        for (String field : new String[]{"kind", "skills", "experience_in_years"}) {
            if (form.has(field) && !form.get(field).isJsonNull()) {
                participant.addProperty(field, form.get(field).getAsString());
            }
        }
        if (str(user, "name").isEmpty()) {
            throw new Refusal(400, "A name is needed");
        }
    }

    private JsonArray participants(String filter) {
        JsonArray list = new JsonArray();
        for (JsonObject user : users.values()) {
            if (!"unteamed".equals(filter) || participant(user, "team_id").isEmpty()) {
                list.add(participantJson(user));
            }
        }
        return list;
    }

    private byte[] qr(JsonObject user, int size) throws Refusal {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(str(user, "_id"), BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException | IllegalArgumentException e) {
            throw new Refusal(400, "No QR code of that size: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------------------------------
    // Teams

    private JsonObject createTeam(JsonObject me, JsonObject form) throws Refusal {
        if (!participant(me, "team_id").isEmpty()) {
            throw new Refusal(400, "Leave your team before you create one");
        }
        JsonObject team = new JsonObject();
        team.addProperty("_id", newId("t"));
        team.addProperty("admin_id", str(me, "_id"));
        team.add("members", new JsonArray());
        team.addProperty("seat_number", "");
        team.addProperty("hosting_url", "");
        updateTeam(team, form);
        if (str(team, "name").isEmpty() || str(team, "idea").isEmpty()) {
            throw new Refusal(400, "A team needs a name, a track and an idea");
        }
        teams.put(str(team, "_id"), team);
        join(team, me);
        return team;
    }

    /**
     * Takes the fields that the form sends; members and empty values are left alone.
     */
    private void updateTeam(JsonObject team, JsonObject form) throws Refusal {
        for (String field : new String[]{"name", "seat_number", "hosting_url", "idea"}) {
            if (form.has(field) && !form.get(field).isJsonNull()) {
                team.addProperty(field, form.get(field).getAsString());
            }
        }
        String trackId = form.has("track_id") ? str(form, "track_id") : str(form, "track");
        if (!trackId.isEmpty()) {
            track(trackId);
            team.addProperty("track_id", trackId);
        }
        if (str(team, "track_id").isEmpty()) {
            throw new Refusal(400, "A team needs a name, a track and an idea");
        }
    }

    private void sendJoinRequest(JsonObject team, JsonObject me) throws Refusal {
        if (str(team, "_id").equals(participant(me, "team_id"))) {
            throw new Refusal(400, "You are in this team already");
        }
        for (JsonObject request : requests.values()) {
            if (str(request, "team_id").equals(str(team, "_id")) && str(request, "from").equals(str(me, "_id"))) {
                throw new Refusal(400, "You have asked to join this team already");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("_id", newId("r"));
        request.addProperty("team_id", str(team, "_id"));
        request.addProperty("from", str(me, "_id"));
        request.addProperty("status", "pending");
        requests.put(str(request, "_id"), request);
        me.addProperty("request_count", me.get("request_count").getAsInt() + 1);
    }

    private void dropRequest(JsonObject request) throws Refusal {
        requests.remove(str(request, "_id"));
        JsonObject requester = user(str(request, "from"));
        requester.addProperty("request_count", Math.max(0, requester.get("request_count").getAsInt() - 1));
    }

    private void join(JsonObject team, JsonObject user) {
        JsonObject entry = memberEntry(team, str(user, "_id"));
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("user_id", str(user, "_id"));
            team.getAsJsonArray("members").add(entry);
        }
        entry.addProperty("joined_at", Instant.now().toString());
        user.getAsJsonObject("participant").addProperty("team_id", str(team, "_id"));
    }

    private void leaveCurrentTeam(JsonObject user) throws Refusal {
        String teamId = participant(user, "team_id");
        if (!teamId.isEmpty() && teams.containsKey(teamId)) {
            removeMember(teams.get(teamId), user);
        }
    }

    /**
     * An admin who leaves hands the team to the member who joined next; a team left empty is gone.
     */
    private void removeMember(JsonObject team, JsonObject user) {
        String userId = str(user, "_id");
        team.getAsJsonArray("members").remove(memberEntry(team, userId));
        if (str(team, "_id").equals(participant(user, "team_id"))) {
            user.getAsJsonObject("participant").addProperty("team_id", "");
        }
        if (str(team, "admin_id").equals(userId)) {
            JsonObject next = null;
            for (JsonElement entry : team.getAsJsonArray("members")) {
                if (!entry.getAsJsonObject().get("joined_at").isJsonNull()) {
                    next = entry.getAsJsonObject();
                    break;
                }
            }
            if (next == null) {
                teams.remove(str(team, "_id"));
            } else {
                team.addProperty("admin_id", str(next, "user_id"));
            }
        }
    }

    private void requireAdmin(JsonObject team, JsonObject me) throws Refusal {
        if (!str(team, "admin_id").equals(str(me, "_id"))) {
            throw new Refusal(403, "Only the team's admin can do that");
        }
    }

    // ---------------------------------------------------------------------------------------
    // JSON the app reads

    private JsonObject registrationData(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.add("setting", settings);
        return data;
    }

    private JsonObject participantJson(JsonObject user) {
        JsonObject participant = user.getAsJsonObject("participant");
        JsonObject json = new JsonObject();
        for (String field : new String[]{"_id", "name", "email", "mobile"}) {
            json.addProperty(field, str(user, field));
        }
        json.addProperty("user_id", str(user, "_id"));
        for (String field : new String[]{"kind", "experience_in_years", "skills", "status", "team_id"}) {
            json.addProperty(field, str(participant, field));
        }
        json.add("participant", participant.deepCopy());
        json.add("organization", user.getAsJsonObject("organization").deepCopy());
        return json;
    }

    private JsonObject memberJson(JsonObject entry) throws Refusal {
        JsonObject user = user(str(entry, "user_id"));
        JsonObject member = new JsonObject();
        member.addProperty("_id", str(user, "_id"));
        member.addProperty("name", str(user, "name"));
        member.addProperty("email", str(user, "email"));
        member.addProperty("skills", participant(user, "skills"));
        member.addProperty("status", participant(user, "status"));
        member.add("joined_at", entry.get("joined_at"));
        return member;
    }

    private JsonObject teamJson(JsonObject team) throws Refusal {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"_id", "name", "idea", "seat_number", "hosting_url", "admin_id"}) {
            json.addProperty(field, str(team, field));
        }
        json.add("track", track(str(team, "track_id")));
        JsonArray members = new JsonArray();
        for (JsonElement entry : team.getAsJsonArray("members")) {
            JsonObject member = memberJson(entry.getAsJsonObject());
            members.add(member);
            if (str(member, "_id").equals(str(team, "admin_id"))) {
                json.add("admin", member);
            }
        }
        json.add("members", members);
        return json;
    }

    private JsonObject invitationJson(JsonObject invitation) throws Refusal {
        JsonObject json = new JsonObject();
        json.addProperty("_id", str(invitation, "_id"));
        json.addProperty("from", str(invitation, "from"));
        json.add("from_team", teamJson(team(str(invitation, "team_id"))));
        json.addProperty("to", str(invitation, "to"));
        json.addProperty("status", str(invitation, "status"));
        return json;
    }

    private JsonObject requestJson(JsonObject request) throws Refusal {
        JsonObject json = new JsonObject();
        json.addProperty("_id", str(request, "_id"));
        json.add("to_team", teamJson(team(str(request, "team_id"))));
        json.add("from", participantJson(user(str(request, "from"))));
        json.addProperty("status", str(request, "status"));
        return json;
    }

    // ---------------------------------------------------------------------------------------
    // Lookups and plumbing

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (str(user, "email").equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject registered(JsonObject user) throws Refusal {
        if (user == null) {
            throw new Refusal(404, "You are not registered for the event");
        }
        return user;
    }

    private JsonObject user(String id) throws Refusal {
        JsonObject user = users.get(id.toLowerCase());
        if (user == null) {
            throw new Refusal(404, "No such participant");
        }
        return user;
    }

    private JsonObject team(String id) throws Refusal {
        JsonObject team = teams.get(id);
        if (team == null) {
            throw new Refusal(404, "No such team");
        }
        return team;
    }

    private JsonObject track(String id) throws Refusal {
        for (JsonElement track : tracks) {
            if (str(track.getAsJsonObject(), "_id").equals(id)) {
                return track.getAsJsonObject();
            }
        }
        throw new Refusal(400, "No such track");
    }

    private static JsonObject memberEntry(JsonObject team, String userId) {
        for (JsonElement entry : team.getAsJsonArray("members")) {
            if (str(entry.getAsJsonObject(), "user_id").equalsIgnoreCase(userId)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private static String participant(JsonObject user, String field) {
        return str(user.getAsJsonObject("participant"), field);
    }

    /**
     * A missing or null text field reads as "".
     */
    private static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject data(JsonElement payload) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", payload);
        return envelope;
    }

    private String newId(String prefix) {
        return prefix + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonNull() ? new JsonObject() : body;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
