package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop's own backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the app's REST calls and its GraphQL operations (by operation name) from the data
 * files in stubs/server/data. Each file holds {"rest": {"GET /path/{param}": body, ...},
 * "graphql": {"OperationName": body, "OperationName var=value": body for that variable value, ...}};
 * "${name}" in a body is replaced by the matched path parameter, query parameter or GraphQL
 * variable of that name, and "${host}" by the server's own base URL (for links back to the shop's
 * site). State kept per run: a file's "state": {"name": "value"} gives the starting values, written
 * in bodies as "${state.name}"; its "writes": {"POST /path/{param}": {"name": "${field}"}} sets them
 * when that request comes, from its path and query parameters and its JSON body's top-level fields
 * (which a REST answer may also name as "${field}").
 * A file's "listRules" section ({"METHOD /path": {"add" or "remove": "name", "value": "param"}}) keeps
 * per-run lists: a matching request adds the value of that path, query or JSON-body parameter to the
 * list "name" (or removes it once), and "${list:name}" in a body becomes the list as a JSON array,
 * "${count:name}" its size, so a write changes what the next read returns; a "lists" section
 * gives lists their starting values ("value": "=text" adds the literal text).
 * A list in an answer written as {"$items": [...], "$where": {"Field": "var" or "=value"}, "$min"/"$max":
 * {"Field": "var"}, "$sort": "var", "$sortBy": {"value": "Field" or "-Field"}, "$offset": "var",
 * "$count": "var"} is answered as its items kept where Field equals (is at least, at most) the
 * request's variable var (a missing or empty variable keeps all), sorted by the field that the
 * variable's value names ("-" for descending), then the page from offset of count items.
 * A GraphQL input object's fields are variables too, named "input.field" (e.g. "queryOptions.orderType").
 */
public final class StubServer {

    private final Map<String, JsonElement> rest = new LinkedHashMap<>();
    private final Map<String, JsonElement> graphql = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, String> bodies = new HashMap<>();
    private final Map<String, String> state = new HashMap<>();
    private final Map<String, JsonObject> writes = new LinkedHashMap<>();
    /** Units put in the cart in this run (state kept per run): the cart count read adds them. */
    private int cartAdded;
    /** The cart's lines in this run (see cart(...)). */
    private com.google.gson.JsonArray cartLines;
    private com.google.gson.JsonArray startLines;
    private final Map<String, JsonObject> stateRules = new LinkedHashMap<>();
    private final Map<String, List<String>> lists = new HashMap<>();
    private HttpServer server;

    public StubServer(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data folder: " + dataDir);
        Arrays.sort(files);
        for (File file : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                if (root.has("rest")) root.getAsJsonObject("rest").entrySet().forEach(e -> rest.put(e.getKey(), e.getValue()));
                if (root.has("graphql")) root.getAsJsonObject("graphql").entrySet().forEach(e -> graphql.put(e.getKey(), e.getValue()));
                if (root.has("state")) root.getAsJsonObject("state").entrySet().forEach(e -> state.put(e.getKey(), e.getValue().getAsString()));
                if (root.has("writes")) root.getAsJsonObject("writes").entrySet().forEach(e -> writes.put(e.getKey(), e.getValue().getAsJsonObject()));
                if (root.has("listRules")) root.getAsJsonObject("listRules").entrySet().forEach(e -> stateRules.put(e.getKey(), e.getValue().getAsJsonObject()));
                if (root.has("lists")) root.getAsJsonObject("lists").entrySet().forEach(e -> {
                    List<String> start = new ArrayList<>();
                    e.getValue().getAsJsonArray().forEach(v -> start.add(v.getAsString()));
                    lists.put(e.getKey(), start);
                });
            }
        }
    }

    /** The default data folder, or the one that the system property stub.data names. */
    public static File defaultDataDir() {
        return new File(System.getProperty("stub.data", "stubs/server/data"));
    }

    /** Starts on the given port of 127.0.0.1 (0 takes a free one) and returns its base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The requests answered so far, as "METHOD /path" or "GRAPHQL OperationName". */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        params.putIfAbsent("host", "http://127.0.0.1:" + server.getAddress().getPort());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement answer = null;
        if ("POST".equals(method) && path.endsWith("/graphql")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String operation = request.has("operationName") ? request.get("operationName").getAsString() : "";
            if (request.has("variables") && request.get("variables").isJsonObject()) {
                request.getAsJsonObject("variables").entrySet().forEach(e -> params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                // An input object's fields also count as variables "input.field" (e.g. queryOptions.orderType).
                request.getAsJsonObject("variables").entrySet().stream().filter(e -> e.getValue().isJsonObject()).forEach(e -> e.getValue().getAsJsonObject().entrySet()
                        .forEach(f -> params.put(e.getKey() + "." + f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString())));
            }
            // An answer keyed "Operation variable=value" is for that variable's value only.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (answer == null) answer = graphql.get(operation + " " + param.getKey() + "=" + param.getValue());
            }
            if (answer == null) answer = graphql.get(operation);
            record("GRAPHQL " + operation);
        } else {
            Map<String, String> sent = new HashMap<>(params);
            fields(body).forEach(sent::putIfAbsent);
            for (Map.Entry<String, JsonElement> entry : rest.entrySet()) {
                Map<String, String> bound = match(entry.getKey(), method, path, sent);
                // A key with query values ("GET /a/{b}?c=d") wins over the same path without them.
                if (bound != null && (answer == null || entry.getKey().contains("?"))) {
                    params.putAll(bound);
                    answer = entry.getValue();
                    if (entry.getKey().contains("?")) break;
                }
            }
            record(method + " " + path);
            recordBody(method + " " + path, body);
            applyWrites(method, path, params, body);
            answer = cart(path, body, answer);
            applyState(method, path, params, body);
        }
        byte[] out;
        int status;
        if (answer == null) {
            status = 404;
            out = ("{\"error\":\"no stub for " + method + " " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            String text;
            synchronized (this) {
                // State first, so that a list's "$where" can keep items by their state.
                text = new Gson().toJson(answer);
                for (Map.Entry<String, String> e : state.entrySet()) text = text.replace("${state." + e.getKey() + "}", e.getValue());
            }
            text = fill(fillLists(new Gson().toJson(shape(JsonParser.parseString(text), params))), params);
            out = text.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** Sets the state values that a "writes" entry matching this request names. */
    private synchronized void applyWrites(String method, String path, Map<String, String> params, String body) {
        Map<String, String> values = new HashMap<>(params);
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) {
                    values.putIfAbsent(e.getKey(), e.getValue().getAsString());
                    params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            });
        } catch (RuntimeException notJson) {
            // A body that is not JSON gives no fields.
        }
        for (Map.Entry<String, JsonObject> entry : writes.entrySet()) {
            Map<String, String> bound = match(entry.getKey(), method, path, values);
            if (bound == null) continue;
            values.putAll(bound);
            entry.getValue().entrySet().forEach(e -> state.put(e.getKey(), fill(e.getValue().getAsString(), values)));
        }
    }

    /**
     * The cart's state: a successful insert (answer code API5101) adds the request's Qty, and the
     * cart count read answers the data file's count plus what was inserted since the start. When a
     * data file has the cart read (GET .../ShoppingCartV4/GetShoppingCart/{shopId}), its lines are
     * the run's starting cart: an insert adds to a line (or adds the line, titled and priced as the
     * sale page read answers), ModifyItemQty sets a line's Qty, DeleteItem removes it, and the cart
     * read and the count answer the lines with totals computed from them.
     */
    private synchronized JsonElement cart(String path, String body, JsonElement answer) {
        if (answer == null) return null;
        com.google.gson.JsonArray lines = cartLines();
        if (path.endsWith("/ShoppingCartV4/InsertItem") && answer.isJsonObject()
                && "API5101".equals(answer.getAsJsonObject().get("ReturnCode").getAsString())) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            int qty = request.has("Qty") ? request.get("Qty").getAsInt() : 1;
            cartAdded += qty;
            if (lines != null) addToCart(lines, request, qty);
        } else if (lines != null && path.endsWith("/ShoppingCartV4/SendToCart") && answer.isJsonObject()
                && "API5101".equals(answer.getAsJsonObject().get("ReturnCode").getAsString())) {
            for (JsonElement e : JsonParser.parseString(fields(body).getOrDefault("data", "[]")).getAsJsonArray()) {
                addToCart(lines, e.getAsJsonObject(), e.getAsJsonObject().has("Qty") ? e.getAsJsonObject().get("Qty").getAsInt() : 1);
            }
        } else if (lines != null && path.contains("/ShoppingCartV4/ModifyItemQty/")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonObject line = cartLine(lines, request);
            if (line != null) line.add("Qty", request.get("Qty"));
        } else if (lines != null && path.contains("/ShoppingCartV4/DeleteItem/")) {
            lines.remove(cartLine(lines, JsonParser.parseString(body).getAsJsonObject()));
        } else if (lines != null && path.contains("/ShoppingCartV4/GetShoppingCart/") && answer.isJsonObject()) {
            JsonObject cart = answer.deepCopy().getAsJsonObject();
            JsonObject data = cart.getAsJsonObject("Data");
            int totalQty = 0;
            double total = 0;
            com.google.gson.JsonArray list = lines.deepCopy();
            for (JsonElement e : list) {
                JsonObject line = e.getAsJsonObject();
                double payment = line.get("Price").getAsDouble() * line.get("Qty").getAsInt();
                line.addProperty("TotalPayment", payment);
                totalQty += line.get("Qty").getAsInt();
                total += payment;
            }
            data.add("SalePageList", list);
            data.addProperty("TotalQty", totalQty);
            data.addProperty("TotalPrice", total);
            data.addProperty("TotalPayment", total);
            return cart;
        } else if (path.contains("/ShoppingCart/GetShoppingCartItemCount/") && answer.isJsonPrimitive()) {
            if (lines != null) {
                int count = 0;
                for (JsonElement e : lines) count += e.getAsJsonObject().get("Qty").getAsInt();
                return new com.google.gson.JsonPrimitive(String.valueOf(count));
            }
            return new com.google.gson.JsonPrimitive(String.valueOf(Integer.parseInt(answer.getAsString()) + cartAdded));
        }
        return answer;
    }

    /** The run's cart lines, started from the data file's cart read; null when no file has one. */
    private com.google.gson.JsonArray cartLines() {
        if (cartLines == null) {
            for (Map.Entry<String, JsonElement> entry : rest.entrySet()) {
                if (cartLines == null && entry.getKey().startsWith("GET ") && entry.getKey().contains("/ShoppingCartV4/GetShoppingCart/")) {
                    startLines = entry.getValue().getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("SalePageList");
                    cartLines = startLines.deepCopy();
                }
            }
        }
        return cartLines;
    }

    /** Adds [qty] to the request's line, or adds the line (titled and priced as the sale page read answers). */
    private void addToCart(com.google.gson.JsonArray lines, JsonObject request, int qty) {
        JsonObject line = cartLine(lines, request);
        if (line == null) {
            line = new JsonObject();
            line.add("SalePageId", request.get("SalePageId"));
            line.add("SaleProductSKUId", request.get("SaleProductSKUId"));
            line.addProperty("Qty", 0);
            JsonElement page = null;
            for (Map.Entry<String, JsonElement> entry : rest.entrySet()) {
                if (page == null && match(entry.getKey(), "GET", "/webapi/SalePageV2/GetSalePageV2Info/0/" + request.get("SalePageId").getAsString(), new HashMap<>()) != null) page = entry.getValue();
            }
            JsonObject data = page != null && page.isJsonObject() && page.getAsJsonObject().has("Data") ? page.getAsJsonObject().getAsJsonObject("Data") : new JsonObject();
            line.add("Title", data.has("Title") ? data.get("Title") : new com.google.gson.JsonPrimitive(""));
            line.add("Price", data.has("Price") ? data.get("Price") : new com.google.gson.JsonPrimitive(0));
            // the SKU's own name and price, when the sale page lists it
            if (data.has("SKUPropertySetList")) for (JsonElement sku : data.getAsJsonArray("SKUPropertySetList")) {
                if (sku.getAsJsonObject().get("SaleProductSKUId").getAsString().equals(request.get("SaleProductSKUId").getAsString())) {
                    line.add("SkuPropertyDisplay", sku.getAsJsonObject().get("PropertyNameSet"));
                    if (sku.getAsJsonObject().has("Price")) line.add("Price", sku.getAsJsonObject().get("Price"));
                }
            }
            lines.add(line);
        }
        line.addProperty("Qty", line.get("Qty").getAsInt() + qty);
    }

    /** The line of the request's SaleProductSKUId, or null. */
    private static JsonObject cartLine(com.google.gson.JsonArray lines, JsonObject request) {
        for (JsonElement e : lines) {
            if (e.getAsJsonObject().get("SaleProductSKUId").getAsString().equals(request.get("SaleProductSKUId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Starts the cart lines afresh from the data file (as a new run would). */
    public synchronized void resetCart() {
        cartLines = null;
    }

    /** The units put in the cart so far in this run (with the cart's lines: the units now less those at the start). */
    public synchronized int cartAdded() {
        if (cartLines() == null) return cartAdded;
        int now = 0;
        for (JsonElement e : cartLines) now += e.getAsJsonObject().get("Qty").getAsInt();
        int start = 0;
        for (JsonElement e : startLines) start += e.getAsJsonObject().get("Qty").getAsInt();
        return now - start;
    }

    /** Applies the state rules that match the request to the per-run lists. */
    private synchronized void applyState(String method, String path, Map<String, String> params, String body) {
        for (Map.Entry<String, JsonObject> rule : stateRules.entrySet()) {
            Map<String, String> bound = match(rule.getKey(), method, path, params);
            if (bound == null) continue;
            Map<String, String> values = new HashMap<>(params);
            values.putAll(bound);
            // the fields of a JSON or form body
            fields(body).forEach(values::putIfAbsent);
            JsonObject spec = rule.getValue();
            // A value "=text" adds that text itself rather than a parameter's value.
            String name = spec.get("value").getAsString();
            String value = name.startsWith("=") ? name.substring(1) : values.get(name);
            if (value == null) continue;
            if (spec.has("add")) lists.computeIfAbsent(spec.get("add").getAsString(), k -> new ArrayList<>()).add(value);
            if (spec.has("remove")) lists.computeIfAbsent(spec.get("remove").getAsString(), k -> new ArrayList<>()).remove(value);
        }
    }

    /** Replaces "${list:name}" (quoted) by the list as a JSON array and "${count:name}" by its size. */
    private synchronized String fillLists(String json) {
        for (Map.Entry<String, List<String>> list : lists.entrySet()) {
            json = json.replace("\"${list:" + list.getKey() + "}\"", new Gson().toJson(list.getValue()))
                    .replace("${count:" + list.getKey() + "}", String.valueOf(list.getValue().size()));
        }
        return json.replaceAll("\"\\$\\{list:[^}]*\\}\"", "[]").replaceAll("\\$\\{count:[^}]*\\}", "0");
    }

    /** Answers each "$items" list of the answer as filtered, sorted and paged by the request (see the top). */
    private static JsonElement shape(JsonElement e, Map<String, String> params) {
        if (e.isJsonArray()) {
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(shape(x, params)));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        if (!o.has("$items")) {
            JsonObject out = new JsonObject();
            o.entrySet().forEach(x -> out.add(x.getKey(), shape(x.getValue(), params)));
            return out;
        }
        List<JsonObject> items = new ArrayList<>();
        o.getAsJsonArray("$items").forEach(x -> items.add(x.getAsJsonObject()));
        for (String op : new String[] {"$where", "$min", "$max"}) {
            if (o.has(op)) for (Map.Entry<String, JsonElement> c : o.getAsJsonObject(op).entrySet()) {
                String var = c.getValue().getAsString();
                String want = var.startsWith("=") ? var.substring(1) : params.get(var);
                if (want == null || want.isEmpty() || want.equals("null")) continue;
                items.removeIf(x -> !x.has(c.getKey()) || (op.equals("$where") ? !x.get(c.getKey()).getAsString().equals(want)
                        : op.equals("$min") ? x.get(c.getKey()).getAsDouble() < Double.parseDouble(want)
                        : x.get(c.getKey()).getAsDouble() > Double.parseDouble(want)));
            }
        }
        String order = o.has("$sort") ? params.get(o.get("$sort").getAsString()) : null;
        if (order != null && o.has("$sortBy") && o.getAsJsonObject("$sortBy").has(order)) {
            String field = o.getAsJsonObject("$sortBy").get(order).getAsString();
            boolean down = field.startsWith("-");
            String name = down ? field.substring(1) : field;
            java.util.Comparator<JsonObject> by = java.util.Comparator.comparingDouble(x -> x.get(name).getAsDouble());
            items.sort(down ? by.reversed() : by);
        }
        int from = o.has("$offset") ? Integer.parseInt(params.getOrDefault(o.get("$offset").getAsString(), "0")) : 0;
        int count = o.has("$count") ? Integer.parseInt(params.getOrDefault(o.get("$count").getAsString(), "1000")) : items.size();
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (int i = Math.max(0, from); i < Math.min(items.size(), from + count); i++) out.add(items.get(i));
        return out;
    }

    private synchronized void record(String line) {
        log.add(line);
    }

    /** The body of the last REST request "METHOD /path" answered, or null when none came. */
    public synchronized String body(String request) {
        return bodies.get(request);
    }

    private synchronized void recordBody(String request, String body) {
        bodies.put(request, body);
    }

    /** The top-level fields of a JSON object body or of a form body. */
    private static Map<String, String> fields(String body) {
        Map<String, String> fields = new HashMap<>();
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
            });
        } catch (RuntimeException notJson) {
            try { if (body.contains("=")) fields.putAll(query(body)); } catch (IllegalArgumentException notForm) { }
        }
        return fields;
    }

    /**
     * The path parameters bound by a "METHOD /a/{b}" key, or null when it doesn't match; a key
     * ending in "?name=value&..." matches only a request with those query or body values, where
     * a value "${list:NAME}" matches any value that the per-run list NAME holds.
     */
    Map<String, String> match(String key, String method, String path, Map<String, String> query) {
        int space = key.indexOf(' ');
        if (!key.substring(0, space).equals(method)) return null;
        int mark = key.indexOf('?');
        if (mark > 0) {
            if (!query(key.substring(mark + 1)).entrySet().stream().allMatch(e -> e.getValue().startsWith("${list:")
                    ? inList(e.getValue().substring(7, e.getValue().length() - 1), query.get(e.getKey()))
                    : e.getValue().equals(query.get(e.getKey())))) return null;
            key = key.substring(0, mark);
        }
        String[] want = key.substring(space + 1).split("/");
        String[] have = path.split("/");
        if (want.length != have.length) return null;
        Map<String, String> bound = new HashMap<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                bound.put(want[i].substring(1, want[i].length() - 1), have[i]);
            } else if (!want[i].equalsIgnoreCase(have[i])) {
                return null;
            }
        }
        return bound;
    }

    private synchronized boolean inList(String name, String value) {
        return value != null && lists.getOrDefault(name, List.of()).contains(value);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String fill(String json, Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            json = json.replace("${" + e.getKey() + "}", e.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
        }
        return json;
    }

    /** Runs the server until the process is stopped: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(defaultDataDir());
        String url = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server at " + url);
    }
}
