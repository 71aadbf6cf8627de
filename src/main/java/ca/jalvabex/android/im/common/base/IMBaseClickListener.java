/*
 * Lets a screen register views whose clicks it handles itself.
 */
package ca.jalvabex.android.im.common.base;

import android.view.View;

public interface IMBaseClickListener extends View.OnClickListener {
    void addClickViews(View... views);
}
