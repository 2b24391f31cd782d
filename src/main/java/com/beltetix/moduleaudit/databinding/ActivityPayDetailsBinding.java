/*
 * Wraps the activity_pay_details layout: a RelativeLayout root with eleven required descendants,
 * namely a NestedScrollView, an ImageView, two LinearLayouts, a nested RelativeLayout, a
 * QMUITopBar, a RecyclerView and four TextViews. Data flows one way: inflate builds the tree, bind
 * finds each view in a fixed order, and the private constructor stores them in final fields. Any
 * missing id stops construction with an exception, so a returned instance never has a null view.
 * The root is exposed only through getRoot.
 */
package com.beltetix.moduleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltetix.moduleaudit.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityPayDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAudit;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final RelativeLayout layoutState;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAdopt;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  /**
   * Private so the lookup checks in bind cannot be bypassed; it stores its arguments without
   * checking them again.
   */
  private ActivityPayDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView content, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutAudit, @NonNull LinearLayout layoutReason,
      @NonNull RelativeLayout layoutState, @NonNull QMUITopBar qmuiTopbar,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAdopt, @NonNull TextView tvFail,
      @NonNull TextView tvReason, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.layoutAudit = layoutAudit;
    this.layoutReason = layoutReason;
    this.layoutState = layoutState;
    this.qmuiTopbar = qmuiTopbar;
    this.rvContent = rvContent;
    this.tvAdopt = tvAdopt;
    this.tvFail = tvFail;
    this.tvReason = tvReason;
    this.tvState = tvState;
  }

  /**
   * Returns the RelativeLayout bind received, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attaching, so the root comes back detached and without
   * parent layout params.
   */
  @NonNull
  public static ActivityPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the parent only supplies
    // layout params, and addView below does the attaching. attachToParent true needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_pay_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root and its descendants with findViewById, one id at a time in the order below,
   * and leaves the labeled block at the first lookup that returns null.
   */
  @NonNull
  public static ActivityPayDetailsBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so after a break it still holds the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_audit;
      LinearLayout layoutAudit = rootView.findViewById(id);
      if (layoutAudit == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      LinearLayout layoutReason = rootView.findViewById(id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layout_state;
      RelativeLayout layoutState = rootView.findViewById(id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBar qmuiTopbar = rootView.findViewById(id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_adopt;
      TextView tvAdopt = rootView.findViewById(id);
      if (tvAdopt == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root other than a RelativeLayout.
      return new ActivityPayDetailsBinding((RelativeLayout) rootView, content, ivBack, layoutAudit,
          layoutReason, layoutState, qmuiTopbar, rvContent, tvAdopt, tvFail, tvReason, tvState);
    }
    // Example: if layout_reason is absent, id stays at R.id.layout_reason, the later ids from
    // layout_state onward are never searched, and the message ends with that id's full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
