/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback (JDK
 * HttpServer + Gson) serving every ApiService endpoint from stubs/backend/data.json, with the rules
 * in Backend and state in memory for the run. It also serves what the data names on the same
 * server: images (/img/.. tiny PNGs), streams (/stream/.. tiny HLS playlists and TS segments,
 * 403 unless ?token= is a customer's current stream token, but radio, web and m3u ones) and files (/files/NAME).
 * Run: java stubs.backend.BackendServer [port]   (default 8080; prints the base URL)
 */
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private BackendServer(HttpServer http, ExecutorService pool, Backend backend) { this.http = http; this.pool = pool; this.backend = backend; }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/", text;
            try (InputStream in = BackendServer.class.getResourceAsStream("/stubs/backend/data.json")) {
                if (in == null) throw new FileNotFoundException("stubs/backend/data.json is not on the class path");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
            BackendServer s = new BackendServer(http, pool, new Backend(base, JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject()));
            http.createContext("/", s::serve);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's front page: 64 KiB of HTML. */
    private static final byte[] FRONT_PAGE = ("<!DOCTYPE html><html><body>" + "<p>service</p>".repeat(4680) + "</body></html>")
            .getBytes(StandardCharsets.UTF_8);

    public String baseUrl() { return backend.base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The code from the latest registration or resend (what the SMS would carry). */
    public String lastVerificationCode() { synchronized (backend) { return backend.lastCode; } }

    /** Ends every session of a user, so their next authorised call answers 440. */
    public void expireSessions(String username) {
        synchronized (backend) { backend.sessions.values().removeIf(s -> s.account().username.equalsIgnoreCase(username)); }
    }

    /** The user's current stream token (null before their first login). */
    public String streamToken(String username) {
        synchronized (backend) {
            return backend.accounts.values().stream().filter(a -> a.username.equalsIgnoreCase(username)).map(a -> a.streamToken).findFirst().orElse(null);
        }
    }

    /** Lets a user's stream token expire: streams answer 403 to it until the app reissues it. */
    public void expireStreamToken(String username) {
        synchronized (backend) { backend.accounts.values().stream().filter(a -> a.username.equalsIgnoreCase(username)).forEach(a -> a.streamTokenStale = true); }
    }

    /** While down, stream requests find the connection dropped with no answer, as on a failing network. */
    public void streamsDown(boolean down) { streamsDown = down; }

    private volatile boolean streamsDown;

    /** Test hook: n more internet channels of a country ("NAME 1".."NAME n", genre News), put in the user's list; returns their ids. */
    public List<Long> addInternetChannels(String username, long country, String name, int n) {
        synchronized (backend) {
            Backend.Account a = backend.accounts.values().stream().filter(x -> x.username.equalsIgnoreCase(username)).findFirst().orElseThrow();
            long id = backend.internet.keySet().stream().mapToLong(Long::longValue).max().orElse(1000) + 1;
            List<Long> ids = new ArrayList<>();
            for (int i = 1; i <= n; i++, id++) {
                Backend.It c = new Backend.It();
                c.id = id; c.name = name + " " + i; c.cat = 301; c.internet = true;
                c.row = new JsonArray(); c.row.add(c.name); c.row.add(c.cat); c.row.add(country);
                backend.internet.put(id, c);
                a.internet.add(id);
                ids.add(id);
            }
            return ids;
        }
    }

    /** Test hook: takes channels addInternetChannels made out of the catalogue and out of every user's list. */
    public void dropInternetChannels(List<Long> ids) {
        synchronized (backend) {
            for (Long id : ids) {
                backend.internet.remove(id);
                for (Backend.Account a : backend.accounts.values()) { a.internet.remove(id); a.favs.remove("i:" + id); a.links.remove(id); }
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = URLDecoder.decode(x.getRequestURI().getRawPath(), StandardCharsets.UTF_8).trim().replaceAll("^/+|/+$", "").replaceAll("/{2,}", "/");
            Map<String, String> query = form(x.getRequestURI().getRawQuery());
            boolean get = x.getRequestMethod().matches("GET|HEAD");
            String file;
            synchronized (backend) { file = backend.file(path); }
            if (path.startsWith("api/")) api(x, path, query);
            else if (path.startsWith("img/") && get) send(x, 200, "image/png", png(path.hashCode()));
            else if (path.startsWith("stream/") && get && streamsDown) return; // closed unanswered
            else if (path.startsWith("stream/") && get) stream(x, path, query.get("token"));
            else if (file != null && get) send(x, 200, "audio/x-mpegurl", file.getBytes(StandardCharsets.UTF_8));
            else if (path.isEmpty() && get) send(x, 200, "text/html", FRONT_PAGE); // the speed test pings and downloads it
            else send(x, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(x, 500, "application/json", Backend.o("error", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private void api(HttpExchange x, String path, Map<String, String> query) throws IOException {
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        Map<String, String> p = new HashMap<>(query);
        JsonObject json = null;
        int status = 200; JsonElement out;
        try {
            if (body.startsWith("{")) { // JSON body (@Body); otherwise a form (@FormUrlEncoded)
                try { json = JsonParser.parseString(body).getAsJsonObject(); } catch (RuntimeException e) { throw Backend.fail(400, "Malformed JSON"); }
                json.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) p.put(e.getKey().trim(), e.getValue().getAsString()); });
            } else p.putAll(form(body));
            Headers h = x.getRequestHeaders();
            Backend.Req r = new Backend.Req(x.getRequestMethod(), path, p, json, h.getFirst("Authorization"), h.getFirst("language-id"));
            synchronized (backend) { out = backend.handle(r); }
        } catch (Backend.ApiException e) {
            status = e.status; out = e.body;
        }
        send(x, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** stream/KIND/ID.EXT is a playlist (live kinds slide with the clock); stream/KIND/ID/segN.ts a segment. */
    private void stream(HttpExchange x, String path, String token) throws IOException {
        boolean ok;
        // Radio, internet channel and M3U entry streams are public: the app plays a radio's stream_source
        // and an internet channel's or M3U entry's stream_path as they come, with no token.
        synchronized (backend) { ok = path.matches("stream/(radio|web|m3u)/.*") || backend.streamTokenValid(token); }
        String[] parts = path.split("/");
        if (!ok) send(x, 403, "text/plain", "Forbidden: missing or stale stream token".getBytes(StandardCharsets.UTF_8));
        else if (path.startsWith("stream/radio/") && path.endsWith(".ts")) {
            String title;
            synchronized (backend) { Backend.It radio = backend.radios.get(Long.valueOf(parts[2])); title = radio == null ? "On air" : radio.name + " - On air"; }
            send(x, 200, "video/mp2t", radioSegment(Long.parseLong(parts[3].replaceAll("\\D", "")), title));
        } else if (path.endsWith(".ts")) {
            byte[] ts = new byte[188 * 8]; // null packets: sync byte 0x47, PID 0x1FFF, payload only
            Arrays.fill(ts, (byte) 0xFF);
            for (int i = 0; i < ts.length; i += 188) { ts[i] = 0x47; ts[i + 1] = 0x1F; ts[i + 3] = 0x10; }
            boolean archive;
            synchronized (backend) { archive = parts[1].matches("web|m3u") || parts[1].equals("epg") && parts[2].matches("\\d+") && backend.recorded(Long.parseLong(parts[2])); }
            if (archive) { // an internet channel, an M3U entry or a recording (archived or on air): program tables and one audio stream's first frame header (its format), so it plays
                System.arraycopy(tsPacket(0, section(0x00, 1, new byte[]{0x00, 0x01, (byte) 0xF0, 0x00})), 0, ts, 0, 188);
                System.arraycopy(tsPacket(0x1000, section(0x02, 1, new byte[]{(byte) 0xE1, 0x00, (byte) 0xF0, 0x00, 0x03, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00})), 0, ts, 188, 188);
                // an MPEG audio PES on PID 0x100 (PTS from the segment's time) that opens with an MPEG-1 layer III frame header
                long pts = 90_000L * 2 * Long.parseLong(parts[3].replaceAll("\\D", ""));
                byte[] pes = {0x47, 0x41, 0x00, 0x10, 0, 0, 1, (byte) 0xC0, 0, 0, (byte) 0x80, (byte) 0x80, 5,
                        (byte) (0x21 | (pts >> 29 & 0x0E)), (byte) (pts >> 22), (byte) (pts >> 14 | 1), (byte) (pts >> 7), (byte) (pts << 1 | 1),
                        (byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64};
                System.arraycopy(pes, 0, ts, 376, pes.length);
                Arrays.fill(ts, 376 + pes.length, 376 + 188, (byte) 0);
            }
            send(x, 200, "video/mp2t", ts);
        } else if (parts.length == 3) {
            long start; // a show on air grows with the clock from its start (a finished one is a whole recording)
            synchronized (backend) { start = parts[1].equals("epg") && parts[2].matches("\\d+\\.m3u8") ? backend.onAirStart(Long.parseLong(parts[2].replace(".m3u8", ""))) : -1; }
            boolean live = parts[1].matches("ch|web|radio|m3u") && !parts[2].matches(".*\\.(mp4|mkv|avi|mov)$") || start >= 0;
            long now = System.currentTimeMillis() / 2000, seq = start >= 0 ? start / 2 : live ? now : 0;
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
            for (long i = seq; i < (live ? now + 3 : 3); i++)
                m.append("#EXTINF:2.0,\n").append(parts[2].replaceFirst("\\.[^.]*$", "")).append("/seg").append(i).append(".ts?token=").append(token).append('\n');
            send(x, 200, "application/vnd.apple.mpegurl", m.append(live ? "" : "#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
        } else send(x, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A radio segment: an MPEG-TS with one timed-metadata stream (ID3, stream type 0x15) whose one
     * PES carries an ID3v2.4 tag with the stream title (TIT2), as stations send "now playing" in HLS.
     * No audio: the player plays it through on its clock, which is all a test can hear here.
     */
    static byte[] radioSegment(long segment, String title) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(tsPacket(0, section(0x00, 1, new byte[]{0x00, 0x01, (byte) 0xF0, 0x00}))); // program 1 -> PMT on PID 0x1000
        out.writeBytes(tsPacket(0x1000, section(0x02, 1, new byte[]{(byte) 0xE1, 0x00, (byte) 0xF0, 0x00, // PCR PID 0x100, no program info
                0x15, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00}))); // ID3 on PID 0x100
        byte[] text = title.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(10 + 1 + text.length).put("TIT2".getBytes(StandardCharsets.US_ASCII)).put(syncsafe(1 + text.length)).putShort((short) 0).put((byte) 3).put(text);
        ByteBuffer tag = ByteBuffer.allocate(10 + frame.capacity()).put("ID3".getBytes(StandardCharsets.US_ASCII)).put((byte) 4).put((byte) 0).put((byte) 0).put(syncsafe(frame.capacity())).put(frame.array());
        long pts = segment * 2 * 90000 & 0x1FFFFFFFFL;
        byte[] payload = new byte[184 - 14];
        Arrays.fill(payload, (byte) 0xFF);
        System.arraycopy(tag.array(), 0, payload, 0, tag.capacity());
        ByteBuffer pes = ByteBuffer.allocate(184).put(new byte[]{0, 0, 1, (byte) 0xBD}).putShort((short) (8 + payload.length)).put((byte) 0x84).put((byte) 0x80).put((byte) 5)
                .put((byte) (0x21 | (pts >> 29) & 0x0E)).putShort((short) ((pts >> 14) & 0xFFFE | 1)).putShort((short) ((pts << 1) & 0xFFFE | 1)).put(payload);
        out.writeBytes(tsPacket(0x100, pes.array()));
        return out.toByteArray();
    }

    /** A PSI section (PAT or PMT) of one table with its MPEG-2 CRC, behind a zero pointer field. */
    private static byte[] section(int table, int id, byte[] body) {
        ByteBuffer s = ByteBuffer.allocate(1 + 8 + body.length + 4).put((byte) 0).put((byte) table).putShort((short) (0xB000 | (5 + body.length + 4)))
                .putShort((short) id).put((byte) 0xC1).put((byte) 0).put((byte) 0).put(body);
        int crc = 0xFFFFFFFF;
        for (int i = 1; i < s.position(); i++) {
            crc ^= (s.get(i) & 0xFF) << 24;
            for (int b = 0; b < 8; b++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return s.putInt(crc).array();
    }

    /** One 188-byte TS packet starting a payload unit; what the payload leaves is stuffing (0xFF). */
    private static byte[] tsPacket(int pid, byte[] payload) {
        byte[] p = new byte[188];
        Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47; p[1] = (byte) (0x40 | pid >> 8); p[2] = (byte) pid; p[3] = 0x10;
        System.arraycopy(payload, 0, p, 4, payload.length);
        return p;
    }

    private static byte[] syncsafe(int n) { return new byte[]{(byte) (n >> 21 & 0x7F), (byte) (n >> 14 & 0x7F), (byte) (n >> 7 & 0x7F), (byte) (n & 0x7F)}; }

    /** A 16x16 RGB PNG, two bands whose colours follow seed, so different images differ. */
    static byte[] png(int seed) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0); // filter: none
            int rgb = y < 8 ? seed : ~seed;
            for (int i = 0; i < 16; i++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII)); crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII)); out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!k.isEmpty()) m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = x.getRequestMethod().equals("HEAD");
        x.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) x.getResponseBody().write(body);
    }
}
