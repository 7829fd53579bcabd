/*
 * Lazily created singleton, using the holder idiom, that holds one APIService proxy. init must be
 * called with a configured Retrofit first; until then getAPIService returns null.
 */
package com.valrira.mchelp.net;

import retrofit2.Retrofit;

public class RetrofitClient {
    private APIService APISTORES;

    private RetrofitClient() {
    }

    public void init(Retrofit retrofit) {
        APISTORES = retrofit.create(APIService.class);
    }

    private static class SingleRetrofit {
        final static RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static APIService getAPIService() {
        return SingleRetrofit.INSTANCE.APISTORES;
    }

    public static RetrofitClient getRetrofit() {
        return SingleRetrofit.INSTANCE;
    }
}
