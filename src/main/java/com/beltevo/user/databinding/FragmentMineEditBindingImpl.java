/*
 * Concrete binding for a layout whose text input is bound two ways to a model and whose confirm
 * button is bound to a click callback. Dirty bits split the work: 0x1 for the model, 0x2 for the
 * click and 0x4 for a full refresh. executeBindings pushes the model's getMEditName() into the
 * input for 0x1 or 0x4, sets the button listener for 0x2 or 0x4, and installs the text watcher
 * only on 0x4. In the other direction, the watcher runs an inverse listener that writes the
 * input's text back through setMEditName.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beltevo.user.BR;

public class FragmentMineEditBindingImpl extends FragmentMineEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;
    /**
     * Reads the current text and stores it in the model; when no model is set, the typed text is
     * dropped.
     */
    private InverseBindingListener edInputExchangeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getMEditName()
            //         is model.setMEditName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edInputExchange);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.beltevo.user.ui.mine.edit.MineEditVModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setMEditName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    public FragmentMineEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMineEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the button and slot 1 the input, matching the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.btnConfirm.setTag(null);
        this.edInputExchange.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but executeBindings tests 0x5, 0x6 and 0x4, so this one bit
                // refreshes the text, the listener and the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Model is checked before click, and any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.mine.edit.MineEditVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.beltevo.user.ui.mine.edit.MineEditVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flags only the text update; the button listener and the watcher are untouched by a
            // model change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed here, so changes made inside it do not trigger a rebind; only
        // setModel or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen under one lock, so a setter running during the
            // pass schedules the next one.
            mDirtyFlags = 0;
        }
        java.lang.String modelMEditName = null;
        com.beltevo.user.ui.mine.edit.MineEditVModel model = mModel;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves modelMEditName null, and that null is what gets passed to
                // setText below.
                if (model != null) {
                    // read model.getMEditName()
                    modelMEditName = model.getMEditName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null click leaves the listener null, which clears the button's handler.
                // Otherwise the one cached OnClickListenerImpl is created on first use and reused.
                if (click != null) {
                    // read (click)::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnConfirm.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInputExchange, modelMEditName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher object never changes, so it is attached only on a full refresh, such as
            // the constructor's first pass, rather than on every model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edInputExchange, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edInputExchangeandroidTextAttrChanged);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welnonia.library_base.listener.ClickInformBack value;
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            this.value = value;
            // Returns null for a null callback so the button is given no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
