/*
 * Abstract binding for the fragment_mine_edit layout. It holds a confirm button and a text input
 * as final fields, plus a bindable model and click callback that a concrete subclass sets. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * fragment_mine_edit id. DataBindingUtil.getDefaultComponent() is filled in where no component is
 * passed. The getters read the stored fields, while the abstract setters leave storing and
 * rebinding to the subclass.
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
import com.beltevo.user.ui.mine.edit.MineEditVModel;

public abstract class FragmentMineEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edInputExchange;

  /**
   * Null until setModel stores a model; getModel returns it directly.
   */
  @Bindable
  protected MineEditVModel mModel;

  @Bindable
  protected ClickInformBack mClick;

  /**
   * Stores the two views as passed; the subclass chooses which mapped slot feeds each.
   */
  protected FragmentMineEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText edInputExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edInputExchange = edInputExchange;
  }

  public abstract void setModel(@Nullable MineEditVModel model);

  @Nullable
  public MineEditVModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMineEditBinding>inflateInternal(inflater, R.layout.fragment_mine_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineEditBinding>inflateInternal(inflater, R.layout.fragment_mine_edit, null, false, component);
  }

  public static FragmentMineEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_mine_edit layout.
    return (FragmentMineEditBinding)bind(component, view, R.layout.fragment_mine_edit);
  }
}
