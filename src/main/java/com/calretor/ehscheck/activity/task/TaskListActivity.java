/*
 * Lists the user's tasks page by page, with a filter dialog, and opens a task's detail on tap.
 * initView builds six filters whose positions matter. paddingRequestData receives each filter with
 * its index and writes its value into the request map data. requestData then sends that map with
 * the current page. loadData only notifies the adapter. A TaskDataRefreshEvent from the bus
 * reloads the list; the registration in initView is undone in onDestroy.
 */
package com.calretor.ehscheck.activity.task;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.TaskListAdapter;
import com.calretor.ehscheck.base.BaseListActivity;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.EditTextFilter;
import com.calretor.ehscheck.dialog.filter.RadioGroupFilter;
import com.calretor.ehscheck.dialog.filter.SelectDateFilter;
import com.calretor.ehscheck.event.TaskDataRefreshEvent;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.TaskItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.CommonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListActivity extends BaseListActivity<TaskItem> {

    @Override
    public Type getParseType() {
        // The anonymous TypeToken subclass keeps the generic List<TaskItem> type, which a class
        // literal would lose, so the JSON array can be parsed.
        return new TypeToken<List<TaskItem>>() {
        }.getType();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setDefaultBar("我的任务");
        // Labels and index data line up one to one: 全部 pairs with -1, 我负责的任务 with 0 and 我指派的任务
        // with 1.
        mFilterList.add(new RadioGroupFilter().setData("全部", "我负责的任务", "我指派的任务").setIndexData(-1, 0, 1).setTitle("任务类型"));
        // Likewise 未开始 pairs with 0, 已完成 with 2 and 已过期 with 3.
        mFilterList.add(new RadioGroupFilter().setData("全    部", "未开始", "未检查", "已完成", "已过期").setIndexData(-1, 0, 1, 2, 3).setTitle("任务状态"));
        mFilterList.add(new EditTextFilter().setTitle("检查任务"));
        mFilterList.add(new EditTextFilter().setTitle("检查地点"));
        mFilterList.add(new SelectDateFilter().setDateType(2).setTitle("检查截止日期"));
        mFilterList.add(new EditTextFilter().setTitle("检查负责人"));
        // The search icon opens the filter dialog built from mFilterList.
        setRightLayout("", R.drawable.search_white, view -> showFilterDialog());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskListAdapter(getItems());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<TaskItem>> networkListener) {
        // Sends the current page index together with the filter map filled by paddingRequestData.
        NetworkUtil.bind(getApi().getTaskList(indexPage, data), getStateLayout(), networkListener);
    }

    /**
     * pos is the filter's index in mFilterList, so the branches depend on the order set in
     * initView. Radio 0 fills DataType and radio 1 fills Status. Text filters 2 and 3 fill
     * CheckContent and PlaceName, and any other text index (5) fills PrincipalUser. The single
     * date filter at 4 sets both ExpiredDate bounds.
     */
    @Override
    public void paddingRequestData(int pos, BaseFilter filter) {
        if (filter instanceof RadioGroupFilter) {
            RadioGroupFilter radioFilter = (RadioGroupFilter) filter;
            if (pos == 0) {
                data.put("DataType", radioFilter.getValue());
            } else {
                data.put("Status", radioFilter.getValue());
            }
            return;
        }
        if (filter instanceof EditTextFilter) {
            EditTextFilter textFilter = (EditTextFilter) filter;
            if (pos == 2) {
                data.put("CheckContent", textFilter.getInputValue());
            } else if (pos == 3) {
                data.put("PlaceName", textFilter.getInputValue());
            } else {
                data.put("PrincipalUser", textFilter.getInputValue());
            }
            return;
        }
        if (filter instanceof SelectDateFilter) {
            SelectDateFilter dateFilter = (SelectDateFilter) filter;
            data.put("ExpiredDateBegin", dateFilter.getStartDate());
            data.put("ExpiredDateEnd", dateFilter.getEndDate());
        }


    }

    @Override
    public void loadData(List<TaskItem> data) {
        // The adapter was built over getItems(), so only a notify is needed; the list passed in is
        // not read here.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Every branch opens the same detail page. The only difference is a confirmation dialog, shown
     * when all of these hold: status is not 2, IsTask is 1, the principal names contain the user's
     * Name, and CommonUtil.isBefore(PlanCloseDate) is true. "否" just closes the dialog.
     */
    @Override
    public void onItemClick(TaskItem detail) {
        // contains() matches any substring of the names text, whereas TaskDetailActivity compares
        // CheckPrincipals to the user's Id exactly.
        if (detail.TaskStatus != 2 && detail.IsTask == 1 && DBHelper.getUser() != null && detail.CheckPrincipalsNames.contains(DBHelper.getUser().Name)) {
            if (CommonUtil.isBefore(detail.PlanCloseDate)) {
                showOkCancelDialog("温馨提示", "当前时间不在本期检查任务时间范围内，是否继续检查？", "是", dialog -> {
                    dialog.dismiss();
                    launchDetailPage(TaskDetailActivity.class, String.valueOf(detail.Id));
                }, "否", dialog -> dialog.dismiss());
            } else {
                launchDetailPage(TaskDetailActivity.class, String.valueOf(detail.Id));
            }
        } else {
            launchDetailPage(TaskDetailActivity.class, String.valueOf(detail.Id));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so a destroyed list no longer receives refresh
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskDataRefreshEvent event) {
        // Starts the refresh layout's refresh so the list is requested again.
        refreshLayout.autoRefresh();
    }
}
