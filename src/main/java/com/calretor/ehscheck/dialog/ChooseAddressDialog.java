/*
 * Shows a full-screen picker over the offline place list from OfflineDataHelper and reports the
 * chosen names on confirm. show stores the title and listener on a new instance and adds it
 * without a container. onCreateView builds a fresh adapter over the current place list. On confirm
 * it asks the adapter for the joined names, passes them to the listener, then dismisses. onStart
 * stretches the window over the whole screen.
 */
package com.calretor.ehscheck.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.calretor.ehscheck.adapter.ChooseAddressAdapter;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.BaseDialogFragment;
import com.calretor.ehscheck.databinding.DialogChooseAddressBinding;
import com.calretor.ehscheck.helper.OfflineDataHelper;

/**
 * Picks one or several places from the offline place list. The choice is kept in the places'
 * isSelect flags, so reopening shows it again; confirm reports the names joined by ';'.
 */
public class ChooseAddressDialog extends BaseDialogFragment {

    /**
     * Shown in tvTitle; a null title leaves the title view empty.
     */
    private String title;
    /**
     * May be null, in which case confirm only dismisses.
     */
    private OnChooseAddressListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogChooseAddressBinding binding = DialogChooseAddressBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ChooseAddressAdapter adapter = new ChooseAddressAdapter(OfflineDataHelper.getPlaceList());
        binding.recyclerView.setAdapter(adapter);
        binding.btnConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                // Called before dismissal with the adapter's current selection.
                mListener.choose(adapter.getSelectNames());
            }
            dismissAllowingStateLoss();
        });
        // The shadow closes the dialog without calling the listener.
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

    public static void show(BaseActivity baseActivity, String titleStr, OnChooseAddressListener listener) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        ChooseAddressDialog dialog = new ChooseAddressDialog();
        dialog.title = titleStr;
        dialog.mListener = listener;
        // No container is given, so the fragment shows as a dialog. Allowing state loss lets show
        // be called after the activity has saved its state.
        transaction.add(dialog, "");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Receives the chosen place names joined by ';', e.g. "A;B"; "" when none is chosen.
     */
    public interface OnChooseAddressListener {
        /**
         * Called from the confirm click, once per confirm.
         */
        void choose(String address);
    }
}
