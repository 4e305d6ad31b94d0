/*
 * Shows the signatures already collected in a ManagerSignView and reports back which ones remain
 * when the user leaves. Callers set the type, the local path list and the online list before the
 * dialog is shown, because onCreateDialog reads them once to pick the title, fill the view and
 * decide whether the next button appears. Each of the three buttons reads both lists back from the
 * view, hands them to the listener with a code (1 confirm, 0 next, -1 cancel) and then dismisses
 * the dialog.
 */
package com.calretor.ehscheck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.utils.DeviceUtil;
import com.calretor.ehscheck.widget.ManagerSignView;

import java.util.ArrayList;
import java.util.List;

public class ShowSignDialog extends DialogFragment {

    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.manager_sign_view)
    ManagerSignView managerSignView;
    @BindView(R.id.btn_next_sign)
    Button btnNextSign;

    private Dialog dialog;
    private Unbinder bind;
    private int type;

    /**
     * Starts empty, so initData gets a list even when setSignList is never called; each button
     * press replaces it with the view's current list.
     */
    List<String> signList = new ArrayList<>();
    /**
     * Null until set; onCreateDialog swaps null for an empty list, so the size check there can add
     * both sizes.
     */
    List<AttachFile> onlineSignList;

    @OnClick(R.id.btn_confirm)
    void confirm() {
        if (mListener != null) {
            // The lists are read back from the view rather than reused, so changes made inside the
            // view reach the listener.
            signList = managerSignView.getSignList();
            onlineSignList = managerSignView.getOnlineSignList();
            mListener.complete(1, signList, onlineSignList);
        }
        // Dismissal happens with or without a listener; allowing state loss keeps a click after
        // the host has saved its state from throwing.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_next_sign)
    void nextSign() {
        if (mListener != null) {
            signList = managerSignView.getSignList();
            onlineSignList = managerSignView.getOnlineSignList();
            // Code 0 tells this press apart from confirm (1) and cancel (-1); the lists passed are
            // the same kind in all three.
            mListener.complete(0, signList, onlineSignList);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        if (mListener != null) {
            signList = managerSignView.getSignList();
            onlineSignList = managerSignView.getOnlineSignList();
            mListener.complete(-1, signList, onlineSignList);
        }
        dismissAllowingStateLoss();
    }

    public interface ShowSignListener {
        void complete(int type, List<String> signList, List<AttachFile> onlineList);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.dialog_show_sign, null);
        bind = ButterKnife.bind(this, root);
        // type is read only here, so setType has to run before the dialog is created; any value
        // other than 1, 2 or 3 leaves the layout's own title.
        if (type == 1)
            tvSignTitle.setText("管理检查组长签名");
        else if (type == 2)
            tvSignTitle.setText("管理检查组员签名");
        else if (type == 3)
            tvSignTitle.setText("验收人签名");
        // Full screen width and 80% of the height, e.g. a 1080x2000 screen gives a 1080x1600
        // content area.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtil.getScreenWidth(getActivity()), (int) (DeviceUtil.getScreenHeight(getActivity()) * 0.8));
        dialog.setContentView(root, layoutParams);
        managerSignView.initData(signList, true);
        if (onlineSignList != null)
            managerSignView.initOnlineData(onlineSignList, true);
        else onlineSignList = new ArrayList<>();
        // The next button is hidden once 20 signatures are held in total, e.g. 15 local plus 5
        // online.
        if (signList != null && signList.size() + onlineSignList.size() >= 20)
            btnNextSign.setVisibility(View.GONE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null)
            bind.unbind();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSignList(List<String> signList) {
        // A null list becomes an empty one, so initData never receives null through this setter.
        if (signList == null)
            signList = new ArrayList<>();
        this.signList = signList;
    }

    public void setOnlineSignList(List<AttachFile> onlineSignList) {
        this.onlineSignList = onlineSignList;
    }

    private ShowSignListener mListener;

    public void setListener(ShowSignListener listener) {
        mListener = listener;
    }

}
