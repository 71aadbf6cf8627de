package ca.jalvabex.android.widgets.wheelview.listener;

/**
 * Listener when item is selected
 */
public interface OnItemSelectedListener {
    /**
     * Receives the index of the item now selected.
     */
    void onItemSelected(int index);
}
