/*
 * Turns a raw OkHttp Response into a bare Object: any status other than 200 fails with
 * ServerException carrying the status code and message, and the body is never read.
 */
package com.calretor.ehscheck.network.transform;

import com.calretor.ehscheck.network.exception.ApiException;

import io.reactivex.functions.Function;

import okhttp3.Response;

/**
 * 把Response转为Object
 */
public class NoCommonResultFunc implements Function<Response, Object> {

    @Override
    public Object apply(Response response) throws Exception {
        if (response.code() != 200){
            throw new ApiException.ServerException(response.code(), response.message());
        } else {
            return new Object();
        }
    }
}
