// Stand-in for the WeChat API server (api.weixin.qq.com), for runs on this machine only: it serves
// the two domain calls that DomainUtil makes and keeps each access_token's lists in memory.
// Start: java stubs/WeixinApi.java PORT   (listens on 127.0.0.1)
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WeixinApi {
    static final Pattern ACTION = Pattern.compile("\"action\"\\s*:\\s*\"(\\w+)\"");
    static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
    /** access_token -> list key -> domains; the server's one thread is the only user. */
    static final Map<String, Map<String, List<String>>> LISTS = new HashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/wxa/modify_domain",
                ex -> serve(ex, "requestdomain", "wsrequestdomain", "uploaddomain", "downloaddomain"));
        server.createContext("/wxa/setwebviewdomain", ex -> serve(ex, "webviewdomain"));
        server.start();
    }

    static void serve(HttpExchange ex, String... keys) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(405, -1);
            ex.close();
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = String.valueOf(ex.getRequestURI().getQuery()).replaceAll(".*access_token=([^&]*).*", "$1");
        Matcher action = ACTION.matcher(body);
        String act = action.find() ? action.group(1) : "get";
        Map<String, List<String>> lists = LISTS.computeIfAbsent(token, t -> new HashMap<>());
        StringBuilder reply = new StringBuilder("{\"errcode\":0,\"errmsg\":\"ok\"");
        for (String key : keys) {
            List<String> held = lists.computeIfAbsent(key, k -> new ArrayList<>());
            List<String> sent = sent(body, key);
            switch (act) {
                case "add" -> sent.stream().filter(d -> !held.contains(d)).forEach(held::add);
                case "delete" -> held.removeAll(sent);
                case "set" -> { held.clear(); held.addAll(sent); }
                default -> { }
            }
            reply.append(",\"").append(key).append("\":[");
            for (int i = 0; i < held.size(); i++) {
                reply.append(i > 0 ? ",\"" : "\"").append(held.get(i)).append('"');
            }
            reply.append(']');
        }
        byte[] out = reply.append('}').toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The strings of the array sent under key, as they stand in the body; none where it's left out or null. */
    static List<String> sent(String body, String key) {
        List<String> found = new ArrayList<>();
        Matcher list = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[(.*?)\\]").matcher(body);
        if (list.find()) {
            Matcher s = STRING.matcher(list.group(1));
            while (s.find()) {
                found.add(s.group(1));
            }
        }
        return found;
    }
}
