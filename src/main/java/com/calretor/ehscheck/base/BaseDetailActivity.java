/*
 * Loads one record, keyed by the "id" intent extra, and shows it inside a pull-to-refresh layout
 * wrapped by a state layout. onCreate rejects an empty id with a toast and finish; otherwise it
 * wires both listeners, lets the subclass build its views, shows the loading view and calls
 * requestData with the shared DetailCallBack. Pull-to-refresh and the state layout's retry reuse
 * that same callback, which shows the content and hands the result to loadData on success, or
 * picks an error or no-network view on failure.
 */
package com.calretor.ehscheck.base;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.refreshlayout.api.BaseRefreshLayout;
import cn.cyritra.refreshlayout.listener.OnRefreshListener;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.network.exception.ApiException;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;

public abstract class BaseDetailActivity<T> extends ToolBarActivity
    implements StateLayout.OnViewRefreshListener, OnRefreshListener {

  @BindView(R.id.refresh_layout)
  public RefreshLayout refreshLayout;
  @BindView(R.id.state_layout)
  public StateLayout stateLayout;
  public String key;
  public T currentDetail;
  @BindView(R.id.detail_layout)
  public DetailLinearLayout detailLayout;
  private DetailCallBack detailCallBack = new DetailCallBack();

  /**
   * Returns the state layout only while no detail has loaded yet; once a success has stored
   * currentDetail it returns null.
   */
  public StateLayout getStateLayout() {
    if (currentDetail == null) {
      return stateLayout;
    } else {
      return null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    key = getIntent().getStringExtra("id");
    if (TextUtils.isEmpty(key)) {
      ToastUtil.showMessage("数据异常");
      finish();
    } else {
      stateLayout.setRefreshListener(this);
      refreshLayout.setOnRefreshListener(this);
      initView();
      stateLayout.showLoadingView();
      requestData(detailCallBack);
    }
  }

  @Override
  public int getContentView() {
    return R.layout.layout_base_detail;
  }

  /**
   * 加载失败
   */
  public void loadError() {

  }

  public abstract void requestData(ZYNetworkListener<T> listener );

  public abstract void initView();

  public abstract void loadData(T t);

  public abstract Class getParseClass();

  @Override
  public void onBeginRefreshing(BaseRefreshLayout refreshLayout) {
    requestData(detailCallBack);
    // The refresh indicator is stopped after 3000 ms whether or not the request has returned; the
    // callback may stop it sooner.
    detailLayout.postDelayed(() -> refreshLayout.endRefreshing(), 3000);
  }

  @Override
  public void refreshClick() {
    requestData(detailCallBack);
  }

  public class DetailCallBack extends ZYNetworkListener<T>{
    @Override
    public void onSuccess(T t) {
      super.onSuccess(t);
      stateLayout.showContentView();
      refreshLayout.endRefreshing();
      // currentDetail is stored before loadData runs, so from here on getStateLayout returns null.
      currentDetail = t;
      loadData(currentDetail);
    }

    @Override
    public void onError(int code, String message) {
      super.onError(code, message);
      // loadError is an empty hook in this class, so by default nothing extra happens before the
      // state view changes.
      loadError();
      refreshLayout.endRefreshing(false);
      // Only ApiException.CODE_NETWORK gets the no-network view; every other code shows the
      // generic error view with the server message.
      if (code != ApiException.CODE_NETWORK) {
        stateLayout.showErrorView(message);
      } else {
        stateLayout.showNoNetworkView(message);
      }
    }
  }
}
