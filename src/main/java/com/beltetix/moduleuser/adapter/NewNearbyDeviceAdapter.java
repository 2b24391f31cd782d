/*
 * Shows nearby lock devices in a RecyclerView, one row per device. Each row has a signal label
 * based on RssiUtil's distance estimate, a fixed type label and the lock MAC. Tapping a row's
 * button hands that device to the listener set by setItemClick. The adapter shows the caller's own
 * List, and addAll and remove change it in place. Pressing a bind button pauses canNotiviy
 * refreshes, and a Handler resumes them 500 ms later.
 */
package com.beltetix.moduleuser.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltetix.lib_common.helper.IDialogResultListener;
import com.beltetix.lib_common.utils.RssiUtil;
import com.beltetix.moduleuser.R;
import com.brarolia.library.module.Device;

import java.util.List;

public class NewNearbyDeviceAdapter extends RecyclerView.Adapter<NewNearbyDeviceAdapter.IdentityViewHolder> {

    class IdentityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_signal)
        TextView tv_signal;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_mac)
        TextView tv_mac;
        @BindView(R.id.btn_bind)
        TextView btn_bind;

        public IdentityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private List<Device> data;

    private LayoutInflater mInflater = null;

    /**
     * While false, canNotiviy drops refresh requests; resetListRefreshState turns it back on and
     * refreshes once.
     */
    private boolean isCanRefresh = true;  //判断当前是否可刷新列表

    private IDialogResultListener<Device> resultListener;

    public NewNearbyDeviceAdapter(Context context, List<Device> data) {
        this.data = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setCanRefresh(boolean isCanRefresh) {
        this.isCanRefresh = isCanRefresh;
    }

    //刷新列表
    public void canNotiviy() {
        if (isCanRefresh) {
            notifyDataSetChanged();
        }
    }

    public void setItemClick(IDialogResultListener<Device> resultListener){
        this.resultListener = resultListener;
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_device, parent, false);
        return new IdentityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, int position) {
        int rssi = data.get(position).getRssi();
        // A distance under 3.0 gives the strong label, 3.0 to 10.0 inclusive gives the medium one,
        // and anything above 10.0 gives the weak one; for example, 5.0 shows medium.
        if (RssiUtil.getDistance(rssi) < 3.0) {
            holder.tv_signal.setText("强");
        } else if ((RssiUtil.getDistance(rssi) >= 3.0) && (RssiUtil.getDistance(rssi) <= 10.0)) {
            holder.tv_signal.setText("中");
        } else {
            holder.tv_signal.setText("弱");
        }
        holder.tv_type.setText("门禁");
        final Device device = data.get(position);
        holder.tv_mac.setText(device.getLockMac());
        //按下按钮时暂停刷新列表，延时后再恢复刷新
        holder.btn_bind.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // For example, DOWN at 0 ms and UP at 200 ms post resets at 500 ms and 700 ms.
                    // Each reset re-enables refresh and notifies, so refreshing returns at 500 ms
                    // even if the press is still held.
                    setCanRefresh(false);
                    resetListRefreshState();
                    break;
                case MotionEvent.ACTION_UP:
                    resetListRefreshState();
                    break;
            }
            // Returning false leaves the event unconsumed, so the click listener below still
            // fires.
            return false;
        });
        holder.btn_bind.setOnClickListener(v -> {
            resultListener.onDataResult(device);
        });
    }

    //延时处理刷新列表状态
    private void resetListRefreshState() {
        // A Handler built without a Looper posts to the calling thread's looper, here the UI
        // thread that delivered the touch.
        new Handler().postDelayed(() -> {
            setCanRefresh(true);
            canNotiviy();
        },500);
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return data == null ? 0 : data.size();
    }

    public List<Device> getAllDevice() {
        return data;
    }


    public void addAll( List<Device> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void remove() {
        if (data != null && data.size() > 0) {
            // Removing every element of the list from itself empties it; the size check skips a
            // redraw when the list is already empty.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }
}
