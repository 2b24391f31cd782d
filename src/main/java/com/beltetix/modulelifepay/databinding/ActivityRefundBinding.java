/*
 * Binds the views of the refund screen's layout to typed, final fields. inflate builds the tree
 * from the layout resource and passes its root to bind. bind checks ten references, nine looked up
 * by id and the root itself, and only then calls the private constructor. The first id that cannot
 * be found is turned into its resource name and thrown as a NullPointerException.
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

public final class ActivityRefundBinding implements ViewBinding {
  /**
   * The same object that bind stores in layout_2.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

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
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWait;

  /**
   * Stores each argument and nothing more; only bind calls it, after every null check.
   */
  private ActivityRefundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layout_2, @NonNull LinearLayout pay, @NonNull QMUITopBar qmuiTopbar,
      @NonNull RecyclerView rvLivePay, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvBuildName, @NonNull TextView tvScreen, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layout_2 = layout_2;
    this.pay = pay;
    this.qmuiTopbar = qmuiTopbar;
    this.rvLivePay = rvLivePay;
    this.srlRefresh = srlRefresh;
    this.tvBuildName = tvBuildName;
    this.tvScreen = tvScreen;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; parent only helps shape the root's layout params, and the
    // root is attached by hand below when asked.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    // This branch needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast to one both for layout_2 and for the root
   * field.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out to the throw, with id naming the view that failed. iv_back is
    // checked first, so it is reported when several views are missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // layout_2 is the root itself. The cast runs only after iv_back is found, so a
      // non-RelativeLayout root that also lacks iv_back reports the missing id instead of throwing
      // ClassCastException.
      RelativeLayout layout1 = (RelativeLayout) rootView;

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
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_build_name;
      TextView tvBuildName = rootView.findViewById(id);
      if (tvBuildName == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters, and layout1 fills the layout_2
      // slot.
      return new ActivityRefundBinding((RelativeLayout) rootView, ivBack, layout1, pay, qmuiTopbar,
          rvLivePay, srlRefresh, tvBuildName, tvScreen, tvTotalMoney, tvWait);
    }
    // Turns the numeric id into its package:type/entry name so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
