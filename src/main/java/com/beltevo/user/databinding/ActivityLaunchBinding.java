/*
 * Gives typed access to ivLoad and tvSkip in the activity_launch layout and to two bindable
 * variables, a ClickInformBack click handler and a LaunchVModel model. A subclass implements the
 * setters. Callers get instances through inflate, which builds R.layout.activity_launch, or
 * through bind, which wraps an existing view. The default binding component is used when none is
 * passed.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.ui.launch.LaunchVModel;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final TextView tvSkip;

  @Bindable
  protected ClickInformBack mClick;

  @Bindable
  protected LaunchVModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
   */
  protected ActivityLaunchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView ivLoad, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoad = ivLoad;
    this.tvSkip = tvSkip;
  }

  /**
   * Left abstract so that storing the handler also marks the subclass's dirty flag and schedules a
   * rebind.
   */
  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  public abstract void setModel(@Nullable LaunchVModel model);

  @Nullable
  public LaunchVModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root, which may be null.
   */
  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same as passing a null parent with attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  public static ActivityLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind resolves the binding against R.layout.activity_launch, so the cast holds only if the view
   * comes from that layout.
   */
  @Deprecated
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
