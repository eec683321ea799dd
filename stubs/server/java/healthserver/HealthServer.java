// Replacement for the app's backend, which can't be had: a small HTTP server on the JDK's own httpserver.
package healthserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * The server the app talks to, on http://127.0.0.1:8081/ (the default of the app's server_host
 * setting). API calls are POSTs to /api/V1/&lt;Controller&gt;/&lt;Action&gt; with form fields, a
 * JSON body or no body, answered with {"code":0,"errormessage":"success","data":...} or a refusal
 * (non-zero code, Chinese errormessage). Other paths serve the app's web pages (and the Youtu OCR
 * stand-in's POST, see MyArea), uploaded files under
 * /uploads/ and placeholder pictures under /images/.
 */
public final class HealthServer {
    public static final int PORT = 8081;
    static final Path UPLOADS = Paths.get("target", "server-uploads");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** System property holding the running server's control, shared by every class loader of the JVM. */
    private static final String RUNNING = "healthserver.running";

    private static HealthServer instance;

    /** "reset", "stop" or "sms PHONE", answered by the running server (maybe of another class loader). */
    private final Function<String, String> control;
    private State state;
    private ExecutorService executor;
    private HttpServer http;
    private Router router;

    private HealthServer(Function<String, String> running) {
        control = running;
    }

    private HealthServer() {
        state = new State();
        router = new Router(state);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "health-server");
            thread.setDaemon(true);
            return thread;
        });
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + PORT, e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
        control = this::command;
        System.getProperties().put(RUNNING, control);
    }

    /**
     * Starts the server once per JVM; later calls return the running one (test sandboxes with
     * their own class loaders get a handle on the same server).
     */
    @SuppressWarnings("unchecked")
    public static synchronized HealthServer start() {
        Object running = System.getProperties().get(RUNNING);
        if (instance == null || instance.control != running) {
            instance = running instanceof Function ? new HealthServer((Function<String, String>) running) : new HealthServer();
        }
        return instance;
    }

    public void stop() {
        synchronized (HealthServer.class) {
            control.apply("stop");
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Back to the seed: posted data, tokens and SMS codes are dropped. */
    public void reset() {
        control.apply("reset");
    }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String phone) {
        return control.apply("sms " + phone);
    }

    private String command(String command) {
        if (command.equals("stop")) {
            http.stop(0);
            executor.shutdownNow();
            System.getProperties().remove(RUNNING);
            return null;
        }
        synchronized (state) {
            if (command.equals("reset")) {
                state.reset();
                return null;
            }
            return state.lastSms.get(command.substring("sms ".length()));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Health server on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + PORT : host) + "/";
            Map<String, List<String>> params = new LinkedHashMap<>();
            addForm(ex.getRequestURI().getRawQuery(), params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || body.startsWith("{")) {
                addJson(body, params);
            } else {
                addForm(body, params);
            }
            if (path.startsWith("/api/V1/")) {
                JsonObject reply;
                synchronized (state) {
                    reply = router.call(path.substring("/api/V1/".length()), new Router.Req(params, base, state));
                }
                int status = reply == null ? 404 : 200;
                if (reply == null) {
                    reply = new JsonObject();
                    reply.addProperty("code", 404);
                    reply.addProperty("errormessage", "接口不存在");
                }
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/") && path.substring(9).matches("[A-Za-z0-9_]+\\.[a-z]+")
                    && Files.isRegularFile(UPLOADS.resolve(path.substring(9)))) {
                String name = path.substring(9);
                String ext = name.substring(name.lastIndexOf('.') + 1);
                send(ex, 200, ext.equals("bin") ? "application/octet-stream" : "image/" + (ext.equals("jpg") ? "jpeg" : ext),
                        Files.readAllBytes(UPLOADS.resolve(name)));
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", picture(path));
            } else {
                String page;
                synchronized (state) {
                    page = router.page(path, new Router.Req(params, base, state));
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "<html><body>404</body></html>" : page).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static void addForm(String text, Map<String, List<String>> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** Top-level fields of a JSON body; an array gives one value per element. */
    private static void addJson(String text, Map<String, List<String>> params) {
        if (text.isEmpty()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
            List<String> values = params.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
            for (JsonElement v : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : List.of(e.getValue())) {
                if (!v.isJsonNull()) {
                    values.add(v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }

    /** A plain square picture, its colour taken from the name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f)).getRGB();
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
