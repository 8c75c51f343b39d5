/*
 * Typed binding for the activity_simple layout, exposing its single FrameLayout as flFragment.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind
 * wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.welnonia.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.R;

public abstract class ActivitySimpleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragment;

  protected ActivitySimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already located by ActivitySimpleBindingImpl's constructor, and this class
    // only keeps it.
    this.flFragment = flFragment;
  }

  @NonNull
  public static ActivitySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleBinding>inflateInternal(inflater, R.layout.activity_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root to a
    // view hierarchy.
    return ViewDataBinding.<ActivitySimpleBinding>inflateInternal(inflater, R.layout.activity_simple, null, false, component);
  }

  public static ActivitySimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup reaches DataBinderMapperImpl.getDataBinder, which throws unless the view's tag is
    // layout/activity_simple_0.
    return (ActivitySimpleBinding)bind(component, view, R.layout.activity_simple);
  }
}
