/*
 * Inflates the fragment_record_all_list layout, whose root is a SmartRefreshLayout, and binds the
 * RecyclerView inside it. bind looks up only rv_record by id; srlRefresh is the root itself, so
 * getRoot and srlRefresh return the same object.
 */
package com.beltetix.modulerepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulerepair.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRecordAllListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentRecordAllListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordAllListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_record;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root of another type throws
      // ClassCastException rather than the missing-id error.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new FragmentRecordAllListBinding((SmartRefreshLayout) rootView, rvRecord, srlRefresh);
    }
    // Reachable only when rv_record is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
