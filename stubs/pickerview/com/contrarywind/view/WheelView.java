/* Stand-in for Android-PickerView's WheelView as this app uses it: a working wheel that draws five rows of
 * the adapter's items (String.valueOf) around the current one; dragging up or down moves the current item
 * a row at a time, wrapping when cyclic. getCurrentItem() is the chosen index. The text size is in sp.
 * Unlike the library it also has the getters for textSize, typeface and cyclic (Kotlin property syntax). */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter mAdapter;
    private int mCurrent;
    private boolean mCyclic = true;
    private float mTextSize = 18, mDownY;
    private Typeface mTypeface = Typeface.DEFAULT;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelAdapter getAdapter() { return mAdapter; }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(mCurrent);
    }

    public int getCurrentItem() { return mCurrent; }

    public void setCurrentItem(int index) {
        int n = count();
        // Clamped to the items here; the library stores the index unchecked.
        mCurrent = Math.max(0, Math.min(index, n - 1));
        invalidate();
    }

    public float getTextSize() { return mTextSize; }

    /**
     * A size of zero or less is kept here; the library ignores it.
     */
    public void setTextSize(float sp) {
        mTextSize = sp;
        requestLayout();
    }

    public Typeface getTypeface() { return mTypeface; }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        invalidate();
    }

    public boolean isCyclic() { return mCyclic; }

    public void setCyclic(boolean cyclic) { mCyclic = cyclic; }

    private int count() { return mAdapter == null ? 0 : mAdapter.getItemsCount(); }

    private float px() { return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics()); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int row = (int) (px() * 2);
        setMeasuredDimension(getDefaultSize(row * 3, widthSpec), resolveSize(row * 5, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float size = px(), mid = getHeight() / 2f;
        mPaint.setTextSize(size);
        mPaint.setTypeface(mTypeface);
        for (int i = -2; i <= 2 && n > 0; i++) {
            int k = mCurrent + i;
            if (mCyclic) k = (k % n + n) % n;
            else if (k < 0 || k >= n) continue;
            mPaint.setColor(i == 0 ? 0xff2a2a2a : 0xffa8a8a8);
            canvas.drawText(String.valueOf(mAdapter.getItem(k)), getWidth() / 2f, mid + i * size * 2 + size / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) mDownY = e.getY();
        else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float row = px() * 2;
            int steps = (int) ((mDownY - e.getY()) / row), n = count();
            if (steps != 0 && n > 0) {
                mDownY -= steps * row;
                int k = mCurrent + steps;
                setCurrentItem(mCyclic ? (k % n + n) % n : k);
            }
        }
        return true;
    }
}
