/*
 * Binds the views of the activity_repair_manager layout to typed, non-null fields. The inflate
 * overloads build the tree and pass its root to bind. bind finds twenty-two views by id in a fixed
 * order and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The twenty-third field, layout, is the root itself, cast to
 * RelativeLayout rather than looked up.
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

/**
 * Holds references only. Constructed solely through bind, so all fields are set together from one
 * tree.
 */
public final class ActivityRepairManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleDown;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for an id, so
   * layout and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutOver;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView number;

  /**
   * Pie chart view from the charting library, found by pie_view like the other children.
   */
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
  public final TabItem tabWait;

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

  @NonNull
  public final TextView tvWait;

  /**
   * Private, so instances exist only through bind. Arguments map one-to-one onto fields, and their
   * order must match the call in bind, where same-typed views could be swapped without a compile
   * error.
   */
  private ActivityRepairManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageTime, @NonNull ImageView ivBack, @NonNull ImageView ivTitleDown,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutOver,
      @NonNull LinearLayout layoutTime, @NonNull TextView number, @NonNull PieChart pieView,
      @NonNull QMUITopBar qmuiTopbar, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TabItem tabAll,
      @NonNull TabLayout tabLayout, @NonNull TabItem tabPaid, @NonNull TabItem tabPayment,
      @NonNull TabItem tabWait, @NonNull TextView tvEndTime, @NonNull TextView tvIng,
      @NonNull TextView tvNumber, @NonNull TextView tvOver, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.imageTime = imageTime;
    this.ivBack = ivBack;
    this.ivTitleDown = ivTitleDown;
    this.layout = layout;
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
    this.tabWait = tabWait;
    this.tvEndTime = tvEndTime;
    this.tvIng = tvIng;
    this.tvNumber = tvNumber;
    this.tvOver = tvOver;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout root. parent only lends
    // layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_repair_manager, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairManagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break leaves this block with id still set to the failed lookup. Falling through to the
    // return means every view was found. With several missing, the first in order is named:
    // image_time before tv_wait.
    missingId: {
      id = R.id.image_time;
      ImageView imageTime = rootView.findViewById(id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_down;
      ImageView ivTitleDown = rootView.findViewById(id);
      if (ivTitleDown == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step can never take the error path. A root that is
      // not a RelativeLayout fails here with ClassCastException, before the later lookups run.
      RelativeLayout layout = (RelativeLayout) rootView;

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
      // TabItem entries are looked up by id like any other view. A null result for tab_all,
      // tab_paid, tab_payment or tab_wait ends bind with that id.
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

      id = R.id.tab_wait;
      TabItem tabWait = rootView.findViewById(id);
      if (tabWait == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ing;
      TextView tvIng = rootView.findViewById(id);
      if (tvIng == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = rootView.findViewById(id);
      if (tvOver == null) {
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

      // Reached only when every lookup succeeded. rootView is passed both as the root and, through
      // layout, as a field.
      return new ActivityRepairManagerBinding((RelativeLayout) rootView, imageTime, ivBack,
          ivTitleDown, layout, layoutOver, layoutTime, number, pieView, qmuiTopbar, rvList,
          srlRefresh, tabAll, tabLayout, tabPaid, tabPayment, tabWait, tvEndTime, tvIng, tvNumber,
          tvOver, tvStartTime, tvTitle, tvWait);
    }
    // Turns the numeric id of the failed lookup into its resource name for the unchecked exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
