/*
 * Signs and encrypts request data. sign hashes the timestamp, then the body. encrypt and decrypt
 * use AES-CBC with a fresh random IV stored in front of the ciphertext.
 */
package com.sdk.plus.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名与加解密：签名为 SHA-256(时间戳 + 数据) 的十六进制，加密为 AES/CBC，随机 IV 置于密文之前
 */
public final class SignatureUtil {

    private static final String VERSION = "1";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** 本进程的客户端密钥（十六进制文本），随 GT_C_K 发出 */
    private static final byte[] KEY = hex(randomBytes(16)).getBytes(StandardCharsets.US_ASCII);

    private SignatureUtil() {
    }

    public static byte[] getKey() {
        // Returns a copy, so callers cannot change the shared key.
        return KEY.clone();
    }

    public static String getVersion() {
        return VERSION;
    }

    /**
     * time and body are hashed with no separator. For example, time 12 with body 3 hashes the same
     * bytes as time 1 with body 23.
     */
    public static String sign(String time, byte[] body) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(time.getBytes(StandardCharsets.UTF_8));
        return hex(digest.digest(body));
    }

    public static byte[] encrypt(byte[] data, byte[] key16) throws GeneralSecurityException {
        byte[] iv = randomBytes(16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(data);
        // The output is the IV followed by the ciphertext. For example, 20 data bytes pad to 32,
        // giving 16 + 32 = 48 bytes.
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    public static byte[] decrypt(byte[] data, byte[] key16) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16, "AES"),
                new IvParameterSpec(data, 0, 16));
        // data must hold at least the 16-byte IV in front, and key16 must be a valid AES key
        // length.
        return cipher.doFinal(data, 16, data.length - 16);
    }

    private static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
