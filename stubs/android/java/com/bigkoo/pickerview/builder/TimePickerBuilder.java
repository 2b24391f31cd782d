// Stands in for Android-PickerView TimePickerBuilder: collects the date, range and custom layout for a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public Calendar date, startDate, endDate;
    public int layoutRes;
    public CustomListener customListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Wheel styling and column choice have no counterpart on the platform DatePicker used here.
    public TimePickerBuilder setType(boolean[] type) { return this; }

    /**
     * The flag is ignored, so the view always opens as a bottom dialog, whereas the library shows
     * the picker as a centred dialog when this is true.
     */
    public TimePickerBuilder isDialog(boolean isDialog) { return this; }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) { return this; }

    public TimePickerBuilder setTextColorOut(int color) { return this; }

    public TimePickerBuilder setTextColorCenter(int color) { return this; }

    public TimePickerBuilder setDividerColor(int color) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float spacing) { return this; }

    public TimePickerBuilder setLabel(String y, String m, String d, String h, String min, String s) { return this; }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerView build() { return new TimePickerView(this); }
}
