/*
 * Inflates the recycle_worker_record layout and keeps typed references to its LinearLayout root
 * and thirteen child views in public final fields. Both inflate overloads end in bind, which
 * resolves each child once by resource id and throws NullPointerException naming the first id not
 * found. Its views match those in RecycleManagerRecordBinding except that this layout needs
 * tv_revoke where that one needs tv_dispatch, so a layout change must be mirrored in the matching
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

public final class RecycleWorkerRecordBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the inflated root to LinearLayout before storing it.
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

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvRepairType;

  /**
   * Required here; bind fails if the layout lacks tv_revoke.
   */
  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind once all thirteen lookups succeed, which is why
   * every argument is non-null.
   */
  private RecycleWorkerRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivRepairType, @NonNull TextView number, @NonNull TextView people,
      @NonNull TextView repairState, @NonNull RelativeLayout rlRevokeBtn, @NonNull TextView time,
      @NonNull TextView tvContent, @NonNull TextView tvNumber, @NonNull TextView tvPeople,
      @NonNull TextView tvRepairType, @NonNull TextView tvRevoke, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.ivRepairType = ivRepairType;
    this.number = number;
    this.people = people;
    this.repairState = repairState;
    this.rlRevokeBtn = rlRevokeBtn;
    this.time = time;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvPeople = tvPeople;
    this.tvRepairType = tvRepairType;
    this.tvRevoke = tvRevoke;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleWorkerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleWorkerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned, while the parent
    // still supplies layout params; with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.recycle_worker_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static RecycleWorkerRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup and the block is left on the first null, so id names the
    // first missing view in this order; if everything up to tv_repair_type exists but tv_revoke
    // does not, id is R.id.tv_revoke at the break.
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

      id = R.id.tv_revoke;
      TextView tvRevoke = rootView.findViewById(id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RecycleWorkerRecordBinding((LinearLayout) rootView, content, ivRepairType, number,
          people, repairState, rlRevokeBtn, time, tvContent, tvNumber, tvPeople, tvRepairType,
          tvRevoke, tvTime);
    }
    // Converts the numeric id into its package:type/name form so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
