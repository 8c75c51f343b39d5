/*
 * Abstract binding for item_mine. It holds a CommonItemEntity from the shared library under the
 * bindable property itemMineEntity and exposes no view fields. The subclass implements the setter,
 * which is where dirty marking and rebinding happen, and the getter returns the last stored entity
 * or null. The static inflate overloads create a detached or parent-attached row from
 * R.layout.item_mine, and bind wraps an existing view.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.entity.CommonItemEntity;
import com.beltevo.user.R;

public abstract class ItemMineBinding extends ViewDataBinding {
  @Bindable
  protected CommonItemEntity mItemMineEntity;

  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemMineEntity(@Nullable CommonItemEntity itemMineEntity);

  @Nullable
  public CommonItemEntity getItemMineEntity() {
    return mItemMineEntity;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete binding for its root through the
    // app's binder mapper.
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, null, false, component);
  }

  public static ItemMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the mapper's result, which is this type only for views inflated from item_mine.
    return (ItemMineBinding)bind(component, view, R.layout.item_mine);
  }
}
