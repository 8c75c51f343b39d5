/*
 * Abstract binding for the fragment_mine_contact layout. It holds three LinearLayout rows and two
 * TextViews as final fields, plus one bindable click callback that a concrete subclass sets. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * fragment_mine_contact id. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). getClick returns the stored field, while the abstract
 * setClick leaves storing and rebinding to the subclass.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;

public abstract class FragmentMineContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvWxValue;

  /**
   * Null until the subclass's setClick stores a callback.
   */
  @Bindable
  protected ClickInformBack mClick;

  /**
   * Keeps the views exactly as passed; the subclass sets which mapped slot feeds each parameter.
   */
  protected FragmentMineContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCall, LinearLayout llEmail, LinearLayout llWx, TextView tvEmailValue,
      TextView tvWxValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.llWx = llWx;
    this.tvEmailValue = tvEmailValue;
    this.tvWxValue = tvWxValue;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMineContactBinding>inflateInternal(inflater, R.layout.fragment_mine_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentMineContactBinding>inflateInternal(inflater, R.layout.fragment_mine_contact, null, false, component);
  }

  public static FragmentMineContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_mine_contact layout.
    return (FragmentMineContactBinding)bind(component, view, R.layout.fragment_mine_contact);
  }
}
