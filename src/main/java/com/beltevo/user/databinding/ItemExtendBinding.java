/*
 * Abstract binding for the item_extend layout. It exposes the layout's image view and name text as
 * public final fields and holds an ExtendItemEntity under the bindable property named itemUrl. The
 * concrete subclass passes both views into the constructor, and the static inflate and bind
 * factories build or attach that subclass. The getter returns whatever the setter last stored, or
 * null until then.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.R;
import com.beltevo.user.entity.ExtendItemEntity;

public abstract class ItemExtendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected ExtendItemEntity mItemUrl;

  /**
   * The subclass locates the views before calling this constructor. The fields are final, so the
   * views are fixed for the binding's lifetime.
   */
  protected ItemExtendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetails, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetails = ivDetails;
    this.txtName = txtName;
  }

  public abstract void setItemUrl(@Nullable ExtendItemEntity itemUrl);

  @Nullable
  public ExtendItemEntity getItemUrl() {
    return mItemUrl;
  }

  @NonNull
  public static ItemExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemExtendBinding>inflateInternal(inflater, R.layout.item_extend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned root to a view tree.
    return ViewDataBinding.<ItemExtendBinding>inflateInternal(inflater, R.layout.item_extend, null, false, component);
  }

  public static ItemExtendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtendBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves item_extend through the binder mapper and casts the result to this type.
    return (ItemExtendBinding)bind(component, view, R.layout.item_extend);
  }
}
