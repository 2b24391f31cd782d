/*
 * Wraps the fragment_audit layout, whose root is a SmartRefreshLayout containing a RecyclerView.
 * bind looks up only the RecyclerView by id and takes the refresh layout from the root itself, so
 * both the root and srlRefresh refer to one object.
 */
package com.beltetix.moduleaudit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltetix.moduleaudit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAuditBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvAudit;

  /**
   * Refers to the same instance that getRoot returns, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentAuditBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvAudit, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvAudit = rvAudit;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView only when attachToParent is true; a true flag
   * with a null parent fails there.
   */
  @NonNull
  public static FragmentAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_audit;
      RecyclerView rvAudit = rootView.findViewById(id);
      if (rvAudit == null) {
        break missingId;
      }

      // The root layout itself is the refresh layout
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      // Both arguments are the same view; the cast on the line before already throws
      // ClassCastException if the root is not a SmartRefreshLayout.
      return new FragmentAuditBinding((SmartRefreshLayout) rootView, rvAudit, srlRefresh);
    }
    // Reachable only when rv_audit is absent, because id is assigned once, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
