/*
 * Runs one local HTTP server per process. handle reads each body and serves stored pictures on GET
 * images/ paths. Otherwise it parses multipart or url-encoded fields and answers 401 unless the
 * Basic credentials, sec_key and app_key headers and key field all match. Requests that pass go to
 * the synchronized dispatch, which picks a handler by path, or 404. Accounts, tokens, help
 * requests, complaints and pictures live only in shared in-memory maps. A user must sign in or
 * sign up before session endpoints. Officer steps succeed only in the order accept, arrive,
 * complete from PENDING.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the real one can't be had; see README). It answers the POST
 * endpoints of network/ApiService on 127.0.0.1, at the port of the HUMSAFAR_API_URL setting, in
 * the JSON shapes of api/response. It checks what a server would check (the credentials and key,
 * known numbers, passwords, sessions, request ids), keeps accounts, help requests, complaints and
 * pictures in memory, and serves its fixed data (boundaries, categories, advisories, roads,
 * complaint types, challans) from seed.json beside it. POST officer/accept, officer/arrive and
 * officer/complete (request_id) move a help request on as an officer would, and answer with the
 * push body the app expects.
 */
public final class StubBackend {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static StubBackend running;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final String credentials;
    private final String apiKey;
    private final String baseUrl;
    private final HttpServer server;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JsonObject> requests = new LinkedHashMap<>();
    private final List<Map<String, String>> complaints = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextRequestId = 1001;

    private StubBackend(String apiUrl, String credentials, String apiKey) throws IOException {
        URI uri = URI.create(apiUrl);
        this.baseUrl = apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";
        this.credentials = credentials;
        this.apiKey = apiKey;
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend/seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (String[] list : new String[][]{{"help_categories", "help_category_url"}, {"advisory_categories", "category_image"}}) {
            for (JsonElement row : seed.getAsJsonArray(list[0])) {
                row.getAsJsonObject().addProperty(list[1], baseUrl + row.getAsJsonObject().get(list[1]).getAsString());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the backend once for this process, from the settings; later calls return it.
     */
    public static synchronized StubBackend start() throws IOException {
        if (running == null) {
            running = new StubBackend(System.getenv("HUMSAFAR_API_URL"), System.getenv("HUMSAFAR_HUMSAFAR"),
                    System.getenv("HUMSAFAR_API_KEY"));
        }
        return running;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("images/") && images.containsKey(path)) {
                send(exchange, 200, "image/jpeg", images.get(path));
                return;
            }
            Map<String, String> fields = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            JsonObject answer;
            if (!authorized(exchange, fields)) {
                answer = reply("401", "Unauthorized request.");
                sendJson(exchange, 401, answer);
                return;
            }
            answer = dispatch(path, fields, files);
            sendJson(exchange, answer == null ? 404 : 200, answer == null ? reply("404", "No such endpoint.") : answer);
        } catch (RuntimeException e) {
            sendJson(exchange, 500, reply("500", "Server error: " + e));
        }
    }

    private boolean authorized(HttpExchange exchange, Map<String, String> fields) {
        String basic = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
        return basic.equals(exchange.getRequestHeaders().getFirst("Authorization"))
                && apiKey.equals(exchange.getRequestHeaders().getFirst("sec_key"))
                && apiKey.equals(exchange.getRequestHeaders().getFirst("app_key"))
                && apiKey.equals(fields.get("key"));
    }

    private synchronized JsonObject dispatch(String path, Map<String, String> f, Map<String, byte[]> files) {
        switch (path) {
            case "configurations":
                return data(reply("200", "Configurations"), seed.get("configuration"));
            case "boundaries": {
                String version = seed.get("boundaries_version").getAsString();
                JsonObject answer = data(reply("200", "Boundaries"),
                        version.equals(f.get("version_number")) ? new JsonArray() : seed.get("boundaries"));
                answer.addProperty("version", seed.get("boundaries_version").getAsInt());
                return answer;
            }
            case "help_login": {
                JsonObject user = users.get(normalize(f.get("mobile_number")));
                if (user == null || !passwords.get(user.get("mobile_number").getAsString()).equals(f.get("password"))) {
                    return reply("201", "Invalid mobile number or password.");
                }
                return signedIn(user, "Signed in successfully.");
            }
            case "is_helpee_exists":
                return users.containsKey(normalize(f.get("mobile_number")))
                        ? reply("200", "This mobile number is already registered.")
                        : reply("201", "No account found for this mobile number.");
            case "new_help_user": {
                String mobile = normalize(f.get("mobile_number"));
                if (mobile == null || blank(f.get("name")) || blank(f.get("password")) || f.get("password").length() < 8) {
                    return reply("201", "Name, a valid mobile number and a password of 8 characters are required.");
                }
                if (users.containsKey(mobile)) {
                    return reply("201", "This mobile number is already registered.");
                }
                JsonObject user = new JsonObject();
                user.addProperty("hu_id", String.valueOf(users.size() + 1));
                user.addProperty("name", f.get("name"));
                user.addProperty("email", "");
                user.addProperty("mobile_number", mobile);
                user.addProperty("reg_no", "");
                users.put(mobile, user);
                passwords.put(mobile, f.get("password"));
                return signedIn(user, "Account created successfully.");
            }
            case "reset_password": {
                JsonObject user = users.get(normalize(f.get("mobile_number")));
                if (user == null) {
                    return reply("201", "No account found for this mobile number.");
                }
                if (blank(f.get("password")) || f.get("password").length() < 8) {
                    return reply("201", "Password must be atleast 8 characters long.");
                }
                passwords.put(user.get("mobile_number").getAsString(), f.get("password"));
                return signedIn(user, "Password changed successfully.");
            }
            case "get_advisory": {
                if (session(f) == null) return expired();
                JsonObject data = new JsonObject();
                data.add("advisory", seed.get("advisories"));
                data.add("roads", seed.get("roads"));
                data.add("categories", seed.get("advisory_categories"));
                return data(reply("200", "Advisories"), data);
            }
            case "get_complain_type": {
                JsonObject data = new JsonObject();
                data.add("types", seed.get("complaint_types"));
                data.add("roads", seed.get("roads"));
                return data(reply("200", "Complaint types"), data);
            }
            case "complaints":
                return complaint(f, files);
            case "update_profile":
                return updateProfile(f, files);
            case "challan_verification":
                return challans(f);
            case "helpee_history":
                return history(f);
            case "help_request":
                return helpRequest(f);
            case "expire_request":
            case "request_current_status":
            case "cancel_session":
            case "feedback_pasban":
            case "officer/accept":
            case "officer/arrive":
            case "officer/complete":
                return onRequest(path, f);
            default:
                return null;
        }
    }

    private JsonObject signedIn(JsonObject user, String message) {
        user.addProperty("access_token", UUID.randomUUID().toString());
        JsonObject data = user.deepCopy();
        data.add("help_category", seed.get("help_categories"));
        return data(reply("200", message), data);
    }

    /**
     * The user that user_id and access_token name, or null when they name no live session.
     */
    private JsonObject session(Map<String, String> f) {
        for (JsonObject user : users.values()) {
            if (user.get("hu_id").getAsString().equals(f.get("user_id")) && user.has("access_token")
                    && user.get("access_token").getAsString().equals(f.get("access_token"))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject complaint(Map<String, String> f, Map<String, byte[]> files) {
        if (session(f) == null) return expired();
        if (blank(f.get("name")) || blank(f.get("cell_number")) || blank(f.get("feedback"))) {
            return reply("201", "Name, mobile number and message are required.");
        }
        if (!has(seed.getAsJsonArray("complaint_types"), "id", f.get("complain_type_id"))
                || !has(seed.getAsJsonArray("roads"), "road_id", f.get("road_id"))) {
            return reply("201", "Please select a complaint type and a road.");
        }
        Map<String, String> complaint = new HashMap<>(f);
        int pictures = 0;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            if (file.getKey().startsWith("pictures[")) {
                images.put("images/complaint-" + (complaints.size() + 1) + "-" + pictures, file.getValue());
                pictures++;
            }
        }
        complaint.put("pictures", String.valueOf(pictures));
        complaints.add(complaint);
        return reply("200", "Your complaint C-" + complaints.size() + " has been submitted with " + pictures + " picture(s).");
    }

    private JsonObject updateProfile(Map<String, String> f, Map<String, byte[]> files) {
        JsonObject user = session(f);
        if (user == null) return expired();
        if (blank(f.get("user_name"))) {
            return reply("201", "Name is required.");
        }
        user.addProperty("name", f.get("user_name"));
        user.addProperty("email", f.getOrDefault("user_email", ""));
        user.addProperty("reg_no", f.getOrDefault("registration_number", ""));
        if (files.containsKey("profile_picture")) {
            String name = "images/profile-" + user.get("hu_id").getAsString() + "-" + images.size() + ".jpg";
            images.put(name, files.get("profile_picture"));
            user.addProperty("image", baseUrl + name);
        }
        return signedIn(user, "Profile updated successfully.");
    }

    private JsonObject challans(Map<String, String> f) {
        if (session(f) == null) return expired();
        // The app ends a plate with "-" and its letter, which may be empty: "ICT-2019-777-".
        String plate = f.getOrDefault("number_plate", "").replaceAll("-+$", "");
        String cnic = f.getOrDefault("cnic_number", "");
        JsonArray found = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("challans")) {
            JsonObject challan = element.getAsJsonObject();
            if ((!plate.isEmpty() && plate.equalsIgnoreCase(challan.get("number_plate").getAsString()))
                    || (!cnic.isEmpty() && cnic.equals(challan.get("cnic").getAsString()))) {
                found.add(challan);
            }
        }
        return data(reply("200", found.size() + " challan(s) found."), found);
    }

    private JsonObject history(Map<String, String> f) {
        JsonObject user = session(f);
        if (user == null) return expired();
        JsonArray rows = new JsonArray();
        for (JsonObject request : requests.values()) {
            if (request.get("user_id").getAsString().equals(user.get("hu_id").getAsString())) {
                rows.add(request.get("history"));
            }
        }
        return data(reply("200", "Help history"), rows);
    }

    private JsonObject helpRequest(Map<String, String> f) {
        JsonObject user = session(f);
        if (user == null) return expired();
        JsonObject category = find(seed.getAsJsonArray("help_categories"), "help_category_id", f.get("request_type"));
        if (category == null || normalize(f.get("phone_number")) == null) {
            return reply("201", "A help category and a valid phone number are required.");
        }
        String id = String.valueOf(nextRequestId++);
        JsonObject history = new JsonObject();
        history.addProperty("request_id", id);
        history.addProperty("request_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        history.addProperty("latitude", f.getOrDefault("latitude", ""));
        history.addProperty("longitude", f.getOrDefault("longitude", ""));
        history.addProperty("direction", f.getOrDefault("direction", ""));
        history.addProperty("road_name", f.getOrDefault("road_name", ""));
        history.addProperty("category_name", category.get("help_category").getAsString());
        history.addProperty("number_plate", f.getOrDefault("number_plate", ""));
        history.addProperty("request_status", "PENDING");
        history.addProperty("rating", "");
        history.addProperty("remarks", "");
        JsonObject request = new JsonObject();
        request.addProperty("user_id", user.get("hu_id").getAsString());
        request.add("history", history);
        requests.put(id, request);
        return data(reply("200", "Help requested."), new JsonPrimitive(id));
    }

    /**
     * The endpoints that act on one request of the signed-in user (or, for officer/*, any).
     */
    private JsonObject onRequest(String path, Map<String, String> f) {
        JsonObject user = session(f);
        JsonObject request = requests.get(f.get("request_id"));
        boolean officer = path.startsWith("officer/");
        if (!officer && user == null) return expired();
        if (request == null || (!officer && !request.get("user_id").getAsString().equals(user.get("hu_id").getAsString()))) {
            return reply("201", "No such help request.");
        }
        JsonObject history = request.getAsJsonObject("history");
        String status = history.get("request_status").getAsString();
        switch (path) {
            case "request_current_status":
                return reply("200", status);
            case "expire_request":
                if (!status.equals("PENDING")) return reply("201", "The request is no longer pending.");
                history.addProperty("request_status", "EXPIRED");
                history.addProperty("remarks", "Cancelled by the traveller");
                return reply("200", "Help request cancelled.");
            case "cancel_session":
                if (status.equals("ARRIVED")) return reply("250", "The officer has already arrived.");
                if (!status.equals("ACCEPTED")) return reply("201", "There is no help session to cancel.");
                history.addProperty("request_status", "CANCELLED");
                return reply("200", "Help session cancelled.");
            case "feedback_pasban":
                history.addProperty("rating", f.getOrDefault("rating", ""));
                history.addProperty("remarks", f.getOrDefault("comments", ""));
                return reply("200", "Thank you for your feedback.");
            default:
                return officerStep(path.substring("officer/".length()), request.get("history").getAsJsonObject(), status);
        }
    }

    private JsonObject officerStep(String step, JsonObject history, String status) {
        String[] order = {"PENDING", "ACCEPTED", "ARRIVED", "COMPLETED"};
        String next = step.equals("accept") ? "ACCEPTED" : step.equals("arrive") ? "ARRIVED" : "COMPLETED";
        int at = Arrays.asList(order).indexOf(status);
        if (at < 0 || at + 1 >= order.length || !order[at + 1].equals(next)) {
            return reply("201", "The request is " + status + ".");
        }
        history.addProperty("request_status", next);
        JsonObject push = new JsonObject();
        push.addProperty("notification_type", step.equals("accept") ? "accepted" : step.equals("arrive") ? "arrived" : "completed");
        push.addProperty("request_id", history.get("request_id").getAsString());
        double lat = history.get("latitude").getAsString().isEmpty() ? 33.6 : Double.parseDouble(history.get("latitude").getAsString());
        double lng = history.get("longitude").getAsString().isEmpty() ? 73.0 : Double.parseDouble(history.get("longitude").getAsString());
        push.addProperty("latitude", String.valueOf(lat + 0.01));
        push.addProperty("longitude", String.valueOf(lng + 0.01));
        push.addProperty("name", seed.getAsJsonObject("officer").get("name").getAsString());
        push.addProperty("mobile_number", seed.getAsJsonObject("officer").get("mobile_number").getAsString());
        return data(reply("200", next), push);
    }

    /**
     * "03001234567", "+923001234567" and "923001234567" all give "923001234567"; anything else
     * null.
     */
    static String normalize(String mobile) {
        if (mobile == null) return null;
        String digits = mobile.replaceAll("[^0-9]", "");
        if (digits.startsWith("0")) digits = "92" + digits.substring(1);
        return digits.matches("923[0-9]{9}") ? digits : null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) return row.getAsJsonObject();
        }
        return null;
    }

    private static boolean has(JsonArray rows, String key, String value) {
        return find(rows, key, value) != null;
    }

    private static JsonObject reply(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", code.equals("200") ? "success" : "error");
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject data(JsonObject answer, JsonElement data) {
        answer.add("data", data);
        return answer;
    }

    private static JsonObject expired() {
        return reply("403", "Your session has expired. Please sign in again.");
    }

    private static void parseForm(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Splits a multipart/form-data body into its text fields and its file parts.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
