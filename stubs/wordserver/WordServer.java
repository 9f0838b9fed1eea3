// Stand-in for the word server behind R.string.imageget, which can't be had here: a small web
// service on 127.0.0.1 that answers the app's form posts from words.csv (id,cat_id,spell,images).
//   action=blocks&category=C       the first word of category C
//   action=next|prev&id=I&cat_id=C the word after / before word I in category C, in file order
// Answer: {"data":[{"id":..,"cat_id":..,"spell":..,"images":..}]}, or {"data":[]} when there is none.
// Run: java stubs/wordserver/WordServer.java [port [words file]]  (defaults: 8642, the file beside it)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        String file = args.length > 1 ? args[1] : "stubs/wordserver/words.csv";
        List<String[]> words = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("id,")) {
                words.add(line.trim().split(","));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, words));
        server.start();
        System.out.println("word server on http://127.0.0.1:" + port + "/ with " + words.size() + " words");
    }

    static void answer(HttpExchange exchange, List<String[]> words) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String action = form.getOrDefault("action", "");
        String category = action.equals("blocks") ? form.get("category") : form.get("cat_id");
        List<String[]> inCategory = new ArrayList<>();
        int at = -1;
        for (String[] word : words) {
            if (word[1].equals(category)) {
                if (word[0].equals(form.get("id"))) {
                    at = inCategory.size();
                }
                inCategory.add(word);
            }
        }
        int wanted = action.equals("blocks") ? 0
                : action.equals("next") && at >= 0 ? at + 1
                : action.equals("prev") && at >= 0 ? at - 1
                : -1;
        String data = "";
        if (wanted >= 0 && wanted < inCategory.size()) {
            String[] w = inCategory.get(wanted);
            data = String.format("{\"id\":\"%s\",\"cat_id\":\"%s\",\"spell\":\"%s\",\"images\":\"%s\"}", w[0], w[1], w[2], w[3]);
        }
        byte[] json = ("{\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
