/*
 * Answers every request through one handler, which parses the query string, picks a JSON body by
 * path and writes it. Category, round and favourite answers are all built on the goods filter, so
 * one matching rule governs every listing. Deleting favourites changes the shared parsed data, so
 * removals last for later requests until the process ends. The constructor already starts the
 * server, so url can be read right away, and stop ends it without waiting.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

/**
 * Stand-in for the app's JSON API server, which can't be had here: a plain JDK HttpServer on a free loopback
 * port serving the data of stubs/server/data.json, all GET, JSON. Favourites are kept per user while it runs.
 */
public class ApiServer implements HttpHandler {

    private static final String DIR = "stubs/server/";
    private final JsonObject data;
    private final HttpServer server;

    public ApiServer() throws IOException {
        try (FileReader reader = new FileReader(DIR + "data.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Port 0 lets the system pick any free port, and url reads the real port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            // Parameters with no "=" or an empty value are dropped, so "max_price=" counts as
            // absent instead of failing in Double.parseDouble.
            if (kv.length == 2 && !kv[1].isEmpty()) {
                query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        Object body = null;
        if (path.equals("/config")) {
            body = data.get("config");
        } else if (path.equals("/categories")) {
            List<JsonElement> categories = new ArrayList<>();
            for (JsonElement category : data.getAsJsonArray("categories")) {
                // Each category is tested with the request's own filters plus its cid, so
                // ?round=10:00 lists only categories that have goods in that round, and empty
                // categories are hidden.
                Map<String, String> filter = new HashMap<>(query);
                filter.put("cid", category.getAsJsonObject().get("cid").getAsString());
                if (!goods(filter).isEmpty()) {
                    categories.add(category);
                }
            }
            body = categories;
        } else if (path.equals("/goods")) {
            body = goods(query);
        } else if (path.equals("/rounds")) {
            body = rounds();
        } else if (path.startsWith("/collect")) {
            // String.valueOf turns a missing token into the text "null", which is then looked up
            // as a user key.
            JsonArray ids = data.getAsJsonObject("users").getAsJsonArray(String.valueOf(query.get("token")));
            if (ids != null && path.equals("/collect/delete")) {
                // A missing ids parameter also becomes "null". Ids are removed as JSON strings, so
                // numeric ids in the data would not match.
                for (String id : String.valueOf(query.get("ids")).split(",")) {
                    ids.remove(new JsonPrimitive(id));
                }
            }
            body = ids == null ? null : favourites(ids);
        } else if (new File(DIR + path).isFile()) {
            send(exchange, HttpURLConnection.HTTP_OK, Files.readAllBytes(new File(DIR + path).toPath()));
            return;
        }
        // A null body is written as the JSON text null, with 401 for an unknown favourites token
        // and 404 for any other unknown path.
        send(exchange, body == null ? (path.startsWith("/collect") ? HttpURLConnection.HTTP_UNAUTHORIZED
                : HttpURLConnection.HTTP_NOT_FOUND) : HttpURLConnection.HTTP_OK, new Gson().toJson(body).getBytes("UTF-8"));
    }

    private List<JsonObject> goods(Map<String, String> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (matches(goods, filter, "cid") && matches(goods, filter, "round") && (!filter.containsKey("max_price")
                    || goods.get("price").getAsDouble() <= Double.parseDouble(filter.get("max_price")))) {
                list.add(goods);
            }
        }
        return list;
    }

    private static boolean matches(JsonObject goods, Map<String, String> filter, String key) {
        // Values are compared as text, so a filter cid of "1" matches a stored 1 or "1". A goods
        // entry without the key throws.
        return !filter.containsKey(key) || goods.get(key).getAsString().equals(filter.get(key));
    }

    private List<Map<String, String>> rounds() {
        TreeSet<String> times = new TreeSet<>();
        for (JsonObject goods : goods(new HashMap<String, String>())) {
            times.add(goods.get("round").getAsString());
        }
        // Round times are compared as text with LocalTime output such as "10:15:30.123". At 10:15,
        // with rounds 09:00 and 12:00, floor picks 09:00 as current. Before the first round there
        // is no floor, so current is "" and every round compares greater and is upcoming.
        String current = Objects.toString(times.floor(LocalTime.now().toString()), "");
        List<Map<String, String>> rounds = new ArrayList<>();
        for (String time : times) {
            Map<String, String> round = new HashMap<>();
            round.put("time", time);
            int order = time.compareTo(current);
            round.put("state", order < 0 ? "past" : order == 0 ? "current" : "upcoming");
            rounds.add(round);
        }
        return rounds;
    }

    private List<JsonObject> favourites(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject goods : goods(new HashMap<String, String>())) {
            // contains uses JSON equality, so a stored id must have the same JSON type as the
            // goods id.
            if (ids.contains(goods.get("id"))) {
                JsonObject favourite = goods.deepCopy();
                // The copy gets the flag, so the shared goods data is never changed. invalid is
                // true once the ISO end_time date is before today.
                favourite.addProperty("invalid", LocalDate.parse(goods.get("end_time").getAsString()).isBefore(LocalDate.now()));
                list.add(favourite);
            }
        }
        return list;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
