/*
 * Abstract binding for fragment_recycle_sim. It exposes a loading progress bar, a list and its
 * swipe-to-refresh container, and holds one bindable ChapterVModel, the same model type that
 * fragment_recycle_common uses. Instances come from inflate, which creates the layout, or from
 * bind, which wraps an existing view. Both pass the fragment_recycle_sim layout id to
 * ViewDataBinding. setModel is abstract, and getModel returns the field an implementation writes.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltevo.user.R;
import com.beltevo.user.ui.course.chapter.ChapterVModel;

public abstract class FragmentRecycleSimBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected ChapterVModel mModel;

  /**
   * The three view references are final and assigned once here. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected FragmentRecycleSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, RecyclerView recycleList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycleList = recycleList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * getModel only reflects what an implementation of this method stores in mModel.
   */
  public abstract void setModel(@Nullable ChapterVModel model);

  @Nullable
  public ChapterVModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRecycleSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and passes attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecycleSimBinding>inflateInternal(inflater, R.layout.fragment_recycle_sim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecycleSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the returned root is unattached and has no container layout parameters.
    return ViewDataBinding.<FragmentRecycleSimBinding>inflateInternal(inflater, R.layout.fragment_recycle_sim, null, false, component);
  }

  public static FragmentRecycleSimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecycleSimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_recycle_sim, because bind chooses the
    // binding class by that layout id.
    return (FragmentRecycleSimBinding) bind(component, view, R.layout.fragment_recycle_sim);
  }
}
