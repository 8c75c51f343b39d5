/*
 * Declares the phone login screen binding: nine public views and two bindable variables, a model
 * and a click callback. The views are a login button, a code field, a phone field, a confirm row
 * with a checkbox and a label, and four text views. Subclasses implement the abstract setters and
 * pass the views to the constructor. The static factories inflate or bind the activity_login_phone
 * layout, and the overloads without a component fill in DataBindingUtil's default component.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.beltevo.user.ui.login.login.LoginPhoneVModel;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final PhoneEditText edPhone;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final CheckBox radioConfirm;

  @NonNull
  public final TextView tvBandingHint;

  @NonNull
  public final TextView tvRadioConfirm;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LoginPhoneVModel mModel;

  @Bindable
  protected ClickInformBack mClick;

  /**
   * The nine views are assigned by position, so a subclass must pass them in exactly this order.
   * Swapping two views of the same type, such as two of the TextViews, would pass type checks yet
   * leave the fields holding the wrong views.
   */
  protected ActivityLoginPhoneBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button btnLogin, AppCompatEditText edCode, PhoneEditText edPhone,
      LinearLayout llConfirm, CheckBox radioConfirm, TextView tvBandingHint,
      TextView tvRadioConfirm, TextView tvSendCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.llConfirm = llConfirm;
    this.radioConfirm = radioConfirm;
    this.tvBandingHint = tvBandingHint;
    this.tvRadioConfirm = tvRadioConfirm;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract. getModel returns mModel, which this class declares but does not write itself.
   */
  public abstract void setModel(@Nullable LoginPhoneVModel model);

  @Nullable
  public LoginPhoneVModel getModel() {
    return mModel;
  }

  /**
   * Abstract. getClick returns mClick, which this class declares but never assigns.
   */
  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id. With attachToRoot true,
    // the inflated view is added to root.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the activity_login_phone layout.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
