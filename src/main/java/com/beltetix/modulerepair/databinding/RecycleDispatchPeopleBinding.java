/*
 * Inflates the recycle_dispatch_people layout and binds its RelativeLayout root, a CheckBox and a
 * TextView. Both inflate overloads end in bind, which looks up cb_people and then tv_number and
 * throws NullPointerException with the resource name of the first one missing.
 */
package com.beltetix.modulerepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulerepair.R;

public final class RecycleDispatchPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPeople;

  @NonNull
  public final TextView tvNumber;

  private RecycleDispatchPeopleBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPeople,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.cbPeople = cbPeople;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleDispatchPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleDispatchPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; a true
    // attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.recycle_dispatch_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleDispatchPeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break id still holds the id just looked up; if cb_people is found but tv_number is not,
    // the message names tv_number.
    missingId: {
      id = R.id.cb_people;
      CheckBox cbPeople = rootView.findViewById(id);
      if (cbPeople == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new RecycleDispatchPeopleBinding((RelativeLayout) rootView, cbPeople, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
