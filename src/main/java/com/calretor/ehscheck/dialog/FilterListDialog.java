/*
 * Builds a full-screen dialog whose body is a vertical stack of rows, one per entry in the filter
 * list, with each row's layout and behaviour chosen by the filter's concrete type: single date,
 * drop-down pick, user pick, free text, radio group or date range. Each row first shows any value
 * its filter already holds, then writes every user change straight back into that same filter
 * object. The reset, cancel and confirm buttons decide whether the list is handed to the
 * registered listener, and all three dismiss the dialog. setFilterList, and setPresent if used,
 * must be called before the view is created, because initView reads both while it builds the rows.
 */
package com.calretor.ehscheck.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.BaseDialogFragment;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.ChooseUserFilter;
import com.calretor.ehscheck.dialog.filter.DateFilter;
import com.calretor.ehscheck.dialog.filter.DropMenuFilter;
import com.calretor.ehscheck.dialog.filter.EditTextFilter;
import com.calretor.ehscheck.dialog.filter.RadioGroupFilter;
import com.calretor.ehscheck.dialog.filter.SelectDateFilter;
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
 * Callers configure an instance through its setters and then show it; the filter list is kept by
 * reference, so the caller's filter objects receive the edits directly.
 */
public class FilterListDialog extends BaseDialogFragment {


    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases it so the bound fields are
     * cleared when the view goes away.
     */
    private Unbinder bind;

    /**
     * Inflated content, also passed to the picker helpers as their parent container.
     */
    private View rootView;
    private Dialog dialog;

    @BindView(R.id.tv_title)
    BLTextView tvTitle;
    @BindView(R.id.ll_value)
    LinearLayout llValue;
    @BindView(R.id.btn_reset)
    BLTextView btnReset;
    @BindView(R.id.btn_cancel)
    BLTextView btnCancel;
    @BindView(R.id.btn_confirm)
    BLTextView btnConfirm;

    /**
     * Receiver for reset and confirm; while it is null, those buttons only dismiss.
     */
    private OnClickListener onClickListener;
    private BaseFilter mBaseFilter;
    /**
     * Must be non-null by the time onCreateView runs, because initView iterates it without a null
     * check.
     */
    private List<BaseFilter> mFilterList;
    /**
     * Optional; when non-null it is passed to setWidthPresent for each row's label, and when null
     * that call is skipped.
     */
    private Float present;

    /**
     * Read only in initView, so a call after the view is built has no visible effect.
     */
    public void setPresent(Float present) {
        this.present = present;
    }

    public void setFilterList(List<BaseFilter> filterList) {
        mFilterList = filterList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false lets the dialog framework attach the view itself.
        rootView = inflater.inflate(R.layout.dialog_fliter_list, container, false);
        // Binding must come before initView, which adds its rows to the bound llValue.
        bind = ButterKnife.bind(this, rootView);
        initView();
        // Clears the default window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be removed on the fresh dialog before any content is set, which
        // is why it is done here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and stretches the window to fill the screen in both directions,
        // centred, with a transparent background.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Appends one row to llValue per filter, in list order. Each branch follows the same steps:
     * inflate the type's layout, label it with the title, show the filter's current value if it
     * has one, then attach a handler that updates both the shown text and the filter.
     */
    private void initView() {
        View childView = null;
        for (BaseFilter baseFilter : mFilterList) {
            if (baseFilter instanceof DateFilter) {
                DateFilter dateFilter = (DateFilter) baseFilter;
                childView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_date, null);
                BaseViewHolder holder = new BaseViewHolder(childView);
                holder.setHintText(R.id.tvName, baseFilter.title);
                if (present != null) {
                    holder.setWidthPresent(R.id.tvName, present);
                }
                // A date is shown only when paddingValue holds one; otherwise the row starts
                // empty.
                if (baseFilter.paddingValue.get("date") != null) {
                    holder.setTitleText(R.id.chooseDate, (String) dateFilter.getDate());
                }
                holder.setOnClick(R.id.llChooseDate, v -> {
                    // A null date from the picker clears both the shown text and the stored value;
                    // a real date is formatted with the filter's own pattern before being stored
                    // as a string.
                    PickerUtil.showCommonDatePicker(getContext(), (ViewGroup) rootView, (date, v1) -> {
                        if (date != null) {
                            String dateStr = new SimpleDateFormat(dateFilter.getFormat()).format(date);
                            holder.setText(R.id.chooseDate, dateStr);
                            dateFilter.putDate(dateStr);
                        } else {
                            holder.setText(R.id.chooseDate, null);
                            dateFilter.putDate(null);
                        }
                    });
                });
            } else if (baseFilter instanceof DropMenuFilter) {
                DropMenuFilter dropMenuFilter = (DropMenuFilter) baseFilter;
                childView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_drop_menu, null);
                BaseViewHolder holder = new BaseViewHolder(childView);
                holder.setText(R.id.tvName, dropMenuFilter.title);
                if (present != null) {
                    holder.setWidthPresent(R.id.tvName, present);
                }
                // The hint is a select prompt prefixed to the title; a defaultValue and then a
                // stored selection key overwrite the text in that order, so a stored key wins.
                holder.setHintText(R.id.tvValue, "请选择" + dropMenuFilter.title);
                if (!TextUtils.isEmpty(dropMenuFilter.defaultValue)) {
                    holder.setText(R.id.tvValue, dropMenuFilter.defaultValue);
                }
                if (dropMenuFilter.paddingValue.get("dropMenuSelectKey") != null) {
                    holder.setText(R.id.tvValue, (String) dropMenuFilter.getDropMenuSelectKey());
                }
                // The list is read once here; the click handler and the picker both use this
                // captured reference.
                final ArrayList data = dropMenuFilter.getList();
                holder.setOnClick(R.id.llChoose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty list shows a toast and opens no picker.
                        if (data == null || data.isEmpty()) {
                            ToastUtil.showMessage(dropMenuFilter.title + "数据为空");
                            return;
                        }
                        PickerUtil.showCommonPicker(getActivity(), data, (ViewGroup) rootView, (index, options2, options3, v1) -> {
                            // Index -1 counts as no choice and clears the text, key and value.
                            // Otherwise the picked string becomes the key and getValue maps it to
                            // the value, e.g. picking index 2 stores data.get(2) as key and
                            // getValue(data.get(2)) as value.
                            if (index != -1) {
                                holder.setText(R.id.tvValue, (CharSequence) data.get(index));
                                dropMenuFilter.putDropMenuSelectKey(data.get(index));
                                dropMenuFilter.putDropMenuSelectValue(dropMenuFilter.getValue((String) data.get(index)));
                            } else {
                                holder.setText(R.id.tvValue, null);
                                dropMenuFilter.putDropMenuSelectKey(null);
                                dropMenuFilter.putDropMenuSelectValue(null);
                            }
                        });
                    }
                });

            } else if (baseFilter instanceof ChooseUserFilter) {
                final ChooseUserFilter chooseUserFilter = (ChooseUserFilter) baseFilter;
                childView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_choose_user, null);
                BaseViewHolder holder = new BaseViewHolder(childView);
                holder.setText(R.id.tvName, chooseUserFilter.title);
                if (present != null) {
                    holder.setWidthPresent(R.id.tvName, present);
                }
                holder.setHintText(R.id.tvValue, "请选择" + chooseUserFilter.title);
                if (!TextUtils.isEmpty(chooseUserFilter.defaultValue)) {
                    holder.setText(R.id.tvValue, chooseUserFilter.defaultValue);
                }
                if (chooseUserFilter.paddingValue.get("chooseUserSelectKey") != null) {
                    holder.setText(R.id.tvValue, (String) chooseUserFilter.getDropMenuSelectKey());
                }
                holder.setOnClick(R.id.llChoose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the soft keyboard before opening the user chooser, since a text
                        // row may still hold focus.
                        CommonUtil.hideSoftInput(FilterListDialog.this);
                        // The chooser returns two names: realName is shown and stored as the key,
                        // username is stored as the value.
                        ChooseUserDialog.show((BaseActivity) getActivity(), chooseUserFilter.title, (username, realName) -> {
                            chooseUserFilter.putDropMenuSelectKey(realName);
                            chooseUserFilter.putDropMenuSelectValue(username);
                            holder.setText(R.id.tvValue, realName);
                        });
                    }
                });
            } else if (baseFilter instanceof EditTextFilter) {
                EditTextFilter editTextFilter = (EditTextFilter) baseFilter;
                childView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_edit_text, null);
                BaseViewHolder holder = new BaseViewHolder(childView);
                holder.setText(R.id.tvName, editTextFilter.title);
                if (present != null) {
                    holder.setWidthPresent(R.id.tvName, present);
                }
                EditText editText = (EditText) holder.getView(R.id.editText);
                // A custom hint wins; otherwise the hint is an input prompt prefixed to the title.
                if (TextUtils.isEmpty(editTextFilter.hint)) {
                    editText.setHint("请输入" + editTextFilter.title);
                } else {
                    editText.setHint(editTextFilter.hint);
                }
                // The stored text is restored before the watcher is attached, so this setText does
                // not write back into the filter.
                if (editTextFilter.paddingValue.get("inputValue") != null) {
                    editText.setText((String) editTextFilter.getInputValue());
                }
                editText.addTextChangedListener(new AnjiTextWatch() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text stores null; anything else is trimmed and lower-cased, e.g. "
                        // Pump A " becomes "pump a". Text of only spaces is not empty, so it is
                        // stored as "" rather than null.
                        String key = s.toString();
                        if (TextUtils.isEmpty(key)) {
                            editTextFilter.putInputValue(null);
                        } else {
                            key = key.trim().toLowerCase();
                            editTextFilter.putInputValue(key);
                        }
                    }
                });
            } else if (baseFilter instanceof RadioGroupFilter) {
                RadioGroupFilter radioGroupFilter = (RadioGroupFilter) baseFilter;
                childView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_item_radio, null);
                BaseViewHolder holder = new BaseViewHolder(childView);
                holder.setText(R.id.tvName, radioGroupFilter.title);
                if (present != null) {
                    holder.setWidthPresent(R.id.tvName, present);
                }
                FlowRadioGroup group = (FlowRadioGroup) holder.getView(R.id.radioGroup);
                // Serves both as view id and as position in getList(), so ids run 0 to n-1 in list
                // order.
                int index = 0;
                for (String radioText : radioGroupFilter.getList()) {
                    CheckRadioButton childButton = new CheckRadioButton(group.getContext());
                    // The null check guards the unboxing. The default is checked before the
                    // listener is attached, so this initial check does not call setDefaultIndex.
                    if (radioGroupFilter.getDefaultIndex() != null && index == radioGroupFilter.getDefaultIndex()) {
                        childButton.setChecked(true);
                    }
                    childButton.setId(index++);
                    // position of this button, captured for the listener
                    final int checkedIndex = index - 1;
                    childButton.setButtonDrawable(R.drawable.selector_checkbox);
                    childButton.setPadding(CommonUtil.dpToPx(8), CommonUtil.dpToPx(4), CommonUtil.dpToPx(8), CommonUtil.dpToPx(4));
                    childButton.setText(radioText);
                    childButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Only checking records a position; unchecking leaves defaultIndex as
                            // it was. With options A, B, C, checking C stores 2.
                            if (isChecked) {
                                radioGroupFilter.setDefaultIndex(checkedIndex);
                            }
                        }
                    });
                    group.addView(childButton);
                }
            } else if (baseFilter instanceof SelectDateFilter) {
                // Keeps two kinds of state per end: formatted strings for display and for the
                // filter's stored values, and Date fields sDate/eDate that are used only for the
                // ordering checks below.
                SelectDateFilter selectDateFilter = (SelectDateFilter) baseFilter;
                childView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_select_date, null);
                BaseViewHolder holder = new BaseViewHolder(childView);
                holder.setText(R.id.tvName, baseFilter.title);
                if (present != null) {
                    // In this row the width value goes to the start and end tips rather than to
                    // tvName.
                    holder.setWidthPresent(R.id.tvStartDateTip, present);
                    holder.setWidthPresent(R.id.tvEndDateTip, present);
                }
                if (selectDateFilter.getStartDate() != null) {
                    holder.setText(R.id.startDate, (String) selectDateFilter.getStartDate());
                }
                if (selectDateFilter.getEndDate() != null) {
                    holder.setText(R.id.endDate, (String) selectDateFilter.getEndDate());
                }
                holder.setOnClick(R.id.llStartDate, v -> {
                    PickerUtil.showCommonDatePicker(getActivity(), (ViewGroup) rootView, (sDate, view1) -> {
                        if (sDate != null) {
                            // A start date is accepted when there is no end date or it is not
                            // after the end date, so equal dates pass. A later start shows a toast
                            // and changes nothing.
                            if (selectDateFilter.eDate == null || !sDate.after(selectDateFilter.eDate)) {
                                selectDateFilter.sDate = sDate;
                                String dateStr = new SimpleDateFormat(selectDateFilter.getFormat()).format(sDate);
                                holder.setText(R.id.startDate, dateStr);
                                selectDateFilter.putStartDate(dateStr);

                            } else {
                                ToastUtil.showMessage("开始日期不能大于结束日期");
                            }
                        } else {
                            // Clearing the start also clears its Date, so afterwards any end date
                            // passes the check.
                            selectDateFilter.sDate = null;
                            holder.setText(R.id.startDate, null);
                            selectDateFilter.putStartDate(null);
                        }
                    });
                });
                holder.setOnClick(R.id.llEndDate, v -> {
                    PickerUtil.showCommonDatePicker(getActivity(), (ViewGroup) rootView, (eDate, view1) -> {
                        if (eDate != null) {
                            // Mirrors the start check: an end date is accepted when there is no
                            // start date or it is not before the start date.
                            if (selectDateFilter.sDate == null || !eDate.before(selectDateFilter.sDate)) {
                                selectDateFilter.eDate = eDate;
                                String dateStr = new SimpleDateFormat(selectDateFilter.getFormat()).format(eDate);
                                holder.setText(R.id.endDate, dateStr);
                                selectDateFilter.putEndDate(dateStr);
                            } else {
                                ToastUtil.showMessage("结束日期不能小于开始日期");
                            }
                        } else {
                            selectDateFilter.eDate = null;
                            holder.setText(R.id.endDate, null);
                            selectDateFilter.putEndDate(null);
                        }
                    });
                });
            }
            // Added after the type branches, so every row lands in llValue in list order.
            llValue.addView(childView);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against unbinding when the view was never bound.
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick({R.id.btn_reset, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset clears every filter and reports the list, but only when a listener is set;
            // without one, the filters keep their values.
            case R.id.btn_reset:
                if (onClickListener != null) {
                    for (BaseFilter baseFilter : mFilterList) {
                        baseFilter.clear();
                    }
                    onClickListener.onFiltersApplied(mFilterList);
                }
                break;
            // Cancel reports nothing, but values the rows have already written into the filters
            // stay there.
            case R.id.btn_cancel:
                break;
            case R.id.btn_confirm:
                if (onClickListener != null) {
                    onClickListener.onFiltersApplied(mFilterList);
                }
                break;
        }
        // Runs for all three buttons. dismissAllowingStateLoss avoids the IllegalStateException
        // that dismiss throws after the state has been saved.
        dismissAllowingStateLoss();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the same list instance the dialog was given, either just cleared by reset or as
     * edited on confirm.
     */
    public interface OnClickListener {
        void onFiltersApplied(List<BaseFilter> filterList);
    }
}
