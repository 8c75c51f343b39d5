/* Stand-in for Android-PickerView's TimePickerView as this app uses it: a year/month/day picker over the
 * WheelViews with ids year, month, day, hour, min, second of the custom layout (hour..second hidden; the
 * missing ones keep today's value). Ranges 1900-2100, 1-12, 1-31 (clamped to the month), starting at
 * today. show() adds the layout to the decor view; returnData() reports the wheels' date. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import java.util.Calendar;

public class TimePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0}, MAX = {2100, 12, 31, 23, 59, 59};
    private final ViewGroup mDecor;
    private final View mRoot;
    private final OnTimeSelectListener mListener;
    private final WheelView[] mWheels = new WheelView[6];
    private final int[] mToday = new int[6];

    public TimePickerView(ViewGroup decor, View root, int textSize, OnTimeSelectListener listener) {
        mDecor = decor;
        mRoot = root;
        mListener = listener;
        Calendar now = Calendar.getInstance();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < 6; i++) {
            mToday[i] = now.get(fields[i]) + (i == 1 ? 1 : 0);
            int id = root.getResources().getIdentifier(IDS[i], "id", root.getContext().getPackageName());
            WheelView w = mWheels[i] = id == 0 ? null : root.findViewById(id);
            if (w == null) continue;
            int min = MIN[i], max = MAX[i];
            w.setAdapter(new WheelAdapter() {
                public int getItemsCount() { return max - min + 1; }

                public Object getItem(int index) { return min + index; }
            });
            w.setCyclic(i > 0);
            if (textSize > 0) w.setTextSize(textSize);
            w.setCurrentItem(mToday[i] - min);
            if (i > 2) w.setVisibility(View.GONE);
        }
    }

    /**
     * Empty here; in the library this lets the back key dismiss the picker.
     */
    public void setKeyBackCancelable(boolean cancelable) {}

    public void show(boolean withAnim) {
        // With no decor view set, nothing is shown; the library falls back to the activity's decor
        // view.
        if (mDecor != null && mRoot.getParent() == null) mDecor.addView(mRoot);
    }

    public void returnData() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = mWheels[i] == null ? mToday[i] : MIN[i] + mWheels[i].getCurrentItem();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mListener.onTimeSelect(c.getTime(), null);
    }
}
