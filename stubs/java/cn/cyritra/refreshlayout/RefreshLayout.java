package cn.cyritra.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.cyritra.refreshlayout.api.BaseRefreshLayout;
import cn.cyritra.refreshlayout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for the unserved cn.cyritra.refreshlayout library: a SwipeRefreshLayout around one
 * child. Pulling down or autoRefresh() calls onBeginRefreshing; scrolling the RecyclerView found
 * inside to its end calls onBeginLoadingMore while loading more is enabled and not running. There
 * is no load-more footer view.
 */
public class RefreshLayout extends SwipeRefreshLayout implements BaseRefreshLayout {

    // SwipeRefreshLayout.OnRefreshListener shadows the imported name inside this class
    private cn.cyritra.refreshlayout.listener.OnRefreshListener listener;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;

    public RefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public RefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onBeginRefreshing(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = findRecyclerView(this);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private void beginLoadingMore() {
        if (loadingMoreEnabled && !loadingMore && !isRefreshing()
                && listener instanceof OnRefreshLoadMoreListener) {
            loadingMore = true;
            ((OnRefreshLoadMoreListener) listener).onBeginLoadingMore(this);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The scrolling view may sit deeper than the direct child (e.g. inside a StateLayout), so any
     * visible descendant that can still scroll up keeps the pull gesture for itself.
     */
    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnRefreshListener(cn.cyritra.refreshlayout.listener.OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /**
     * Shows the indicator and calls onBeginRefreshing at once, so it also works before layout.
     */
    public void autoRefresh() {
        setRefreshing(true);
        if (listener != null) {
            listener.onBeginRefreshing(this);
        }
    }

    @Override
    public void endRefreshing() {
        setRefreshing(false);
    }

    public void endRefreshing(boolean success) {
        endRefreshing();
    }

    public void endLoadingMore() {
        loadingMore = false;
    }

    @Override
    public void endLoadingMore(boolean success) {
        endLoadingMore();
    }
}
