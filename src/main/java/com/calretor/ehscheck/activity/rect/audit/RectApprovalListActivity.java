/*
 * Shows a paged list of hazard reports awaiting approval, built on BaseListActivity. initView sets
 * up the adapter and a report-date filter, and requestData sends the page index and the filter map
 * to the manual audit list endpoint. The class subscribes to EventBus from initView until
 * onDestroy, so a save in EditRectAuditActivity refreshes the list.
 */
package com.calretor.ehscheck.activity.rect.audit;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.RectApprovalListAdapter;
import com.calretor.ehscheck.base.BaseListActivity;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.SelectDateFilter;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.model.RectAuditItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RectApprovalListActivity extends BaseListActivity<RectAuditItem> {

    @Override
    public Type getParseType() {
        return new TypeToken<List<RectAuditItem>>() {
        }.getType();
    }

    @Override
    public void initView() {
        setDefaultBar("隐患审批");
        EventBus.getDefault().register(this);

        // The date filter is the only filter here; paddingRequestData turns it into the request's
        // date-range keys.
        mFilterList.add(new SelectDateFilter().setDateType(2).setTitle("上报日期"));
        setRightLayout("", R.drawable.search_white, v -> showFilterDialog());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the list returned by getItems(), and the second argument selects its
        // mode for this screen.
        mAdapter = new RectApprovalListAdapter(getItems(), 1);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<RectAuditItem>> listener) {
        NetworkUtil.bind(getApi().getManualAuditList(indexPage, data), getStateLayout(), listener);
    }

    @Override
    public void loadData(List<RectAuditItem> items) {
        // Only notifies the adapter, so the new page must already be in the getItems() list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RectAuditItem rectAuditItem) {
        // Opens the detail page with 1, while the editor opens it with 2 after creating an item.
        launchDetailPage(RectAuditDetailActivity.class, String.valueOf(rectAuditItem.getId()), 1);
    }

    @Override
    public void paddingRequestData(int position, BaseFilter filter) {
        // The base class handles the filter first; then the date range is written into data under
        // its own keys.
        super.paddingRequestData(position, filter);
        if (filter instanceof SelectDateFilter) {
            final SelectDateFilter dateFilter = (SelectDateFilter) filter;
            data.put("CheckStartDT", dateFilter.getStartDate());
            data.put("CheckEndDT", dateFilter.getEndDate());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RectDataRefreshEvent event) {
        // Runs on the main thread because autoRefresh updates the UI.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
