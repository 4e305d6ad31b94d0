/*
 * Lets the user draw signatures on a pad, saves each one as an image and reports the list of saved
 * paths to a SignListener. setSignList stores the type, the count of signatures already online and
 * any earlier paths in the fragment arguments. onCreateDialog reads them back, sets the title, and
 * hides the next button for type 3 or when the total reaches 19. Next saves the current drawing
 * and clears the pad for another, confirm saves any drawing and reports code 1, and cancel reports
 * -1 with the paths saved so far.
 */
package com.calretor.ehscheck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.DeviceUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.CustomSignPadView;

import java.util.ArrayList;
import java.util.List;

public class SignDialog extends DialogFragment {

    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.sign_view)
    CustomSignPadView signView;
    @BindView(R.id.btn_next_sign)
    Button btnNextSign;

    private Dialog dialog;
    private Unbinder bind;
    /**
     * Signatures already held elsewhere; they count toward the limit of 19 but never appear in
     * signList.
     */
    private int onlineCount;
    public int type;

    SignListener                            mListener;
    /**
     * Paths of saved signature images, in the order they were saved; paths from the arguments are
     * appended to this list, not swapped in.
     */
    List<String>                            signList  = new ArrayList<>();

    @OnClick(R.id.btn_confirm)
    void confirm() {
        // Confirm dismisses the dialog once the list is reported. A failed save keeps it open with
        // the signatures collected so far, for another try.
        // Nothing drawn on the pad: the existing list is reported unchanged.
        if (!signView.isHasDown()) {
            dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.sign(1, signList);
            }
            return;
        }


        // A drawing that gives no bitmap is thrown away so the user can draw it again.
        if (signView.getSignatureBitmap() == null) {
            ToastUtil.showMessage("签名保存失败,请重试");
            signView.clear();
            return;
        }

        String path = CommonUtil.saveImage(getActivity(), signView.getSignatureBitmap());
        // An empty path counts as a failed save; the dialog then stays open with signList
        // unchanged.
        if (!TextUtils.isEmpty(path)) {
            signList.add(path);
            // The path is added before the listener runs, so the list it gets includes this
            // signature.
            dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.sign(1, signList);
            }
        } else {
            ToastUtil.showMessage("签名保存失败,请重试");
        }
    }

    @OnClick(R.id.btn_next_sign)
    void nextSign() {
        // Nothing drawn on the pad: there is no signature to add.
        if (!signView.isHasDown()) {
            return;
        }
        if (signView.getSignatureBitmap() == null) {
            ToastUtil.showMessage("签名保存失败,请重试");
            signView.clear();
            return;
        }

        String path = CommonUtil.saveImage(getActivity(), signView.getSignatureBitmap());
        if (!TextUtils.isEmpty(path)) {
            signList.add(path);
            // Clearing makes the pad ready for the next signer. On a failed save the pad is
            // cleared too, so that drawing is lost.
            signView.clear();
        } else {
            ToastUtil.showMessage("签名保存失败,请重试");
            signView.clear();
        }
        // Checked after the save, e.g. 4 online and 15 saved make 19, so the button goes away and
        // only confirm remains.
        if (onlineCount + signList.size() >= 19)
            btnNextSign.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        // Cancel still hands over the paths that next has saved, so the caller knows about the
        // image files already written.
        if (mListener != null)
            mListener.sign(-1, signList);
        dismissAllowingStateLoss();
    }

    public interface SignListener {
         void sign(int type,List<String> signList);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Values are taken from the arguments, which Android keeps when it recreates the fragment,
        // unlike plain fields.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            onlineCount = getArguments().getInt("onlineCount");
            ArrayList<String> savedSignList = getArguments().getStringArrayList("signList");
            if (savedSignList != null)
                signList.addAll(savedSignList);
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.dialog_sign, null);
        bind = ButterKnife.bind(this, root);
        // Any type other than 1, 2 or 3 keeps the title from the layout.
        if (type == 1) {
            tvSignTitle.setText("检查组长签名");
        } else if (type == 2)
            tvSignTitle.setText("检查组员签名");
        else if (type == 3) {
            tvSignTitle.setText("验收人签名");
            // Type 3 takes a single signature, so only confirm can add one.
            btnNextSign.setVisibility(View.GONE);
        }
        if (signList == null) signList = new ArrayList<>();
        // e.g. onlineCount 10 plus 9 earlier paths make 19, so the next button is hidden and one
        // last drawing can still be saved by confirm.
        if (onlineCount + signList.size() >= 19) {
            btnNextSign.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtil.getScreenWidth(getActivity()), (int) (DeviceUtil.getScreenHeight(getActivity()) * 0.8));
        dialog.setContentView(root, layoutParams);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null)
            bind.unbind();
    }

    /**
     * Has to run before the dialog is shown, since onCreateDialog reads these values from the
     * arguments.
     */
    public void setSignList(int type, int onlineCount, ArrayList<String> signList) {
        if (signList == null) signList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("onlineCount", onlineCount);
        bundle.putStringArrayList("signList", signList);
        setArguments(bundle);
    }

    /**
     * This overload stores only the type, so onCreateDialog reads onlineCount as 0 and restores no
     * earlier paths.
     */
    public void setSignList(int type){
        if(signList==null) signList=new ArrayList<>();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        setArguments(bundle);
    }

    public void setSignListener(SignListener listener){
        mListener=listener;
    }

}
