// Stands in for Android-PickerView CustomListener: receives the caller's inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
