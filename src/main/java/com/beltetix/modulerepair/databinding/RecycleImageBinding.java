/*
 * Binds the recycle_image layout, which consists of a single QMUIRadiusImageView root. bind does
 * no id lookups: it checks the view for null and casts it, so rootView and qrivImage hold the same
 * object.
 */
package com.beltetix.modulerepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulerepair.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class RecycleImageBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView rootView;

  @NonNull
  public final QMUIRadiusImageView qrivImage;

  private RecycleImageBinding(@NonNull QMUIRadiusImageView rootView,
      @NonNull QMUIRadiusImageView qrivImage) {
    this.rootView = rootView;
    this.qrivImage = qrivImage;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the image view itself is returned; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleImageBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null view is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    QMUIRadiusImageView qrivImage = (QMUIRadiusImageView) rootView;

    return new RecycleImageBinding((QMUIRadiusImageView) rootView, qrivImage);
  }
}
