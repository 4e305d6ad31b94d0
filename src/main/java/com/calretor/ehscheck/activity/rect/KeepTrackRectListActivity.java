/*
 * Shows one rectification record's details in a sliding panel and lists its follow-up tracking
 * entries, where the user can add, edit or delete entries and change the record's tracking
 * frequency and dates. The record arrives as the "detail" intent extra. Its Id keys both the list
 * request and the editTrackData call, and the date chips in rgKeepTrackDate are the source of the
 * date string sent back. A RefreshRectDetailEvent carrying a record rebuilds the detail panel. A
 * successful edit sets isEdit, so leaving by back returns RESULT_OK. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.calretor.ehscheck.activity.rect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyritra.refreshlayout.api.BaseRefreshLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.KeepTrackRectAdapter;
import com.calretor.ehscheck.base.BaseAllListActivity;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.event.RefreshRectDetailEvent;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.model.KeepTrackRectItem;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.FlowRadioGroup;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.google.gson.reflect.TypeToken;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;

import me.drakeet.materialdialog.DialogClickListener;
import me.drakeet.materialdialog.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeepTrackRectListActivity extends BaseAllListActivity<KeepTrackRectItem> {

    @BindView(R.id.tvKeepTrackFreq)
    BLTextView tvKeepTrackFreq;
    @BindView(R.id.rgKeepTrackDate)
    FlowRadioGroup rgKeepTrackDate;
    @BindView(R.id.tvTraceDateTip)
    TextView tvTraceDateTip;
    @BindView(R.id.tvShowRect)
    TextView tvShowRect;
    @BindView(R.id.llRectDetail)
    BLLinearLayout llRectDetail;
    @BindView(R.id.detailScrollView)
    ScrollView detailScrollView;
    @BindView(R.id.rectDetailLayout)
    DetailLinearLayout rectDetailLayout;

    /**
     * Record being shown; it is replaced when a RefreshRectDetailEvent carries a non-null record.
     * Its Id, TrackFrequency and OtherDates drive the view.
     */
    private RectItem detail;
    /**
     * String form of detail.Id, set once in initView and passed to the list request and the edit
     * screen. It is not updated when an event replaces detail.
     */
    private String id;
    private StringBuilder dateStr;
    /**
     * Becomes true after any successful editTrackData call and never resets; onBackPressed reads
     * it to choose the result.
     */
    private boolean isEdit;

    @Override
    public Type getParseType() {
        // The anonymous TypeToken subclass keeps the full generic type List<KeepTrackRectItem>,
        // which type erasure would otherwise lose.
        return new TypeToken<List<KeepTrackRectItem>>() {
        }.getType();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_keep_track_rect;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setDefaultBar("持续跟踪");
        // The lambda reads id when tapped, not when created, so it sees the value assigned a few
        // lines below.
        setRightLayout("添加", -1, v -> EditKeepTrackRectActivity.launchActivity(this, id));

        // The extra must be present: initDate and the Id read below dereference detail directly.
        this.detail = (RectItem) getIntent().getSerializableExtra("detail");
        initDate();
        this.id = String.valueOf(detail.Id);
        initDetail();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KeepTrackRectAdapter(getItems());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Maps TrackFrequency as a 1-based position in the offline frequency list; for example, a
     * value of 2 reads the item at index 1. Its id goes into the view tag, where editKeepTrackData
     * reads it. A value of zero or less leaves the label unchanged.
     */
    private void initDetail() {
        if (detail.TrackFrequency > 0) {
            List<CompositeData.Freq> freqItems = OfflineDataHelper.getFreqItems();
            CompositeData.Freq freq = freqItems.get(detail.TrackFrequency - 1);
            tvKeepTrackFreq.setText(freq.getName());
            tvKeepTrackFreq.setTag(freq.getId());
        }
        // initDetail also runs on every refresh event, so old rows are cleared first to avoid
        // duplicates.
        rectDetailLayout.removeAllViews();
        ViewGroup.LayoutParams params = detailScrollView.getLayoutParams();
        // Caps the detail area at 60% of screen height, e.g. 2000 px gives 1200 px. The expand
        // animation slides by the same fraction.
        params.height = (int) (CommonUtil.getScreenHeight(this) * 0.6);
        detailScrollView.setLayoutParams(params);
        RectDetailActivity.initDetail(rectDetailLayout, detail);
    }

    /**
     * One chip per ';'-separated part of OtherDates. The first chip gets index 0 and so no left
     * padding. An empty or null string leaves the group empty and the tip visible.
     */
    private void initDate() {
        rgKeepTrackDate.removeAllViews();
        if (!TextUtils.isEmpty(detail.OtherDates)) {
            String[] splits = detail.OtherDates.split(";");
            int i = 0;
            for (String split : splits) {
                addDateItem(split, i);
                i++;
            }
        }
    }

    /**
     * Inverse of the split in initDate: chips X and Y build "X;Y;", and the trailing separator is
     * cut to give "X;Y". No chips gives "".
     */
    private String getCurrentDateStr() {
        StringBuilder dateBuilder = new StringBuilder();
        for (int i = 0; i < rgKeepTrackDate.getChildCount(); i++) {
            View child = rgKeepTrackDate.getChildAt(i);
            TextView tvDate = child.findViewById(R.id.tvDate);
            dateBuilder.append(tvDate.getText().toString()).append(";");
        }
        return dateBuilder.length() == 0 ? "" : dateBuilder.substring(0, dateBuilder.length() - 1);
    }

    @Override
    public void onBeginRefreshing(BaseRefreshLayout mRefreshLayout) {
        // This activity's own handler ignores a null detail, so pull-to-refresh keeps the current
        // panel while the list reloads.
        EventBus.getDefault().post(new RefreshRectDetailEvent(null));
        super.onBeginRefreshing(mRefreshLayout);
    }

    @Override
    public void requestData(ZYNetworkListener<BaseArrayRes<KeepTrackRectItem>> httpListener) {
        NetworkUtil.bind(getApi().getKeepTrackRectList(id), getStateLayout(), httpListener);
    }

    /**
     * Runs on the main thread because initDetail rebuilds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRectDetailEvent refreshRectDetailEvent) {
        if (refreshRectDetailEvent.detail != null) {
            detail = refreshRectDetailEvent.detail;
            initDetail();
        }
    }

    @Override
    public void loadData(List<KeepTrackRectItem> items) {
        // The adapter was built over the list from getItems(), so only a change notification is
        // issued here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(KeepTrackRectItem item) {
        // The type is cleared before acting, so a later click that sets no new type does nothing:
        // 1 opens the editor and -1 asks to delete.
        if (item.clickType != null) {
            if (item.clickType == 1) {
                item.clickType = null;
                EditKeepTrackRectActivity.launchActivity(KeepTrackRectListActivity.this, id, item);
            } else if (item.clickType == -1) {
                item.clickType = null;
                showOkCancelDialog("", "确定要删除这条持续跟踪记录吗？", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        NetworkUtil.bind("删除中...", getApi().deleteKeepTrackRect(item), new ZYNetworkListener<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                super.onSuccess(o);
                                ToastUtil.showMessage("删除成功");
                                // Reloads the list so the deleted entry disappears.
                                refreshLayout.autoRefresh();
                            }
                        });
                    }
                });
            }
        }
    }

    @OnClick({R.id.flTrackDate, R.id.tvKeepTrackFreq, R.id.tvShowRect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShowRect: {
                // The current label picks the direction. One branch slides the header and detail
                // area up by 60% of screen height (e.g. -1200 px on a 2000 px screen) together
                // over 300 ms. The other branch slides them back to 0, and each branch swaps the
                // label.
                if ("展开".equals(tvShowRect.getText().toString())) {
                    AnimatorSet translationSet = new AnimatorSet();
                    translationSet.playTogether(
                            ObjectAnimator.ofFloat(llRectDetail, "translationY", -CommonUtil.getScreenHeight(this) * 0.6f),
                            ObjectAnimator.ofFloat(detailScrollView, "translationY", -CommonUtil.getScreenHeight(this) * 0.6f));
                    translationSet.setDuration(300);
                    translationSet.start();
                    tvShowRect.setText("收起");
                } else {
                    AnimatorSet translationSet = new AnimatorSet();
                    translationSet.playTogether(
                            ObjectAnimator.ofFloat(llRectDetail, "translationY", 0),
                            ObjectAnimator.ofFloat(detailScrollView, "translationY", 0));
                    translationSet.setDuration(300);
                    translationSet.start();
                    tvShowRect.setText("展开");
                }
                break;
            }
            case R.id.flTrackDate: {
                // A picked date is formatted as yyyy-MM-dd and appended as a padded chip, and then
                // the whole date list is sent at once. A null date does nothing.
                OfflineDataHelper.showTimeWindows(KeepTrackRectListActivity.this, false, (date, v) -> {
                    if (date != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        addDateItem(sdf.format(date), 1);
                        editKeepTrackData();
                    }
                });
                break;
            }
            case R.id.tvKeepTrackFreq:
                // editKeepTrackData is passed as the callback, so a frequency choice is sent along
                // with the current dates.
                OfflineDataHelper.showFreqWindows(this, tvKeepTrackFreq, this::editKeepTrackData);
                break;
        }
    }

    /**
     * Sends the record Id, the frequency id from the view tag and every current chip joined by
     * ';'. The full date list goes each time, so adding and removing dates both work through this
     * one call.
     */
    private void editKeepTrackData() {
        NetworkUtil.bind("修改中", getApi().editTrackData(detail.Id, CommonUtil.getViewTagStringValue(tvKeepTrackFreq), getCurrentDateStr()), new ZYNetworkListener<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showMessage("修改成功");
                isEdit = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a child screen posts RectDataRefreshEvent and reloads the list.
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post(new RectDataRefreshEvent());
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Each chip is a FrameLayout holding a TextView with id tvDate, which getCurrentDateStr looks
     * up to read the text. A long press asks for confirmation and then deletes the chip. A
     * non-zero index adds left spacing. Adding any chip hides the empty-state tip.
     */
    public void addDateItem(String date, int index) {
        FrameLayout layout = new FrameLayout(this);
        TextView tvDate = new TextView(this);
        tvDate.setId(R.id.tvDate);
        tvDate.setText(date);
        Drawable drawable = new DrawableCreator.Builder().setSolidColor(getResources().getColor(R.color.divider_day))
                .setCornersRadius(CommonUtil.dpToPx(2))
                .build();
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtil.showOKCancelDialog(KeepTrackRectListActivity.this, "", "您确定要删除这个日期吗？", 0, new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // The chip is removed before editKeepTrackData runs, so the date string it
                        // sends no longer includes this date.
                        rgKeepTrackDate.removeView(layout);
                        dialog.dismiss();
                        editKeepTrackData();
                    }
                });
                return true;
            }
        });
        tvDate.setBackground(drawable);
        tvDate.setPadding(CommonUtil.dpToPx(6), CommonUtil.dpToPx(4), CommonUtil.dpToPx(6), CommonUtil.dpToPx(4));
        layout.setPadding(index != 0 ? CommonUtil.dpToPx(6) : 0, CommonUtil.dpToPx(6), 0, 0);
        layout.addView(tvDate);
        rgKeepTrackDate.addView(layout);
        if (tvTraceDateTip.getVisibility() == View.VISIBLE) {
            tvTraceDateTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (isEdit) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
