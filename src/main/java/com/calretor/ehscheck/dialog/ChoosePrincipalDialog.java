/*
 * Shows a full-screen picker over the offline principal list and reports the chosen names and ids
 * on confirm. show stores the title and listener on a new instance and adds it without a
 * container. onCreateView builds the adapter. On confirm it turns the adapter's Pair result into
 * the listener's two arguments, then dismisses. The shadow dismisses without reporting, and
 * onStart stretches the window over the whole screen.
 */
package com.calretor.ehscheck.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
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

import com.calretor.ehscheck.adapter.ChoosePrincipalAdapter;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.BaseDialogFragment;
import com.calretor.ehscheck.databinding.DialogChooseAddressBinding;
import com.calretor.ehscheck.helper.OfflineDataHelper;

/**
 * Picks principals from the offline list, in the same layout as ChooseAddressDialog. The choice
 * is kept in the principals' isSelect flags; confirm reports names and ids joined by ',', or two
 * nulls when none is chosen.
 */
public class ChoosePrincipalDialog extends BaseDialogFragment {

    /**
     * Shown in tvTitle of the shared layout.
     */
    private String title;
    private OnChoosePrincipalListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because this dialog reuses the address layout, that layout must keep tvTitle,
        // recyclerView, btnConfirm and shadowView for both dialogs.
        DialogChooseAddressBinding binding = DialogChooseAddressBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ChoosePrincipalAdapter adapter = new ChoosePrincipalAdapter(OfflineDataHelper.getPrincipalList());
        binding.recyclerView.setAdapter(adapter);
        binding.btnConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                // first carries the joined names and second the joined ids, for example "A,B" and
                // "3,7" for two choices.
                Pair<String, String> select = adapter.getSelectNames();
                // A null pair means nothing is chosen. It is passed on as two nulls, whereas the
                // address dialog reports an empty string.
                if (select == null) {
                    mListener.choose(null, null);
                } else {
                    mListener.choose(select.first, select.second);
                }
            }
            // The dialog is dismissed whether or not a listener is set.
            dismissAllowingStateLoss();
        });
        // Dismisses without calling the listener.
        binding.shadowView.setOnClickListener(v -> dismissAllowingStateLoss());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full-screen size lets shadowView take taps outside the list.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    public static void show(BaseActivity baseActivity, String titleStr, OnChoosePrincipalListener listener) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        ChoosePrincipalDialog dialog = new ChoosePrincipalDialog();
        dialog.title = titleStr;
        dialog.mListener = listener;
        transaction.add(dialog, "");
        // Allowing state loss lets show run after the activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    public interface OnChoosePrincipalListener {
        /**
         * Both strings arrive in one call, so the caller can store names and ids together.
         */
        void choose(String name, String id);
    }
}
