/* Stand-in for Android-PickerView's TimePickerBuilder as this app uses it: build() inflates the layout given
 * to setLayoutRes (into the decor view's parameters), hands it to the CustomListener, applies the
 * background colour and returns a TimePickerView over its wheels. Dialog and cancel settings have no
 * effect: the picker is shown inside the decor view. */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private int mLayoutRes, mTextSize, mBgColor;
    private CustomListener mCustom;
    private ViewGroup mDecor;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        mLayoutRes = res;
        mCustom = listener;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sp) {
        mTextSize = sp;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decor) {
        mDecor = decor;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) { return this; }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { return this; }

    public TimePickerBuilder setBgColor(int color) {
        mBgColor = color;
        return this;
    }

    public TimePickerView build() {
        View root = LayoutInflater.from(mContext).inflate(mLayoutRes, mDecor, false);
        if (mCustom != null) mCustom.customLayout(root);
        if (mBgColor != 0) root.setBackgroundColor(mBgColor);
        return new TimePickerView(mDecor, root, mTextSize, mListener);
    }
}
