/*
 * Stand-in for the servers this program calls, for runs and tests on this machine, which has no
 * network: the platform's web hosts (tiktok.com, www., m., us., vm., webcast.tiktok.com), its app
 * host (api.tiktokv.com) and the result server (api.example). It serves HTTPS on 127.0.0.1:443 with
 * the self-signed certificate in stubs/stand-in.p12; stubs/hosts points those names here. Every
 * answer is computed from stubs/data.json and the request's parameters.
 */
package stubs;

import cn.hutool.core.util.RandomUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandIn {
    private static final String RESULT_PATH = "/prod-api/private/api/YOUR_API_KEY/github/";

    /** What the result server received: {path, body} in order. */
    public static final List<String[]> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    private final JSONObject data;
    private HttpsServer server;

    public StandIn() throws IOException {
        data = JSONUtil.parseObj(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        new StandIn().start();
        System.out.println("stand-in listening on https://127.0.0.1:443");
    }

    public StandIn start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/stand-in.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if ("HEAD".equals(ex.getRequestMethod())) {
                head(ex, host, path);
            } else if ("POST".equals(ex.getRequestMethod()) && host.equals("api.example") && path.startsWith(RESULT_PATH)) {
                String body = new String(readAll(ex), StandardCharsets.UTF_8);
                String name = path.substring(RESULT_PATH.length());
                System.out.println("stand-in received " + name + ": " + body);
                RECEIVED.add(new String[]{name, body});
                send(ex, 200, "application/json", "{\"code\":200,\"msg\":\"ok\"}");
            } else if (host.equals("tiktok.com") && path.matches("/@[^/]+")) {
                send(ex, 200, "text/html", profilePage(path.substring(2)));
            } else if (host.equals("www.tiktok.com") && path.matches("/@[^/]+/live")) {
                JSONObject u = user(path.substring(2, path.length() - 5));
                JSONObject room = u == null ? null : u.getJSONObject("room");
                send(ex, 200, "text/html", "<html><body>" + (room == null ? "LIVE has ended"
                        : "<a href=\"https://webcast.tiktok.com/webcast/room/enter/?room_id=" + room.getStr("id") + "\">LIVE</a>") + "</body></html>");
            } else if (host.equals("www.tiktok.com") && path.matches("/@[^/]+/video/\\d+")) {
                send(ex, 200, "text/html", "<html><body>video</body></html>");
            } else {
                JSONObject answer = api(host + path, q);
                if (answer == null) send(ex, 404, "text/plain", "not found");
                else send(ex, 200, "application/json", answer.toString());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private void head(HttpExchange ex, String host, String path) throws IOException {
        int code = 200;
        if (host.equals("www.tiktok.com") && (path.isEmpty() || path.equals("/"))) {
            ex.getResponseHeaders().add("Set-Cookie", "ttwid=1%7C" + RandomUtil.randomString(24) + "; Path=/; Domain=.tiktok.com");
        } else if (host.equals("m.tiktok.com")) {
            ex.getResponseHeaders().add("X-Ware-Csrf-Token", "0," + RandomUtil.randomString(32) + ",86370000,success");
            ex.getResponseHeaders().add("Set-Cookie", "csrf_session_id=" + RandomUtil.randomString(32) + "; Path=/; Domain=.tiktok.com");
        } else if (host.equals("vm.tiktok.com")) {
            String id = data.getJSONObject("shortLinks").getStr(path.replace("/", ""));
            JSONObject video = id == null ? null : video(id);
            if (video == null) {
                code = 404;
            } else {
                code = 301;
                ex.getResponseHeaders().add("Location", "https://www.tiktok.com/@" + video.getStr("author") + "/video/" + id + "?is_from_webapp=1&sender_device=pc");
            }
        }
        ex.sendResponseHeaders(code, -1);
        ex.close();
    }

    private String profilePage(String name) {
        JSONObject u = user(name);
        JSONObject props = new JSONObject().set("statusCode", u == null ? 10221 : 0).set("userInfo", new JSONObject());
        if (u != null) {
            JSONObject user = new JSONObject().set("id", u.getStr("id")).set("uniqueId", u.getStr("uniqueId"))
                    .set("nickname", u.getStr("nickname")).set("avatarThumb", u.getStr("avatar")).set("signature", u.getStr("signature"))
                    .set("verified", u.getBool("verified")).set("secUid", u.getStr("secUid")).set("privateAccount", false)
                    .set("isADVirtual", false);
            if (u.getStr("bioLink") != null) user.set("bioLink", new JSONObject().set("link", u.getStr("bioLink")).set("risk", 0));
            JSONObject stats = JSONUtil.parseObj(u.getJSONObject("stats").toString())
                    .set("videoCount", videosOf(u).size()).set("heart", u.getJSONObject("stats").getInt("heartCount"));
            props.getJSONObject("userInfo").set("user", user).set("stats", stats);
        }
        String nonce = RandomUtil.randomString(16);
        String next = new JSONObject().set("props", new JSONObject().set("pageProps", props)).toString();
        return "<!DOCTYPE html><html><head nonce=\"" + nonce + "\"><title>" + name + "</title></head><body>"
                + "<script id=\"__NEXT_DATA__\" type=\"application/json\" nonce=\"" + nonce + "\" crossorigin=\"anonymous\">"
                + next + "</script></body></html>";
    }

    private JSONObject api(String route, Map<String, String> q) {
        switch (route) {
            case "m.tiktok.com/api/post/item_list/": {
                JSONObject u = find("users", x -> x.getStr("id").equals(q.get("id")) || x.getStr("secUid").equals(q.get("secUid")));
                return webPage(u == null ? Collections.emptyList() : videosOf(u), q);
            }
            case "m.tiktok.com/api/favorite/item_list/": {
                JSONObject u = find("users", x -> x.getStr("id").equals(q.get("id")) || x.getStr("secUid").equals(q.get("secUid")));
                List<JSONObject> liked = u == null ? Collections.emptyList()
                        : u.getJSONArray("liked").stream().map(id -> video(id.toString())).collect(Collectors.toList());
                return webPage(liked, q);
            }
            case "m.tiktok.com/api/item/detail/": {
                JSONObject v = video(q.get("itemId"));
                if (v == null) return new JSONObject().set("statusCode", 10204).set("statusMsg", "item not found");
                return new JSONObject().set("statusCode", 0).set("itemInfo", new JSONObject().set("itemStruct", webVideo(v)));
            }
            case "m.tiktok.com/api/recommend/item_list/": {
                List<JSONObject> all = list("videos");
                all.sort(Comparator.comparing((JSONObject v) -> v.getJSONObject("stats").getLong("playCount")).reversed());
                return webPage(all, q);
            }
            case "m.tiktok.com/api/challenge/detail/": {
                JSONObject tag = find("hashtags", t -> t.getStr("title").equalsIgnoreCase(q.get("challengeName")) || t.getStr("id").equals(q.get("challengeId")));
                if (tag == null) return new JSONObject().set("statusCode", 10205).set("statusMsg", "challenge not found");
                List<JSONObject> tagged = tagged(tag.getStr("title"));
                return new JSONObject().set("statusCode", 0).set("challengeInfo", new JSONObject()
                        .set("challenge", new JSONObject().set("id", tag.getStr("id")).set("title", tag.getStr("title")).set("desc", tag.getStr("desc")))
                        .set("stats", new JSONObject().set("videoCount", tagged.size())
                                .set("viewCount", tagged.stream().mapToLong(v -> v.getJSONObject("stats").getLong("playCount")).sum()))
                        .set("challengeAnnouncement", new JSONObject().set("body", tag.getStr("announcement")).set("title", tag.getStr("title"))));
            }
            case "m.tiktok.com/api/challenge/item_list/": {
                JSONObject tag = find("hashtags", t -> t.getStr("id").equals(q.get("challengeID")));
                return webPage(tag == null ? Collections.emptyList() : tagged(tag.getStr("title")), q);
            }
            case "www.tiktok.com/api/search/user/full/": {
                List<JSONObject> found = list("users").stream().filter(u -> matches(q.get("keyword"), u.getStr("uniqueId"), u.getStr("nickname")))
                        .collect(Collectors.toList());
                JSONObject page = page(found, q, 10);
                List<JSONObject> users = new ArrayList<>();
                for (JSONObject u : page.getBeanList("items", JSONObject.class)) {
                    users.add(new JSONObject().set("user_info", appUser(u).set("signature", u.getStr("signature"))
                            .set("follower_count", u.getJSONObject("stats").getInt("followerCount"))));
                }
                return new JSONObject().set("status_code", 0).set("user_list", users)
                        .set("cursor", page.getInt("cursor")).set("has_more", page.getBool("hasMore") ? 1 : 0);
            }
            case "us.tiktok.com/api/search/item/full/": {
                List<JSONObject> found = list("videos").stream().filter(v -> matches(q.get("keyword"), v.getStr("desc")))
                        .collect(Collectors.toList());
                JSONObject page = page(found, q, 10);
                List<JSONObject> items = page.getBeanList("items", JSONObject.class).stream().map(this::webVideo).collect(Collectors.toList());
                return new JSONObject().set("status_code", 0).set("item_list", items)
                        .set("cursor", page.getInt("cursor")).set("has_more", page.getBool("hasMore") ? 1 : 0);
            }
            case "www.tiktok.com/api/comment/list/":
            case "www.tiktok.com/api/comment/list/reply":
                if (video(q.getOrDefault("aweme_id", q.get("item_id"))) == null) {
                    return new JSONObject().set("status_code", 5).set("status_msg", "video not found");
                }
                if (route.endsWith("/")) return comments(x -> x.getStr("video").equals(q.get("aweme_id")) && x.getStr("parent") == null, q);
                return comments(x -> x.getStr("video").equals(q.get("item_id")) && q.get("comment_id") != null
                        && q.get("comment_id").equals(x.getStr("parent")), q);
            case "webcast.tiktok.com/webcast/room/info/": {
                JSONObject u = find("users", x -> x.getJSONObject("room") != null && x.getJSONObject("room").getStr("id").equals(q.get("room_id")));
                if (u == null) return new JSONObject().set("status_code", 30003).set("data", new JSONObject().set("message", "room not found"));
                JSONObject room = u.getJSONObject("room");
                return new JSONObject().set("status_code", 0).set("data", new JSONObject()
                        .set("id", room.getLong("id")).set("id_str", room.getStr("id")).set("title", room.getStr("title")).set("status", 2)
                        .set("user_count", room.getInt("userCount")).set("like_count", room.getInt("likeCount"))
                        .set("create_time", room.getLong("createTime")).set("owner_user_id", u.getLong("id"))
                        .set("owner_user_id_str", u.getStr("id")).set("share_url", "https://www.tiktok.com/@" + u.getStr("uniqueId") + "/live")
                        .set("owner", appUser(u).set("id", u.getLong("id")).set("id_str", u.getStr("id")).set("display_id", u.getStr("uniqueId")))
                        .set("stats", new JSONObject().set("like_count", room.getInt("likeCount")).set("total_user", room.getInt("userCount"))));
            }
            case "api.tiktokv.com/aweme/v1/multi/aweme/detail/": {
                List<JSONObject> details = new ArrayList<>();
                for (String id : q.getOrDefault("aweme_ids", "[]").replaceAll("[\\[\\]]", "").split(",")) {
                    JSONObject v = video(id.trim());
                    if (v != null) details.add(appVideo(v));
                }
                return new JSONObject().set("status_code", 0).set("aweme_details", details);
            }
            default:
                return null;
        }
    }

    private JSONObject comments(Predicate<JSONObject> which, Map<String, String> q) {
        List<JSONObject> found = list("comments").stream().filter(which).collect(Collectors.toList());
        JSONObject page = page(found, q, 20);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : page.getBeanList("items", JSONObject.class)) {
            out.add(new JSONObject().set("cid", c.getStr("cid")).set("aweme_id", c.getStr("video")).set("text", c.getStr("text"))
                    .set("create_time", c.getLong("createTime")).set("digg_count", c.getInt("diggCount")).set("status", 1)
                    .set("reply_id", c.getStr("parent", "0")).set("reply_to_reply_id", "0")
                    .set("reply_comment_total", list("comments").stream().filter(r -> c.getStr("cid").equals(r.getStr("parent"))).count())
                    .set("user", appUser(user(c.getStr("user")))));
        }
        return new JSONObject().set("status_code", 0).set("comments", out).set("total", found.size())
                .set("cursor", page.getInt("cursor")).set("has_more", page.getBool("hasMore") ? 1 : 0);
    }

    /** A page of a list by the request's cursor (an offset) and count. */
    private JSONObject page(List<JSONObject> all, Map<String, String> q, int defaultCount) {
        int cursor = Integer.parseInt(q.getOrDefault("cursor", "0"));
        int count = Integer.parseInt(q.getOrDefault("count", String.valueOf(defaultCount)));
        int end = Math.min(all.size(), cursor + Math.max(count, 0));
        List<JSONObject> items = cursor < end ? all.subList(cursor, end) : Collections.emptyList();
        return new JSONObject().set("items", items).set("cursor", Math.max(end, cursor)).set("hasMore", end < all.size());
    }

    private JSONObject webPage(List<JSONObject> videos, Map<String, String> q) {
        JSONObject page = page(videos, q, 30);
        List<JSONObject> items = page.getBeanList("items", JSONObject.class).stream().map(this::webVideo).collect(Collectors.toList());
        return new JSONObject().set("statusCode", 0).set("itemList", items)
                .set("cursor", page.getStr("cursor")).set("hasMore", page.getBool("hasMore"));
    }

    private JSONObject webVideo(JSONObject v) {
        JSONObject u = user(v.getStr("author"));
        JSONObject stats = JSONUtil.parseObj(v.getJSONObject("stats").toString()).set("commentCount",
                list("comments").stream().filter(c -> c.getStr("video").equals(v.getStr("id")) && c.getStr("parent") == null).count());
        List<JSONObject> challenges = new ArrayList<>();
        for (Object title : v.getJSONArray("hashtags")) {
            JSONObject tag = find("hashtags", t -> t.getStr("title").equals(title));
            challenges.add(new JSONObject().set("id", tag.getStr("id")).set("title", tag.getStr("title")).set("desc", tag.getStr("desc")));
        }
        JSONObject music = v.getJSONObject("music");
        return new JSONObject().set("id", v.getStr("id")).set("desc", v.getStr("desc")).set("createTime", v.getLong("createTime"))
                .set("author", new JSONObject().set("id", u.getStr("id")).set("uniqueId", u.getStr("uniqueId"))
                        .set("nickname", u.getStr("nickname")).set("avatarThumb", u.getStr("avatar")).set("secUid", u.getStr("secUid")))
                .set("stats", stats)
                .set("video", new JSONObject().set("id", v.getStr("id")).set("cover", v.getStr("cover")).set("originCover", v.getStr("cover"))
                        .set("dynamicCover", v.getStr("cover")).set("playAddr", v.getStr("play")).set("downloadAddr", v.getStr("download"))
                        .set("format", "mp4").set("duration", 15).set("width", 576).set("height", 1024).set("ratio", "720p"))
                .set("music", new JSONObject().set("id", music.getStr("id")).set("title", music.getStr("title")).set("playUrl", music.getStr("playUrl")))
                .set("challenges", challenges).set("isAd", false);
    }

    private JSONObject appVideo(JSONObject v) {
        JSONObject music = v.getJSONObject("music");
        return new JSONObject().set("aweme_id", v.getStr("id")).set("desc", v.getStr("desc")).set("create_time", v.getLong("createTime"))
                .set("region", "US").set("author", appUser(user(v.getStr("author"))))
                .set("video", new JSONObject().set("play_addr", urls(v.getStr("play"))).set("download_addr", urls(v.getStr("download")))
                        .set("dynamic_cover", urls(v.getStr("cover"))).set("cover", urls(v.getStr("cover"))).set("duration", 15000))
                .set("music", new JSONObject().set("id", music.getStr("id")).set("title", music.getStr("title"))
                        .set("play_url", urls(music.getStr("playUrl")).set("uri", music.getStr("playUrl"))));
    }

    private JSONObject appUser(JSONObject u) {
        return new JSONObject().set("uid", u.getStr("id")).set("unique_id", u.getStr("uniqueId")).set("nickname", u.getStr("nickname"))
                .set("sec_uid", u.getStr("secUid")).set("avatar_thumb", urls(u.getStr("avatar")));
    }

    private static JSONObject urls(String url) {
        return new JSONObject().set("url_list", Collections.singletonList(url));
    }

    private static boolean matches(String keyword, String... fields) {
        for (String field : fields) {
            if (keyword != null && field.toLowerCase().contains(keyword.toLowerCase())) return true;
        }
        return false;
    }

    private List<JSONObject> videosOf(JSONObject u) {
        List<JSONObject> videos = list("videos").stream().filter(v -> v.getStr("author").equals(u.getStr("uniqueId"))).collect(Collectors.toList());
        videos.sort(Comparator.comparing((JSONObject v) -> v.getLong("createTime")).reversed());
        return videos;
    }

    private List<JSONObject> tagged(String title) {
        return list("videos").stream().filter(v -> v.getJSONArray("hashtags").contains(title)).collect(Collectors.toList());
    }

    private JSONObject user(String uniqueId) {
        return find("users", u -> u.getStr("uniqueId").equals(uniqueId));
    }

    private JSONObject video(String id) {
        return find("videos", v -> v.getStr("id").equals(id));
    }

    private JSONObject find(String key, Predicate<JSONObject> which) {
        return list(key).stream().filter(which).findFirst().orElse(null);
    }

    private List<JSONObject> list(String key) {
        JSONArray array = data.getJSONArray(key);
        return new ArrayList<>(array.toList(JSONObject.class));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.putIfAbsent(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
