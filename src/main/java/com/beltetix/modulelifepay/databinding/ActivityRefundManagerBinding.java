/*
 * Binds the views of the refund-manager screen's layout to typed, final fields, including a pie
 * chart, a tab layout with four tab items, and a refreshable list. inflate builds the tree from
 * the layout resource and passes its root to bind. bind looks up every required view by id in a
 * fixed order and then builds the instance through the private constructor, so no public field can
 * be null. A missing id ends the lookups and is thrown as a NullPointerException that names it.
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

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.beltetix.modulelifepay.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRefundManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in layout_2.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTitleDown;

  /**
   * Filled with the root view by bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutOver;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView number;

  @NonNull
  public final PieChart pieView;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TabItem tabAll;

  @NonNull
  public final TabItem tabConfirm;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabSuccess;

  @NonNull
  public final TabItem tabUnRefund;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWait;

  /**
   * Reached only from bind once every reference is known to be non-null; it just stores the
   * arguments in their fields.
   */
  private ActivityRefundManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageTime, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTitleDown, @NonNull RelativeLayout layout_2,
      @NonNull RelativeLayout layoutOver, @NonNull LinearLayout layoutTime,
      @NonNull TextView number, @NonNull PieChart pieView, @NonNull QMUITopBar qmuiTopbar,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TabItem tabAll, @NonNull TabItem tabConfirm, @NonNull TabLayout tabLayout,
      @NonNull TabItem tabSuccess, @NonNull TabItem tabUnRefund, @NonNull TextView tvEndTime,
      @NonNull TextView tvNumber, @NonNull TextView tvRefund, @NonNull TextView tvScreen,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.imageTime = imageTime;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivTitleDown = ivTitleDown;
    this.layout_2 = layout_2;
    this.layoutOver = layoutOver;
    this.layoutTime = layoutTime;
    this.number = number;
    this.pieView = pieView;
    this.qmuiTopbar = qmuiTopbar;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tabAll = tabAll;
    this.tabConfirm = tabConfirm;
    this.tabLayout = tabLayout;
    this.tabSuccess = tabSuccess;
    this.tabUnRefund = tabUnRefund;
    this.tvEndTime = tvEndTime;
    this.tvNumber = tvNumber;
    this.tvRefund = tvRefund;
    this.tvScreen = tvScreen;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with a null parent and no attaching, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityRefundManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityRefundManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can give the root
    // layout params that fit it.
    View root = inflater.inflate(R.layout.activity_refund_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the root was attached above and bind then throws, the root stays inside parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast throws ClassCastException once the first four
   * lookups have succeeded.
   */
  @NonNull
  public static ActivityRefundManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Each break skips the return and goes to the throw, with id holding the failed lookup.
    // Lookups follow field order, so if tab_confirm and tv_refund were both missing, tab_confirm
    // would be reported.
    missingId: {
      id = R.id.image_time;
      // findViewById searches the root and its whole subtree, and returns null when nothing
      // carries the id.
      ImageView imageTime = rootView.findViewById(id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_down;
      ImageView ivTitleDown = rootView.findViewById(id);
      if (ivTitleDown == null) {
        break missingId;
      }

      // No lookup for layout_2: the root itself is used, so there is no null check here either.
      RelativeLayout layout1 = (RelativeLayout) rootView;

      id = R.id.layout_over;
      RelativeLayout layoutOver = rootView.findViewById(id);
      if (layoutOver == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pie_view;
      PieChart pieView = rootView.findViewById(id);
      if (pieView == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBar qmuiTopbar = rootView.findViewById(id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tab_all;
      TabItem tabAll = rootView.findViewById(id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tab_confirm;
      TabItem tabConfirm = rootView.findViewById(id);
      if (tabConfirm == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_success;
      TabItem tabSuccess = rootView.findViewById(id);
      if (tabSuccess == null) {
        break missingId;
      }

      id = R.id.tab_un_refund;
      TabItem tabUnRefund = rootView.findViewById(id);
      if (tabUnRefund == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order; swapping two views of the same type, such
      // as two TabItems, would still compile but fill the wrong fields.
      return new ActivityRefundManagerBinding((RelativeLayout) rootView, imageTime, ivBack,
          ivSearch, ivTitleDown, layout1, layoutOver, layoutTime, number, pieView, qmuiTopbar,
          rvList, srlRefresh, tabAll, tabConfirm, tabLayout, tabSuccess, tabUnRefund, tvEndTime,
          tvNumber, tvRefund, tvScreen, tvStartTime, tvTitle, tvWait);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_refund appears as a name
    // ending in id/tv_refund.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; it is thrown when the layout does not hold
    // every view this binding needs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
