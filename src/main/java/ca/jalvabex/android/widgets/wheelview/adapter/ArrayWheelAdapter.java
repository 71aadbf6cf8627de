/*
 * Serves wheel items straight from the given list, kept by reference, so later changes to that
 * list show in the wheel.
 */
package ca.jalvabex.android.widgets.wheelview.adapter;

import java.util.List;

/**
 * A wheel's items from a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // Out-of-range indexes give null rather than throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
