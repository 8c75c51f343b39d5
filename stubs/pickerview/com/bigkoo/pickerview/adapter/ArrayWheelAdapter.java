/* Stand-in for Android-PickerView's ArrayWheelAdapter as this app uses it: a list as wheel items. */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;
import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) { mItems = items; }

    @Override
    public int getItemsCount() { return mItems.size(); }

    /**
     * An index out of range throws here; the library returns an empty string instead.
     */
    @Override
    public Object getItem(int index) { return mItems.get(index); }
}
