package ca.jalvabex.android.widgets.wheelview.adapter;

/**
 * wheel view adapter interface
 */

public interface WheelAdapter<T> {


    /**
     * Gets items count
     *
     * @return item count
     */
    int getItemsCount();


    /**
     * Gets a wheel item
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * get item's index
     */
    int indexOf(T item);

}
