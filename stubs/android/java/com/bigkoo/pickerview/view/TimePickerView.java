// Stands in for Android-PickerView TimePickerView: a bottom dialog with a year/month/day picker above the caller's custom layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder b;
    private final Dialog dialog;
    private final DatePicker picker;
    private final View root;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        LinearLayout box = new LinearLayout(b.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        root = box;
        if (b.layoutRes != 0) {
            View custom = LayoutInflater.from(b.context).inflate(b.layoutRes, box, false);
            box.addView(custom);
            if (b.customListener != null) b.customListener.customLayout(custom);
        }
        picker = new DatePicker(b.context);
        box.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (b.startDate != null) picker.setMinDate(b.startDate.getTimeInMillis());
        if (b.endDate != null) picker.setMaxDate(b.endDate.getTimeInMillis());
        Calendar c = b.date != null ? b.date : Calendar.getInstance();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog = new Dialog(b.context);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }

    public void returnData() {
        if (b.listener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        // Only year, month and day are read after clear(), so the date passed on is midnight in
        // the default time zone; the hour, minute and second columns the library can show are
        // never offered.
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        b.listener.onTimeSelect(c.getTime(), root);
    }
}
