/*
 * Abstract binding for the fragment_recycle layout with no bindable variables. It gives typed
 * access to a swipe-to-refresh container, its list, and an empty-state frame with its text view.
 * The inflate and bind factories all pass the fragment_recycle layout id to ViewDataBinding. They
 * differ only in the parent they use and the binding component they supply.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltevo.user.R;

public abstract class FragmentRecycleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameEmpty;

  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The view references are final and set once here. Nothing in the binding updates these views
   * afterwards.
   */
  protected FragmentRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameEmpty, TextView ivEmpty, RecyclerView recycleList,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameEmpty = frameEmpty;
    this.ivEmpty = ivEmpty;
    this.recycleList = recycleList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and passes attachToRoot through to the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecycleBinding>inflateInternal(inflater, R.layout.fragment_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the returned root is unattached and has no container layout parameters.
    return ViewDataBinding.<FragmentRecycleBinding>inflateInternal(inflater, R.layout.fragment_recycle, null, false, component);
  }

  public static FragmentRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_recycle, because bind chooses the
    // binding class by that layout id.
    return (FragmentRecycleBinding) bind(component, view, R.layout.fragment_recycle);
  }
}
