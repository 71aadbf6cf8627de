// Stand-in for com.library.kit (a private module, no public coordinates), here its time picker: the callback that
// receives the picked date.
package com.library.kit.pickerView.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
