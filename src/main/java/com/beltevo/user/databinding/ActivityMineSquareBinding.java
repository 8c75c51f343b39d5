/*
 * Declares the typed view fields and the entry points for the activity_mine_square layout: a start
 * button, a frame for the work list and a plain view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_mine_square, then casts the
 * result to this type. The click callback field is set only through the abstract setClick.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;

/**
 * Binding for the activity_mine_square layout.
 */
public abstract class ActivityMineSquareBinding extends ViewDataBinding {
  public final Button btnStart;

  public final FrameLayout frameWorkList;

  public final View view;

  /**
   * Being bindable lets notifyPropertyChanged(BR.click) in setClick reach anything observing this
   * property.
   */
  @Bindable
  protected ClickInformBack mClick;

  protected ActivityMineSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, FrameLayout frameWorkList, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.frameWorkList = frameWorkList;
    this.view = view;
  }

  public abstract void setClick(@Nullable ClickInformBack Click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMineSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMineSquareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_square, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false builds the view tree without attaching it anywhere.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityMineSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the matching binding is built for a view inflated from
    // activity_mine_square.
    return (ActivityMineSquareBinding)bind(component, view, R.layout.activity_mine_square);
  }
}
