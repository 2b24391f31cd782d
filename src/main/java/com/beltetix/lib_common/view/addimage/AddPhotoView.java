package com.beltetix.lib_common.view.addimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A grid of chosen photos with an add cell; its contents are run by its AddPhotoManage. */
public class AddPhotoView extends RecyclerView {
    private final AddPhotoManage addPhotoManage;

    public AddPhotoView(Context context) {
        this(context, null);
    }

    public AddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPhotoManage = new AddPhotoManage(this);
    }

    public AddPhotoManage getAddPhotoManage() {
        return addPhotoManage;
    }
}
