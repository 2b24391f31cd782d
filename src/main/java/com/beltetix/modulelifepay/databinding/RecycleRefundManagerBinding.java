/*
 * Binds the recycle_refund_manager layout: a RelativeLayout root holding two RelativeLayouts,
 * seven TextViews and two plain Views. inflate builds the tree and then calls bind. bind finds all
 * eleven children by ID in declaration order and creates the binding only when every one is found.
 * It reports the first missing ID through a NullPointerException.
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

public final class RecycleRefundManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBtn;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateBtn;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView type;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private RecycleRefundManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBtn, @NonNull RelativeLayout layoutContent,
      @NonNull TextView pay, @NonNull TextView tvName, @NonNull TextView tvPay,
      @NonNull TextView tvState, @NonNull TextView tvStateBtn, @NonNull TextView tvType,
      @NonNull TextView type, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.layoutBtn = layoutBtn;
    this.layoutContent = layoutContent;
    this.pay = pay;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvState = tvState;
    this.tvStateBtn = tvStateBtn;
    this.tvType = tvType;
    this.type = type;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleRefundManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given params from a container; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleRefundManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; attaching is done
    // separately when attachToParent asks for it.
    View root = inflater.inflate(R.layout.recycle_refund_manager, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleRefundManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // A break from any lookup skips the return at the end of the block and goes to the error path
    // below.
    missingId: {
      // Order is layout_btn, layout_content, pay, tv_name, tv_pay, tv_state, tv_state_btn,
      // tv_type, type, view_line, view_line2; with tv_type and type both missing, the message
      // names tv_type.
      id = R.id.layout_btn;
      // A view under layout_btn that is not a RelativeLayout throws ClassCastException, which is
      // separate from the missing case.
      RelativeLayout layoutBtn = (RelativeLayout) rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = (TextView) rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_btn;
      TextView tvStateBtn = (TextView) rootView.findViewById(id);
      if (tvStateBtn == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.type;
      // findViewById returns the first match while walking the tree, so if type is used on more
      // than one view, this field gets whichever is found first.
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This lookup has no cast and can fail only by returning null.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Succeeds only if the root is a RelativeLayout; otherwise the cast throws after all eleven
      // lookups have passed.
      return new RecycleRefundManagerBinding((RelativeLayout) rootView, layoutBtn, layoutContent,
          pay, tvName, tvPay, tvState, tvStateBtn, tvType, type, viewLine, viewLine2);
    }
    // id still names the view whose lookup returned null, and getResourceName resolves it to a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends here, and inflate passes the exception
    // on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
