/*
 * Static helpers that build and show wheel pickers from the pickerview library with one shared
 * look: Chinese cancel and confirm labels, an optional clear button and resource colours. Each
 * short overload fills in defaults and delegates to one full method per kind: a year-month-day
 * date picker, an option picker over IPickerViewData items, and an option picker over plain
 * strings. When the edit box is on, the two option pickers register a search listener. It
 * refilters the original list by substring on every change and feeds the result back into the same
 * wheel.
 */
package com.calretor.ehscheck.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.calretor.ehscheck.R;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerUtil {

    /**
     * 显示时间控件-年月日
     *
     * @param context
     * @param listener
     */
    public static void showCommonDatePicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        // Clear button on, no decor view, isShowEdit false.
        showCommonDatePicker(context, true, listener);
    }

    /**
     * 显示时间控件-年月日
     *
     * @param context
     * @param decorView
     * @param listener
     */
    public static void showCommonDatePicker(Context context, ViewGroup decorView, TimePickerView.OnTimeSelectListener listener) {
        // Clear button on and isShowEdit false; the picker is attached to the given decorView.
        showCommonDatePicker(context, decorView, true, listener, false);
    }

    /**
     * 显示时间控件-年月日
     *
     * @param context
     * @param showClear 是否显示清空按钮
     * @param listener
     */
    public static void showCommonDatePicker(Context context, boolean showClear, TimePickerView.OnTimeSelectListener listener) {
        // No decor view and isShowEdit false; only the clear button is configurable.
        showCommonDatePicker(context, null, showClear, listener, false);
    }

    public static void showCommonDatePicker(Context context, boolean showClear, TimePickerView.OnTimeSelectListener listener, boolean isShowEdit) {
        // No decor view; both flags are passed through.
        showCommonDatePicker(context, null, showClear, listener, isShowEdit);
    }

    public static void showCommonDatePicker(Context context, TimePickerView.OnTimeSelectListener listener, boolean showEdit) {
        // Clear button on, no decor view; showEdit reaches the full method as isShowEdit, which is
        // used there as the dialog flag.
        showCommonDatePicker(context, null, true, listener, showEdit);
    }

    public static void showCommonDatePicker(Context context, ViewGroup decorView,
                                            TimePickerView.OnTimeSelectListener listener, boolean showEdit) {
        // Clear button on; both the decorView and showEdit are passed through.
        showCommonDatePicker(context, decorView, true, listener, showEdit);
    }


    public static void showCommonDatePicker(Context context, ViewGroup decorView, boolean showClear,
                                            TimePickerView.OnTimeSelectListener listener,
                                            boolean isShowEdit) {
        // Both calendars start at now, so their hour, minute and second keep the current time and
        // only the date is overwritten.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here means January and 11 below means December; the
        // range runs from the first day of the start year to the last day of the end year.
        startDate.set(2000, 0, 1);
        //结束时间
        endDate.set(2030, 11, 31);
        // The six type flags enable the year, month and day wheels and hide hour, minute and
        // second, so only the first three labels are used. Here isShowEdit is passed as the
        // library's dialog flag, not as a search box switch.
        TimePickerView.Builder pickerBuilder = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setResetText(showClear ? "清空" : null)
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(context.getResources().getColor(R.color.black_87))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(context.getResources().getColor(R.color.black_54))
                .setResetColor(context.getResources().getColor(R.color.orange_A400))
                .setTitleBgColor(context.getResources().getColor(R.color.white_30))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .isDialog(isShowEdit);
        // The decor view is only set when one is given, so otherwise the builder keeps its own
        // default parent.
        if (decorView != null) {
            pickerBuilder.setDecorView(decorView);
        }
        TimePickerView picker = pickerBuilder.build();
        // Preselects the current date on every call, so an earlier choice is not carried over to
        // the next picker.
        picker.setDate(Calendar.getInstance());
        picker.show();
    }

    /**
     * 显示离线数据
     *
     * @param context
     * @param list
     * @param listener
     */
    public static void showOfflineDataPicker(Context context, List<? extends IPickerViewData> list, OptionsPickerView.OnOptionsSelectListener listener) {
        // Clear button on, no decor view, and no search box, hint or refresh callback.
        showOfflineDataPicker(context, true, list, null, false, null, null, listener);
    }

    /**
     * 显示离线数据
     *
     * @param context
     * @param decorView
     * @param list
     * @param listener
     */
    public static void showOfflineDataPicker(Context context, ViewGroup decorView, List<? extends IPickerViewData> list, OptionsPickerView.OnOptionsSelectListener listener) {
        // Same as above, but attached to the given decorView.
        showOfflineDataPicker(context, true, list, decorView, false, null, null, listener);
    }

    /**
     * 显示离线数据
     *
     * @param context
     * @param showClear
     * @param list
     * @param listener
     */
    public static void showOfflineDataPicker(Context context, boolean showClear, List<? extends IPickerViewData> list, OptionsPickerView.OnOptionsSelectListener listener) {
        // Only the clear button is configurable; there is no search box.
        showOfflineDataPicker(context, showClear, list, null, false, null, null, listener);
    }

    public static void showOfflineDataPicker(Context context, boolean showClear, List<? extends IPickerViewData> list, boolean isShowEdit, String hint,
                                             OnRefreshListListener refreshListener,
                                             OptionsPickerView.OnOptionsSelectListener listener) {
        // Search box settings are passed through without a decor view.
        showOfflineDataPicker(context, showClear, list, null, isShowEdit, hint, refreshListener, listener);
    }

    /**
     * 显示离线数据
     *
     * @param context
     * @param showClear
     * @param list
     * @param listener
     */
    public static void showOfflineDataPicker(Context context, boolean showClear, List<? extends IPickerViewData> list, ViewGroup decorView, boolean isShowEdit, String hint,
                                             final OnRefreshListListener refreshListener,
                                             OptionsPickerView.OnOptionsSelectListener listener) {
        // Unlike the date picker, isDialog is always false here. setLinkage(false), with null
        // second and third lists, gives one independent wheel.
        OptionsPickerView.Builder pickBuilder = new OptionsPickerView.Builder(context, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setResetText(showClear ? "清空" : null)
                .setTitleText("")
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(context.getResources().getColor(R.color.black_87))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(context.getResources().getColor(R.color.black_54))
                .setResetColor(context.getResources().getColor(R.color.orange_A400))
                .setTitleBgColor(context.getResources().getColor(R.color.white_30))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setContentTextSize(18)//滚轮显示的文字大小
                .setLinkage(false)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setShowEdit(isShowEdit)
                .setEditHintText(hint)
                .isDialog(false);
        if (decorView != null) {
            pickBuilder.setDecorView(decorView);
        }
        // The picker is built before the search listener is set because the lambda calls setPicker
        // on this same pickView.
        OptionsPickerView pickView = pickBuilder.build();
        if (isShowEdit) {
            // Each text change rebuilds autoList from the full original list, not from the last
            // result, so deleting characters widens the match again.
            pickView.setSearchListener(filter -> {
                List<IPickerViewData> autoList = new ArrayList<>();
                if (TextUtils.isEmpty(filter)) {
                    autoList.addAll(list);
                } else {
                    for (IPickerViewData pickerViewData : list) {
                        // Case-sensitive substring match on the display text: the filter "A" keeps
                        // "Area A" but not "area a".
                        if (pickerViewData.getPickerViewText().contains(filter)) {
                            autoList.add(pickerViewData);
                        }
                    }
                }
                // Called before the wheel is refilled, so the caller learns that the wheel
                // positions now refer to autoList rather than to list.
                if (refreshListener != null) {
                    refreshListener.refresh(autoList);
                }
                pickView.setPicker(autoList, null, null);
            });
        }
        // The full list is the first data shown; searching only swaps in new filtered lists and
        // never changes list itself.
        pickView.setPicker(list, null, null);
        pickView.show();
    }

    /**
     * Receives each filtered list from the search box; only showOfflineDataPicker calls it, and
     * only when isShowEdit is true.
     */
    public interface OnRefreshListListener {
        void refresh(List<IPickerViewData> dataList);
    }

    /**
     * 显示通用选择器
     *  @param context
     * @param list
     * @param listener
     */
    public static void showCommonPicker(Context context, List<String> list, OptionsPickerView.OnOptionsSelectListener listener) {
        // No decor view and no search box.
        showCommonPicker(context, list, null, false, listener);
    }

    /**
     * 显示通用选择器
     *  @param context
     * @param list
     * @param decorView
     * @param listener
     */
    public static void showCommonPicker(Context context, List<String> list, ViewGroup decorView,
                                        OptionsPickerView.OnOptionsSelectListener listener) {
        // Attached to the given decorView, with no search box.
        showCommonPicker(context, list, decorView, false, listener);
    }

    /**
     * 显示通用选择器
     *  @param context
     * @param list
     * @param decorView
     * @param isShowEdit
     * @param listener
     */
    public static void showCommonPicker(Context context, List<String> list, ViewGroup decorView, boolean isShowEdit,
                                        OptionsPickerView.OnOptionsSelectListener listener) {
        // Same styling as the offline picker, but the clear label is always set, with no hint and
        // no refresh callback. Callers are therefore not told which list the wheel positions refer
        // to after a search.
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(context, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setResetText("清空")
                .setTitleText("")
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(context.getResources().getColor(R.color.black_87))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setResetColor(context.getResources().getColor(R.color.orange_A400))
                .setCancelColor(context.getResources().getColor(R.color.black_54))
                .setTitleBgColor(context.getResources().getColor(R.color.white_30))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setContentTextSize(18)//滚轮显示的文字大小
                .setLinkage(false)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setShowEdit(isShowEdit)
                .isDialog(false);
        if (decorView != null) {
            pickerBuilder.setDecorView(decorView);
        }
        OptionsPickerView pickView = pickerBuilder.build();
        if (isShowEdit) {
            pickView.setSearchListener(filter -> {
                List<String> autoList = new ArrayList<>();
                if (TextUtils.isEmpty(filter)) {
                    autoList.addAll(list);
                } else {
                    // Same case-sensitive substring filter as the offline picker, applied to the
                    // raw strings.
                    for (String str : list) {
                        if (str.contains(filter)) {
                            autoList.add(str);
                        }
                    }

                }
                pickView.setPicker(autoList, null, null);
            });
        }
        pickView.setPicker(list, null, null);
        pickView.show();

    }

}
