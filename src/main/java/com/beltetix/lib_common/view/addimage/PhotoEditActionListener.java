/*
 * Callbacks through which AddPhotoManage passes image picking, loading, previewing, deleting and
 * clearing to its user.
 */
package com.beltetix.lib_common.view.addimage;

import android.widget.ImageView;

import java.util.List;

public interface PhotoEditActionListener {
    void addImage(AddPhotoManage manage, int position);

    void loadImage(String image, int position, ImageView iv);

    void previewImage(int position, List<String> image);

    void deleteImage(int position);

    void clearImage();
}
