/*
 * Shows a full-screen contents list for a check, grouping its items by category before handing
 * them to CheckDirAdapter. show puts the items and listener on a new instance and adds it without
 * a container. onCreateView groups the items, wires the adapter, and makes the cancel button and
 * shadow dismiss the dialog. onStart stretches the window over the whole screen with a transparent
 * background.
 */
package com.calretor.ehscheck.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretor.ehscheck.adapter.check.CheckDirAdapter;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.BaseDialogFragment;
import com.calretor.ehscheck.databinding.DialogCheckDirBinding;
import com.calretor.ehscheck.model.CheckDataItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contents of a check: its items grouped by category. Tapping an item reports it to the listener
 * and closes the dialog; cancel and the shadow close it without a choice.
 */
public class CheckDirDialog extends BaseDialogFragment {

    /**
     * Set by show before the dialog is added; getDirs iterates it when the view is built.
     */
    private List<CheckDataItem> mItems;
    private CheckDirAdapter.OnCheckItemClickListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogCheckDirBinding binding = DialogCheckDirBinding.inflate(inflater, container, false);
        binding.rvDir.setLayoutManager(new LinearLayoutManager(getContext()));
        CheckDirAdapter adapter = new CheckDirAdapter(getDirs());
        // The listener runs before dismissal, so it can act on the chosen item while the dialog is
        // still attached.
        adapter.setOnCheckItemClickListener(item -> {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
            dismissAllowingStateLoss();
        });
        binding.rvDir.setAdapter(adapter);
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.shadowView.setOnClickListener(v -> dismissAllowingStateLoss());
        // Repeated in onStart, where the window is also sized.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // MATCH_PARENT in both directions lets shadowView cover the screen, so taps outside
            // the list reach its dismiss listener.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    /**
     * Groups the items by CategoryName in the order the categories first appear.
     */
    private List<Dir> getDirs() {
        // LinkedHashMap keeps categories in the order they first appear. For example, items in
        // categories A, B, A, C give dirs A with two items, then B, then C.
        Map<String, List<CheckDataItem>> map = new LinkedHashMap<>();
        for (CheckDataItem item : mItems) {
            // Null and empty category names all fall into one group labelled 未分类.
            String name = TextUtils.isEmpty(item.CategoryName) ? "未分类" : item.CategoryName;
            List<CheckDataItem> list = map.get(name);
            if (list == null) {
                list = new ArrayList<>();
                map.put(name, list);
            }
            list.add(item);
        }
        List<Dir> dirs = new ArrayList<>();
        // Each Dir takes the map's list itself rather than a copy.
        for (Map.Entry<String, List<CheckDataItem>> entry : map.entrySet()) {
            Dir dir = new Dir();
            dir.name = entry.getKey();
            dir.list = entry.getValue();
            dirs.add(dir);
        }
        return dirs;
    }

    public static void show(BaseActivity baseActivity, List<CheckDataItem> items, CheckDirAdapter.OnCheckItemClickListener listener) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        CheckDirDialog dialog = new CheckDirDialog();
        dialog.mItems = items;
        dialog.mListener = listener;
        // Without a container the fragment shows as a dialog. commitAllowingStateLoss lets show
        // run even after the activity has saved its state.
        transaction.add(dialog, "");
        transaction.commitAllowingStateLoss();
    }

    /**
     * One category of the contents with its items.
     */
    public static class Dir {
        /**
         * name is the category label or 未分类; list holds that category's items in their original
         * order.
         */
        public String name;
        public List<CheckDataItem> list;
    }
}
