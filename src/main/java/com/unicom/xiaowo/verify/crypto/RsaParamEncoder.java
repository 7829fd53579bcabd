/*
 * Wraps a value for use as a URL query parameter: it is encrypted with RsaCipher under the
 * embedded public key, then URL-encoded as UTF-8.
 */
package com.unicom.xiaowo.verify.crypto;

import com.unicom.xiaowo.verify.util.Logger;

import java.net.URLEncoder;

public final class RsaParamEncoder {

    public static String encodeParam(String content) {
        String temp = "";
        try {
            temp = URLEncoder.encode(RsaCipher.encrypt(content, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbRkBR4leALApkWRp2ng8zJ2WgI7YEqtMwW9Q1tmRzDLPNhH0ugACfbiStBG4ybdYNHzRlxvOwQ7R0MeN56qEPsv6qieg/HiRXBnQ2hQ2hypo9JHqHx8BX54ESZ+BIf0imjGTcxtHvbzYA04ckmH5Enl2Pkd+R/RZuMK589C7KwQIDAQAB"), "UTF-8");
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        // Returns "" when encryption or encoding fails, so the caller still builds a URL.
        return temp;
    }

}
