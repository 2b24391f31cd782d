/*
 * Binds the activity_repair layout, whose root is a LinearLayout. It holds an AddPhotoView, a
 * QMUITopBar, a RadioGroup with rbArea and rbRoom, three RelativeLayout rows, the EditTexts
 * etContact, etContactNum, etContent and tvArea, and several ImageViews, TextViews and plain
 * Views. bind looks up twenty-five ids in the order written. It fills the remaining field,
 * layout_2, from the root itself, so rootView and layout_2 hold the same object. Both inflate
 * overloads end in bind, so every route either yields a binding with all views present or throws,
 * naming the first absent id.
 */
package com.beltetix.modulerepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetix.lib_common.view.addimage.AddPhotoView;
import com.beltetix.modulerepair.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddPhotoView addImage;

  @NonNull
  public final TextView area;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContactNum;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProject;

  @NonNull
  public final ImageView ivRepairRecord;

  @NonNull
  public final ImageView ivRoomName;

  /**
   * Holds the same LinearLayout object as rootView and getRoot(). bind takes it from the root
   * without an id lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final QMUITopBar qmuiTopbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbArea;

  @NonNull
  public final RadioButton rbRoom;

  @NonNull
  public final TextView repairProject;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlProject;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final TextView roomName;

  /**
   * Declared as EditText, so bind casts the tv_area view to EditText. A non-editable TextView
   * carrying that id would fail the cast in bind.
   */
  @NonNull
  public final EditText tvArea;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTextNumber;

  /**
   * viewArea and viewRoom are plain Views, so bind applies no cast to them and accepts any view
   * class under those ids.
   */
  @NonNull
  public final View viewArea;

  @NonNull
  public final View viewRoom;

  /**
   * Private: reached only from bind once all twenty-five lookups returned non-null views, with the
   * root passed twice, as rootView and layout_2.
   */
  private ActivityRepairBinding(@NonNull LinearLayout rootView, @NonNull AddPhotoView addImage,
      @NonNull TextView area, @NonNull EditText etContact, @NonNull EditText etContactNum,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivProject,
      @NonNull ImageView ivRepairRecord, @NonNull ImageView ivRoomName,
      @NonNull LinearLayout layout_2, @NonNull QMUITopBar qmuiTopbar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbArea, @NonNull RadioButton rbRoom, @NonNull TextView repairProject,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlProject,
      @NonNull RelativeLayout rlRoom, @NonNull TextView roomName, @NonNull EditText tvArea,
      @NonNull TextView tvCommit, @NonNull TextView tvProject, @NonNull TextView tvRoomName,
      @NonNull TextView tvTextNumber, @NonNull View viewArea, @NonNull View viewRoom) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.area = area;
    this.etContact = etContact;
    this.etContactNum = etContactNum;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivProject = ivProject;
    this.ivRepairRecord = ivRepairRecord;
    this.ivRoomName = ivRoomName;
    this.layout_2 = layout_2;
    this.qmuiTopbar = qmuiTopbar;
    this.radioGroup = radioGroup;
    this.rbArea = rbArea;
    this.rbRoom = rbRoom;
    this.repairProject = repairProject;
    this.rlArea = rlArea;
    this.rlProject = rlProject;
    this.rlRoom = rlRoom;
    this.roomName = roomName;
    this.tvArea = tvArea;
    this.tvCommit = tvCommit;
    this.tvProject = tvProject;
    this.tvRoomName = tvRoomName;
    this.tvTextNumber = tvTextNumber;
    this.viewArea = viewArea;
    this.viewRoom = viewRoom;
  }

  /**
   * Returns the LinearLayout root, the same object stored in layout_2.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added with addView only afterwards. When attachToParent is
   * true, parent has to be non-null or that call fails.
   */
  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before calling findViewById, so a break leaves id holding the first id
    // found missing. For example, if et_contact and tv_commit are both absent, the third step
    // breaks, tv_commit is never looked up, and the message names et_contact.
    missingId: {
      id = R.id.add_image;
      AddPhotoView addImage = (AddPhotoView) rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = (TextView) rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = (EditText) rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_contact_num;
      EditText etContactNum = (EditText) rootView.findViewById(id);
      if (etContactNum == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_project;
      ImageView ivProject = (ImageView) rootView.findViewById(id);
      if (ivProject == null) {
        break missingId;
      }

      id = R.id.iv_repair_record;
      ImageView ivRepairRecord = (ImageView) rootView.findViewById(id);
      if (ivRepairRecord == null) {
        break missingId;
      }

      id = R.id.iv_room_name;
      ImageView ivRoomName = (ImageView) rootView.findViewById(id);
      if (ivRoomName == null) {
        break missingId;
      }

      // No lookup here: layout_2 is the root cast to LinearLayout. A root of another class throws
      // ClassCastException at this point, after the first nine lookups and before the rest run.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.qmui_topbar;
      QMUITopBar qmuiTopbar = (QMUITopBar) rootView.findViewById(id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_area;
      RadioButton rbArea = (RadioButton) rootView.findViewById(id);
      if (rbArea == null) {
        break missingId;
      }

      id = R.id.rb_room;
      RadioButton rbRoom = (RadioButton) rootView.findViewById(id);
      if (rbRoom == null) {
        break missingId;
      }

      id = R.id.repair_project;
      TextView repairProject = (TextView) rootView.findViewById(id);
      if (repairProject == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = (RelativeLayout) rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_project;
      RelativeLayout rlProject = (RelativeLayout) rootView.findViewById(id);
      if (rlProject == null) {
        break missingId;
      }

      id = R.id.rl_room;
      RelativeLayout rlRoom = (RelativeLayout) rootView.findViewById(id);
      if (rlRoom == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = (TextView) rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.tv_area;
      EditText tvArea = (EditText) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = (TextView) rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = (TextView) rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = (TextView) rootView.findViewById(id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.view_area;
      // No cast, so any view with id view_area passes; only its absence stops bind.
      View viewArea = rootView.findViewById(id);
      if (viewArea == null) {
        break missingId;
      }

      id = R.id.view_room;
      View viewRoom = rootView.findViewById(id);
      if (viewRoom == null) {
        break missingId;
      }

      // The cast to LinearLayout already succeeded at the layout_2 step, so this one cannot fail
      // once execution gets here.
      return new ActivityRepairBinding((LinearLayout) rootView, addImage, area, etContact,
          etContactNum, etContent, ivBack, ivProject, ivRepairRecord, ivRoomName, layout_2,
          qmuiTopbar, radioGroup, rbArea, rbRoom, repairProject, rlArea, rlProject, rlRoom,
          roomName, tvArea, tvCommit, tvProject, tvRoomName, tvTextNumber, viewArea, viewRoom);
    }
    // Builds the message from the full resource name of whichever id broke out of the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
