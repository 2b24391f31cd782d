/*
 * Inflates the recycle_manager_record layout and keeps typed references to its LinearLayout root
 * and thirteen child views in public final fields. Both inflate overloads end in bind, which
 * resolves each child once by resource id and throws NullPointerException naming the first id not
 * found. Its views match those in RecycleWorkerRecordBinding except that this layout needs
 * tv_dispatch where that one needs tv_revoke, so a layout change must be mirrored in the matching
 * lookup here.
 */
package com.beltetix.modulerepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulerepair.R;

public final class RecycleManagerRecordBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the inflated root to LinearLayout before it is
   * stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivRepairType;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView people;

  @NonNull
  public final TextView repairState;

  @NonNull
  public final RelativeLayout rlRevokeBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvContent;

  /**
   * Required here; bind fails if the layout lacks tv_dispatch.
   */
  @NonNull
  public final TextView tvDispatch;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvRepairType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed, which is why
   * every argument is non-null.
   */
  private RecycleManagerRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivRepairType, @NonNull TextView number, @NonNull TextView people,
      @NonNull TextView repairState, @NonNull RelativeLayout rlRevokeBtn, @NonNull TextView time,
      @NonNull TextView tvContent, @NonNull TextView tvDispatch, @NonNull TextView tvNumber,
      @NonNull TextView tvPeople, @NonNull TextView tvRepairType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.ivRepairType = ivRepairType;
    this.number = number;
    this.people = people;
    this.repairState = repairState;
    this.rlRevokeBtn = rlRevokeBtn;
    this.time = time;
    this.tvContent = tvContent;
    this.tvDispatch = tvDispatch;
    this.tvNumber = tvNumber;
    this.tvPeople = tvPeople;
    this.tvRepairType = tvRepairType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleManagerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleManagerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, which
    // only supplies layout params; attaching is done below by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_manager_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static RecycleManagerRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and leaves the block on null, so id names the
    // first missing view in this order; if content, iv_repair_type and number exist but people
    // does not, id is R.id.people at the break.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_repair_type;
      ImageView ivRepairType = rootView.findViewById(id);
      if (ivRepairType == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.repair_state;
      TextView repairState = rootView.findViewById(id);
      if (repairState == null) {
        break missingId;
      }

      id = R.id.rl_revoke_btn;
      RelativeLayout rlRevokeBtn = rootView.findViewById(id);
      if (rlRevokeBtn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dispatch;
      TextView tvDispatch = rootView.findViewById(id);
      if (tvDispatch == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_repair_type;
      TextView tvRepairType = rootView.findViewById(id);
      if (tvRepairType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RecycleManagerRecordBinding((LinearLayout) rootView, content, ivRepairType, number,
          people, repairState, rlRevokeBtn, time, tvContent, tvDispatch, tvNumber, tvPeople,
          tvRepairType, tvTime);
    }
    // Converts the numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
