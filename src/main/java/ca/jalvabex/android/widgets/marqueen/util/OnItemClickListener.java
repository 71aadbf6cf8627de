/*
 * Callback that receives the index of the clicked item.
 */
package ca.jalvabex.android.widgets.marqueen.util;

public interface OnItemClickListener {
    void onItemClickListener(int position);
}
