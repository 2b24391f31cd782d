package com.beltetix.modulelifepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulelifepay.R;

/**
 * The layout is a single CheckBox, so the root and cbType are the same object.
 */
public final class RecyclePayTypeBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbType;

  private RecyclePayTypeBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbType) {
    this.rootView = rootView;
    this.cbType = cbType;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching so bind receives the CheckBox, not the parent it would be
    // added to.
    View root = inflater.inflate(R.layout.recycle_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclePayTypeBinding bind(@NonNull View rootView) {
    // No lookup below would fail first on a null root, so the check is explicit and names
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cbType, so the layout's top element must stay a CheckBox or this throws
    // ClassCastException.
    CheckBox cbType = (CheckBox) rootView;

    return new RecyclePayTypeBinding((CheckBox) rootView, cbType);
  }
}
