package cn.cyritra.refreshlayout.listener;

import cn.cyritra.refreshlayout.api.BaseRefreshLayout;

/**
 * Stand-in for the unserved cn.cyritra.refreshlayout library: pull-to-refresh plus load-more
 * (the list reached its end) callbacks.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    void onBeginLoadingMore(BaseRefreshLayout refreshLayout);
}
