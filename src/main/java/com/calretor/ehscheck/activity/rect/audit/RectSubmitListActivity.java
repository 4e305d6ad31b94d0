/*
 * Lists the user's own hazard reports page by page and opens each one in RectAuditDetailActivity
 * with auditType 2. The base list activity calls requestData with indexPage and data. The adapter
 * shares the getItems() list, so loadData only has to notify it. The activity registers with
 * EventBus in initView and unregisters in onDestroy. A RectDataRefreshEvent posted after an
 * approval or an edit triggers autoRefresh.
 */
package com.calretor.ehscheck.activity.rect.audit;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretor.ehscheck.adapter.RectApprovalListAdapter;
import com.calretor.ehscheck.base.BaseListAndAddActivity;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.helper.DBHelper;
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

/**
 * The user's own hazard reports. The add button creates a new report
 * when the auth flags allow it.
 */
public class RectSubmitListActivity extends BaseListAndAddActivity<RectAuditItem> {

    @Override
    public Type getParseType() {
        // The anonymous TypeToken subclass keeps the element type, which Gson needs to parse each
        // entry as a RectAuditItem.
        return new TypeToken<List<RectAuditItem>>() {
        }.getType();
    }

    @Override
    public void initView() {
        setDefaultBar("隐患上报");
        // Saves in EditRectAuditActivity post the event that refreshes this list.
        EventBus.getDefault().register(this);

        // A non-null tag keeps the add button hidden (see BaseListAndAddActivity.goTop).
        if (!canAdd()) {
            fabAdd.setVisibility(View.GONE);
            fabAdd.setTag(false);
        }

        // The adapter is created over getItems(), the same list the base class fills, so later
        // pages appear without handing over a new list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Type 2 shows the enterprise name to enterprise-group users.
        mAdapter = new RectApprovalListAdapter(getItems(), 2);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Only an explicit false manualAddBtn forbids adding; no auth info allows it.
     */
    private boolean canAdd() {
        return DBHelper.getAuthInfo() == null || DBHelper.getAuthInfo().manualAddBtn;
    }

    @Override
    public void fabClick(View view) {
        // Checked again on tap instead of relying on the button's visibility.
        if (canAdd()) {
            launchByRightToLeftAnim(EditRectAuditActivity.class);
        }
    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<RectAuditItem>> listener) {
        // indexPage and data come from the base class; the BaseArrayRes answer carries next_page
        // for the following request.
        NetworkUtil.bind(getApi().getManualList(indexPage, data), getStateLayout(), listener);
    }

    @Override
    public void loadData(List<RectAuditItem> items) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RectAuditItem rectAuditItem) {
        // The id is sent as a string key, and 2 opens the submitter layout without audit buttons.
        launchDetailPage(RectAuditDetailActivity.class, String.valueOf(rectAuditItem.getId()), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RectDataRefreshEvent event) {
        // Delivered on the main thread because autoRefresh works on views.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
