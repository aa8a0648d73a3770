/*
 * Encrypts a request body under the MD5 of this process's client key, through
 * SignatureUtil.encrypt, so the output starts with a random 16-byte IV.
 */
package com.sdk.plus.data.codec;

import com.sdk.plus.crypto.ByteCodec;
import com.sdk.plus.crypto.SignatureUtil;

import java.security.GeneralSecurityException;

/**
 * 请求体的第一层加密：以客户端密钥（GT_C_K）派生的密钥加密
 */
public final class BodyEncryptor {

    private BodyEncryptor() {
    }

    public static byte[] encrypt(byte[] body) throws GeneralSecurityException {
        return SignatureUtil.encrypt(body, ByteCodec.deriveKey(SignatureUtil.getKey()));
    }
}
