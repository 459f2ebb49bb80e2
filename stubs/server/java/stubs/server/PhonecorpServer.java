/*
 * Stand-in for the app's company REST server, written for local runs and tests.
 * It is not the real server: it serves made-up data from a JSON file, keeps every change in
 * memory only, and implements just the calls the app makes (see Endpoints for the logic).
 *
 * Run:   java -cp <gson jar>:<classes> stubs.server.PhonecorpServer [port] [data file]
 * Tests: PhonecorpServer server = PhonecorpServer.start(0, "stubs/server/data.json");
 *        ... server.baseUrl() ... server.reports() ... server.stop();
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhonecorpServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Endpoints api;
    private final Path filesDir;
    private final List<String> requests = new ArrayList<>();

    private PhonecorpServer(HttpServer http, ExecutorService executor, Endpoints api, Path filesDir) {
        this.http = http;
        this.executor = executor;
        this.api = api;
        this.filesDir = filesDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : "stubs/server/data.json";
        PhonecorpServer server = start(port, dataFile);
        System.out.println("Phonecorp stand-in server: " + server.baseUrl());
        for (JsonObject user : server.api.users()) {
            System.out.println("  user " + Endpoints.id(user) + " " + Endpoints.str(user, "login")
                    + "  Authorization: Bearer " + Endpoints.str(user, "token"));
        }
    }

    /**
     * Loads the data file and starts serving on 127.0.0.1 (port 0 = any free port).
     * Static files are served from the "files" folder next to the data file.
     */
    public static PhonecorpServer start(int port, String dataFile) throws IOException {
        Path dataPath = Path.of(dataFile).toAbsolutePath().normalize();
        JsonObject data = JsonParser.parseString(Files.readString(dataPath, StandardCharsets.UTF_8)).getAsJsonObject();
        Endpoints api = new Endpoints(data, LocalDate.now());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "phonecorp-stub");
            thread.setDaemon(true);
            return thread;
        });
        PhonecorpServer server = new PhonecorpServer(http, executor, api, dataPath.getParent().resolve("files"));
        http.createContext("/api/", server::handleApi);
        http.createContext("/files/", server::handleFile);
        http.createContext("/", exchange -> server.sendError(exchange, 404, "Caminho desconhecido"));
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Copies of the parameter maps received by "relatorio", in arrival order. */
    public List<JsonObject> reports() {
        synchronized (api) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject report : api.reports()) {
                copy.add(report.deepCopy());
            }
            return Collections.unmodifiableList(copy);
        }
    }

    /** Copies of the complaints received by "denunciar", in arrival order. */
    public List<JsonObject> complaints() {
        synchronized (api) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject complaint : api.complaints()) {
                copy.add(complaint.deepCopy());
            }
            return Collections.unmodifiableList(copy);
        }
    }

    /** Copies of the messages received by "fale_conosco", in arrival order. */
    public List<JsonObject> contactMessages() {
        synchronized (api) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject message : api.contactMessages()) {
                copy.add(message.deepCopy());
            }
            return Collections.unmodifiableList(copy);
        }
    }

    /** Files received base64-encoded by colaboracao/nova and /editar, by name ("upload-7"). */
    public Map<String, byte[]> uploads() {
        synchronized (api) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(api.uploads()));
        }
    }

    /** Every /api call received, as "name" (e.g. "noticias", "enquetes/votar"), in arrival order. */
    public List<String> requests() {
        synchronized (api) {
            return List.copyOf(requests);
        }
    }

    // ---------------------------------------------------------------- /api/<name>

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/api/".length());
            while (name.endsWith("/")) {
                name = name.substring(0, name.length() - 1);
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                sendError(exchange, 405, "Use POST com um corpo JSON");
                return;
            }
            String appVersion = exchange.getRequestHeaders().getFirst("X-App-Version");
            String minimum = api.minimumVersion();
            if (appVersion != null && minimum != null && compareVersions(appVersion, minimum) < 0) {
                sendError(exchange, 426, "Versão do aplicativo desatualizada (" + appVersion
                        + "). Atualize para a versão " + minimum + " ou superior.");
                return;
            }
            JsonObject user;
            synchronized (api) {
                user = api.userByToken(bearerToken(exchange));
            }
            if (user == null) {
                sendError(exchange, 401, "Não autorizado: token ausente ou inválido");
                return;
            }
            JsonObject params = readParams(exchange);
            if (params == null) {
                sendError(exchange, 400, "O corpo deve ser um objeto JSON");
                return;
            }
            Endpoints.Result result;
            synchronized (api) {
                requests.add(name);
                result = api.call(name, params, user);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", "success");
            envelope.addProperty("message", result.message());
            envelope.add("data", result.data());
            sendJson(exchange, 200, envelope);
        } catch (Endpoints.ApiException e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(exchange, 500, "Erro interno do servidor de teste: " + e);
        }
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return header.substring(7).trim();
    }

    /** The JSON object body ({} when empty), or null when the body is not a JSON object. */
    private static JsonObject readParams(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement parsed = JsonParser.parseString(body);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Compares dotted versions number by number ("1.10.0" > "1.9.2"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int left = i < x.length ? leadingNumber(x[i]) : 0;
            int right = i < y.length ? leadingNumber(y[i]) : 0;
            if (left != right) {
                return Integer.compare(left, right);
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 9 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }

    // ---------------------------------------------------------------- /files/<name>

    private void handleFile(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            sendError(exchange, 405, "Use GET");
            return;
        }
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        String type;
        synchronized (api) {
            bytes = api.uploads().get(name);
        }
        if (bytes != null) {
            type = Endpoints.sniffType(bytes);
        } else {
            type = contentTypeByExtension(name);
            Path file = filesDir.resolve(name).normalize();
            if (type == null || name.contains("/") || !file.startsWith(filesDir) || !Files.isRegularFile(file)) {
                sendError(exchange, 404, "Arquivo não encontrado: " + name);
                return;
            }
            bytes = Files.readAllBytes(file);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(method)) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, bytes);
    }

    private static String contentTypeByExtension(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        String extension = lower.substring(lower.lastIndexOf('.') + 1);
        return switch (extension) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "mp3" -> "audio/mpeg";
            case "mp4" -> "video/mp4";
            case "pdf" -> "application/pdf";
            default -> null;
        };
    }

    // ---------------------------------------------------------------- answers

    private void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", "error");
        body.addProperty("message", message);
        sendJson(exchange, status, body);
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, GSON.toJson(expandFileUrls(body)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A copy of the answer where every string starting with "/files/" becomes an absolute URL. */
    private JsonElement expandFileUrls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), expandFileUrls(entry.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(expandFileUrls(item));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive("http://127.0.0.1:" + port() + e.getAsString());
        }
        return e;
    }
}
