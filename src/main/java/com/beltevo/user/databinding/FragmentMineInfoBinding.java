/*
 * Gives typed access to the views of the fragment_mine_info layout and holds one bindable click
 * handler. Callers either inflate new views through an inflate overload or wrap existing views
 * through bind. Every path ends in ViewDataBinding, which builds the concrete subclass and passes
 * the views it found into the protected constructor. The handler is written only through the
 * abstract setClick, so the subclass can mark itself dirty and later put the handler on the
 * clickable views.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;

public abstract class FragmentMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPortrait;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setClick. It stays null until a handler is set, so getClick can
   * return null.
   */
  @Bindable
  protected ClickInformBack mClick;

  /**
   * Receives views already found in the inflated layout. _localFieldCount is how many observable
   * fields the parent class tracks for this binding.
   */
  protected FragmentMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ImageView ivNext, ImageView ivPortrait, LinearLayout llGender,
      LinearLayout llName, LinearLayout llPortrait, TextView tvGender, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivNext = ivNext;
    this.ivPortrait = ivPortrait;
    this.llGender = llGender;
    this.llName = llName;
    this.llPortrait = llPortrait;
    this.tvGender = tvGender;
    this.tvName = tvName;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one. root and
    // attachToRoot are passed through to the inflation unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineInfoBinding>inflateInternal(inflater, R.layout.fragment_mine_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineInfoBinding>inflateInternal(inflater, R.layout.fragment_mine_info, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating new views.
   */
  public static FragmentMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineInfoBinding)bind(component, view, R.layout.fragment_mine_info);
  }
}
