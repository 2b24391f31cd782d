/*
 * Binds the six TextViews of the recycle_life_pay layout under a RelativeLayout root. inflate
 * builds the layout and passes it to bind. bind looks each view up by ID in a fixed order and
 * either returns a fully filled binding or throws, naming the first ID it could not find.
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

public final class RecycleLifePayBinding implements ViewBinding {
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

  private RecycleLifePayBinding(@NonNull RelativeLayout rootView, @NonNull TextView cycle,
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
  public static RecycleLifePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleLifePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout params that suit the parent
    // without attaching it, as row views for a list usually need.
    View root = inflater.inflate(R.layout.recycle_life_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleLifePayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // The block either returns a complete binding or is left by a break. The statements after it
    // run only for a missing view.
    missingId: {
      // The lookup order cycle, pay, tv_cycle, tv_pay, tv_pay_type, tv_state decides which ID is
      // reported: with pay and tv_state both missing, the error names pay.
      id = R.id.cycle;
      // findViewById also matches the root itself if it carries this ID. A non-TextView view under
      // this ID throws ClassCastException.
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

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new RecycleLifePayBinding((RelativeLayout) rootView, cycle, pay, tvCycle, tvPay,
          tvPayType, tvState);
    }
    // id was last set by the lookup that returned null, so the name resolved here is that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
