/*
 * Launches the code-scanning activity from a UI-less fragment attached to the caller's activity
 * and passes the outcome to a ScanCodeListener. startScanCode finds or adds that fragment, swaps
 * in the new listener and starts the scan. The fragment's onActivityResult then reports either the
 * scanned text or a fixed cancel message. The static fragment field holds the most recent
 * instance, and startScanCode reads it again for the open animation.
 */
package com.calretor.ehscheck.utils.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.zxing.activity.CaptureCodeActivity;

public class ScanCodeHelper {
    public static final String TAG = "ScanCodeHelper";

    private static ScanResultFragment fragment;

    public static ScanResultFragment startScanCode(FragmentActivity context, ScanCodeListener listener) {
        FragmentManager fm = context.getSupportFragmentManager();
        // Looking the fragment up by TAG reuses one per activity, so repeated scans do not pile up
        // fragments. Each call replaces the previous listener.
        fragment = (ScanResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = ScanResultFragment.newInstance();
            ActivityUtils.addNoUiFgToActivity(fm, fragment, TAG);
        }
        fragment.setScanCodeListener(listener);
        fragment.startScanCode();

        return fragment;
    }


    //=============================================================================================

    public static class ScanResultFragment extends Fragment {

        ScanCodeListener mListener;

        public static ScanResultFragment newInstance() {

            //初始化加参数
            Bundle bundle = new Bundle();
            ScanResultFragment sampleFragment = new ScanResultFragment();
            sampleFragment.setArguments(bundle);
            return sampleFragment;
        }

        public void setScanCodeListener(ScanCodeListener listener) {
            mListener = listener;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // On RESULT_OK the text is read from the "result" extra. Any other code, including a
            // back press, reports failure with a fixed message.
            if (resultCode == Activity.RESULT_OK) {  // 通过扫描二维码/条码得到的文字，在这里显示
                String scanResult = data.getStringExtra("result");
                if (mListener != null) {
                    mListener.onScanCodeResult(true, scanResult);
                }
            } else {
                if (mListener != null) {
                    mListener.onScanCodeResult(false, "扫码取消");
                }
            }

        }


        public void startScanCode() {
            Intent intent = new Intent(getContext(), CaptureCodeActivity.class);
            startActivityForResult(intent, 10001);

            // Reads the static field, which startScanCode set to this instance just before, to
            // play the slide-up animation on the host activity.
            if (fragment.getActivity() != null)
                fragment.getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
        }
    }

    /**
     * Callers subclass this and override onScanCodeResult. Without an override, results are
     * silently ignored.
     */
    public static abstract class ScanCodeListener {
        public void onScanCodeResult(boolean isSuccess, String code) {

        }
    }
}
