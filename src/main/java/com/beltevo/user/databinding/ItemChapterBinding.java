/*
 * Declares the views of the item_chapter layout as final fields and holds the bindable
 * LessonItemEntity. setItemSectionEntity is left to a subclass, which refreshes the views. The
 * static inflate and bind methods all funnel into inflateInternal or bind with
 * R.layout.item_chapter, and they use the default binding component when none is given.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.R;
import com.beltevo.user.entity.LessonItemEntity;

public abstract class ItemChapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvStudyState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewGray;

  /**
   * Set through setItemSectionEntity in the subclass and null until then. getItemSectionEntity
   * returns it as stored.
   */
  @Bindable
  protected LessonItemEntity mItemSectionEntity;

  protected ItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivLock, LinearLayout linearLayout, TextView tvStudyState,
      TextView tvTitle, View viewGray) {
    // The local field count tells the base class how many observables this layout may register;
    // ItemChapterBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivLock = ivLock;
    this.linearLayout = linearLayout;
    this.tvStudyState = tvStudyState;
    this.tvTitle = tvTitle;
    this.viewGray = viewGray;
  }

  public abstract void setItemSectionEntity(@Nullable LessonItemEntity itemSectionEntity);

  @Nullable
  public LessonItemEntity getItemSectionEntity() {
    return mItemSectionEntity;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterBinding>inflateInternal(inflater, R.layout.item_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemChapterBinding>inflateInternal(inflater, R.layout.item_chapter, null, false, component);
  }

  public static ItemChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of the item_chapter layout through the base class
    // and casts it to this type.
    return (ItemChapterBinding)bind(component, view, R.layout.item_chapter);
  }
}
