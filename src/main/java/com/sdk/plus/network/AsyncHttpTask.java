/*
 * Runs one HttpRequest, using GET when the request has no body and POST otherwise, and hands the
 * verified response body and headers to the request's onSuccess. Outgoing requests carry
 * timestamped signature headers, and POST bodies are encrypted twice: first by BodyEncryptor, then
 * with a key derived from the signature. verifyResponse accepts a reply only after checking its
 * error header, decrypting it with a key derived from the returned timestamp and matching a
 * recomputed signature. doGet, doPost and disconnect share the connection field, which each
 * request releases in its finally block.
 */
package com.sdk.plus.network;

import android.os.Process;
import android.text.TextUtils;

import com.sdk.plus.config.SdkConfig;
import com.sdk.plus.crypto.ByteCodec;
import com.sdk.plus.crypto.SignatureUtil;
import com.sdk.plus.data.codec.BodyEncryptor;
import com.sdk.plus.log.SdkLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AsyncHttpTask implements Runnable {
    /**
     * Set by doGet or doPost and cleared by disconnect, so it is null between requests unless
     * disconnect threw.
     */
    public HttpURLConnection connection;
    /**
     * Checked only at the start of run: if it is already true, nothing is sent and no callback
     * fires.
     */
    public boolean cancelled = false;// 标记当前请求是否属于无效请求
    public HttpRequest request;

    public AsyncHttpTask(HttpRequest httpReq) {
        request = httpReq;
    }

    /**
     * Adds a fixed type, the SignatureUtil key and version, the current time in milliseconds and a
     * signature over that time and the body. A null body is signed as an empty array, which is how
     * GET requests are signed. If a step throws, the headers added before it stay and the rest are
     * skipped.
     */
    public static void addSignatureHeaders(HttpURLConnection http, byte[] body) {
        if (http == null) return;
        if (body == null) {
            body = new byte[]{};
        }
        try {
            String type = "1";
            http.addRequestProperty("GT_C_T", type);
            String key = new String(SignatureUtil.getKey());
            http.addRequestProperty("GT_C_K", key);
            String version = SignatureUtil.getVersion();
            http.addRequestProperty("GT_C_V", version);
            long timestamp = System.currentTimeMillis();
            String time = String.valueOf(timestamp);
            // The time string is computed once and used both as the GT_T value and as the signing
            // input, so the two match.
            String signature = SignatureUtil.sign(time, body);
            http.addRequestProperty("GT_T", time);
            http.addRequestProperty("GT_C_S", signature);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The field is nulled only when disconnect returns normally; a throwing disconnect is logged
     * and leaves the field set.
     */
    private void disconnect() {
        if (connection != null) {
            try {
                connection.disconnect();
                connection = null;
            } catch (Throwable e) {
                SdkLogger.log("WUSAsyncHttpTask", e.toString());
            }
        }
    }

    /**
     * Returns the verified body on HTTP 200 and copies the response header fields into headers;
     * every other outcome returns null, after onFailed for a non-200 code or a failed
     * verification, or after onException for a thrown error.
     */
    private byte[] doGet(Map headers) {
        InputStream input = null;
        ByteArrayOutputStream out = null;
        try {
            URL url = new URL(request.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setDoInput(request.doInput);
            connection.setRequestMethod("GET");
            connection.setUseCaches(request.useCaches);
            connection.setInstanceFollowRedirects(request.followRedirects);
            // 添加配置的header属性数据
            for (String key : (Set<String>) request.headers.keySet())
                connection.setRequestProperty(key, (String) request.headers.get(key));
            addSignatureHeaders(connection, null);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                input = connection.getInputStream();
                out = new ByteArrayOutputStream();
                Map headMap = connection.getHeaderFields();
                if (!(headMap == null)) {
                    headers.putAll(headMap);
                }
                // 开始读取数据
                int len = 0;
                // Reads in 1 KB chunks until read returns -1, buffering the whole body in memory.
                byte[] buffer = new byte[1024];
                while ((len = input.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                byte[] responseBytes = out.toByteArray();
                if (responseBytes == null) {
                    return null;
                }
                responseBytes = verifyResponse(connection, responseBytes);
                if (responseBytes == null) request.onFailed();
                return responseBytes;
            } else {
                if (request != null) {
                    request.onFailed();
                }
            }
        } catch (Throwable e) {
            if (request != null) {
                request.onException(e);
            }
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Throwable ignored) {
            }
            disconnect();
        }
        return null;
    }

    /**
     * Has the same outcomes as doGet, but writes an encrypted request.body and opens the
     * connection explicitly.
     */
    private byte[] doPost(Map headers) {
        InputStream input = null;
        ByteArrayOutputStream out = null;
        DataOutputStream output = null;
        try {
            URL url = new URL(request.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setDoInput(request.doInput);
            connection.setDoOutput(request.doOutput);
            connection.setRequestMethod("POST");
            connection.setUseCaches(request.useCaches);
            connection.setInstanceFollowRedirects(request.followRedirects);

            for (String key : (Set<String>) request.headers.keySet())
                connection.setRequestProperty(key, (String) request.headers.get(key));

            // The signature is computed over this BodyEncryptor output, before the second
            // encryption pass.
            byte[] body = BodyEncryptor.encrypt(request.body);

            addSignatureHeaders(connection, body);
            // 用签名派生的密钥加密请求体
            String key = connection.getRequestProperty("GT_C_S");
            if (key != null) {
                byte[] key16 = ByteCodec.deriveKey(key.getBytes());
                body = SignatureUtil.encrypt(body, key16);
            }

            // A null body from either encryption pass ends the request with onFailed before
            // anything is sent.
            if (body == null) {
                request.onFailed();
                return null;
            }
            connection.connect();
            output = new DataOutputStream(connection.getOutputStream());
            output.write(body, 0, body.length);
            output.flush();
            int resCode = connection.getResponseCode();
            if (resCode == HttpURLConnection.HTTP_OK) {
                Map headMap = connection.getHeaderFields();
                if (!(headMap == null)) {
                    headers.putAll(headMap);
                }
                // 取得输入流
                input = connection.getInputStream();
                // 获取所有响应实体
                out = new ByteArrayOutputStream();
                int len = 0;
                byte[] buffer = new byte[1024];
                while ((len = input.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }

                byte[] responseBytes = out.toByteArray();
                if (responseBytes == null) return null;
                responseBytes = verifyResponse(connection, responseBytes);
                if (responseBytes == null) request.onFailed();
                return responseBytes;
            } else {
                // 执行失败回调，服务器异常
                if (request != null) request.onFailed();
            }
        } catch (Throwable e) {
            if (request != null) {
                request.onException(e);
            }
            SdkLogger.log("WUSAsyncHttpTask", e.toString());
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Throwable ignored) {
            }
            disconnect();
        }
        return null;
    }

    /**
     * Requires GT_ERR to be exactly "0" and both GT_T and GT_C_S to be present. The body is
     * decrypted with a key derived from the GT_T value and then signed with that value; only a
     * match with GT_C_S returns the decrypted bytes, and any other case or a thrown error gives
     * null.
     */
    public static byte[] verifyResponse(HttpURLConnection http, byte[] data) {
        try {
            String err = http.getHeaderField("GT_ERR");
            if (err != null && err.equals("0")) {
                // 数据没有错误
            } else {
                SdkLogger.log("WUSAsyncHttpTask", "http parse code = " + err);
                return null;
            }
            String key = http.getHeaderField("GT_T");
            if (key == null) return null;
            String signature = http.getHeaderField("GT_C_S");
            if (signature == null) {
                SdkLogger.log("WUSAsyncHttpTask", "signature empty");
                return null;
            }
            // 解密数据
            data = SignatureUtil.decrypt(data, ByteCodec.deriveKey(key.getBytes()));
            // The signature is checked over the decrypted bytes, so decryption has to come first.
            String expected = SignatureUtil.sign(key, data);
            // 验证签名是否正确
            if (expected != null && expected.equals(signature)) {
                return data;
            } else {
                SdkLogger.log("WUSAsyncHttpTask", "signature empty or dismatch");
                return null;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            if (cancelled) return;
            cancelled = false;
            if (request == null) return;
            // 发送HTTP请求
            byte[] result = null;
            // Example: if maxDataSizeKb is 64, the limit is 65536 bytes and a 65537-byte body
            // stops here. This exit, the empty-url exit and a null request all return without
            // calling any callback.
            if (request.body != null && request.body.length > SdkConfig.maxDataSizeKb * 1024) {
                SdkLogger.log("WUSAsyncHttpTask", "http data size (" + request.body.length + ") > max size (" + SdkConfig.maxDataSizeKb * 1024 + ")");
                return;
            }
            if (TextUtils.isEmpty(request.url)) return;
            // 存储响应头数据
            Map headers = new HashMap();
            // A null body selects GET; any non-null body, even an empty array, selects POST.
            if (request.body == null) {
                result = doGet(headers);
            } else {
                result = doPost(headers);
            }
            // 如果获得的结果为null则返回
            if (result == null) {
                return;
            }
            // Reached only with verified, decrypted bytes; if onSuccess throws, the error is
            // swallowed and onException is not called.
            request.onSuccess(headers, result);
        } catch (Throwable ignored) {
        }
    }
}
