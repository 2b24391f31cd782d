// Stands in for MultiImageSelector: opens MultiImageSelectorActivity, which answers with the chosen file paths under EXTRA_RESULT.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_COUNT = "max_select_count", EXTRA_MULTI = "select_multi", EXTRA_CAMERA = "show_camera", EXTRA_ORIGIN = "default_list";
    /**
     * The camera is off unless showCamera(true) is called, unlike MultiImageSelector, whose
     * default shows it.
     */
    private boolean camera, multi = true;
    private int count = 9;
    private ArrayList<String> origin;

    public static MultiImageSelector create() { return new MultiImageSelector(); }

    public MultiImageSelector showCamera(boolean show) { camera = show; return this; }

    public MultiImageSelector count(int count) { this.count = count; return this; }

    public MultiImageSelector single() { multi = false; return this; }

    public MultiImageSelector multi() { multi = true; return this; }

    public MultiImageSelector origin(ArrayList<String> images) { origin = images; return this; }

    public void start(Activity activity, int requestCode) {
        Intent i = new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(EXTRA_COUNT, count).putExtra(EXTRA_MULTI, multi).putExtra(EXTRA_CAMERA, camera);
        if (origin != null && multi) i.putStringArrayListExtra(EXTRA_ORIGIN, origin);
        activity.startActivityForResult(i, requestCode);
    }
}
