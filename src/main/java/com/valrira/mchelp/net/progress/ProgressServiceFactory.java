/*
 * Creates Retrofit service proxies whose HTTP calls report upload or download progress. A static
 * initializer sets up one shared RetrofitBuilder with logging, a token interceptor, a Gson
 * converter and a fixed base URL. Each create method calls addInterceptor on that shared builder
 * with a progress interceptor for its listener, then builds and creates the service for the given
 * interface.
 */
package com.valrira.mchelp.net.progress;

import com.valrira.mchelp.net.InterceptorHelper;
import com.valrira.mchelp.net.RetrofitBuilder;
import com.valrira.mchelp.utils.AppDebug;

import retrofit2.converter.gson.GsonConverterFactory;

public class ProgressServiceFactory {

    private static RetrofitBuilder mRetrofitBuilder;
    static {
        mRetrofitBuilder =new RetrofitBuilder()
                .addLogInterceptor()
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addConverterFactory(GsonConverterFactory.create());
                if(AppDebug.isDebuggable()){
                }
                mRetrofitBuilder = mRetrofitBuilder.baseUrl("http://api.learning.example/");
    }

    /**
     * The download variant takes a ProgressResponseListener, and createReqeustService below is the
     * upload counterpart with a ProgressRequestListener.
     */
    public static <T> T createResponseService(Class<T> clazz, ProgressResponseListener listener){
        return mRetrofitBuilder
                .addInterceptor(InterceptorHelper.getResponseProgressInterceptor(listener))
                .build()
                .create(clazz);
    }

    public static <T> T createReqeustService(Class<T> clazz, ProgressRequestListener listener){
        return mRetrofitBuilder
                .addInterceptor(InterceptorHelper.getRequestProgressInterceptor(listener))
                .build()
                .create(clazz);
    }

}
