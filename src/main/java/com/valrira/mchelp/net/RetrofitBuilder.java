package com.valrira.mchelp.net;

import com.valrira.mchelp.utils.AppDebug;

import ed.u_2;
import ed.x_2;

import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitBuilder {

    private static final long DEFAULT_TIMEOUT = 15 * 1000;

    x_2.a_2 mOkHttpClient;

    Retrofit.Builder mBuilder;


    public RetrofitBuilder() {
        mOkHttpClient = new x_2.a_2();
        mOkHttpClient.a(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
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
    public RetrofitBuilder addInterceptor(u_2 interceptor){
        mOkHttpClient.a(interceptor);
        return this;
    }

    /**
     * 添加 日志拦截器
     **/
    public RetrofitBuilder addLogInterceptor(){
        if (AppDebug.isDebuggable()){
            u_2 interceptor = InterceptorHelper.getLogInterceptor();
            mOkHttpClient.a(interceptor);
        }
        return this;
    }

    public Retrofit build(){
        mBuilder.client(mOkHttpClient.a());
        return mBuilder.build();
    }

}
