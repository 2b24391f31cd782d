/*
 * Binds the activity_life_refund_details layout, a LinearLayout root with nine child views. It has
 * the same title bar, content list, total and commit views as the pay details binding, but without
 * its image list, photo picker and voucher text. The inflate overloads create the tree and pass
 * its root to bind. bind looks up each child by id in field order and creates an instance only
 * when all nine resolve. Otherwise a NullPointerException names the first id it could not find.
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

public final class ActivityLifeRefundDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Typed as View, so only the presence of line_title is checked, not its class.
   */
  @NonNull
  public final View lineTitle;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSumMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * As a plain View, view_line accepts any view class and fails only when the id is absent.
   */
  @NonNull
  public final View viewLine;

  private ActivityLifeRefundDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle, @NonNull View lineTitle,
      @NonNull QMUITopBar qmuiTopbar, @NonNull RecyclerView rvContent, @NonNull TextView tvCommit,
      @NonNull TextView tvSumMoney, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.lineTitle = lineTitle;
    this.qmuiTopbar = qmuiTopbar;
    this.rvContent = rvContent;
    this.tvCommit = tvCommit;
    this.tvSumMoney = tvSumMoney;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachToRoot false keeps the returned
    // view the layout root.
    View root = inflater.inflate(R.layout.activity_life_refund_details, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeRefundDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the failing id behind. If iv_back and
      // tv_commit are both missing, iv_back is reported.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The implicit cast to RelativeLayout throws ClassCastException if layout_title is a
      // different view class, before the null check is reached.
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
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

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_sum_money;
      TextView tvSumMoney = rootView.findViewById(id);
      if (tvSumMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. All nine children are non-null by this point, so
      // the NonNull constructor arguments hold.
      return new ActivityLifeRefundDetailsBinding((LinearLayout) rootView, ivBack, layoutTitle,
          lineTitle, qmuiTopbar, rvContent, tvCommit, tvSumMoney, tvTitle, viewLine);
    }
    // getResourceName gives the package:type/entry name of the missing id, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
