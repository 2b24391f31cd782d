/*
 * Wraps the activity_audit_manager layout: a LinearLayout root holding an ImageView, a QMUITopBar,
 * a SlidingTabLayout and a ViewPager, all required. Both inflate overloads end in bind, which
 * looks up every view once and hands them to the private constructor, so a built instance never
 * holds a null view. Callers that already have an inflated tree can call bind directly. The fields
 * are final, so the references stay fixed once the binding is built.
 */
package com.beltetix.moduleaudit.databinding;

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
import com.beltetix.moduleaudit.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityAuditManagerBinding implements ViewBinding {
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
   * Private, so bind is the only place an instance is built and its null checks always run first.
   */
  private ActivityAuditManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static ActivityAuditManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false even when a parent is given, so the parent only supplies layout params
   * for the root; attaching is done by hand below. A true flag with a null parent fails at
   * parent.addView.
   */
  @NonNull
  public static ActivityAuditManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audit_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditManagerBinding bind(@NonNull View rootView) {
    // Set again before each lookup, so after a break it holds the id of the first view that was
    // not found.
    int id;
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

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new ActivityAuditManagerBinding((LinearLayout) rootView, ivBack, qmuiTopbar,
          stlLayout, viewPager);
    }
    // Example: with iv_back present but qmui_topbar absent, the block breaks with id equal to
    // R.id.qmui_topbar, and stl_layout and viewPager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
