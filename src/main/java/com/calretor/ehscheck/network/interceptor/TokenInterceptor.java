/*
 * OkHttp interceptor that checks each response for 401 and 403. On a 401 it takes the shared lock
 * from PreferenceUtils and, unless a refresh is marked busy, synchronously calls the refresh
 * endpoint through ServerApi; a successful refresh is cached through DBHelper, and the original
 * 401 response is still returned. When the refresh gives no token, or on any 403, it shows the
 * server's message, posts a sticky TokenInvalidEvent and rewrites the status code to 101. A 401 on
 * a path ending in refreshToken is rewritten to 101 at once, without taking the lock.
 */
package com.calretor.ehscheck.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.calretor.ehscheck.SafeCheckApplication;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.event.TokenInvalidEvent;
import com.calretor.ehscheck.network.ServerApi;
import com.calretor.ehscheck.network.bean.BaseRes;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.util.PreferenceUtils;
import com.calretor.ehscheck.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：token无效事件拦截器
 */
public class TokenInterceptor implements Interceptor {
    public ServerApi getApi() {
        return SafeCheckApplication.getInstance().getServerApi();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            String url = response.request().url().encodedPath();
            // Checked before locking, so a 401 from the refresh endpoint itself never starts
            // another refresh.
            if (url.endsWith("refreshToken")) {
                return createRefreshTokenFailedResponse(response);
            }
            PreferenceUtils.getTokenLock().lock();
            // When a refresh is already marked busy, the 401 passes through unchanged; the lock is
            // released here because the try/finally below is not reached on this path.
            if (PreferenceUtils.isTokenRefreshBusy()) {
                PreferenceUtils.getTokenLock().unlock();
                return response;
            }
            try {
                // A null or empty result means no stored auth, an unsuccessful HTTP call, or a
                // body whose code is not 200 or that reports an error.
                String newToken = refreshToken();
                if (TextUtils.isEmpty(newToken)) {
                    //Token 处理
                    // An empty body or one that is not the JSON envelope gives no message to show.
                    BaseRes res = null;
                    try {
                        res = new Gson().fromJson(getBody(response.body()), BaseRes.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    ToastUtil.showMessage(res == null ? null : res.getMessage());
                    EventBus.getDefault().postSticky(new TokenInvalidEvent());
                    response = createRefreshTokenFailedResponse(response);
                }
            } finally {
                Log.i("interceptor"," TokenInterceptor finally unlock " );
                PreferenceUtils.getTokenLock().unlock();
            }
        } else if (response.code() == 403) {
            // A 403 gets the same notice, event and 101 code as a failed refresh, but with no
            // refresh attempt.
            BaseRes res = null;
            try {
                res = new Gson().fromJson(getBody(response.body()), BaseRes.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            ToastUtil.showMessage(res == null ? null : res.getMessage());
            EventBus.getDefault().postSticky(new TokenInvalidEvent());
            response =  createRefreshTokenFailedResponse(response);
        }
        return response;
    }
    private String getBody(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        // Long.MAX_VALUE asks the source to buffer the whole body; reading a clone of the buffer
        // leaves the original bytes for whoever consumes the response later.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset named in Content-Type, falling back to UTF-8 when none is given.
            charset = contentType.charset(charset);
        }
        return buffer.clone().readString(charset);
    }
    public Response createRefreshTokenFailedResponse(Response response) {
        // Only the status code changes; headers and body are kept, so the caller sees 101 in place
        // of 401 or 403.
        return response.newBuilder().code(101).build();
    }
    private String refreshToken() throws IOException {
        TotalResponse.LoginAuth authData = DBHelper.getAuth();
        if (authData != null) {
            retrofit2.Call<BaseRes<TotalResponse.LoginAuth>> call = getApi().refreshToken(authData.refresh_token);
            retrofit2.Response<BaseRes<TotalResponse.LoginAuth>> res = call.execute();
            if (res.isSuccessful()) {
                BaseRes<TotalResponse.LoginAuth> authRes = res.body();
                if (authRes != null && authRes.getCode() == 200 && !authRes.isError()) {
                    TotalResponse.LoginAuth authRefresh = authRes.getData();
                    // Saves the new credentials before returning, so later requests pick them up
                    // through DBHelper.getAuth in AutoTokenHeaderInterceptor.
                    DBHelper.cacheAuthData(authRes.getData(), false);
                    return authRefresh.access_token;
                }
            }
        }
        return null;
    }
}
