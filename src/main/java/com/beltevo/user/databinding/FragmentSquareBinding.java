/*
 * Declares the abstract binding for the square fragment layout, which exposes the layout's
 * RecyclerView and offers static ways to inflate the layout or bind an existing view to it. Each
 * overload without a component forwards to the matching overload with one, passing
 * DataBindingUtil's default component. The overloads that take a component call inflateInternal or
 * bind with the fragment_square layout id.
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

public abstract class FragmentSquareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleSquare;

  protected FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleSquare) {
    // _localFieldCount is the number of observables the concrete binding tracks; the square
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleSquare = recycleSquare;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the returned
    // root to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_square, null, false, component);
  }

  public static FragmentSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the fragment_square layout, since that layout id is the
    // one passed to bind.
    return (FragmentSquareBinding)bind(component, view, R.layout.fragment_square);
  }
}
