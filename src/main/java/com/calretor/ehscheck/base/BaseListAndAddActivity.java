/*
 * Drives a paged list screen. Subclasses build the adapter in initView, fetch pages in requestData
 * and render in loadData, while this class owns the shared item list, the page cursor and the
 * loading, empty, error and no-network states. Every request reports back through one
 * PageListener, which replaces the list when indexPage is 0 and appends otherwise, then stores the
 * server's next page, where -1 means no more pages. Pull-to-refresh and applied filters reset
 * indexPage to 0 before requesting; load-more reuses the stored page. A scroll listener swaps the
 * add button for a scroll-to-top button once the list has moved past its first screen of items.
 */
package com.calretor.ehscheck.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.refreshlayout.api.BaseRefreshLayout;
import cn.cyritra.refreshlayout.listener.OnRefreshLoadMoreListener;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.dialog.FilterListDialog;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.exception.ApiException;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;
import com.calretor.ehscheck.widget.adapter.CommonItemClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAndAddActivity<T> extends ToolBarActivity
        implements StateLayout.OnViewRefreshListener,
        OnRefreshLoadMoreListener, CommonItemClickListener {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refreshLayout;

    @BindView(R.id.state_layout)
    public StateLayout stateLayout;

    @BindView(R.id.btnTop)
    public FloatingActionButton btnTop;

    @BindView(R.id.fab_add)
    public FloatingActionButton fabAdd;

    @OnClick(R.id.btnTop)
    void goTop(View view) {
        btnTop.setVisibility(View.GONE);
        // A non-null tag on fabAdd keeps the add button hidden after jumping to the top.
        if (fabAdd.getTag() == null) {
            fabAdd.setVisibility(View.VISIBLE);
        }
        recyclerView.scrollToPosition(0);
    }

    @OnClick(R.id.fab_add)
    void addItem(View view) {
        fabClick(view);
    }

    /**
     * Page to request next. 0 marks a first-page request, so a success replaces the list and an
     * error shows the full error view; -1, copied from getNextPage, means the last page has loaded
     * and load-more stops.
     */
    public int indexPage = 0;

    /**
     * onItemClick looks up the clicked item here by adapter position.
     */
    public List<T> mItems = new ArrayList<>();
    public CommonAdapter mAdapter;

    /**
     * The single callback given to every requestData call, so refresh, load-more and retry share
     * one success and error path.
     */
    private PageListener pageCallback = new PageListener(this);

    /**
     * Yields the state layout only while mItems is empty; once any item is loaded it returns null.
     */
    public StateLayout getStateLayout() {
        return getItems().isEmpty() ? stateLayout : null;
    }

    public List<T> getItems() {
        return mItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The layout manager is cast to LinearLayoutManager, so the subclass must attach
                // one before the first scroll event; it is fetched once and cached.
                if (layoutManager == null) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                // Computed only once, at the first scroll state change, as the number of items on
                // the first screen. Example: with positions 0 to 7 visible it becomes 8, and the
                // top button shows only when a settled list has position 8 or later as its first
                // visible item.
                if (lastVisibleIndex == -1) {
                    lastVisibleIndex = layoutManager.findLastVisibleItemPosition() + 1;
                }
                // Buttons are re-evaluated only when scrolling settles, not during the scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleIndex > 0) {
                    // 当前第一个可见的位置
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    //不可见的位置去显示TOP,否这显示加号
                    if (lastVisibleIndex <= firstVisiblePosition) {
                        if (!recyclerView.canScrollVertically(-1)) {// 已到顶部
                            if (btnTop.getVisibility() == View.VISIBLE) {
                                btnTop.setVisibility(View.GONE);
                                fabAdd.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Past the first screen but not at the top: the top button takes the
                            // add button's place.
                            if (btnTop.getVisibility() == View.GONE) {
                                btnTop.setVisibility(View.VISIBLE);
                                fabAdd.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Back within the first screen: restore the add button.
                        if (btnTop.getVisibility() == View.VISIBLE) {
                            btnTop.setVisibility(View.GONE);
                            fabAdd.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // initView has already run, so a subclass that wants item clicks must assign mAdapter
        // there; otherwise no listener is set.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
        }
        stateLayout.setRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The loading view stays until PageListener switches to content, empty, error or
        // no-network.
        stateLayout.showLoadingView();
        requestData(pageCallback);
    }

    /**
     * Empty by default; subclasses override it to react to fab_add clicks.
     */
    public void fabClick(View view){

    }
    @Override
    public void onBeginRefreshing(BaseRefreshLayout refreshLayout) {
        // Page 0 makes the response replace the list instead of appending to it.
        indexPage = 0;
        if (btnTop.getVisibility() == View.VISIBLE) {
            btnTop.setVisibility(View.GONE);
        }
        requestData(pageCallback);

        // Ends the spinner after 3 seconds even if no response has arrived; PageListener also ends
        // it when one does.
        recyclerView.postDelayed(refreshLayout::endRefreshing, 3000);
    }

    @Override
    public void onBeginLoadingMore(BaseRefreshLayout refreshLayout) {
        // At -1 the last page has loaded, so the indicator is ended at once without a request.
        if (indexPage != -1)
            requestData(pageCallback);
        else
            refreshLayout.endLoadingMore(false);
    }

    @Override
    public void refreshClick() {
        stateLayout.showLoadingView();
        // Retry reuses the current indexPage, so after a first-page error it requests page 0
        // again.
        requestData(pageCallback);
    }

    public abstract void initView();

    /**
     * Receives the whole accumulated list after each successful page, not just the new items.
     */
    public abstract void loadData(List<T> items);

    public abstract void requestData(ZYNetworkListener<BaseArrayRes<T>> listener);

    @Override
    public int getContentView() {
        return R.layout.layout_base_list_and_add;
    }
    @Override
    public void showFilterDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        filterListDialog = new FilterListDialog();
        // Unlike the base version, this passes widthPresent and, on apply, reloads the list from
        // page 0.
        filterListDialog.setPresent(widthPresent);
        filterListDialog.setFilterList(mFilterList);
        filterListDialog.setOnClickListener(new FilterListDialog.OnClickListener() {
            @Override
            public void onFiltersApplied(List<BaseFilter> filterList) {
                // The dialog's list replaces the stored filters, and paddingUploadData rebuilds
                // the request map before autoRefresh starts the reload.
                BaseListAndAddActivity.this.mFilterList = filterList;
                paddingUploadData();
                indexPage = 0;
                if (btnTop.getVisibility() == View.VISIBLE) {
                    btnTop.setVisibility(View.GONE);
                }
                refreshLayout.autoRefresh();
                fabAdd.setVisibility(View.VISIBLE);
            }
        });
        transaction.add(filterListDialog, "");
        transaction.commitAllowingStateLoss();
    }
    @Override
    public void onItemClick(View view, int position) {
        // A position outside mItems throws IndexOutOfBoundsException.
        onItemClick(mItems.get(position));
    }

    public abstract void onItemClick(T t);

    public abstract Type getParseType();


    /**
     * -1 until the first scroll state change sets it.
     */
    public int lastVisibleIndex = -1;
    private LinearLayoutManager layoutManager;

    /**
     * Passed to the filter dialog through setPresent; null by default.
     */
    public Float widthPresent = null;

    private class PageListener extends ZYNetworkListener<BaseArrayRes<T>> {

        public PageListener(BaseListAndAddActivity<T> mActivity) {
            // Hands the activity to the inherited mActivity field.
            this.mActivity = mActivity;
        }

        @Override
        public void onSuccess(BaseArrayRes<T> result) {
            super.onSuccess(result);
            stateLayout.showContentView();
            // indexPage still holds the page just requested, so 0 identifies a first-page or
            // refresh response.
            if (indexPage == 0) {
                recyclerView.scrollToPosition(0);
                mItems.clear();
                mItems.addAll(result.getData());
                loadData(mItems);
                refreshLayout.endRefreshing();

                if (mItems.size() == 0) {
                    stateLayout.showEmptyView();
                }
            } else {
                // Later pages are appended to the items already shown.
                mItems.addAll(result.getData());
                loadData(mItems);
                refreshLayout.endLoadingMore();
            }
            // Example: a response whose next page is 3 makes the next load-more request page 3,
            // while -1 disables load-more.
            indexPage = result.getNextPage();
            refreshLayout.setLoadingMoreEnabled(result.getNextPage() != -1);

        }

        @Override
        public void onError(int responseCode, String errorMsg) {
            super.onError(responseCode, errorMsg);
            // Both indicators are ended because the failed request may have come from either a
            // refresh or a load-more.
            refreshLayout.endRefreshing(false);
            refreshLayout.endLoadingMore(false);
            // 20001: no network connection
            if (responseCode == ApiException.CODE_NETWORK) {
                stateLayout.showNoNetworkView(errorMsg);
            } else {
                // A failed later page keeps the loaded items on screen and reports by toast; a
                // failed first page has nothing to show, so the error view covers the list.
                if (indexPage != 0) {
                    stateLayout.showContentView();
                    ToastUtil.showMessage(errorMsg);
                } else {
                    stateLayout.showErrorView(errorMsg);
                }

            }
        }
    }
}
