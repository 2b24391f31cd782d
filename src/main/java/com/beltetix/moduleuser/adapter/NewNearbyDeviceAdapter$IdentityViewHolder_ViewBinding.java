/*
 * Binds the four TextView fields of an IdentityViewHolder to views found by id in an item layout,
 * and later nulls them out again. The holder's constructor creates it through ButterKnife.bind,
 * and unbind succeeds only once.
 */
package com.beltetix.moduleuser.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.moduleuser.R;

public class NewNearbyDeviceAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private NewNearbyDeviceAdapter.IdentityViewHolder target;

  public NewNearbyDeviceAdapter$IdentityViewHolder_ViewBinding(
      NewNearbyDeviceAdapter.IdentityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not a TextView.
    target.tv_signal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tv_signal'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_mac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    target.btn_bind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", TextView.class);
  }

  @Override
  public void unbind() {
    NewNearbyDeviceAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_signal = null;
    target.tv_type = null;
    target.tv_mac = null;
    target.btn_bind = null;
  }
}
