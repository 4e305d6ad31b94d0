package cn.cyritra.refreshlayout.api;

/**
 * Stand-in for the unserved cn.cyritra.refreshlayout library: what a refresh callback may call
 * back on the layout that started it.
 */
public interface BaseRefreshLayout {

    void endRefreshing();

    void endLoadingMore(boolean success);
}
