/*
 * Wraps the views of the layout_popup_screen_pay layout in typed, final fields, so callers can
 * reach its radio buttons, radio group, list and text views without looking each one up. An
 * instance comes either from inflate, which builds the layout and then passes its root to bind, or
 * from bind called on a view tree that already exists. The constructor is private, so bind is the
 * only place that creates a binding. getRoot returns the RelativeLayout at the top of the layout.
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

public final class LayoutPopupScreenPayBinding implements ViewBinding {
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

  private LayoutPopupScreenPayBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbAlready, @NonNull RadioButton rbNothing, @NonNull RadioGroup rgState,
      @NonNull RecyclerView rvPayType, @NonNull TextView stateTitle, @NonNull TextView tvReset,
      @NonNull TextView tvSure, @NonNull TextView typeTitle) {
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
  public static LayoutPopupScreenPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the XML root, and nothing is
    // attached, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupScreenPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent; a non-null parent still supplies layout params
    // that match its type.
    View root = inflater.inflate(R.layout.layout_popup_screen_pay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing ID throws while the view stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScreenPayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // Every failed lookup jumps out of this labeled block. The block always ends by returning, so
    // code after it runs only when some view was missing.
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing ID is reported;
      // if rb_all and tv_sure were both absent, the message names rb_all.
      id = R.id.rb_all;
      // findViewById checks rootView and all its descendants. A view with this ID but of another
      // type causes a ClassCastException, not a missing-view error.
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

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException
      // here, after all nine lookups have succeeded.
      return new LayoutPopupScreenPayBinding((RelativeLayout) rootView, rbAll, rbAlready, rbNothing,
          rgState, rvPayType, stateTitle, tvReset, tvSure, typeTitle);
    }
    // id still holds the failed lookup's ID, because each step sets it just before searching;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
