/*
 * Keeps direct references to the two TextViews of the recycle_item_details layout, tvKey and
 * tvValue, under a RelativeLayout root. Both inflate overloads build the view tree and pass its
 * root to bind, and bind can also be given a view that is already inflated. bind looks up each
 * child by id and creates the binding only when both are found.
 */
package com.beltetix.moduleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.moduleaudit.R;

public final class RecycleItemDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private RecycleItemDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no layout params, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root and not the parent. A
    // non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.recycle_item_details, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new RecycleItemDetailsBinding((RelativeLayout) rootView, tvKey, tvValue);
    }
    // id still holds the lookup that failed, so the message gives its resource name, such as
    // package:id/tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
