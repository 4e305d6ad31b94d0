/*
 * Lists the acceptance records of one item passed in as the intent extra "detail", shows that
 * item's details in a panel above the list, and lets the user add, edit, delete or submit records.
 * The item's Id keys both the list request and the edit screen, and its State decides the flag
 * passed to that screen. Row actions reach onItemClick through a clickType set on the record. A
 * delete reloads the list, a submit updates the adapter in place, and a submit or an OK result
 * posts a RectDataRefreshEvent on EventBus for its subscribers.
 */
package com.calretor.ehscheck.activity.rect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.AcceptRectAdapter;
import com.calretor.ehscheck.base.BaseAllListActivity;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.model.AcceptRectItem;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.google.gson.reflect.TypeToken;
import com.noober.background.view.BLLinearLayout;

import java.lang.reflect.Type;
import java.util.List;

import me.drakeet.materialdialog.DialogClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐患整改验收
 *
 */
public class AcceptRectListActivity extends BaseAllListActivity<AcceptRectItem> {

    @BindView(R.id.detailScrollView)
    ScrollView detailScrollView;
    @BindView(R.id.tvShowRect)
    TextView tvShowRect;
    @BindView(R.id.llRectDetail)
    BLLinearLayout llRectDetail;
    @BindView(R.id.rectDetailLayout)
    DetailLinearLayout rectDetailLayout;

    /**
     * Read from the intent in initView and used at once for id and the detail panel, so callers
     * must supply the "detail" extra.
     */
    private RectItem detail;
    private String id;

    @Override
    public Type getParseType() {
        return new TypeToken<List<AcceptRectItem>>() {
        }.getType();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_accept_rect;
    }

    @Override
    public void initView() {
        setDefaultBar("隐患整改验收");
        // The lambda reads id and detail only when tapped, so assigning them a few lines below is
        // enough.
        setRightLayout("添加", -1, v -> {
            EditAcceptRectActivity.launchActivity(this, id, detail.State == 1);
        });

        detail = (RectItem) getIntent().getSerializableExtra("detail");
        id = String.valueOf(detail.Id);
        initDetail();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AcceptRectAdapter(detail, getItems());
        recyclerView.setAdapter(mAdapter);

    }

    private void initDetail() {
        ViewGroup.LayoutParams layoutParams = detailScrollView.getLayoutParams();
        // The panel is 60% of the screen height, e.g. 1200 px on a 2000 px screen; onViewClicked
        // slides by the same 0.6 factor, so the panel moves exactly its own height.
        layoutParams.height = (int) (0.6 * CommonUtil.getScreenHeight(this));
        detailScrollView.setLayoutParams(layoutParams);

        RectDetailActivity.initDetail(rectDetailLayout, detail);
    }

    @OnClick(R.id.tvShowRect)
    public void onViewClicked() {
        // The label text is the only record of the panel's position: with "展开" both views slide up
        // by 0.6 of the screen height over 300 ms and the label switches; any other text slides
        // both back to their laid-out position.
        if ("展开".equals(tvShowRect.getText().toString())) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(llRectDetail, "translationY", -CommonUtil.getScreenHeight(this) * 0.6f),
                    ObjectAnimator.ofFloat(detailScrollView, "translationY", -CommonUtil.getScreenHeight(this) * 0.6f));
            set.setDuration(300);
            set.start();
            tvShowRect.setText("收起");
        } else {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(llRectDetail, "translationY", 0f),
                    ObjectAnimator.ofFloat(detailScrollView, "translationY", 0));
            set.setDuration(300);
            set.start();
            tvShowRect.setText("展开");
        }

    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<AcceptRectItem>> netListener) {
        NetworkUtil.bind(getApi().getAcceptRectList(id), getStateLayout(), netListener);
    }

    @Override
    public void loadData(List<AcceptRectItem> items) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AcceptRectItem item) {
        // null means a tap that carries no action and is ignored; 1 edits, -1 deletes after
        // confirmation, and 2 submits the record.
        if (item.clickType == null) {
            return;
        }
        if (item.clickType == 1) {
            // clickType is cleared before acting so that a later plain tap does not repeat the
            // edit, the delete or the submit.
            item.clickType = null;
            EditAcceptRectActivity.launchActivity(this, id, item, detail.State == 1);
        } else if (item.clickType == -1) {
            item.clickType = null;
            // The delete request is sent only after confirmation; on success the whole list
            // reloads through refreshLayout instead of the row being removed locally.
            showOkCancelDialog("", "确定要删除这条验收记录吗？", new DialogClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    NetworkUtil.bind("删除中...", getApi().deleteAcceptRect(item), new ZYNetworkListener<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            ToastUtil.showMessage("删除成功");
                            refreshLayout.autoRefresh();
                        }
                    });
                }
            });
        } else if (item.clickType == 2) {
            item.clickType = null;
            //提交验收
            NetworkUtil.bind("提交验收中...", getApi().submitAccept(item.Id), new ZYNetworkListener<Object>() {
                @Override
                public void onLoading(String msg) {
                    super.onLoading(msg);
                    // The progress dialog opened here is closed in both onSuccess and onError, so
                    // a failed submit does not leave it on screen.
                    showProgressDialog(msg);
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    hideProgressDialog();
                    ToastUtil.showMessage("提交成功");
                    ((AcceptRectAdapter) mAdapter).refreshState();
                    // The list is not reloaded after a submit; refreshState() above updates the
                    // rows, and the event is posted for subscribers elsewhere.
                    EventBus.getDefault().post(new RectDataRefreshEvent());
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    hideProgressDialog();
                    ToastUtil.showMessage(msg);
                }
            });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: whenever a launched screen returns RESULT_OK, the event is
        // posted and the list reloads.
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post(new RectDataRefreshEvent());
            refreshLayout.autoRefresh();
        }
    }
}
