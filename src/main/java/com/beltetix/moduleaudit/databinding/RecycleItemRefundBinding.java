/*
 * Binds the recycle_item_refund layout, a LinearLayout root holding six TextViews, and keeps them
 * as public final fields for filling a row. The inflate overloads inflate the layout and delegate
 * to bind. bind checks the ids in field order, money first and type last. It returns a binding
 * only when all six resolve and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.beltetix.moduleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.moduleaudit.R;

public final class RecycleItemRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView type;

  private RecycleItemRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView money,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvType, @NonNull TextView type) {
    this.rootView = rootView;
    this.money = money;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvType = tvType;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped. This overload suits views that
    // are not placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.recycle_item_refund, parent, false);
    // Adding the view here instead of through inflate keeps the returned root the same in both
    // cases. It requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRefundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. If the id appears more than once in the
      // tree, the first match found is the one kept.
      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // If the root view of the layout is not a LinearLayout, this cast throws ClassCastException
      // instead of reporting a missing id.
      return new RecycleItemRefundBinding((LinearLayout) rootView, money, tvMoney, tvName, tvState,
          tvType, type);
    }
    // Reached only through a break, so id is the first id in check order whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
