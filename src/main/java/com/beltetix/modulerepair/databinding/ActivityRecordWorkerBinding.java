/*
 * Gives typed access to the nineteen views of the activity_record_worker layout. These include a
 * QMUITopBar, a TabLayout with three TabItem fields, a PieChart, a SmartRefreshLayout, a
 * RecyclerView, and several ImageViews, layouts and TextViews under a RelativeLayout root. Both
 * inflate overloads create the view tree and hand it to bind. bind resolves the ids one after
 * another and builds the binding only when every one is found; otherwise it throws, naming the
 * first id it could not find. Every field is final and points into the same tree that getRoot
 * returns.
 */
package com.beltetix.modulerepair.databinding;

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
import com.beltetix.modulerepair.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRecordWorkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ImageView ivBack;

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
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIng;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecordWorkerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageTime, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutOver,
      @NonNull LinearLayout layoutTime, @NonNull TextView number, @NonNull PieChart pieView,
      @NonNull QMUITopBar qmuiTopbar, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TabItem tabAll, @NonNull TabLayout tabLayout,
      @NonNull TabItem tabPaid, @NonNull TabItem tabPayment, @NonNull TextView tvEndTime,
      @NonNull TextView tvIng, @NonNull TextView tvNumber, @NonNull TextView tvOver,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageTime = imageTime;
    this.ivBack = ivBack;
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
    this.tvEndTime = tvEndTime;
    this.tvIng = tvIng;
    this.tvNumber = tvNumber;
    this.tvOver = tvOver;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared with the concrete RelativeLayout type rather than View, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout parameters are not resolved against any
   * container, and the view is left unattached.
   */
  @NonNull
  public static ActivityRecordWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added with addView only when attachToParent is
   * true. A null parent combined with true fails at that addView call.
   */
  @NonNull
  public static ActivityRecordWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordWorkerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. Suppose pie_view and tv_title are
    // both absent: the sixth step, pie_view, breaks out of the block, tv_title is never searched,
    // and the message names pie_view. Because id is set before each findViewById, it always holds
    // the id that failed.
    missingId: {
      id = R.id.image_time;
      ImageView imageTime = (ImageView) rootView.findViewById(id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_over;
      RelativeLayout layoutOver = (RelativeLayout) rootView.findViewById(id);
      if (layoutOver == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = (LinearLayout) rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pie_view;
      // The cast trusts the layout: a view with id pie_view that is not a PieChart raises
      // ClassCastException here rather than the missing-view exception.
      PieChart pieView = (PieChart) rootView.findViewById(id);
      if (pieView == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBar qmuiTopbar = (QMUITopBar) rootView.findViewById(id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tab_all;
      // Like every other entry, the TabItem must be reachable through findViewById under the root
      // for bind to succeed.
      TabItem tabAll = (TabItem) rootView.findViewById(id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_paid;
      TabItem tabPaid = (TabItem) rootView.findViewById(id);
      if (tabPaid == null) {
        break missingId;
      }

      id = R.id.tab_payment;
      TabItem tabPayment = (TabItem) rootView.findViewById(id);
      if (tabPayment == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ing;
      TextView tvIng = (TextView) rootView.findViewById(id);
      if (tvIng == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = (TextView) rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups were non-null. The root itself must be a
      // RelativeLayout for this cast to pass.
      return new ActivityRecordWorkerBinding((RelativeLayout) rootView, imageTime, ivBack,
          layoutOver, layoutTime, number, pieView, qmuiTopbar, rvList, srlRefresh, tabAll, tabLayout,
          tabPaid, tabPayment, tvEndTime, tvIng, tvNumber, tvOver, tvStartTime, tvTitle);
    }
    // The unchecked NullPointerException carries the resource name of the failing id, such as
    // package:id/entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
