/*
 * Gives typed access to the views of the fragment_mine_setting layout and holds one bindable click
 * handler. New views come from an inflate overload, and existing views are wrapped by bind. Both
 * paths go through ViewDataBinding, which builds the concrete subclass and passes the views it
 * found into the protected constructor. The handler is changed only through the abstract setClick,
 * which lets the subclass mark its state dirty before the handler is placed on the clickable rows
 * and buttons.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;

public abstract class FragmentMineSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final Button btnUnsign;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWx;

  /**
   * This switch and the three text views below receive no listener from the subclass. They are
   * only exposed for callers to read or update.
   */
  @NonNull
  public final SwitchCompat switchMusic;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvWxValue;

  /**
   * Written by the subclass's setClick. It stays null until a handler is set, so getClick may
   * return null.
   */
  @Bindable
  protected ClickInformBack mClick;

  /**
   * Receives views already found in the layout. _localFieldCount is passed on as the number of
   * observable fields the parent tracks.
   */
  protected FragmentMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginOut, Button btnUnsign, LinearLayout llCache, LinearLayout llMusic,
      LinearLayout llPhone, LinearLayout llWx, SwitchCompat switchMusic, TextView tvCache,
      TextView tvPhoneValue, TextView tvWxValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginOut = btnLoginOut;
    this.btnUnsign = btnUnsign;
    this.llCache = llCache;
    this.llMusic = llMusic;
    this.llPhone = llPhone;
    this.llWx = llWx;
    this.switchMusic = switchMusic;
    this.tvCache = tvCache;
    this.tvPhoneValue = tvPhoneValue;
    this.tvWxValue = tvWxValue;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, and passes root and attachToRoot through to
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineSettingBinding>inflateInternal(inflater, R.layout.fragment_mine_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineSettingBinding>inflateInternal(inflater, R.layout.fragment_mine_setting, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating new views.
   */
  public static FragmentMineSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineSettingBinding)bind(component, view, R.layout.fragment_mine_setting);
  }
}
