package com.valrira.mchelp.net;

import android.text.TextUtils;
import android.util.Log;

import com.valrira.mchelp.net.progress.ProgressRequestBody;
import com.valrira.mchelp.net.progress.ProgressRequestListener;
import com.valrira.mchelp.net.progress.ProgressResponseBody;
import com.valrira.mchelp.net.progress.ProgressResponseListener;
import com.valrira.mchelp.utils.AppDebug;

import com.valrira.mchelp.application.MyApplication;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;

public class InterceptorHelper {

    /**
     * JSON 打印拦截器
     * @return
     */
    public static Interceptor getLogInterceptor(){
        HttpLoggingInterceptor interceptor =new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // At BODY level, headers and other lines are logged too; only lines whose first
                // character is { or [ are printed, which keeps JSON bodies and drops the rest.
                if (!TextUtils.isEmpty(message)){
                    String s = message.substring(0, 1);
                    if ("{".equals(s) || "[".equals(s)){
                        Log.i("Retrofit 收到响应", decodeUnicode(message));
                    }
                }
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
    /**
     * unicode 转换为中文
     * @param theString
     * @return
     */
    private static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            // Any non-hex digit aborts the whole decode with
                            // IllegalArgumentException, which neither logging caller catches.
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    // Only t, r, n and f become control characters; any other escaped character,
                    // such as a quote or a second backslash, is kept and its backslash dropped.
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    outBuffer.append(aChar);
                }
            } else {
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }

    /**
     * Token 拦截器
     * @return
     */
    public static Interceptor getTokenInterceptor(){

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = wrapRequest(chain);
                // Logging happens after proceed, so the URL shown is the rewritten one with
                // tokens, and nothing is logged if proceed throws.
                Response response = chain.proceed(request);
                Log.e("TAG", "BuildConfig.DEBUG"+ AppDebug.isDebuggable());
                if (AppDebug.isDebuggable()) {
                    //打印url信息
                    Log.i("Retrofit 发送请求url",String.format("%s on %s%n%s",
                            request.url(),chain.connection(),request.headers()));
                    if ("POST".equals(request.method())){
                        StringBuilder sb = new StringBuilder();
                        // Only form-encoded POST bodies are listed. Example: fields a=1 and b=2
                        // build "a=1,b=2,", and the trailing comma is cut before {a=1,b=2} is
                        // logged.
                        if (request.body() instanceof FormBody) {
                            FormBody body = (FormBody)request.body();
                            for (int i = 0; i < body.size(); i++) {
                                sb.append(body.name(i) + "=" + body.value(i) + ",");
                            }
                            if (!TextUtils.isEmpty(sb)) {
                                sb.delete(sb.length() - 1, sb.length());
                                Log.i("Retrofit 发送请求参数","{"+decodeUnicode(sb.toString())+"}");
                            }
                        }
                    }
                }
                return response;
            }

            private Request wrapRequest(Chain chain) {
                Request request = chain.request();

                HttpUrl urlBase = null;
                //获取base url
                if (AppDebug.isDebugOverride()) {
                    urlBase = HttpUrl.parse(MyApplication.getBaseUrl());
                } else {
                    urlBase = HttpUrl.parse(MyApplication.getBaseUrl());
                }
                //构建新的URL
                HttpUrl url = request.url().newBuilder().
                        scheme(urlBase.scheme()).host(urlBase.host()).port(urlBase.port()).build().newBuilder()
                        .addQueryParameter("token", TokenStore.getTokenStore().getToken())
                        .addQueryParameter("csrf_token",TokenStore.getTokenStore().getCsrfToken()).build();

                return request.newBuilder().url(url).build();
            }

        };
        return interceptor;
    }

    /**
     * 网络包含下载数据到本地(下载进度) 拦截器
     * @param responseListener
     * @return
     */
    public static Interceptor getResponseProgressInterceptor(final ProgressResponseListener responseListener){
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();

                Response originalResponse = chain.proceed(originalRequest);
                // newBuilder keeps status and headers; only the body is replaced with one built
                // from the original body and the listener.
                return originalResponse.newBuilder().body(
                        new ProgressResponseBody(originalResponse.body(), responseListener))
                        .build();
            }
        };
        return interceptor;
    }

    /**
     * 网络上传本地的文件的 拦截器
     * @param requestListener
     * @return
     */
    public static Interceptor getRequestProgressInterceptor(final ProgressRequestListener requestListener) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // The method is kept and only the body is replaced, so the request is otherwise
                // sent unchanged.
                ProgressRequestBody requestBody = new ProgressRequestBody(original.body(), requestListener);
                Request request = original.newBuilder()
                        .method(original.method(), requestBody)
                        .build();
                return chain.proceed(request);
            }
        };

        return interceptor;
    }

}
