/*
 * Inflates the fragment_commit layout and keeps typed references to its LinearLayout root and
 * eleven child views in public final fields, so callers read fields instead of repeating
 * findViewById. Both inflate overloads end in bind, which resolves each child once by resource id.
 * A missing child makes bind throw NullPointerException naming that id, and a root of another type
 * fails the cast, so the layout file and this class must change together.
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

public final class FragmentCommitBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the inflated root to LinearLayout before it is stored
   * here.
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
  public final TextView repairState;

  @NonNull
  public final RelativeLayout rlRevokeBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRepairType;

  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why each
   * argument is non-null.
   */
  private FragmentCommitBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivRepairType, @NonNull TextView number, @NonNull TextView repairState,
      @NonNull RelativeLayout rlRevokeBtn, @NonNull TextView time, @NonNull TextView tvContent,
      @NonNull TextView tvProject, @NonNull TextView tvRepairType, @NonNull TextView tvRevoke,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.ivRepairType = ivRepairType;
    this.number = number;
    this.repairState = repairState;
    this.rlRevokeBtn = rlRevokeBtn;
    this.time = time;
    this.tvContent = tvContent;
    this.tvProject = tvProject;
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
  public static FragmentCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, while
    // the parent still supplies layout params; attaching happens separately below. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCommitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup and leaves the block on null, so id then names the
    // first missing view in this order; if content exists but iv_repair_type does not, id is
    // R.id.iv_repair_type at the break.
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

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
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

      // Reached only when all eleven lookups found a view; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentCommitBinding((LinearLayout) rootView, content, ivRepairType, number,
          repairState, rlRevokeBtn, time, tvContent, tvProject, tvRepairType, tvRevoke, tvTime);
    }
    // Turns the numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
