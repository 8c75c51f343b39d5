/*
 * Exposes the views of the activity_scan layout: an input button, a select button, a back image
 * and a ZXingView QR scanner. It also holds a bindable click callback. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_scan, then casts
 * the result to this type. The callback is stored only through the abstract setClick.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;

/**
 * Binding for the activity_scan layout.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  public final Button btnInput;

  public final Button btnSelect;

  public final ImageView ivBack;

  /**
   * zxingView can be found at res/layout/activity_scan.xml
   */
  public final ZXingView zxingView;

  /**
   * Being bindable lets notifyPropertyChanged(BR.click) in setClick reach anything observing this
   * property.
   */
  @Bindable
  protected ClickInformBack mClick;

  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInput, Button btnSelect, ImageView ivBack, ZXingView zxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInput = btnInput;
    this.btnSelect = btnSelect;
    this.ivBack = ivBack;
    this.zxingView = zxingView;
  }

  public abstract void setClick(@Nullable ClickInformBack Click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false builds the view tree without attaching it anywhere.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the matching binding is built for a view inflated from
    // activity_scan.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
