/*
 * Turns Retrofit replies into app-level onSuccess and onError calls for a subclass, and handles
 * token upkeep for it. A parsed body first stores its server time in TokenStore. A success body is
 * passed on. The status codes 40009, 40005 and 40000 each start a side request for a csrf token, a
 * refreshed token or a token login; once that side request succeeds, the original call is cloned
 * and sent again with this same callback, so the caller sees only the final outcome. 40003, 40004
 * and 40011 log the user out through TokenStore, and onFailure turns transport exceptions into an
 * error code and a short message.
 */
package com.valrira.mchelp.callback;

import android.util.Log;

import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.CsrfTokenBean;
import com.valrira.mchelp.bean.LoginResponseBean;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;

import java.io.EOFException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 网络请求回调接口
 * <p>
 * 网络请求异常的处理
 */

public abstract class HttpCallback<T extends BaseResponse> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit leaves body() null when the HTTP status is not 2xx or nothing could be parsed,
        // so such replies end here with code -1 and never reach the status-code checks below.
        BaseResponse body = response.body();
        if (body == null) {
            onError(-1, "连接服务器失败，请重试");
            return;
        }
        int statusCode = body.getCode();
        String msg = body.getMsg();
        long requestTime = body.getTime();
        // The server time is saved for every parsed reply, failed ones included, before any branch
        // is taken.
        TokenStore.getTokenStore().saveRequestTime(requestTime);
        Log.e("TAG", "code" + statusCode);
        if (body.isSuccess()) {
            // A successful POST may carry a fresh csrf token; it is put into TokenStore before
            // onSuccess runs, so requests started from onSuccess already see it.
            if (call.request().method().equals("POST") && body.getCsrf_token() != null) {
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, body.getCsrf_token()));
                Log.e("TAG", "Post请求刷新CSRFTOKEN");
            }
            onSuccess(call, (T) body);
        } else {
            switch (statusCode) {
                case 40009:
                    //csrftoken为空，因此获取csrftoken后，再次请求
                    getCsrfToken(call);
                    break;
                case 40005:
                    //Token过期,立即刷新token;有csrftoken,因此只需要刷新token
                    refreshToken(call);
                    break;
                case 40000:
                    //Token即将过期,使用TokenWithToken登录获取新的token
                    TokenWithTokenLogin(call);
                    break;
                case 40003:
                    //用户被禁用，强制退出重新登录
                case 40004:
                    //用户被删除，强制退出重新登录
                    forceLogoutWithCheckout(false, body);
                    break;
                case 40011:
                    //用户已被单点登录挤下去，不允许重新占位，并强制退出
                    forceLogoutWithCheckout(true, body);
                    break;
                default:
                    // Any other failing code, including codes not listed here, goes straight to
                    // the subclass with the server's own message.
                    onError(statusCode, msg);
                    Log.e("TAG", "msg" + msg);
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        if (t instanceof HttpException) {
            HttpException error = (HttpException) t;
            int errorCode = error.code();
            String errorMessage = error.getMessage();
            // Only statuses 505 to 599 get the fixed message; for example, 503 or 404 pass through
            // with the exception's own message.
            if (errorCode > 504 && errorCode < 600) {
                onError(errorCode, "网络不给力");
            } else {
                onError(errorCode, errorMessage);
            }
            return;
        }
        if (t instanceof UnknownHostException) {
            onError(0, "请检查网络");
            return;
        }
        if (t instanceof SocketException) {
            onError(0, "请检查网络");
            return;
        }
        if (t instanceof SocketTimeoutException) {
            onError(0, "请检查网络");
            return;
        }
        if (t instanceof HttpRetryException) {
            onError(0, "请检查网络");
            return;
        }
        if (t instanceof MalformedURLException) {
            onError(0, "请检查网络");
            return;
        }
        if (t instanceof UnknownServiceException) {
            onError(0, "请检查网络");
            return;
        }
        if (t instanceof EOFException) {
            onError(0, "请检查网络");
            return;
        }
        onError(0, "连接服务器失败，请重试");
    }


    /**
     * TokenWithToken登录获取新的token
     */
    private void TokenWithTokenLogin(final Call<T> mCall) {
        // The stored refresh data must already hold a token, since getToken() is read before the
        // request. The reply goes through its own HttpCallback, so its status codes are handled by
        // the same code, and its errors are forwarded to this callback's onError.
        RetrofitClient.getAPIService().postWithTokenLogin("android", "token", TokenStore.getTokenStore().getRefreshTokenData().getToken())
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        // A Retrofit Call can run only once, so after the new token and csrf token
                        // are stored, the original call is cloned and sent again with the outer
                        // callback, whose onSuccess or onError then receives the retried reply.
                        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(response.getData().getToken(), response.getCsrf_token()));
                        //重新请求
                        mCall.clone().enqueue(HttpCallback.this);
                    }

                    @Override
                    public void onError(int code, String message) {
                        HttpCallback.this.onError(code, message);
                    }
                });
    }

    /**
     * 刷新Token
     */
    private void refreshToken(final Call<T> mCall) {
        RetrofitClient.getAPIService().getRefreshToken().enqueue(new HttpCallback<BaseResponse<RefreshTokenData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RefreshTokenData>> call, BaseResponse<RefreshTokenData> response) {
                // The whole reply data is handed to the store before the original call is cloned
                // and resent.
                TokenStore.getTokenStore().setRefreshTokenData(response.getData());
                //重新请求
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int code, String message) {
                HttpCallback.this.onError(code, message);
            }
        });
    }

    /**
     * 获取CsrfToken
     */
    private void getCsrfToken(final Call<T> mCall) {
        RetrofitClient.getAPIService().getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                // Only the csrf token is known here, so a new RefreshTokenData with a null token
                // beside the fetched csrf token is passed to the store; the original call is then
                // cloned and resent.
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, response.getData().getCsrf_token()));
                //重新请求
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int code, String message) {
                HttpCallback.this.onError(code, message);
            }
        });
    }


    /**
     * 强制退出
     *
     * @param hadExitApp 是否已经留在单点登录
     * @param object     返回的body
     */
    private void forceLogoutWithCheckout(boolean hadExitApp, Object object) {
        // The logout itself is left to TokenStore.forceLogout, which receives only the flag.
        TokenStore.getTokenStore().forceLogout(hadExitApp);
    }


    /**
     * 请求网络成功回调
     *
     * @param response 回调的数据
     */
    public abstract void onSuccess(Call<T> call, T response);

    /**
     * 请求网络失败后的回调
     *
     * @param code        错误码
     * @param description 错误描述
     */
    public abstract void onError(int code, String description);

}
