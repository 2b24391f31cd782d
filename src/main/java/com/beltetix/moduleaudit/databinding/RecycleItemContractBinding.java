/*
 * Wraps the recycle_item_contract layout: a LinearLayout root with eight required TextViews. The
 * ids cycle, number and time are looked up separately from tv_cycle, tv_number and tv_time, so
 * each name maps to its own view. Both inflate overloads end in bind, which resolves the eight ids
 * in a fixed order and passes them to the private constructor. A single missing id stops binding
 * with a NullPointerException naming it, so no instance holds a null view.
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

public final class RecycleItemContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cycle;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so every instance comes from bind after all eight lookups succeeded; the arguments are
   * stored as given.
   */
  private RecycleItemContractBinding(@NonNull LinearLayout rootView, @NonNull TextView cycle,
      @NonNull TextView number, @NonNull TextView time, @NonNull TextView tvCycle,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cycle = cycle;
    this.number = number;
    this.time = time;
    this.tvCycle = tvCycle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row's root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static RecycleItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it shapes the root's layout params while the inflater is still told
   * not to attach; attaching happens only through the addView below. attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static RecycleItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call checks the root and then its descendants. The lookups follow the order
   * below and leave the labeled block at the first null.
   */
  @NonNull
  public static RecycleItemContractBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on a break, it holds the id whose view was not found.
    int id;
    missingId: {
      id = R.id.cycle;
      TextView cycle = rootView.findViewById(id);
      if (cycle == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root other than a LinearLayout.
      return new RecycleItemContractBinding((LinearLayout) rootView, cycle, number, time, tvCycle,
          tvName, tvNumber, tvState, tvTime);
    }
    // Example: if tv_cycle is missing while cycle, number and time exist, id equals R.id.tv_cycle
    // here, the message ends with its full package:type/entry name, and tv_name through tv_time
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
