// Stand-in for the Bing news search page (https://www.bing.com/news/search?q=...) that
// TS_BIngNewsData scrapes: a local HTTP server that searches its own few news items and answers
// with news cards in the markup the app's parser reads. Point TS_Constants.mTS_BING_URL at url().
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class NewsServer {
    /** title, summary, source, age (m, h, d, w, mo) */
    private static final String[][] ITEMS = {
            {"Alan Walker announces new world tour dates", "The Norwegian DJ adds twelve cities to his tour; tickets go on sale Friday.", "Music Daily", "15m"},
            {"Faded passes another streaming milestone", "Alan Walker's breakthrough single keeps climbing the streaming charts.", "Chart Watch", "3h"},
            {"Inside the studio: how producers build a drop", "Producers explain layering synths & drums for festival music.", "Sound & Gear", "2d"},
            {"Alan Walker teams up with a new vocalist", "A collaboration single is due next month, the label says.", "Pop Wire", "1w"},
            {"Festival season preview: the DJs to watch", "Our picks for this summer's line-ups, from house to <future bass>.", "Festival Guide", "2mo"},
            {"City orchestra plays video game music", "A symphony night devoted to game soundtracks sold out in hours.", "City News", "5h"},
    };

    private final HttpServer server;

    private NewsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static NewsServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        NewsServer news = new NewsServer(server);
        server.createContext("/", news::handle);
        server.start();
        return news;
    }

    /** The search URL to which the keyword is appended: http://127.0.0.1:PORT/news/search?q= */
    public String url() {
        return base() + "/news/search?q=";
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>News</title></head><body>");
        if (path.equals("/news/search")) {
            // Unlike the real news search page, which searches the web, this server matches only
            // its six built-in items: an item is listed when its title or summary shares at least
            // one lower-cased word of letters or digits with the q value, so an empty or missing q
            // lists nothing.
            Set<String> wanted = words(query(exchange.getRequestURI().getRawQuery()));
            for (int i = 0; i < ITEMS.length; i++) {
                Set<String> have = words(ITEMS[i][0] + " " + ITEMS[i][1]);
                have.retainAll(wanted);
                if (!have.isEmpty()) card(html, i);
            }
        } else if (path.matches("/article/[1-9][0-9]?") && Integer.parseInt(path.substring(9)) <= ITEMS.length) {
            String[] item = ITEMS[Integer.parseInt(path.substring(9)) - 1];
            html.append("<h1>").append(escape(item[0])).append("</h1><p>").append(escape(item[1]))
                    .append("</p><p>").append(escape(item[2])).append("</p>");
        } else {
            send(exchange, 404, "<html><body>Not found</body></html>");
            return;
        }
        send(exchange, 200, html.append("</body></html>").toString());
    }

    private void card(StringBuilder html, int i) {
        String link = escape(base() + "/article/" + (i + 1));
        html.append("<div class=\"news-card newsitem cardcommon b_cards2\"><div class=\"caption\">")
                .append("<div class=\"t_t\"><a href=\"").append(link).append("\">").append(escape(ITEMS[i][0])).append("</a></div>")
                .append("<div class=\"snippet\">").append(escape(ITEMS[i][1])).append("</div>")
                .append("<div class=\"source\"><span class=\"icon\"></span><span class=\"provider\"><a href=\"")
                .append(link).append("\">").append(escape(ITEMS[i][2])).append("</a></span>")
                .append("<span class=\"age\">").append(ITEMS[i][3]).append("</span></div></div></div>");
    }

    /** The q parameter, URL-decoded where it can be; a raw or badly encoded value is kept as sent. */
    private static String query(String rawQuery) {
        if (rawQuery == null) return "";
        for (String pair : rawQuery.split("&")) {
            if (!pair.startsWith("q=")) continue;
            String value = pair.substring(2);
            try {
                return URLDecoder.decode(value, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return value.replace('+', ' ');
            }
        }
        return "";
    }

    /** Lower-case words (letters and digits) of the text. */
    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
