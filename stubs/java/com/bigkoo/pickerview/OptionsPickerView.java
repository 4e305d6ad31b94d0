package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Stand-in for the unserved com.bigkoo.pickerview library: up to three linked NumberPicker wheels
 * (options2 indexed by option1, options3 by option1 and option2) in an AlertDialog, with an
 * optional search box above them. Submit reports the picked indexes, the reset button -1.
 * Style setters (colours, sizes, labels, dialog mode, decor view) are accepted and ignored.
 */
public class OptionsPickerView<T> {

    private final Builder builder;
    private final LinearLayout contentView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private OnSearchListener searchListener;
    private AlertDialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        if (builder.showEdit) {
            EditText etSearch = new EditText(context);
            etSearch.setHint(builder.editHintText);
            etSearch.setSingleLine();
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (searchListener != null) {
                        searchListener.onSearch(s.toString());
                    }
                }
            });
            contentView.addView(etSearch);
        }
        LinearLayout llWheels = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            llWheels.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillThird());
        contentView.addView(llWheels);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        setItems(0, options1);
        fillSecond();
    }

    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void show() {
        if (dialog == null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                    .setView(contentView)
                    .setPositiveButton(builder.submitText, this::submit)
                    .setNegativeButton(builder.cancelText, null);
            if (!TextUtils.isEmpty(builder.titleText)) {
                dialogBuilder.setTitle(builder.titleText);
            }
            // a null reset text hides the clear button
            if (builder.resetText != null) {
                dialogBuilder.setNeutralButton(builder.resetText, (d, which) ->
                        builder.listener.onOptionsSelect(-1, -1, -1, ((AlertDialog) d).getButton(which)));
            }
            dialog = dialogBuilder.create();
        }
        dialog.show();
    }

    private void submit(DialogInterface d, int which) {
        if (options1 == null || options1.isEmpty()) {
            return;
        }
        builder.listener.onOptionsSelect(wheels[0].getValue(), valueOf(wheels[1]), valueOf(wheels[2]),
                ((AlertDialog) d).getButton(which));
    }

    private static int valueOf(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    private void fillSecond() {
        int option1 = wheels[0].getValue();
        setItems(1, options2 != null && option1 < options2.size() ? options2.get(option1) : null);
        fillThird();
    }

    private void fillThird() {
        int option1 = wheels[0].getValue();
        int option2 = wheels[1].getValue();
        List<T> items = null;
        if (options3 != null && option1 < options3.size() && options3.get(option1) != null
                && option2 < options3.get(option1).size()) {
            items = options3.get(option1).get(option2);
        }
        setItems(2, items);
    }

    private void setItems(int level, List<T> items) {
        NumberPicker wheel = wheels[level];
        boolean empty = items == null || items.isEmpty();
        wheel.setVisibility(empty ? View.GONE : View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(empty ? 0 : items.size() - 1);
        if (!empty) {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                T item = items.get(i);
                texts[i] = item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(builder.cyclic[level]);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public interface OnSearchListener {
        void onSearch(String filter);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String resetText;
        private String titleText;
        private String editHintText;
        private boolean showEdit;
        private boolean[] cyclic = {false, false, false};

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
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

        public Builder setShowEdit(boolean showEdit) {
            this.showEdit = showEdit;
            return this;
        }

        public Builder setEditHintText(String editHintText) {
            this.editHintText = editHintText;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setSubCalSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setContentTextSize(int size) {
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

        /**
         * The linkage flag is ignored: wheels 1 and 2 are always refilled from the wheel above
         * them. The library's setLinkage(false) keeps each wheel's items independent of the
         * others.
         */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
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

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
