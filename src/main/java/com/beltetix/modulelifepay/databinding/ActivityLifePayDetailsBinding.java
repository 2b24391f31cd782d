/*
 * Holds typed references to the twelve child views of the activity_life_pay_details layout under a
 * LinearLayout root. They include a title bar, two RecyclerViews, an AddPhotoView, several
 * TextViews such as tvSumMoney and tvCommit, and two plain View lines. The inflate overloads
 * produce the tree and pass its root to bind. bind looks up each id in field order and builds the
 * instance only when all twelve are present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id not found.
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

import com.beltetix.lib_common.view.addimage.AddPhotoView;
import com.beltetix.modulelifepay.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityLifePayDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AddPhotoView comes from the lib_common module, so that class must be used under add_image in
   * the layout.
   */
  @NonNull
  public final AddPhotoView addImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Typed only as View, so any view class under line_title is accepted and only its absence fails
   * the bind.
   */
  @NonNull
  public final View lineTitle;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSumMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like lineTitle, this is a plain View. The lookup can fail only when no view carries the
   * view_line id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView voucher;

  private ActivityLifePayDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AddPhotoView addImage, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull View lineTitle, @NonNull QMUITopBar qmuiTopbar, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvImage, @NonNull TextView tvCommit, @NonNull TextView tvSumMoney,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull TextView voucher) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.lineTitle = lineTitle;
    this.qmuiTopbar = qmuiTopbar;
    this.rvContent = rvContent;
    this.rvImage = rvImage;
    this.tvCommit = tvCommit;
    this.tvSumMoney = tvSumMoney;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.voucher = voucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifePayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without XML layout params and unattached; the caller must
    // attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifePayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root, which bind needs for its
    // lookups and the root cast.
    View root = inflater.inflate(R.layout.activity_life_pay_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifePayDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, add_image is reported
      // before iv_back, and so on down to voucher.
      id = R.id.add_image;
      // The implicit cast to AddPhotoView throws ClassCastException if the view under add_image is
      // a different class.
      AddPhotoView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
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

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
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

      id = R.id.voucher;
      TextView voucher = rootView.findViewById(id);
      if (voucher == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once every child
      // has been found.
      return new ActivityLifePayDetailsBinding((LinearLayout) rootView, addImage, ivBack,
          layoutTitle, lineTitle, qmuiTopbar, rvContent, rvImage, tvCommit, tvSumMoney, tvTitle,
          viewLine, voucher);
    }
    // id still holds the failed lookup, and getResourceName turns it into the readable name that
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
