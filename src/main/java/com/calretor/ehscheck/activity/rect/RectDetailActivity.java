/*
 * Shows one rectification record. requestData fetches it by key, and loadData rebuilds the rows
 * through initDetail and sets the Edit, accept and keep-track controls from DBHelper's auth flags
 * and the record's State. Between initView's EventBus register and onDestroy's unregister, three
 * things call refreshLayout.autoRefresh() to load the record again: a RectDataRefreshEvent, a
 * RefreshRectDetailEvent with null detail, or a RESULT_OK return. Both buttons pass currentDetail
 * to their next screens, and neither opens while its RectificationPeopleName is empty.
 */
package com.calretor.ehscheck.activity.rect;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseDetailActivity;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.event.RefreshRectDetailEvent;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.AntiShakeUtils;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.detail.DetailItem;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RectDetailActivity extends BaseDetailActivity<RectItem> {

    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnKeepTrack)
    TextView btnKeepTrack;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;

    /**
     * Handles both action buttons. Each one needs a rectification person in charge on
     * currentDetail; otherwise a toast asks for one and nothing opens.
     */
    @OnClick({R.id.btnAccept, R.id.btnKeepTrack})
    public void onViewClicked(View view) {
        // Returns at once when AntiShakeUtils reports the click invalid, before any toast or
        // navigation.
        if (AntiShakeUtils.isInvalidClick(view))
            return;

        switch (view.getId()) {
            case R.id.btnAccept: {
                if (TextUtils.isEmpty(currentDetail.RectificationPeopleName)) {
                    ToastUtil.showMessage("请先填写整改负责人才能继续");
                    return;
                }

                // Accept is opened without a request code, unlike keep-track below.
                launchByRightToLeftAnim(new Intent(this, AcceptRectListActivity.class).putExtra("detail", currentDetail));
            }
            break;

            case R.id.btnKeepTrack: {
                if (TextUtils.isEmpty(currentDetail.RectificationPeopleName)) {
                    ToastUtil.showMessage("请先填写整改负责人才能继续");
                    return;
                }
                // Keep-track is opened with request code 1002, but onActivityResult does not check
                // that code and reloads on any RESULT_OK.
                launchByRightToLeftAnimByResult(new Intent(this, KeepTrackRectListActivity.class)
                        .putExtra("detail", currentDetail), 1002);
            }
            break;

        }
    }

    @Override
    public Class getParseClass() {
        return RectItem.class;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_rect_detail;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setDefaultBar("隐患整改详情");

        // A null auth info leaves both buttons visible. A button is hidden only when auth info
        // exists and its flag is false.
        if (DBHelper.getAuthInfo() != null && !DBHelper.getAuthInfo().rectificationAcceptBtn) {
            btnAccept.setVisibility(View.GONE);
        }

        if (DBHelper.getAuthInfo() != null && !DBHelper.getAuthInfo().rectificationTrackBtn) {
            btnKeepTrack.setVisibility(View.GONE);
        }

        // The container is hidden only when both buttons are gone, so one visible button keeps the
        // bar.
        if (btnAccept.getVisibility() == View.GONE && btnKeepTrack.getVisibility() == View.GONE) {
            llBtns.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData(ZYNetworkListener<RectItem> zyNetworkListener) {
        NetworkUtil.bind(getApi().getRectDetail(key), getStateLayout(), zyNetworkListener);
    }

    @Override
    public void loadData(RectItem result) {
        // The posted event carries the loaded record. This activity's own RefreshRectDetailEvent
        // handler therefore sees a non-null detail and does not start another refresh, which keeps
        // a load from looping.
        EventBus.getDefault().post(new RefreshRectDetailEvent(result));
        // Clears the old rows first; without this, each reload would append a second copy of every
        // row.
        detailLayout.removeAllViews();
        // Unlike the track button, Edit needs auth info present with rectificationEditBtn true, so
        // a null auth info shows no Edit.
        if (DBHelper.getAuthInfo() != null && DBHelper.getAuthInfo().rectificationEditBtn)
            setRightLayout("修改", -1, view -> launchByRightToLeftAnim(new Intent(this, EditRectActivity.class).putExtra("detail", currentDetail)));

        // Keep-track shows only when State is 5 and auth info is null or allows tracking. Any
        // other State hides it, overriding what initView set.
        if (result.State == 5) {
            if (DBHelper.getAuthInfo() == null || DBHelper.getAuthInfo().rectificationTrackBtn)
                btnKeepTrack.setVisibility(View.VISIBLE);
        } else {
            btnKeepTrack.setVisibility(View.GONE);
        }
        initDetail(detailLayout, result);
    }

    /**
     * Static and given the layout as a parameter, so it needs no activity instance. It appends
     * rows without clearing the layout. The two flags show 是 only for 1 and 否 for any other value.
     * Budget and reminder fields stay empty when empty and otherwise get a unit, so budget 500
     * reads 500元 and reminder 3 reads 3天.
     */
    public static void initDetail(DetailLinearLayout detailLayout, RectItem result) {
        detailLayout.addItem(new DetailItem(R.drawable.fa, "发现项/隐患内容").setContent(result.RectificationMeasures))
                .addItem(new DetailItem(R.drawable.doc, "检查名称").setContent(result.SafetyInspectName))
                .addItem(new DetailItem(R.drawable.state, "状态").setContent(result.StateName))
                .addItem(new DetailItem(R.drawable.fu, "发现项/隐患附件").setUploadData(result.getAttachmentBeforeData()).setContent("暂无发现项/整改附件"))
                .addItem(new DetailItem(R.drawable.date_day, "检查/上报日期").setContent(result.CheckDate))
                .addItem(new DetailItem(R.drawable.bumen, "检查/上报人").setContent(result.Checkers))
                .addItem(new DetailItem(R.drawable.place, "检查/隐患地点").setContent(result.CheckPlace))
                .addItem(new DetailItem(R.drawable.person, "检查/隐患地点负责人").setContent(result.CheckPerson))
                .addItem(new DetailItem(R.drawable.cuoshi, "临时措施").setContent(result.RectificationTempMeasures))
                .addItem(new DetailItem(R.drawable.doc, "整改建议").setContent(result.RectificationOpinions))
                .addItem(new DetailItem(R.drawable.warning, "隐患级别").setContent(result.RectificationLevel))
                .addItem(new DetailItem(R.drawable.warning, "隐患分类").setContent(result.RectificationCategory))
                .addItem(new DetailItem(R.drawable.place, "发现项区域").setContent(result.CheckAreaName))
                .addItem(new DetailItem(R.drawable.doc, "是否为上轮未关闭项").setContent(result.IsLastRound == 1 ? "是" : "否"))
                .addItem(new DetailItem(R.drawable.doc, "半年内重复发现项").setContent(result.IsRepetitiveProblem == 1 ? "是" : "否"))
                .addItem(new DetailItem(R.drawable.doc, "重复发现项内容").setContent(result.RepetitiveProblems))
                .addItem(new DetailItem(R.drawable.bumen, "整改部门/隐患所属部门").setContent(result.RectificationDept))
                .addItem(new DetailItem(R.drawable.money, "整改预算").setContent(TextUtils.isEmpty(result.RectificationBudget) ? "" : result.RectificationBudget + "元"))
                .addItem(new DetailItem(R.drawable.date_day, "预计完成日期").setContent(result.ExpectedRectificationDate))
                .addItem(new DetailItem(R.drawable.bumen, "整改负责人").setContent(result.RectificationPeopleName))
                .addItem(new DetailItem(R.drawable.date_day, "到期前提醒时间").setContent(TextUtils.isEmpty(result.ExpirationReminderTime) ? "" : result.ExpirationReminderTime + "天"))
                .addItem(new DetailItem(R.drawable.date_day, "提醒频率").setContent(TextUtils.isEmpty(result.RemindFrequency) ? "" : result.RemindFrequency + "天"))
                .addItem(new DetailItem(R.drawable.doc, "备注").setContent(result.Memo));
    }

    @Override
    public void loadError() {
        // After the base error handling, clears the right-side action so an Edit button from an
        // earlier load does not stay on a failed page.
        super.loadError();
        setRightLayout("", -1, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RectDataRefreshEvent event) {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRectDetailEvent event) {
        // Only a null-detail event reloads; events carrying data, including the one loadData
        // posts, are ignored.
        if (event.detail == null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads, whatever the request code.
        if (resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it, EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
