/*
 * Stand-in for the app's backend server (the API host of ApiClient, the feedback/upload host,
 * the photo-engine host of get_beauty_version and the OSS upload host), started in-process by
 * tests and by the app's start command on 127.0.0.1. It decrypts the request envelope the app's
 * interceptors build with this server's own RSA key pair (AppConfig.rsaPublicKey is pointed at
 * publicKeyBase64()), keeps users, devices, photos, orders and addresses in memory, serves specs
 * and the other fixed lists from the data file stubs/server/data.json (system property
 * stub.server.data), and answers {"rc","rd","rid","model"} with HTTP 200. It also serves the
 * images it makes or references (/files/..., /img/...), web pages (/pages/...) and the update
 * download (/download/...). Nothing is ever paid unless a test calls markOrderPaid.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Envelope envelope = new Envelope();
    private final Store store;
    private final Handlers handlers;
    private final Path pages;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        Path data = Paths.get(System.getProperty("stub.server.data", "stubs/server/data.json"));
        store = new Store(data, base);
        pages = data.toAbsolutePath().getParent().resolve("pages");
        handlers = new Handlers(store);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** "http://127.0.0.1:<port>", without a trailing slash. */
    public String baseUrl() {
        return base;
    }

    /** This server's RSA public key, Base64 X.509 DER, for AppConfig.rsaPublicKey. */
    public String publicKeyBase64() {
        return envelope.publicKeyBase64();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last "sent" to the phone (null when none is pending). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The code of the image captcha last issued for the key (the phone) or the device id. */
    public String lastImageCode(String keyOrDid) {
        synchronized (store) {
            return store.imageCodes.get(keyOrDid);
        }
    }

    /** Marks an order (by orderid) or a payment (by crgid) paid; false when neither is known. */
    public boolean markOrderPaid(String orderOrCrgId) {
        synchronized (store) {
            return handlers.markPaid(orderOrCrgId);
        }
    }

    /** Makes the update check offer version ver ("020002") with uptype "1"/"3" optional, "2" forced. */
    public void publishVersion(String ver, String uptype) {
        synchronized (store) {
            store.obj("version").addProperty("ver", ver);
            store.obj("version").addProperty("uptype", uptype);
        }
    }

    /** Stores an image (or any file) as this server would after an upload; returns its URL. */
    public String putFile(String name, byte[] bytes) {
        synchronized (store) {
            store.files.put(name, bytes);
            return store.fileUrl(name);
        }
    }

    /** The bytes a file URL of this server (or a bare file name) points at, or null. */
    public byte[] file(String urlOrName) {
        synchronized (store) {
            return store.fileOf(urlOrName);
        }
    }

    /** The decrypted field maps that reached each path, in arrival order. */
    public Map<String, List<Map<String, String>>> requests() {
        synchronized (store) {
            Map<String, List<Map<String, String>>> out = new LinkedHashMap<>();
            store.requests.forEach((k, v) -> out.put(k, new ArrayList<>(v)));
            return out;
        }
    }

    public List<Map<String, String>> requests(String path) {
        synchronized (store) {
            return new ArrayList<>(store.requests.getOrDefault(path, new ArrayList<>()));
        }
    }

    /** Registered devices: the updatedeviceinfo fields plus the "did" given out. */
    public List<Map<String, String>> devices() {
        synchronized (store) {
            return new ArrayList<>(store.devices);
        }
    }

    public List<Map<String, String>> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    public List<Map<String, String>> reports() {
        synchronized (store) {
            return new ArrayList<>(store.reports);
        }
    }

    /** userinfo and userrich of a user, flattened (null when unknown). */
    public Map<String, String> user(String uid) {
        synchronized (store) {
            if (!store.userInfo.containsKey(uid)) {
                return null;
            }
            Map<String, String> out = Envelope.flatten(store.userRich.get(uid).toString());
            out.putAll(Envelope.flatten(store.userInfo.get(uid).toString()));
            return out;
        }
    }

    /** The uid registered for a phone number, or null. */
    public String uidOf(String phone) {
        synchronized (store) {
            return store.phoneUid.get(phone);
        }
    }

    public List<Map<String, String>> photos() {
        return flat(store.photos);
    }

    public List<Map<String, String>> orders() {
        return flat(store.orders);
    }

    public List<Map<String, String>> addresses() {
        return flat(store.addresses);
    }

    private List<Map<String, String>> flat(List<JsonObject> list) {
        synchronized (store) {
            List<Map<String, String>> out = new ArrayList<>();
            list.forEach(o -> out.add(Envelope.flatten(o.toString())));
            return out;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean get = "GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod());
            if (get && path.startsWith("/files/")) {
                sendFile(ex, path.substring(7), ex.getRequestURI().getQuery());
            } else if (get && path.startsWith("/img/")) {
                send(ex, 200, "image/png", Images.png(Images.icon(path.contains("banner") ? 750 : path.contains("update") ? 600 : 120,
                        path.contains("banner") ? 300 : path.contains("update") ? 400 : 120,
                        java.awt.Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.85f) & 0xFFFFFF)));
            } else if (get && path.startsWith("/pages/") && path.matches("/pages/[a-z0-9_-]+\\.html")) {
                Path page = pages.resolve(path.substring(7));
                if (Files.isRegularFile(page)) {
                    send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(page));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (get && path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", apk(path));
            } else if (get && path.equals("/api/get_beauty_version")) {
                synchronized (store) {
                    store.record(path, new LinkedHashMap<>());
                }
                String json = "{\"code\":200,\"beauty_version\":" + store.data.get("beauty_version") + ",\"error\":\"\"}";
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                api(ex, path, body, get);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body, boolean get) throws IOException {
        JsonObject reply = new JsonObject();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Object model = null;
        synchronized (store) {
            Map<String, String> fields = new LinkedHashMap<>();
            boolean recorded = false;
            try {
                Map<String, byte[]> files = new LinkedHashMap<>();
                byte[] file = null;
                if (get) {
                    fields.putAll(Envelope.parseQuery(ex.getRequestURI().getRawQuery()));
                } else if (Envelope.parseMultipart(type, body, fields, files)) {
                    file = files.isEmpty() ? null : files.values().iterator().next();
                } else if (type != null && (type.startsWith("image/") || type.startsWith("application/octet-stream"))) {
                    file = body;
                } else {
                    fields.putAll(envelope.decodeForm(new String(body, StandardCharsets.UTF_8)));
                }
                Map<String, String> seen = new LinkedHashMap<>(fields);
                if (file != null) {
                    seen.put("_file", file.length + " bytes");
                }
                store.record(path, seen);
                recorded = true;
                model = handlers.handle(new Handlers.Req(path, fields, file));
                reply.addProperty("rc", "0");
                reply.addProperty("rd", "成功");
            } catch (Handlers.Fail f) {
                if (!recorded) {
                    fields.put("_error", f.getMessage());
                    store.record(path, fields);
                }
                reply.addProperty("rc", f.rc);
                reply.addProperty("rd", f.getMessage());
            } catch (RuntimeException e) {
                // bad input the handlers did not foresee (e.g. a malformed JSON-string field)
                reply.addProperty("rc", "9999");
                reply.addProperty("rd", "请求无法处理：" + e);
            }
            if (model instanceof Handlers.Raw) {
                send(ex, 200, ((Handlers.Raw) model).type, ((Handlers.Raw) model).bytes);
                return;
            }
            reply.addProperty("rid", UUID.randomUUID().toString().replace("-", ""));
            if (model != null) {
                reply.add("model", gson.toJsonTree(model));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Pattern OSS = Pattern.compile("x-oss-process=image/resize,(?:m_fixed,h_(\\d+),w_(\\d+)|p_(\\d+))");

    /** A stored file, resized when the URL carries an OSS resize instruction. */
    private void sendFile(HttpExchange ex, String name, String query) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Matcher m = OSS.matcher(query == null ? "" : query);
        BufferedImage img = m.find() ? Images.read(bytes) : null;
        if (img != null) {
            int w = m.group(3) != null ? img.getWidth() * Integer.parseInt(m.group(3)) / 100 : Integer.parseInt(m.group(2));
            int h = m.group(3) != null ? img.getHeight() * Integer.parseInt(m.group(3)) / 100 : Integer.parseInt(m.group(1));
            send(ex, 200, "image/png", Images.png(Images.resize(img, Math.max(1, w), Math.max(1, h))));
        } else {
            send(ex, 200, name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
        }
    }

    /** The update package: a small zip (an APK is one) naming the offered version. */
    private byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("META-INF/MANIFEST.MF");
            entry.setTime(0); // the same bytes on every download
            zip.putNextEntry(entry);
            zip.write(("Manifest-Version: 1.0\nCreated-By: stand-in server\nName: " + path + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** Runs the stand-in alone: java server.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.println(s.publicKeyBase64());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }
}
