// Stand-in for com.library.kit (a private module, no public coordinates), here its time picker: the callback that
// receives the caller's own picker layout once it is inflated, to wire its buttons.
package com.library.kit.pickerView.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
