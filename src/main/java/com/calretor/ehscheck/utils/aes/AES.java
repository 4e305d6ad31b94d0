/*
 * Encrypts bytes to Base64 text and decrypts Base64 text back to a UTF-8 string with AES in CBC
 * mode. The constructor builds the key and IV once, and both public methods reuse them. The public
 * methods wrap private cipher calls: encrypt runs the bytes through the cipher and then
 * Base64-encodes them, while decrypt Base64-decodes first and then runs the cipher the other way.
 * getInstance hands out one shared object, created on first use.
 */
package com.calretor.ehscheck.utils.aes;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 单例：AES 加密/解密
 */
public class AES {

    private final String CIPHERMODEPADDING = "AES/CBC/PKCS7Padding";
    private SecretKeySpec skforAES = null;
    private byte[] iv;
    private IvParameterSpec IV;

    String sKey = "YOUR_AES_KEY_16B";
    private static AES instance;
    private static String ivParameter = "1234ertyhgfcvbnj";

    public AES() {
        byte[] key = sKey.getBytes();
        // The key bytes come from sKey in the platform default charset. AES takes only 16, 24 or
        // 32 byte keys, so with any other length cipher init fails and both directions yield null.
        skforAES = new SecretKeySpec(key, "AES");
        try {
            this.iv = ivParameter.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.IV = new IvParameterSpec(iv);
    }

    public static AES getInstance() {
        // The outer test skips the lock once the instance exists. The inner test stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AES.class) {
                if (instance == null) {
                    instance = new AES();
                }
            }
        }
        return instance;
    }

    public String encrypt(byte[] src) {
        return Base64Encoder.encode(encrypt(skforAES, IV, src));
    }

    public String decrypt(String src) {
        byte[] bytes = decrypt(skforAES, IV, Base64Decoder.decodeToBytes(src));
        // A text that does not decrypt (corrupt, or sealed with another key) gives null.
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the UTF-8 charset name is rejected.
        return "";
    }


    /**
     * Every failure from getInstance, init or doFinal is caught, and the method then returns null.
     */
    private byte[] encrypt(SecretKey sk, IvParameterSpec IV, byte[] src) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHERMODEPADDING);
            cipher.init(Cipher.ENCRYPT_MODE, sk, IV);// 第一个参数：加密ENCRYPT_MODE=1, 解密DECRYPT_MODE=2
            return cipher.doFinal(src);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 解密
     *
     * @return byte[]
     */
    private byte[] decrypt(SecretKey sk, IvParameterSpec IV, byte[] src) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHERMODEPADDING);
            cipher.init(Cipher.DECRYPT_MODE, sk, IV);// 第一个参数：加密ENCRYPT_MODE=1, 解密DECRYPT_MODE=2
            return cipher.doFinal(src);
        } catch (Exception e) {
        }
        return null;
    }

}
