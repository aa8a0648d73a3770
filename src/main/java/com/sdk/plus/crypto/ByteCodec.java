/*
 * Turns any bytes into a 16-byte key by MD5, the key length SignatureUtil's AES needs.
 */
package com.sdk.plus.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ByteCodec {

    private ByteCodec() {
    }

    /** 由任意字节派生 16 字节密钥（MD5 摘要） */
    public static byte[] deriveKey(byte[] source) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(source);
    }
}
