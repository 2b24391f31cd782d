/*
 * Binds the activity_repair_commit layout, whose LinearLayout root holds an ImageView, a
 * QMUITopBar and two TextViews. bind resolves four ids in order and reuses the root as layout_2.
 * It either returns the binding or throws with the resource name of the first missing id.
 */
package com.beltetix.modulerepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulerepair.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityRepairCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRecord;

  /**
   * Private: bind is the only caller, and it passes the root twice, as rootView and layout_2.
   */
  private ActivityRepairCommitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layout_2, @NonNull QMUITopBar qmuiTopbar, @NonNull TextView tvFinish,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layout_2 = layout_2;
    this.qmuiTopbar = qmuiTopbar;
    this.tvFinish = tvFinish;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then calls addView only if attachToParent is true, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static ActivityRepairCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repair_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairCommitBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the first absent view. For
    // example, with tv_finish and tv_record both absent, the message names tv_finish.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // layout_2 is the root itself, not a looked-up child. A root that is not a LinearLayout
      // throws ClassCastException here, after iv_back has been found.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.qmui_topbar;
      QMUITopBar qmuiTopbar = (QMUITopBar) rootView.findViewById(id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      return new ActivityRepairCommitBinding((LinearLayout) rootView, ivBack, layout_2, qmuiTopbar,
          tvFinish, tvRecord);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
