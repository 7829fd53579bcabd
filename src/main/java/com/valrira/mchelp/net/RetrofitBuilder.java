/*
 * Wraps an OkHttpClient.Builder and a Retrofit.Builder so one fluent chain sets converters, call
 * adapters, the base URL and interceptors, and build() joins them. Interceptors run in the order
 * they are added.
 */
package com.valrira.mchelp.net;

import com.valrira.mchelp.utils.AppDebug;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitBuilder {

    /**
     * 15 000 ms, applied only as the connect timeout; read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final long DEFAULT_TIMEOUT = 15 * 1000;

    OkHttpClient.Builder mOkHttpClient;

    Retrofit.Builder mBuilder;


    public RetrofitBuilder() {
        mOkHttpClient = new OkHttpClient.Builder();
        mOkHttpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        mBuilder =  new Retrofit.Builder();

    }

    /**
     * 设置 转换器
     **/

    public RetrofitBuilder addConverterFactory(Converter.Factory converter) {
        mBuilder.addConverterFactory(converter);
        return this;
    }

    /**
     * 设置 请求适配器
     **/

    public RetrofitBuilder addCallAdapterFactory(CallAdapter.Factory adapter) {
        mBuilder.addCallAdapterFactory(adapter);
        return this;
    }


    /**
     * 设置 baseUrl
     **/

    public RetrofitBuilder baseUrl(String baseUrl) {
        mBuilder.baseUrl(baseUrl);
        return this;
    }

    /**
     * 添加 Interceptor
     **/
    public RetrofitBuilder addInterceptor(Interceptor interceptor){
        mOkHttpClient.addInterceptor(interceptor);
        return this;
    }

    /**
     * 添加 日志拦截器
     **/
    public RetrofitBuilder addLogInterceptor(){
        // Skipped in non-debuggable builds, so those clients do no body logging.
        if (AppDebug.isDebuggable()){
            Interceptor interceptor = InterceptorHelper.getLogInterceptor();
            mOkHttpClient.addInterceptor(interceptor);
        }
        return this;
    }

    public Retrofit build(){
        // The client is built here, so interceptors added after build() do not reach the returned
        // Retrofit. Retrofit also throws IllegalStateException if baseUrl was never set.
        mBuilder.client(mOkHttpClient.build());
        return mBuilder.build();
    }

}
