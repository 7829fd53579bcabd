/*
 * Creates Retrofit service proxies whose calls report transfer progress to a listener. Both
 * factory methods take the shared base setup (logging, token interceptor, Gson conversion, fixed
 * base URL), add one progress interceptor, build, and create the given interface.
 */
package com.valrira.mchelp.net.progress;

import com.valrira.mchelp.net.InterceptorHelper;
import com.valrira.mchelp.net.RetrofitBuilder;
import com.valrira.mchelp.utils.AppDebug;

import retrofit2.converter.gson.GsonConverterFactory;

public class ProgressServiceFactory {

    //每个服务一个新的构建器，进度拦截器不会累积到之后的服务上
    private static RetrofitBuilder newRetrofitBuilder() {
        RetrofitBuilder retrofitBuilder =new RetrofitBuilder()
                .addLogInterceptor()
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addConverterFactory(GsonConverterFactory.create());
                if(AppDebug.isDebuggable()){
                }
                // Retrofit requires a base URL ending in a slash so that relative endpoint paths
                // resolve under it.
                return retrofitBuilder.baseUrl("http://api.learning.example/");
    }

    /**
     * Reports progress while response bodies are read, for example downloads.
     */
    public static <T> T createResponseService(Class<T> clazz, ProgressResponseListener listener){
        return newRetrofitBuilder()
                .addInterceptor(InterceptorHelper.getResponseProgressInterceptor(listener))
                .build()
                .create(clazz);
    }

    /**
     * Reports progress while request bodies are written, for example uploads.
     */
    public static <T> T createReqeustService(Class<T> clazz, ProgressRequestListener listener){
        return newRetrofitBuilder()
                .addInterceptor(InterceptorHelper.getRequestProgressInterceptor(listener))
                .build()
                .create(clazz);
    }

}
