/*
 * Binds the activity_life_pay layout, whose RelativeLayout root holds a back button, a QMUITopBar,
 * a SmartRefreshLayout, a RecyclerView, the pay LinearLayout and four TextViews. The inflate
 * overloads create the tree and call bind, which fills each field by id lookup in a fixed order.
 * layout_2 is not looked up; it is taken from the root view itself. Construction succeeds only
 * when every looked-up view exists, and otherwise a NullPointerException names the missing id.
 */
package com.beltetix.modulelifepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulelifepay.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLifePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same object as rootView, so getRoot() and layout_2 are interchangeable. It is set in
   * bind from the root, not by id.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout pay;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final RecyclerView rvLivePay;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvWait;

  private ActivityLifePayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layout_2, @NonNull LinearLayout pay, @NonNull QMUITopBar qmuiTopbar,
      @NonNull RecyclerView rvLivePay, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvBuildName, @NonNull TextView tvPay, @NonNull TextView tvScreen,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layout_2 = layout_2;
    this.pay = pay;
    this.qmuiTopbar = qmuiTopbar;
    this.rvLivePay = rvLivePay;
    this.srlRefresh = srlRefresh;
    this.tvBuildName = tvBuildName;
    this.tvPay = tvPay;
    this.tvScreen = tvScreen;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params but returns the root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_life_pay, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifePayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id records the lookup in progress, so a break leaves the failing id in place for the
      // message below.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup or null check is done for layout2: it is the root view cast to RelativeLayout,
      // so a root of any other class throws ClassCastException here. This happens before pay is
      // checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.pay;
      LinearLayout pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBar qmuiTopbar = rootView.findViewById(id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.rv_live_pay;
      RecyclerView rvLivePay = rootView.findViewById(id);
      if (rvLivePay == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The SmartRefreshLayout must be a view of that class in the layout, or the implicit cast
      // throws ClassCastException.
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_build_name;
      TextView tvBuildName = rootView.findViewById(id);
      if (tvBuildName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object that layout2 already
      // holds.
      return new ActivityLifePayBinding((RelativeLayout) rootView, ivBack, layout2, pay,
          qmuiTopbar, rvLivePay, srlRefresh, tvBuildName, tvPay, tvScreen, tvWait);
    }
    // Only reached by a break, so id is the first missing id in check order, from iv_back through
    // tv_wait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
