/*
 * Unwraps a single-object response into its data, throwing ServerException with the code and
 * message unless the code is 200 and isError is false; ignoreBody decides what a successful
 * response with null data yields.
 */
package com.calretor.ehscheck.network.transform;

import com.calretor.ehscheck.network.bean.BaseRes;
import com.calretor.ehscheck.network.exception.ApiException;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<BaseRes<T>, T> {

    private boolean ignoreBody = false;

    public HttpResultFunc() {

    }

    public HttpResultFunc(boolean ignoreBody) {
        this.ignoreBody = ignoreBody;
    }

    @Override
    public T apply(BaseRes<T> result) throws Exception {

        if (result.getCode()!=200 || result.isError()) {

            throw new ApiException.ServerException(result.getCode(), result.getMessage());
        } else {
            // RxJava 2 does not accept null from a mapper, so with ignoreBody a missing body
            // becomes a bare Object that only signals success; without it, data is returned as it
            // is.
            if (ignoreBody && result.getData() == null) {
                return (T) new Object();
            }

            return result.getData();
        }
    }
}
