/*
 * Lists check templates from locally stored template data, filtering them in memory instead of
 * calling the server, and opens record creation for the picked template. paddingRequestData stores
 * the four text filter values in fields, and requestData then keeps the templates matching every
 * non-empty filter, case-insensitively by substring. The result is delivered synchronously through
 * the listener passed in.
 */
package com.calretor.ehscheck.activity.check;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.check.CheckTemplateAdapter;
import com.calretor.ehscheck.base.BaseListActivity;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.EditTextFilter;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChooseCheckTemplateActivity extends BaseListActivity<CompositeData.Template> {

    /**
     * Filter values set by paddingRequestData; null or empty means that criterion is not applied.
     */
    private String name;
    private String subName;
    private String place;
    private String remark;

    @Override
    public void initView() {
        setDefaultBar("选择检查模板");
        setRightLayout("", R.drawable.search_white, view -> showFilterDialog());
        widthPresent = 0.42f;
        mFilterList.add(new EditTextFilter().setTitle("检查模板名称").setHint("请输入检查模板名称"));
        mFilterList.add(new EditTextFilter().setTitle("检查模板副名称").setHint("请输入检查模板副名称"));
        mFilterList.add(new EditTextFilter().setTitle("检查地点"));
        mFilterList.add(new EditTextFilter().setTitle("备注"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CheckTemplateAdapter(getItems());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<CompositeData.Template>> listener) {
        // Read afresh on every request, so changes to the stored templates show up on the next
        // refresh.
        List<CompositeData.Template> noTaskTemplateList = OfflineDataHelper.getNoTaskTemplateList();

        BaseArrayRes<CompositeData.Template> res = new BaseArrayRes<>();
        res.setCode(200);
        res.setNext_page(-1);
        // With no criteria set, the list from OfflineDataHelper is handed over as is.
        if (TextUtils.isEmpty(name)
                && TextUtils.isEmpty(place)
                && TextUtils.isEmpty(subName)
                && TextUtils.isEmpty(remark)) {
            res.setData(noTaskTemplateList);
        } else {
            List<CompositeData.Template> filterList = new ArrayList<>();
            for (CompositeData.Template template : noTaskTemplateList) {
                // Each criterion passes when empty or when the template field contains it ignoring
                // case; a set criterion fails against an empty field. Example: name "fire" matches
                // TemplateName "Fire Drill", since "fire drill" contains "fire", but subName "b"
                // rejects a template whose SubTemplateName is null.
                boolean nameMatches = TextUtils.isEmpty(name)
                        || (!TextUtils.isEmpty(template.TemplateName) && template.TemplateName.toLowerCase().contains(name.toLowerCase()));
                boolean subNameMatches = TextUtils.isEmpty(subName)
                        || (!TextUtils.isEmpty(template.SubTemplateName) && template.SubTemplateName.toLowerCase().contains(subName.toLowerCase()));
                boolean placeMatches = TextUtils.isEmpty(place)
                        || (!TextUtils.isEmpty(template.CheckPlace) && template.CheckPlace.toLowerCase().contains(place.toLowerCase()));
                boolean remarkMatches = TextUtils.isEmpty(remark)
                        || (!TextUtils.isEmpty(template.Remarks) && template.Remarks.toLowerCase().contains(remark.toLowerCase()));
                // All four must pass, so adding criteria can only narrow the result.
                if (nameMatches && subNameMatches && placeMatches && remarkMatches) {
                    filterList.add(template);
                }
            }
            res.setData(filterList);
        }
        listener.onSuccess(res);
    }

    @Override
    public void loadData(List<CompositeData.Template> data) {
        // Stops the refresh indicator and shows the empty state when no template matched.
        refreshLayout.endRefreshing(true);
        if (data.isEmpty()) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showContentView();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void paddingRequestData(int index, BaseFilter filter) {
        if (filter instanceof EditTextFilter) {
            EditTextFilter textFilter = (EditTextFilter) filter;
            // Index follows the order filters were added in initView: 0 name, 1 sub-name, 2 place,
            // and any other index falls through to remark.
            if (index == 0) {
                name = (String) textFilter.getInputValue();
            } else if (index == 1) {
                subName = (String) textFilter.getInputValue();
            } else if (index == 2) {
                place = (String) textFilter.getInputValue();
            } else {
                remark = (String) textFilter.getInputValue();
            }
        }
    }

    @Override
    public void onItemClick(CompositeData.Template item) {
        // The chosen template is handed to CreateCheckTitleActivity under the key "template".
        launchByRightToLeftAnim(new Intent(this, CreateCheckTitleActivity.class)
                .putExtra("template", item));
    }

    @Override
    public Type getParseType() {
        // TypeToken keeps List<CompositeData.Template> available at runtime, although requestData
        // here builds its response itself instead of parsing one.
        return new TypeToken<List<CompositeData.Template>>() {
        }.getType();
    }
}
