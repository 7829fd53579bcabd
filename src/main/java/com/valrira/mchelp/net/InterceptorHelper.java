package com.valrira.mchelp.net;

import android.text.TextUtils;
import android.util.Log;

import com.valrira.mchelp.net.progress.ProgressRequestBody;
import com.valrira.mchelp.net.progress.ProgressRequestListener;
import com.valrira.mchelp.net.progress.ProgressResponseBody;
import com.valrira.mchelp.net.progress.ProgressResponseListener;
import com.valrira.mchelp.utils.AppDebug;

import ed.aa_2;
import ed.ac_2;
import ed.q_2;
import ed.t_2;
import ed.u_2;

import java.io.IOException;

public class InterceptorHelper {

    /**
     * JSON 打印拦截器
     * @return
     */
    public static u_2 getLogInterceptor(){
        ee.a_2 interceptor =new ee.a_2(new ee.a_2.b_2() {
            @Override
            public void log(String message) {
                if (!TextUtils.isEmpty(message)){
                    String s = message.substring(0, 1);
                    if ("{".equals(s) || "[".equals(s)){
                        Log.i("Retrofit 收到响应", decodeUnicode(message));
                    }
                }
            }
        });
        interceptor.a(ee.a_2.a_3.BODY);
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
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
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
    public static u_2 getTokenInterceptor(){

        u_2 interceptor = new u_2() {
            @Override
            public ac_2 intercept(a_2 chain) throws IOException {
                aa_2 request = wrapRequest(chain);
                ac_2 response = chain.proceed(request);
                Log.e("TAG", "BuildConfig.DEBUG"+ AppDebug.isDebuggable());
                if (AppDebug.isDebuggable()) {
                    //打印url信息
                    Log.i("Retrofit 发送请求url",String.format("%s on %s%n%s",
                            request.a(),chain.connection(),request.c()));
                    if ("POST".equals(request.b())){
                        StringBuilder sb = new StringBuilder();
                        if (request.d() instanceof q_2) {
                            q_2 body = (q_2)request.d();
                            for (int i = 0; i < body.a(); i++) {
                                sb.append(body.a(i) + "=" + body.b(i) + ",");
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

            private aa_2 wrapRequest(a_2 chain) {
                aa_2 request = chain.request();

                t_2 urlBase = null;
                //获取base url
                if (AppDebug.isDebugOverride()) {
                    urlBase = t_2.e("http://api.service.example/");
                } else {
                    urlBase = t_2.e("http://api.service.example/");
                }
                //构建新的URL
                t_2 url = request.a().o().
                        a(urlBase.b()).d(urlBase.f()).a(urlBase.g()).c().o()
                        .a("token", TokenStore.getTokenStore().getToken())
                        .a("csrf_token",TokenStore.getTokenStore().getCsrfToken()).c();

                return request.e().a(url).a();
            }

        };
        return interceptor;
    }

    /**
     * 网络包含下载数据到本地(下载进度) 拦截器
     * @param responseListener
     * @return
     */
    public static u_2 getResponseProgressInterceptor(final ProgressResponseListener responseListener){
        u_2 interceptor = new u_2() {
            @Override
            public ac_2 intercept(u_2.a_2 chain) throws IOException {
                aa_2 originalRequest = chain.request();

                ac_2 originalResponse = chain.proceed(originalRequest);
                return originalResponse.i().a(
                        new ProgressResponseBody(originalResponse.h(), responseListener))
                        .a();
            }
        };
        return interceptor;
    }

    /**
     * 网络上传本地的文件的 拦截器
     * @param requestListener
     * @return
     */
    public static u_2 getRequestProgressInterceptor(final ProgressRequestListener requestListener) {
        u_2 interceptor = new u_2() {
            @Override
            public ac_2 intercept(a_2 chain) throws IOException {
                aa_2 original = chain.request();
                ProgressRequestBody requestBody = new ProgressRequestBody(original.d(), requestListener);
                aa_2 request = original.e()
                        .a(original.b(), requestBody)
                        .a();
                return chain.proceed(request);
            }
        };

        return interceptor;
    }

}
