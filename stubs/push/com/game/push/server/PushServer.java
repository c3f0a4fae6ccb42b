// Stand-in for the game's push server (not here): on 127.0.0.1:80 it stores each registration id
// whose md5_string matches the md5 of "reg_id=<id>&from=<from>" and its secret.
package com.game.push.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.game.push.notification.RegisterIdDatabase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushServer {

    // Each stored id with its from
    public final Map<String, String> stored = new ConcurrentHashMap<String, String>();
    private final String secret;
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);

    public PushServer(String secret) throws IOException {
        this.secret = secret;
        server.createContext("/server/game/push_notification_android_register.php", this::register);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            form.put(URLDecoder.decode(pair[0], UTF_8), URLDecoder.decode(pair[1], UTF_8));
        }
        String regId = form.get("reg_id");
        boolean matches = RegisterIdDatabase.md5("reg_id=" + regId + "&from=" + form.get("from") + secret)
                .equals(form.get("md5_string"));
        if (matches) {
            stored.put(regId, form.get("from"));
        }
        byte[] answer = (matches ? "stored " + regId : "md5 mismatch").getBytes(UTF_8);
        exchange.sendResponseHeaders(matches ? 200 : 403, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
