/*
 * Binds the manager variant of the repair-details layout, holding the same views as
 * ActivityRepairDetailsBinding plus seven more: add, addImage, layoutAdd, linePeople, people,
 * tvOver and tvPeople. inflate builds the tree from activity_repair_details_manager and passes it
 * to bind, which resolves each id in a fixed order and throws on the first one missing, so a
 * returned instance never holds a null field. Callers then read views straight from the public
 * fields and use getRoot, the outer LinearLayout, as content. Both bindings read ids from the same
 * R class, so a shared id such as tv_time has the same number in either layout.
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
 * All public fields are final and assigned once in the private constructor; re-inflating the
 * layout does not update an existing instance, so a fresh bind is needed to reach the new views.
 */
public final class ActivityRepairDetailsManagerBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout; it stays private and is read only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  /**
   * Typed as AddPhotoView from lib_common; the element under add_image must be that class or a
   * subclass, because the generic findViewById result is cast to this type at the assignment in
   * bind.
   */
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

  /**
   * Holds the view found under R.id.layout; it is filled from the constructor parameter named
   * layout, so renaming one side means updating the assignment as well.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Shares LinearLayout as a type with the root but is a separate view, found under the layout_add
   * id.
   */
  @NonNull
  public final LinearLayout layoutAdd;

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
   * Only bind can call this constructor. It stores the arguments without checking them and depends
   * on the positional order in bind's call; many parameters share the type TextView or View, so
   * swapping two of them would compile and put views in the wrong fields.
   */
  private ActivityRepairDetailsManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull AddPhotoView addImage, @NonNull TextView bgCommit, @NonNull TextView bgIng,
      @NonNull TextView bgOver, @NonNull TextView contact, @NonNull TextView contactNum,
      @NonNull TextView content, @NonNull ImageView ivBack, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout layoutAdd, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutOver, @NonNull View lineCommit, @NonNull View lineContact,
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
    this.layout_2 = layout;
    this.layoutAdd = layoutAdd;
    this.layoutContent = layoutContent;
    this.layoutOver = layoutOver;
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

  /**
   * Returns the stored LinearLayout, narrowing the View type declared by ViewBinding so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and no attaching; the
   * returned root has no layout params from a container.
   */
  @NonNull
  public static ActivityRepairDetailsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation; attaching is left to the
   * explicit addView step, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityRepairDetailsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root; with true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_repair_details_manager, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing view still leaves the inflated root added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and all of its descendants. Lookups run alphabetically by id,
   * from add through tv_time, and the first null ends the search, so only one missing id is ever
   * reported even when several are absent.
   */
  @NonNull
  public static ActivityRepairDetailsManagerBinding bind(@NonNull View rootView) {
    // On the first required view that is not found, break out and report its id.
    int id;
    // Each break leaves the block with id still set to the failing resource; the success path
    // returns from inside the block, so the code after the block runs only after a break.
    missingId: {
      // The add lookup runs first, so if it fails, no later id is checked or reported; for
      // example, missing add and tv_people together produce a message naming only add.
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // If the add_image element is not an AddPhotoView, the assignment throws ClassCastException
      // instead of reaching the missing-view error below.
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

      // The cast requires the root view itself to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all 41 child lookups succeed.
      return new ActivityRepairDetailsManagerBinding((LinearLayout) rootView, add, addImage,
          bgCommit, bgIng, bgOver, contact, contactNum, content, ivBack, layout, layoutAdd,
          layoutContent, layoutOver, lineCommit, lineContact, lineContactNum, lineIng, lineNumber,
          linePeople, lineProject, lineRoom, lineTime, number, over, people, project, qmuiTopbar,
          roomName, rvImage, rvOver, time, tvContact, tvContactNum, tvContent, tvNumber, tvOver,
          tvPeople, tvProject, tvRoomName, tvRoomType, tvTime);
    }
    // Converts the numeric id into its package:type/entry resource name so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example one ending in
    // id/add_image when add_image is the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
