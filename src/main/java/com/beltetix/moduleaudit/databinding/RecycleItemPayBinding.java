/*
 * Exposes the eight TextViews of the recycle_item_pay layout, which sit under a LinearLayout root,
 * as public final fields, so a list row can be filled without repeated findViewById calls. The
 * inflate overloads create the view tree and hand its root to bind. bind resolves the ids in a
 * fixed order and builds an instance only when every view is found. Otherwise it throws, naming
 * the first id it could not find.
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

public final class RecycleItemPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView unit;

  private RecycleItemPayBinding(@NonNull LinearLayout rootView, @NonNull TextView number,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvState,
      @NonNull TextView tvType, @NonNull TextView tvUnit, @NonNull TextView type,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.number = number;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.type = type;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root gets no layout params and is not attached anywhere. A
    // RecyclerView row normally uses the three-argument overload with its parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent create the root's layout params while
    // keeping the returned view as the layout root.
    View root = inflater.inflate(R.layout.recycle_item_pay, parent, false);
    // attachToParent true with a null parent fails at addView, because parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemPayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed. If tv_name
      // and tv_state are both absent, tv_name is reported because it is checked first.
      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The cast needs the supplied root to be a LinearLayout. A different root class throws
      // ClassCastException here, even after every child was found.
      return new RecycleItemPayBinding((LinearLayout) rootView, number, tvName, tvNumber, tvState,
          tvType, tvUnit, type, unit);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
