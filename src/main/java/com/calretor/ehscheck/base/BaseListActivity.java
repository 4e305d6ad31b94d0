/*
 * Paged list screen that loads items into mItems and refreshes a RecyclerView inside a refresh
 * layout and a state layout. onCreate lets the subclass build its views, installs a scroll
 * listener that shows or hides a back-to-top button, wires the item click, refresh and retry
 * listeners, and requests the first page through the shared PageListener. indexPage holds the page
 * to request: 0 means the first page, so the next success replaces mItems, while -1 means the
 * server reported no further page. Refresh and filter changes reset it to 0, and load-more appends
 * until the server reports -1.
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

public abstract class BaseListActivity<T> extends ToolBarActivity
    implements StateLayout.OnViewRefreshListener, OnRefreshLoadMoreListener, CommonItemClickListener {

  private LinearLayoutManager layoutManager;
  public CommonAdapter mAdapter;
  /**
   * 0 requests the first page, -1 means no more pages, and any other value is the next page taken
   * from the last successful response.
   */
  public int indexPage = 0;
  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  public RefreshLayout refreshLayout;
  @BindView(R.id.state_layout)
  public StateLayout stateLayout;
  @BindView(R.id.btnTop)
  public FloatingActionButton btnTop;
  public List<T> mItems = new ArrayList<>();
  /**
   * One listener instance serves every request, so all replies update the same mItems and
   * indexPage.
   */
  private PageListener pageCallback = new PageListener(this);
  /**
   * Set once, on the first scroll-state change, to the last visible position plus one, which is
   * the number of items on the first screen; -1 means not yet measured.
   */
  public int lastVisibleIndex = -1;
  /**
   * Passed to the filter dialog through setPresent; it stays null unless a subclass sets it.
   */
  public Float widthPresent = null;

  @OnClick(R.id.btnTop)
  void goTop(View view) {
    view.setVisibility(View.GONE);
    recyclerView.scrollToPosition(0);
  }

  public List<T> getItems() {
    return mItems;
  }

  /**
   * Returns the state layout only while the list is empty; once items are loaded it returns null.
   */
  public StateLayout getStateLayout() {
    if (getItems().isEmpty()) {
      return stateLayout;
    } else {
      return null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (layoutManager == null) {
          // The cast assumes the recycler view uses a LinearLayoutManager; any other manager
          // throws ClassCastException here.
          layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        if (lastVisibleIndex == -1) {
          lastVisibleIndex = layoutManager.findLastVisibleItemPosition() + 1;
        }
        // Show the back-to-top button only once the list has scrolled past the first screen
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Example: if positions 0–7 fill the first screen, lastVisibleIndex is 8; the button
          // appears only when scrolling stops with position 8 or later at the top and the list can
          // still scroll up.
          if (lastVisibleIndex > 0) {
            int firstVisibleItemPosition;
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (lastVisibleIndex <= firstVisibleItemPosition) {
              // canScrollVertically(-1) is false at the very top, so the button is hidden there
              // even if the index check passed.
              if (!recyclerView.canScrollVertically(-1)) {
                if (btnTop.getVisibility() == View.VISIBLE) {
                  btnTop.setVisibility(View.GONE);
                }
              } else {
                if (btnTop.getVisibility() == View.GONE) {
                  btnTop.setVisibility(View.VISIBLE);
                }
              }
            } else {
              if (btnTop.getVisibility() == View.VISIBLE) {
                btnTop.setVisibility(View.GONE);
              }
            }
          }
        }
      }
    });
    // The adapter must be created in initView for item clicks to reach onItemClick; if it is still
    // null here, no listener is attached.
    if (mAdapter != null) {
      mAdapter.setOnItemClickListener(this);
    }
    stateLayout.setRefreshListener(this);
    refreshLayout.setOnRefreshLoadMoreListener(this);
    stateLayout.showLoadingView();
    requestData(pageCallback);
  }

  public abstract void requestData(ZYNetworkListener<BaseArrayRes<T>> listener);

  public abstract void initView();

  public abstract Type getParseType();

  public abstract void loadData(List<T> list);

  @Override
  public void onBeginRefreshing(BaseRefreshLayout refreshLayout) {
    // Resetting to page 0 makes the reply replace mItems instead of appending to them.
    indexPage = 0;
    if (btnTop.getVisibility() == View.VISIBLE) {
      btnTop.setVisibility(View.GONE);
    }
    requestData(pageCallback);
    // Stops the refresh indicator after 3000 ms even if the request has not returned yet.
    recyclerView.postDelayed(() -> refreshLayout.endRefreshing(), 3000);
  }

  @Override
  public void onBeginLoadingMore(BaseRefreshLayout refreshLayout) {
    // A -1 page means the server has no more data, so loading more ends at once and no request is
    // sent.
    if (indexPage != -1) {
      requestData(pageCallback);
    } else {
      refreshLayout.endLoadingMore(false);
    }
  }

  @Override
  public void refreshClick() {
    // Unlike pull-to-refresh, a retry keeps the current indexPage, so after a failed load-more it
    // asks for that same page again.
    stateLayout.showLoadingView();
    requestData(pageCallback);
  }

  /**
   * 显示可输入筛选列表
   */
  @Override
  public void showFilterDialog() {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    filterListDialog = new FilterListDialog();
    filterListDialog.setPresent(widthPresent);
    filterListDialog.setFilterList(mFilterList);
    filterListDialog.setOnClickListener(new FilterListDialog.OnClickListener() {
      @Override
      public void onFiltersApplied(List<BaseFilter> list) {
        mFilterList = list;
        paddingUploadData();
        // The page is reset so the filtered reply replaces the list instead of being appended to
        // old results.
        indexPage = 0;
        if (btnTop.getVisibility() == View.VISIBLE) {
          btnTop.setVisibility(View.GONE);
        }
        refreshLayout.autoRefresh();
      }
    });
    ft.add(filterListDialog, "");
    ft.commitAllowingStateLoss();
  }

  public abstract void onItemClick(T obj);

  @Override
  public void onItemClick(View v, int position) {
    // The adapter position is used directly as an index into mItems, so the adapter must show
    // mItems in the same order.
    onItemClick(mItems.get(position));
  }

  @Override
  public int getContentView() {
    return R.layout.layout_base_list;
  }

  private class PageListener extends ZYNetworkListener<BaseArrayRes<T>> {

    public PageListener(BaseListActivity<T> activity) {
      this.mActivity = activity;
    }

    @Override
    public void onSuccess(BaseArrayRes<T> result) {
      super.onSuccess(result);
      stateLayout.showContentView();
      // Page 0 scrolls to the top, replaces every item and shows the empty view if the reply had
      // no data; any later page appends to mItems and ends load-more.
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
        mItems.addAll(result.getData());
        loadData(mItems);
        refreshLayout.endLoadingMore();
      }
      // The next page comes from the reply; -1 also turns off load-more, so no further append
      // requests follow.
      indexPage = result.getNextPage();
      refreshLayout.setLoadingMoreEnabled(result.getNextPage() != -1);
    }

    @Override
    public void onError(int code, String message) {
      // indexPage is left unchanged on failure, so a retry asks for the same page again.
      super.onError(code, message);
      refreshLayout.endRefreshing(false);
      refreshLayout.endLoadingMore(false);
      if (code != ApiException.CODE_NETWORK) {
        // For a non-network error on a later page, the loaded items stay visible and the message
        // is shown as a toast; on the first page the error view replaces the list.
        if (indexPage != 0) {
          stateLayout.showContentView();
          ToastUtil.showMessage(message);
        } else {
          stateLayout.showErrorView(message);
        }
      } else {
        stateLayout.showNoNetworkView(message);
      }
    }
  }
}
