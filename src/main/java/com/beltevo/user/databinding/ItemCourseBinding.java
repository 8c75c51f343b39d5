/*
 * Abstract binding for the course item layout. It holds the bindable course entity and offers
 * static factories that either inflate R.layout.item_course or attach to an already inflated view,
 * returning the concrete binding. The setter is abstract, so the subclass can mark its dirty state
 * and schedule a rebind. The getter returns the last stored value, or null before any set.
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

import com.beltevo.user.R;
import com.beltevo.user.entity.CourseEntity;

public abstract class ItemCourseBinding extends ViewDataBinding {
  @Bindable
  protected CourseEntity mItemCourseEntity;

  protected ItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemCourseEntity(@Nullable CourseEntity itemCourseEntity);

  @Nullable
  public CourseEntity getItemCourseEntity() {
    return mItemCourseEntity;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component the default one from DataBindingUtil is used, so every
    // non-deprecated factory ends in one of the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the row is inflated detached and gets no parent
    // layout params; the caller must add the root view to a parent itself.
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, null, false, component);
  }

  public static ItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the layout id up in the app's binder mapper, and the result is cast to this
    // class.
    return (ItemCourseBinding)bind(component, view, R.layout.item_course);
  }
}
