package secsdk.support.internal.common.crypto;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM over a key text: the AES key is the SHA-256 of the text; the output is Base64 of a
 * random 12-byte nonce followed by the sealed bytes.
 */
public final class CipherUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    private CipherUtil() {
    }

    /** The key text, derived from this device's build identity. */
    public static String getKey() {
        try {
            // The key changes whenever Build.FINGERPRINT does, e.g. after a system update, and
            // text sealed under the old key then fails to decrypt.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (Build.FINGERPRINT + '|' + Build.BRAND + '|' + Build.MODEL + '|' + Build.BOARD)
                            .getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // SHA-256 is always present on Android; this only satisfies the checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String key, String plainText) throws GeneralSecurityException {
        // A fresh random nonce on each call, so the same text never encrypts the same way twice; a
        // nonce must never repeat under one key.
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, nonce);
        byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // Layout: the 12-byte nonce, then the ciphertext with its 16-byte tag. Five bytes of text
        // give 33 bytes, which is 44 Base64 characters.
        byte[] out = Arrays.copyOf(nonce, nonce.length + sealed.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Throws when the key is not the one the text was encrypted with. */
    public static String decrypt(String key, String encrypted) throws GeneralSecurityException {
        byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
        // The first 12 bytes are the nonce. The tag check in doFinal throws on a wrong key or
        // altered text, and input shorter than 12 bytes also fails.
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 12));
        return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] nonce) throws GeneralSecurityException {
        // Any key text hashes to 32 bytes, so it is always AES-256 whatever the text's length.
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The 128-bit tag length must be the same for encrypt and decrypt.
        cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, nonce));
        return cipher;
    }
}
