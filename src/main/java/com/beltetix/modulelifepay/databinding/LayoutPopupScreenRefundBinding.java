/*
 * Binds the views of the layout_popup_screen_refund layout using the same nine IDs, the same field
 * types and the same lookup order as the pay popup binding. Only the inflated layout resource
 * differs. inflate builds the layout and hands the root to bind, and bind can also wrap a tree
 * that was inflated elsewhere. Once built, the binding holds final references, so it reflects the
 * views as they were when bind ran.
 */
package com.beltetix.modulelifepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulelifepay.R;

public final class LayoutPopupScreenRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAlready;

  @NonNull
  public final RadioButton rbNothing;

  @NonNull
  public final RadioGroup rgState;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView typeTitle;

  private LayoutPopupScreenRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbAlready, @NonNull RadioButton rbNothing,
      @NonNull RadioGroup rgState, @NonNull RecyclerView rvPayType, @NonNull TextView stateTitle,
      @NonNull TextView tvReset, @NonNull TextView tvSure, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbAlready = rbAlready;
    this.rbNothing = rbNothing;
    this.rgState = rgState;
    this.rvPayType = rvPayType;
    this.stateTitle = stateTitle;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupScreenRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the result
    // floats free until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupScreenRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. This keeps the returned view as the layout
    // root, which bind needs, while a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_popup_screen_refund, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScreenRefundBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // The sequence is the fixed chain of nine lookups, each setting id and then breaking out on
    // null. Reordering them changes which ID the error names when several are missing at once.
    missingId: {
      id = R.id.rb_all;
      // A wrong view class under a known ID fails here with ClassCastException, not with the
      // missing-ID message below.
      RadioButton rbAll = (RadioButton) rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_already;
      RadioButton rbAlready = (RadioButton) rootView.findViewById(id);
      if (rbAlready == null) {
        break missingId;
      }

      id = R.id.rb_nothing;
      RadioButton rbNothing = (RadioButton) rootView.findViewById(id);
      if (rbNothing == null) {
        break missingId;
      }

      id = R.id.rg_state;
      RadioGroup rgState = (RadioGroup) rootView.findViewById(id);
      if (rgState == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = (RecyclerView) rootView.findViewById(id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.state_title;
      TextView stateTitle = (TextView) rootView.findViewById(id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind accepts only a tree whose top view is a
      // RelativeLayout.
      return new LayoutPopupScreenRefundBinding((RelativeLayout) rootView, rbAll, rbAlready,
          rbNothing, rgState, rvPayType, stateTitle, tvReset, tvSure, typeTitle);
    }
    // Resolves the numeric ID left by the lookup that failed, so the message carries a readable
    // resource name such as one ending in id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; every failure leaves it as an exception, which both inflate
    // overloads pass on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
