/*
 * Performs plain HTTP GET requests and returns the response body as a string. A request can be
 * bound to a specific Android Network so it travels over that route instead of the default one.
 * Any error, or a status other than 200, yields null instead of an exception.
 */
package com.unicom.xiaowo.verify.network;

import android.net.Network;

import com.unicom.xiaowo.verify.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class HttpClient {
    /**
     * Reads in 1024-byte chunks until end of stream, closes the stream, and decodes with the
     * default charset; returns null if reading fails.
     */
    private static String readStream(InputStream is) {
        String response = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) != -1) {
                bo.write(buffer, 0, count);
            }
            bo.close();
            is.close();
            byte[] data = bo.toByteArray();
            response = new String(data);
        } catch (Exception e) {
            Logger.error("streamToString:" + e.getMessage());
        }
        return response;
    }

    public static String httpGet(String strUrl, HashMap<String, String> headers, Network network) {
        String str = null;
        HttpURLConnection con = null;
        try {
            Logger.debug(strUrl);
            URL url = new URL(strUrl);
            // With a Network, the connection is opened through that network's socket factory;
            // otherwise the system default route is used.
            if (network == null) {
                con = (HttpURLConnection) url.openConnection();
            } else {
                con = (HttpURLConnection) network.openConnection(url);
            }
            con.setConnectTimeout(10000);//设置连接超时时间
            con.setReadTimeout(30000);//设置读取超时时间
            con.setUseCaches(true);
            con.setRequestMethod("GET");
            // Caller headers are applied after this, so a "Content-Type" entry in headers replaces
            // the JSON value.
            con.setRequestProperty("Content-Type", "application/json");
            if (headers != null) {
                Set<String> keySet = headers.keySet();
                for (String key : keySet) {
                    con.setRequestProperty(key, headers.get(key));
                }
            }
            con.addRequestProperty("Connection", "close");
            con.connect();
            // Only a 200 response body is read; every other status leaves str null.
            if (con.getResponseCode() == 200) {
                InputStream is = con.getInputStream();
                str = readStream(is);
            }
            con.disconnect();
        } catch (Exception e) {
            Logger.error("requestGet:" + e.getMessage());
        }
        return str;
    }

}
