/*
 * Toolbar defaults: no logo (id 0), navigation shown with a back-arrow drawable, and a telephone
 * drawable on the left button.
 */
package ca.jalvabex.android.im.api.config;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.base.ToolBarOptions;

public class FTToolBarOptions extends ToolBarOptions {
    public FTToolBarOptions() {
        logoId = 0;
        navigateId = R.drawable.ft_arrow_back;
        leftButtonId = R.drawable.ft_ic_telephone;//对方好友电话
        isNeedNavigate = true;
    }
}
