/*
 * Binds the four views of the activity_repair_record layout to non-null fields. inflate builds the
 * tree without attaching it, attaches it by hand if asked, and passes its root to bind. bind looks
 * up the back icon, top bar, sliding tab strip and pager by id, then casts the root to
 * LinearLayout.
 */
package com.beltetix.modulerepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.beltetix.modulerepair.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityRepairRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final SlidingTabLayout stlLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only source of instances. Each argument goes to the field of the same
   * name.
   */
  private ActivityRepairRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull QMUITopBar qmuiTopbar, @NonNull SlidingTabLayout stlLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.qmuiTopbar = qmuiTopbar;
    this.stlLayout = stlLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root rather than parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_repair_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Lookups run in this order. If both stl_layout and viewPager are missing, only stl_layout is
    // named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBar qmuiTopbar = rootView.findViewById(id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.stl_layout;
      SlidingTabLayout stlLayout = rootView.findViewById(id);
      if (stlLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast here is not covered by the lookup checks. A non-LinearLayout root throws
      // ClassCastException.
      return new ActivityRepairRecordBinding((LinearLayout) rootView, ivBack, qmuiTopbar, stlLayout,
          viewPager);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
