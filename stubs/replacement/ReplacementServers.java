// Stands in for the outside servers the app calls: OpenWeatherMap 2.5 (/data/2.5/weather, /onecall,
// /onecall/timemachine, /forecast/daily), positionstack (/v1/forward), timezonedb (/v2.1/get-time-zone)
// and the app's own API (/api/themes, /api/v2/themes, /api/count, /ip/location, /timer/music,
// /more-apps/apps, /images/...). Every answer is worked out from the request and from the data files in
// stubs/replacement/data (or the folder named by the system property "replacement.data").
package replacement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Runs a local HTTP server on the loopback address that answers weather, geocoding, time-zone and
 * app-API routes with JSON built from the request and from data files read once at start. Every
 * request goes through handle, which merges query and form parameters, dispatches on the path to
 * one builder and sends its JSON, taking the status from an http_status field when the builder
 * added one. Weather comes from sample, a pure function of latitude, longitude and time, while the
 * place nearest the coordinates supplies names and zones. PNG images for themes, music and apps
 * are drawn on demand from colours in the data files, and the only state changed after start is
 * the counts map.
 */
public final class ReplacementServers {

    /**
     * A row of places.csv; country() turns the two-letter code into its English display name, e.g.
     * FR gives France, and recomputes it on each call.
     */
    record Place(String name, String region, String countryCode, double lat, double lon, ZoneId zone) {
        String country() {
            return new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH);
        }
    }

    /** One moment of the climate model; temperatures in °C, speeds in m/s, rain in mm/h. */
    static final class Sample {
        /**
         * pop is a 0–1 chance of rain and uvi an index; feels and dew are in °C like temp.
         */
        double temp, feels, dew, wind, gust, rain, pop, uvi;
        /**
         * clouds and humidity are clamped percents and deg is kept within 0–359.
         */
        int clouds, humidity, pressure, visibility, deg;
        /**
         * True while the sun's centre is higher than 0.833° below the horizon.
         */
        boolean day;
    }

    /**
     * HTML escaping is off, so characters such as = and & in image URLs are written as they are
     * instead of as unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    /**
     * Handler threads; with four of them requests can overlap, which is why counts is a
     * ConcurrentHashMap.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Place> places = new ArrayList<>();
    /**
     * Maps a CIDR network text, or the key default, to a place name, from ip_locations.csv.
     */
    private final Map<String, String> ipNetworks = new HashMap<>();
    /**
     * Parsed once at start and only read afterwards; builders copy fields out of them into new
     * objects.
     */
    private final JsonObject themes, music, moreApps;
    /**
     * Running totals per android_id for /api/count, kept only in memory, so they start empty again
     * after a restart.
     */
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private ReplacementServers(int port) throws IOException {
        // The default path is relative, so it resolves against the working directory unless the
        // replacement.data property names another folder.
        Path data = Path.of(System.getProperty("replacement.data", "stubs/replacement/data"));
        for (String[] row : csv(data.resolve("places.csv"))) {
            // Columns are name, region, two-letter country code, latitude, longitude and zone id;
            // a short row, a bad number or an unknown zone id makes the constructor throw.
            places.add(new Place(row[0], row[1], row[2], Double.parseDouble(row[3]), Double.parseDouble(row[4]), ZoneId.of(row[5])));
        }
        for (String[] row : csv(data.resolve("ip_locations.csv"))) {
            // The value is a place name; ipLocation needs it to exist in places.csv.
            ipNetworks.put(row[0], row[1]);
        }
        themes = GSON.fromJson(Files.readString(data.resolve("themes.json")), JsonObject.class);
        music = GSON.fromJson(Files.readString(data.resolve("music.json")), JsonObject.class);
        moreApps = GSON.fromJson(Files.readString(data.resolve("more_apps.json")), JsonObject.class);
        // Binds to the loopback address only, so other hosts can't reach it; port 0 picks a free
        // port, which baseUrl then reports, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context for / sends every path to handle, which does its own routing.
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /**
     * The server is already listening when this returns; stop releases the port and the threads.
     */
    public static ReplacementServers start(int port) throws IOException {
        return new ReplacementServers(port);
    }

    /**
     * Reads the bound port, not the requested one, so it is right even when start was given 0.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * stop(0) closes without waiting for open exchanges; shutdownNow then interrupts handler
     * threads still running.
     */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        // The optional first argument is the port; a non-numeric one throws NumberFormatException
        // before the server starts.
        ReplacementServers servers = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Replacement servers at " + servers.baseUrl());
    }

    /**
     * Splits on every comma with no quoting, so no field may contain a comma; blank lines and
     * lines starting with # are skipped and column counts are not checked.
     */
    private static List<String[]> csv(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split(","));
            }
        }
        return rows;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        // Only RuntimeException becomes a 500; an IOException from reading the body or sending
        // goes back to HttpServer.
        try {
            // Query-string parameters first; for POST the form-encoded body is merged over them,
            // so a body value replaces a query value of the same name.
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = ex.getRequestURI().getPath();
            // Links in responses reuse the Host header the client sent, so they point back at the
            // address and port it used.
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                // Strips the 8-character /images/ prefix and the .png suffix:
                // /images/theme/3-portrait.png gives theme/3-portrait.
                byte[] png = image(path.substring(8, path.length() - 4));
                send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            JsonElement body;
            switch (path) {
                case "/data/2.5/weather", "/data/2.5/onecall", "/data/2.5/onecall/timemachine", "/data/2.5/forecast/daily" -> {
                    // Drops the 10-character /data/2.5/ prefix, leaving weather, onecall,
                    // onecall/timemachine or forecast/daily for weather().
                    body = weather(path.substring(10), q);
                }
                case "/v1/forward" -> body = forward(q);
                case "/v2.1/get-time-zone" -> body = timeZone(q);
                case "/api/themes" -> body = themesV1(page(q.get("page")), base);
                case "/api/v2/themes" -> body = themesV2(page(q.get("page")), base);
                case "/api/count" -> body = saveCount(q.get("android_id"), q.get("count"));
                case "/ip/location" -> body = ipLocation(ex);
                case "/timer/music" -> body = musicList(base);
                case "/more-apps/apps" -> body = appsList(page(q.get("page")), q.get("pageSize"), base);
                default -> body = null;
            }
            if (body == null) {
                send(ex, 404, "application/json", "{\"message\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject o = body.isJsonObject() ? body.getAsJsonObject() : null;
                // Builders ask for an error status by adding http_status (see error); it is
                // removed here so it never reaches the client, and without it the status is 200.
                int status = o != null && o.has("http_status") ? o.remove("http_status").getAsInt() : 200;
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // The exception's toString, its class name and message, becomes the message field.
            send(ex, 500, "application/json", GSON.toJson(Map.of("message", e.toString())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpExchange takes -1 as no body, while 0 would mean a chunked body of unknown length,
        // so empty payloads use -1.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Parses a=1&b=2 pairs, URL-decoding names and values; pairs with no = or an empty name are
     * skipped and a repeated name keeps its first value, so a=1&a=2&c gives only a=1.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static int page(String value) {
        try {
            // Missing, non-numeric or too-large text gives 1, and so do 0 and negative numbers.
            return Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * An error body with key mapped to value plus message, and an http_status that handle turns
     * into the response status and then removes.
     */
    private static JsonObject error(int status, String key, Object value, String message) {
        JsonObject o = new JsonObject();
        o.add(key, GSON.toJsonTree(value));
        o.addProperty("message", message);
        o.addProperty("http_status", status);
        return o;
    }

    private static Double number(String value) {
        try {
            // Missing and unparseable text both give null, so callers treat them alike.
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double round(double v) {
        // Rounds half up to two decimals: 1.236 gives 1.24 and -0.126 gives -0.13.
        return Math.round(v * 100) / 100.0;
    }

    // ---- gazetteer ----

    private Place nearest(double lat, double lon) {
        // Linear scan by great-circle distance, where a tie keeps the earlier row; an empty places
        // list makes orElseThrow throw, which handle answers with 500.
        return places.stream().min(Comparator.comparingDouble(p -> distance(lat, lon, p.lat, p.lon))).orElseThrow();
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        // Haversine on a 6371 km sphere, so the result is in kilometres; nearest only needs the
        // ordering.
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static String plain(String s) {
        // Decomposes accented letters and drops the marks, then lowercases and trims, so São Paulo
        // and sao paulo compare equal.
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    /** positionstack forward geocoding: the query's first part names the place, later parts its region or country. */
    private JsonElement forward(Map<String, String> q) {
        String text = q.get("query");
        // A missing or blank query answers 422 with the error object under the key error.
        if (text == null || text.isBlank()) {
            return error(422, "error", Map.of("code", "validation_error", "message", "Request failed with validation error"), "query is required");
        }
        // The -1 limit keeps empty parts, which the region filter ignores: Paris, , FR gives
        // paris, an empty part and fr.
        String[] parts = plain(text).split("\\s*,\\s*", -1);
        // limit defaults to 10 and is otherwise at least 1, since page clamps it.
        int limit = q.containsKey("limit") ? page(q.get("limit")) : 10;
        JsonArray data = new JsonArray();
        // A place matches when its plain name equals the first part, or starts with it once that
        // part has 3 or more characters, so par finds names beginning with par but pa only an
        // exact pa; a country parameter must equal the two-letter code, ignoring case.
        places.stream()
                .filter(p -> plain(p.name).equals(parts[0]) || parts[0].length() >= 3 && plain(p.name).startsWith(parts[0]))
                .filter(p -> q.get("country") == null || p.countryCode.equalsIgnoreCase(q.get("country")))
                .filter(p -> {
                    // Each later non-empty part must equal the region, the English country name or
                    // the two-letter code, all plain; one miss rejects the place.
                    for (int i = 1; i < parts.length; i++) {
                        if (!parts[i].isEmpty() && !List.of(plain(p.region), plain(p.country()), p.countryCode.toLowerCase(Locale.ROOT)).contains(parts[i])) {
                            return false;
                        }
                    }
                    return true;
                })
                .sorted(Comparator.comparing((Place p) -> !plain(p.name).equals(parts[0])).thenComparing(Place::name))
                .limit(limit)
                .forEach(p -> {
                    // Entries arrive with exact matches first, then by name, already cut to limit.
                    JsonObject o = new JsonObject();
                    o.addProperty("latitude", p.lat);
                    o.addProperty("longitude", p.lon);
                    o.addProperty("type", "locality");
                    o.addProperty("name", p.name);
                    o.addProperty("confidence", plain(p.name).equals(parts[0]) ? 1 : 0.6);
                    o.addProperty("region", p.region);
                    o.addProperty("locality", p.name);
                    o.addProperty("country", p.country());
                    // The two-letter code becomes the three-letter ISO code, e.g. FR gives FRA.
                    o.addProperty("country_code", new Locale("", p.countryCode).getISO3Country());
                    o.addProperty("continent", continent(p));
                    o.addProperty("label", p.name + ", " + p.region + ", " + p.country());
                    data.add(o);
                });
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private static String continent(Place p) {
        // Takes the zone id's first segment: America/Bogota at 4.6°N gives South America because
        // latitude is under 12, Atlantic zones count as Europe, and others such as Asia or Africa
        // are returned as they are.
        return switch (p.zone.getId().split("/")[0]) {
            case "America" -> p.lat >= 12 ? "North America" : "South America";
            case "Australia", "Pacific" -> "Oceania";
            case "Atlantic" -> "Europe";
            default -> p.zone.getId().split("/")[0];
        };
    }

    /** timezonedb get-time-zone by position: the zone of the nearest place at the given (or current) time. */
    private JsonElement timeZone(Map<String, String> q) {
        Double lat = number(q.get("lat")), lng = number(q.get("lng"));
        JsonObject o = new JsonObject();
        // A missing or out-of-range coordinate gives status FAILED, but the HTTP status stays 200
        // since no http_status is added.
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            o.addProperty("status", "FAILED");
            o.addProperty("message", "Invalid latitude or longitude value.");
            return o;
        }
        Double time = number(q.get("time"));
        // time is in epoch seconds; a fraction is dropped and a missing value means now.
        Instant at = time == null ? Instant.now() : Instant.ofEpochSecond(time.longValue());
        Place p = nearest(lat, lng);
        ZonedDateTime local = at.atZone(p.zone);
        // Looking back from one second after at lets a transition at exactly that instant count as
        // the period's start; a zone without transitions gives null, reported as 0.
        ZoneOffsetTransition prev = p.zone.getRules().previousTransition(at.plusSeconds(1));
        ZoneOffsetTransition next = p.zone.getRules().nextTransition(at);
        o.addProperty("status", "OK");
        o.addProperty("message", "");
        o.addProperty("countryCode", p.countryCode);
        o.addProperty("countryName", p.country());
        o.addProperty("regionName", p.region);
        o.addProperty("cityName", p.name);
        o.addProperty("zoneName", p.zone.getId());
        // zzz gives the short English zone name for that local time, so it changes with daylight
        // saving.
        o.addProperty("abbreviation", DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH).format(local));
        o.addProperty("gmtOffset", local.getOffset().getTotalSeconds());
        o.addProperty("dst", p.zone.getRules().isDaylightSavings(at) ? "1" : "0");
        o.addProperty("zoneStart", prev == null ? 0 : prev.toEpochSecond());
        o.addProperty("zoneEnd", next == null ? 0 : next.toEpochSecond());
        o.addProperty("nextAbbreviation", next == null ? "" : DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH).format(next.getInstant().atZone(p.zone)));
        // Local wall-clock seconds: epoch plus the offset, so 1700000000 at an offset of 3600
        // gives 1700003600.
        o.addProperty("timestamp", at.getEpochSecond() + local.getOffset().getTotalSeconds());
        o.addProperty("formatted", local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return o;
    }

    // ---- weather: a deterministic climate model ----

    /** Solar declination (radians) and equation of time (minutes) at epoch second t (NOAA formulas). */
    private static double[] solar(long t) {
        ZonedDateTime u = Instant.ofEpochSecond(t).atZone(ZoneOffset.UTC);
        // g is the fractional year in radians from the UTC day of year and hour, 0 at noon UTC on
        // 1 January; minutes are ignored, so it moves in hourly steps.
        double g = 2 * Math.PI / 365 * (u.getDayOfYear() - 1 + (u.getHour() - 12) / 24.0);
        double eq = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        // Callers read index 0 as declination and 1 as the equation of time.
        return new double[]{decl, eq};
    }

    /** Sunrise and sunset (epoch seconds) of a date at a position; 0, 0 in polar night or midnight sun. */
    static long[] sunTimes(double lat, double lon, LocalDate date) {
        // t0 is UTC midnight of the date and both results count from it, not from midnight in the
        // place's zone.
        long t0 = date.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        // Evaluates the sun near local solar noon at 240 seconds per degree of longitude, so at
        // 15° east it uses 11:00 UTC.
        double[] s = solar(t0 + 43200 - (long) (lon * 240));
        double la = Math.toRadians(lat);
        // x is the cosine of the hour angle where the sun's centre is 0.833° below the horizon,
        // the threshold sample uses for day; beyond ±1 the sun never crosses it that day.
        double x = Math.cos(Math.toRadians(90.833)) / (Math.cos(la) * Math.cos(s[0])) - Math.tan(la) * Math.tan(s[0]);
        if (Math.abs(x) > 1) {
            return new long[]{0, 0};
        }
        double ha = Math.toDegrees(Math.acos(x));
        // Minutes after UTC midnight are 720 − 4(lon + ha) − eq for sunrise and 720 − 4(lon − ha)
        // − eq for sunset; at lon 0, ha 90° and eq 0 that is 360 and 1080, 06:00 and 18:00 UTC.
        return new long[]{t0 + Math.round((720 - 4 * (lon + ha) - s[1]) * 60), t0 + Math.round((720 - 4 * (lon - ha) - s[1]) * 60)};
    }

    /**
     * Uses no state or randomness, so the same position and second always give the same Sample;
     * weather swings come from sines of d, days since the epoch, shifted by phases derived from
     * the position.
     */
    static Sample sample(double lat, double lon, long t) {
        Sample s = new Sample();
        double d = t / 86400.0, a = Math.abs(lat), w = 2 * Math.PI;
        // % keeps the sign, so phases can be negative, which sin accepts.
        double p1 = (lat * 0.37 + lon * 0.73) % w, p2 = (lat * 1.13 - lon * 0.29) % w, p3 = (lon * 0.61 - lat * 0.53) % w;
        // wet is 1 at the equator and about 0.37 at 12° latitude; dry peaks 25° from the equator
        // on either side.
        double wet = Math.exp(-Math.pow(lat / 12, 2)), dry = Math.exp(-Math.pow((a - 25) / 8, 2));
        // Cloud swings on 4.3- and 1.7-day cycles, lowered by dry and raised by wet, then clamped
        // to 0–100.
        s.clouds = (int) Math.max(0, Math.min(100, Math.round(50 + 35 * Math.sin(w * d / 4.3 + p1)
                + 20 * Math.sin(w * d / 1.7 + p2) - 40 * dry + 15 * wet)));
        double[] sun = solar(t);
        // Apparent solar time in hours: t shifted by the equation of time plus 4 minutes per
        // degree of longitude and wrapped into one day; at lon 0 with eq 0, 12:00 UTC gives 12.
        double solarHour = Math.floorMod(t + Math.round((sun[1] + 4 * lon) * 60), 86400) / 3600.0;
        // Day of year at the position's mean solar time, 240 seconds per degree from UTC.
        int dayOfYear = Instant.ofEpochSecond(t + (long) (lon * 240)).atZone(ZoneOffset.UTC).getDayOfYear();
        // Seasonal amplitude is 0.17 °C per degree of latitude, warmest near day 200 in the north
        // and, through signum, half a year away in the south; at 50°N that is ±8.5 °C.
        double season = 0.17 * a * Math.cos(w * (dayOfYear - 200) / 365.25) * Math.signum(lat);
        // Daily cycle peaking at 15:00 solar time, ±6 °C under clear sky and ±3 °C when overcast.
        double diurnal = (3 + 3 * (1 - s.clouds / 100.0)) * Math.cos(w * (solarHour - 15) / 24);
        double anomaly = 2.5 * Math.sin(w * d / 6.3 + p3) + 1.5 * Math.sin(w * d / 2.9 + p1);
        // The base falls with latitude squared: at 60° it is 27 − 19.8 = 7.2 °C before the other
        // terms.
        s.temp = 27 - 0.0055 * lat * lat + 4 * dry + season + diurnal + anomaly;
        // Rain only above 70% cloud: 100% cloud on the equator, where wet is 1, gives 1 × 4.5 =
        // 4.5 mm/h.
        s.rain = s.clouds > 70 ? round((s.clouds - 70) / 30.0 * (1.5 + 3 * wet)) : 0;
        // Chance of rain rises linearly from 0 at 55% cloud to 1 at 95%.
        s.pop = round(Math.max(0, Math.min(1, (s.clouds - 55) / 40.0)));
        // Clamped to 8–100; the floor keeps the dew-point logarithm finite.
        s.humidity = (int) Math.max(8, Math.min(100, Math.round(45 + 0.45 * s.clouds - 1.5 * diurnal + 10 * wet - 15 * dry)));
        // Pressure follows the main cloud cycle inversely and stays within 1001–1025.
        s.pressure = (int) Math.round(1013 - 12 * Math.sin(w * d / 4.3 + p1));
        // Wind grows with latitude and gains 2 m/s while raining; gusts are 1.6 times it.
        s.wind = 1.5 + 4 * Math.abs(Math.sin(w * d / 3.7 + p2)) + 0.05 * a + (s.rain > 0 ? 2 : 0);
        s.gust = s.wind * 1.6;
        // Direction swings within 140–340; floorMod keeps it within 0–359.
        s.deg = (int) Math.floorMod(Math.round(240 + 100 * Math.sin(w * d / 6.1 + p3)), 360);
        // The hour angle is zero at solar noon and changes 15° per hour.
        double la = Math.toRadians(lat), ha = Math.toRadians(solarHour * 15 - 180);
        double elevation = Math.asin(Math.sin(la) * Math.sin(sun[0]) + Math.cos(la) * Math.cos(sun[0]) * Math.cos(ha));
        s.day = elevation > Math.toRadians(-0.833);
        // UV reaches 11 with the sun overhead under clear sky, drops up to 60% under full cloud,
        // and is 0 with the sun below the horizon.
        s.uvi = elevation > 0 ? round(11 * Math.pow(Math.sin(elevation), 2) * (1 - 0.6 * s.clouds / 100.0)) : 0;
        // 800 in near-saturated air, otherwise 2000 less per mm/h of rain down to 1000, and 10000
        // when dry.
        s.visibility = s.humidity >= 97 ? 800 : s.rain > 0 ? (int) Math.max(1000, 10000 - 2000 * s.rain) : 10000;
        // Magnus dew point from humidity and temperature; humidity is at least 8, so the log is
        // defined.
        double gamma = Math.log(s.humidity / 100.0) + 17.62 * s.temp / (243.12 + s.temp);
        s.dew = 243.12 * gamma / (17.62 - gamma);
        double kmh = s.wind * 3.6;
        // Wind chill applies at or below 10 °C with wind over 4.8 km/h, a humidity- and
        // wind-adjusted apparent temperature above 10 °C, and plain temp when cold and near calm.
        if (s.temp <= 10 && kmh > 4.8) {
            s.feels = 13.12 + 0.6215 * s.temp - 11.37 * Math.pow(kmh, 0.16) + 0.3965 * s.temp * Math.pow(kmh, 0.16);
        } else if (s.temp > 10) {
            double vapour = s.humidity / 100.0 * 6.105 * Math.exp(17.27 * s.temp / (237.7 + s.temp));
            s.feels = s.temp + 0.33 * vapour - 0.7 * s.wind - 4;
        } else {
            s.feels = s.temp;
        }
        return s;
    }

    /** OpenWeatherMap condition (id, main, description, icon) consistent with clouds and rain. */
    private static JsonArray condition(Sample s, double rain, boolean day) {
        Object[] c;
        // Checks run in order: snow for any rain at or below 0 °C (light under 1 mm/h),
        // thunderstorm at 4 mm/h or more and 20 °C or warmer, rain or drizzle by intensity, fog at
        // humidity 97+ with wind under 3 m/s, else cloud bands; 60% cloud and no rain gives 803.
        // rain is separate from s.rain so days can pass the wettest hour's rate.
        if (rain > 0 && s.temp <= 0) {
            c = rain < 1 ? new Object[]{600, "Snow", "light snow", "13"} : new Object[]{601, "Snow", "snow", "13"};
        } else if (rain >= 4 && s.temp >= 20) {
            c = new Object[]{201, "Thunderstorm", "thunderstorm with rain", "11"};
        } else if (rain > 0) {
            c = rain < 0.3 ? new Object[]{300, "Drizzle", "light intensity drizzle", "09"}
                    : rain < 1 ? new Object[]{500, "Rain", "light rain", "10"}
                    : rain < 4 ? new Object[]{501, "Rain", "moderate rain", "10"}
                    : new Object[]{502, "Rain", "heavy intensity rain", "10"};
        } else if (s.humidity >= 97 && s.wind < 3) {
            c = new Object[]{741, "Fog", "fog", "50"};
        } else {
            c = s.clouds < 11 ? new Object[]{800, "Clear", "clear sky", "01"}
                    : s.clouds < 25 ? new Object[]{801, "Clouds", "few clouds", "02"}
                    : s.clouds < 51 ? new Object[]{802, "Clouds", "scattered clouds", "03"}
                    : s.clouds < 85 ? new Object[]{803, "Clouds", "broken clouds", "04"}
                    : new Object[]{804, "Clouds", "overcast clouds", "04"};
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", (Integer) c[0]);
        o.addProperty("main", (String) c[1]);
        o.addProperty("description", (String) c[2]);
        // The icon code gets d or n from the day flag, so 04 at night becomes 04n.
        o.addProperty("icon", c[3] + (day ? "d" : "n"));
        JsonArray array = new JsonArray();
        array.add(o);
        return array;
    }

    /**
     * Validates lat and lon, then builds current weather, One Call (optionally for a past time) or
     * a daily forecast from sample; the nearest place gives name, country and zone, while the
     * weather uses the exact coordinates.
     */
    private JsonElement weather(String call, Map<String, String> q) {
        Double lat = number(q.get("lat")), lon = number(q.get("lon"));
        if (lat == null || Math.abs(lat) > 90) {
            // A missing or out-of-range coordinate gives HTTP 400 with cod as the string 400.
            return error(400, "cod", "400", "wrong latitude");
        }
        if (lon == null || Math.abs(lon) > 180) {
            return error(400, "cod", "400", "wrong longitude");
        }
        // Any unit name other than metric or imperial, including none, is treated as standard:
        // kelvin and m/s.
        String units = q.getOrDefault("units", "standard");
        long now = Instant.now().getEpochSecond();
        Place place = nearest(lat, lon);
        // An absent exclude splits to one empty string, which matches no section.
        List<String> exclude = List.of(q.getOrDefault("exclude", "").split(","));
        JsonObject o = new JsonObject();
        switch (call) {
            case "weather" -> {
                // temp_min and temp_max are just 1 °C below and above temp, and rain appears only
                // while raining.
                Sample s = sample(lat, lon, now);
                JsonObject coord = new JsonObject();
                coord.addProperty("lon", lon);
                coord.addProperty("lat", lat);
                o.add("coord", coord);
                o.add("weather", condition(s, s.rain, s.day));
                o.addProperty("base", "stations");
                JsonObject main = new JsonObject();
                main.addProperty("temp", temp(s.temp, units));
                main.addProperty("feels_like", temp(s.feels, units));
                main.addProperty("temp_min", temp(s.temp - 1, units));
                main.addProperty("temp_max", temp(s.temp + 1, units));
                main.addProperty("pressure", s.pressure);
                main.addProperty("humidity", s.humidity);
                o.add("main", main);
                o.addProperty("visibility", s.visibility);
                JsonObject wind = new JsonObject();
                wind.addProperty("speed", speed(s.wind, units));
                wind.addProperty("deg", s.deg);
                wind.addProperty("gust", speed(s.gust, units));
                o.add("wind", wind);
                if (s.rain > 0) {
                    JsonObject rain = new JsonObject();
                    rain.addProperty("1h", s.rain);
                    o.add("rain", rain);
                }
                JsonObject clouds = new JsonObject();
                clouds.addProperty("all", s.clouds);
                o.add("clouds", clouds);
                o.addProperty("dt", now);
                // Sunrise and sunset for the place's local date, both 0 in polar night or midnight
                // sun.
                long[] sun = sunTimes(lat, lon, Instant.ofEpochSecond(now).atZone(place.zone).toLocalDate());
                JsonObject sys = new JsonObject();
                sys.addProperty("country", place.countryCode);
                sys.addProperty("sunrise", sun[0]);
                sys.addProperty("sunset", sun[1]);
                o.add("sys", sys);
                o.addProperty("timezone", place.zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds());
                o.addProperty("name", place.name);
                // cod is the number 200 here but the string 200 in the daily forecast.
                o.addProperty("cod", 200);
            }
            case "onecall", "onecall/timemachine" -> {
                long at = now;
                if (call.equals("onecall/timemachine")) {
                    Double dt = number(q.get("dt"));
                    // dt must lie within the last five days and not in the future; fractions are
                    // dropped.
                    if (dt == null || dt > now || dt < now - 5 * 86400) {
                        return error(400, "cod", "400", "requested time is out of allowed range");
                    }
                    at = dt.longValue();
                }
                o.addProperty("lat", lat);
                o.addProperty("lon", lon);
                o.addProperty("timezone", place.zone.getId());
                // The offset at the requested time, so a past dt across a daylight-saving change
                // gets its own offset.
                o.addProperty("timezone_offset", place.zone.getRules().getOffset(Instant.ofEpochSecond(at)).getTotalSeconds());
                if (!exclude.contains("current")) {
                    JsonObject current = hourly(lat, lon, at, units);
                    // current is that hour's entry without pop, plus the day's sunrise and sunset.
                    current.remove("pop");
                    long[] sun = sunTimes(lat, lon, Instant.ofEpochSecond(at).atZone(place.zone).toLocalDate());
                    current.addProperty("sunrise", sun[0]);
                    current.addProperty("sunset", sun[1]);
                    o.add("current", current);
                }
                if (!exclude.contains("hourly")) {
                    JsonArray hours = new JsonArray();
                    long hour = at - Math.floorMod(at, 3600);
                    // onecall lists 48 hours from the current one; timemachine lists from UTC
                    // midnight of dt's day to dt's hour, so dt at 10:30 UTC gives 11 entries,
                    // 00:00 to 10:00.
                    long from = call.equals("onecall") ? hour : at - Math.floorMod(at, 86400);
                    long to = call.equals("onecall") ? hour + 47 * 3600 : hour;
                    for (long t = from; t <= to; t += 3600) {
                        hours.add(hourly(lat, lon, t, units));
                    }
                    o.add("hourly", hours);
                }
                if (call.equals("onecall") && !exclude.contains("daily")) {
                    // Daily is only in onecall: 8 days from today in the place's zone.
                    o.add("daily", days(lat, lon, place, now, 8, units, true));
                }
            }
            default -> {
                // cnt defaults to 7 and is held within 1–16.
                int cnt = q.containsKey("cnt") ? Math.min(16, page(q.get("cnt"))) : 7;
                JsonObject city = new JsonObject();
                city.addProperty("name", place.name);
                JsonObject coord = new JsonObject();
                coord.addProperty("lon", lon);
                coord.addProperty("lat", lat);
                city.add("coord", coord);
                city.addProperty("country", place.countryCode);
                city.addProperty("timezone", place.zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds());
                o.add("city", city);
                o.addProperty("cod", "200");
                o.addProperty("cnt", cnt);
                // Same day builder as onecall, but with the names speed, deg and gust and no
                // dew_point.
                o.add("list", days(lat, lon, place, now, cnt, units, false));
            }
        }
        return o;
    }

    /**
     * One entry for time t, past or future as the caller chooses; rain appears only when that hour
     * has some.
     */
    private static JsonObject hourly(double lat, double lon, long t, String units) {
        Sample s = sample(lat, lon, t);
        JsonObject o = new JsonObject();
        o.addProperty("dt", t);
        o.addProperty("temp", temp(s.temp, units));
        o.addProperty("feels_like", temp(s.feels, units));
        o.addProperty("pressure", s.pressure);
        o.addProperty("humidity", s.humidity);
        o.addProperty("dew_point", temp(s.dew, units));
        o.addProperty("uvi", s.uvi);
        o.addProperty("clouds", s.clouds);
        o.addProperty("visibility", s.visibility);
        o.addProperty("wind_speed", speed(s.wind, units));
        o.addProperty("wind_deg", s.deg);
        o.addProperty("wind_gust", speed(s.gust, units));
        o.add("weather", condition(s, s.rain, s.day));
        o.addProperty("pop", s.pop);
        if (s.rain > 0) {
            JsonObject rain = new JsonObject();
            rain.addProperty("1h", s.rain);
            o.add("rain", rain);
        }
        return o;
    }

    /** Daily entries from today (local date of the place); oneCall picks the One Call field names. */
    private static JsonArray days(double lat, double lon, Place place, long now, int count, String units, boolean oneCall) {
        JsonArray list = new JsonArray();
        LocalDate today = Instant.ofEpochSecond(now).atZone(place.zone).toLocalDate();
        for (int i = 0; i < count; i++) {
            LocalDate date = today.plusDays(i);
            // With a zone, atStartOfDay gives the date's first valid instant even when a
            // daylight-saving gap skips midnight.
            long start = date.atStartOfDay(place.zone).toEpochSecond();
            Sample[] h = new Sample[24];
            // The extreme starting values let the first hour replace both.
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, rain = 0, pop = 0;
            int wettest = 0;
            for (int k = 0; k < 24; k++) {
                h[k] = sample(lat, lon, start + k * 3600L);
                min = Math.min(min, h[k].temp);
                max = Math.max(max, h[k].temp);
                rain += h[k].rain;
                pop = Math.max(pop, h[k].pop);
                // Strict > keeps the earliest hour among equally wet ones.
                wettest = h[k].rain > h[wettest].rain ? k : wettest;
            }
            // Noon is hour 12 after local midnight; night, morn and eve below are hours 0, 6 and
            // 18.
            Sample noon = h[12];
            long[] sun = sunTimes(lat, lon, date);
            JsonObject o = new JsonObject();
            o.addProperty("dt", start + 12 * 3600);
            o.addProperty("sunrise", sun[0]);
            o.addProperty("sunset", sun[1]);
            JsonObject temp = new JsonObject();
            temp.addProperty("day", temp(noon.temp, units));
            temp.addProperty("min", temp(min, units));
            temp.addProperty("max", temp(max, units));
            temp.addProperty("night", temp(h[0].temp, units));
            temp.addProperty("eve", temp(h[18].temp, units));
            temp.addProperty("morn", temp(h[6].temp, units));
            o.add("temp", temp);
            JsonObject feels = new JsonObject();
            feels.addProperty("day", temp(noon.feels, units));
            feels.addProperty("night", temp(h[0].feels, units));
            feels.addProperty("eve", temp(h[18].feels, units));
            feels.addProperty("morn", temp(h[6].feels, units));
            o.add("feels_like", feels);
            o.addProperty("pressure", noon.pressure);
            o.addProperty("humidity", noon.humidity);
            if (oneCall) {
                o.addProperty("dew_point", temp(noon.dew, units));
            }
            o.addProperty(oneCall ? "wind_speed" : "speed", speed(noon.wind, units));
            o.addProperty(oneCall ? "wind_deg" : "deg", noon.deg);
            o.addProperty(oneCall ? "wind_gust" : "gust", speed(noon.gust, units));
            // Condition from the wettest hour if the day has any rain, else from noon, always with
            // the day icon.
            o.add("weather", condition(rain > 0 ? h[wettest] : noon, rain > 0 ? h[wettest].rain : 0, true));
            o.addProperty("clouds", noon.clouds);
            // pop is the highest hourly chance; rain below is the rounded sum of the 24 hourly
            // rates.
            o.addProperty("pop", round(pop));
            if (rain > 0) {
                o.addProperty("rain", round(rain));
            }
            o.addProperty("uvi", noon.uvi);
            list.add(o);
        }
        return list;
    }

    private static double temp(double celsius, String units) {
        // 20 °C gives 20 for metric, 68 for imperial and 293.15 for anything else.
        return round(switch (units) {
            case "metric" -> celsius;
            case "imperial" -> celsius * 9 / 5 + 32;
            default -> celsius + 273.15;
        });
    }

    private static double speed(double metresPerSecond, String units) {
        // Only imperial converts, to mph: 10 m/s gives 22.37; metric and standard stay in m/s.
        return round(units.equals("imperial") ? metresPerSecond * 2.23694 : metresPerSecond);
    }

    // ---- the app's own API ----

    private JsonArray categories() {
        return themes.getAsJsonArray("categories");
    }

    /**
     * First theme with the id across all categories, or null.
     */
    private JsonObject findTheme(int id) {
        for (JsonElement c : categories()) {
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("themes")) {
                if (t.getAsJsonObject().get("id").getAsInt() == id) {
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject background(JsonObject t, String base) {
        int id = t.get("id").getAsInt();
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        // The colour is stored without #, added here; rgb parses the same stored text as hex for
        // images.
        b.addProperty("color", "#" + t.get("background_color").getAsString());
        b.addProperty("name", t.get("name").getAsString());
        // These URLs point at this server's /images route, where image() draws from this theme's
        // colours.
        b.addProperty("lanscape_image", base + "/images/theme/" + id + "-landscape.png");
        b.addProperty("potrait_image", base + "/images/theme/" + id + "-portrait.png");
        return b;
    }

    private static JsonObject font(JsonObject t) {
        JsonObject f = new JsonObject();
        f.addProperty("id", t.get("id").getAsInt());
        f.addProperty("color", t.get("font_color").getAsString());
        // family is the font family joined to the colour by #.
        f.addProperty("family", t.get("font_family").getAsString() + "#" + t.get("font_color").getAsString());
        f.addProperty("size", t.get("font_size").getAsInt());
        return f;
    }

    /** Themes list v1: every theme in one list, themes_per_page a page. */
    private JsonElement themesV1(int page, String base) {
        // Flattens every theme, category by category in file order, before paging.
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement ce : categories()) {
            JsonObject c = ce.getAsJsonObject();
            for (JsonElement te : c.getAsJsonArray("themes")) {
                JsonObject t = te.getAsJsonObject(), item = new JsonObject(), category = new JsonObject();
                category.addProperty("type", c.get("type").getAsString());
                item.addProperty("id", t.get("id").getAsInt());
                item.addProperty("name", t.get("name").getAsString());
                item.addProperty("category_name", c.get("name").getAsString());
                item.addProperty("sub_category_name", t.get("sub_category_name").getAsString());
                item.add("category", category);
                item.add("font", font(t));
                item.add("background", background(t, base));
                all.add(item);
            }
        }
        int size = themes.get("themes_per_page").getAsInt();
        JsonArray list = new JsonArray();
        // Skips (page − 1) × size, computed as long so large pages can't overflow, then takes
        // size; page 3 at 10 a page is items 20–29, and a page past the end gives an empty list
        // with status success.
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
        JsonObject data = new JsonObject(), o = new JsonObject();
        data.add("list", list);
        data.addProperty("current_page", page);
        // Ceiling division: 23 themes at 10 a page gives 3; a themes_per_page of 0 throws
        // ArithmeticException, which handle answers with 500.
        data.addProperty("total_pages", (all.size() + size - 1) / size);
        data.addProperty("total_records", all.size());
        o.addProperty("status", "success");
        o.add("data", data);
        return o;
    }

    /** Themes list v2: categories with their themes, categories_per_page a page. */
    private JsonElement themesV2(int page, String base) {
        int size = themes.get("categories_per_page").getAsInt(), total = categories().size();
        JsonArray data = new JsonArray();
        // Category indexes from (page − 1) × size to page × size, capped at total; past the last
        // page the loop doesn't run and data stays empty.
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            JsonObject c = categories().get(i).getAsJsonObject(), d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement te : c.getAsJsonArray("themes")) {
                JsonObject t = te.getAsJsonObject(), item = new JsonObject();
                item.add("background", background(t, base));
                item.addProperty("category_name", c.get("name").getAsString());
                item.add("font", font(t));
                item.addProperty("id", t.get("id").getAsInt());
                item.addProperty("name", t.get("name").getAsString());
                item.addProperty("ratings", t.get("ratings").getAsLong());
                item.addProperty("sub_category_name", t.get("sub_category_name").getAsString());
                item.addProperty("views", t.get("views").getAsInt());
                item.addProperty("weight", t.get("weight").getAsInt());
                list.add(item);
            }
            d.addProperty("category_name", c.get("name").getAsString());
            d.addProperty("category_type", c.get("type").getAsString());
            d.addProperty("id", c.get("id").getAsInt());
            d.add("themes", list);
            d.addProperty("weight", c.get("weight").getAsInt());
            data.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("message", data.isEmpty() ? "No themes on this page" : "Themes found");
        o.addProperty("status", "success");
        o.addProperty("total_pages", (total + size - 1) / size);
        return o;
    }

    /** Adds count to the id's total (kept in memory) and answers the new total. */
    private JsonElement saveCount(String androidId, String count) {
        // count is truncated toward zero, so 2.9 adds 2 and -1 subtracts 1.
        Double n = number(count);
        if (androidId == null || androidId.isEmpty() || n == null) {
            return error(422, "status", "error", "android_id and count are required");
        }
        // merge is atomic per key on ConcurrentHashMap, so concurrent posts for one id all count;
        // an id's first post starts its total at count.
        int total = counts.merge(androidId, n.intValue(), Integer::sum);
        JsonObject data = new JsonObject(), o = new JsonObject();
        data.addProperty("message", "Count for " + androidId + " is " + total);
        data.addProperty("count", total);
        o.add("data", data);
        o.addProperty("message", "Count saved");
        o.addProperty("status", "success");
        return o;
    }

    /** The caller's country: the longest listed network holding its address, else the default place. */
    private JsonElement ipLocation(HttpExchange ex) {
        String forwarded = ex.getRequestHeaders().getFirst("X-Forwarded-For");
        // The first X-Forwarded-For address, when present, is used instead of the socket's
        // address.
        String address = forwarded != null ? forwarded.split(",")[0].trim() : ex.getRemoteAddress().getAddress().getHostAddress();
        // default is the fallback; best starts at -1, so any matching network, even a /0, outranks
        // it.
        String placeName = ipNetworks.get("default");
        int best = -1;
        for (Map.Entry<String, String> e : ipNetworks.entrySet()) {
            int bits = e.getKey().contains("/") && inNetwork(address, e.getKey()) ? Integer.parseInt(e.getKey().split("/")[1]) : -1;
            if (bits > best) {
                best = bits;
                placeName = e.getValue();
            }
        }
        String wanted = placeName;
        // The name must exist in places.csv, else orElseThrow throws and handle answers 500.
        Place p = places.stream().filter(pl -> pl.name.equals(wanted)).findFirst().orElseThrow();
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("country", p.country());
        o.addProperty("countryCode", p.countryCode);
        o.addProperty("regionName", p.region);
        o.addProperty("city", p.name);
        o.addProperty("lat", p.lat);
        o.addProperty("lon", p.lon);
        o.addProperty("timezone", p.zone.getId());
        o.addProperty("query", address);
        return o;
    }

    /**
     * Anything not splitting into four dotted parts, such as an IPv6 address, is in no network; a
     * non-numeric part throws NumberFormatException.
     */
    private static boolean inNetwork(String address, String cidr) {
        String[] a = address.split("\\."), n = cidr.split("/")[0].split("\\.");
        if (a.length != 4) {
            return false;
        }
        long ip = 0, net = 0;
        for (int i = 0; i < 4; i++) {
            ip = ip << 8 | Integer.parseInt(a[i]);
            net = net << 8 | Integer.parseInt(n[i]);
        }
        int bits = Integer.parseInt(cidr.split("/")[1]);
        // /24 gives 0xFFFFFF00 and /0 gives 0, which matches every address.
        long mask = bits == 0 ? 0 : (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
        return (ip & mask) == (net & mask);
    }

    private JsonElement musicList(String base) {
        JsonArray list = new JsonArray();
        for (JsonElement te : music.getAsJsonArray("tracks")) {
            JsonObject t = te.getAsJsonObject(), m = new JsonObject();
            m.addProperty("name", t.get("name").getAsString());
            m.addProperty("url", t.get("file").getAsString());
            // The file name with its last extension replaced by .png, so rain.mp3 gives rain.png;
            // image() finds the track by that name without extension.
            m.addProperty("image", t.get("file").getAsString().replaceAll("\\.[^.]+$", ".png"));
            list.add(m);
        }
        JsonObject o = new JsonObject();
        o.addProperty("baseImageUrl", base + "/images/music/");
        o.addProperty("baseSoundUrl", base + "/timer/sounds/");
        o.add("musicList", list);
        return o;
    }

    /** More apps in the shape of a paged CMS collection (data[].attributes, meta.pagination). */
    private JsonElement appsList(int page, String pageSizeParam, String base) {
        JsonArray apps = moreApps.getAsJsonArray("apps");
        // pageSize defaults to 25 and is held within 1–100.
        int size = pageSizeParam == null ? 25 : Math.min(100, page(pageSizeParam));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(apps.size(), page * size); i++) {
            JsonObject app = apps.get(i).getAsJsonObject(), attributes = new JsonObject();
            int id = app.get("id").getAsInt();
            // One published value fills createdAt, updatedAt and publishedAt.
            String published = app.get("published").getAsString();
            attributes.addProperty("appTitle", app.get("title").getAsString());
            attributes.addProperty("appSubtitle", app.get("subtitle").getAsString());
            attributes.addProperty("appURL", app.get("url").getAsString());
            attributes.addProperty("rank", app.get("rank").getAsInt());
            attributes.addProperty("createdAt", published);
            attributes.addProperty("updatedAt", published);
            attributes.addProperty("publishedAt", published);
            // These sides, 156, 500 and 512, are the ones image() draws for -thumbnail, -small and
            // plain names.
            JsonObject thumbnail = imageFormat("thumbnail_app_" + id, base + "/images/app/" + id + "-thumbnail.png", 156);
            JsonObject small = imageFormat("small_app_" + id, base + "/images/app/" + id + "-small.png", 500);
            JsonObject formats = new JsonObject(), logoAttributes = imageFormat("app_" + id, base + "/images/app/" + id + ".png", 512);
            formats.add("thumbnail", thumbnail);
            formats.add("small", small);
            logoAttributes.add("formats", formats);
            logoAttributes.addProperty("provider", "local");
            JsonObject logoData = new JsonObject(), logo = new JsonObject(), item = new JsonObject();
            logoData.addProperty("id", id);
            logoData.add("attributes", logoAttributes);
            logo.add("data", logoData);
            attributes.add("appLogo", logo);
            item.addProperty("id", id);
            item.add("attributes", attributes);
            data.add(item);
        }
        JsonObject pagination = new JsonObject(), meta = new JsonObject(), o = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("pageSize", size);
        // Ceiling division: 60 apps at 25 a page gives 3 pages.
        pagination.addProperty("pageCount", (apps.size() + size - 1) / size);
        pagination.addProperty("total", apps.size());
        meta.add("pagination", pagination);
        o.add("data", data);
        o.add("meta", meta);
        return o;
    }

    private static JsonObject imageFormat(String name, String url, int side) {
        JsonObject f = new JsonObject();
        // The name gets .png here and also serves as hash.
        f.addProperty("name", name + ".png");
        f.addProperty("hash", name);
        f.addProperty("ext", ".png");
        f.addProperty("mime", "image/png");
        f.addProperty("width", side);
        f.addProperty("height", side);
        f.addProperty("url", url);
        return f;
    }

    // ---- images: drawn from the colours in the data files ----

    /** key: theme/{id}-portrait|landscape, music/{file}, app/{id}[-thumbnail|-small]. */
    private byte[] image(String key) {
        // Splits at the first / only; a key with no / gives null and so a 404.
        String[] parts = key.split("/", 2);
        if (parts.length < 2) {
            return null;
        }
        String name = parts[1];
        try {
            switch (parts[0]) {
                case "theme" -> {
                    // The id is the text before the first -; a non-number there is caught below
                    // and gives null.
                    JsonObject t = findTheme(Integer.parseInt(name.split("-")[0]));
                    if (t == null) {
                        return null;
                    }
                    // Only -portrait gives the tall 360×640 image; any other name, -landscape
                    // included, is 640×360.
                    boolean portrait = name.endsWith("-portrait");
                    return png(portrait ? 360 : 640, portrait ? 640 : 360, rgb(t.get("background_color")), rgb(t.get("font_color")));
                }
                case "music" -> {
                    for (JsonElement te : music.getAsJsonArray("tracks")) {
                        JsonObject t = te.getAsJsonObject();
                        if (t.get("file").getAsString().replaceAll("\\.[^.]+$", "").equals(name)) {
                            // A white band on the track's colour.
                            return png(128, 128, rgb(t.get("color")), 0xFFFFFF);
                        }
                    }
                }
                case "app" -> {
                    int id = Integer.parseInt(name.split("-")[0]);
                    // -thumbnail gives 156, -small 500 and anything else 512 pixels square.
                    int side = name.endsWith("-thumbnail") ? 156 : name.endsWith("-small") ? 500 : 512;
                    for (JsonElement ae : moreApps.getAsJsonArray("apps")) {
                        if (ae.getAsJsonObject().get("id").getAsInt() == id) {
                            return png(side, side, rgb(ae.getAsJsonObject().get("color")), 0xFFFFFF);
                        }
                    }
                }
                default -> {
                }
            }
        } catch (NumberFormatException e) {
            // Also covers a colour that isn't valid hex, since rgb throws the same exception.
            return null;
        }
        // A music or app name with no match leaves the switch and ends here.
        return null;
    }

    private static int rgb(JsonElement hex) {
        // Colour text is hex without #, e.g. FF8800 gives 0xFF8800.
        return Integer.parseInt(hex.getAsString(), 16);
    }

    /** A w×h RGB PNG: the background colour with a centred band in the foreground colour. */
    static byte[] png(int w, int h, int bg, int fg) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            // Each scanline begins with filter type 0, so its pixel bytes are stored as they are.
            raw.write(0);
            for (int x = 0; x < w; x++) {
                // Rows strictly between 2/5 and 3/5 of the height, columns between 1/8 and 7/8 of
                // the width, with a gap of w/40 each side of the centre; at 640×360 that is rows
                // 145–215 and columns 81–559 less 304–336.
                boolean band = y > h * 2 / 5 && y < h * 3 / 5 && x > w / 8 && x < w * 7 / 8 && Math.abs(x - w / 2) > w / 40;
                int c = band ? fg : bg;
                // Red, green, then blue bytes, taken from the colour's high bits down.
                raw.write(c >> 16 & 0xFF);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        // Deflater's default zlib wrapping is the format IDAT needs.
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Drains the compressed output in 8 KB pieces until all input is done.
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        // end frees the native zlib memory at once.
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        // IHDR: width and height, 8 bits per sample, colour type 2 for RGB, default compression
        // and filter, no interlace.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        // Type bytes then data, the span the CRC covers.
        byte[] typed = ByteBuffer.allocate(4 + data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data).array();
        CRC32 crc = new CRC32();
        crc.update(typed);
        // The length counts only the data; ByteBuffer writes it and the CRC as big-endian
        // four-byte values.
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typed);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
