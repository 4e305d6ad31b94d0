/*
 * Sends a request again with the current token when it came back 401 and the stored token is no
 * longer the one the request carried. It rebuilds the Authorization header from DBHelper's stored
 * auth and compares it with the header the request was sent with.
 */
package com.calretor.ehscheck.network.interceptor;

import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.network.model.TotalResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: token刷新后重发请求
 * TokenInterceptor (next in the chain) refreshes the token on a 401 but hands the 401 back. When
 * the stored token is no longer the one this request carried, the request is sent once more with
 * the new token, so the caller gets the real answer.
 */
public class RequestAfterTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Any status other than 401 passes straight through.
        if (response.code() != 401) {
            return response;
        }
        TotalResponse.LoginAuth authData = DBHelper.getAuth();
        if (authData == null) {
            // With no stored auth there is no newer token to retry with.
            return response;
        }
        // Same format as AutoTokenHeaderInterceptor: type, one space, token.
        String authorization = authData.token_type + " " + authData.access_token;
        // If the header is unchanged, no refresh has happened since the request was sent, so the
        // 401 stands; this also stops a retry loop.
        if (authorization.equals(request.header("Authorization"))) {
            return response;
        }
        // The first response must be closed before the chain proceeds again, or OkHttp rejects the
        // second call while the first body is still open.
        response.close();
        Request newRequest = request.newBuilder()
                .header("Authorization", authorization)
                .build();
        // The retry's result is returned as it is, even if it is another 401; there is no second
        // retry.
        return chain.proceed(newRequest);
    }
}
