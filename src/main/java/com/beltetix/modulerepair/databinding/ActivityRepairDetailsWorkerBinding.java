/*
 * Binds the views of the activity_repair_details_worker layout to typed, non-null fields so
 * callers can reach them without doing their own lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each of the forty-one child views by id and calls the
 * private constructor only when every one is found. The first missing view stops the search with a
 * NullPointerException that names its resource. The root is not looked up: it is cast to
 * LinearLayout and is what getRoot returns.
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

import com.beltetix.lib_common.view.addimage.AddPhotoView;
import com.beltetix.modulerepair.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Instances hold view references only and keep no other state, so one binding belongs to exactly
 * one inflated tree.
 */
public final class ActivityRepairDetailsWorkerBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a root of another
   * type fails with ClassCastException, and only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final AddPhotoView addImage;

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

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutWorkerOver;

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
  public final View linePeople;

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
  public final RelativeLayout people;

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
  public final TextView tvOver;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to create an instance, and every public final field was
   * non-null when it was set. Each argument goes to the field of the same name. The argument order
   * must match the single call in bind, where two TextView or two View arguments could be swapped
   * without a compile error.
   */
  private ActivityRepairDetailsWorkerBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull AddPhotoView addImage, @NonNull TextView bgCommit, @NonNull TextView bgIng,
      @NonNull TextView bgOver, @NonNull TextView contact, @NonNull TextView contactNum,
      @NonNull TextView content, @NonNull ImageView ivBack, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout layoutAdd, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutWorkerOver, @NonNull View lineCommit, @NonNull View lineContact,
      @NonNull View lineContactNum, @NonNull View lineIng, @NonNull View lineNumber,
      @NonNull View linePeople, @NonNull View lineProject, @NonNull View lineRoom,
      @NonNull View lineTime, @NonNull TextView number, @NonNull TextView over,
      @NonNull RelativeLayout people, @NonNull RelativeLayout project,
      @NonNull QMUITopBar qmuiTopbar, @NonNull RelativeLayout roomName,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvOver, @NonNull TextView time,
      @NonNull TextView tvContact, @NonNull TextView tvContactNum, @NonNull TextView tvContent,
      @NonNull TextView tvNumber, @NonNull TextView tvOver, @NonNull TextView tvPeople,
      @NonNull TextView tvProject, @NonNull TextView tvRoomName, @NonNull TextView tvRoomType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.add = add;
    this.addImage = addImage;
    this.bgCommit = bgCommit;
    this.bgIng = bgIng;
    this.bgOver = bgOver;
    this.contact = contact;
    this.contactNum = contactNum;
    this.content = content;
    this.ivBack = ivBack;
    this.layout = layout;
    this.layoutAdd = layoutAdd;
    this.layoutContent = layoutContent;
    this.layoutWorkerOver = layoutWorkerOver;
    this.lineCommit = lineCommit;
    this.lineContact = lineContact;
    this.lineContactNum = lineContactNum;
    this.lineIng = lineIng;
    this.lineNumber = lineNumber;
    this.linePeople = linePeople;
    this.lineProject = lineProject;
    this.lineRoom = lineRoom;
    this.lineTime = lineTime;
    this.number = number;
    this.over = over;
    this.people = people;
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
    this.tvOver = tvOver;
    this.tvPeople = tvPeople;
    this.tvProject = tvProject;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDetailsWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDetailsWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. It therefore returns the layout's own root instead of
    // parent, and parent, when given, only supplies layout params for that root. Attaching is done
    // by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_repair_details_worker, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDetailsWorkerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Any break jumps past the return to the error path, with id still holding the id of the
    // lookup that failed. Reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.add;
      // findViewById's generic result is cast at this assignment. If the layout's view has a
      // different class, the result is a ClassCastException, not a break to the error path.
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_image;
      AddPhotoView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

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

      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_worker_over;
      LinearLayout layoutWorkerOver = rootView.findViewById(id);
      if (layoutWorkerOver == null) {
        break missingId;
      }

      // The line* entries are looked up as plain View, so any view class in the layout satisfies
      // them. Only absence fails.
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

      id = R.id.line_people;
      View linePeople = rootView.findViewById(id);
      if (linePeople == null) {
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

      id = R.id.people;
      RelativeLayout people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.project;
      RelativeLayout project = rootView.findViewById(id);
      if (project == null) {
        break missingId;
      }

      // The top bar is a QMUI widget. As with every lookup here, the id must exist in this layout
      // and the view must be of this class.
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

      id = R.id.tv_over;
      TextView tvOver = rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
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

      // Runs only once every local is non-null. This cast of rootView is the one check the labeled
      // block does not cover.
      return new ActivityRepairDetailsWorkerBinding((LinearLayout) rootView, add, addImage,
          bgCommit, bgIng, bgOver, contact, contactNum, content, ivBack, layout, layoutAdd,
          layoutContent, layoutWorkerOver, lineCommit, lineContact, lineContactNum, lineIng,
          lineNumber, linePeople, lineProject, lineRoom, lineTime, number, over, people, project,
          qmuiTopbar, roomName, rvImage, rvOver, time, tvContact, tvContactNum, tvContent, tvNumber,
          tvOver, tvPeople, tvProject, tvRoomName, tvRoomType, tvTime);
    }
    // Converts the numeric id of the failed lookup into its full resource name for the message.
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
