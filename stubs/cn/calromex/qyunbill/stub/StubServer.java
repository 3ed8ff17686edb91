// A stand-in for the app's backend, in-memory: a small HTTP server on 127.0.0.1 speaking the app's API
// (POST <path>.shtml, form-encoded or multipart, answered with the BaseResult JSON envelope) and serving
// the files the app downloads by GET (APK, contract PDFs, images, uploaded ID-card pictures).
package cn.calromex.qyunbill.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Every request runs on one of four daemon threads, yet all reads and writes of the shared
 * StubState, from handle or from the test accessors below, happen inside synchronized (state), so
 * a POST is answered against one consistent snapshot. GET serves bytes from StubState.files, and
 * the tests can remove entries from it with withdrawPackage. A POST to a .shtml path is parsed
 * into a StubApi.Req from the token header and the body, then passed to StubApi.answer with the
 * path minus its leading slash and suffix, and the returned map is sent as JSON.
 */
public final class StubServer {
    /** Seed accounts (all with the password SEED_PASS): ready (both channels open), fresh (none open), company (utype 1). */
    public static final String SEED_USER = "qyuser01", SEED_PHONE = "13800000001", SEED_PASS = "qy123456";
    public static final String FRESH_USER = "qyuser02", FRESH_PHONE = "13800000002";
    public static final String COMPANY_USER = "qycorp01", COMPANY_PHONE = "13800000003";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state;
    private final StubApi api;

    private StubServer(HttpServer http) {
        this.http = http;
        this.state = new StubState("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        this.api = new StubApi(state);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with a fresh seed. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return state.base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8880);
        System.out.println("Stub server at " + s.baseUrl());
        System.out.println("Seed account: " + SEED_USER + " / phone " + SEED_PHONE + " / password " + SEED_PASS
                + " (both channels open); fresh account: " + FRESH_USER + " / " + FRESH_PHONE + " / " + SEED_PASS
                + "; company account: " + COMPANY_USER + " / " + COMPANY_PHONE + " / " + SEED_PASS);
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The last SMS code sent to phone for type (login, reg, invest, zbopen, tlbind), or null. */
    public String lastCode(String phone, String type) {
        synchronized (state) {
            StubState.Code c = state.codes.get(phone + "|" + type);
            return c == null ? null : c.code;
        }
    }

    /** Sends a code as sendVerificationCode does, e.g. type "invest", and returns it. */
    public String sendCode(String phone, String type) {
        synchronized (state) { return state.issue(phone, type); }
    }

    /** A new login token for the user (name or phone), or null. */
    public String newToken(String user) {
        synchronized (state) {
            StubState.User u = state.byNameOrPhone(user);
            return u == null ? null : state.newToken(u);
        }
    }

    public boolean userExists(String user) {
        synchronized (state) { return state.byNameOrPhone(user) != null; }
    }

    /** Available balance of the user's channel (1 众邦, 2 通联). */
    public double balance(String user, int thirdId) {
        synchronized (state) { return state.byNameOrPhone(user).ch[thirdId].available; }
    }

    /** Withdrawable (disposable) balance of the user's channel. */
    public double disposable(String user, int thirdId) {
        synchronized (state) { return state.byNameOrPhone(user).ch[thirdId].disposable; }
    }

    /** Channel state: 0 not bound, 1 open, 2 认证中, 3 failed. */
    public int channelState(String user, int thirdId) {
        synchronized (state) { return state.byNameOrPhone(user).ch[thirdId].state; }
    }

    /** Sets a channel state; reason is the failure text (IResult) for state 3. */
    public void setChannelState(String user, int thirdId, int channelState, String reason) {
        synchronized (state) {
            StubState.Channel c = state.byNameOrPhone(user).ch[thirdId];
            c.state = channelState;
            c.reason = reason;
            c.seen = false;
        }
    }

    /** What remains to be bought of the bill. */
    public double remainder(int loanId) {
        synchronized (state) { return state.loan(loanId).rest(); }
    }

    public int orderCount(String user) {
        synchronized (state) {
            int uid = state.byNameOrPhone(user).uid;
            return (int) state.orders.stream().filter(o -> o.uid == uid).count();
        }
    }

    public int fundCount(String user) {
        synchronized (state) {
            int uid = state.byNameOrPhone(user).uid;
            return (int) state.funds.stream().filter(f -> f.uid == uid).count();
        }
    }

    /** Adds a newest version record (vType 1 = update required) with its APK. */
    public void setVersion(String version, int type) {
        synchronized (state) { state.addVersion(version, type, "1.新版本 " + version + "/n2.体验优化"); }
    }

    /** Withdraws a version's APK, as a release taken down: its URL then answers 404. */
    public void withdrawPackage(String version) {
        synchronized (state) { state.files.remove(StubState.apkPath(version)); }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET")) {
                byte[] file;
                synchronized (state) { file = state.files.get(path); }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), file);
                return;
            }
            if (!method.equals("POST") || !path.endsWith(".shtml")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            StubApi.Req r = new StubApi.Req();
            r.token = ex.getRequestHeaders().getFirst("token");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            else form(new String(body, StandardCharsets.UTF_8), r);
            Map<String, Object> answer;
            synchronized (state) { answer = api.answer(path.substring(1, path.length() - ".shtml".length()), r); }
            if (answer == null) send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void form(String body, StubApi.Req r) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            r.f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    /** Parts with a filename become the uploaded file; the others become fields. */
    private static void multipart(byte[] body, String boundary, StubApi.Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            Matcher name = PART_NAME.matcher(headers);
            if (headers.contains("filename=")) r.file = content;
            else if (name.find()) r.f.put(name.group(1), new String(content, StandardCharsets.UTF_8).replace("\"", "").trim());
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- generated files

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A one-page PDF showing one line of ASCII text. */
    static byte[] pdf(String text) {
        String line = text.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 24 100 Td (" + line + ") Tj ET\n";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) pdf.append(String.format("%010d 00000 n \n", a));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A made-up APK (a zip of about 48 KB, so the download shows its % progress). */
    static byte[] apk(String version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("Stand-in package of qyunbill " + version + ", not installable.\n").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("payload.bin"));
                byte[] payload = new byte[48 * 1024];
                new Random(version.hashCode()).nextBytes(payload);
                zip.write(payload);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
