package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers (app config, news columns, user growth, accounts, updates, pages, files): a
 * JDK HttpServer on the loopback address and a free port (or a given one), answering from the
 * JSON, HTML and media files under its data folder (stubs/newsserver/data). The app reaches it
 * through the news.server.url property.
 */
public class NewsServer {
    public static final Path DEFAULT_DATA = Paths.get("stubs", "newsserver", "data");

    private final HttpServer server;
    private final Path data;

    public NewsServer(Path data) throws IOException {
        this(data, 0);
    }

    public NewsServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/app/config", this::config);
        server.createContext("/usergrow/", this::userGrow);
        server.createContext("/files/", this::file);
        server.createContext("/pages/", this::file);
        server.createContext("/api/user/info", this::userInfo);
        server.createContext("/api/app/update", this::update);
        server.createContext("/api/column/list", this::columns);
    }

    public NewsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to put in news.server.url. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** The config of the app named by ?appid=, or statecode 0 for an app it does not know. */
    private void config(HttpExchange exchange) throws IOException {
        String appId = query(exchange).getOrDefault("appid", "");
        Path file = data.resolve("config").resolve(appId + ".json");
        if (!appId.matches("\\w+") || !Files.isRegularFile(file)) {
            json(exchange, 200, "{\"statecode\":0,\"message\":\"unknown appid " + appId.replace("\"", "") + "\"}");
        } else {
            jsonFile(exchange, file);
        }
    }

    /** /usergrow/<name>: the answer in usergrow/<name>.json; the request must say which app asks. */
    private void userGrow(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/usergrow/".length());
        Path file = data.resolve("usergrow").resolve(name + ".json");
        if (query(exchange).getOrDefault("appid", "").isEmpty()) {
            json(exchange, 400, "{\"statecode\":0,\"message\":\"appid missing\"}");
        } else if (!name.matches("\\w+") || !Files.isRegularFile(file)) {
            json(exchange, 404, "{\"statecode\":0,\"message\":\"no such request\"}");
        } else {
            jsonFile(exchange, file);
        }
    }

    /** /files/<name> and /pages/<name>: the bytes of files/<name> or pages/<name>. */
    private void file(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/", 3);
        Path folder = data.resolve(path[1]);
        Path file = folder.resolve(path.length > 2 ? path[2] : "").normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            json(exchange, 404, "{\"message\":\"no such file\"}");
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    /** The user whose ?oauth_token= is in users.json; error 20001 for a token it does not know. */
    private void userInfo(HttpExchange exchange) throws IOException {
        String token = query(exchange).getOrDefault("oauth_token", "");
        JsonArray users = JsonParser.parseString(read(data.resolve("users.json"))).getAsJsonArray();
        for (JsonElement user : users) {
            if (token.equals(user.getAsJsonObject().get("oauth_token").getAsString())) {
                json(exchange, 200, "{\"statecode\":1,\"state_code\":1,\"error_id\":0,\"data\":" + user + "}");
                return;
            }
        }
        json(exchange, 200, "{\"statecode\":0,\"state_code\":0,\"error_id\":20001,\"message\":\"token invalid\"}");
    }

    /** The newest version of the app named by ?appid=, from update/<appid>.json. */
    private void update(HttpExchange exchange) throws IOException {
        String appId = query(exchange).getOrDefault("appid", "");
        Path file = data.resolve("update").resolve(appId + ".json");
        if (!appId.matches("\\w+") || !Files.isRegularFile(file)) {
            json(exchange, 200, "{\"statecode\":0,\"message\":\"unknown appid\"}");
        } else {
            jsonFile(exchange, file);
        }
    }

    /** The news columns of the app named by ?appid=, from columns/<appid>.json, in their default order. */
    private void columns(HttpExchange exchange) throws IOException {
        String appId = query(exchange).getOrDefault("appid", "");
        Path file = data.resolve("columns").resolve(appId + ".json");
        if (!appId.matches("\\w+") || !Files.isRegularFile(file)) {
            json(exchange, 200, "{\"statecode\":0,\"message\":\"unknown appid\"}");
        } else {
            json(exchange, 200, "{\"statecode\":1,\"data\":" + JsonParser.parseString(read(file)).getAsJsonArray() + "}");
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A JSON file, with each {server} in it replaced by this server's URL. */
    private void jsonFile(HttpExchange exchange, Path file) throws IOException {
        json(exchange, 200, read(file));
    }

    /** A data file's text, with each {server} in it replaced by this server's URL. */
    private String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{server}", url());
    }

    private static void json(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
