// Stand-in for the carrier's auth server (a sign-in service, not rebuilt): a plain loopback HTTP
// server. It checks a request's HMAC-SHA256 signature with the secret of its app id and answers
// with an access code made from what the request carries; it refuses what it cannot check. It
// serves the address it is started with (the app's ct_auth_url) and answers a HEAD probe there.
package cn.com.chinatelecom.account.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import cn.com.chinatelecom.account.api.task.AuthController;

public final class AuthServer {

    private final HttpServer server;
    private final Map<String, String> secrets;

    /**
     * @param url     the address to serve, on this machine
     * @param secrets each app id's secret
     */
    public AuthServer(String url, Map<String, String> secrets) throws IOException {
        this.secrets = secrets;
        URL address = new URL(url);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), address.getPort()), 0);
        server.createContext(address.getPath(), this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        String reply;
        try {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] parts = pair.split("=", 2);
                form.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
            String secret = secrets.get(form.get("appId"));
            String expected = secret == null ? null : AuthController.signature(secret,
                    form.get("appId") + form.get("appKey") + form.get("token") + form.get("timestamp"));
            if (expected == null || !expected.equals(form.get("signature"))) {
                reply = "{\"result\":-64,\"msg\":\"signature refused\"}";
            } else {
                StringBuilder code = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(
                        (form.get("appId") + ':' + form.get("token")).getBytes(StandardCharsets.UTF_8))) {
                    code.append(String.format("%02x", b));
                }
                reply = "{\"result\":0,\"msg\":\"success\",\"data\":{\"accessCode\":\"" + code.substring(0, 32)
                        + "\",\"token\":\"" + form.get("token") + "\"}}";
            }
        } catch (Exception e) {
            reply = "{\"result\":-1,\"msg\":\"bad request\"}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }
}
