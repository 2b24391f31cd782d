/*
 * A full-width popup built from pop_image_piker with camera, photo and cancel entries, all routed
 * to this class's onClick. Camera and photo taps go to an OnImagePikerPopClickListener set through
 * setListener, guarded by OneClickUtils.isFastClick. The cancel entry only dismisses the popup.
 */
package com.beltetix.lib_common.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.beltetix.lib_common.R;
import com.beltetix.lib_common.utils.OneClickUtils;

public class ImagePikerPopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private OnImagePikerPopClickListener listener;

    public ImagePikerPopupWindow(Activity activity) {
        super();
        this.activity = activity;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.pop_image_piker, null);
        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty bitmap background, together with the focusable and outside-touchable settings,
        // lets touches outside the content dismiss the popup.
        this.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),
                (Bitmap) null));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        popupWindowView(contentView);
    }

    private void popupWindowView(View view) {
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Besides registering the listener, this immediately sets the host activity window's alpha to
     * 1, fully opaque, at the moment of registration.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        // 将底层Activity的透明度恢复为不透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    public void setListener(OnImagePikerPopClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Camera and photo taps do not dismiss the popup; a missing listener or a fast repeat
        // click makes them do nothing.
        int id = v.getId();
        if (id == R.id.tv_camera) {
            if (listener != null && !OneClickUtils.isFastClick())
                listener.OnCameraClick();
        } else if (id == R.id.tv_photo) {
            if (listener != null && !OneClickUtils.isFastClick())
                listener.OnPhotoClick();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Callbacks for the two picker choices; neither one is called without a prior setListener.
     */
    public interface OnImagePikerPopClickListener {
        void OnCameraClick();

        void OnPhotoClick();
    }
}
