/*
 * Loads an entire list in a single request and shows it in a pull-to-refresh RecyclerView, with
 * loading, empty, error and no-network states. onCreate runs initView, wires item clicks if
 * mAdapter is set, disables load-more, shows the loading view and calls requestData with the
 * shared pageCallback. On success, mItems is replaced and passed to loadData. Pull-to-refresh and
 * the state layout's retry both send the same request.
 */
package com.calretor.ehscheck.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.refreshlayout.api.BaseRefreshLayout;
import cn.cyritra.refreshlayout.listener.OnRefreshListener;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.exception.ApiException;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;
import com.calretor.ehscheck.widget.adapter.CommonItemClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求并显示所有数据列表的基类activity
 */
public abstract class BaseAllListActivity<T> extends ToolBarActivity implements StateLayout.OnViewRefreshListener, OnRefreshListener, CommonItemClickListener {

    @BindView(R.id.state_layout)
    public StateLayout stateLayout;
    @BindView(R.id.refresh_layout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public CommonAdapter mAdapter;
    public List<T> mItems = new ArrayList<>();

    /**
     * Returns the state layout only while no items are loaded, so a caller can show a state over
     * the list only when there is nothing to show.
     */
    public StateLayout getStateLayout() {
        return getItems().isEmpty() ? stateLayout : null;
    }

    public List<T> getItems() {
        return mItems;
    }

    /**
     * One listener serves every request, so each response that arrives replaces mItems in full.
     */
    private PageListener pageCallback = new PageListener();

    private class PageListener extends ZYNetworkListener<BaseArrayRes<T>> {
        @Override
        public void onSuccess(BaseArrayRes<T> response) {
            super.onSuccess(response);
            stateLayout.showContentView();
            mItems.clear();
            // getData() must return a non-null list, because addAll rejects null.
            mItems.addAll(response.getData());
            loadData(mItems);
            refreshLayout.endRefreshing(true);
            // Checked after showContentView, so an empty result ends on the empty view.
            if (mItems.size() == 0) {
                stateLayout.showEmptyView();
            }
        }

        @Override
        public void onError(int code, final String msg) {
            super.onError(code, msg);
            // On failure, previously loaded items stay in mItems while the layout switches to an
            // error state.
            refreshLayout.endRefreshing(false);
            // 20001: 无网络
            if (code != ApiException.CODE_NETWORK) {
                stateLayout.showErrorView(msg);
            } else {
                stateLayout.showNoNetworkView(msg);
            }
        }
    }

    /**
     * Implementations must eventually call the callback, or the loading view and refresh indicator
     * stay up.
     */
    public abstract void requestData(ZYNetworkListener<BaseArrayRes<T>> callback);

    public abstract void onItemClick(T item);

    /**
     * 显示数据
     *
     * @param items 数据
     */
    public abstract void loadData(List<T> items);

    @Override
    public int getContentView() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mAdapter must be assigned inside initView for clicks to be wired. An adapter set later
        // gets no click listener from here.
        initView();

        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
        }

        // The whole list arrives in one response, so load-more is turned off.
        refreshLayout.setLoadingMoreEnabled(false);
        stateLayout.setRefreshListener(this);
        refreshLayout.setOnRefreshListener(this);
        stateLayout.showLoadingView();
        requestData(pageCallback);
    }

    @Override
    public void onBeginRefreshing(BaseRefreshLayout refreshLayout) {
        requestData(pageCallback);
    }

    @Override
    public void refreshClick() {
        stateLayout.showLoadingView();
        requestData(pageCallback);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Assumes the adapter shows mItems in the same order, so position indexes it directly.
        onItemClick(mItems.get(position));
    }

    /**
     * 设置view
     */
    public abstract void initView();

    /**
     * 反射获取泛型
     */
    public abstract Type getParseType();
}
