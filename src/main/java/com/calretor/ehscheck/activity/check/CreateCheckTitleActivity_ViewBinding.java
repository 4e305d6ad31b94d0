/*
 * Looks up the views of a CreateCheckTitleActivity under a given root view, stores them in the
 * activity's fields, and sends the clicks of six of them to the activity's single
 * onViewClicked(View), which receives the tapped view to tell them apart. The constructor must run
 * after the layout is in place, since every lookup is required. unbind() reverses the work,
 * clearing the activity's fields and each click listener so the views stop holding the activity.
 */
package com.calretor.ehscheck.activity.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.ClearEditText;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public class CreateCheckTitleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null and checks it to detect a
   * second call.
   */
  private CreateCheckTitleActivity target;

  /**
   * Clickable views are also kept in this binding's own fields so unbind() can still remove their
   * listeners after the activity's fields are nulled; btnCancel is reachable only this way.
   */
  private View btnClearNameView;

  private View tvCheckDateView;

  private View btnCheckPlaceView;

  private View btnNextView;

  private View flPopView;

  private View btnCancelView;

  public CreateCheckTitleActivity_ViewBinding(CreateCheckTitleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCheckTitleActivity_ViewBinding(final CreateCheckTitleActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException, naming the field or method from the
    // quoted text, when the layout lacks the id or the view has another type.
    target.tvTaskTip = Utils.findRequiredViewAsType(source, R.id.tvTaskTip, "field 'tvTaskTip'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.etCheckName = Utils.findRequiredViewAsType(source, R.id.etCheckName, "field 'etCheckName'", BLEditText.class);
    // For a clickable field the view is found once and cast in a second step, so the same View
    // object both fills the field and gets the listener.
    View view = Utils.findRequiredView(source, R.id.btn_clear_name, "field 'btnClearName' and method 'onViewClicked'");
    target.btnClearName = Utils.castView(view, R.id.btn_clear_name, "field 'btnClearName'", ImageView.class);
    btnClearNameView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCheckTempName = Utils.findRequiredViewAsType(source, R.id.etCheckTempName, "field 'etCheckTempName'", BLTextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckDate, "field 'tvCheckDate' and method 'onViewClicked'");
    target.tvCheckDate = Utils.castView(view, R.id.tvCheckDate, "field 'tvCheckDate'", BLTextView.class);
    tvCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCheckPlace = Utils.findRequiredViewAsType(source, R.id.etCheckPlace, "field 'etCheckPlace'", BLEditText.class);
    target.etCheckPerson = Utils.findRequiredViewAsType(source, R.id.etCheckPerson, "field 'etCheckPerson'", ClearEditText.class);
    target.tvCheckPlaceTip = Utils.findRequiredViewAsType(source, R.id.tv_check_place_tip, "field 'tvCheckPlaceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCheckPlace, "field 'btnCheckPlace' and method 'onViewClicked'");
    // btnCheckPlace is declared as a plain View, so it is stored without a cast.
    target.btnCheckPlace = view;
    btnCheckPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCheckLeader = Utils.findRequiredViewAsType(source, R.id.etCheckLeader, "field 'etCheckLeader'", TextView.class);
    target.etCheckMember = Utils.findRequiredViewAsType(source, R.id.etCheckMember, "field 'etCheckMember'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pop, "field 'flPop' and method 'onViewClicked'");
    target.flPop = Utils.castView(view, R.id.fl_pop, "field 'flPop'", FrameLayout.class);
    flPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvAutoFillCheckName = Utils.findRequiredViewAsType(source, R.id.lv_auto_fill_check_name, "field 'lvAutoFillCheckName'", ListView.class);
    // btnCancel has no field in the activity; only its click is bound, so unbind() has no target
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCheckTitleActivity target = this.target;
    // A second unbind() throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, any later unbind() fails at the check above.
    this.target = null;

    target.tvTaskTip = null;
    target.tvTaskName = null;
    target.etCheckName = null;
    target.btnClearName = null;
    target.etCheckTempName = null;
    target.tvCheckDate = null;
    target.etCheckPlace = null;
    target.etCheckPerson = null;
    target.tvCheckPlaceTip = null;
    target.btnCheckPlace = null;
    target.etCheckLeader = null;
    target.etCheckMember = null;
    target.etRemark = null;
    target.btnNext = null;
    target.flPop = null;
    target.lvAutoFillCheckName = null;

    // The listeners are anonymous classes that capture the activity, so removing them stops the
    // views from referencing it.
    btnClearNameView.setOnClickListener(null);
    btnClearNameView = null;
    tvCheckDateView.setOnClickListener(null);
    tvCheckDateView = null;
    btnCheckPlaceView.setOnClickListener(null);
    btnCheckPlaceView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    flPopView.setOnClickListener(null);
    flPopView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
