/*
 * Shows inspection check records, loaded page by page from the server and merged with records
 * stored on the device, and lets the user filter, open or create records. Filter values chosen in
 * the dialog are written by paddingRequestData into the shared data map that requestData sends
 * with each page request. When offline, requestData reports an empty successful page so loadData
 * still runs and shows the local records. EventBus registration spans initView to onDestroy, and a
 * CheckDataRefreshEvent triggers a fresh load.
 */
package com.calretor.ehscheck.activity.check;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.check.CheckListAdapter;
import com.calretor.ehscheck.base.BaseListActivity;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.EditTextFilter;
import com.calretor.ehscheck.dialog.filter.SelectDateFilter;
import com.calretor.ehscheck.event.CheckDataRefreshEvent;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.CheckItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.widget.FloatingActionMenu;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckListActivity extends BaseListActivity<CheckItem> {

    @BindView(R.id.btn_menu)
    FloatingActionMenu btnMenu;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setDefaultBar("检查记录列表");
        widthPresent = 0.38f;
        btnMenu.setmItemGap(48);
        // The add menu is hidden only when auth info exists and denies adding; with no auth info
        // stored the menu stays visible.
        if (DBHelper.getAuthInfo() != null && !DBHelper.getAuthInfo().saftyInspectAddBtn) {
            btnMenu.setVisibility(View.GONE);
        } else {
            btnMenu.setOnMenuItemClickListener((menu, pos, child) -> {
                // btn1 starts from a template; any other menu child opens record creation
                // directly.
                if (child.getId() == R.id.btn1) {
                    launchByRightToLeftAnim(ChooseCheckTemplateActivity.class);
                } else {
                    launchByRightToLeftAnim(CreateCheckTitleActivity.class);
                }
            });
        }

        // Positions matter: paddingRequestData maps index 1 to Place and index 2 to Name, so
        // reordering these entries sends values under the wrong keys.
        mFilterList.add(new SelectDateFilter().setDateType(2).setTitle("检查日期"));
        mFilterList.add(new EditTextFilter().setTitle("检查地点"));
        mFilterList.add(new EditTextFilter().setTitle("检查名称"));

        setRightLayout("", R.drawable.search_white, view -> showFilterDialog());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CheckListAdapter(getItems());
        recyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(CheckDataRefreshEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<CheckItem>> listener) {
        if (data == null) {
            data = new HashMap<>();
        }
        // Added to the same map that holds the filter values, so it is sent with every page
        // request.
        data.put("IsMatch", -1);
        if (CommonUtil.isNetWorkAvailable(false)) {
            NetworkUtil.bind(getApi().getCheckList(indexPage, data), getStateLayout(), listener);
        } else {
            // Builds an empty success result locally so the list flow continues offline and
            // loadData can still insert local records.
            BaseArrayRes<CheckItem> baseRes = new BaseArrayRes<>();
            baseRes.setCode(200);
            baseRes.setNext_page(-1);
            baseRes.setData(new ArrayList<>());
            listener.onSuccess(baseRes);
        }
    }


    @Override
    public void loadData(List<CheckItem> data) {
        stateLayout.showContentView();
        //首页显示本地数据
        if (indexPage == 0) {
            List<CheckItem> offlineDataList = DBHelper.getLocalItem();
            // Local records are inserted at position 0, ahead of the items already in the list.
            getItems().addAll(0, offlineDataList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void paddingRequestData(int index, BaseFilter filter) {
        if (filter instanceof SelectDateFilter) {
            SelectDateFilter select = (SelectDateFilter) filter;
            data.put("CheckStartDate", select.getStartDate());
            data.put("CheckEndDate", select.getEndDate());
        } else if (filter instanceof EditTextFilter) {
            EditTextFilter select = (EditTextFilter) filter;
            if (index == 1) {
                data.put("Place", select.getInputValue());
            } else if (index == 2) {
                data.put("Name", select.getInputValue());
            }
        }
    }


    @Override
    public void onItemClick(CheckItem item) {
        // A localCheckId of 0 marks a server record, opened by its Guid; any other value opens the
        // stored local record in local mode, passing the id as a string.
        if (item.localCheckId == 0) {
            launchDetailPage(CheckDetailActivity.class, item.Guid);
        } else {
            launchByRightToLeftAnim(new Intent(this, CheckDetailActivity.class)
                    .putExtra("id", String.valueOf(item.localCheckId))
                    .putExtra("isLocalMode", true)
            );
        }
    }

    @Override
    public Type getParseType() {
        // The anonymous TypeToken subclass keeps the full List<CheckItem> type available at
        // runtime, not just List.
        return new TypeToken<List<CheckItem>>() {
        }.getType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_check_list;
    }

}
