/*
 * Abstract binding for the fragment_edit_phone layout. It holds the layout's six views as final
 * fields, plus two bindable variables, a model and a click callback, that a concrete subclass
 * fills in. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * the fragment_edit_phone layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The getters return the stored fields, while setting a
 * variable and scheduling the view update are left to the subclass's setters.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.welnonia.library_base.view.PhoneEditText;
import com.beltevo.user.R;
import com.beltevo.user.ui.mine.phone.EditPhoneVModel;

public abstract class FragmentEditPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatEditText edInputCode;

  @NonNull
  public final PhoneEditText edInputPhone;

  @NonNull
  public final PhoneEditText edInputPhoneNew;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Null until the subclass's setModel stores a model; getModel returns this field directly.
   */
  @Bindable
  protected EditPhoneVModel mModel;

  @Bindable
  protected ClickInformBack mClick;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * watches; the views are stored unchanged.
   */
  protected FragmentEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, AppCompatEditText edInputCode, PhoneEditText edInputPhone,
      PhoneEditText edInputPhoneNew, ImageView ivRight, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edInputCode = edInputCode;
    this.edInputPhone = edInputPhone;
    this.edInputPhoneNew = edInputPhoneNew;
    this.ivRight = ivRight;
    this.tvSendCode = tvSendCode;
  }

  public abstract void setModel(@Nullable EditPhoneVModel model);

  @Nullable
  public EditPhoneVModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentEditPhoneBinding>inflateInternal(inflater, R.layout.fragment_edit_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned binding's
    // root to a view hierarchy.
    return ViewDataBinding.<FragmentEditPhoneBinding>inflateInternal(inflater, R.layout.fragment_edit_phone, null, false, component);
  }

  public static FragmentEditPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_edit_phone layout.
    return (FragmentEditPhoneBinding)bind(component, view, R.layout.fragment_edit_phone);
  }
}
