/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview), which isn't
 * served here.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** date: the picked date; v: the view handed to TimePickerView.show(v). */
    void onTimeSelect(Date date, View v);
}
