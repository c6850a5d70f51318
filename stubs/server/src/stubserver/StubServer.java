package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;

/**
 * Stand-in for the app's web API, on 127.0.0.1. It dispatches on the path from "/vn1/" on to the
 * endpoints of {@link Routes}, reads a JSON body and answers {"msg": "success", "data": ...}, or
 * {"msg": error text, "data": null} when an endpoint refuses (both with status 200, as the app
 * reads msg). A GET of a picture's path answers its bytes (see sendPicture). An unknown path
 * answers 404, a body that is no JSON object 400.
 */
public final class StubServer {

    public static final Path DEFAULT_SEED = Paths.get("stubs", "server", "seed.json");

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final DataStore store;
    private final Path pictures;
    private final Map<String, Endpoint> endpoints = Routes.all();
    private boolean verbose;

    private StubServer(HttpServer http, DataStore store, Path pictures) {
        this.http = http;
        this.store = store;
        this.pictures = pictures;
    }

    /**
     * Starts a server on the port (0 for a free one) with the data of the seed file and the
     * pictures of the "images" folder beside it.
     */
    public static StubServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final StubServer server = new StubServer(http, DataStore.load(seed), seed.resolveSibling("images"));
        http.createContext("/", exchange -> server.handle(exchange));
        http.start();
        return server;
    }

    /**
     * Usage: StubServer [port [seed.json]]; port 0 (the default) takes a free one.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED);
        server.verbose = true;
        System.out.println("Stand-in server at " + server.url()
                + " (run the app with -Dseafarer.server=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public DataStore store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf("/vn1/");
        String endpointPath = at < 0 ? path : path.substring(at);
        Endpoint endpoint = endpoints.get(endpointPath);
        if (endpoint == null && "GET".equals(exchange.getRequestMethod()) && sendPicture(exchange, path)) {
            return;
        }
        Call call = null;
        try {
            call = new Call(store, exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
        } catch (JsonParseException | IllegalStateException e) {
            status = 400;
            answer.addProperty("msg", "bad JSON body: " + e.getMessage());
        }
        if (endpoint == null) {
            status = 404;
            answer.addProperty("msg", "no such endpoint: " + endpointPath);
        } else if (call != null) {
            try {
                synchronized (store) {
                    Object data = endpoint.answer(call);
                    answer.addProperty("msg", "success");
                    answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                }
            } catch (Refusal refusal) {
                answer.addProperty("msg", refusal.getMessage());
                answer.add("data", null);
            } catch (RuntimeException e) {
                status = 500;
                answer.addProperty("msg", "server error: " + e);
                e.printStackTrace();
            }
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + endpointPath + " -> " + status + " "
                    + answer.get("msg").getAsString());
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Answers a GET of a picture with its bytes: an uploaded one (kept in "headImages" under its
     * file name), else the file of that name in the pictures folder. False when there is none.
     */
    private boolean sendPicture(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] picture;
        synchronized (store) {
            JsonElement uploaded = store.object("headImages").get(name);
            picture = uploaded != null ? Base64.getDecoder().decode(uploaded.getAsString()) : null;
        }
        Path file = pictures.resolve(name);
        if (picture == null && !name.isEmpty() && Files.isRegularFile(file)) {
            picture = Files.readAllBytes(file);
        }
        if (picture == null) {
            return false;
        }
        exchange.sendResponseHeaders(200, picture.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(picture);
        }
        return true;
    }

    static JsonObject parseObject(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
