/*
 * Gives typed access to the views of the activity_choose_student layout: a search EditText, a back
 * ImageView, a QMUITopBar, the rlFilter container and the rvStudent RecyclerView, all under a
 * LinearLayout root. Callers inflate through the overloads or pass an existing root to bind, which
 * fills every field at once. A missing id is reported by name through a NullPointerException.
 */
package com.beltetix.modulelifepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulelifepay.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityChooseStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  /**
   * Declared as a LinearLayout, so the view under rl_filter must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout rlFilter;

  @NonNull
  public final RecyclerView rvStudent;

  private ActivityChooseStudentBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull QMUITopBar qmuiTopbar, @NonNull LinearLayout rlFilter,
      @NonNull RecyclerView rvStudent) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.qmuiTopbar = qmuiTopbar;
    this.rlFilter = rlFilter;
    this.rvStudent = rvStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no XML layout params, which is typical when the result is
    // passed to an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned and bind can run on it whether
    // or not the view is attached.
    View root = inflater.inflate(R.layout.activity_choose_student, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseStudentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      // The result of findViewById is cast implicitly to the declared type. A view of another
      // class under this id therefore throws ClassCastException, not the missing-view exception.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.rl_filter;
      LinearLayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_student;
      RecyclerView rvStudent = rootView.findViewById(id);
      if (rvStudent == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root. Every child is already known to be non-null at
      // this point.
      return new ActivityChooseStudentBinding((LinearLayout) rootView, etSearch, ivBack, qmuiTopbar,
          rlFilter, rvStudent);
    }
    // The message uses the resource name of the last id tried, which is the first one in the order
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
