// Stands in for MultiImageSelector's picker screen: asks the system gallery (or camera) for images and returns their file paths.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        // Picks through the system's ACTION_GET_CONTENT chooser instead of the library's own image
        // grid, so the gallery screen and any camera entry come from the device.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(MultiImageSelector.EXTRA_MULTI, true));
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(MultiImageSelector.EXTRA_CAMERA, false))
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        startActivityForResult(chooser, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> origin = getIntent().getStringArrayListExtra(MultiImageSelector.EXTRA_ORIGIN);
        if (origin != null) paths.addAll(origin);
        int before = paths.size();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            else if (data.getData() != null) uris.add(data.getData());
            int max = getIntent().getIntExtra(MultiImageSelector.EXTRA_COUNT, 9);
            for (Uri u : uris) {
                if (paths.size() >= max) break;
                String p = toPath(u);
                if (p != null && !paths.contains(p)) paths.add(p);
            }
            Object shot = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && shot instanceof Bitmap && paths.size() < max) {
                File f = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(f)) {
                    ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    paths.add(f.getAbsolutePath());
                } catch (Exception ignored) { }
            }
        }
        if (paths.size() > before) setResult(RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        else setResult(RESULT_CANCELED);
        finish();
    }

    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File f = new File(getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        // Content URIs are copied into the cache directory, so the returned paths point at copies
        // rather than at the MediaStore file paths the library returns.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return f.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
