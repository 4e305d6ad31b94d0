/*
 * Turns any RxJava error into a code and message through ApiException.handlerException, then hands
 * both to the subclass's onErrorMsg, which is the only method a subclass must supply.
 */
package com.calretor.ehscheck.network.exception;

import io.reactivex.functions.Consumer;

/**
 * @Description:   错误处理
 */
public abstract class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        ApiException apiException = ApiException.handlerException(throwable);
        onErrorMsg(apiException.getErrorCode(),apiException.getMsg());
    }
    public abstract void onErrorMsg(int code,String msg);
}
