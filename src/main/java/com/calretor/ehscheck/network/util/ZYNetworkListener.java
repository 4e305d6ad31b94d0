/*
 * Default NetworkListener that drives the progress dialog of an optional BaseActivity: loading
 * shows it, success hides it, and an error hides it and toasts the message. The field is public
 * and mutable, and while it is null every callback does nothing.
 */
package com.calretor.ehscheck.network.util;

import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.utils.ToastUtil;

public class ZYNetworkListener<T> implements NetworkUtil.NetworkListener<T> {

    public BaseActivity mActivity;

    public ZYNetworkListener() {
    }

    public ZYNetworkListener(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onLoading(String loadingMsg) {
        if (mActivity != null) {
            mActivity.showProgressDialog(loadingMsg);
        }
    }

    @Override
    public void onSuccess(T t) {
        if (mActivity != null) {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        if (mActivity != null) {
            mActivity.hideProgressDialog();
            ToastUtil.showMessage(errorMsg);
        }
    }
}
