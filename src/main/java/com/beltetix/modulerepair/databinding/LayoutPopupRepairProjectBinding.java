/*
 * Inflates the layout_popup_repair_project layout and binds its LinearLayout root and two
 * RecyclerViews. Both inflate overloads end in bind, which looks up rv_repair_project and then
 * rv_repair_type, and throws NullPointerException naming the first id it cannot find.
 */
package com.beltetix.modulerepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulerepair.R;

public final class LayoutPopupRepairProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRepairProject;

  @NonNull
  public final RecyclerView rvRepairType;

  private LayoutPopupRepairProjectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRepairProject, @NonNull RecyclerView rvRepairType) {
    this.rootView = rootView;
    this.rvRepairProject = rvRepairProject;
    this.rvRepairType = rvRepairType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupRepairProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupRepairProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back instead of the parent; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_popup_repair_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupRepairProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, a missing rv_repair_project is reported even when
    // rv_repair_type is also absent; the second is checked only once the first is found.
    missingId: {
      id = R.id.rv_repair_project;
      RecyclerView rvRepairProject = rootView.findViewById(id);
      if (rvRepairProject == null) {
        break missingId;
      }

      id = R.id.rv_repair_type;
      RecyclerView rvRepairType = rootView.findViewById(id);
      if (rvRepairType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after both lookups
      // succeed.
      return new LayoutPopupRepairProjectBinding((LinearLayout) rootView, rvRepairProject,
          rvRepairType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
