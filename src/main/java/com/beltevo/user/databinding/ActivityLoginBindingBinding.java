/*
 * Declares a binding for the activity_login_binding layout that exposes no views and no variables,
 * only static factories. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal
 * or bind with this layout id.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.R;

public abstract class ActivityLoginBindingBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded unchanged. It is the number of observable fields the
   * subclass tracks.
   */
  protected ActivityLoginBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBindingBinding>inflateInternal(inflater, R.layout.activity_login_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached to anything.
    return ViewDataBinding.<ActivityLoginBindingBinding>inflateInternal(inflater, R.layout.activity_login_binding, null, false, component);
  }

  public static ActivityLoginBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's binding was created for activity_login_binding.
    return (ActivityLoginBindingBinding)bind(component, view, R.layout.activity_login_binding);
  }
}
