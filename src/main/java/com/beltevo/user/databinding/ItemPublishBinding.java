/*
 * Exposes the seven views of the item_publish layout as typed fields: the item container, the add,
 * close and play icons, the image, the add text and a background view. It also holds one bindable
 * PublishItemEntity. The static inflate and bind factories give the layout resource to
 * ViewDataBinding, which builds the concrete subclass; callers keep the returned object and set
 * the entity on it. The view fields are final and set once in the constructor.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.R;
import com.beltevo.user.entity.PublishItemEntity;

public abstract class ItemPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final View viewBackground;

  @Bindable
  protected PublishItemEntity mItemPublishEntity;

  /**
   * Takes the views in the order the subclass passes them from its bindings array and stores each
   * one unchanged.
   */
  protected ItemPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivAdd, ImageView ivClose, ImageView ivImage,
      ImageView ivPlay, TextView tvAdd, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.tvAdd = tvAdd;
    this.viewBackground = viewBackground;
  }

  /**
   * The subclass decides whether setting the entity refreshes any view.
   */
  public abstract void setItemPublishEntity(@Nullable PublishItemEntity itemPublishEntity);

  @Nullable
  public PublishItemEntity getItemPublishEntity() {
    return mItemPublishEntity;
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default DataBindingComponent that DataBindingUtil keeps for the whole
    // process.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, inflateInternal adds the root to parent; when false, parent is
    // still used to resolve the root's layout params.
    return ViewDataBinding.<ItemPublishBinding>inflateInternal(inflater, R.layout.item_publish, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must add the root to a container.
    return ViewDataBinding.<ItemPublishBinding>inflateInternal(inflater, R.layout.item_publish, null, false, component);
  }

  public static ItemPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from item_publish.
    return (ItemPublishBinding)bind(component, view, R.layout.item_publish);
  }
}
