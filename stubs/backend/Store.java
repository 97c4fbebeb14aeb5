// Stand-in for the app's REST backend (its data side): the in-memory store, filled from store.json, and the work on it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.stripe.android.model.CardBrand;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

/** Brands, shops, barbers, services, promo and gift codes, customers, tokens, codes, appointments, carts, consents. */
public final class Store {

    /** An error the API answers with its HTTP status and message. */
    public static final class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final Duration TOKEN_LIFETIME = Duration.ofHours(1);

    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> shops = new LinkedHashMap<>();
    final Map<String, JsonObject> barbers = new LinkedHashMap<>();
    final Map<String, JsonObject> services = new LinkedHashMap<>();
    final Map<String, JsonObject> promoCodes = new LinkedHashMap<>();
    final Map<String, JsonObject> giftCards = new LinkedHashMap<>();
    final Map<String, JsonObject> customers = new LinkedHashMap<>();
    final Map<String, JsonObject> appointments = new LinkedHashMap<>();
    final Map<String, JsonObject> carts = new LinkedHashMap<>();
    final Map<String, JsonObject> consents = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> cards = new LinkedHashMap<>();
    final Map<String, byte[]> photoBytes = new LinkedHashMap<>();
    /** token -> {customerId, expiresAt (epoch ms)} */
    final Map<String, JsonObject> tokens = new LinkedHashMap<>();
    /** phone or e-mail -> {code, customerId, purpose} */
    final Map<String, JsonObject> codes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Consumer<String> log;

    public Store(InputStream data, Consumer<String> log) {
        this.log = log;
        JsonObject root = JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
        fill(root, "brands", brands);
        fill(root, "shops", shops);
        fill(root, "barbers", barbers);
        fill(root, "services", services);
        fill(root, "giftCards", giftCards);
        fill(root, "customers", customers);
        for (JsonElement e : root.getAsJsonArray("promoCodes")) {
            promoCodes.put(e.getAsJsonObject().get("code").getAsString().toUpperCase(), e.getAsJsonObject());
        }
        photoBytes.put("default-avatar", defaultAvatar());
    }

    /** The photo of a customer who uploaded none (customers' JSON points at it): a plain grey square. */
    private static byte[] defaultAvatar() {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x9E9E9E));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void fill(JsonObject root, String key, Map<String, JsonObject> into) {
        for (JsonElement e : root.getAsJsonArray(key)) into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
    }

    // ---- lookups ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : (int) Math.round(e.getAsDouble());
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static <T> T found(T value, String what) {
        if (value == null) throw new ApiError(404, what + " not found");
        return value;
    }

    JsonObject shop(String id) { return found(shops.get(id), "Shop " + id); }

    JsonObject barber(String id) { return found(barbers.get(id), "Barber " + id); }

    JsonObject service(String id) { return found(services.get(id), "Service " + id); }

    JsonObject customer(String id) { return found(customers.get(id), "Customer " + id); }

    JsonObject appointment(String id) { return found(appointments.get(id), "Appointment " + id); }

    List<JsonObject> barbersOf(String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : barbers.values()) if (shopId.equals(str(b, "shopId"))) list.add(b);
        list.sort(Comparator.comparingInt(b -> num(b, "order", 0)));
        return list;
    }

    /** The shop's barbers that any barber may be for [serviceIds]: those who offer every one of them and need no passcode. */
    List<JsonObject> anyBarbersOf(String shopId, List<String> serviceIds) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : barbersOf(shopId)) {
            if (bool(b, "requirePasscode")) continue;
            boolean offers = true;
            for (String id : serviceIds) offers &= b.getAsJsonArray("serviceIds").contains(new JsonPrimitive(id));
            if (offers) list.add(b);
        }
        return list;
    }

    List<JsonObject> servicesOf(String shopId, String barberId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject barber = barberId == null ? null : barber(barberId);
        for (JsonObject s : services.values()) {
            if (!shopId.equals(str(s, "shopId"))) continue;
            if (barber != null && !barber.getAsJsonArray("serviceIds").contains(s.get("id"))) continue;
            list.add(s);
        }
        list.sort(Comparator.comparingInt(s -> num(s, "order", 0)));
        return list;
    }

    JsonObject customerBy(String key, String value) {
        if (value == null) return null;
        for (JsonObject c : customers.values()) if (value.equalsIgnoreCase(str(c, key))) return c;
        return null;
    }

    ZoneId zone(JsonObject shop) { return ZoneId.of(str(shop, "timezone")); }

    // ---- codes and tokens ----

    /** Issues a 6-digit code for a phone or e-mail and writes it to the log, where a person reads it. */
    String issueCode(String to, String customerId, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("customerId", customerId);
        entry.addProperty("purpose", purpose);
        codes.put(to.toLowerCase(), entry);
        log.accept("code " + code + " sent to " + to + " (" + purpose + ")");
        return code;
    }

    /** Checks and uses up the code sent to [to]; returns its entry, or an error for a wrong code. */
    JsonObject checkCode(String to, String code, String purpose) {
        JsonObject entry = to == null ? null : codes.get(to.toLowerCase());
        if (entry == null || code == null || !code.trim().equals(str(entry, "code")) || !purpose.equals(str(entry, "purpose"))) {
            throw new ApiError(400, "The code is wrong or expired");
        }
        codes.remove(to.toLowerCase());
        return entry;
    }

    /** The code entry whose code is [code] (the e-mail verification link carries only the code). */
    String recipientOfCode(String code, String purpose) {
        for (Map.Entry<String, JsonObject> e : codes.entrySet()) {
            if (e.getValue().get("code").getAsString().equals(code) && purpose.equals(str(e.getValue(), "purpose"))) return e.getKey();
        }
        throw new ApiError(400, "The code is wrong or expired");
    }

    JsonObject issueToken(String customerId) {
        String token = "jwt-" + UUID.randomUUID();
        Instant now = Instant.now();
        customer(customerId).remove("guest");
        JsonObject entry = new JsonObject();
        entry.addProperty("customerId", customerId);
        entry.addProperty("issuedAt", now.toEpochMilli());
        entry.addProperty("expiresAt", now.plus(TOKEN_LIFETIME).toEpochMilli());
        tokens.put(token, entry);
        JsonObject result = entry.deepCopy();
        result.addProperty("token", token);
        return result;
    }

    /** The customer id of a token that is known and, unless [expiredOk], not expired. */
    String customerOfToken(String token, boolean expiredOk) {
        JsonObject entry = token == null ? null : tokens.get(token);
        if (entry == null) return null;
        if (!expiredOk && entry.get("expiresAt").getAsLong() < System.currentTimeMillis()) return null;
        return str(entry, "customerId");
    }

    // ---- customers ----

    JsonObject newCustomer(String firstName, String lastName, String phone, String email) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "cust-" + UUID.randomUUID().toString().substring(0, 8));
        c.addProperty("firstName", firstName);
        c.addProperty("lastName", lastName);
        c.addProperty("phone", phone);
        c.addProperty("email", email);
        c.add("gender", JsonNull.INSTANCE);
        c.addProperty("emailVerified", false);
        c.addProperty("phoneVerified", false);
        c.add("photos", new JsonArray());
        customers.put(c.get("id").getAsString(), c);
        log.accept("customer " + c.get("id").getAsString() + " created");
        return c;
    }

    /** Finds the customer by phone, then e-mail, or makes one (guest bookings, consents). */
    JsonObject findOrCreate(String firstName, String lastName, String phone, String email) {
        JsonObject c = customerBy("phone", phone);
        if (c == null) c = customerBy("email", email);
        if (c == null) {
            c = newCustomer(firstName, lastName, phone, email);
            c.addProperty("guest", true); // until signed in: a token-less consent answer is taken for a guest
        }
        fillMissing(c, "firstName", firstName);
        fillMissing(c, "lastName", lastName);
        fillMissing(c, "phone", phone);
        fillMissing(c, "email", email);
        return c;
    }

    static void fillMissing(JsonObject c, String key, String value) {
        if (value != null && !value.isEmpty() && (str(c, key) == null || str(c, key).isEmpty())) c.addProperty(key, value);
    }

    /** ProfileState: which of e-mail, last name and phone the profile still lacks. */
    JsonObject profileState(JsonObject c) {
        JsonArray missing = new JsonArray();
        for (String key : new String[] {"email", "lastName", "phone"}) {
            if (str(c, key) == null || str(c, key).isEmpty()) missing.add(key);
        }
        JsonObject state = new JsonObject();
        boolean noContact = (str(c, "email") == null || str(c, "email").isEmpty()) && (str(c, "phone") == null || str(c, "phone").isEmpty());
        state.addProperty("code", missing.size() == 0 ? "complete" : noContact ? "insufficient" : "incomplete");
        state.add("missingFields", missing);
        return state;
    }

    /**
     * The backend's names of the Stripe stand-in's card brands (its CardBrand names in lower case, as its token ids
     * {@code tok_<brand>_<digest>_<last4>} carry them): the names that the app's card list, payment rows and card icons
     * all read ("American Express", not "Amex", which the appointment's payment row doesn't know).
     */
    static final Map<String, String> BRANDS = Map.of("visa", "Visa", "mastercard", "MasterCard", "americanexpress", "American Express",
            "discover", "Discover", "jcb", "Jcb", "dinersclub", "Diners Club", "unionpay", "UnionPay");

    JsonObject addCard(String customerId, String number, int expMonth, int expYear, boolean isDefault) {
        if (number == null || number.isEmpty()) throw new ApiError(400, "Card token missing");
        List<JsonObject> list = cards.computeIfAbsent(customerId, k -> new ArrayList<>());
        String digits = number.replaceAll("\\D", "");
        JsonObject card = new JsonObject();
        card.addProperty("id", "card-" + UUID.randomUUID().toString().substring(0, 8));
        card.addProperty("token", number);
        boolean makeDefault = isDefault || list.isEmpty();
        if (makeDefault) for (JsonObject other : list) other.addProperty("isDefault", false);
        card.addProperty("isDefault", makeDefault);
        card.addProperty("last4", number.startsWith("tok_") || digits.length() < 4 ? number.substring(number.length() - 4) : digits.substring(digits.length() - 4));
        // A token names its brand; a number's brand comes from its prefix, as Stripe reads it.
        String brand = number.startsWith("tok_") ? number.split("_")[1] : CardBrand.fromCardNumber(digits).name().toLowerCase(Locale.ROOT);
        card.addProperty("brand", BRANDS.getOrDefault(brand, "Unknown"));
        card.addProperty("expMonth", expMonth);
        card.addProperty("expYear", expYear);
        list.add(card);
        log.accept("card " + card.get("id").getAsString() + " stored for " + customerId + " from " + (number.startsWith("tok_") ? number : "a card number"));
        return card;
    }

    // ---- prices ----

    /** Prices services for a shop: services, promo, taxes, fee, tip, gift card; promoError when the code does not apply. */
    JsonObject price(String shopId, List<String> serviceIds, int tip, String promo, String giftCode) {
        JsonObject shop = shop(shopId);
        int serviceTotal = 0;
        int taxes = 0;
        int duration = 0;
        for (String id : serviceIds) {
            JsonObject s = service(id);
            if (!shopId.equals(str(s, "shopId"))) throw new ApiError(400, "Service " + id + " is not offered by this shop");
            serviceTotal += num(s, "cost", 0);
            taxes += taxOf(shop, num(s, "cost", 0));
            duration += num(s, "duration", 0);
        }
        JsonObject result = new JsonObject();
        int promoAmount = 0;
        if (promo != null && !promo.isEmpty()) {
            JsonObject p = promoCodes.get(promo.toUpperCase());
            if (p == null) {
                result.addProperty("promoError", "Promo code " + promo + " is not valid");
            } else if (p.getAsJsonArray("shopIds").size() > 0 && !p.getAsJsonArray("shopIds").contains(shop.get("id"))) {
                result.addProperty("promoError", "Promo code " + promo + " is not valid at this shop");
            } else {
                promoAmount = "percent".equals(str(p, "kind")) ? serviceTotal * num(p, "value", 0) / 100 : Math.min(serviceTotal, num(p, "value", 0));
                result.addProperty("promoCode", str(p, "code"));
                result.addProperty("promoId", str(p, "id"));
            }
        }
        int fee = num(shop, "bookingFee", 0);
        int total = serviceTotal - promoAmount + taxes + fee + tip;
        int giftAmount = 0;
        if (giftCode != null && !giftCode.isEmpty()) {
            JsonObject g = null;
            for (JsonObject card : giftCards.values()) if (giftCode.equalsIgnoreCase(str(card, "code"))) g = card;
            if (g == null) result.addProperty("giftError", "Gift card " + giftCode + " is not valid");
            else {
                giftAmount = Math.min(total, num(g, "balance", 0));
                result.addProperty("giftCardId", str(g, "id"));
                result.addProperty("giftCardCode", str(g, "code"));
            }
        }
        result.addProperty("services", serviceTotal);
        result.addProperty("duration", duration);
        result.addProperty("promo", promoAmount);
        result.addProperty("taxes", taxes);
        result.addProperty("fee", fee);
        result.addProperty("tip", tip);
        result.addProperty("giftCard", giftAmount);
        result.addProperty("total", total);
        result.addProperty("due", total - giftAmount);
        return result;
    }

    int taxOf(JsonObject shop, int cost) {
        double pct = 0;
        for (JsonElement t : shop.getAsJsonArray("taxes")) if (bool(t.getAsJsonObject(), "enabled")) pct += t.getAsJsonObject().get("percentage").getAsDouble();
        return (int) Math.round(cost * pct / 100);
    }

    /** The tip amounts of the shop's tiers (percentages of [serviceTotal]). */
    JsonArray tips(JsonObject shop, int serviceTotal) {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            int pct = num(shop, "tipTier" + i, 0);
            if (pct <= 0) continue;
            JsonObject tip = new JsonObject();
            tip.addProperty("percentage", pct);
            tip.addProperty("amount", serviceTotal * pct / 100);
            list.add(tip);
        }
        return list;
    }

    // ---- availability ----

    /** The first of [barbers] free for [minutes] from [start], or null. */
    JsonObject firstFree(List<JsonObject> barbers, Instant start, int minutes) {
        for (JsonObject b : barbers) if (barberFree(b, start, minutes, null)) return b;
        return null;
    }

    /** Whether the barber is free for [minutes] from [start]: inside opening hours, past the notice, no overlap. */
    boolean barberFree(JsonObject barber, Instant start, int minutes, String ignoreAppointmentId) {
        JsonObject shop = shop(str(barber, "shopId"));
        ZonedDateTime local = start.atZone(zone(shop));
        LocalTime[] hours = hours(shop, local.toLocalDate());
        if (hours == null) return false;
        LocalTime from = local.toLocalTime();
        if (from.isBefore(hours[0]) || local.toLocalDate().atTime(from).plusMinutes(minutes).isAfter(local.toLocalDate().atTime(hours[1]))) return false;
        if (start.isBefore(Instant.now().plus(Duration.ofMinutes(num(barber, "advanceBookMins", 0))))) return false;
        Instant end = start.plus(Duration.ofMinutes(minutes));
        for (JsonObject a : appointments.values()) {
            if (!str(barber, "id").equals(str(a, "barberId")) || num(a, "status", 0) != 0 || a.get("id").getAsString().equals(ignoreAppointmentId)) continue;
            Instant aStart = Instant.ofEpochMilli(a.get("start").getAsLong());
            Instant aEnd = aStart.plus(Duration.ofMinutes(num(a, "duration", 0)));
            if (aStart.isBefore(end) && start.isBefore(aEnd)) return false;
        }
        return true;
    }

    /** Opening and closing time of the shop on a day, or null when closed. */
    LocalTime[] hours(JsonObject shop, LocalDate day) {
        JsonArray h = shop.getAsJsonObject("hours").getAsJsonArray(day.getDayOfWeek().name());
        return h == null ? null : new LocalTime[] {LocalTime.parse(h.get(0).getAsString()), LocalTime.parse(h.get(1).getAsString())};
    }

    /** The slot starts of a day, every bookingInterval minutes while the shop is open. */
    List<Instant> slots(JsonObject shop, LocalDate day) {
        List<Instant> list = new ArrayList<>();
        LocalTime[] h = hours(shop, day);
        if (h == null) return list;
        int step = Math.max(5, num(shop, "bookingInterval", 30));
        for (LocalTime t = h[0]; t.isBefore(h[1]); t = t.plusMinutes(step)) {
            list.add(day.atTime(t).atZone(zone(shop)).toInstant());
            if (t.plusMinutes(step).isBefore(t)) break;
        }
        return list;
    }

    /** The first free start of the given barbers at or after [after] within the shop's booking window, or null. */
    JsonObject nextFree(JsonObject shop, List<JsonObject> candidates, int minutes, Instant after) {
        LocalDate day = after.atZone(zone(shop)).toLocalDate();
        for (int i = 0; i <= num(shop, "advanceBookDays", 30); i++, day = day.plusDays(1)) {
            for (Instant slot : slots(shop, day)) {
                if (slot.isBefore(after)) continue;
                for (JsonObject b : candidates) {
                    if (barberFree(b, slot, minutes, null)) {
                        JsonObject r = new JsonObject();
                        r.addProperty("start", slot.toEpochMilli());
                        r.addProperty("barberId", str(b, "id"));
                        return r;
                    }
                }
            }
        }
        return null;
    }

    int duration(List<String> serviceIds) {
        int d = 0;
        for (String id : serviceIds) d += num(service(id), "duration", 0);
        return d;
    }

    // ---- appointments ----

    /** Books [barberId] when one is sent (with [anyBarber] too), else a free one of the shop's [anyBarbersOf], for the services at [start]. */
    JsonObject book(String shopId, String barberId, boolean anyBarber, JsonObject customer, List<String> serviceIds, Instant start,
                    int tip, String promo, String platform, String paymentStatus, String cardId) {
        JsonObject shop = shop(shopId);
        if (serviceIds.isEmpty()) throw new ApiError(400, "Choose at least one service");
        int minutes = duration(serviceIds);
        List<JsonObject> candidates = barberId == null || barberId.isEmpty() ? anyBarbersOf(shopId, serviceIds) : List.of(barber(barberId));
        JsonObject barber = firstFree(candidates, start, minutes);
        if (barber == null) throw new ApiError(409, "This time is no longer available");
        JsonObject prices = price(shopId, serviceIds, tip, promo, null);
        if (prices.has("promoError")) throw new ApiError(400, prices.get("promoError").getAsString());
        JsonObject a = new JsonObject();
        a.addProperty("id", "appt-" + UUID.randomUUID().toString().substring(0, 8));
        a.addProperty("confirmationCode", confirmationCode());
        a.addProperty("shopId", shopId);
        a.addProperty("barberId", str(barber, "id"));
        a.addProperty("bookedWithAnyBarber", anyBarber);
        a.addProperty("customerId", str(customer, "id"));
        JsonArray ids = new JsonArray();
        serviceIds.forEach(ids::add);
        a.add("serviceIds", ids);
        a.addProperty("start", start.toEpochMilli());
        a.addProperty("duration", minutes);
        a.addProperty("tip", tip);
        if (prices.has("promoCode")) a.addProperty("promo", prices.get("promoCode").getAsString());
        a.addProperty("status", 0);
        a.addProperty("paymentStatus", paymentStatus);
        if (cardId != null) a.addProperty("cardId", cardId);
        a.addProperty("platform", platform == null ? "Android" : platform);
        a.addProperty("recurrEveryNumDays", 0);
        a.addProperty("refunded", 0);
        a.addProperty("updatedAt", System.currentTimeMillis());
        appointments.put(a.get("id").getAsString(), a);
        log.accept("appointment " + a.get("id").getAsString() + " (" + a.get("confirmationCode").getAsString() + ") booked with " + str(barber, "id") + " at " + start);
        return a;
    }

    String confirmationCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
        return sb.toString();
    }

    JsonObject byConfirmation(String code, String brandId) {
        for (JsonObject a : appointments.values()) {
            if (!code.equalsIgnoreCase(str(a, "confirmationCode"))) continue;
            if (brandId != null && !brandId.equals(str(shop(str(a, "shopId")), "brandId"))) continue;
            return a;
        }
        throw new ApiError(404, "No appointment with confirmation code " + code);
    }

    JsonObject prices(JsonObject a) {
        return price(str(a, "shopId"), ids(a.getAsJsonArray("serviceIds")), num(a, "tip", 0), str(a, "promo"), null);
    }

    static List<String> ids(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    void cancel(JsonObject a) {
        if (num(a, "status", 0) == 1) throw new ApiError(400, "The appointment is already cancelled");
        a.addProperty("status", 1);
        long window = num(shop(str(a, "shopId")), "advanceCancelMins", 0) * 60_000L;
        boolean late = a.get("start").getAsLong() - System.currentTimeMillis() < window;
        // Inside the shop's cancellation window the visit stays paid; before it, the payment is refunded.
        if ("paid".equals(str(a, "paymentStatus")) && !late) {
            a.addProperty("refunded", prices(a).get("total").getAsInt());
            a.addProperty("paymentStatus", "refunded");
        }
        a.addProperty("updatedAt", System.currentTimeMillis());
        log.accept("appointment " + str(a, "id") + " cancelled");
    }

    void reschedule(JsonObject a, Instant start) {
        if (!barberFree(barber(str(a, "barberId")), start, num(a, "duration", 0), str(a, "id"))) throw new ApiError(409, "This time is not available");
        a.addProperty("start", start.toEpochMilli());
        a.addProperty("updatedAt", System.currentTimeMillis());
    }

    /** Makes the appointment recur every [days] until [until]: the later visits are booked where the barber is free. */
    void recur(JsonObject a, int days, LocalDate until) {
        a.addProperty("recurrEveryNumDays", days);
        if (days <= 0) {
            a.remove("recurringId");
            return;
        }
        String recurringId = str(a, "recurringId") != null ? str(a, "recurringId") : "rec-" + UUID.randomUUID().toString().substring(0, 8);
        a.addProperty("recurringId", recurringId);
        if (until != null) a.addProperty("recurrUntil", until.toString());
        JsonObject barber = barber(str(a, "barberId"));
        ZonedDateTime start = Instant.ofEpochMilli(a.get("start").getAsLong()).atZone(zone(shop(str(a, "shopId"))));
        LocalDate last = until != null ? until : start.toLocalDate().plusDays(days * 4L);
        for (ZonedDateTime next = start.plusDays(days); !next.toLocalDate().isAfter(last); next = next.plusDays(days)) {
            if (!barberFree(barber, next.toInstant(), num(a, "duration", 0), null)) continue;
            JsonObject copy = a.deepCopy();
            copy.addProperty("id", "appt-" + UUID.randomUUID().toString().substring(0, 8));
            copy.addProperty("confirmationCode", confirmationCode());
            copy.addProperty("start", next.toInstant().toEpochMilli());
            appointments.put(copy.get("id").getAsString(), copy);
        }
    }

    List<JsonObject> appointmentsOf(String customerId, String brandId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : appointments.values()) {
            if (!customerId.equals(str(a, "customerId"))) continue;
            if (brandId != null && !brandId.equals(str(shop(str(a, "shopId")), "brandId"))) continue;
            list.add(a);
        }
        list.sort(Comparator.comparingLong(a -> a.get("start").getAsLong()));
        return list;
    }

    /** A waiting-list entry for a day: an appointment with status 2 and its number in line. */
    JsonObject addToWaitingList(String shopId, String barberId, LocalDate day, JsonObject customer, List<String> serviceIds, int tip, String promo, String platform) {
        JsonObject shop = shop(shopId);
        boolean open = bool(shop, "waitingListEnabled");
        boolean anyList = false;
        for (JsonElement w : shop.getAsJsonArray("waiting_lists")) anyList |= bool(w.getAsJsonObject(), "enabled");
        if (!open || !anyList) throw new ApiError(400, "This shop has no waiting list");
        if (hours(shop, day) == null) throw new ApiError(400, "The shop is closed on " + day);
        int inLine = 1;
        for (JsonObject a : appointments.values()) if (num(a, "status", 0) == 2 && shopId.equals(str(a, "shopId")) && day.toString().equals(str(a, "day"))) inLine++;
        JsonObject a = new JsonObject();
        a.addProperty("id", "wait-" + UUID.randomUUID().toString().substring(0, 8));
        a.addProperty("confirmationCode", confirmationCode());
        a.addProperty("shopId", shopId);
        a.addProperty("barberId", barberId == null ? "" : barberId);
        a.addProperty("customerId", str(customer, "id"));
        JsonArray ids = new JsonArray();
        serviceIds.forEach(ids::add);
        a.add("serviceIds", ids);
        a.addProperty("start", day.atTime(hours(shop, day)[0]).atZone(zone(shop)).toInstant().toEpochMilli());
        a.addProperty("duration", duration(serviceIds));
        a.addProperty("day", day.toString());
        a.addProperty("numberInLine", inLine);
        a.addProperty("tip", tip);
        if (promo != null && promoCodes.containsKey(promo.toUpperCase())) a.addProperty("promo", promo.toUpperCase());
        a.addProperty("status", 2);
        a.addProperty("paymentStatus", "");
        a.addProperty("platform", platform == null ? "Android" : platform);
        a.addProperty("refunded", 0);
        a.addProperty("updatedAt", System.currentTimeMillis());
        appointments.put(a.get("id").getAsString(), a);
        log.accept("waiting-list entry " + str(a, "id") + " for " + shopId + " on " + day + ", number " + inLine);
        return a;
    }

    /** Consent per shop and customer: promotional e-mail/phone/push, null where not asked yet. */
    JsonObject consent(String shopId, String customerId) {
        shop(shopId);
        return consents.computeIfAbsent(shopId + "/" + customerId, k -> {
            JsonObject c = new JsonObject();
            c.addProperty("shopId", shopId);
            c.addProperty("customerId", customerId);
            c.add("promotional", new JsonObject());
            return c;
        });
    }
}
