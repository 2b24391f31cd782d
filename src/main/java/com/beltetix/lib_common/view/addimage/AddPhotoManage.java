/*
 * Drives an AddPhotoView grid. It holds up to five image paths and shows them in four columns,
 * with a trailing plus cell while there is room. Every cell is built in code. The adapter reads
 * the shared path list directly, so every change to that list is followed by a full
 * notifyDataSetChanged. Loading, picking and previewing images are handed to the listener;
 * deleting is done here and then reported. init must run before the grid shows anything, because
 * it attaches the layout manager and the adapter.
 */
package com.beltetix.lib_common.view.addimage;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.lib_common.utils.FilterUtils;

import java.util.ArrayList;
import java.util.List;

/** Keeps the chosen photo paths of an AddPhotoView and reports adds, loads, previews and deletes to its listener. */
public class AddPhotoManage {
    /**
     * Cap on stored paths. addData skips paths beyond it, and the plus cell disappears once it is
     * reached.
     */
    private static final int MAX = 5;
    private static final int COLUMNS = 4;
    private final AddPhotoView view;
    /**
     * The list passed to previewImage is this same list. Deletes remove from it by position.
     */
    private final List<String> data = new ArrayList<>();
    private PhotoEditActionListener listener;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new PhotoAdapter();

    /**
     * Package-private; AddPhotoView creates one in its constructor and exposes it through
     * getAddPhotoManage.
     */
    AddPhotoManage(AddPhotoView view) {
        this.view = view;
    }

    public void setPhotoEditActionListener(PhotoEditActionListener listener) {
        this.listener = listener;
    }

    /**
     * Until this runs, the grid has no adapter and shows nothing.
     */
    public void init() {
        view.setLayoutManager(new GridLayoutManager(view.getContext(), COLUMNS));
        view.setAdapter(adapter);
    }

    /**
     * The listener is told only after the grid has been refreshed.
     */
    public void clearData() {
        data.clear();
        adapter.notifyDataSetChanged();
        if (listener != null) listener.clearImage();
    }

    /**
     * Duplicate paths are not filtered. For example, with 3 paths stored and 4 given, only the
     * first 2 are added.
     */
    public void addData(List<String> paths) {
        if (paths == null) return;
        for (String path : paths) {
            if (data.size() < MAX) data.add(path);
        }
        adapter.notifyDataSetChanged();
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // One extra item for the plus cell while under MAX. So 3 paths give 4 items, and 5
            // paths give 5 items.
            return data.size() < MAX ? data.size() + 1 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a photo cell; type 1 is the trailing add cell.
            return position < data.size() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int size = FilterUtils.dip2px(context, 72);
            int margin = FilterUtils.dip2px(context, 4);
            FrameLayout cell = new FrameLayout(context);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            cell.setLayoutParams(lp);
            if (viewType == 0) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image is added before the delete mark, so onBindViewHolder finds the image
                // at child 0 and the mark at child 1.
                cell.addView(image, new FrameLayout.LayoutParams(size, size));
                TextView delete = new TextView(context);
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setBackgroundColor(Color.parseColor("#99000000"));
                delete.setGravity(Gravity.CENTER);
                int d = FilterUtils.dip2px(context, 20);
                cell.addView(delete, new FrameLayout.LayoutParams(d, d, Gravity.END | Gravity.TOP));
            } else {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(32);
                add.setTextColor(Color.parseColor("#999999"));
                add.setBackgroundColor(Color.parseColor("#F5F5F5"));
                add.setGravity(Gravity.CENTER);
                cell.addView(add, new FrameLayout.LayoutParams(size, size));
            }
            // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            // The add cell only gets a click listener. Its position, read at click time, equals
            // the number of stored paths.
            if (getItemViewType(position) == 1) {
                cell.setOnClickListener(v -> {
                    if (listener != null) listener.addImage(AddPhotoManage.this, holder.getAdapterPosition());
                });
                return;
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            if (listener != null) listener.loadImage(data.get(position), position, image);
            image.setOnClickListener(v -> {
                // The position is read at click time, so it still matches the list after earlier
                // deletes.
                if (listener != null) listener.previewImage(holder.getAdapterPosition(), data);
            });
            cell.getChildAt(1).setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // Skips NO_POSITION (-1) during an adapter update, and any stale index past the
                // end of the list.
                if (pos < 0 || pos >= data.size()) return;
                data.remove(pos);
                // A full refresh, since going from five paths to four brings the plus cell back.
                notifyDataSetChanged();
                // The listener gets the index the path had before it was removed.
                if (listener != null) listener.deleteImage(pos);
            });
        }
    }
}
