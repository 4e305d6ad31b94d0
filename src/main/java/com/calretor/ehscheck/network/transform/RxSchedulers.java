/*
 * Hands out a fresh SchedulerTransformer on each io_main call.
 */
package com.calretor.ehscheck.network.transform;

import io.reactivex.ObservableTransformer;

public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> io_main() {
        return new SchedulerTransformer<>();
    }
}
