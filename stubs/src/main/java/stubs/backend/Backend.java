/*
 * Stand-in for the app's backend, which can't be had: the data and rules behind every ApiService
 * endpoint (accounts, tokens, PINs, favourites, locks, categories, internet channels, M3U lists,
 * search, paging, EPG, verification codes). Loaded from data.json; state lives in memory for the
 * run. BackendServer does the HTTP side and calls handle() under this object's lock.
 */
package stubs.backend;

import com.google.gson.*;

import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;

final class Backend {
    /** A non-2xx answer: {"error": ..}, or a whole body such as {"errors": {..}}. */
    static final class ApiException extends RuntimeException {
        final int status; final JsonElement body;
        ApiException(int status, JsonElement body) { super(body.toString()); this.status = status; this.body = body; }
    }
    static ApiException fail(int status, String error) { return new ApiException(status, o("error", error)); }

    /** One request; p merges the query, the form and the top-level JSON values. */
    record Req(String method, String path, Map<String, String> p, JsonObject json, String auth, String language) {
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        long id(String k) {
            try { return Long.parseLong(s(k)); } catch (NumberFormatException e) { throw fail(422, "The " + k + " field must be a number"); }
        }
        int num(String k, int dflt) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return dflt; } }
    }

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final long INTERNET_CATEGORY = Integer.MAX_VALUE - 3L; // the app's own "Internet TV" menu entry

    /** Field names follow data.json, which Gson maps straight onto them. */
    static final class Account {
        long id; String username, password, name, phone, email, address, country, package_name, pincode;
        int language_id, package_id, max_connections; long expire_days; boolean verified = true; // the rest is state, not data
        transient Instant expires; transient String streamToken;
        transient boolean streamTokenStale; // the stream token has expired: streams answer 403 until it is reissued
        final transient Set<Long> lockedCats = new TreeSet<>(), internet = new LinkedHashSet<>(), watched = new HashSet<>();
        final transient Set<String> favs = new HashSet<>(); // "c:1" tv, "i:1001" internet, "r:1" radio, "v:1" movie, "m:5001" M3U entry
        final transient Map<Long, Set<Long>> links = new HashMap<>(); // channel id -> its categories, as this customer arranged them
        final transient List<M3uList> lists = new ArrayList<>();
    }
    record Session(String token, Account account, long expiresAt) {}
    /** A channel, internet channel, radio, movie or tutorial; row is its data.json row (name and category first). */
    static final class It {
        long id, cat; String name; JsonArray row; boolean internet; final List<Ep> epg = new ArrayList<>();
        int n(int i) { return row.get(i).getAsInt(); }
    }
    record Ep(long id, It ch, long start, long end, String title, String desc) {}
    static final class M3uList { long id, customerId; String name, path; final List<M3uItem> items = new ArrayList<>(); }
    record M3uItem(long id, M3uList list, String name, String logo, String url, boolean vod) {}

    final String base;
    final JsonObject data;
    final SecureRandom random = new SecureRandom();
    final long loaded = Instant.now().getEpochSecond();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Account> pendingCodes = new HashMap<>(); // verification code -> registered, unverified account
    final JsonArray languages = new JsonArray();
    final Map<Long, String> channelCats, radioCats, movieCats, internetCats, tutorialCats; // id -> name
    final Map<Long, It> channels, internet, radios, movies, tutorials;
    final Map<Long, M3uItem> m3uItems = new HashMap<>();
    String lastCode;
    long nextId = 5001;

    Backend(String base, JsonObject data) {
        this.base = base;
        this.data = data;
        channelCats = names("channel_categories"); radioCats = names("radio_categories"); movieCats = names("movie_categories");
        internetCats = names("internet_categories"); tutorialCats = names("tutorial_categories");
        channels = items("channels", 1); internet = items("internet_channels", 1001); radios = items("radios", 1);
        movies = items("movies", 1); tutorials = items("tutorials", 1);
        Gson gson = new Gson();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account a = gson.fromJson(e, Account.class);
            a.expires = Instant.ofEpochSecond(loaded).plus(Duration.ofDays(a.expire_days));
            accounts.put(a.id, a);
        }
        JsonArray langs = data.getAsJsonArray("languages");
        for (JsonElement e : langs) { // each language carries the whole tree: its own labels over language 1's
            JsonObject l = e.getAsJsonObject(), out = merge(langs.get(0).getAsJsonObject().getAsJsonObject("labels").deepCopy(), l.getAsJsonObject("labels"));
            out.remove("_note");
            l.entrySet().forEach(x -> { if (x.getValue().isJsonPrimitive()) out.add(x.getKey(), x.getValue()); });
            languages.add(out);
        }
        internet.values().forEach(c -> c.internet = true);
        long epgId = 1, hour = loaded / 3600 * 3600;
        int[] minutes = {30, 60, 90, 45, 60, 120};
        for (It c : channels.values()) { // a week of programmes around now: three days back, four ahead
            JsonArray titles = data.getAsJsonObject("programmes").getAsJsonArray(String.valueOf(c.cat));
            long t = hour - 3 * 86400L;
            for (int i = 0; t < hour + 4 * 86400L; i++) {
                String title = titles.get((int) ((c.id * 3 + i) % titles.size())).getAsString();
                c.epg.add(new Ep(epgId++, c, t, t += minutes[(int) ((c.id + i) % minutes.length)] * 60L, title,
                        title + " on " + c.name + ", part " + (i / titles.size() + 1) + "."));
            }
        }
    }

    Map<Long, String> names(String key) {
        Map<Long, String> m = new LinkedHashMap<>();
        data.getAsJsonArray(key).forEach(e -> m.put(e.getAsJsonArray().get(0).getAsLong(), e.getAsJsonArray().get(1).getAsString()));
        return m;
    }

    Map<Long, It> items(String key, long id) {
        Map<Long, It> m = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            It i = new It(); i.id = id++; i.row = e.getAsJsonArray(); i.name = i.row.get(0).getAsString(); i.cat = i.row.get(1).getAsLong();
            m.put(i.id, i);
        }
        return m;
    }

    // ---------------------------------------------------------------- routing

    JsonElement handle(Req r) {
        String route = r.method + " " + r.path.replaceFirst("^api/", "");
        switch (route) { // the calls made before login
            case "POST login": return login(r);
            case "GET languages": return o("languages", languages);
            case "GET info": return info();
            case "GET current-weather": return data.get("weather");
            case "POST promo-register": return register(r);
            case "POST verify": return verify(r);
            case "POST resend/verification-code": return resend(r);
            case "GET guides-new": return guides(r); // the Login guide is shown before the tokens are stored
        }
        Session s = session(r);
        Account a = s.account();
        switch (route) {
            case "POST logout": sessions.remove(s.token()); return o("message", "Logged out");
            case "GET user": return user(a);
            case "POST channels": return channelList(a, r);
            case "POST categories": return categoryList(a, r.s("filter"));
            case "POST favorite/add": return favourite(a, r, true);
            case "POST favorite/remove": return favourite(a, r, false);
            case "POST favorites": return favourites(a);
            case "GET movies/filter": return cats(a, movieCats, null, null);
            case "GET movies/p": return moviePage(a, r);
            case "POST movies/watched": return watched(a, r);
            case "POST epgs": return arr(tv(r.id("channel_id")).epg.stream().map(this::epg));
            case "POST epgs/formatted": return formattedEpg(tv(r.id("channel_id")));
            case "POST radio/categories": return o("categories", cats(a, radioCats, null, null));
            case "POST radios": return radioList(a, r);
            case "POST channel/categories/add": return link(a, r, true);
            case "POST channel/categories/remove": return link(a, r, false);
            case "POST lock/category": return lock(a, r, true);
            case "POST unlock/category": return lock(a, r, false);
            case "POST internet-channels/add": return internetChange(a, r, true);
            case "POST internet-channels/remove": return internetChange(a, r, false);
            case "POST internet-channels/search": return internetSearch(a, r);
            case "GET internet-channels/filters": return o("categories", cats(a, internetCats, null, null), "countries", countries());
            case "POST change/pincode": return changePin(a, r);
            case "POST search-new": return search(a, r);
            case "POST change-language": return changeLanguage(a, r);
            case "GET video-tutorials/categories": return cats(a, tutorialCats, null, null);
            case "GET video-tutorials": return arr(tutorials.values().stream().filter(t -> r.s("category_id").isEmpty() || r.s("category_id").equals("" + t.cat))
                    .map(t -> o("name", t.name, "src", base + "stream/tutorial/" + t.id + ".m3u8")));
            case "POST auth/stream/reissue": return reissue(a, r);
            case "GET background-images": return images("background", data.get("backgrounds").getAsInt());
            case "GET news/countries": return countries();
            case "GET news/filter": return newsFilters(r.s("country_id"));
            case "GET news/feed": return newsFeed(r.s("country_id"), r.s("filter_id"));
            case "POST m3u/upload": return m3uUpload(a, r);
            case "POST m3u/delete": return m3uDelete(a, r);
            case "GET m3u/lists": return m3uLists(a);
            case "GET m3u/channels/p": return m3uPage(a, r, false);
            case "GET m3u/vods/p": return m3uPage(a, r, true);
        }
        long now = now();
        if (route.startsWith("GET current-epg/"))
            return tv(pathId(r.path)).epg.stream().filter(p -> p.start() <= now && now < p.end()).findFirst().map(this::epg)
                    .orElseThrow(() -> fail(404, "Nothing is on this channel now"));
        if (route.startsWith("GET channel/categories/")) return cats(a, channelCats, linked(a, pathId(r.path)), null);
        throw fail(404, "No such endpoint: " + r.method + " /" + r.path);
    }

    // ---------------------------------------------------------------- accounts and sessions

    JsonElement login(Req r) {
        String user = r.s("username"), pass = r.p.getOrDefault("password", "");
        if (user.isEmpty() || pass.isEmpty()) throw fail(422, "Username and password are required");
        // After a free-trial registration the app signs in with the phone number as "+" and digits.
        Account a = accounts.values().stream().filter(x -> x.username.equalsIgnoreCase(user) || user.startsWith("+")
                && x.username.equals(digits(user))).findFirst().orElse(null);
        if (a == null || !a.password.equals(pass)) throw fail(401, "Wrong username or password");
        if (!a.verified) throw fail(423, "This account is not verified yet"); // the app then asks for the code
        if (language(r.s("language_id")) != null) a.language_id = Integer.parseInt(r.s("language_id"));
        // A subscription that has ended gets a session that is already over: the first call with it answers 440.
        Session s = new Session(token(), a, a.expires.isBefore(Instant.now()) ? 0 : now() + 12 * 3600);
        sessions.put(s.token(), s);
        a.streamToken = token();
        JsonObject c = o("id", a.id, "username", a.username, "name", a.name, "phone", a.phone, "email", a.email, "address", a.address,
                "country", a.country, "language_id", a.language_id, "expire_date", TS.format(a.expires), "max_connections", a.max_connections,
                "max_connections_kozmetika", "" + a.max_connections, "pincode", a.pincode, "package_name", a.package_name);
        return o("token_type", "Bearer", "access_token", s.token(), "stream_token", a.streamToken, "customer", c);
    }

    Session session(Req r) {
        String h = r.auth == null ? "" : r.auth.trim();
        Session s = sessions.get(h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h);
        if (s == null || s.expiresAt() <= now()) throw fail(440, "Your session has expired");
        return s;
    }

    JsonElement user(Account a) {
        return o("id", a.id, "name", a.name, "phone", a.phone, "address", a.address, "country", a.country, "language_id", a.language_id,
                "package_id", a.package_id, "username", a.username, "email", a.email, "max_connections", a.max_connections,
                "expire_date", TS.format(a.expires).substring(0, 10), "expire_date_time", TS.format(a.expires),
                "pincode", a.pincode, "locked_categories", arr(a.lockedCats.stream()));
    }

    JsonElement register(Req r) {
        String name = r.s("name"), phone = r.s("phone").replaceAll("[\\s()-]", "");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (name.length() < 2) errors.put("name", List.of(name.isEmpty() ? "The name field is required." : "The name must be at least 2 characters."));
        if (phone.isEmpty()) errors.put("phone", List.of("The phone field is required."));
        else if (!phone.matches("\\+?\\d{8,15}")) errors.put("phone", List.of("The phone format is invalid."));
        else if (accounts.values().stream().anyMatch(x -> digits(x.phone).equals(digits(phone)) || x.username.equals(digits(phone))))
            errors.put("phone", List.of("The phone has already been taken."));
        if (!truthy(r.p.get("privacy_policy"))) errors.put("privacy_policy", List.of("The privacy policy must be accepted."));
        if (!errors.isEmpty()) throw new ApiException(422, o("message", "The given data was invalid.", "errors", new Gson().toJsonTree(errors)));
        Account a = new Account();
        a.id = accounts.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        a.username = digits(phone); a.phone = phone; a.name = name; a.email = r.s("email"); a.address = r.s("address"); a.country = "";
        a.package_name = "Trial"; a.package_id = 1; a.max_connections = 1; a.pincode = "0000"; a.verified = false;
        a.language_id = language(r.language) != null ? Integer.parseInt(r.language) : 1;
        a.expires = Instant.now().plus(Duration.ofDays(7));
        accounts.put(a.id, a);
        issueCode(a);
        return o("message", "We sent a verification code to " + phone);
    }

    /** A new 4-digit code for an unverified account; a trial's password is the code it gets verified with. */
    void issueCode(Account a) {
        boolean trial = a.password == null || pendingCodes.get(a.password) == a;
        pendingCodes.values().removeIf(x -> x == a);
        String code;
        do code = String.format("%04d", random.nextInt(10000)); while (pendingCodes.containsKey(code));
        pendingCodes.put(code, a); if (trial) a.password = code; lastCode = code;
    }

    JsonElement verify(Req r) {
        Account a = pendingCodes.remove(r.s("verification_code"));
        if (a == null) throw fail(422, "The verification code is wrong");
        a.verified = true;
        return o("message", "Verified; sign in as " + a.username);
    }

    JsonElement resend(Req r) {
        String u = digits(r.s("username"));
        Account a = accounts.values().stream().filter(x -> x.username.equalsIgnoreCase(r.s("username"))
                || !u.isEmpty() && (x.username.equals(u) || digits(x.phone).equals(u))).findFirst()
                .orElseThrow(() -> fail(404, "No registration for " + r.s("username")));
        if (a.verified) throw fail(422, "This account is already verified");
        issueCode(a);
        return o("message", "A new code was sent to " + a.phone);
    }

    JsonElement changePin(Account a, Req r) {
        if (!a.pincode.equals(r.s("old_pincode"))) throw fail(403, "The old PIN is wrong");
        if (!r.s("new_pincode").matches("\\d{4}")) throw fail(422, "The new PIN must be 4 digits");
        a.pincode = r.s("new_pincode");
        return o("message", "PIN changed");
    }

    JsonElement changeLanguage(Account a, Req r) {
        if (language(r.s("language_id")) == null) throw fail(404, "Unknown language " + r.s("language_id"));
        a.language_id = Integer.parseInt(r.s("language_id"));
        return o("message", "Language changed");
    }

    JsonElement reissue(Account a, Req r) {
        if (a.streamToken == null || !a.streamToken.equals(r.s("stream_token"))) throw fail(401, "The stream token is not valid");
        a.streamToken = token();
        a.streamTokenStale = false;
        return o("stream_token", a.streamToken);
    }

    boolean streamTokenValid(String t) { return t != null && !t.isEmpty() && accounts.values().stream().anyMatch(a -> t.equals(a.streamToken) && !a.streamTokenStale); }

    // ---------------------------------------------------------------- channels, categories, EPG

    /** category: "" all, an id, or the Internet TV id; filter: 0/"" all, 1 catch-up, 2 favourites, 3 popular, else a name part; sort: 0 A-Z, 1 Z-A. */
    JsonElement channelList(Account a, Req r) {
        String filter = r.s("filter"), sort = r.s("sort");
        // The user's internet channels put into categories are listed too, under those categories.
        Stream<It> list = Stream.concat(channels.values().stream(), a.internet.stream().map(internet::get).filter(c -> !linked(a, c).isEmpty()));
        if (!r.s("category").isEmpty()) {
            long cat = r.id("category");
            if (cat == INTERNET_CATEGORY) list = a.internet.stream().map(internet::get);
            else if (channelCats.containsKey(cat)) list = list.filter(c -> linked(a, c).contains(cat));
            else throw fail(404, "Unknown category " + cat);
        }
        if (!filter.isEmpty() && !filter.equals("0")) list = list.filter(has(a, filter));
        Comparator<It> byName = Comparator.comparing(c -> c.name.toLowerCase());
        int epgs = r.num("epgs", 0);
        return arr(list.sorted(sort.matches("0|(?i)asc") ? byName : sort.matches("1|(?i)desc") ? byName.reversed() : Comparator.comparingLong(c -> c.id))
                .map(c -> channel(a, c, epgs)));
    }

    Predicate<It> has(Account a, String filter) {
        return switch (filter) {
            case "1" -> c -> days(c) > 0;
            case "2" -> c -> fav(a, c);
            case "3" -> c -> !c.internet && c.n(2) == 1;
            default -> c -> contains(c.name, filter);
        };
    }

    /** filter as for channels: only the categories holding such a channel. */
    JsonElement categoryList(Account a, String filter) {
        if (filter.isEmpty() || filter.equals("0")) return cats(a, channelCats, null, null);
        Predicate<It> p = has(a, filter);
        return cats(a, channelCats, null, id -> channels.values().stream().anyMatch(c -> p.test(c) && linked(a, c).contains(id)));
    }

    /** The user categories a channel is in: a TV channel starts in its own, an internet channel in none. */
    Set<Long> linked(Account a, It c) { return a.links.computeIfAbsent(c.id, k -> c.internet ? new TreeSet<>() : new TreeSet<>(Set.of(c.cat))); }
    /** The categories of a channel, an internet channel or one of the customer's M3U entries (none at first). */
    Set<Long> linked(Account a, long id) { return own(a, id) != null ? a.links.computeIfAbsent(id, k -> new TreeSet<>()) : linked(a, channelOrInternet(id)); }
    boolean fav(Account a, It c) { return a.favs.contains((c.internet ? "i:" : "c:") + c.id); }
    int days(It c) { return c.internet ? 0 : c.n(3); }

    JsonObject channel(Account a, It c, int epgs) {
        Set<Long> cats = linked(a, c);
        JsonObject j = o("id", c.id, "name", c.name, "num", c.internet ? null : c.id, "position", c.id, "stream_icon", base + "img/channel/" + c.id + ".png",
                "src", c.internet ? null : base + "stream/ch/" + c.id + ".m3u8", "stream_path", c.internet ? base + "stream/web/" + c.id + ".m3u8" : null, "category_id", c.cat, "category_ids", arr(cats.stream().map(String::valueOf)),
                "tv_archive", days(c) > 0 ? 1 : 0, "tv_archive_duration", days(c), "popular", c.internet ? 0 : c.n(2), "epg_id", c.internet ? 0 : c.id, "stream_id", "" + c.id, "stream_type", "live", "favorite", fav(a, c),
                "locked", cats.stream().anyMatch(a.lockedCats::contains), "internet_channel", c.internet, "selected", c.internet && a.internet.contains(c.id),
                "is_fta", false, "is_m3u", false);
        long now = now();
        List<Ep> ahead = epgs > 0 ? c.epg.stream().filter(p -> p.end() > now).limit(Math.max(epgs, 2)).toList() : List.of();
        if (ahead.size() > 0) j.add("current_epg", epg(ahead.get(0)));
        if (ahead.size() > 1) j.add("next_epg", epg(ahead.get(1)));
        if (epgs > 0) j.add("epgs", arr(ahead.stream().limit(epgs).map(this::epg)));
        return j;
    }

    /** has_archive for finished programmes within the channel's catch-up days; those and the one on air get a src. */
    JsonObject epg(Ep p) {
        long now = now();
        boolean archive = days(p.ch()) > 0 && p.end() <= now && p.start() >= now - days(p.ch()) * 86400L;
        return o("id", p.id(), "epg_id", p.id(), "channel_id", "" + p.ch().id, "title", p.title(), "description", p.desc(),
                "start", TS.format(Instant.ofEpochSecond(p.start())), "end", TS.format(Instant.ofEpochSecond(p.end())),
                "has_archive", archive ? 1 : 0,
                "now_playing", p.start() <= now && now < p.end() ? 1 : 0, "src", archive || onAir(p) ? base + "stream/epg/" + p.id() + ".m3u8" : null,
                "epg_img", base + "img/epg/" + p.id() + ".png", "stream_id", "" + p.ch().id);
    }

    /** A catch-up channel's programme on air is recorded as it goes: it plays from its start too. */
    boolean onAir(Ep p) { long now = now(); return days(p.ch()) > 0 && p.start() <= now && now < p.end(); }
    /** The start of this programme if it is on air, else -1. */
    long onAirStart(long epgId) {
        return channels.values().stream().flatMap(c -> c.epg.stream()).filter(p -> p.id() == epgId && onAir(p)).mapToLong(Ep::start).findFirst().orElse(-1);
    }

    JsonElement formattedEpg(It c) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (Ep p : c.epg) { // under each day it airs on: a programme over midnight is in both days' lists
            String first = TS.format(Instant.ofEpochSecond(p.start())).substring(0, 10), last = TS.format(Instant.ofEpochSecond(p.end() - 1)).substring(0, 10);
            days.computeIfAbsent(first, k -> new JsonArray()).add(epg(p));
            if (!last.equals(first)) days.computeIfAbsent(last, k -> new JsonArray()).add(epg(p));
        }
        return o("epgs", arr(days.entrySet().stream().map(d -> o("date", d.getKey(), "epgs", d.getValue()))));
    }

    It tv(long id) { It c = channels.get(id); if (c == null) throw fail(404, "Unknown channel " + id); return c; }
    It channelOrInternet(long id) { return internet.containsKey(id) ? internet.get(id) : tv(id); }

    /** Categories of one kind, locked ones flagged; with a channel's categories, is_added says whether it is in each. */
    JsonArray cats(Account a, Map<Long, String> names, Set<Long> added, Predicate<Long> keep) {
        JsonArray out = new JsonArray(); int pos = 0;
        for (Map.Entry<Long, String> e : names.entrySet()) {
            pos++;
            if (keep != null && !keep.test(e.getKey())) continue;
            String icon = base + "img/category/" + e.getKey() + ".png";
            out.add(o("id", e.getKey(), "category_name", e.getValue(), "position", pos, "icon", icon, "icon_src", icon, "lockedCategory", a.lockedCats.contains(e.getKey()), "is_added", added != null && added.contains(e.getKey())));
        }
        return out;
    }

    JsonElement link(Account a, Req r, boolean add) {
        long id = r.id("channel_id"), cat = r.id("category_id");
        Set<Long> in = linked(a, id); M3uItem m = own(a, id);
        String name = m != null ? m.name() : channelOrInternet(id).name;
        if (!channelCats.containsKey(cat)) throw fail(404, "Unknown category " + cat);
        if (add ? !in.add(cat) : !in.remove(cat)) throw fail(422, name + (add ? " is already in " : " is not in ") + channelCats.get(cat));
        return o("message", name + (add ? " added to " : " removed from ") + channelCats.get(cat), "item", m != null ? m3u(a, m) : channel(a, channelOrInternet(id), 0), "categories", cats(a, channelCats, in, null));
    }

    JsonElement lock(Account a, Req r, boolean lock) {
        long cat = r.id("category_id");
        if (!a.pincode.equals(r.s("pincode"))) throw fail(403, "Wrong PIN");
        if (!channelCats.containsKey(cat) && !radioCats.containsKey(cat) && !movieCats.containsKey(cat)) throw fail(404, "Unknown category " + cat);
        if (lock) a.lockedCats.add(cat); else a.lockedCats.remove(cat);
        return o("message", lock ? "Category locked" : "Category unlocked");
    }

    // ---------------------------------------------------------------- favourites, radio, movies, search

    JsonElement favourite(Account a, Req r, boolean add) {
        JsonElement item = null; int n = 0;
        for (String k : new String[]{"channel_id:c", "internet_channel_id:i", "radio_id:r", "vod_id:v", "m3u_channel_id:m"}) {
            String field = k.substring(0, k.length() - 2), kind = k.substring(k.length() - 1);
            if (r.s(field).isEmpty()) continue;
            long id = r.id(field); n++;
            Object it = switch (kind) { case "c" -> channels.get(id); case "i" -> internet.get(id); case "r" -> radios.get(id); case "v" -> movies.get(id); default -> own(a, id); };
            if (it == null) throw fail(404, "Nothing found for " + field + " " + id);
            if (add) a.favs.add(kind + ":" + id); else a.favs.remove(kind + ":" + id);
            if (item == null && !kind.equals("v")) item = it instanceof M3uItem m ? m3u(a, m) : kind.equals("r") ? radio(a, (It) it) : channel(a, (It) it, 0);
        }
        if (n == 0) throw fail(422, "Nothing to " + (add ? "add" : "remove"));
        return o("message", add ? "Added to favourites" : "Removed from favourites", "item", item);
    }

    JsonElement favourites(Account a) {
        JsonArray chs = arr(Stream.concat(channels.values().stream(), internet.values().stream()).filter(c -> fav(a, c)).map(c -> channel(a, c, 0)));
        a.lists.stream().flatMap(l -> l.items.stream()).filter(i -> a.favs.contains("m:" + i.id())).forEach(i -> chs.add(m3u(a, i)));
        return o("channels", chs, "radios", arr(radios.values().stream().filter(i -> a.favs.contains("r:" + i.id)).map(i -> radio(a, i))),
                "vods", arr(movies.values().stream().filter(i -> a.favs.contains("v:" + i.id)).map(i -> movie(a, i))));
    }

    /** category "" or 0 all, else an id; filter 1 favourites, else a name part. */
    JsonElement radioList(Account a, Req r) {
        String cat = r.s("category"), filter = r.s("filter");
        Stream<It> list = radios.values().stream();
        if (!cat.isEmpty() && !cat.equals("0")) { long c = r.id("category"); list = list.filter(i -> i.cat == c); }
        if (filter.equals("1")) list = list.filter(i -> a.favs.contains("r:" + i.id));
        else if (!filter.isEmpty() && !filter.equals("0")) list = list.filter(i -> contains(i.name, filter));
        return o("radios", arr(list.map(i -> radio(a, i))));
    }

    JsonObject radio(Account a, It i) {
        String src = base + "stream/radio/" + i.id + ".m3u8";
        return o("id", i.id, "name", i.name, "num", i.id, "position", i.id, "stream_icon", base + "img/radio/" + i.id + ".png", "src", src,
                "stream_source", src, "category_id", i.cat, "favorite", a.favs.contains("r:" + i.id), "locked", a.lockedCats.contains(i.cat),
                "pivot", o("radio_id", i.id, "package_id", a.package_id));
    }

    /** filter 1 favourites, 2 watched; filter_id a category; sort 1 newest, 2 release date, 3 A-Z, 4 Z-A. */
    JsonElement moviePage(Account a, Req r) {
        String filter = r.s("filter"), cat = r.s("filter_id"), term = r.s("term");
        Stream<It> list = movies.values().stream();
        if (filter.equals("1")) list = list.filter(m -> a.favs.contains("v:" + m.id));
        else if (filter.equals("2")) list = list.filter(m -> a.watched.contains(m.id));
        if (!cat.isEmpty() && !cat.equals("0")) { long c = r.id("filter_id"); list = list.filter(m -> m.cat == c); }
        if (!term.isEmpty()) list = list.filter(m -> contains(m.name, term));
        Comparator<It> byName = Comparator.comparing(m -> m.name.toLowerCase());
        List<It> all = list.sorted(switch (r.num("sort", 0)) {
            case 1 -> Comparator.comparingLong(m -> -m.id);
            case 2 -> Comparator.comparingInt((It m) -> -m.n(2)).thenComparingLong(m -> m.id);
            case 3 -> byName;
            case 4 -> byName.reversed();
            default -> Comparator.comparingLong(m -> m.id);
        }).toList();
        int per = Math.max(1, Math.min(200, r.num("per_page", 50))), page = Math.max(1, r.num("page", 1));
        return o("message", all.size() + " movies", "data", arr(all.stream().skip((long) (page - 1) * per).limit(per).map(m -> movie(a, m))));
    }

    JsonObject movie(Account a, It m) {
        String genre = movieCats.get(m.cat);
        return o("id", m.id, "name", m.name, "src", base + "stream/vod/" + m.id + ".m3u8", "category_id", m.cat, "genre", genre, "release_date", m.n(2) + "-03-15",
                "rating", m.row.get(3), "country_id", m.n(4), "duration", m.n(5), "is_favorite", a.favs.contains("v:" + m.id), "is_watched", a.watched.contains(m.id),
                "plot", m.name + " is a " + genre.toLowerCase() + " film from " + m.n(2) + ".", "banner", base + "img/movie/" + m.id + "_wide.png",
                "poster", base + "img/movie/" + m.id + ".png");
    }

    JsonElement watched(Account a, Req r) {
        long id = r.id("vod_id");
        if (!movies.containsKey(id)) throw fail(404, "Unknown movie " + id);
        if (truthy(r.p.get("watched"))) a.watched.add(id); else a.watched.remove(id);
        return o("message", "Saved");
    }

    JsonElement search(Account a, Req r) {
        String t = r.s("term");
        if (t.isEmpty()) throw fail(422, "The term field is required");
        return o("categories", cats(a, channelCats, null, id -> contains(channelCats.get(id), t)),
                "channels", arr(Stream.concat(channels.values().stream(), a.internet.stream().map(internet::get)).filter(c -> contains(c.name, t)).map(c -> channel(a, c, 1))),
                "vods", arr(movies.values().stream().filter(m -> contains(m.name, t)).map(m -> movie(a, m))),
                "radios", arr(radios.values().stream().filter(i -> contains(i.name, t)).map(i -> radio(a, i))));
    }

    // ---------------------------------------------------------------- internet channels

    JsonElement internetSearch(Account a, Req r) {
        String t = r.s("term"), country = r.s("country_id"), cat = r.s("category_id");
        return o("channels", arr(internet.values().stream().filter(c -> contains(c.name, t) && (country.isEmpty() || country.equals("" + c.n(2)))
                && (cat.isEmpty() || cat.equals("" + c.cat))).map(c -> channel(a, c, 0))));
    }

    JsonElement internetChange(Account a, Req r, boolean add) {
        JsonElement ids = r.json == null ? null : r.json.get("channels_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw fail(422, "The channels_ids field is required");
        List<Long> list = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            Long id = e.isJsonPrimitive() && e.getAsString().trim().matches("\\d{1,18}") ? Long.valueOf(e.getAsString().trim()) : null;
            if (id == null || !internet.containsKey(id)) throw fail(404, "Unknown internet channel " + (e.isJsonPrimitive() ? e.getAsString() : e));
            list.add(id);
        }
        long n = list.stream().filter(id -> {
            if (add) return a.internet.add(id);
            a.favs.remove("i:" + id);
            return a.internet.remove(id);
        }).count();
        return o("message", n + (add ? " channels added" : " channels removed"));
    }

    // ---------------------------------------------------------------- M3U lists

    /** path is a URL on this server (fetched) or the list text itself; #EXTINF entries become channels, or vods for film files/groups. */
    JsonElement m3uUpload(Account a, Req r) {
        String name = r.s("name"), path = r.s("path"), text = path;
        if (name.isEmpty() || path.isEmpty()) throw fail(422, "The name and path fields are required");
        boolean url = path.matches("(?i)https?://.*");
        if (url) {
            String port = base.replaceAll(".*(:\\d+)/$", "$1"), local = path.replaceFirst("(?i)^https?://(localhost|127\\.0\\.0\\.1)" + port + "/", "");
            if (local.equals(path)) throw fail(422, "Only lists on this server can be fetched");
            if ((text = file(local.replaceFirst("\\?.*", ""))) == null) throw fail(422, "No list found at " + path);
        }
        M3uList l = new M3uList();
        l.id = nextId++; l.customerId = a.id; l.name = name; l.path = url ? path : "(pasted list)";
        Matcher m = Pattern.compile("#EXTINF:[^,\\n]*?((?:\\s+[\\w-]+=\"[^\"]*\")*)\\s*,(.*)\\R+(?:#.*\\R+)*(\\S+)").matcher(text);
        while (m.find()) {
            String group = attr(m.group(1), "group-title"), src = m.group(3);
            M3uItem i = new M3uItem(nextId++, l, m.group(2).trim(), attr(m.group(1), "tvg-logo"), src,
                    src.replaceFirst("\\?.*", "").matches("(?i).*\\.(mp4|mkv|avi|mov)$") || group != null && group.matches("(?i).*(movie|vod|film).*"));
            l.items.add(i); m3uItems.put(i.id(), i);
        }
        if (l.items.isEmpty()) throw fail(422, "No channels found in the list");
        a.lists.add(l);
        return m3uLists(a);
    }

    JsonElement m3uDelete(Account a, Req r) {
        long id = r.id("list_id");
        M3uList l = a.lists.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> fail(404, "Unknown list " + id));
        a.lists.remove(l);
        l.items.forEach(i -> { m3uItems.remove(i.id()); a.favs.remove("m:" + i.id()); });
        return m3uLists(a);
    }

    JsonElement m3uLists(Account a) {
        return o("m3u_lists", arr(a.lists.stream().map(l -> o("id", l.id, "name", l.name, "path", l.path, "customer_id", l.customerId))));
    }

    /**
     * The customer's own channels, paged: the internet channels they added, then their M3U lists'
     * entries (vods: the lists' films only). country_id, when given, narrows the page to one of the
     * customer's lists (by list id) or else to the added internet channels of that country.
     */
    JsonElement m3uPage(Account a, Req r, boolean vod) {
        String listId = r.s("country_id");
        boolean isList = a.lists.stream().anyMatch(l -> listId.equals("" + l.id));
        List<JsonObject> all = Stream.concat(vod || isList ? Stream.<JsonObject>empty() : a.internet.stream().map(internet::get)
                        .filter(c -> listId.isEmpty() || listId.equals("" + c.n(2))).map(c -> channel(a, c, 0)),
                a.lists.stream().filter(l -> listId.isEmpty() || listId.equals("" + l.id)).flatMap(l -> l.items.stream()).filter(i -> i.vod() == vod).map(i -> m3u(a, i))).toList();
        int per = Math.max(1, Math.min(500, r.num("per_page", 50))), last = Math.max(1, (all.size() + per - 1) / per), page = Math.max(1, r.num("page", 1)), from = (page - 1) * per;
        String path = base + "api/m3u/" + (vod ? "vods" : "channels") + "/p", q = path + "?per_page=" + per + "&page=";
        return o("data", arr(all.stream().skip(from).limit(per)),
                "links", o("first", q + 1, "last", q + last, "prev", page > 1 ? q + (page - 1) : null, "next", page < last ? q + (page + 1) : null),
                "meta", o("current_page", page, "from", from < all.size() ? from + 1 : 0, "last_page", last, "path", path, "per_page", per,
                        "to", Math.min(all.size(), from + per), "total", all.size()));
    }

    M3uItem own(Account a, long id) { M3uItem i = m3uItems.get(id); return i != null && i.list().customerId == a.id ? i : null; }

    JsonObject m3u(Account a, M3uItem i) {
        return o("id", i.id(), "name", i.name(), "stream_icon", i.logo(), "stream_path", i.url(), "is_m3u", true, "m3u_list_id", i.list().id,
                "m3u_list", o("id", i.list().id, "name", i.list().name), "favorite", a.favs.contains("m:" + i.id()), "stream_id", "" + i.id(),
                "num", i.list().items.indexOf(i) + 1);
    }

    static String attr(String attrs, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(attrs);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- guides, news, info, files

    JsonElement guides(Req r) {
        String type = r.s("type"), lang = r.s("language_id");
        JsonObject g = data.getAsJsonObject("guides").getAsJsonObject(type);
        if (g == null) throw fail(404, "No guide of type " + type);
        JsonObject texts = g.getAsJsonObject("text");
        JsonArray t = texts.getAsJsonArray(lang);
        return o("type", type, "images", images("guide/" + type.toLowerCase(), g.get("images").getAsInt()),
                "text_sections", arr((t == null ? texts.getAsJsonArray("1") : t).asList().stream().map(x -> o("text", x))));
    }

    JsonArray images(String dir, int n) {
        return arr(IntStream.rangeClosed(1, n).mapToObj(i -> o("url", base + "img/" + dir + "/" + i + ".png", "thumb_url", base + "img/" + dir + "/" + i + "_small.png")));
    }

    JsonArray countries() { return arr(data.getAsJsonArray("countries").asList().stream().map(this::country)); }

    JsonObject country(JsonElement e) {
        JsonArray c = e.getAsJsonArray();
        return o("id", c.get(0), "name", c.get(1), "flag", base + "img/flag/" + c.get(2).getAsString() + ".png");
    }

    JsonElement newsFilters(String country) {
        return arr(data.getAsJsonArray("news_filters").asList().stream().map(JsonElement::getAsJsonArray).filter(f -> country.isEmpty() || f.get(2).getAsString().equals(country))
                .map(f -> o("id", f.get(0), "name", f.get(1), "country_id", f.get(2), "icon", base + "img/news/filter/" + f.get(0) + ".png")));
    }

    JsonElement newsFeed(String country, String filter) {
        // The app sends 0 for "all countries" and "all filters".
        if (country.equals("0")) country = "";
        if (filter.equals("0")) filter = "";
        Map<String, String> countryOf = new HashMap<>();
        data.getAsJsonArray("news_filters").forEach(x -> countryOf.put(x.getAsJsonArray().get(0).getAsString(), x.getAsJsonArray().get(2).getAsString()));
        JsonArray out = new JsonArray(), news = data.getAsJsonArray("news");
        for (int i = 0; i < news.size(); i++) {
            JsonArray n = news.get(i).getAsJsonArray(); String f = n.get(0).getAsString();
            if (filter.isEmpty() || filter.equals(f)) if (country.isEmpty() || country.equals(countryOf.get(f)))
                out.add(o("id", i + 1, "title", n.get(1), "description", n.get(2), "date", TS.format(Instant.ofEpochSecond(loaded - 3600L * (3 * i + 1))),
                        "icon", base + "img/news/filter/" + f + ".png", "logo", base + "img/news/" + (i + 1) + ".png"));
        }
        return out;
    }

    JsonElement info() {
        JsonObject i = data.getAsJsonObject("info").deepCopy();
        Map<String, JsonObject> byId = new HashMap<>();
        countries().forEach(c -> byId.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject()));
        i.add("call_center_phones", arr(i.remove("phones").getAsJsonArray().asList().stream()
                .map(p -> o("country", byId.get(p.getAsJsonArray().get(0).getAsString()), "phone_number", p.getAsJsonArray().get(1)))));
        return i;
    }

    /** Text of a file the data ships under "files" (served at /files/NAME), or null. */
    String file(String path) {
        JsonElement f = path.startsWith("files/") ? data.getAsJsonObject("files").get(path.substring(6)) : null;
        return f == null ? null : f.getAsString();
    }

    // ---------------------------------------------------------------- helpers

    JsonObject language(String id) {
        for (JsonElement l : languages) if (l.getAsJsonObject().get("id").getAsString().equals(id)) return l.getAsJsonObject();
        return null;
    }

    long now() { return Instant.now().getEpochSecond(); }

    /** Whether a programme id is recorded: a finished one of a catch-up channel's archive, or the one it has on air. */
    boolean recorded(long epgId) {
        long now = now();
        return channels.values().stream().flatMap(c -> c.epg.stream())
                .anyMatch(p -> p.id() == epgId && (days(p.ch()) > 0 && p.end() <= now && p.start() >= now - days(p.ch()) * 86400L || onAir(p)));
    }
    String token() { byte[] b = new byte[20]; random.nextBytes(b); return HexFormat.of().formatHex(b); }
    static long pathId(String path) {
        try { return Long.parseLong(path.substring(path.lastIndexOf('/') + 1)); } catch (NumberFormatException e) { throw fail(404, "Bad id in " + path); }
    }
    static boolean contains(String s, String t) { return s.toLowerCase(Locale.ROOT).contains(t.toLowerCase(Locale.ROOT)); }
    static boolean truthy(String v) { return v != null && v.trim().matches("(?i)true|1"); }
    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    static JsonObject merge(JsonObject into, JsonObject over) {
        over.entrySet().forEach(e -> {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue().deepCopy());
        });
        return into;
    }

    static JsonElement json(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement j ? j : v instanceof Number n ? new JsonPrimitive(n)
                : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(v.toString());
    }
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }
    static JsonArray arr(Stream<?> s) { JsonArray a = new JsonArray(); s.forEach(x -> a.add(json(x))); return a; }
}
