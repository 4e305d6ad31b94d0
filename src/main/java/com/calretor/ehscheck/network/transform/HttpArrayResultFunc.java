/*
 * Passes an array response through only when its code is 200 and isError is false; otherwise it
 * throws ServerException with the response's code and message.
 */
package com.calretor.ehscheck.network.transform;

import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.exception.ApiException;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class HttpArrayResultFunc<T> implements Function<BaseArrayRes<T>, BaseArrayRes<T>> {

    @Override
    public BaseArrayRes<T> apply(BaseArrayRes<T> arrayRes) throws Exception {
        if (arrayRes.getCode() != 200 || arrayRes.isError()) {

            throw new ApiException.ServerException(arrayRes.getCode(), arrayRes.getMessage());
        } else {
            // A null data list becomes an empty ArrayList, so downstream code can iterate without
            // a null check.
            if (null == arrayRes.getData()) {
                arrayRes.setData(new ArrayList<T>());
            }
            return arrayRes;
        }
    }
}
