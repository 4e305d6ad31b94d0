/*
 * OkHttp interceptor that rebuilds each outgoing request with the stored login credentials and the
 * push token added as headers, then passes it on down the chain.
 */
package com.calretor.ehscheck.network.interceptor;

import android.text.TextUtils;

import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.network.model.TotalResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 自动添加token到网络请求头
 */

public class AutoTokenHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        TotalResponse.LoginAuth authData = DBHelper.getAuth();
        if (authData != null) {
            // header replaces any Authorization value already on the request; token_type "Bearer"
            // and access_token "abc" give "Bearer abc".
            builder.header("Authorization", authData.token_type + " " + authData.access_token);
        }
        String pushToken = DBHelper.getPushToken();
        if (!TextUtils.isEmpty(pushToken)) {
            // addHeader appends, so a device_token already set on the request is kept alongside
            // this one.
            builder.addHeader("device_token", pushToken);
        }
        return chain.proceed(builder.build());
    }
}
