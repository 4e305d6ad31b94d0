package cn.cyritra.refreshlayout.listener;

import cn.cyritra.refreshlayout.api.BaseRefreshLayout;

/**
 * Stand-in for the unserved cn.cyritra.refreshlayout library: pull-to-refresh callback.
 */
public interface OnRefreshListener {

    void onBeginRefreshing(BaseRefreshLayout refreshLayout);
}
