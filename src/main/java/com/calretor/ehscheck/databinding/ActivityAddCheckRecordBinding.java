/*
 * Gives typed access to six child views of the activity_add_check_record layout: two
 * BLConstraintLayout containers and four TextViews. inflate creates the layout and always passes
 * it through bind. bind looks up each view by id in the order the fields are declared and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLConstraintLayout;

public final class ActivityAddCheckRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout clRandomCheck;

  @NonNull
  public final BLConstraintLayout clTempCheck;

  @NonNull
  public final TextView tvRandomCheckTip;

  @NonNull
  public final TextView tvRandomCheckTitle;

  @NonNull
  public final TextView tvTempCheckTip;

  @NonNull
  public final TextView tvTempCheckTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the public fields never
   * hold null.
   */
  private ActivityAddCheckRecordBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout clRandomCheck, @NonNull BLConstraintLayout clTempCheck,
      @NonNull TextView tvRandomCheckTip, @NonNull TextView tvRandomCheckTitle,
      @NonNull TextView tvTempCheckTip, @NonNull TextView tvTempCheckTitle) {
    this.rootView = rootView;
    this.clRandomCheck = clRandomCheck;
    this.clTempCheck = clTempCheck;
    this.tvRandomCheckTip = tvRandomCheckTip;
    this.tvRandomCheckTitle = tvRandomCheckTitle;
    this.tvTempCheckTip = tvTempCheckTip;
    this.tvTempCheckTitle = tvTempCheckTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the view is attached on the next line and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCheckRecordBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so the error path below reports the view that was not
    // found.
    int id;
    // break missingId jumps past the return straight to the exception; falling through to the
    // return means all six views were found.
    missingId: {
      id = R.id.clRandomCheck;
      BLConstraintLayout clRandomCheck = ViewBindings.findChildViewById(rootView, id);
      if (clRandomCheck == null) {
        break missingId;
      }

      id = R.id.clTempCheck;
      BLConstraintLayout clTempCheck = ViewBindings.findChildViewById(rootView, id);
      if (clTempCheck == null) {
        break missingId;
      }

      id = R.id.tvRandomCheckTip;
      TextView tvRandomCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCheckTip == null) {
        break missingId;
      }

      id = R.id.tvRandomCheckTitle;
      TextView tvRandomCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCheckTitle == null) {
        break missingId;
      }

      id = R.id.tvTempCheckTip;
      TextView tvTempCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTempCheckTip == null) {
        break missingId;
      }

      id = R.id.tvTempCheckTitle;
      TextView tvTempCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTempCheckTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityAddCheckRecordBinding((LinearLayout) rootView, clRandomCheck, clTempCheck,
          tvRandomCheckTip, tvRandomCheckTitle, tvTempCheckTip, tvTempCheckTitle);
    }
    // For example, if tvRandomCheckTip is absent, id is still R.id.tvRandomCheckTip when the block
    // is left, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
