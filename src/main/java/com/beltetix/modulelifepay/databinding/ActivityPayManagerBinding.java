/*
 * Binds the views of the pay-manager screen's layout to typed, final fields. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each required child by id, in a fixed order, and passes them all to the private constructor, so
 * every public field is non-null once an instance exists. If a lookup fails, bind stops at the
 * first missing id and throws a NullPointerException that names it.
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

public final class ActivityPayManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also passes this same root object for layout_2, so the two fields
   * always refer to one view.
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
   * Not found by id: it holds the root view itself, so changing it changes the whole screen's
   * container.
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
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabPaid;

  @NonNull
  public final TabItem tabPayment;

  @NonNull
  public final TabItem tabSuccess;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWait;

  /**
   * Private, so instances come only from bind after every reference has passed its null check; it
   * does nothing but store the arguments.
   */
  private ActivityPayManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageTime,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivTitleDown,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout layoutOver,
      @NonNull LinearLayout layoutTime, @NonNull TextView number, @NonNull PieChart pieView,
      @NonNull QMUITopBar qmuiTopbar, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TabItem tabAll, @NonNull TabLayout tabLayout,
      @NonNull TabItem tabPaid, @NonNull TabItem tabPayment, @NonNull TabItem tabSuccess,
      @NonNull TextView tvEndTime, @NonNull TextView tvNumber, @NonNull TextView tvPay,
      @NonNull TextView tvScreen, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWait) {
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
    this.tabLayout = tabLayout;
    this.tabPaid = tabPaid;
    this.tabPayment = tabPayment;
    this.tabSuccess = tabSuccess;
    this.tvEndTime = tvEndTime;
    this.tvNumber = tvNumber;
    this.tvPay = tvPay;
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
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout params
   * derived from a parent and is not attached to anything.
   */
  @NonNull
  public static ActivityPayManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityPayManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below; passing parent
    // still lets the inflater create layout params for the root that match the parent's type.
    View root = inflater.inflate(R.layout.activity_pay_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the root is already inside parent when bind runs, so a failed
    // bind leaves it attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids. The root must be a RelativeLayout, or the
   * cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityPayManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Each break jumps past the return to the throw, while id still holds the id that was not
    // found. id is assigned before every break, so it is always set at the throw. Lookups run in
    // field order: if both iv_back and tv_wait were absent, only iv_back would be reported.
    missingId: {
      id = R.id.image_time;
      // findViewById checks the root and all its descendants and returns null when no view carries
      // the id.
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

      // The root takes the place of layout_2 with no lookup. Because this cast comes after four
      // lookups, a root that is not a RelativeLayout but also lacks image_time fails with the
      // missing-id exception, not ClassCastException.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_paid;
      TabItem tabPaid = rootView.findViewById(id);
      if (tabPaid == null) {
        break missingId;
      }

      id = R.id.tab_payment;
      TabItem tabPayment = rootView.findViewById(id);
      if (tabPayment == null) {
        break missingId;
      }

      id = R.id.tab_success;
      TabItem tabSuccess = rootView.findViewById(id);
      if (tabSuccess == null) {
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

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order, which is also the field order.
      return new ActivityPayManagerBinding((RelativeLayout) rootView, imageTime, ivBack, ivSearch,
          ivTitleDown, layout1, layoutOver, layoutTime, number, pieView, qmuiTopbar, rvList,
          srlRefresh, tabAll, tabLayout, tabPaid, tabPayment, tabSuccess, tvEndTime, tvNumber,
          tvPay, tvScreen, tvStartTime, tvTitle, tvWait);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_wait
    // would show up as a name ending in id/tv_wait.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to handle it; it is thrown when
    // the inflated layout does not match what this binding expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
