/*
 * Binds the recycle_item_text layout, which consists of a single TextView. That TextView serves as
 * both the root and the tvUserName field, so both are the same object. bind checks for a null root
 * and casts it, and does no findViewById search.
 */
package com.beltetix.modulelifepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulelifepay.R;

public final class RecycleItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvUserName;

  private RecycleItemTextBinding(@NonNull TextView rootView, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater returns the TextView itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.recycle_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemTextBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvUserName = (TextView) rootView;

    return new RecycleItemTextBinding((TextView) rootView, tvUserName);
  }
}
