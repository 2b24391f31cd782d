/*
 * Holds typed references to the six TextViews of the recycle_refund_pay layout, whose root is a
 * RelativeLayout. Callers either inflate the layout with one of the inflate methods, both of which
 * end in bind, or pass an already inflated view straight to bind. bind looks up each id in turn.
 * It either returns a fully populated instance or throws, so a constructed binding never holds a
 * null view.
 */
package com.beltetix.modulelifepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulelifepay.R;

public final class RecycleRefundPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cycle;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so instances come only from bind, and only after all six lookups returned non-null
   * views.
   */
  private RecycleRefundPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView cycle,
      @NonNull TextView pay, @NonNull TextView tvCycle, @NonNull TextView tvPay,
      @NonNull TextView tvPayType, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.cycle = cycle;
    this.pay = pay;
    this.tvCycle = tvCycle;
    this.tvPay = tvPay;
    this.tvPayType = tvPayType;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleRefundPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
   * Attaching happens afterwards through addView, which means parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static RecycleRefundPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_refund_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleRefundPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first missing
    // view in this order. For example, if tv_pay and tv_state are both absent, the message names
    // tv_pay. A view that has the right id but a different class fails on its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.cycle;
      TextView cycle = (TextView) rootView.findViewById(id);
      if (cycle == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = (TextView) rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = (TextView) rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout, or this cast throws.
      return new RecycleRefundPayBinding((RelativeLayout) rootView, cycle, pay, tvCycle, tvPay,
          tvPayType, tvState);
    }
    // getResourceName returns the full package:type/entry form of the id that broke out of the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
