/*
 * Builds an 8-character string from the three arguments plus a fixed tail, passes it to
 * dl.DigestUtil.digest, and returns the digest string's bytes in the default charset.
 */
package com.tencent.mm.sdk.a.a;

public final class b_2 {
    public static byte[] a(String prefix, int value, String suffix) {
        StringBuffer stringBuffer = new StringBuffer();
        if (prefix != null) {
            stringBuffer.append(prefix);
        }
        stringBuffer.append(value);
        stringBuffer.append(suffix);
        stringBuffer.append("mMcShCsTr");
        // Characters 1 to 8 are always present because the fixed tail alone is nine long; for a
        // null prefix, value 7 and suffix "x", the text starts "7x" and the kept slice begins at
        // "x".
        suffix = stringBuffer.toString().substring(1, 9);
        prefix = dl.DigestUtil.digest(suffix.getBytes());
        return prefix.getBytes();
    }
}
