// Stand-in for com.library.kit (a private module, no public coordinates), here its PwdEditText code input. The app
// only names the type (the layout_identifying_code binding); an EditText takes the code typed into it.
package com.library.kit.codeInput;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {
    public PwdEditText(Context context) {
        super(context);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
