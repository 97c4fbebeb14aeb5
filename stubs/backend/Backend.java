// Stand-in for the app's REST backend (v1/v2 Gson APIs and v3 Moshi APIs): an HTTP server on 127.0.0.1 over backend.Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Store.bool;
import static backend.Store.found;
import static backend.Store.num;
import static backend.Store.str;

/**
 * Serves every path of the app's Retrofit interfaces from a Store. Start with {@link #start(int)} (0 = a free port);
 * {@link #startForApp()} also sets the system property "squire.backend.url" that the app's EnvironmentProvider reads.
 * Codes sent "by SMS or e-mail" are written to the log ({@link #log()} and standard output).
 */
public final class Backend {

    public static final String URL_PROPERTY = "squire.backend.url";
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** How a barber's next free time reads on the shop's clock, e.g. "Thu, Dec 17 9:00 AM". */
    private static final DateTimeFormatter NEXT_TEXT = DateTimeFormatter.ofPattern("EEE, MMM d h:mm a", java.util.Locale.US);
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern VERSION = Pattern.compile("^/v\\d+/");

    private final Store store;
    private final HttpServer server;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();

    private interface Handler {
        Object handle(Call call) throws IOException;
    }

    private record Route(String method, boolean auth, Handler handler) { }

    /** A handler's answer that redirects (302) to [location], as a short-link service answers. */
    private record Redirect(String location) { }

    /** One request: path parameters, query, body, the signed-in customer. */
    private final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] raw;
        String customerId;

        Call(HttpExchange exchange, Matcher path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            this.raw = exchange.getRequestBody().readAllBytes();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }

        /** A path parameter, decoded on its own (a zone id such as America/New_York arrives as one %2F-encoded segment). */
        String p(int group) { return decode(path.group(group).replace("+", "%2B")); }

        JsonObject body() {
            if (raw.length == 0) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The customer in the path must be the signed-in one. */
        JsonObject own(String id) {
            if (customerId != null && !customerId.equals(id)) throw new Store.ApiError(403, "Not your account");
            return store.customer(id);
        }

        /** The signed-in customer, when a valid token came with a request that does not need one. */
        String optionalCustomer() { return store.customerOfToken(token(exchange), false); }
    }

    private Backend(Store store, int port) throws IOException {
        this.store = store;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts on [port] (0: a free one) with the data file beside this class (stubs/backend/store.json). */
    public static Backend start(int port) throws IOException {
        Path file = Path.of(System.getProperty("squire.backend.data", "stubs/backend/store.json"));
        InputStream data = Files.exists(file) ? new FileInputStream(file.toFile()) : Backend.class.getResourceAsStream("store.json");
        if (data == null) throw new IOException("store.json not found at " + file.toAbsolutePath());
        Backend backend;
        try (InputStream in = data) {
            Backend[] self = new Backend[1];
            Store store = new Store(in, line -> self[0].log(line));
            backend = new Backend(store, port);
            self[0] = backend;
        }
        backend.server.start();
        backend.log("listening at " + backend.url());
        return backend;
    }

    /** Starts on a free port and points the app at it (system property squire.backend.url). */
    public static Backend startForApp() throws IOException {
        Backend backend = start(0);
        System.setProperty(URL_PROPERTY, backend.url());
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty(URL_PROPERTY, backend.url());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            backend.stop();
        }
    }

    /** The base URL the app's Retrofit uses ("http://127.0.0.1:port/v1/"). */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/"; }

    public void stop() { server.stop(0); }

    /** Lines the server logged, codes sent included ("code 123456 sent to +1212... (sign-in)"). */
    public List<String> log() { return new ArrayList<>(log); }

    /** The barber moves to another shop, as the shops' staff lists change on the real service. */
    public void moveBarber(String barberId, String shopId) { store.barber(barberId).addProperty("shopId", shopId); }

    /** The last code sent to a phone number or e-mail address, as read from the log. */
    public String lastCodeSentTo(String to) {
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = Pattern.compile("^code (\\d{6}) sent to (\\S+) ").matcher(lines.get(i));
            if (m.find() && m.group(2).equalsIgnoreCase(to)) return m.group(1);
        }
        return null;
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    // ---- plumbing ----

    private void route(String method, String path, boolean auth, Handler handler) {
        String regex = "^" + path.replaceAll("\\{[^/]+}", "([^/]+)") + "/?$";
        routes.put(Pattern.compile(method + " " + regex.substring(1)), new Route(method, auth, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            String path = VERSION.matcher(exchange.getRequestURI().getRawPath()).replaceFirst("");
            String key = exchange.getRequestMethod() + " " + path;
            Route route = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Map.Entry<Pattern, Route> e : routes.entrySet()) {
                Matcher m = e.getKey().matcher(key);
                if (m.matches()) {
                    route = e.getValue();
                    matcher = m;
                    break;
                }
                pathKnown |= e.getKey().matcher(e.getValue().method() + " " + path).matches();
            }
            if (route == null) throw new Store.ApiError(pathKnown ? 405 : 404, "No route for " + key);
            Call call = new Call(exchange, matcher);
            if (route.auth()) {
                call.customerId = store.customerOfToken(token(exchange), false);
                if (call.customerId == null) throw new Store.ApiError(401, "Sign in first");
            }
            synchronized (store) {
                result = route.handler().handle(call);
            }
            if (result == null) status = 204;
            if (result instanceof Redirect r) {
                status = 302;
                exchange.getResponseHeaders().set("Location", r.location());
            }
        } catch (Store.ApiError e) {
            status = e.status;
            result = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            result = error("Bad request: " + e);
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = result instanceof byte[] b ? b : result == null ? new byte[0] : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, status == 204 || status == 302 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status != 204 && status != 302) out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("error", message);
        return o;
    }

    /** The token of "Authorization: JWT <token>" (or Bearer). */
    private static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        String[] parts = header.trim().split("\\s+");
        return parts[parts.length - 1];
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String time(long epochMillis) { return UTC.format(Instant.ofEpochMilli(epochMillis)); }

    /** Reads an instant as the app writes it: ISO with offset or zone, local date-time or date in [zone], or epoch millis. */
    static Instant instant(String s, ZoneId zone) {
        s = s.trim();
        if (s.matches("\\d{10,}")) return Instant.ofEpochMilli(Long.parseLong(s));
        try { return OffsetDateTime.parse(s).toInstant(); } catch (RuntimeException ignored) { }
        try { return ZonedDateTime.parse(s).toInstant(); } catch (RuntimeException ignored) { }
        try { return LocalDateTime.parse(s).atZone(zone).toInstant(); } catch (RuntimeException ignored) { }
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).atStartOfDay(zone).toInstant();
    }

    static LocalDate date(String s, ZoneId zone) {
        return s.length() == 10 ? LocalDate.parse(s) : instant(s, zone).atZone(zone).toLocalDate();
    }

    private static JsonObject o(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], pairs[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static String required(JsonObject body, String key) {
        String v = str(body, key);
        if (v == null || v.isBlank()) throw new Store.ApiError(400, key + " is required");
        return v.trim();
    }

    /** Service ids from [{"id"}], [{"serviceId"}], ["id"] or "id1,id2". */
    private static List<String> serviceIds(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e == null || e.isJsonNull()) return list;
        if (e.isJsonPrimitive()) {
            for (String id : e.getAsString().split("[,;|+\\s\\[\\]]+")) if (!id.isBlank()) list.add(id.trim());
            return list;
        }
        for (JsonElement item : e.getAsJsonArray()) {
            if (item.isJsonPrimitive()) list.add(item.getAsString());
            else {
                JsonObject s = item.getAsJsonObject();
                list.add(str(s, "id") != null ? str(s, "id") : str(s, "serviceId"));
            }
        }
        return list;
    }

    // ---- shapes: v1 (Gson entities) and v3 (Moshi responses) share most names; both photo shapes are written ----

    private JsonObject shopJson(JsonObject s, Double lat, Double lon) {
        JsonObject r = s.deepCopy();
        JsonArray c = r.remove("coordinates").getAsJsonArray();
        r.add("location", o("type", "Point", "coordinates", c));
        r.remove("hours");
        r.add("openingHours", s.get("hours"));
        JsonObject brand = store.brands.get(str(s, "brandId"));
        r.add("brand", brand == null ? JsonNull.INSTANCE : brand.deepCopy());
        r.add("brand_shops", o("overrideBookingLink", JsonNull.INSTANCE));
        r.add("staticMap", o("url", "https://maps.example/static?center=" + c.get(0) + "," + c.get(1)));
        r.add("distance_miles", lat == null || lon == null ? JsonNull.INSTANCE : GSON.toJsonTree(miles(lat, lon, c)));
        r.addProperty("createdAt", "2020-01-01T00:00:00.000Z");
        return r;
    }

    private static double miles(double lat, double lon, JsonArray c) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(c.get(0).getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(c.get(1).getAsDouble() - lon);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return Math.round(3958.8 * 2 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    private JsonObject barberJson(JsonObject b) {
        JsonObject r = b.deepCopy();
        r.remove("passcode");
        JsonObject shop = store.shop(str(b, "shopId"));
        r.add("shop", o("id", str(shop, "id"), "timezone", str(shop, "timezone")));
        // The v1 Barber reads its shop's clock and cancellation window from the barber itself.
        r.addProperty("timezone", str(shop, "timezone"));
        r.add("advanceCancelMins", shop.get("advanceCancelMins"));
        return r;
    }

    private JsonObject professionalJson(JsonObject b) {
        JsonObject shop = store.shop(str(b, "shopId"));
        JsonObject next = store.nextFree(shop, List.of(b), 30, Instant.now());
        String when = next == null ? null : time(next.get("start").getAsLong());
        return o("barber", barberJson(b), "nextAvailableTime", when,
                "nextAvailableTimeText", when == null ? "No free times" : "Next: " + NEXT_TEXT.format(Instant.parse(when).atZone(store.zone(shop))),
                "instagramImages", b.has("instagramImages") ? b.get("instagramImages") : new JsonArray(), "defaultServiceName", str(b, "defaultServiceName"));
    }

    /** A service with its taxes; [barberId] adds the v3 barber_service link. */
    private JsonObject serviceJson(JsonObject s, String barberId) {
        JsonObject r = s.deepCopy();
        JsonObject shop = store.shop(str(s, "shopId"));
        int cost = num(s, "cost", 0);
        int tax = store.taxOf(shop, cost);
        JsonArray taxes = new JsonArray();
        for (JsonElement t : shop.getAsJsonArray("taxes")) {
            JsonObject tx = t.getAsJsonObject().deepCopy();
            tx.addProperty("amount", (int) Math.round(cost * tx.get("percentage").getAsDouble() / 100));
            taxes.add(tx);
        }
        r.add("taxes", taxes);
        r.addProperty("taxAmount", tax);
        r.addProperty("costWithoutTaxes", cost);
        r.addProperty("costWithTaxes", cost + tax);
        if (barberId != null) r.add("barber_service", o("barberId", barberId, "serviceId", str(s, "id"), "order", num(s, "order", 0)));
        return r;
    }

    private JsonObject customerJson(JsonObject c) {
        JsonObject r = c.deepCopy();
        r.remove("notifications");
        r.remove("deviceTokens");
        // The app's Customer needs a photo (it reads the first); one who uploaded none gets the default avatar.
        if (!r.has("photos") || r.getAsJsonArray("photos").isEmpty()) {
            JsonArray photos = new JsonArray();
            photos.add(o("id", "default-avatar", "url", url() + "photos/default-avatar", "thumbnail", url() + "photos/default-avatar", "createdAt", "2020-01-01T00:00:00.000Z"));
            r.add("photos", photos);
        }
        return r;
    }

    private JsonObject cardJson(JsonObject card, boolean v3) {
        JsonObject details = v3
                ? o("last4", str(card, "last4"), "exp_year", num(card, "expYear", 0), "exp_month", num(card, "expMonth", 0), "brand", str(card, "brand"))
                : o("last4", str(card, "last4"), "expYear", num(card, "expYear", 0), "expMonth", num(card, "expMonth", 0), "brand", str(card, "brand"));
        return o("id", str(card, "id"), "isDefault", bool(card, "isDefault"), "details", details);
    }

    private JsonObject cardOf(JsonObject a) {
        String cardId = str(a, "cardId");
        if (cardId == null) return null;
        for (JsonObject card : store.cards.getOrDefault(str(a, "customerId"), List.of())) if (cardId.equals(str(card, "id"))) return card;
        return null;
    }

    /** The v1 Appointment entity. */
    private JsonObject appointmentJson(JsonObject a) {
        JsonObject p = store.prices(a);
        long start = a.get("start").getAsLong();
        int duration = num(a, "duration", 0);
        JsonArray services = new JsonArray();
        for (String id : Store.ids(a.getAsJsonArray("serviceIds"))) {
            JsonObject s = store.service(id);
            services.add(o("id", id, "name", str(s, "name"), "cost", num(s, "cost", 0), "duration", num(s, "duration", 0), "service", serviceJson(s, null)));
        }
        JsonObject shop = store.shop(str(a, "shopId"));
        JsonObject barber = store.barbers.get(str(a, "barberId"));
        JsonObject customer = store.customers.get(str(a, "customerId"));
        int total = p.get("total").getAsInt();
        int refunded = num(a, "refunded", 0);
        boolean paid = "paid".equals(str(a, "paymentStatus"));
        JsonArray promos = new JsonArray();
        if (str(a, "promo") != null) promos.add(o("id", str(store.promoCodes.get(str(a, "promo")), "id"), "code", str(a, "promo"),
                "value", p.get("promo").getAsInt(), "kind", 0, "promoAmount", p.get("promo").getAsInt(), "isSquirePromo", false, "redeemed", true));
        JsonObject costs = o("tips", o("amount", num(a, "tip", 0), "availableTips", store.tips(shop, p.get("services").getAsInt())),
                "services", o("breakdown", new JsonArray(), "totalWithTaxes", p.get("services").getAsInt() + p.get("taxes").getAsInt(),
                        "totalWithoutTaxes", p.get("services").getAsInt(), "totalTaxes", p.get("taxes").getAsInt()),
                "taxes", o("breakdown", new JsonArray(), "total", p.get("taxes").getAsInt()),
                "fees", o("total", p.get("fee").getAsInt()), "promos", o("total", p.get("promo").getAsInt()),
                "giftCard", num(a, "giftCard", 0) > 0 ? o("amount", num(a, "giftCard", 0)) : JsonNull.INSTANCE, "total", total);
        JsonObject card = cardOf(a);
        return o("id", str(a, "id"), "dateTime", time(start), "endTime", time(start + duration * 60_000L),
                "day", str(a, "day") == null ? null : str(a, "day") + "T00:00:00.000Z", // a waiting-list entry's day, as the app reads it (midnight UTC)
                "numberInLine", num(a, "numberInLine", 0), "confirmationCode", str(a, "confirmationCode"),
                "recurrEveryNumDays", num(a, "recurrEveryNumDays", 0), "recurrUntil", str(a, "recurrUntil"), "recurringId", str(a, "recurringId"),
                "isRecurring", str(a, "recurringId") != null, "totalWithTip", total, "appointment_service", services,
                "totalCostNoDiscount", p.get("services").getAsInt() + p.get("taxes").getAsInt(),
                "totalCostWithoutTaxes", p.get("services").getAsInt() - p.get("promo").getAsInt(),
                "totalCostNoTaxesAndDiscount", p.get("services").getAsInt(), "totalCost", total - num(a, "tip", 0),
                "duration", duration, "customerId", str(a, "customerId"), "barberId", str(a, "barberId"), "shopId", str(a, "shopId"),
                "updatedAt", time(a.get("updatedAt").getAsLong()), "tipAmount", num(a, "tip", 0),
                "maxRefundAmount", paid ? total - refunded : 0, "refundedAmount", refunded, "status", num(a, "status", 0),
                "paymentStatus", str(a, "paymentStatus"), "customer", customer == null ? JsonNull.INSTANCE : customerJson(customer),
                "shop", shopJson(shop, null, null), "barber", barber == null ? JsonNull.INSTANCE : barberJson(barber),
                "payment", card == null ? JsonNull.INSTANCE : o("id", "pay-" + str(a, "id"), "amount", total, "type", str(a, "paymentStatus"),
                        "promoAmount", p.get("promo").getAsInt(), "successful", paid || "authorized".equals(str(a, "paymentStatus")), "captured", paid,
                        "card", cardJson(card, false), "paymentType", "card", "brand", str(card, "brand"), "last4", str(card, "last4"),
                        "isApplePay", false),
                "costs", costs, "promos", promos, "platform", str(a, "platform"), "paidInShop", false, "membershipDiscounts", new JsonArray());
    }

    private static final String[] V3_STATUS = {"booked", "cancelled", "waitingList"};

    /** The v3 AppointmentResponse. */
    private JsonObject appointmentV3Json(JsonObject a) {
        JsonObject p = store.prices(a);
        JsonArray services = new JsonArray();
        for (String id : Store.ids(a.getAsJsonArray("serviceIds"))) services.add(serviceJson(store.service(id), null));
        JsonObject barber = store.barbers.get(str(a, "barberId"));
        JsonObject customer = store.customers.get(str(a, "customerId"));
        JsonObject card = cardOf(a);
        String payment = str(a, "paymentStatus");
        return o("id", str(a, "id"), "confirmationCode", str(a, "confirmationCode"), "dateTime", time(a.get("start").getAsLong()),
                "duration", num(a, "duration", 0), "status", V3_STATUS[num(a, "status", 0)],
                "paymentStatus", payment == null || payment.isEmpty() ? "scheduled" : payment, "isRecurring", str(a, "recurringId") != null,
                "shop", shopJson(store.shop(str(a, "shopId")), null, null), "barber", barber == null ? JsonNull.INSTANCE : barberJson(barber),
                "customer", customer == null ? JsonNull.INSTANCE : customerJson(customer), "services", services,
                "costs", o("services", p.get("services").getAsInt(), "tip", p.get("tip").getAsInt(), "taxes", p.get("taxes").getAsInt(),
                        "bookingFee", p.get("fee").getAsInt(), "total", p.get("total").getAsInt()),
                "payment", card == null ? JsonNull.INSTANCE : cardJson(card, true));
    }

    /** ApptByConfirmationResponse: the appointment found, or the customer's lists split into upcoming and past. */
    private JsonObject byConfirmationJson(JsonObject found, List<JsonObject> all, JsonObject customer) {
        JsonArray upcoming = new JsonArray(), past = new JsonArray(), waiting = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject a : all) {
            if (num(a, "status", 0) == 2) waiting.add(appointmentJson(a));
            else if (a.get("start").getAsLong() >= now && num(a, "status", 0) == 0) upcoming.add(appointmentJson(a));
            else past.add(appointmentJson(a));
        }
        JsonObject profile = customer == null ? o("code", "insufficient", "missingFields", new JsonArray(), "customer", JsonNull.INSTANCE) : store.profileState(customer);
        if (customer != null) profile.add("customer", customerJson(customer));
        boolean isWait = found != null && num(found, "status", 0) == 2;
        // A found appointment's state as the home card reads it: "remind" while it is ahead, "rebook" once it is past.
        String state = found == null ? "list" : num(found, "status", 0) == 0 && found.get("start").getAsLong() >= now ? "remind" : "rebook";
        return o("state", state, "message", found == null ? all.size() + " appointments" : "Appointment found",
                "profileState", profile, "appointment", found == null || isWait ? JsonNull.INSTANCE : appointmentJson(found),
                "waitingList", isWait ? appointmentJson(found) : JsonNull.INSTANCE,
                "upcomingwaitingLists", waiting, "upcomingAppointments", upcoming, "pastAppointments", past);
    }

    private JsonObject consentJson(JsonObject c) {
        JsonObject given = c.getAsJsonObject("promotional");
        JsonObject prompt = o("email", !given.has("email"), "phone", !given.has("phone"), "push", !given.has("push"));
        return o("showPrompt", o("promotional", prompt), "customerId", str(c, "customerId"), "shopId", str(c, "shopId"),
                "promotional", o("email", bool(given, "email"), "phone", bool(given, "phone"), "push", bool(given, "push")));
    }

    private static void setConsent(JsonObject c, JsonElement promotional) {
        if (promotional == null || promotional.isJsonNull()) return;
        JsonObject given = c.getAsJsonObject("promotional");
        if (promotional.isJsonPrimitive()) {
            for (String k : new String[] {"email", "phone", "push"}) given.addProperty(k, promotional.getAsBoolean());
            return;
        }
        for (Map.Entry<String, JsonElement> e : promotional.getAsJsonObject().entrySet()) if (!e.getValue().isJsonNull()) given.add(e.getKey(), e.getValue());
    }

    private JsonObject authJson(String customerId) {
        JsonObject token = store.issueToken(customerId);
        JsonObject customer = customerJson(store.customer(customerId));
        return o("token", str(token, "token"), "user", o("id", customerId, "customer", customer));
    }

    /** Availability of one day: morning, afternoon and evening slots, each free or not. */
    private JsonObject dayJson(JsonObject shop, List<JsonObject> candidates, LocalDate day, int minutes) {
        JsonArray morning = new JsonArray(), afternoon = new JsonArray(), evening = new JsonArray(), suggested = new JsonArray();
        int free = 0, all = 0;
        for (Instant slot : store.slots(shop, day)) {
            JsonArray freeBarbers = new JsonArray();
            for (JsonObject b : candidates) if (store.barberFree(b, slot, minutes, null)) freeBarbers.add(str(b, "id"));
            boolean available = !freeBarbers.isEmpty();
            JsonObject t = o("time", UTC.format(slot), "available", available, "hasOtherOptions", !available && candidates.size() > 1, "barberIds", freeBarbers);
            int hour = slot.atZone(store.zone(shop)).getHour();
            (hour < 12 ? morning : hour < 17 ? afternoon : evening).add(t);
            all++;
            if (available) {
                free++;
                if (suggested.size() < 3) suggested.add(t);
            }
        }
        return o("day", day.toString(), "suggestedTimes", suggested, "times", o("morning", morning, "afternoon", afternoon, "evening", evening),
                "availability", all == 0 ? 0.0 : (double) free / all);
    }

    private JsonArray rangeJson(JsonObject shop, List<JsonObject> candidates, String from, String to, int minutes) {
        ZoneId zone = store.zone(shop);
        JsonArray days = new JsonArray();
        LocalDate last = date(to, zone);
        for (LocalDate d = date(from, zone); !d.isAfter(last) && days.size() < 62; d = d.plusDays(1)) days.add(dayJson(shop, candidates, d, minutes));
        return days;
    }

    private JsonObject nextJson(JsonObject shop, List<JsonObject> candidates, int minutes, String after) {
        Instant from = instant(after, store.zone(shop));
        if (from.isBefore(Instant.now())) from = Instant.now();
        JsonObject next = found(store.nextFree(shop, candidates, minutes, from), "A free time");
        return o("dateTime", time(next.get("start").getAsLong()), "barberId", str(next, "barberId"), "barber", o("id", str(next, "barberId")));
    }

    /** Other dates (a week either side) where the same time of day is free, and other barbers free at that time. */
    private JsonObject alternativesJson(JsonObject shop, List<JsonObject> candidates, String time, List<String> services) {
        int minutes = Math.max(15, store.duration(services));
        ZonedDateTime when = instant(time, store.zone(shop)).atZone(store.zone(shop));
        JsonArray dates = new JsonArray();
        for (int i = -7; i <= 7; i++) {
            ZonedDateTime other = when.plusDays(i);
            if (i == 0 || other.toInstant().isBefore(Instant.now())) continue;
            if (store.firstFree(candidates, other.toInstant(), minutes) != null) dates.add(other.toLocalDate().toString());
        }
        JsonArray barbers = new JsonArray();
        for (JsonObject b : store.barbersOf(str(shop, "id"))) if (store.barberFree(b, when.toInstant(), minutes, null)) barbers.add(o("id", str(b, "id")));
        return o("dates", dates, "barbers", barbers);
    }

    /** Prices a cart request and keeps it: items per appointment, promo adjustment, gift card payment, taxes and breakdown. */
    private JsonObject cartJson(String shopId, String cartId, JsonObject request) {
        JsonObject shop = store.shop(shopId);
        JsonArray items = new JsonArray(), adjustments = new JsonArray(), payments = new JsonArray();
        List<String> allServices = new ArrayList<>();
        int tipTotal = 0;
        JsonArray appts = request.has("new_appointments") ? request.getAsJsonArray("new_appointments") : new JsonArray();
        for (JsonElement e : appts) {
            JsonObject ar = e.getAsJsonObject();
            List<String> ids = serviceIds(ar.get("services"));
            allServices.addAll(ids);
            String barberId = str(ar, "barberId");
            JsonObject barber = barberId == null ? null : store.barber(barberId);
            // An appointment with any barber is priced with the barber who would be booked at its time.
            if (barber == null && bool(ar, "bookedWithAnyBarber") && str(ar, "dateTime") != null) {
                barber = store.firstFree(store.anyBarbersOf(shopId, ids), instant(str(ar, "dateTime"), store.zone(shop)), store.duration(ids));
            }
            int tip = 0;
            if (request.has("tips") && !request.get("tips").isJsonNull()) for (JsonElement t : request.getAsJsonArray("tips")) {
                JsonObject tr = t.getAsJsonObject();
                if (barberId == null || barberId.equals(str(tr, "barberId")) || str(tr, "barberId") == null) {
                    int sum = 0;
                    for (String id : ids) sum += num(store.service(id), "cost", 0);
                    tip = tr.has("tipPercentage") && !tr.get("tipPercentage").isJsonNull() ? sum * num(tr, "tipPercentage", 0) / 100 : num(tr, "amount", 0);
                }
            }
            tipTotal += tip;
            for (int i = 0; i < ids.size(); i++) {
                JsonObject s = store.service(ids.get(i));
                JsonArray tips = store.tips(shop, num(s, "cost", 0));
                items.add(o("id", cartId + "-" + items.size(), "referenceId", ids.get(i), "name", str(s, "name"),
                        "barber", barber == null ? JsonNull.INSTANCE : barberJson(barber), "availableTips", tips,
                        "priceWithoutTaxes", num(s, "cost", 0), "defaultTip", bool(shop, "noDefaultTip") || tips.size() == 0 ? JsonNull.INSTANCE : tips.get(0),
                        "tipAmount", i == 0 ? tip : 0));
            }
        }
        JsonObject p = store.price(shopId, allServices, tipTotal, str(request, "promoCode"), str(request, "giftCardCode"));
        if (p.has("promoError")) throw new Store.ApiError(400, p.get("promoError").getAsString());
        if (p.has("giftError")) throw new Store.ApiError(400, p.get("giftError").getAsString());
        if (p.get("promo").getAsInt() > 0) adjustments.add(o("type", "promo", "amount", p.get("promo").getAsInt(), "isFee", false, "name", str(p, "promoCode")));
        if (p.get("giftCard").getAsInt() > 0) payments.add(o("type", "gift_card", "amount", p.get("giftCard").getAsInt(), "giftCard", o("code", str(p, "giftCardCode"))));
        JsonObject cart = o("id", cartId, "shopId", shopId, "items", items, "adjustments", adjustments, "payments", payments,
                "taxAmount", p.get("taxes").getAsInt(), "breakdown", o("totalFee", p.get("fee").getAsInt(), "customerBookingFee", p.get("fee").getAsInt(),
                        "outstandingChargeAmount", p.get("due").getAsInt(), "amountLeftForPayment", p.get("due").getAsInt()));
        store.carts.put(cartId, o("request", request, "shopId", shopId, "response", cart));
        return cart;
    }

    // ---- the routes of every Retrofit interface ----

    private void routes() {
        // AuthApi
        route("POST", "refresh-token", false, c -> {
            String old = token(c.exchange);
            String customerId = store.customerOfToken(old, true);
            if (customerId == null) throw new Store.ApiError(401, "Unknown token");
            // The old token stays valid until it expires, as a signed token would.
            JsonObject t = store.issueToken(customerId);
            return o("token", str(t, "token"), "issuedAt", time(t.get("issuedAt").getAsLong()), "expiresAt", time(t.get("expiresAt").getAsLong()));
        });
        // SignInApi
        route("POST", "auth/phone/code", false, c -> {
            JsonObject b = c.body();
            String phone = required(b, "phone");
            JsonObject customer = store.customerBy("phone", phone);
            if (customer == null && str(b, "customerId") != null && !str(b, "customerId").isEmpty()) customer = store.customer(str(b, "customerId"));
            if (customer == null) customer = store.newCustomer(null, null, phone, null);
            store.issueCode(phone, str(customer, "id"), "sign-in");
            return o("customerId", str(customer, "id"), "phone", phone);
        });
        route("POST", "auth/phone", false, c -> signIn(c.body(), "phone"));
        route("POST", "auth/username/code", false, c -> {
            String username = required(c.body(), "username");
            boolean email = username.contains("@");
            JsonObject customer = found(store.customerBy(email ? "email" : "phone", username), "Account " + username);
            String to = email ? str(customer, "email") : str(customer, "phone");
            store.issueCode(to, str(customer, "id"), "sign-in");
            return o("customerId", str(customer, "id"), "phone", email ? null : to, "email", email ? to : null);
        });
        route("POST", "auth/email/code", false, c -> {
            JsonObject b = c.body();
            String email = required(b, "email");
            JsonObject customer = store.customerBy("email", email);
            if (customer == null && str(b, "customerId") != null && !str(b, "customerId").isEmpty()) customer = store.customer(str(b, "customerId"));
            if (customer == null) customer = store.newCustomer(null, null, null, email);
            store.issueCode(email, str(customer, "id"), "sign-in");
            return o("customerId", str(customer, "id"), "email", email);
        });
        route("POST", "auth/email", false, c -> signIn(c.body(), "email"));
        route("PUT", "customer/device-token", true, c -> {
            JsonObject customer = store.customer(c.customerId);
            if (!customer.has("deviceTokens")) customer.add("deviceTokens", new JsonArray());
            customer.getAsJsonArray("deviceTokens").add(required(c.body(), "token"));
            return null;
        });
        route("POST", "logout", true, c -> {
            store.tokens.remove(token(c.exchange));
            return null;
        });
        // CustomerApi (v1)
        route("GET", "customer", true, c -> customerJson(store.customer(c.customerId)));
        route("POST", "customer", false, c -> {
            JsonObject b = c.body();
            String email = required(b, "email"), phone = required(b, "phone");
            if (store.customerBy("email", email) != null || store.customerBy("phone", phone) != null) throw new Store.ApiError(409, "An account with this e-mail or phone exists");
            JsonObject customer = store.newCustomer(required(b, "firstName"), str(b, "lastName"), phone, email);
            return authJson(str(customer, "id"));
        });
        route("POST", "customer/google", false, c -> {
            String idToken = required(c.body(), "idToken");
            String[] parts = idToken.split("\\.");
            JsonObject claims = JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts.length > 1 ? parts[1] : parts[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            String email = required(claims, "email");
            JsonObject customer = store.customerBy("email", email);
            if (customer == null) customer = store.newCustomer(str(claims, "given_name"), str(claims, "family_name"), null, email);
            customer.addProperty("emailVerified", true);
            return authJson(str(customer, "id"));
        });
        route("GET", "customer/{customerId}/payment-cards", true, c -> {
            c.own(c.p(1));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject card : store.cards.getOrDefault(c.p(1), List.of())) list.add(cardJson(card, false));
            return arr(list);
        });
        route("POST", "customer/{customerId}/payment-cards", true, c -> {
            c.own(c.p(1));
            JsonObject b = c.body();
            return cardJson(store.addCard(c.p(1), str(b, "number"), num(b, "expMonth", 0), num(b, "expYear", 0), bool(b, "default")), false);
        });
        route("PUT", "customer/{customerId}/name", true, c -> {
            JsonObject customer = c.own(c.p(1));
            JsonObject b = c.body();
            customer.addProperty("firstName", required(b, "firstName"));
            customer.addProperty("lastName", str(b, "lastName"));
            return customerJson(customer);
        });
        route("POST", "customer/{customerId}/avatar", true, c -> {
            JsonObject customer = c.own(c.p(1));
            String id = "photo-" + UUID.randomUUID().toString().substring(0, 8);
            store.photoBytes.put(id, multipartFile(c.raw));
            String url = url() + "photos/" + id;
            customer.getAsJsonArray("photos").add(o("id", id, "url", url, "thumbnail", url, "createdAt", time(System.currentTimeMillis())));
            return customerJson(customer);
        });
        route("GET", "photos/{photoId}", false, c -> found(store.photoBytes.get(c.p(1)), "Photo"));
        route("DELETE", "customer/{customerId}/avatar/{avatarId}", true, c -> {
            JsonArray photos = c.own(c.p(1)).getAsJsonArray("photos");
            // The default avatar that customerJson serves one without photos goes as theirs would: nothing to remove.
            if (photos.isEmpty() && "default-avatar".equals(c.p(2))) return null;
            boolean removed = false;
            for (int i = photos.size() - 1; i >= 0; i--) if (c.p(2).equals(str(photos.get(i).getAsJsonObject(), "id"))) removed = photos.remove(i) != null;
            if (!removed) throw new Store.ApiError(404, "Photo " + c.p(2) + " not found");
            store.photoBytes.remove(c.p(2));
            return null;
        });
        route("GET", "customer/{customerId}/notifications", true, c -> {
            JsonElement notifications = c.own(c.p(1)).get("notifications");
            return o("customer", o("notifications", notifications == null ? new JsonObject() : notifications));
        });
        route("PUT", "customer/{customerId}/notifications", true, c -> {
            c.own(c.p(1)).add("notifications", c.body().get("notifications"));
            return null;
        });
        route("PUT", "customer/{customerId}/required-information", true, c -> {
            JsonObject customer = c.own(c.p(1));
            JsonObject b = c.body();
            for (String key : new String[] {"firstName", "lastName", "email", "phone"}) {
                String value = str(b, key);
                if (value == null || value.isBlank()) continue;
                JsonObject other = key.equals("email") || key.equals("phone") ? store.customerBy(key, value) : null;
                if (other != null && other != customer) throw new Store.ApiError(409, "This " + key + " belongs to another account");
                customer.addProperty(key, value);
            }
            JsonObject state = store.profileState(customer);
            state.add("customer", customerJson(customer));
            return state;
        });
        route("PUT", "customer/{customerId}/email", true, c -> {
            JsonObject customer = c.own(c.p(1));
            String email = required(c.body(), "email");
            if (store.customerBy("email", email) != null) throw new Store.ApiError(409, "This e-mail belongs to an account");
            store.issueCode(email, str(customer, "id"), "email-change");
            return customerJson(customer);
        });
        route("POST", "customer/email/verify", false, c -> {
            String code = required(c.body(), "emailVerificationToken");
            String email = store.recipientOfCode(code, "email-change");
            JsonObject customer = store.customer(str(store.checkCode(email, code, "email-change"), "customerId"));
            customer.addProperty("email", email);
            customer.addProperty("emailVerified", true);
            return customerJson(customer);
        });
        // CustomersV3Api
        route("GET", "customers/{customerId}/payment-cards", true, c -> {
            c.own(c.p(1));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject card : store.cards.getOrDefault(c.p(1), List.of())) list.add(cardJson(card, true));
            return arr(list);
        });
        route("POST", "customers/{customerId}/payment-cards", true, c -> {
            c.own(c.p(1));
            JsonObject b = c.body();
            return cardJson(store.addCard(c.p(1), str(b, "number"), num(b, "exp_month", 0), num(b, "exp_year", 0), bool(b, "isDefault")), true);
        });
        route("POST", "customers/{customerId}/email-change", true, c -> requestChange(c, "email"));
        route("POST", "customers/{customerId}/phone-change", true, c -> requestChange(c, "phone"));
        route("PATCH", "customers/{customerId}", true, c -> {
            JsonObject customer = c.own(c.p(1));
            JsonObject b = c.body();
            if (str(b, "firstName") != null) customer.addProperty("firstName", str(b, "firstName"));
            if (str(b, "lastName") != null) customer.addProperty("lastName", str(b, "lastName"));
            JsonObject r = customerJson(customer);
            if (!String.valueOf(c.query.get("include")).contains("photos")) r.add("photos", new JsonArray());
            return r;
        });
        route("POST", "customers/email-change/verify", true, c -> verifyChange(c, "email"));
        route("POST", "customers/phone-change/verify", true, c -> verifyChange(c, "phone"));
        // LocationsApi (v1) and ShopsApi (v3)
        route("GET", "home", false, c -> homeJson(c.query.get("brandId"), c.query.get("shopId"), c.query.get("lat"), c.query.get("lon"), "message"));
        route("GET", "shops/home", false, c -> homeJson(c.query.get("search"), c.query.get("shopId"), c.query.get("lat"), c.query.get("lon"), "title"));
        route("GET", "search", false, c -> search(c.query.getOrDefault("q", ""), c.query.get("brandId")));
        route("GET", "shop/{shopId}", false, c -> shopJson(store.shop(c.p(1)), null, null));
        // BarbersApi (v1) and BarbersV3Api
        route("GET", "shop/{shopId}/barbers", false, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : store.barbersOf(store.shop(c.p(1)).get("id").getAsString())) list.add(professionalJson(b));
            return arr(list);
        });
        route("GET", "shops/{shopId}/professionals", false, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : store.barbersOf(store.shop(c.p(1)).get("id").getAsString())) list.add(professionalJson(b));
            return arr(list);
        });
        route("GET", "barbers/{barberId}", false, c -> barberJson(store.barber(c.p(1))));
        route("POST", "barber/{barberId}/access", false, c -> {
            JsonObject barber = store.barber(c.p(1));
            String given = str(c.body(), "passcode");
            boolean required = bool(barber, "requirePasscode");
            boolean valid = !required || (given != null && given.equals(str(barber, "passcode")));
            return o("passcode", o("requirePasscode", required, "valid", valid, "error", valid ? null : "Wrong passcode"));
        });
        // ServicesApi (v1 shop/..., v3 shops/...)
        for (String base : new String[] {"shop", "shops"}) {
            route("GET", base + "/{shopId}/services", false, c -> {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject s : store.servicesOf(store.shop(c.p(1)).get("id").getAsString(), null)) list.add(serviceJson(s, null));
                return arr(list);
            });
            route("GET", base + "/{shopId}/(?:barbers?)/{barberId}/services", false, c -> {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject s : store.servicesOf(store.shop(c.p(1)).get("id").getAsString(), c.p(2))) list.add(serviceJson(s, c.p(2)));
                return arr(list);
            });
        }
        // AvailabilityApi
        route("GET", "shop/{shopId}/schedule-time-range/{from}/{to}/{services}", false, c -> {
            JsonObject shop = store.shop(c.p(1));
            List<String> services = serviceIds(GSON.toJsonTree(c.p(4)));
            return rangeJson(shop, store.anyBarbersOf(c.p(1), services), c.p(2), c.p(3), Math.max(15, store.duration(services)));
        });
        route("GET", "barber/{barberId}/schedule-time-range/{from}/{to}/{serviceDuration}", false, c -> {
            JsonObject barber = store.barber(c.p(1));
            return rangeJson(store.shop(str(barber, "shopId")), List.of(barber), c.p(2), c.p(3), Math.max(5, Integer.parseInt(c.p(4))));
        });
        route("GET", "shop/{shopId}/barber/{barberId}/next-available-time/{serviceDuration}/{time}", false, c ->
                nextJson(store.shop(c.p(1)), List.of(store.barber(c.p(2))), Math.max(5, Integer.parseInt(c.p(3))), c.p(4)));
        // The shop's next time and related dates are any barber's (no services come with the next time: the barbers without passcode).
        route("GET", "shop/{shopId}/next-available-time/{serviceDuration}/{time}", false, c ->
                nextJson(store.shop(c.p(1)), store.anyBarbersOf(c.p(1), List.of()), Math.max(5, Integer.parseInt(c.p(2))), c.p(3)));
        route("GET", "barber/{barberId}/related-dates-barbers/{time}/{services}", false, c -> {
            JsonObject barber = store.barber(c.p(1));
            return alternativesJson(store.shop(str(barber, "shopId")), List.of(barber), c.p(2), serviceIds(GSON.toJsonTree(c.p(3))));
        });
        route("GET", "shop/{shopId}/related-dates/{time}/{services}", false, c -> {
            List<String> services = serviceIds(GSON.toJsonTree(c.p(3)));
            return alternativesJson(store.shop(c.p(1)), store.anyBarbersOf(c.p(1), services), c.p(2), services);
        });
        // AppointmentsApi (v1)
        route("GET", "appointment/confirmation/{code}", false, c -> confirmation(c, null));
        route("GET", "brand/{brandId}/appointment/confirmation/{code}", false, c -> confirmation(c, c.p(1)));
        route("GET", "appointment/{appointmentId}", false, c -> appointmentJson(store.appointment(c.p(1))));
        // A short link to an appointment (as sent by SMS): redirects to its booking link.
        route("GET", "s/{appointmentId}", false, c -> new Redirect(url() + "b?appointmentId=" + str(store.appointment(c.p(1)), "id")));
        // The e-mail sign-in reads the customer's appointments (profile state) before it has a token: a token, when sent, must be the customer's.
        route("GET", "customer/{customerId}/appointments", false, c -> {
            c.customerId = c.optionalCustomer();
            return byConfirmationJson(null, store.appointmentsOf(c.p(1), null), c.own(c.p(1)));
        });
        route("GET", "customer/{customerId}/brand/{brandId}/appointments", false, c -> {
            c.customerId = c.optionalCustomer();
            return byConfirmationJson(null, store.appointmentsOf(c.p(1), c.p(2)), c.own(c.p(1)));
        });
        route("POST", "appointment/validate", false, c -> validate(c.body()));
        route("POST", "appointment", false, c -> {
            JsonObject b = c.body();
            JsonObject nc = b.has("customer") && b.get("customer").isJsonObject() ? b.getAsJsonObject("customer") : new JsonObject();
            String customerId = str(b, "customerId") != null ? str(b, "customerId") : c.optionalCustomer();
            JsonObject customer = customerId != null ? store.customer(customerId)
                    : store.findOrCreate(str(nc, "firstName"), str(nc, "lastName"), str(nc, "phone"), str(nc, "email"));
            return appointmentJson(createV1(b, customer));
        });
        route("POST", "customer/appointment", true, c -> appointmentJson(createV1(c.body(), store.customer(c.customerId))));
        route("PATCH", "appointment/{appointmentId}", false, c -> appointmentJson(change(store.appointment(c.p(1)), c.body())));
        route("DELETE", "appointment/{appointmentId}", false, c -> {
            store.cancel(store.appointment(c.p(1)));
            return null;
        });
        route("POST", "appointment/{appointmentId}/cancel", false, c -> {
            JsonObject a = store.appointment(c.p(1));
            store.cancel(a);
            return appointmentJson(a);
        });
        // WaitingListApi
        route("POST", "waiting-list", false, c -> {
            JsonObject b = c.body();
            String customerId = c.optionalCustomer();
            JsonObject customer = customerId != null ? store.customer(customerId)
                    : store.findOrCreate(str(b, "firstName"), str(b, "lastName"), str(b, "phone"), str(b, "email"));
            JsonObject shop = store.shop(required(b, "shopId"));
            LocalDate day = str(b, "date") == null ? LocalDate.now(store.zone(shop)) : date(str(b, "date"), store.zone(shop));
            return appointmentJson(store.addToWaitingList(str(shop, "id"), str(b, "barberId"), day, customer, serviceIds(b.get("serviceIds")),
                    num(b, "tipAmount", 0), str(b, "promo"), str(b, "platform")));
        });
        // AppointmentsV3Api
        route("GET", "appointments/{appointmentId}", false, c -> appointmentV3Json(store.appointment(c.p(1))));
        route("GET", "customers/{customerId}/appointments", true, c -> appointmentsV3(store.appointmentsOf(c.own(c.p(1)).get("id").getAsString(), null)));
        route("GET", "customers/{customerId}/brands/{brandId}/appointments", true, c ->
                appointmentsV3(store.appointmentsOf(c.own(c.p(1)).get("id").getAsString(), c.p(2))));
        route("POST", "promo-codes/validate", false, c -> {
            JsonObject b = c.body();
            String code = required(b, "code");
            for (JsonObject g : store.giftCards.values()) if (code.equalsIgnoreCase(str(g, "code"))) return o("promo", null, "giftCard", o("id", str(g, "id")));
            JsonObject p = store.price(required(b, "shopId"), serviceIds(b.get("services")), 0, code, null);
            if (p.has("promoError")) return o("promo", o("errorMessage", str(p, "promoError"), "promoDetails", null), "giftCard", null);
            return o("promo", o("errorMessage", null, "promoDetails", o("code", str(p, "promoCode"), "amount", p.get("promo").getAsInt())), "giftCard", null);
        });
        // CartApi (/v2/...)
        route("POST", "shop/{shopId}/cart", false, c -> cartJson(c.p(1), "cart-" + UUID.randomUUID().toString().substring(0, 8), c.body()));
        route("POST", "shop/{shopId}/cart/{cartId}", false, c -> {
            found(store.carts.get(c.p(2)), "Cart " + c.p(2));
            return cartJson(c.p(1), c.p(2), c.body());
        });
        route("POST", "shop/{shopId}/cart/{cartId}/checkout", false, c -> checkout(c));
        // ConsentApi (v1) and ConsentApi (v3): same paths
        route("POST", "shop/{shopId}/notifications-consent", false, c -> {
            JsonObject b = c.body();
            String customerId = c.optionalCustomer();
            if (customerId == null && (str(b, "phone") != null || str(b, "email") != null)) {
                customerId = str(store.findOrCreate(str(b, "firstName"), str(b, "lastName"), str(b, "phone"), str(b, "email")), "id");
            }
            JsonObject consent = store.consent(c.p(1), customerId);
            setConsent(consent, b.get("promotional"));
            return consentJson(consent);
        });
        route("GET", "customer/{customerId}/shop/{shopId}/notifications-consent", true, c -> {
            c.own(c.p(1));
            return consentJson(store.consent(c.p(2), c.p(1)));
        });
        // The old flow sends a guest's answer after the guest's booking, without a token: a guest customer's is taken so.
        route("PUT", "customer/{customerId}/shop/{shopId}/notifications-consent", false, c -> {
            c.customerId = c.optionalCustomer();
            JsonObject customer = c.own(c.p(1)); // a token, when sent, must be the customer's
            if (c.customerId == null && !bool(customer, "guest")) throw new Store.ApiError(401, "Sign in first");
            setConsent(store.consent(c.p(2), c.p(1)), c.body().get("promotional"));
            return null;
        });
    }

    private Object signIn(JsonObject b, String channel) {
        JsonObject customer = store.customer(required(b, "customerId"));
        String to = str(customer, channel);
        JsonObject entry = store.checkCode(to, str(b, "code"), "sign-in");
        if (!str(customer, "id").equals(str(entry, "customerId"))) throw new Store.ApiError(400, "The code is wrong or expired");
        customer.addProperty(channel + "Verified", true);
        Store.fillMissing(customer, "email", str(b, "email"));
        Store.fillMissing(customer, "phone", str(b, "phone"));
        Store.fillMissing(customer, "lastName", str(b, "lastName"));
        return authJson(str(customer, "id"));
    }

    private Object requestChange(Call c, String key) {
        JsonObject customer = c.own(c.p(1));
        String value = required(c.body(), key);
        if (store.customerBy(key, value) != null) throw new Store.ApiError(409, "This " + key + " belongs to an account");
        store.issueCode(value, str(customer, "id"), key + "-change");
        return customerJson(customer);
    }

    private Object verifyChange(Call c, String key) {
        JsonObject b = c.body();
        String value = required(b, key);
        JsonObject entry = store.checkCode(value, str(b, "code"), key + "-change");
        if (!str(entry, "customerId").equals(c.customerId)) throw new Store.ApiError(403, "Not your account");
        JsonObject customer = store.customer(c.customerId);
        customer.addProperty(key, value);
        customer.addProperty(key + "Verified", true);
        return customerJson(customer);
    }

    /** Shops of a brand, one shop, those near a point (within 100 miles, nearest first), or all. */
    private JsonObject homeJson(String brandId, String shopId, String lat, String lon, String titleKey) {
        Double la = lat == null ? null : Double.valueOf(lat), lo = lon == null ? null : Double.valueOf(lon);
        List<JsonObject> list = new ArrayList<>();
        JsonObject brand = brandId == null ? null : store.brands.get(brandId);
        for (JsonObject s : store.shops.values()) {
            if (shopId != null && !shopId.equals(str(s, "id"))) continue;
            if (brandId != null && !brandId.equals(str(s, "brandId")) && !brandId.equals(str(s, "id"))) continue;
            if (!bool(s, "enabled")) continue;
            JsonObject json = shopJson(s, la, lo);
            if (la != null && shopId == null && brandId == null && json.get("distance_miles").getAsDouble() > 100) continue;
            list.add(json);
        }
        if (la != null) list.sort((a, b) -> Double.compare(a.get("distance_miles").getAsDouble(), b.get("distance_miles").getAsDouble()));
        String title = brand != null ? str(brand, "name") : la != null ? list.size() + " shops near you" : "Shops";
        if (brand != null) {
            // A brand's home carries its shops inside the brand too (the app reads them from there).
            brand = brand.deepCopy();
            brand.add("shops", arr(list));
        }
        return o(titleKey, title, "brand", brand, "shops", arr(list));
    }

    /** Shops, barbers and brands whose name (or a shop's address) contains [q]. */
    private JsonArray search(String q, String brandId) {
        String needle = q.toLowerCase();
        JsonArray results = new JsonArray();
        for (JsonObject s : store.shops.values()) {
            if (brandId != null && !brandId.equals(str(s, "brandId"))) continue;
            JsonObject a = s.getAsJsonObject("address");
            String text = (str(s, "name") + " " + str(a, "street") + " " + str(a, "city") + " " + str(a, "state") + " " + str(a, "zip")).toLowerCase();
            if (text.contains(needle)) results.add(o("id", str(s, "id"), "shopId", str(s, "id"), "type", "shop",
                    "formattedResult", str(s, "name") + ", " + str(a, "city"), "source", shopJson(s, null, null)));
        }
        for (JsonObject b : store.barbers.values()) {
            JsonObject s = store.shop(str(b, "shopId"));
            if (brandId != null && !brandId.equals(str(s, "brandId"))) continue;
            String name = str(b, "firstName") + " " + str(b, "lastName");
            if (name.toLowerCase().contains(needle)) results.add(o("id", str(b, "id"), "shopId", str(s, "id"), "type", "barber", "formattedResult", name,
                    "source", o("name", name, "route", str(b, "id"), "photos", b.get("photos"), "shops", arr(List.of(o("id", str(s, "id"), "name", str(s, "name")))))));
        }
        for (JsonObject br : store.brands.values()) {
            if (brandId != null && !brandId.equals(str(br, "id"))) continue;
            if (str(br, "name").toLowerCase().contains(needle)) results.add(o("id", str(br, "id"), "shopId", null, "type", "brand",
                    "formattedResult", str(br, "name"), "source", br));
        }
        return results;
    }

    private Object confirmation(Call c, String brandId) {
        JsonObject a = store.byConfirmation(brandId == null ? c.p(1) : c.p(2), brandId);
        JsonObject customer = store.customers.get(str(a, "customerId"));
        // The found appointment comes with the customer's other upcoming and past ones (the lists leave it out).
        return byConfirmationJson(a, customer == null ? List.of() : store.appointmentsOf(str(customer, "id"), brandId).stream().filter(x -> x != a).toList(), customer);
    }

    /** ValidationResult: the price of an appointment being booked or changed, with the promo's outcome. */
    private Object validate(JsonObject b) {
        JsonObject existing = str(b, "appointmentId") == null ? null : store.appointment(str(b, "appointmentId"));
        String shopId = existing != null ? str(existing, "shopId") : required(b, "shopId");
        List<String> ids = b.has("services") && !b.get("services").isJsonNull() ? serviceIds(b.get("services")) : Store.ids(existing == null ? null : existing.getAsJsonArray("serviceIds"));
        String barberId = str(b, "barberId");
        if (barberId != null && !shopId.equals(str(store.barber(barberId), "shopId"))) throw new Store.ApiError(400, "This barber no longer works at this shop");
        int services = store.price(shopId, ids, 0, null, null).get("services").getAsInt();
        // A predefined percentage comes with customTipAmount 0 (the old flow's BookingFeature.calculate): the percentage wins.
        Integer percentage = b.has("predefinedTipPercentage") && !b.get("predefinedTipPercentage").isJsonNull() ? num(b, "predefinedTipPercentage", 0) : null;
        int tip = percentage != null ? services * percentage / 100
                : b.has("customTipAmount") && !b.get("customTipAmount").isJsonNull() ? num(b, "customTipAmount", 0)
                : num(b, "tipAmount", 0);
        JsonObject p = store.price(shopId, ids, tip, str(b, "promo"), null);
        JsonArray tips = store.tips(store.shop(shopId), services);
        return o("total", p.get("total").getAsInt(), "serviceTotal", p.get("services").getAsInt(), "tipTotal", tip,
                "tip", o("percentage", percentage, "amount", tip), "tips", tips, "taxAndFeesTotal", p.get("taxes").getAsInt() + p.get("fee").getAsInt(),
                "promoTotal", p.get("promo").getAsInt(),
                "promo", o("code", str(b, "promo"), "error", str(p, "promoError"), "promoAmount", p.get("promo").getAsInt()),
                "giftCard", null, "membershipDiscounts", new JsonArray());
    }

    /** NewAppointmentRequest: book with card token or stored card, or pay at the shop. */
    private JsonObject createV1(JsonObject b, JsonObject customer) {
        String barberId = required(b, "barberId");
        JsonObject shop = store.shop(str(store.barber(barberId), "shopId"));
        Instant start = instant(required(b, "startsAt"), store.zone(shop));
        String cardId = str(b, "paymentCardId");
        if (str(b, "paymentCardToken") != null && !bool(b, "dueOnVisit")) {
            cardId = str(store.addCard(str(customer, "id"), str(b, "paymentCardToken"), 0, 0, false), "id");
        }
        String payment = bool(b, "dueOnVisit") || cardId == null ? "" : bool(b, "authBeforeVisit") ? "authorized" : "paid";
        return store.book(str(shop, "id"), barberId, bool(b, "anyBarber"), customer, serviceIds(b.get("services")), start,
                num(b, "tips", 0), str(b, "promo"), str(b, "platform"), payment, cardId);
    }

    /** PATCH appointment: tip, promo, time, recurrence, cancellation. */
    private JsonObject change(JsonObject a, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            JsonElement v = e.getValue();
            switch (e.getKey()) {
                case "tipAmount", "tips", "tip" -> a.addProperty("tip", v.isJsonNull() ? 0 : v.getAsInt());
                case "promo", "promoCode" -> {
                    if (v.isJsonNull() || v.getAsString().isEmpty()) a.remove("promo");
                    else {
                        JsonObject p = store.price(str(a, "shopId"), Store.ids(a.getAsJsonArray("serviceIds")), 0, v.getAsString(), null);
                        if (p.has("promoError")) throw new Store.ApiError(400, p.get("promoError").getAsString());
                        a.addProperty("promo", str(p, "promoCode"));
                    }
                }
                case "dateTime", "startsAt" -> store.reschedule(a, instant(v.getAsString(), store.zone(store.shop(str(a, "shopId")))));
                case "status" -> {
                    if ((v.getAsJsonPrimitive().isNumber() && v.getAsInt() == 1) || "cancelled".equals(v.getAsString())) store.cancel(a);
                }
                case "cancelled", "isCancelled" -> {
                    if (v.getAsBoolean()) store.cancel(a);
                }
                default -> { }
            }
        }
        if (b.has("recurrEveryNumDays")) {
            String until = str(b, "recurrUntil");
            store.recur(a, num(b, "recurrEveryNumDays", 0), until == null || until.isEmpty() ? null : date(until, store.zone(store.shop(str(a, "shopId")))));
        }
        a.addProperty("updatedAt", System.currentTimeMillis());
        return a;
    }

    private JsonObject appointmentsV3(List<JsonObject> all) {
        JsonArray waiting = new JsonArray(), extra = new JsonArray();
        JsonObject next = null;
        long now = System.currentTimeMillis();
        for (JsonObject a : all) {
            if (num(a, "status", 0) == 2) waiting.add(appointmentV3Json(a));
            else if (next == null && num(a, "status", 0) == 0 && a.get("start").getAsLong() >= now) next = a;
            else extra.add(appointmentV3Json(a));
        }
        return o("appointments", next == null ? null : appointmentV3Json(next), "waitingList", waiting, "extra", extra);
    }

    /** Books the cart's appointments for the signed-in customer or the one the checkout names. */
    private Object checkout(Call c) {
        JsonObject cart = found(store.carts.get(c.p(2)), "Cart " + c.p(2));
        if (cart.has("appointmentIds")) throw new Store.ApiError(409, "This cart is checked out");
        JsonObject b = c.body();
        JsonObject request = cart.getAsJsonObject("request");
        if (str(b, "promoCode") != null) request.addProperty("promoCode", str(b, "promoCode"));
        JsonObject response = cartJson(c.p(1), c.p(2), request);
        cart = store.carts.get(c.p(2));
        String customerId = c.optionalCustomer();
        JsonObject customer;
        if (customerId != null) customer = store.customer(customerId);
        else {
            JsonObject d = b.has("customer") && b.get("customer").isJsonObject() ? b.getAsJsonObject("customer") : new JsonObject();
            String id = null;
            for (JsonElement e : request.getAsJsonArray("new_appointments")) if (id == null) id = str(e.getAsJsonObject(), "customerId");
            customer = id != null ? store.customer(id) : store.findOrCreate(str(d, "firstName"), str(d, "lastName"), str(d, "phone"), str(d, "email"));
        }
        String cardId = null;
        if (request.has("payments") && !request.get("payments").isJsonNull()) for (JsonElement e : request.getAsJsonArray("payments")) {
            JsonObject pay = e.getAsJsonObject();
            if (str(pay, "paymentCardId") != null) cardId = str(pay, "paymentCardId");
            else if (str(pay, "paymentToken") != null) cardId = str(store.addCard(str(customer, "id"), str(pay, "paymentToken"), 0, 0, false), "id");
        }
        JsonArray ids = new JsonArray();
        JsonObject shop = store.shop(c.p(1));
        int index = 0;
        // The gift card's payment goes to the cart's appointments in turn, each up to its total.
        int gift = 0;
        for (JsonElement e : response.getAsJsonArray("payments")) gift += num(e.getAsJsonObject(), "amount", 0);
        for (JsonElement e : request.getAsJsonArray("new_appointments")) {
            JsonObject ar = e.getAsJsonObject();
            int tip = response.getAsJsonArray("items").size() > index ? num(response.getAsJsonArray("items").get(index).getAsJsonObject(), "tipAmount", 0) : 0;
            List<String> services = serviceIds(ar.get("services"));
            int first = index;
            index += services.size();
            JsonObject a = store.book(c.p(1), str(ar, "barberId"), bool(ar, "bookedWithAnyBarber"), customer, services,
                    instant(required(ar, "dateTime"), store.zone(shop)), tip, str(request, "promoCode"), str(request, "platform"),
                    cardId == null ? "" : "authorized", cardId);
            int paid = Math.min(gift, store.prices(a).get("total").getAsInt());
            if (paid > 0) a.addProperty("giftCard", paid);
            gift -= paid;
            ids.add(str(a, "id"));
            JsonArray items = response.getAsJsonArray("items");
            for (int i = first; i < index && i < items.size(); i++) items.get(i).getAsJsonObject().addProperty("appointmentId", str(a, "id"));
        }
        cart.add("appointmentIds", ids);
        response.add("appointmentIds", ids);
        return response;
    }

    /** The file part of a multipart body (the bytes between the part's headers and the next boundary). */
    private static byte[] multipartFile(byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int headerEnd = text.indexOf("\r\n\r\n");
        if (!text.startsWith("--") || headerEnd < 0) return raw;
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int end = text.indexOf("\r\n" + boundary, headerEnd + 4);
        return new ByteArrayInputStream(raw, headerEnd + 4, (end < 0 ? raw.length : end) - headerEnd - 4).readAllBytes();
    }
}
