/*
 * Abstract binding for fragment_recycle_common. It exposes a loading progress bar and a list, and
 * holds one bindable ChapterVModel. The factories inflate or bind through ViewDataBinding with the
 * fragment_recycle_common layout id. setModel is left to the concrete class, which stores the
 * model and schedules a rebind; getModel returns the last value stored.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltevo.user.R;
import com.beltevo.user.ui.course.chapter.ChapterVModel;

public abstract class FragmentRecycleCommonBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recycleList;

  @Bindable
  protected ChapterVModel mModel;

  /**
   * _localFieldCount is the number of observables the subclass listens to. The concrete class
   * passes 1, for the model's isLoadList flag.
   */
  protected FragmentRecycleCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, RecyclerView recycleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycleList = recycleList;
  }

  /**
   * After a new model is set, the next binding pass re-reads its isLoadList flag and subscribes to
   * it.
   */
  public abstract void setModel(@Nullable ChapterVModel model);

  @Nullable
  public ChapterVModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRecycleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the parent for layout parameters and attaches to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentRecycleCommonBinding>inflateInternal(inflater, R.layout.fragment_recycle_common, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecycleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the returned root is unattached and has no container layout parameters.
    return ViewDataBinding.<FragmentRecycleCommonBinding>inflateInternal(inflater, R.layout.fragment_recycle_common, null, false, component);
  }

  public static FragmentRecycleCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecycleCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_recycle_common, because bind chooses
    // the binding class by that layout id.
    return (FragmentRecycleCommonBinding) bind(component, view, R.layout.fragment_recycle_common);
  }
}
