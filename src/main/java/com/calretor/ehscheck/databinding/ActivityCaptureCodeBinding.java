/*
 * Binds the activity_capture_code layout to twelve typed view fields, including a SurfaceView and
 * a ViewfinderView from the app's zxing view package. inflate creates the layout and passes the
 * root to bind, which checks the twelve ids one after another and calls the private constructor
 * only when all are found. The first missing id ends the search and is reported by its resource
 * name in a NullPointerException. The root is cast to RelativeLayout, so the layout's top element
 * must be one.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.zxing.view.ViewfinderView;

public final class ActivityCaptureCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckLight;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibGallery;

  @NonNull
  public final LinearLayout llOpenLight;

  @NonNull
  public final LinearLayout llSpashLight;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderContent;

  /**
   * Every argument is a view that bind has already found; the constructor only stores them in the
   * final fields.
   */
  private ActivityCaptureCodeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckLight,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibGallery,
      @NonNull LinearLayout llOpenLight, @NonNull LinearLayout llSpashLight,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlTop, @NonNull SurfaceView scannerView, @NonNull TextView tvLight,
      @NonNull TextView tvTitle, @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.ckLight = ckLight;
    this.ibBack = ibBack;
    this.ibGallery = ibGallery;
    this.llOpenLight = llOpenLight;
    this.llSpashLight = llSpashLight;
    this.pbLoading = pbLoading;
    this.rlLoading = rlLoading;
    this.rlTop = rlTop;
    this.scannerView = scannerView;
    this.tvLight = tvLight;
    this.tvTitle = tvTitle;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is a detached view with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does that, so both the attached and
    // detached paths end in the same bind call.
    View root = inflater.inflate(R.layout.activity_capture_code, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureCodeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path below can name the view that
    // failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // exception.
    missingId: {
      // Field names follow the snake_case ids in camel case; for example, ck_light becomes
      // ckLight.
      id = R.id.ck_light;
      CheckBox ckLight = ViewBindings.findChildViewById(rootView, id);
      if (ckLight == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_gallery;
      ImageButton ibGallery = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery == null) {
        break missingId;
      }

      id = R.id.ll_openLight;
      LinearLayout llOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLight == null) {
        break missingId;
      }

      id = R.id.ll_spash_light;
      LinearLayout llSpashLight = ViewBindings.findChildViewById(rootView, id);
      if (llSpashLight == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityCaptureCodeBinding((RelativeLayout) rootView, ckLight, ibBack, ibGallery,
          llOpenLight, llSpashLight, pbLoading, rlLoading, rlTop, scannerView, tvLight, tvTitle,
          viewfinderContent);
    }
    // For example, if rl_top is absent, the lookups from ck_light through rl_loading succeed, id
    // is left at R.id.rl_top, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
