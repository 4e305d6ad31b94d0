/*
 * A full-screen filter dialog for picking a measure. It builds one input row per filter from the
 * list set by setFilterList, and each row writes the user's choice back into its filter object.
 * getSearchData then reads the text and date-range filters and builds a request, adding rectId and
 * checkId when set. It sends the request through NetworkUtil and shows the returned items in
 * rvFilter through a new SelectMeasureAdapter. All setters must be called before the view is
 * created, because onCreateView builds the rows and starts the first search right away. Confirm
 * passes the adapter's selected pair to the OnClickListener and then dismisses the dialog.
 */
package com.calretor.ehscheck.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.adapter.SelectMeasureAdapter;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.BaseDialogFragment;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.DateFilter;
import com.calretor.ehscheck.dialog.filter.DropMenuFilter;
import com.calretor.ehscheck.dialog.filter.EditTextFilter;
import com.calretor.ehscheck.dialog.filter.RadioGroupFilter;
import com.calretor.ehscheck.dialog.filter.SelectDateFilter;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.model.TotalRequest;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.AnjiTextWatch;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.PickerUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.CheckRadioButton;
import com.calretor.ehscheck.widget.FlowRadioGroup;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.noober.background.view.BLTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter rows are built into llValue, and search results are listed in rvFilter inside
 * stateLayout, which shows the content, empty or error view.
 */
public class FilterMeasureItemDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    BLTextView tvTitle;
    @BindView(R.id.ll_value)
    LinearLayout llValue;  // item布局
    @BindView(R.id.btn_reset)
    BLTextView btnReset;
    @BindView(R.id.btn_cancel)
    BLTextView btnCancel;
    @BindView(R.id.btn_confirm)
    BLTextView btnConfirm;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    private View rootView;
    private Unbinder bind;
    private OnClickListener onClickListener;
    private Dialog dialog;
    /**
     * setFilterList stores the caller's list reference, and the rows mutate these same filter
     * objects in place. The caller's filters therefore hold the user's choices after the dialog
     * closes.
     */
    private List<BaseFilter> mFilterList;
    private BaseFilter mBaseFilter;
    /**
     * Optional label width ratio passed to setWidthPresent on each row's label. When it is null,
     * that call is skipped.
     */
    private Float present;
    /**
     * Sent as rectificationMeasuresId, but only when it is non-empty.
     */
    private String rectId;
    /**
     * Sent as the request id, but only when it is non-empty.
     */
    private String checkId;
    /**
     * Stays null until a search returns at least one item. Until then, confirm skips the listener
     * and only dismisses. An empty result does not replace it.
     */
    private SelectMeasureAdapter adapter;

    /**
     * Handed to every new SelectMeasureAdapter that is created from a search result.
     */
    private String selectId;

    public FilterMeasureItemDialog() {
    }


    public void setPresent(Float present) {
        this.present = present;
    }

    public void setRectId(String rectId) {
        this.rectId = rectId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    /**
     * Must be set before the view is created. initView and getSearchData iterate this list with no
     * null check.
     */
    public void setFilterList(List<BaseFilter> mFilterList) {
        this.mFilterList = mFilterList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding must come before initView, because initView writes into llValue.
        rootView = (inflater.inflate(R.layout.dialog_filter_measure_item, container, false));
        bind = ButterKnife.bind(this, rootView);
        initView();
        // Tapping retry on the state layout re-runs the same search built from the filters'
        // current values.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getSearchData();
            }
        });
        // The first search starts as soon as the view is created, so results appear without the
        // user pressing search.
        getSearchData();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return rootView;
    }


    @Override
    public void onStart() {

        // super.onStart is what shows the dialog. The window attributes set below therefore apply
        // to the shown dialog, stretching it to MATCH_PARENT in both directions and centring it.
        super.onStart();
        //当dialogfragment设置full屏幕时 强制修改dialog样式

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

    }

    /**
     * Removes all rows first, so the reset path can call this again to rebuild from the cleared
     * filters without duplicating rows. Each filter type inflates its own layout, fills it from
     * the filter's stored values, and is added to llValue at the end of its iteration.
     */
    private void initView() {
        llValue.removeAllViews();
        View view = null;
        for (BaseFilter baseFilter : mFilterList) {
            if (baseFilter instanceof DateFilter) { // 日期选择构建
                DateFilter dateFilter = (DateFilter) baseFilter;
                view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_date, null);//加载布局

                BaseViewHolder baseViewHolder = new BaseViewHolder(view);
                baseViewHolder.setHintText(R.id.tvName, baseFilter.title);
                if (present != null)
                    baseViewHolder.setWidthPresent(R.id.tvName, present);
                // A previously chosen date is shown only when the filter's paddingValue holds a
                // non-null "date" entry.
                if (baseFilter.paddingValue.get("date") != null) {//有默认
                    baseViewHolder.setTitleText(R.id.chooseDate, (String) dateFilter.getDate());
                }

                // Hides the keyboard before opening the picker. A null result clears both the
                // shown text and the stored date. Any other result is formatted with the filter's
                // own pattern and stored as a string, not as a Date.
                baseViewHolder.setOnClick(R.id.llChooseDate, v -> {//日期弹窗选择
                    CommonUtil.hideSoftInput(this);
                    PickerUtil.showCommonDatePicker(getContext(), (ViewGroup) rootView, (date, dateView) -> {
                        if (date == null) {//未选择
                            baseViewHolder.setText(R.id.chooseDate, null);
                            dateFilter.putDate(null);
                        } else {
                            String dateStr = new SimpleDateFormat(dateFilter.getFormat()).format(date);
                            baseViewHolder.setText(R.id.chooseDate, dateStr);//选择的时间显示到页面
                            dateFilter.putDate(dateStr);
                        }
                    });
                });
            } else if (baseFilter instanceof DropMenuFilter) {//下拉框选择构建
                DropMenuFilter dropMenuFilter = (DropMenuFilter) baseFilter;
                view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_drop_menu, null);//加载布局
                BaseViewHolder baseViewHolder = new BaseViewHolder(view);

                baseViewHolder.setText(R.id.tvName, dropMenuFilter.title);
                if (present != null)
                    baseViewHolder.setWidthPresent(R.id.tvName, present);

                // Display precedence: the hint "请选择" plus the title, then defaultValue if it is
                // non-empty, then the stored selection key. The last one wins. For example, a
                // default of "A" with a stored key "B" shows "B".
                baseViewHolder.setHintText(R.id.tvValue, "请选择" + dropMenuFilter.title);//提示文本
                if (!TextUtils.isEmpty(dropMenuFilter.defaultValue))
                    baseViewHolder.setText(R.id.tvValue, dropMenuFilter.defaultValue);// 默认选择
                if (dropMenuFilter.paddingValue.get("dropMenuSelectKey") != null) {//已经有选择的
                    baseViewHolder.setText(R.id.tvValue, (String) dropMenuFilter.getDropMenuSelectKey());
                }
                // The option list is read once, when the row is built. A null or empty list shows
                // a toast instead of opening the picker.
                ArrayList data = dropMenuFilter.getList();
                baseViewHolder.setOnClick(R.id.llChoose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data != null && !data.isEmpty()) {
                            CommonUtil.hideSoftInput(FilterMeasureItemDialog.this);
                            PickerUtil.showCommonPicker(getActivity(), data, (ViewGroup) rootView, (index, item, pop, pickerView) -> {
                                // Index -1 means the picker was cleared, so the text, key and
                                // value are all reset to null. Otherwise the chosen display string
                                // becomes the key, and getValue maps it to the stored value.
                                if (index != -1) {
                                    baseViewHolder.setText(R.id.tvValue, (String) data.get(index));
                                    dropMenuFilter.putDropMenuSelectKey((String) data.get(index));
                                    dropMenuFilter.putDropMenuSelectValue(dropMenuFilter.getValue((String) data.get(index)));
                                } else {
                                    baseViewHolder.setText(R.id.tvValue, null);
                                    dropMenuFilter.putDropMenuSelectKey(null);
                                    dropMenuFilter.putDropMenuSelectValue(null);
                                }
                            });
                        } else {
                            ToastUtil.showMessage(dropMenuFilter.title + "数据为空");
                        }
                    }
                });
            } else if (baseFilter instanceof EditTextFilter) {//输入框构建
                EditTextFilter editTextFilter = (EditTextFilter) baseFilter;
                view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_edit_text, null);//加载布局
                BaseViewHolder baseViewHolder = new BaseViewHolder(view);
                baseViewHolder.setText(R.id.tvName, editTextFilter.title);
                if (present != null)
                    baseViewHolder.setWidthPresent(R.id.tvName, present);
                EditText editText = (EditText) baseViewHolder.getView(R.id.editText);
                // The given hint is used when present. Otherwise the hint is "请输入" plus the title.
                if (TextUtils.isEmpty(editTextFilter.hint))
                    editText.setHint("请输入" + editTextFilter.title);//提示文本
                else
                    editText.setHint(editTextFilter.hint);
                if (editTextFilter.paddingValue.get("inputValue") != null) {
                    // The saved text is restored before the watcher is attached, so restoring it
                    // does not trigger a store.
                    editText.setText((String) editTextFilter.getInputValue());
                }
                editText.addTextChangedListener(new AnjiTextWatch() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Empty text stores null. Other text is trimmed and lower-cased before it
                        // is stored, so "  Pump " becomes "pump". Whitespace-only input is not
                        // empty here and is stored as an empty string.
                        String s = editable.toString();
                        if (TextUtils.isEmpty(s)) {
                            editTextFilter.putInputValue(null);
                        } else {
                            s = s.trim().toLowerCase();
                            editTextFilter.putInputValue(s);
                        }
                    }
                });
            } else if (baseFilter instanceof RadioGroupFilter) {//单选构建
                RadioGroupFilter radioGroupFilter = (RadioGroupFilter) baseFilter;
                view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_item_radio, null);//加载单选布局
                BaseViewHolder baseViewHolder = new BaseViewHolder(view);
                baseViewHolder.setText(R.id.tvName, radioGroupFilter.title);
                if (present != null)
                    baseViewHolder.setWidthPresent(R.id.tvName, present);
                //添加单选值
                FlowRadioGroup flowRadioGroup = (FlowRadioGroup) baseViewHolder.getView(R.id.radioGroup);
                // The counter serves as both the button's view id and its option index, so the
                // buttons get ids 0, 1, 2 and so on in list order.
                int i = 0;
                for (String str : radioGroupFilter.getList()) {
                    CheckRadioButton checkRadioButton = new CheckRadioButton(flowRadioGroup.getContext());
                    // The default option is checked before the listener is attached, so this
                    // initial check does not call setDefaultIndex.
                    if (radioGroupFilter.getDefaultIndex() != null && i == radioGroupFilter.getDefaultIndex()) {
                        checkRadioButton.setChecked(true);
                    }
                    final int finalIndex = i;    // 内部类只能访问有效 final 的变量

                    checkRadioButton.setId(i++);
                    checkRadioButton.setButtonDrawable(R.drawable.selector_checkbox);
                    checkRadioButton.setPadding(CommonUtil.dpToPx(8), CommonUtil.dpToPx(4), CommonUtil.dpToPx(8), CommonUtil.dpToPx(4));
                    checkRadioButton.setText(str);

                    // Only a button becoming checked updates defaultIndex. An uncheck leaves the
                    // last checked index in place.
                    checkRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                radioGroupFilter.setDefaultIndex(finalIndex);
                            }
                        }
                    });
                    flowRadioGroup.addView(checkRadioButton);
                }
            } else if (baseFilter instanceof SelectDateFilter) {//日期区间构建
                SelectDateFilter selectDateFilter = (SelectDateFilter) baseFilter;
                view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_select_date, null);//加载日期区间布局
                BaseViewHolder baseViewHolder = new BaseViewHolder(view);
                baseViewHolder.setText(R.id.tvName, baseFilter.title);
                // The width ratio for a date range applies to the start and end tip labels, not to
                // tvName.
                if (present != null) {
                    baseViewHolder.setWidthPresent(R.id.tvStartDateTip, present);
                    baseViewHolder.setWidthPresent(R.id.tvEndDateTip, present);
                }
                //设置默认日期
                if (selectDateFilter.getStartDate() != null) {
                    baseViewHolder.setText(R.id.startDate, (String) selectDateFilter.getStartDate());
                }
                if (selectDateFilter.getEndDate() != null) {
                    baseViewHolder.setText(R.id.endDate, (String) selectDateFilter.getEndDate());
                }

                //初始化点击日期
                baseViewHolder.setOnClick(R.id.llStartDate, v -> {
                    CommonUtil.hideSoftInput(FilterMeasureItemDialog.this);
                    PickerUtil.showCommonDatePicker(getActivity(), (ViewGroup) rootView, ((date, dateView) -> {
                        // Cancelling clears the Date used for ordering, the shown text and the
                        // stored string together.
                        if (date == null) {//选择取消时
                            selectDateFilter.sDate = null;
                            baseViewHolder.setText(R.id.startDate, null);
                            selectDateFilter.putStartDate(null);
                        } else {
                            // A start later than the chosen end is rejected with a toast, and the
                            // previous start stays. An equal start is accepted, because after is
                            // strict.
                            if (selectDateFilter.eDate != null && date.after(selectDateFilter.eDate)) {
                                ToastUtil.showMessage("开始日期不能大于结束日期");
                                return;
                            }
                            selectDateFilter.sDate = date;
                            String dateStr = new SimpleDateFormat(selectDateFilter.getFormat()).format(date);
                            baseViewHolder.setText(R.id.startDate, dateStr);//选择的时间显示到页面
                            selectDateFilter.putStartDate(dateStr);
                        }
                    }));
                });

                //结束日期弹窗
                baseViewHolder.setOnClick(R.id.llEndDate, v -> {
                    CommonUtil.hideSoftInput(FilterMeasureItemDialog.this);
                    PickerUtil.showCommonDatePicker(getActivity(), (ViewGroup) rootView, ((date, dateView) -> {
                        if (date == null) {//选择取消时
                            selectDateFilter.eDate = null;
                            baseViewHolder.setText(R.id.endDate, null);
                            selectDateFilter.putEndDate(null);
                        } else {
                            // An end earlier than the chosen start is rejected, and the previous
                            // end stays. An end equal to the start is allowed.
                            if (selectDateFilter.sDate != null && date.before(selectDateFilter.sDate)) {
                                ToastUtil.showMessage("结束日期不能小于开始日期");
                                return;
                            }
                            selectDateFilter.eDate = date;
                            String dateStr = new SimpleDateFormat(selectDateFilter.getFormat()).format(date);
                            baseViewHolder.setText(R.id.endDate, dateStr);//选择的时间显示到页面
                            selectDateFilter.putEndDate(dateStr);
                        }
                    }));
                });


            }
            // Every iteration appends its row, so rows appear in list order.
            llValue.addView(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is null when onCreateView never ran, so unbind is skipped in that case.
        if (bind != null) {
            bind.unbind();
        }
    }


    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    @OnClick({R.id.btn_reset, R.id.btn_cancel, R.id.btn_confirm, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset clears every filter, rebuilds the rows from the cleared values and
                // searches again. The dialog stays open.
                for (BaseFilter baseFilter : mFilterList) {//分别清空
                    baseFilter.clear();
                }
                initView();
                getSearchData();
                break;
            case R.id.btn_cancel:
                // Cancel closes the dialog without calling the listener.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_confirm:
                // The listener gets the adapter's current selection only after a search has
                // produced an adapter. The dialog is dismissed either way.
                if (onClickListener != null && adapter != null)
                    onClickListener.onConfirmClick(adapter.getSelectId());
                dismissAllowingStateLoss();
                break;
            case R.id.btn_search:
                getSearchData();
                break;
        }

    }

    /**
     * Maps filters to request fields by type and position. An EditTextFilter at index 0 supplies
     * name. An EditTextFilter at any other index supplies rectificationMeasures, with later ones
     * overwriting earlier ones. The last SelectDateFilter supplies the start and end. Other filter
     * types are ignored.
     */
    private void getSearchData() {
        TotalRequest.RequestMeasureSelect select = new TotalRequest.RequestMeasureSelect();
        // These empty-string defaults stay only when no matching filter exists. Otherwise the
        // filter's stored value replaces them, and that value is null for a cleared text field.
        String name = "";
        String checkStartDT = "";
        String checkEndDT = "";
        String rectificationMeasures = "";

        for (int i = 0; i < mFilterList.size(); i++) {
            BaseFilter baseFilter = mFilterList.get(i);
            if (baseFilter instanceof EditTextFilter) {//输入框
                if (i == 0)
                    name = (String) ((EditTextFilter) baseFilter).getInputValue();
                else
                    rectificationMeasures = (String) ((EditTextFilter) baseFilter).getInputValue();
            } else if (baseFilter instanceof SelectDateFilter) {//日期
                SelectDateFilter selectDateFilter = (SelectDateFilter) baseFilter;
                checkStartDT = (String) selectDateFilter.getStartDate();
                checkEndDT = (String) selectDateFilter.getEndDate();
            }
        }
        select.name = name;
        select.checkStartDT = checkStartDT;
        select.checkEndDT = checkEndDT;
        select.rectificationMeasures = rectificationMeasures;
        // Empty ids leave the request's own default values untouched.
        if (!TextUtils.isEmpty(rectId))
            select.rectificationMeasuresId = rectId;
        if (!TextUtils.isEmpty(checkId))
            select.id = checkId;

        // The host activity must be a BaseActivity for its API and progress dialog. When the
        // fragment is detached, getActivity is null and no request is sent.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            NetworkUtil.bind("搜索中...", activity.getApi().getRectificationMeasuresSelectData(select), new ZYNetworkListener<BaseArrayRes<TotalResponse.MeasureSelectData>>() {
                @Override
                public void onLoading(String message) {
                    super.onLoading(message);
                    if (activity != null)
                        activity.showProgressDialog(message);
                }

                @Override
                public void onSuccess(BaseArrayRes<TotalResponse.MeasureSelectData> data) {
                    super.onSuccess(data);
                    // stateLayout becomes null after onDestroyView unbinds the views, so a
                    // response that arrives after the view is gone changes nothing here.
                    if (stateLayout != null) {
                        activity.hideProgressDialog();
                        List<TotalResponse.MeasureSelectData> measureList = data.getData();
                        // A null or empty list shows the empty view. A non-empty list gets a new
                        // adapter with selectId, replacing any earlier results.
                        if (measureList != null && !measureList.isEmpty()) {
                            stateLayout.showContentView();
                            adapter = new SelectMeasureAdapter(selectId, measureList);
                            rvFilter.setAdapter(adapter);
                        } else {
                            stateLayout.showEmptyView();
                        }
                    }

                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    if (stateLayout != null) {
                        activity.hideProgressDialog();
                        // The error message from the network layer is shown in the state layout,
                        // where its retry button calls getSearchData again.
                        stateLayout.showErrorView(msg);
                    }
                }
            });
    }


    /**
     * Receives the pair returned by the adapter's getSelectId when confirm is tapped.
     */
    public interface OnClickListener {
        void onConfirmClick(Pair<String, String> selectPair);
    }

}
