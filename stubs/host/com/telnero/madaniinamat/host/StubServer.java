package com.telnero.madaniinamat.host;

// Stand-in for the app's server (login, forgot password, change e-mail and password, profile
// update, get_record/put_record) and for the SMS gateway's sentadd.asp. It listens on 127.0.0.1
// on a free port; Constants.SERVER_URL and Constants.SMS_URL are pointed at it through the
// system properties madaniinamat.server and madaniinamat.sms.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

/**
 * Accounts are read from a JSON array (one object per account: the fields the login answer
 * carries, plus "records" in get_record's shape) and kept in memory while the server runs.
 */
public final class StubServer {

    private static final String FAIL_LOGIN = "Wrong User Name OR Password";

    /** The field of each record section that holds the value; the other fields identify the row. */
    private static final Map<String, String> VALUE_FIELDS = new HashMap<>();

    static {
        VALUE_FIELDS.put("daily_record", "answered");
        VALUE_FIELDS.put("quflemadina_record", "answered");
        VALUE_FIELDS.put("weekly_record", "answered");
        VALUE_FIELDS.put("monthly_record", "answered");
        VALUE_FIELDS.put("yearly_record", "answered");
        VALUE_FIELDS.put("booklets_record", "no_of_bookets");
        VALUE_FIELDS.put("niyat_record", "niyat");
        VALUE_FIELDS.put("qafla_record", "qafla");
    }

    private final HttpServer server;
    private final JsonArray accounts;
    private volatile String lastSmsDest;
    private volatile String lastSmsText;

    private StubServer(JsonArray accounts, int port) throws IOException {
        this.accounts = accounts;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        json("/iV2/login_request.php", this::login);
        json("/iV2/forget_password.php", this::forgetPassword);
        json("/iV2/change_email.php", this::changeEmail);
        json("/iV2/change_password.php", this::changePassword);
        json("/iV2/update_user_request.php", this::updateUser);
        json("/get_record.php", this::getRecord);
        json("/put_record.php", this::putRecord);
        server.createContext("/sms/sentadd.asp", this::sentAdd);
        server.start();
    }

    /** Starts on a free port with the accounts file named by madaniinamat.accounts. */
    public static StubServer start() throws IOException {
        return start(new File(System.getProperty("madaniinamat.accounts", "stubs/host/accounts.json")), 0);
    }

    /** Starts with the given accounts file; port 0 picks a free port. */
    public static StubServer start(File accountsJson, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(accountsJson.toPath(), StandardCharsets.UTF_8)) {
            return new StubServer(new JsonParser().parse(reader).getAsJsonArray(), port);
        }
    }

    /** The base that replaces Constants.SERVER_URL, ending in "/". */
    public String serverUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The base that replaces Constants.SMS_URL, ending in "/". */
    public String smsUrl() {
        return serverUrl() + "sms/";
    }

    /** Number the last SMS went to ("dest"), or null before the first one. */
    public String lastSmsDest() {
        return lastSmsDest;
    }

    /** Text of the last SMS, or null before the first one. */
    public String lastSmsText() {
        return lastSmsText;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- server endpoints: JSON body in, JSON object out ----

    private JsonObject login(JsonObject req) {
        JsonObject account = find("username", str(req, "username"));
        if (account == null) {
            account = find("email", str(req, "username"));
        }
        if (account == null) {
            return answer("fail", "User not found");
        }
        if (!str(account, "password").equals(str(req, "password"))) {
            return answer("fail", "Wrong password");
        }
        JsonObject user = new JsonObject();
        for (Map.Entry<String, JsonElement> e : account.entrySet()) {
            if (!e.getKey().equals("records") && e.getValue().isJsonPrimitive()) {
                user.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        JsonObject res = answer("success", "Login successful");
        res.add("user", user);
        return res;
    }

    private JsonObject forgetPassword(JsonObject req) {
        JsonObject account = find("email", str(req, "email"));
        if (account == null) {
            return answer("fail", "Email not found");
        }
        System.out.println("Mail to " + str(account, "email") + ": your password is " + str(account, "password"));
        return answer("success", "Your password has been sent to your email");
    }

    private JsonObject changeEmail(JsonObject req) {
        JsonObject account = signedIn(req);
        if (account == null) {
            return answer("fail", FAIL_LOGIN);
        }
        JsonObject other = find("email", str(req, "newemail"));
        if (other != null && other != account) {
            return answer("fail", "Email already exists");
        }
        account.addProperty("email", str(req, "newemail"));
        return answer("success", "Email changed");
    }

    private JsonObject changePassword(JsonObject req) {
        JsonObject account = signedIn(req);
        if (account == null) {
            return answer("fail", FAIL_LOGIN);
        }
        account.addProperty("password", str(req, "newpassword"));
        return answer("success", "Password changed");
    }

    /** Profile fields as Profile sends them; city, phone and satah are kept under the login answer's names. */
    private JsonObject updateUser(JsonObject req) {
        JsonObject account = signedIn(req);
        if (account == null) {
            return answer("fail", FAIL_LOGIN);
        }
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            String key = e.getKey();
            if (key.equals("username") || key.equals("password") || key.equals("os") || key.equals("register_time")) {
                continue;
            }
            key = key.equals("city") ? "city_village" : key.equals("phone") ? "phoneNumber" : key.equals("satah") ? "lov" : key;
            account.addProperty(key, e.getValue().getAsString());
        }
        return answer("success", "Profile updated");
    }

    /** The user's records, section by section, in the shape SyncMaster.receiveSync reads. */
    private JsonObject getRecord(JsonObject req) {
        JsonObject account = find("user_id", str(req, "user_id"));
        return account == null ? new JsonObject() : records(account);
    }

    /**
     * SyncMaster.sendSync's rows carry "date" as year-month-day-week; they are kept as sent, in
     * get_record's shape, a row with the same date (and id) replacing the stored one.
     */
    private JsonObject putRecord(JsonObject req) {
        JsonObject account = find("user_id", str(req, "user_id"));
        if (account == null) {
            return answer("fail", "User not found");
        }
        JsonObject records = records(account);
        for (Map.Entry<String, String> section : VALUE_FIELDS.entrySet()) {
            if (!req.has(section.getKey()) || req.get(section.getKey()).isJsonNull()) {
                continue;
            }
            if (!records.has(section.getKey())) {
                records.add(section.getKey(), new JsonArray());
            }
            JsonArray stored = records.getAsJsonArray(section.getKey());
            for (JsonElement sent : req.getAsJsonArray(section.getKey())) {
                JsonObject row = toStoredRow(section.getKey(), sent.getAsJsonObject());
                String key = keyOf(row, section.getValue());
                for (Iterator<JsonElement> it = stored.iterator(); it.hasNext(); ) {
                    if (keyOf(it.next().getAsJsonObject(), section.getValue()).equals(key)) {
                        it.remove();
                    }
                }
                stored.add(row);
            }
        }
        if (req.has("record_submission_data")) {
            if (!account.has("reports")) {
                account.add("reports", new JsonArray());
            }
            account.getAsJsonArray("reports").add(req.get("record_submission_data"));
        }
        return answer("success", "Records saved");
    }

    private static JsonObject toStoredRow(String section, JsonObject sent) {
        String[] d = str(sent, "date").split("-");
        int year = Integer.parseInt(d[0]), month = Integer.parseInt(d[1]), day = Integer.parseInt(d[2]), week = Integer.parseInt(d[3]);
        JsonObject row = new JsonObject();
        switch (section) {
            case "booklets_record":
                row.add("no_of_bookets", sent.get("no_of_bookets"));
                row.addProperty("booklets_week", week);
                row.addProperty("bookets_month", month);
                row.addProperty("booklets_year", year);
                return row;
            case "niyat_record":
            case "qafla_record":
                String name = section.equals("niyat_record") ? "niyat" : "qafla";
                row.add(name, sent.get(name));
                row.addProperty(name + "_month", month);
                row.addProperty(name + "_year", year);
                return row;
            default:
                row.add("id", sent.get("id"));
                row.add("answered", sent.get("answered"));
                if (section.equals("daily_record") || section.equals("quflemadina_record")) {
                    row.addProperty("question_day", day);
                }
                if (section.equals("weekly_record")) {
                    row.addProperty("question_week", week);
                }
                if (!section.equals("yearly_record")) {
                    row.addProperty("question_month", month);
                }
                row.addProperty("question_year", year);
                return row;
        }
    }

    private static String keyOf(JsonObject row, String valueField) {
        JsonObject key = row.deepCopy();
        key.remove(valueField);
        return key.toString();
    }

    // ---- the SMS gateway ----

    private void sentAdd(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        lastSmsDest = query.get("dest");
        lastSmsText = query.get("text");
        System.out.println("SMS to " + lastSmsDest + ": " + lastSmsText);
        send(exchange, "text/plain; charset=utf-8", "Message sent to " + lastSmsDest);
    }

    // ---- helpers ----

    private void json(String path, Function<JsonObject, JsonObject> handler) {
        server.createContext(path, exchange -> {
            JsonObject req;
            try (InputStream in = exchange.getRequestBody()) {
                JsonElement body = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
                req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                req = new JsonObject();
            }
            send(exchange, "application/json; charset=utf-8", ascii(handler.apply(req).toString()));
        });
    }

    /** Escapes every non-ASCII character, so readers that decode with any charset get the same text. */
    private static String ascii(String json) {
        StringBuilder sb = new StringBuilder();
        for (char c : json.toCharArray()) {
            sb.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject signedIn(JsonObject req) {
        JsonObject account = find("username", str(req, "username"));
        return account != null && str(account, "password").equals(str(req, "password")) ? account : null;
    }

    /** The account whose field equals value (e-mails ignoring case), or null. */
    private JsonObject find(String field, String value) {
        for (JsonElement e : accounts) {
            String own = str(e.getAsJsonObject(), field);
            if (!value.isEmpty() && (field.equals("email") ? own.equalsIgnoreCase(value) : own.equals(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject records(JsonObject account) {
        if (!account.has("records")) {
            account.add("records", new JsonObject());
        }
        return account.getAsJsonObject("records");
    }

    private static JsonObject answer(String result, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("result", result);
        res.addProperty("message", message);
        return res;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
