/*
 * Shows one task fetched by key, lists its fields, and lets the task's principal start a check
 * from it. requestData fetches the task, and loadData redraws the field rows and decides whether
 * the "开始检查" title-bar button exists; that button leads to the private goCheck(). A separate
 * btnGoCheck click opens the task's existing check record read-only. The activity registers on
 * EventBus in initView and unregisters in onDestroy, and each TaskDataRefreshEvent reloads the
 * page.
 */
package com.calretor.ehscheck.activity.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.activity.check.CheckDetailActivity;
import com.calretor.ehscheck.activity.check.CreateCheckTitleActivity;
import com.calretor.ehscheck.base.BaseDetailActivity;
import com.calretor.ehscheck.event.TaskDataRefreshEvent;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.model.TaskItem;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.detail.DetailItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailActivity extends BaseDetailActivity<TaskItem> {

    @Override
    public Class getParseClass() {
        // Tells the base class which type to parse the detail response into.
        return TaskItem.class;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setDefaultBar("我的任务详情");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void requestData(ZYNetworkListener<TaskItem> networkListener) {
        // Fetches the task for the base class's key; NetworkUtil ties the call to the state layout
        // and hands the result to the base class's listener.
        NetworkUtil.bind(getApi().getTaskDetail(key), getStateLayout(), networkListener);
    }

    /**
     * The start button is offered only for a task with status 0 whose CheckPrincipals string
     * equals the current user's Id exactly (e.g. "15" matches user 15 but "15,16" does not), and
     * only when the auth info grants saftyTaskAddBtn.
     */
    @Override
    public void loadData(TaskItem detail) {
        //判断检查负责人 开始检查
        if (detail.TaskStatus == 0 && DBHelper.getUser() != null && TextUtils.equals(detail.CheckPrincipals, String.valueOf(DBHelper.getUser().Id))) {
            if (DBHelper.getAuthInfo() != null && DBHelper.getAuthInfo().saftyTaskAddBtn) {
                setRightLayout("开始检查", -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goCheck();
                    }
                });
            }
        } else {
            // Any other task clears the title-bar button so a button from an earlier load does not
            // linger.
            setRightLayout("", -1, null);
        }

        // Clearing first keeps a refresh from appending a second copy of every row.
        detailLayout.removeAllViews();
        detailLayout.setShowAll(true);
        detailLayout
                .addItem(
                        new DetailItem(R.drawable.doc, "检查任务").setContent(detail.TaskContent))
                .addItem(
                        new DetailItem(R.drawable.doc, "检查模板").setContent(detail.TemplateName)
                ).addItem(
                new DetailItem(R.drawable.place, "检查地点").setContent(detail.CheckPlace)
        ).addItem(
                new DetailItem(R.drawable.state, "任务状态").setContent(detail.TaskStatusName)
        ).addItem(
                new DetailItem(R.drawable.date_day, "检查开始日期").setContent(detail.CheckStartDate)
        ).addItem(
                new DetailItem(R.drawable.date_day, "检查截止日期").setContent(detail.PlanCloseDate)
        ).addItem(
                new DetailItem(R.drawable.date_day, "实际检查日期").setContent(detail.CheckDate)
        ).addItem(
                new DetailItem(R.drawable.date_day, "检查创建日期").setContent(detail.SafetyCreatedDate)
        ).addItem(new DetailItem(R.drawable.bumen, "指派人").setContent(detail.CreatedByUserName)

        ).addItem(new DetailItem(R.drawable.bumen, "检查负责人").setContent(detail.CheckPrincipalsNames)

        ).addItem(new DetailItem(R.drawable.date_day, "任务创建日期").setContent(detail.CreatedOn)

        );

    }

    @Override
    public void loadError() {
        super.loadError();
        // A failed load drops the start button so it cannot act on an older task.
        setRightLayout("", -1, null);
    }

    /**
     * Bound through TaskDetailActivity_ViewBinding. Opens the linked check with canEdit false, or
     * shows a toast when SafetyCheckId is empty because the task has no check record yet.
     */
    @OnClick(R.id.btnGoCheck)
    void goCheck(View view) {
        if (currentDetail != null) {
            if (!TextUtils.isEmpty(currentDetail.SafetyCheckId)) {
                launchByRightToLeftAnim(new Intent(this, CheckDetailActivity.class).putExtra("canEdit", false).putExtra("id", currentDetail.SafetyCheckId));
            } else {
                ToastUtil.showMessage("该任务还没有对应检查记录");
            }
        }
    }

    /**
     * Stops with a toast when checkCheckStartDateAfterNow is true for the start date; otherwise it
     * opens CreateCheckTitleActivity with the loaded task.
     */
    private void goCheck() {
        if (currentDetail != null) {
            if (CommonUtil.checkCheckStartDateAfterNow(currentDetail.CheckStartDate)) {
                ToastUtil.showMessage("在开始日期以后进行检查");
                return;
            }
            // A TemplateId of zero or less means the task has no template, so only the task is
            // passed on.
            long templateId = currentDetail.TemplateId;
            //没有模板
            if (templateId <= 0) {
                launchByRightToLeftAnim(new Intent(this, CreateCheckTitleActivity.class).putExtra("task", currentDetail));
            } else {
                List<CompositeData.Template> templateList = OfflineDataHelper.getTemplateList();
                boolean templateFound = false;
                // Linear search of the offline template cache; the first template with a matching
                // Id is sent along with the task.
                for (CompositeData.Template template : templateList) {
                    if (template.Id == templateId) {
                        templateFound = true;
                        launchByRightToLeftAnim(new Intent(this, CreateCheckTitleActivity.class).putExtra("task", currentDetail).putExtra("template", template));
                        break;
                    }
                }
                // No match means the local cache lacks this template, which is why the toast
                // advises updating base data.
                if (!templateFound) {
                    ToastUtil.showMessage("找不到模板，建议更新基础数据");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskDataRefreshEvent event) {
        // Starts the refresh layout's refresh so the task is loaded again.
        refreshLayout.autoRefresh();
    }
}
