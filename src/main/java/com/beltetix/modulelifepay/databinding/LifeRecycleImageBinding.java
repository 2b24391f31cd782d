/*
 * Binds the life_recycle_image layout, whose only view is its QMUIRadiusImageView root. rootView
 * and qrivImg therefore always refer to the same object. bind does no child lookups; it only
 * checks the root for null and casts it.
 */
package com.beltetix.modulelifepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulelifepay.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LifeRecycleImageBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView rootView;

  @NonNull
  public final QMUIRadiusImageView qrivImg;

  private LifeRecycleImageBinding(@NonNull QMUIRadiusImageView rootView,
      @NonNull QMUIRadiusImageView qrivImg) {
    this.rootView = rootView;
    this.qrivImg = qrivImg;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeRecycleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeRecycleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes sure the root returned is the image view itself.
    View root = inflater.inflate(R.layout.life_recycle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeRecycleImageBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView, not a missing-ID
    // message, since no ID is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a QMUIRadiusImageView.
    QMUIRadiusImageView qrivImg = (QMUIRadiusImageView) rootView;

    return new LifeRecycleImageBinding((QMUIRadiusImageView) rootView, qrivImg);
  }
}
