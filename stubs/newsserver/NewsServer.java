package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers (app config, user growth, accounts, updates, pages, files, news
 * columns and lists, likes, favourites, the AI agent, search, the smart card tab): a
 * JDK HttpServer on the loopback address and a free port (or a given one), answering from the
 * JSON, HTML and media files under its data folder (stubs/newsserver/data). The app reaches it
 * through the news.server.url property.
 */
public class NewsServer {
    public static final Path DEFAULT_DATA = Paths.get("stubs", "newsserver", "data");

    private final HttpServer server;
    private final Path data;
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> favorites = new ConcurrentHashMap<>();

    public NewsServer(Path data) throws IOException {
        this(data, 0);
    }

    public NewsServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/app/config", this::config);
        server.createContext("/api/app/welcome", this::welcome);
        server.createContext("/usergrow/", this::userGrow);
        server.createContext("/files/", this::file);
        server.createContext("/pages/", this::file);
        server.createContext("/api/user/info", this::userInfo);
        server.createContext("/api/app/update", this::update);
        server.createContext("/api/news/list", this::newsList);
        server.createContext("/api/account/news", this::accountNews);
        server.createContext("/api/news/subscribe", this::subscribeNews);
        server.createContext("/api/agent/info", exchange -> jsonFile(exchange, data.resolve("agent").resolve("agent.json")));
        server.createContext("/api/agent/ask", this::ask);
        server.createContext("/api/news/zan", this::zan);
        server.createContext("/api/news/favorite/", this::favorite);
        server.createContext("/api/column/list", exchange -> appList(exchange, "columns"));
        server.createContext("/api/ben/channel/list", exchange -> appList(exchange, "benchannels"));
        server.createContext("/api/search/", this::search);
        server.createContext("/api/smartcard/pages", this::smartCardPages);
        server.createContext("/api/smartcard/list", this::smartCardList);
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

    /** The welcome ads of the app named by ?appid=, from welcome/<appid>.json; none for an app it does not know. */
    private void welcome(HttpExchange exchange) throws IOException {
        String appId = query(exchange).getOrDefault("appid", "");
        Path file = data.resolve("welcome").resolve(appId + ".json");
        if (appId.matches("\\w+") && Files.isRegularFile(file)) {
            jsonFile(exchange, file);
        } else {
            json(exchange, 200, "{\"statecode\":1,\"data\":[]}");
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

    /**
     * A page (?page= from 1, ?size= items) of the news of column ?classid= (news/<classid>.json),
     * or of all columns' news whose ColumnID is ?columnid=; ?video=1 keeps the videos only.
     */
    private void newsList(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String classId = query.get("classid");
        JsonArray items = new JsonArray();
        if (classId != null) {
            Path file = data.resolve("news").resolve(classId + ".json");
            if (!classId.matches("\\w+") || !Files.isRegularFile(file)) {
                json(exchange, 404, "{\"statecode\":0,\"message\":\"no such column\"}");
                return;
            }
            items = JsonParser.parseString(read(file)).getAsJsonArray();
        } else {
            try (DirectoryStream<Path> files = Files.newDirectoryStream(data.resolve("news"), "*.json")) {
                for (Path file : files) {
                    for (JsonElement item : JsonParser.parseString(read(file)).getAsJsonArray()) {
                        if (field(item, "ColumnID").equals(query.get("columnid"))) {
                            items.add(item);
                        }
                    }
                }
            }
        }
        if ("1".equals(query.get("video"))) {
            JsonArray videos = new JsonArray();
            for (JsonElement item : items) {
                if (field(item, "NewsType").endsWith("_VIDEO")) {
                    videos.add(item);
                }
            }
            items = videos;
        }
        page(exchange, items, query);
    }

    /** A page of the news of the account ?accountid= (accounts/<accountid>.json). */
    private void accountNews(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String accountId = query.getOrDefault("accountid", "");
        Path file = data.resolve("accounts").resolve(accountId + ".json");
        if (!accountId.matches("\\w+") || !Files.isRegularFile(file)) {
            json(exchange, 404, "{\"statecode\":0,\"message\":\"no such account\"}");
        } else {
            page(exchange, JsonParser.parseString(read(file)).getAsJsonArray(), query);
        }
    }

    /** Subscribes to the news item ?newsid= of any column; statecode 0 for one it does not hold. */
    private void subscribeNews(HttpExchange exchange) throws IOException {
        String newsId = query(exchange).getOrDefault("newsid", "");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(data.resolve("news"), "*.json")) {
            for (Path file : files) {
                for (JsonElement item : JsonParser.parseString(read(file)).getAsJsonArray()) {
                    if (field(item, "ID").equals(newsId)) {
                        subscribed.add(newsId);
                        json(exchange, 200, "{\"statecode\":1,\"message\":\"subscribed\",\"data\":" + subscribed.size() + "}");
                        return;
                    }
                }
            }
        }
        json(exchange, 200, "{\"statecode\":0,\"message\":\"no such news\"}");
    }

    /** Likes the news item ?newsid= (news/*.json, cards' items too): its Support count goes up by one. */
    private void zan(HttpExchange exchange) throws IOException {
        JsonElement news = findNews(query(exchange).getOrDefault("newsid", ""));
        if (news == null) {
            json(exchange, 200, "{\"statecode\":0,\"state_code\":0,\"message\":\"no such news\"}");
            return;
        }
        String id = field(news, "ID");
        String support = field(news, "Support");
        int count = likes.merge(id, 1, Integer::sum) + (support.matches("\\d+") ? Integer.parseInt(support) : 0);
        json(exchange, 200, "{\"statecode\":1,\"state_code\":1,\"message\":\"点赞成功\",\"data\":" + count + "}");
    }

    /**
     * /api/news/favorite/{check,add,del}: the favourites of the user of ?oauth_token= (users.json);
     * check answers favData.favStatus 1 when ?newsid= is kept. An unknown user or news fails.
     */
    private void favorite(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String action = exchange.getRequestURI().getPath().substring("/api/news/favorite/".length());
        String token = query.getOrDefault("oauth_token", "");
        String newsId = query.getOrDefault("newsid", "");
        boolean knownUser = false;
        for (JsonElement item : JsonParser.parseString(read(data.resolve("users.json"))).getAsJsonArray()) {
            knownUser |= token.equals(field(item, "oauth_token"));
        }
        if (!knownUser || findNews(newsId) == null) {
            json(exchange, 200, "{\"statecode\":0,\"state_code\":0,\"message\":\"" + (knownUser ? "no such news" : "请先登录") + "\"}");
            return;
        }
        Set<String> kept = favorites.computeIfAbsent(token, key -> ConcurrentHashMap.newKeySet());
        String message = "add".equals(action) && kept.add(newsId) ? "收藏成功" : "del".equals(action) && kept.remove(newsId) ? "取消收藏成功" : "";
        if (!"check".equals(action) && message.isEmpty()) {
            json(exchange, 200, "{\"statecode\":0,\"state_code\":0,\"message\":\"nothing to change\"}");
            return;
        }
        json(exchange, 200, "{\"statecode\":1,\"state_code\":1,\"message\":\"" + message + "\",\"favData\":{\"favStatus\":"
                + (kept.contains(newsId) ? 1 : 0) + "}}");
    }

    /** The news item of that ID in any column, or among a card's items; null when none has it. */
    private JsonElement findNews(String id) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(data.resolve("news"), "*.json")) {
            for (Path file : files) {
                JsonElement found = findNews(JsonParser.parseString(read(file)).getAsJsonArray(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonElement findNews(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (!id.isEmpty() && field(item, "ID").equals(id)) {
                return item;
            }
            JsonElement children = item.getAsJsonObject().get("items");
            JsonElement found = children != null && children.isJsonArray() ? findNews(children.getAsJsonArray(), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String field(JsonElement item, String name) {
        JsonElement value = item.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void page(HttpExchange exchange, JsonArray items, Map<String, String> query) throws IOException {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(items.size(), page * size); i++) {
            data.add(items.get(i));
        }
        json(exchange, 200, "{\"statecode\":1,\"data\":{\"data\":" + data + ",\"total\":" + items.size() + "}}");
    }

    /**
     * The AI agent's answer to ?question=: the news of agent/news.json that hold most of its words
     * (AiChatAnswer of type "news", the list as JSON text), or a text answer when none does.
     */
    private void ask(HttpExchange exchange) throws IOException {
        String question = query(exchange).getOrDefault("question", "").trim();
        if (question.isEmpty()) {
            json(exchange, 400, "{\"statecode\":0,\"message\":\"question missing\"}");
            return;
        }
        Set<String> words = words(question);
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Integer> hits = new LinkedHashMap<>();
        for (JsonElement item : JsonParser.parseString(read(data.resolve("agent").resolve("news.json"))).getAsJsonArray()) {
            JsonObject news = item.getAsJsonObject();
            String text = (news.get("title").getAsString() + " " + news.get("class_name").getAsString()).toLowerCase(Locale.ROOT);
            int count = (int) words.stream().filter(text::contains).count();
            if (count > 0) {
                found.add(news);
                hits.put(news, count);
            }
        }
        found.sort(Comparator.<JsonObject>comparingInt(hits::get).reversed()
                .thenComparing(Comparator.<JsonObject>comparingLong(n -> n.get("publish_time").getAsLong()).reversed()));
        JsonObject answer = new JsonObject();
        if (found.isEmpty()) {
            answer.addProperty("type", "text");
            answer.addProperty("answer", "没有找到与“" + question + "”相关的新闻，换个说法试试吧。");
        } else {
            JsonArray list = new JsonArray();
            found.stream().limit(5).forEach(list::add);
            answer.addProperty("type", "news");
            answer.addProperty("answer", list.toString());
            answer.addProperty("desc", "为你找到 " + found.size() + " 条与“" + question + "”相关的新闻");
            answer.addProperty("answer_title", "相关新闻");
            answer.addProperty("skip_more_url", url() + "pages/news.html?keyword=" + URLEncoder.encode(question, StandardCharsets.UTF_8));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("statecode", 1);
        reply.add("data", answer);
        json(exchange, 200, reply.toString());
    }

    /** The words of a text: each run of other letters or digits, and the two-character pieces of a run of Han characters. */
    private static Set<String> words(String text) {
        Set<String> words = new LinkedHashSet<>();
        Matcher run = Pattern.compile("\\p{IsHan}+|[\\p{L}\\p{N}&&[^\\p{IsHan}]]+").matcher(text.toLowerCase(Locale.ROOT));
        while (run.find()) {
            String word = run.group();
            if (!Character.isIdeographic(word.codePointAt(0))) {
                words.add(word);
            } else {
                for (int i = 0; i + 2 <= word.length(); i++) {
                    words.add(word.substring(i, i + 2));
                }
            }
        }
        return words;
    }

    /**
     * The list of the app named by ?appid=, from <folder>/<appid>.json: its news columns in their
     * default order (columns), or the channels a Ben video can be submitted to (benchannels).
     */
    private void appList(HttpExchange exchange, String folder) throws IOException {
        String appId = query(exchange).getOrDefault("appid", "");
        Path file = data.resolve(folder).resolve(appId + ".json");
        if (!appId.matches("\\w+") || !Files.isRegularFile(file)) {
            json(exchange, 200, "{\"statecode\":0,\"message\":\"unknown appid\"}");
        } else {
            json(exchange, 200, "{\"statecode\":1,\"data\":" + JsonParser.parseString(read(file)).getAsJsonArray() + "}");
        }
    }

    /**
     * /api/search/{news,xiangwen,zhengwu}: a page of the items whose title holds ?keyword= (any
     * case): the news of every column but wenzheng (news/*.json), the xiangwen questions
     * (xiangwen.json) or the wenzheng column's items (news/wenzheng.json).
     */
    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String store = exchange.getRequestURI().getPath().substring("/api/search/".length());
        Path wenzheng = data.resolve("news").resolve("wenzheng.json");
        List<Path> files = new ArrayList<>();
        if ("news".equals(store) && Files.isDirectory(data.resolve("news"))) {
            try (DirectoryStream<Path> all = Files.newDirectoryStream(data.resolve("news"), "*.json")) {
                all.forEach(files::add);
            }
            files.remove(wenzheng);
            files.sort(null);
        } else if ("xiangwen".equals(store) || "zhengwu".equals(store)) {
            files.add("xiangwen".equals(store) ? data.resolve("xiangwen.json") : wenzheng);
        }
        if (files.isEmpty() || !files.stream().allMatch(Files::isRegularFile)) {
            json(exchange, 404, "{\"statecode\":0,\"message\":\"nothing to search\"}");
            return;
        }
        String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (Path file : files) {
            for (JsonElement item : JsonParser.parseString(read(file)).getAsJsonArray()) {
                if ((field(item, "Title") + field(item, "title")).toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(item);
                }
            }
        }
        page(exchange, found, query);
    }

    /** The pages of the smart card tab (smartcard/pages.json), each with its type and title. */
    private void smartCardPages(HttpExchange exchange) throws IOException {
        Path file = data.resolve("smartcard").resolve("pages.json");
        if (!Files.isRegularFile(file)) {
            json(exchange, 404, "{\"statecode\":0,\"message\":\"no smart card pages\"}");
        } else {
            json(exchange, 200, "{\"statecode\":1,\"data\":" + JsonParser.parseString(read(file)).getAsJsonArray() + "}");
        }
    }

    /**
     * A page of the news of a smart card page: ?type=FOLLOW or RECOMMEND lists smartcard/follow.json
     * or recommend.json, ?type=DEFAULT the card list ?id= (smartcard/<id>.json).
     */
    private void smartCardList(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String type = query.getOrDefault("type", "");
        String name = "DEFAULT".equals(type) ? query.getOrDefault("id", "") : type.toLowerCase(Locale.ROOT);
        Path file = data.resolve("smartcard").resolve(name + ".json");
        if (!name.matches("\\w+") || name.equals("pages") || !Files.isRegularFile(file)) {
            json(exchange, 404, "{\"statecode\":0,\"message\":\"no such smart card list\"}");
        } else {
            page(exchange, JsonParser.parseString(read(file)).getAsJsonArray(), query);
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
