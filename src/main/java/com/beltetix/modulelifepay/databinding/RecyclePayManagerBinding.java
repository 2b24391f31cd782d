/*
 * Binds the recycle_pay_manager layout: a RelativeLayout root with two nested RelativeLayouts,
 * seven TextViews, one ImageView and two plain Views. inflate creates the tree and passes its root
 * to bind. bind finds twelve children by ID in a fixed order and fills the final fields through
 * the private constructor. One missing view makes the whole bind fail, so callers never get a
 * partly filled binding.
 */
package com.beltetix.modulelifepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulelifepay.R;

public final class RecyclePayManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cycle;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final RelativeLayout layoutBtn;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateBtn;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private RecyclePayManagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView cycle,
      @NonNull ImageView ivMoney, @NonNull RelativeLayout layoutBtn,
      @NonNull RelativeLayout layoutContent, @NonNull TextView pay, @NonNull TextView tvCycle,
      @NonNull TextView tvName, @NonNull TextView tvPay, @NonNull TextView tvState,
      @NonNull TextView tvStateBtn, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.cycle = cycle;
    this.ivMoney = ivMoney;
    this.layoutBtn = layoutBtn;
    this.layoutContent = layoutContent;
    this.pay = pay;
    this.tvCycle = tvCycle;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvState = tvState;
    this.tvStateBtn = tvStateBtn;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclePayManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclePayManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself, while a non-null
    // parent still turns the root's layout_ attributes into params.
    View root = inflater.inflate(R.layout.recycle_pay_manager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // If bind throws here, the root stays added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static RecyclePayManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // Each lookup sets id before searching, so breaking out at any step leaves id pointing at the
    // view that was not found.
    missingId: {
      // Order runs cycle, iv_money, layout_btn, layout_content, pay, tv_cycle, tv_name, tv_pay,
      // tv_state, tv_state_btn, view_line, view_line2; with iv_money and view_line2 both absent,
      // only iv_money is reported.
      id = R.id.cycle;
      TextView cycle = (TextView) rootView.findViewById(id);
      if (cycle == null) {
        break missingId;
      }

      id = R.id.iv_money;
      // A view under iv_money that is not an ImageView throws ClassCastException rather than the
      // missing-ID exception.
      ImageView ivMoney = (ImageView) rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      // findViewById searches the whole tree from rootView, so layout_btn can sit at any depth,
      // including inside layout_content.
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

      id = R.id.tv_cycle;
      TextView tvCycle = (TextView) rootView.findViewById(id);
      if (tvCycle == null) {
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

      id = R.id.view_line;
      // Has no cast, so this lookup can fail only by returning null.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // All twelve children exist by this point; the one remaining requirement is that the root is
      // a RelativeLayout, or the cast throws.
      return new RecyclePayManagerBinding((RelativeLayout) rootView, cycle, ivMoney, layoutBtn,
          layoutContent, pay, tvCycle, tvName, tvPay, tvState, tvStateBtn, viewLine, viewLine2);
    }
    // getResourceName gives the full resource name for the failed id, which becomes the text of
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
