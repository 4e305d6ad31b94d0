/*
 * Wraps an RxJava Observable in one shared request flow. Every overload first checks connectivity
 * and, when offline, reports ApiException.CODE_NETWORK to the listener without subscribing.
 * Otherwise it signals loading, subscribes, and routes emitted values to onSuccess and failures,
 * as an ErrorConsumer code and message, to onError. Except for bind with autoDispose false, the
 * Disposable is always registered with ActivityStack's current activity, so an activity must be
 * current at call time.
 */
package com.calretor.ehscheck.network.util;

import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.network.exception.ApiException;
import com.calretor.ehscheck.network.exception.ErrorConsumer;
import com.calretor.ehscheck.utils.ActivityStack;
import com.calretor.ehscheck.utils.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NetworkUtil {

    /**
     * Always registers the subscription with the current activity.
     */
    public static <T> void bind(Observable<T> observable, final NetworkListener<T> listener) {
        bind(observable, listener, true);
    }

    /**
     * When autoDispose is false the Disposable is dropped here, and nothing handed back lets the
     * caller cancel the request.
     */
    public static <T> void bind(Observable<T> observable, final NetworkListener<T> listener, boolean autoDispose) {
        //判断网络是否可用
        if (!CommonUtil.isNetWorkAvailable(true)) {
            // When offline, this reports 20001 (no network) and returns before onLoading.
            listener.onError(ApiException.CODE_NETWORK, "网络连接异常，请检查网络");
            return;
        }
        // Loading is signalled before subscribing because a synchronous Observable can emit inside
        // subscribe, which would otherwise call onSuccess before onLoading.
        listener.onLoading("加载中...");

        // onSuccess runs once per emitted item, and completion itself has no callback.
        Disposable disposable = observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T result) throws Exception {
                listener.onSuccess(result);
            }
        }, new ErrorConsumer() {
            @Override
            public void onErrorMsg(int code, String errorMsg) {
                listener.onError(code, errorMsg);
            }
        });

        if (autoDispose) {
            ActivityStack.getInstance().currentActivity().addDisposable(disposable);
        }
    }


    /**
     * 请求数据
     */
    public static <T> void bind(String loadingMsg, Observable<T> observable, final NetworkListener<T> listener) {
        //判断网络是否可用
        if (!CommonUtil.isNetWorkAvailable(true)) {
            listener.onError(ApiException.CODE_NETWORK, "网络连接异常，请检查网络");
            return;
        }
        listener.onLoading(loadingMsg);
        // This overload has no autoDispose option: the Disposable always goes to the current
        // activity.
        ActivityStack.getInstance().currentActivity().addDisposable(observable.subscribe(
                new Consumer<T>() {
                    @Override
                    public void accept(T result) throws Exception {
                        listener.onSuccess(result);
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(int code, String errorMsg) {
                        listener.onError(code, errorMsg);
                    }
                }));
    }

    /**
     * Drives an optional StateLayout next to the listener: the loading view before subscribing,
     * the content view on success, and the error view with the message on failure. A null layout
     * leaves only the listener calls, and listener.onLoading is never called here.
     */
    public static <T> void bind(Observable<T> observable, final StateLayout stateLayout, final NetworkListener<T> listener) {
        //判断网络是否可用
        if (!CommonUtil.isNetWorkAvailable(true)) {
            // Offline failures leave the layout untouched, so it keeps whatever view it showed
            // before.
            listener.onError(ApiException.CODE_NETWORK, "网络连接异常，请检查网络");
            return;
        }
        if (stateLayout != null) {
            stateLayout.showLoadingView("加载中...");
        }
        ActivityStack.getInstance().currentActivity().addDisposable(observable.subscribe(
                new Consumer<T>() {
                    @Override
                    public void accept(T result) throws Exception {
                        // The layout switches to content before onSuccess runs, so listener code
                        // already finds the content view visible.
                        if (stateLayout !=null) {
                            stateLayout.showContentView();
                        }
                        listener.onSuccess(result);
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(int code, String errorMsg) {
                        if (stateLayout !=null) {
                            stateLayout.showErrorView(errorMsg);
                        }
                        listener.onError(code, errorMsg);
                    }
                }));
    }

    /**
     * Same as the StateLayout overload above, except that loadingMsg replaces the fixed loading
     * text.
     */
    public static <T> void bind(String loadingMsg, Observable<T> observable, final StateLayout stateLayout, final NetworkListener<T> listener) {
        //判断网络是否可用
        if (!CommonUtil.isNetWorkAvailable(true)) {
            listener.onError(ApiException.CODE_NETWORK, "网络连接异常，请检查网络");
            return;
        }
        if (stateLayout != null) {
            stateLayout.showLoadingView(loadingMsg);
        }
        ActivityStack.getInstance().currentActivity().addDisposable(observable.subscribe(
                new Consumer<T>() {
                    @Override
                    public void accept(T result) throws Exception {
                        if (stateLayout !=null) {
                            stateLayout.showContentView();
                        }
                        listener.onSuccess(result);
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(int code, String errorMsg) {
                        if (stateLayout !=null) {
                            stateLayout.showErrorView(errorMsg);
                        }
                        listener.onError(code, errorMsg);
                    }
                }));
    }

    /**
     * Java picks this overload over the NetworkListener one when the listener's static type is
     * ZYNetworkListener; the flow is identical.
     */
    public static <R> void bind(String loadingMsg, Observable<R> observable, final ZYNetworkListener<R> listener) {
        //判断网络是否可用
        if (!CommonUtil.isNetWorkAvailable(true)) {
            listener.onError(ApiException.CODE_NETWORK, "网络连接异常，请检查网络");
            return;
        }
        listener.onLoading(loadingMsg);
        ActivityStack.getInstance().currentActivity().addDisposable(observable.subscribe(
                new Consumer<R>() {
                    @Override
                    public void accept(R result) throws Exception {
                        listener.onSuccess(result);
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(int code, String errorMsg) {
                        listener.onError(code, errorMsg);
                    }
                }));
    }

    /**
     * Callback contract for every bind: onLoading at most once before the request, then onSuccess
     * for each item, or onError on failure or when offline.
     */
    public interface NetworkListener<T> {

        void onLoading(String loadingMsg);

        void onSuccess(T result);

        void onError(int code, String errorMsg);
    }

}
