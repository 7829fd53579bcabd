package com.valrira.mchelp.callback;

import android.app.Application;
import android.content.Intent;

import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.activity.DialogLoginOutActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.LoginResponseBean;
import com.valrira.mchelp.bean.VerifyToken;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest extends ServerTest {

    /** What one call ended in. */
    static class Result<T extends BaseResponse> extends HttpCallback<T> {
        T success;
        Integer errorCode;
        String errorMsg;

        @Override
        public void onSuccess(Call<T> call, T response) {
            success = response;
        }

        @Override
        public void onError(int code, String description) {
            errorCode = code;
            errorMsg = description;
        }

        boolean done() {
            return success != null || errorCode != null;
        }
    }

    @Test
    public void successReachesOnSuccessAndPostStoresTheNewCsrfToken() {
        Result<BaseResponse<LoginResponseBean>> result = new Result<>();
        RetrofitClient.getAPIService()
                .postUserNameLogin("android", "username", "13800000001", "123456", "", "", "")
                .enqueue(result);
        waitUntil(result::done);

        assertNull(result.errorMsg);
        assertNotNull(result.success.getData().getToken());
        assertNotNull(result.success.getCsrf_token());
        assertEquals(result.success.getCsrf_token(), TokenStore.getTokenStore().getCsrfToken());
    }

    @Test
    public void errorCodeReachesOnErrorWithTheServerMessage() {
        Result<BaseResponse<LoginResponseBean>> result = new Result<>();
        RetrofitClient.getAPIService()
                .postUserNameLogin("android", "username", "13800000001", "wrong", "", "", "")
                .enqueue(result);
        waitUntil(result::done);

        assertNull(result.success);
        assertEquals("账号或密码错误", result.errorMsg);
    }

    @Test
    public void rejectedTokenLogsOutAndOpensTheLoginExpiredDialog() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("no-such-token", null));
        Result<BaseResponse<VerifyToken>> result = new Result<>();
        RetrofitClient.getAPIService().getVerifyToken().enqueue(result);
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> TokenStore.getTokenStore().getToken() == null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogLoginOutActivity.class.getName(), started.getComponent().getClassName());
        assertNull(result.success);
    }
}
