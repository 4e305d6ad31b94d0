/*
 * Turns any request failure into an ApiException that carries a code and a message fit to show the
 * user. handlerException checks the throwable's type in order. A ServerException keeps its own
 * code and message, and HTTP errors from either Retrofit exception type go through fromHttpError.
 * Connection failures get CODE_NETWORK, and everything else gets CODE_UNKNOWN.
 */
package com.calretor.ehscheck.network.exception;

import android.text.TextUtils;

import com.calretor.ehscheck.network.bean.ErrorRes;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 把请求中的异常统一成错误码和提示语
 */
public class ApiException extends Exception {

    /** 网络连接失败，列表/详情页据此显示无网络页面 */
    public static final int CODE_NETWORK = 20001;
    /**
     * Given to every throwable that handlerException does not recognise.
     */
    private static final int CODE_UNKNOWN = 20000;

    private final int errorCode;
    private final String msg;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public static ApiException handlerException(Throwable e) {
        // The code and message chosen by whoever threw the ServerException pass through unchanged.
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            return new ApiException(serverException.code, serverException.message);
        }
        // The rxjava2 adapter's HttpException and retrofit2.HttpException are handled alike, so
        // either one yields the HTTP status as the code.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return fromHttpError(httpException.code(), httpException.response());
        }
        if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) e;
            return fromHttpError(httpException.code(), httpException.response());
        }
        // SocketTimeoutException is not a SocketException, so it is listed separately; timeouts
        // and unreachable hosts share CODE_NETWORK.
        if (e instanceof UnknownHostException || e instanceof SocketException
                || e instanceof SocketTimeoutException) {
            return new ApiException(CODE_NETWORK, "网络连接异常，请检查网络");
        }
        return new ApiException(CODE_UNKNOWN, "请求失败，请稍后重试");
    }

    /**
     * 错误响应体是 ErrorRes 时取其中的提示语
     */
    private static ApiException fromHttpError(int code, Response<?> response) {
        String message = null;
        ResponseBody errorBody = response != null ? response.errorBody() : null;
        if (errorBody != null) {
            try {
                // string() reads the whole body and closes it, so the body can be read only once.
                ErrorRes errorRes = new Gson().fromJson(errorBody.string(), ErrorRes.class);
                if (errorRes != null) {
                    message = errorRes.message;
                }
            } catch (Exception ignored) {
            }
        }
        // Parse failures are swallowed, and an empty message falls back to the status. For
        // example, a 500 whose body is not ErrorRes JSON gives 服务器请求失败(500).
        if (TextUtils.isEmpty(message)) {
            message = "服务器请求失败(" + code + ")";
        }
        // The HTTP status itself becomes the error code.
        return new ApiException(code, message);
    }

    public static class ServerException extends RuntimeException {
        /**
         * Public final fields, read directly by handlerException.
         */
        public final int code;
        public final String message;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
