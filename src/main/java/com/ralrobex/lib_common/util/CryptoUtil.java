package com.ralrobex.lib_common.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 摘要与加解密：接口参数与返回数据用 AES 加密后 Base64 传输
 */
public class CryptoUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String AES_KEY = "YOUR_AES_SECRET!";
    private static final String AES_MODE = "AES/ECB/PKCS5Padding";

    /** 32 位小写 md5 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0-255, so each of the 16 digest bytes becomes exactly two hex
                // chars.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including null text, yields an empty string.
            return "";
        }
    }

    public static String encryptAes(byte[] data) throws Exception {
        // Base64.DEFAULT wraps lines and ends with a newline; decryptAes accepts that form.
        return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(data), Base64.DEFAULT);
    }

    public static byte[] decryptAes(String text) throws Exception {
        return aes(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT));
    }

    private static Cipher aes(int mode) throws Exception {
        // A new Cipher per call, since Cipher instances are not thread-safe.
        Cipher cipher = Cipher.getInstance(AES_MODE);
        // The key's UTF-8 bytes are used as the raw key, so it must be 16, 24 or 32 bytes long.
        cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(UTF_8), "AES"));
        return cipher;
    }
}
