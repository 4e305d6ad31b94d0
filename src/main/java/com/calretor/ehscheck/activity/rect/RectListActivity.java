/*
 * Lists rectification records page by page behind a search filter. initView builds six filters in
 * a fixed order, and paddingRequestData copies their values into the data map that requestData
 * sends with indexPage to getRectList. The list reloads when any screen posts
 * RectDataRefreshEvent, and tapping a row opens RectDetailActivity for that record's Id.
 */
package com.calretor.ehscheck.activity.rect;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.RectListAdapter;
import com.calretor.ehscheck.base.BaseListActivity;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.ChooseUserFilter;
import com.calretor.ehscheck.dialog.filter.DropMenuFilter;
import com.calretor.ehscheck.dialog.filter.EditTextFilter;
import com.calretor.ehscheck.dialog.filter.RadioGroupFilter;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rectification list with a filter dialog. The position of each filter in mFilterList is the value
 * that paddingRequestData switches on.
 */
public class RectListActivity extends BaseListActivity<RectItem> {

    @Override
    public Type getParseType() {
        return new TypeToken<List<RectItem>>() {
        }.getType();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setDefaultBar("隐患整改列表");
        widthPresent = 0.42f;
        // Labels and index values pair by position: 全    部 pairs with -1, 已整改 with 9, and 验收不通过
        // with 6.
        mFilterList.add(new RadioGroupFilter()
                .setData("全    部", "待整改", "已整改", "验收中", "验收通过", "验收不通过")
                .setIndexData(-1, 1, 9, 4, 5, 6)
                .setTitle("状态"));

        // The content text filter sits at position 1 and the reporter filter at 2;
        // paddingRequestData tells the two apart only by those positions.
        mFilterList.add(new EditTextFilter()
                .setTitle("发现项/隐患内容"));

        mFilterList.add(new EditTextFilter()
                .setTitle("检查/上报人"));

        // Category is position 3 and level is position 4, and each gets its own ArrayList copy of
        // the offline list.
        mFilterList.add(new DropMenuFilter()
                .setKeyValue(new ArrayList<>(OfflineDataHelper.getRiskCategoryList()))
                .setTitle("隐患分类"));

        mFilterList.add(new DropMenuFilter()
                .setKeyValue(new ArrayList<>(OfflineDataHelper.getRiskLevelList()))
                .setTitle("隐患级别"));

        mFilterList.add(new ChooseUserFilter()
                .setTitle("整改负责人"));

        // The search icon on the right of the bar opens the filter dialog.
        setRightLayout("", R.drawable.search_white, view -> showFilterDialog());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over getItems(), and loadData below ignores its argument and only
        // notifies the adapter.
        mAdapter = new RectListAdapter(getItems());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<RectItem>> zyNetworkListener) {
        // data holds whatever paddingRequestData wrote for the chosen filters, and indexPage
        // selects the page.
        NetworkUtil.bind(getApi().getRectList(indexPage, data), getStateLayout(), zyNetworkListener);
    }

    /**
     * Writes each filter's value into the request map. position is the filter's place in mFilterList (1
     * is content, 3 is category), so reordering filters sends values under the wrong keys.
     */
    @Override
    public void paddingRequestData(int position, BaseFilter filter) {
        // Status takes the radio group's value, and the user filter sends its selected value under
        // personList.
        if (filter instanceof RadioGroupFilter) {
            RadioGroupFilter f = (RadioGroupFilter) filter;
            data.put("Status", f.getValue());
        } else if (filter instanceof ChooseUserFilter) {
            ChooseUserFilter f = (ChooseUserFilter) filter;
            data.put("personList", f.getDropMenuSelectValue());
        } else if (filter instanceof EditTextFilter) {
            EditTextFilter f = (EditTextFilter) filter;
            // Position 2, the reporter filter, falls to the else branch and is sent as
            // informantPerson.
            if (position == 1) {
                data.put("RectificationMeasures", f.getInputValue()); // 发现项/隐患内容
            } else {
                data.put("informantPerson", f.getInputValue()); // 检查/上报人
            }
        } else if (filter instanceof DropMenuFilter) {
            DropMenuFilter f = (DropMenuFilter) filter;
            // Position 4, the level menu, falls to the else branch and is sent as RiskLevelId.
            if (position == 3)
                data.put("RiskCategoryId", f.getDropMenuSelectValue());
            else
                data.put("RiskLevelId", f.getDropMenuSelectValue());
        }
    }

    @Override
    public void loadData(List<RectItem> result) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RectItem item) {
        // The record's numeric Id is turned into a string for launchDetailPage.
        launchDetailPage(RectDetailActivity.class, String.valueOf(item.Id));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RectDataRefreshEvent event) {
        // RectDetailActivity subscribes to the same event, so one post reloads both screens.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

}
