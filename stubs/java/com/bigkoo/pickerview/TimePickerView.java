package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the unserved com.bigkoo.pickerview library: a spinner DatePicker (plus a
 * TimePicker when setType asks for hours or minutes) limited to setRangDate, in an AlertDialog.
 * Submit reports the picked date, the reset button null. Style setters (colours, sizes, labels,
 * cyclic, dialog mode, decor view) are accepted and ignored.
 */
public class TimePickerView {

    private final DatePicker datePicker;
    private TimePicker timePicker;
    private final AlertDialog dialog;

    private TimePickerView(Builder builder) {
        Context context = builder.context;
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        contentView.addView(datePicker);
        // Only the hour and minute flags are read here, so the date spinner always shows year,
        // month and day and seconds never appear. The library's setType instead shows exactly the
        // units set true.
        if (builder.type[3] || builder.type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            contentView.addView(timePicker);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setView(contentView)
                .setPositiveButton(builder.submitText, (d, which) ->
                        builder.listener.onTimeSelect(getDate(), ((AlertDialog) d).getButton(which)))
                .setNegativeButton(builder.cancelText, null);
        if (!TextUtils.isEmpty(builder.titleText)) {
            dialogBuilder.setTitle(builder.titleText);
        }
        // a null reset text hides the clear button
        if (builder.resetText != null) {
            dialogBuilder.setNeutralButton(builder.resetText, (d, which) ->
                    builder.listener.onTimeSelect(null, ((AlertDialog) d).getButton(which)));
        }
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
    }

    public void setDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (timePicker != null) {
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
        }
    }

    public void show() {
        dialog.show();
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        return calendar.getTime();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String submitText = "确定";
        private String cancelText = "取消";
        private String resetText;
        private String titleText;
        private boolean outSideCancelable = true;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Year, month, day, hour, minute, second; seconds are not offered.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setResetText(String resetText) {
            this.resetText = resetText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setResetColor(int color) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setBgColor(int color) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
