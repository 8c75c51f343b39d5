/*
 * Gives typed access to the RecyclerView of the fragment_my_extend layout and has no bindable
 * variables. Every inflate and bind overload ends in ViewDataBinding, which builds the concrete
 * subclass and passes the found list view into the protected constructor. The field is then fixed
 * for the binding's life.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltevo.user.R;

public abstract class FragmentMyExtendBinding extends ViewDataBinding {
  /**
   * A final non-null reference, ready for an adapter and layout manager as soon as inflation
   * returns.
   */
  @NonNull
  public final RecyclerView recycleDetails;

  protected FragmentMyExtendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleDetails = recycleDetails;
  }

  @NonNull
  public static FragmentMyExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and passes root and attachToRoot through to the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyExtendBinding>inflateInternal(inflater, R.layout.fragment_my_extend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is given, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyExtendBinding>inflateInternal(inflater, R.layout.fragment_my_extend, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static FragmentMyExtendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyExtendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyExtendBinding)bind(component, view, R.layout.fragment_my_extend);
  }
}
