/*
 * A non-cancelable loading dialog whose content is 80% of the screen width and holds one detail
 * text line. setDetail can be called before or after the dialog exists. Before, the text is kept
 * in mDetail and applied in onCreateDialog. After, it updates the shown text view directly.
 */
package com.calretor.ehscheck.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.utils.DeviceUtil;

public class ProgressDialog extends DialogFragment {
    String mDetail;
    private Dialog dialog;
    TextView tvDetail;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_progress, null);
        tvDetail = content.findViewById(R.id.tv_loading_detail);
        //重新设置下dialog的大小
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                (int) (DeviceUtil.getScreenWidth(getActivity()) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(content, params);
        // Back presses and outside taps do not close it, so it must be dismissed from code.
        dialog.setCancelable(false);
        tvDetail.setText(mDetail);
        return dialog;
    }
    /**
     * Returns this so a caller can set the text and show the dialog in one chained call.
     */
    public ProgressDialog setDetail(String detail){
        mDetail=detail;
        if(tvDetail!=null){
            tvDetail.setText(detail);
        }
        return this;
    }
}
