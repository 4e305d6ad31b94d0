/*
 * Fragment base that forwards progress and confirmation dialogs to its host BaseActivity and
 * launches activities for a result with slide transitions. A filter dialog edits mFilterList;
 * applying it replaces the list, rebuilds the data map by calling paddingRequestData once per
 * filter, then calls requestData. Subclasses fill in those two hooks, which do nothing here.
 */
package com.calretor.ehscheck.base;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.dialog.FilterListDialog;
import com.calretor.ehscheck.dialog.filter.BaseFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.materialdialog.DialogClickListener;

public class BaseFragment extends Fragment {

  /**
   * Set in onAttach and cleared in onDestroy, so the dialog helpers only work between those two
   * callbacks.
   */
  public BaseActivity activity;
  public Map<String, Object> data;
  public List<BaseFilter> mFilterList = new ArrayList<>();
  public FilterListDialog filterListDialog;

  public void showProgressDialog(String message) {
    activity.showProgressDialog(message);
  }

  public void hideProgressDialog() {
    activity.hideProgressDialog();
  }

  public void showOkCancelDialog(String title, String message,
      DialogClickListener doOkClickListener) {
    activity.showOkCancelDialog(title, message, doOkClickListener);
  }

  public void showOkCancelDialog(String title, String message, String ok,
      DialogClickListener oKListener, String cancelText,
      DialogClickListener cancelListener) {
    activity.showOkCancelDialog(title, message, ok, oKListener,
        cancelText, cancelListener);
  }

  public void showMustConfirmDialog(String title, String message, String confirm,
      DialogClickListener oKListener) {
    activity.showMustConfirmDialog(title, message, confirm, oKListener);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException if the host activity is not a BaseActivity.
    this.activity = ((BaseActivity) activity);
  }

  public void launchByRightToLeftAnimByResult(Intent intent, int requestCode) {
    startActivityForResult(intent, requestCode);
    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  public void launchByBottomToTopAnimByResult(Intent intent, int requestCode) {
    startActivityForResult(intent, requestCode);
    getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    activity = null;
  }

  /**
   * 显示可输入筛选列表
   */
  public void showFilterDialog() {
    // The dialog is added through the child fragment manager under an empty tag;
    // commitAllowingStateLoss lets the commit go through even after the state has been saved.
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    filterListDialog = new FilterListDialog();
    filterListDialog.setFilterList(mFilterList);
    filterListDialog.setOnClickListener(new FilterListDialog.OnClickListener() {
      @Override
      public void onFiltersApplied(List<BaseFilter> list) {
        // The applied list replaces mFilterList, so the next dialog opens with these filters.
        mFilterList = list;
        paddingUploadData();
        requestData();
      }
    });
    ft.add(filterListDialog, "");
    ft.commitAllowingStateLoss();
  }

  public void requestData() {}

  public void paddingUploadData() {
    // A fresh map is built on every call, so values from an earlier filter set never carry over;
    // with the default no-op hook it stays empty.
    data = new HashMap<>();
    for (int i = 0; i < mFilterList.size(); i++) {
      paddingRequestData(i, mFilterList.get(i));
    }
  }

  public void paddingRequestData(int position, BaseFilter baseFilter) {}
}
