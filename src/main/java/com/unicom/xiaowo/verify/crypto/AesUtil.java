/*
 * Symmetric AES helpers used to protect request parameters and decrypt server replies. The
 * CBC/PKCS5 methods use the key string's bytes directly as the AES key, so it must be 16, 24 or 32
 * bytes long. generateRandomKey makes a 16-character key that fits. The hex variants share one
 * fixed IV and pair with HexUtil, while encryptAes encodes with a local Base64 routine.
 */
package com.unicom.xiaowo.verify.crypto;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: AES加密
 * @Title: AesUtil
 */
public final class AesUtil {

    /**
     * AES加密
     *
     * @param content 内容
     * @param psw     密钥
     * @return 加密后内容
     */
    public static String encryptAes(String content, String psw) {
        // Returns null if anything fails, including a key of the wrong length.
        String encryptStr = null;
        try {
            SecretKeySpec key = new SecretKeySpec(psw.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is a fresh array of block-size length (16 bytes for AES), so it holds only
            // zero bytes.
            byte[] iv = new byte[cipher.getBlockSize()];
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParams);
            byte[] byteContent = content.getBytes("UTF-8");
            encryptStr = toBase64(cipher.doFinal(byteContent));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptStr;
    }

    /**
     * base64转码
     *
     * @param byteStr 内容字节流
     * @return 转码完成后的字符串
     */
    private static String toBase64(byte[] byteStr) {
        // Standard Base64 alphabet: index 0 to 25 upper case, 26 to 51 lower case, 52 to 61
        // digits, then '+' and '/'.
        final char[] source = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
                'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
                'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g',
                'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
                't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', '+', '/'};
        int len0 = byteStr.length;
        StringBuffer stringbuffer = new StringBuffer(
                (byteStr.length * 3) / 2);
        int n = 0;
        int len = 0;
        // number of 4-character groups written since the last space
        int groupCount = 0;
        // Each full 3-byte chunk packs into 24 bits and emits four 6-bit indexes; for 5 input
        // bytes the loop runs once and exits with n = 3.
        for (n = 0; n <= len0 - 3; n += 3) {
            len = ((byteStr[n] & 0xff)) << 16 | ((byteStr[n + 1] & 0xff)) << 8
                    | (byteStr[n + 2] & 0xff);
            stringbuffer.append(source[(len >> 18) & 0x3f]);
            stringbuffer.append(source[(len >> 12) & 0x3f]);
            stringbuffer.append(source[(len >> 6) & 0x3f]);
            stringbuffer.append(source[len & 0x3f]);
            if (groupCount++ >= 14) {
                groupCount = 0;
                stringbuffer.append(" ");
            }
        }
        // Two leftover bytes become three characters and one "=", as in the 5-byte case where n =
        // 3 = 5 - 2; one leftover byte becomes two characters and "==". An empty array matches
        // neither and yields "".
        if (n == len0 + 0 - 2) {
            len = ((byteStr[n] & 0xff)) << 16 | ((byteStr[n + 1] & 0xff)) << 8;
            stringbuffer.append(source[(len >> 18) & 0x3f]);
            stringbuffer.append(source[(len >> 12) & 0x3f]);
            stringbuffer.append(source[(len >> 6) & 0x3f]);
            stringbuffer.append("=");
        } else if (n == len0 + 0 - 1) {
            len = ((byteStr[n] & 0xff)) << 16;
            stringbuffer.append(source[(len >> 18) & 0x3f]);
            stringbuffer.append(source[(len >> 12) & 0x3f]);
            stringbuffer.append("==");
        }
        return stringbuffer.toString();
    }

    /**
     * 生成AES密钥
     */
    public static String generateRandomKey() {
        // Stays "" if the UUID cannot be produced.
        String key = "";
        try {
            UUID uuid = UUID.randomUUID();
            String uuidStr = uuid.toString();
            if (!TextUtils.isEmpty(uuidStr)) {
                // A random UUID without dashes is 32 hex characters, so the first 16 form a
                // 16-byte key (AES-128).
                key = uuid.toString().replace("-", "");
                if (key.length() >= 16) {
                    key = key.substring(0, 16);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }


    /**
     * A fixed 16-byte IV made of the character '0', shared by both hex methods so the server side
     * can use the same value.
     */
    private static byte[] iv = "0000000000000000".getBytes();

    /***
     * AES加密
     *
     * @param content 内容
     * @param psw     密钥
     * @return 密文
     */
    public static String encryptAesToHex(String content, String psw) {
        // Only the listed checked exceptions are caught and give null; a null content or key
        // throws NullPointerException to the caller.
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv);
            SecretKeySpec key = new SecretKeySpec(psw.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] byteContent = content.getBytes("utf-8");
            //初始化
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            byte[] result = cipher.doFinal(byteContent);
            return HexUtil.toHex(result);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses encryptAesToHex with the same key and IV; a wrong key or padding error returns
     * null.
     */
    public static String decryptAesFromHex(String content, String psw) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv);
            SecretKeySpec skeySpec = new SecretKeySpec(psw.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, zeroIv);//使用解密模式初始化 密钥
            byte[] result = cipher.doFinal(HexUtil.fromHex(content));
            // Decodes the plaintext with the platform default charset.
            return new String(result);//明文
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return null;
    }

}
