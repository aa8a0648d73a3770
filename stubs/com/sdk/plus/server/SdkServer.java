// Stand-in for the SDK's server: a small loopback HTTP server (the JDK's com.sun.net.httpserver)
// that checks a request with the SDK's rules and answers it signed and encrypted the same way.
// It echoes what it received: a POST's decrypted body, or a GET's path and query.
package com.sdk.plus.server;

import com.sdk.plus.crypto.ByteCodec;
import com.sdk.plus.crypto.SignatureUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class SdkServer {

    private final HttpServer server;

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        String err = "0";
        try {
            String time = exchange.getRequestHeaders().getFirst("GT_T");
            String signature = exchange.getRequestHeaders().getFirst("GT_C_S");
            String clientKey = exchange.getRequestHeaders().getFirst("GT_C_K");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] signed = SignatureUtil.decrypt(body, ByteCodec.deriveKey(signature.getBytes()));
                if (!SignatureUtil.sign(time, signed).equals(signature)) {
                    throw new SecurityException("bad signature");
                }
                reply = SignatureUtil.decrypt(signed, ByteCodec.deriveKey(clientKey.getBytes()));
            } else {
                if (!SignatureUtil.sign(time, new byte[0]).equals(signature)) {
                    throw new SecurityException("bad signature");
                }
                reply = exchange.getRequestURI().toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            err = "1";
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        String time = String.valueOf(System.currentTimeMillis());
        byte[] out;
        try {
            exchange.getResponseHeaders().add("GT_C_S", SignatureUtil.sign(time, reply));
            out = SignatureUtil.encrypt(reply, ByteCodec.deriveKey(time.getBytes()));
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().add("GT_ERR", err);
        exchange.getResponseHeaders().add("GT_T", time);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }
}
