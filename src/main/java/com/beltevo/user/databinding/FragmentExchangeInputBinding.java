/*
 * Declares the bound views and bindable variables of the exchange input layout: a confirm button,
 * an edit text, an ExchangeVModel and a ClickInformBack. The setters are abstract;
 * FragmentExchangeInputBindingImpl implements them by storing into mModel and mClick and
 * scheduling a rebind. The static inflate and bind methods create or attach a binding for
 * R.layout.fragment_exchange_input, using the default DataBindingComponent unless one is passed.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.ui.course.exchange.ExchangeVModel;

public abstract class FragmentExchangeInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edInputExchange;

  /**
   * Read by getModel and by the implementation's executeBindings and inverse text listener;
   * written through setModel.
   */
  @Bindable
  protected ExchangeVModel mModel;

  @Bindable
  protected ClickInformBack mClick;

  /**
   * The local field count is the number of observable slots the subclass registers.
   */
  protected FragmentExchangeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText edInputExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edInputExchange = edInputExchange;
  }

  public abstract void setModel(@Nullable ExchangeVModel model);

  @Nullable
  public ExchangeVModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentExchangeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeInputBinding>inflateInternal(inflater, R.layout.fragment_exchange_input, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentExchangeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeInputBinding>inflateInternal(inflater, R.layout.fragment_exchange_input, null, false, component);
  }

  /**
   * Binds to an already inflated view of the fragment_exchange_input layout using the default
   * component.
   */
  public static FragmentExchangeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeInputBinding)bind(component, view, R.layout.fragment_exchange_input);
  }
}
