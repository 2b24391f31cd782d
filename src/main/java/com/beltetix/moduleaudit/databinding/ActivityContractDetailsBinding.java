/*
 * Wraps the activity_contract_details layout: a RelativeLayout root with eleven required
 * descendants, namely a NestedScrollView, an ImageView, two LinearLayouts, a nested
 * RelativeLayout, a QMUITopBar, a RecyclerView and four TextViews. Both inflate overloads end in
 * bind, the only caller of the private constructor, so every instance holds non-null views from a
 * single tree. The view fields are final and public, while the root is reached only through
 * getRoot. A layout missing any listed id cannot be bound at all.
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

public final class ActivityContractDetailsBinding implements ViewBinding {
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
   * Private so the checks in bind cannot be skipped; it stores the views as given and does not
   * check them again.
   */
  private ActivityContractDetailsBinding(@NonNull RelativeLayout rootView,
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
   * Returns the same RelativeLayout that bind was given, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityContractDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept apart: false goes to the inflater, and addView runs below
    // only when asked. A non-null parent still shapes the root's layout params, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contract_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks the root and then its descendants. The lookups run in the fixed order
   * below, and the first one that returns null ends the labeled block.
   */
  @NonNull
  public static ActivityContractDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it names the view that was missing and not the
    // last one found.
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

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityContractDetailsBinding((RelativeLayout) rootView, content, ivBack,
          layoutAudit, layoutReason, layoutState, qmuiTopbar, rvContent, tvAdopt, tvFail, tvReason,
          tvState);
    }
    // Example: if every id up to tv_adopt resolves but tv_fail does not, id equals R.id.tv_fail
    // here. getResourceName gives its full package:type/entry name, the message ends with that
    // name, and tv_reason and tv_state are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
