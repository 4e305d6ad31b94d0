/*
 * Connects EditRectActivity to its layout for ButterKnife. The constructor looks up each annotated
 * view by id under the given root and assigns it to the matching activity field. For the five
 * clickable picker rows it also installs a listener that forwards the tap to onViewClicked, and it
 * keeps those views so unbind can remove the listeners. unbind nulls the activity's fields and
 * this object's references, and it can succeed only once.
 */
package com.calretor.ehscheck.activity.rect;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public class EditRectActivity_ViewBinding implements Unbinder {
  /**
   * Activity the bindings write into. unbind sets it to null, and a later unbind call uses that
   * null to detect the repeat.
   */
  private EditRectActivity target;

  /**
   * View references kept only so unbind can detach their click listeners.
   */
  private View tvRectCategoryView;

  private View tvRectLevelView;

  private View tvDeptManagerView;

  private View tvRectCheckAreaView;

  private View tvRepeatItemView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout. The content view must already be set when this runs, or the required lookups fail.
   */
  public EditRectActivity_ViewBinding(EditRectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditRectActivity_ViewBinding(final EditRectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvFindItem = Utils.findRequiredViewAsType(source, R.id.tvFindItem, "field 'tvFindItem'", BLTextView.class);
    target.tvTemMeasure = Utils.findRequiredViewAsType(source, R.id.tvTemMeasure, "field 'tvTemMeasure'", BLTextView.class);
    target.tvRectOpinion = Utils.findRequiredViewAsType(source, R.id.tvRectOpinion, "field 'tvRectOpinion'", BLTextView.class);
    target.etRectDept = Utils.findRequiredViewAsType(source, R.id.etRectDept, "field 'etRectDept'", BLEditText.class);
    // Clickable views are fetched first as plain View, so the same reference can be cast into the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tvRectCategory, "field 'tvRectCategory' and method 'onViewClicked'");
    target.tvRectCategory = Utils.castView(view, R.id.tvRectCategory, "field 'tvRectCategory'", BLTextView.class);
    tvRectCategoryView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, so a fast double tap opens a picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRectLevel, "field 'tvRectLevel' and method 'onViewClicked'");
    target.tvRectLevel = Utils.castView(view, R.id.tvRectLevel, "field 'tvRectLevel'", BLTextView.class);
    tvRectLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeptManager, "field 'tvDeptManager' and method 'onViewClicked'");
    target.tvDeptManager = Utils.castView(view, R.id.tvDeptManager, "field 'tvDeptManager'", BLTextView.class);
    tvDeptManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRectCheckArea, "field 'tvRectCheckArea' and method 'onViewClicked'");
    target.tvRectCheckArea = Utils.castView(view, R.id.tvRectCheckArea, "field 'tvRectCheckArea'", BLTextView.class);
    tvRectCheckAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRectDoneAlertTime = Utils.findRequiredViewAsType(source, R.id.etRectDoneAlertTime, "field 'etRectDoneAlertTime'", EditText.class);
    target.etRectAlertPinlv = Utils.findRequiredViewAsType(source, R.id.etRectAlertPinlv, "field 'etRectAlertPinlv'", EditText.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.tvCompleteDate, "field 'tvCompleteDate'", BLTextView.class);
    target.tvRectRemark = Utils.findRequiredViewAsType(source, R.id.tvRectRemark, "field 'tvRectRemark'", BLEditText.class);
    target.etRectBudget = Utils.findRequiredViewAsType(source, R.id.etRectBudget, "field 'etRectBudget'", BLEditText.class);
    target.rbLastRoundNo = Utils.findRequiredViewAsType(source, R.id.rbLastRoundNo, "field 'rbLastRoundNo'", RadioButton.class);
    target.rbLastRoundYes = Utils.findRequiredViewAsType(source, R.id.rbLastRoundYes, "field 'rbLastRoundYes'", RadioButton.class);
    target.rbRepeatItemNo = Utils.findRequiredViewAsType(source, R.id.rbRepeatItemNo, "field 'rbRepeatItemNo'", RadioButton.class);
    target.rbRepeatItemYes = Utils.findRequiredViewAsType(source, R.id.rbRepeatItemYes, "field 'rbRepeatItemYes'", RadioButton.class);
    target.tvRepeatItemTitle = Utils.findRequiredViewAsType(source, R.id.tvRepeatItemTitle, "field 'tvRepeatItemTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRepeatItem, "field 'tvRepeatItem' and method 'onViewClicked'");
    target.tvRepeatItem = Utils.castView(view, R.id.tvRepeatItem, "field 'tvRepeatItem'", TextView.class);
    tvRepeatItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditRectActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvFindItem = null;
    target.tvTemMeasure = null;
    target.tvRectOpinion = null;
    target.etRectDept = null;
    target.tvRectCategory = null;
    target.tvRectLevel = null;
    target.tvDeptManager = null;
    target.tvRectCheckArea = null;
    target.etRectDoneAlertTime = null;
    target.etRectAlertPinlv = null;
    target.tvCompleteDate = null;
    target.tvRectRemark = null;
    target.etRectBudget = null;
    target.rbLastRoundNo = null;
    target.rbLastRoundYes = null;
    target.rbRepeatItemNo = null;
    target.rbRepeatItemYes = null;
    target.tvRepeatItemTitle = null;
    target.tvRepeatItem = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it referenced.
    tvRectCategoryView.setOnClickListener(null);
    tvRectCategoryView = null;
    tvRectLevelView.setOnClickListener(null);
    tvRectLevelView = null;
    tvDeptManagerView.setOnClickListener(null);
    tvDeptManagerView = null;
    tvRectCheckAreaView.setOnClickListener(null);
    tvRectCheckAreaView = null;
    tvRepeatItemView.setOnClickListener(null);
    tvRepeatItemView = null;
  }
}
