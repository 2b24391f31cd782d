/*
 * Wraps an inflated repair-details layout and exposes its named child views as public fields, so
 * callers never repeat lookups. Every instance is made by bind, either directly on an existing
 * view tree or through inflate, which builds the tree from activity_repair_details and then binds
 * it. bind looks up each id in a fixed order and stops at the first one it cannot find, so an
 * instance exists only when every view was found. The root must be a LinearLayout, and getRoot
 * returns that same view for use as the screen's content.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltetix.modulerepair.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * views it was bound with; after re-inflating the layout, call bind again to get the new views.
 */
public final class ActivityRepairDetailsBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout; it stays private and is read
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bgCommit;

  @NonNull
  public final TextView bgIng;

  @NonNull
  public final TextView bgOver;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactNum;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the view found under R.id.layout; the constructor parameter that fills it is named
   * layout, so the field and parameter names differ and both must be changed together.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutOver;

  @NonNull
  public final View lineCommit;

  @NonNull
  public final View lineContact;

  @NonNull
  public final View lineContactNum;

  @NonNull
  public final View lineIng;

  @NonNull
  public final View lineNumber;

  @NonNull
  public final View lineProject;

  @NonNull
  public final View lineRoom;

  @NonNull
  public final View lineTime;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView over;

  @NonNull
  public final RelativeLayout project;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final RelativeLayout roomName;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvOver;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind can create an instance. The constructor stores each argument unchanged and checks
   * nothing, relying on bind to have already rejected null lookups; the argument order must match
   * bind's call exactly, because many parameters share the type TextView or View and a swap would
   * still compile.
   */
  private ActivityRepairDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView bgCommit,
      @NonNull TextView bgIng, @NonNull TextView bgOver, @NonNull TextView contact,
      @NonNull TextView contactNum, @NonNull TextView content, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layout, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutOver, @NonNull View lineCommit, @NonNull View lineContact,
      @NonNull View lineContactNum, @NonNull View lineIng, @NonNull View lineNumber,
      @NonNull View lineProject, @NonNull View lineRoom, @NonNull View lineTime,
      @NonNull TextView number, @NonNull TextView over, @NonNull RelativeLayout project,
      @NonNull QMUITopBar qmuiTopbar, @NonNull RelativeLayout roomName,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvOver, @NonNull TextView time,
      @NonNull TextView tvContact, @NonNull TextView tvContactNum, @NonNull TextView tvContent,
      @NonNull TextView tvNumber, @NonNull TextView tvProject, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgCommit = bgCommit;
    this.bgIng = bgIng;
    this.bgOver = bgOver;
    this.contact = contact;
    this.contactNum = contactNum;
    this.content = content;
    this.ivBack = ivBack;
    this.layout_2 = layout;
    this.layoutContent = layoutContent;
    this.layoutOver = layoutOver;
    this.lineCommit = lineCommit;
    this.lineContact = lineContact;
    this.lineContactNum = lineContactNum;
    this.lineIng = lineIng;
    this.lineNumber = lineNumber;
    this.lineProject = lineProject;
    this.lineRoom = lineRoom;
    this.lineTime = lineTime;
    this.number = number;
    this.over = over;
    this.project = project;
    this.qmuiTopbar = qmuiTopbar;
    this.roomName = roomName;
    this.rvImage = rvImage;
    this.rvOver = rvOver;
    this.time = time;
    this.tvContact = tvContact;
    this.tvContactNum = tvContactNum;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvProject = tvProject;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
    this.tvTime = tvTime;
  }

  /**
   * Returns the stored LinearLayout, a narrower type than the View required by the ViewBinding
   * contract, so callers get LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller must set it as content or add it somewhere itself.
   */
  @NonNull
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build the root's layout params. Attaching
   * is done here with addView rather than by the inflater, and parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root; with true it would return
    // parent, and bind would then search and cast parent instead.
    View root = inflater.inflate(R.layout.activity_repair_details, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if a required view is missing, the exception is
      // thrown after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so required views may sit at any
   * depth. The first null result ends the search, and its id is the only one reported.
   */
  @NonNull
  public static ActivityRepairDetailsBinding bind(@NonNull View rootView) {
    // On the first required view that is not found, break out and report its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code while id still
    // holds the failing resource; the success path returns from inside the block, so code after
    // the block runs only after a break.
    missingId: {
      // The order of the checks decides what gets reported: if bg_commit and tv_time were both
      // absent, only bg_commit would appear in the message, because its lookup comes first.
      id = R.id.bg_commit;
      TextView bgCommit = rootView.findViewById(id);
      if (bgCommit == null) {
        break missingId;
      }

      id = R.id.bg_ing;
      TextView bgIng = rootView.findViewById(id);
      if (bgIng == null) {
        break missingId;
      }

      id = R.id.bg_over;
      TextView bgOver = rootView.findViewById(id);
      if (bgOver == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_num;
      TextView contactNum = rootView.findViewById(id);
      if (contactNum == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_over;
      RelativeLayout layoutOver = rootView.findViewById(id);
      if (layoutOver == null) {
        break missingId;
      }

      id = R.id.line_commit;
      View lineCommit = rootView.findViewById(id);
      if (lineCommit == null) {
        break missingId;
      }

      id = R.id.line_contact;
      View lineContact = rootView.findViewById(id);
      if (lineContact == null) {
        break missingId;
      }

      id = R.id.line_contact_num;
      View lineContactNum = rootView.findViewById(id);
      if (lineContactNum == null) {
        break missingId;
      }

      id = R.id.line_ing;
      View lineIng = rootView.findViewById(id);
      if (lineIng == null) {
        break missingId;
      }

      id = R.id.line_number;
      View lineNumber = rootView.findViewById(id);
      if (lineNumber == null) {
        break missingId;
      }

      id = R.id.line_project;
      View lineProject = rootView.findViewById(id);
      if (lineProject == null) {
        break missingId;
      }

      id = R.id.line_room;
      View lineRoom = rootView.findViewById(id);
      if (lineRoom == null) {
        break missingId;
      }

      id = R.id.line_time;
      View lineTime = rootView.findViewById(id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.over;
      TextView over = rootView.findViewById(id);
      if (over == null) {
        break missingId;
      }

      id = R.id.project;
      RelativeLayout project = rootView.findViewById(id);
      if (project == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBar qmuiTopbar = rootView.findViewById(id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.room_name;
      RelativeLayout roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_over;
      RecyclerView rvOver = rootView.findViewById(id);
      if (rvOver == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_num;
      TextView tvContactNum = rootView.findViewById(id);
      if (tvContactNum == null) {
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

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child view was found.
      return new ActivityRepairDetailsBinding((LinearLayout) rootView, bgCommit, bgIng, bgOver,
          contact, contactNum, content, ivBack, layout, layoutContent, layoutOver, lineCommit,
          lineContact, lineContactNum, lineIng, lineNumber, lineProject, lineRoom, lineTime, number,
          over, project, qmuiTopbar, roomName, rvImage, rvOver, time, tvContact, tvContactNum,
          tvContent, tvNumber, tvProject, tvRoomName, tvRoomType, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures a partly filled binding is never returned; a caller can rely on every
    // public field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
