/*
 * Derives an AES key from a passphrase and encrypts a string with it, returning Base64 text.
 */
package com.melsaro.mobilepoker.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncUtil {

    /**
     * The 32-byte SHA-256 digest of the UTF-8 passphrase is used directly as the key bytes, so the
     * same passphrase always yields the same 256-bit AES key.
     */
    public static Key buildKey(String passphrase) throws NoSuchAlgorithmException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(passphrase.getBytes(StandardCharsets.UTF_8));
        byte[] keyValue = sha.digest();
        return new SecretKeySpec(keyValue, "AES");
    }

    /**
     * passPhrase here is the text being encrypted; the cipher takes the provider's default
     * settings for plain "AES", and NO_WRAP yields a single-line Base64 string.
     */
    public static String encrypt(String passPhrase, Key key) throws Exception {
        byte[] valueToEnc = passPhrase.getBytes();
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, key);
        byte[] encValue = c.doFinal(valueToEnc);
        return new String(Base64.encode(encValue, Base64.NO_WRAP));
    }
}
