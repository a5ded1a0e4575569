package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's scores server (the real one can't be had): scores kept in memory per
 * game_id. POST /score_add.php (game_id, name, score, time, hash) keeps a score and answers it
 * back; POST /score_list.php (game_id, limit) lists a game's scores, highest first. Form values
 * come unencoded, as the game's URLParams joins them, and are taken as they are.
 * Run: java -cp target/test-classes scores.ScoresServer PORT
 */
public class ScoresServer {
    private final HttpServer m_server;
    private final Map<String, List<String[]>> m_scores = new HashMap<String, List<String[]>>();

    public ScoresServer(int port) throws IOException {
        m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        m_server.createContext("/score_add.php", this::add);
        m_server.createContext("/score_list.php", this::list);
        m_server.start();
    }

    public int getPort() {
        return m_server.getAddress().getPort();
    }

    public void stop() {
        m_server.stop(0);
    }

    private synchronized void add(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String[] score = {form.get("name"), form.get("score"), form.get("time")};
        // a score and a time are whole numbers, or the post fails
        Integer.parseInt(score[1]);
        Integer.parseInt(score[2]);
        m_scores.computeIfAbsent(form.get("game_id"), id -> new ArrayList<String[]>()).add(score);
        answer(exchange, "<result>" + element("success", score) + "</result>");
    }

    private synchronized void list(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        List<String[]> scores = new ArrayList<String[]>(m_scores.getOrDefault(form.get("game_id"), new ArrayList<String[]>()));
        scores.sort((a, b) -> Integer.parseInt(b[1]) - Integer.parseInt(a[1]));
        int limit = Integer.parseInt(form.getOrDefault("limit", "0"));
        StringBuilder xml = new StringBuilder("<scores>");
        for (int i = 0; i < scores.size() && (limit <= 0 || i < limit); i++) {
            xml.append(element("score", scores.get(i)));
        }
        answer(exchange, xml.append("</scores>").toString());
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return form;
    }

    private static String element(String name, String[] score) {
        return String.format("<%s name='%s' score='%s' time='%s'/>", name,
                score[0].replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;"), score[1], score[2]);
    }

    private static void answer(HttpExchange exchange, String xml) throws IOException {
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ScoresServer server = new ScoresServer(Integer.parseInt(args[0]));
        System.out.println("scores server on 127.0.0.1:" + server.getPort());
    }
}
