/*
 * Sends GET and POST requests through AsyncHttpTask to a local SDK server and checks what reaches
 * the callback. send fills a CallbackRequest whose callback adds each reply map to results, and
 * calls run directly, so the reply is there when send returns. A request with a body goes out as a
 * POST, and a reply the client cannot verify reaches the callback as null.
 */
package com.sdk.plus.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sdk.plus.config.SdkConfig;
import com.sdk.plus.crypto.ByteCodec;
import com.sdk.plus.crypto.SignatureUtil;
import com.sdk.plus.network.callback.CallbackRequest;
import com.sdk.plus.server.SdkServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpTaskTest {

    private SdkServer server;
    private final List<Map> results = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new SdkServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void send(String url, byte[] body) {
        CallbackRequest request = new CallbackRequest(results::add);
        request.url = url;
        request.body = body;
        new AsyncHttpTask(request).run();
    }

    @Test
    public void getHandsOnAVerifiedReply() {
        send(server.url("/config?id=7"), null);
        assertEquals(1, results.size());
        // The server echoes the path and query as data, and the reply headers include GT_T.
        assertEquals("/config?id=7", results.get(0).get("data"));
        assertTrue(((Map) results.get(0).get("header")).keySet().toString().toUpperCase().contains("GT_T"));
    }

    @Test
    public void postSendsAnEncryptedSignedBodyWithinTheLimit() {
        send(server.url("/report"), "{\"a\":1}".getBytes(StandardCharsets.UTF_8));
        assertEquals("{\"a\":1}", results.get(0).get("data"));

        // An empty URL gives no callback at all.
        send("", new byte[1]);
        // The body limit is maxDataSizeKb kilobytes: with 1, a 1025-byte body is one byte over
        // 1024 and is not sent, so results still holds one entry afterwards.
        SdkConfig.maxDataSizeKb = 1;
        try {
            send(server.url("/report"), new byte[1025]);
        } finally {
            // The limit is static, so it is set back to 512 even if the send throws; otherwise
            // later tests would see a 1 KB limit.
            SdkConfig.maxDataSizeKb = 512;
        }
        assertEquals(1, results.size());
    }

    @Test
    public void badRepliesReachTheCallbackAsNull() throws Exception {
        AtomicInteger mode = new AtomicInteger();
        // A loopback server on a free port answers in the bad way chosen by mode: 0 sends GT_ERR
        // 2, 1 leaves out the GT_C_S signature, 2 flips the last byte of the encrypted body, and 3
        // answers with status 500.
        HttpServer bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bad.createContext("/", exchange -> {
            try {
                byte[] reply = "ok".getBytes(StandardCharsets.UTF_8);
                String time = "1000";
                // The body is encrypted with a key derived from the GT_T time and signed over that
                // time and the plain reply, so only the mode's change makes the reply fail.
                byte[] out = SignatureUtil.encrypt(reply, ByteCodec.deriveKey(time.getBytes()));
                exchange.getResponseHeaders().add("GT_ERR", mode.get() == 0 ? "2" : "0");
                exchange.getResponseHeaders().add("GT_T", time);
                if (mode.get() != 1) {
                    exchange.getResponseHeaders().add("GT_C_S", SignatureUtil.sign(time, reply));
                }
                if (mode.get() == 2) {
                    out[out.length - 1] ^= 1;
                }
                exchange.sendResponseHeaders(mode.get() == 3 ? 500 : 200, out.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(out);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        bad.start();
        try {
            String url = "http://127.0.0.1:" + bad.getAddress().getPort() + "/";
            for (int i = 0; i < 4; i++) {
                mode.set(i);
                send(url, null);
            }
            // Port 1 on loopback has nothing listening, so the connection fails and the callback
            // still gets null.
            send("http://127.0.0.1:1/", null);
        } finally {
            bad.stop(0);
        }
        assertEquals(5, results.size());
        for (Map result : results) {
            assertNull(result);
        }
    }

    @Test
    public void configAddressIsLogged() {
        String url = ConfigUrl.getServerUrl();
        assertNotNull(url);
        // The first log under tag WUSWUSUrl ends with the returned address.
        assertTrue(ShadowLog.getLogsForTag("WUSWUSUrl").get(0).msg.endsWith(url));
    }
}
