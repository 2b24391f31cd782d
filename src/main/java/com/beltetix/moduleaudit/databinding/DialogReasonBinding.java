/*
 * Wraps the dialog_reason layout: a RelativeLayout root holding one EditText, one ImageView and
 * three TextViews, all required. Both inflate overloads finish in bind, which finds each view in a
 * fixed order and passes all five to the private constructor, or throws naming the first missing
 * id.
 */
package com.beltetix.moduleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.moduleaudit.R;

public final class DialogReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  /**
   * Private so instances only come from bind, after every lookup succeeded.
   */
  private DialogReasonBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReason,
      @NonNull ImageView ivClose, @NonNull TextView title, @NonNull TextView tvCancle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.title = title;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView only when attachToParent is true; a given
   * parent still supplies layout params, and a true flag with a null parent fails at addView.
   */
  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonBinding bind(@NonNull View rootView) {
    // Set again before each of the five lookups so that, after a break, it names the view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new DialogReasonBinding((RelativeLayout) rootView, etReason, ivClose, title, tvCancle,
          tvSure);
    }
    // Example: with et_reason and iv_close present but title absent, id equals R.id.title here,
    // and tv_cancle and tv_sure are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
