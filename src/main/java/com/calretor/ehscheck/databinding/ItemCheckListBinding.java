/*
 * Binds the item_check_list layout, a FrameLayout root with twelve required children. They are
 * four LinearLayout views named llCheckDate, llCheckPerson, llCheckPlace and llCheckScore, six
 * plain TextView views and two BLTextView views. Both inflate paths end in bind, which resolves
 * the children one by one and builds the object only when all twelve are found. Every public field
 * is therefore non-null on any instance, and getRoot returns the view that was passed to bind.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLTextView;

public final class ItemCheckListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCheckDate;

  @NonNull
  public final LinearLayout llCheckPerson;

  @NonNull
  public final LinearLayout llCheckPlace;

  @NonNull
  public final LinearLayout llCheckScore;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvCheckPerson;

  @NonNull
  public final TextView tvCheckPlace;

  @NonNull
  public final TextView tvCheckScore;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final BLTextView tvLocal;

  @NonNull
  public final BLTextView tvPin;

  /**
   * bind is the only caller and runs it only after all twelve lookups succeed, so no argument is
   * null here.
   */
  private ItemCheckListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llCheckDate,
      @NonNull LinearLayout llCheckPerson, @NonNull LinearLayout llCheckPlace,
      @NonNull LinearLayout llCheckScore, @NonNull TextView tvCheckDate,
      @NonNull TextView tvCheckName, @NonNull TextView tvCheckPerson,
      @NonNull TextView tvCheckPlace, @NonNull TextView tvCheckScore, @NonNull TextView tvInfo,
      @NonNull BLTextView tvLocal,
      @NonNull BLTextView tvPin) {
    this.rootView = rootView;
    this.llCheckDate = llCheckDate;
    this.llCheckPerson = llCheckPerson;
    this.llCheckPlace = llCheckPlace;
    this.llCheckScore = llCheckScore;
    this.tvCheckDate = tvCheckDate;
    this.tvCheckName = tvCheckName;
    this.tvCheckPerson = tvCheckPerson;
    this.tvCheckPlace = tvCheckPlace;
    this.tvCheckScore = tvCheckScore;
    this.tvInfo = tvInfo;
    this.tvLocal = tvLocal;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // adding the root. addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: each lookup sets id first, so a break
    // leaves id at the first missing view. For example, if tvCheckScore and tvPin are both gone,
    // lookups stop at tvCheckScore and the message names it.
    missingId: {
      id = R.id.llCheckDate;
      LinearLayout llCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckDate == null) {
        break missingId;
      }

      id = R.id.llCheckPerson;
      LinearLayout llCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (llCheckPerson == null) {
        break missingId;
      }

      id = R.id.llCheckPlace;
      LinearLayout llCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (llCheckPlace == null) {
        break missingId;
      }

      id = R.id.llCheckScore;
      LinearLayout llCheckScore = ViewBindings.findChildViewById(rootView, id);
      if (llCheckScore == null) {
        break missingId;
      }

      id = R.id.tvCheckDate;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tvCheckName;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tvCheckPerson;
      TextView tvCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPerson == null) {
        break missingId;
      }

      id = R.id.tvCheckPlace;
      TextView tvCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPlace == null) {
        break missingId;
      }

      id = R.id.tvCheckScore;
      TextView tvCheckScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckScore == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The result is cast to BLTextView on assignment. A view of another class under these IDs
      // therefore throws ClassCastException rather than breaking out.
      id = R.id.tvLocal;
      BLTextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvPin;
      BLTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, and the cast needs a
      // FrameLayout root.
      return new ItemCheckListBinding((FrameLayout) rootView, llCheckDate, llCheckPerson,
          llCheckPlace, llCheckScore, tvCheckDate, tvCheckName, tvCheckPerson, tvCheckPlace,
          tvCheckScore, tvInfo, tvLocal, tvPin);
    }
    // getResourceName turns the int ID into a readable resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
