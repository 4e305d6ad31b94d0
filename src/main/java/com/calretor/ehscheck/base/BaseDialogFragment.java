/*
 * Dialog fragment base that records whether it lives between onCreate and onDestroy, and starts
 * activities for a result with slide transitions.
 */
package com.calretor.ehscheck.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.calretor.ehscheck.R;

public class BaseDialogFragment extends DialogFragment {

  /**
   * True from onCreate until onDestroy; false before creation and after destruction.
   */
  public boolean isLiving ;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isLiving = true;
  }

  public void launchByRightToLeftAnimByResult(Intent intent, int requestCode) {
    startActivityForResult(intent, requestCode);
    // The transition is overridden right after the start call, so it applies to this launch on the
    // host activity.
    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  public void launchByBottomToTopAnimByResult(Intent intent, int requestCode) {
    startActivityForResult(intent, requestCode);
    getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    isLiving = false;
  }
}
