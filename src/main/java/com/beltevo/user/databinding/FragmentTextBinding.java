/*
 * Declares the abstract binding for the text fragment layout, which exposes its comment EditText
 * and offers static ways to inflate the layout or bind an existing view. Each overload without a
 * component forwards to the matching overload with one, passing DataBindingUtil's default
 * component. The overloads that take a component call inflateInternal or bind with the
 * fragment_text layout id.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.R;

public abstract class FragmentTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editComment;

  protected FragmentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editComment) {
    // _localFieldCount is the number of observables the concrete binding tracks; the text
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editComment = editComment;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text, null, false, component);
  }

  public static FragmentTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the fragment_text layout, since that layout id is the
    // one passed to bind.
    return (FragmentTextBinding)bind(component, view, R.layout.fragment_text);
  }
}
