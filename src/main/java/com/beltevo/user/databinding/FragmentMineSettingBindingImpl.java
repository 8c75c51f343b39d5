/*
 * Connects the fragment_mine_setting layout to a single click handler. The constructor maps eleven
 * view slots, gives them to the parent and schedules a first pass, and setClick flags a change and
 * schedules another. executeBindings swaps the flags to zero under the lock. When the click bit or
 * the full-rebind bit was set, it puts one shared forwarding listener on the logout and unsign
 * buttons and the cache, music, phone and wx rows, or clears those listeners when the handler is
 * null.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class FragmentMineSettingBindingImpl extends FragmentMineSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id. They take slots 7 to 10 because slot 0 is the root and
        // slots 1 to 6 are the tagged clickable views.
        sViewsWithIds.put(R.id.switch_music, 7);
        sViewsWithIds.put(R.id.tv_phone_value, 8);
        sViewsWithIds.put(R.id.tv_wx_value, 9);
        sViewsWithIds.put(R.id.tv_cache, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public FragmentMineSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is root slot 0, tagged slots 1 to 6 and id slots 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMineSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order. For example, slot 5
        // becomes btnLoginOut and slot 10 becomes tvCache.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The tags on these six views served only to find them, so they are cleared once the views
        // are held.
        this.btnLoginOut.setTag(null);
        this.btnUnsign.setTag(null);
        this.llCache.setTag(null);
        this.llMusic.setTag(null);
        this.llPhone.setTag(null);
        this.llWx.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass reaches the listener step even without a call
        // to setClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, which still matches the 0x3 mask
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction or setClick until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is recognised. Other ids change nothing and return false.
        if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        // The field is set before the flag, so the pass that the flag triggers sees the new
        // handler.
        this.mClick = Click;
        synchronized(this) {
            // OR adds the handler-changed bit without dropping a pending 0x2.
            mDirtyFlags |= 0x1L;;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a setClick during this
            // pass raises a new bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickOnClickListener = null;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler leaves the listener null, which removes any listener the six
                // views had before.
                if (click != null) {
                    // read click::onClick
                    if (mClickOnClickAndroidViewViewOnClickListener == null) {
                        // Created once on first need, then reused and shared by all six views.
                        mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickOnClickListener = mClickOnClickAndroidViewViewOnClickListener.setValue(click);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so all six views are
            // updated even if the handler did not change.
            this.btnLoginOut.setOnClickListener(clickOnClickListener);
            this.btnUnsign.setOnClickListener(clickOnClickListener);
            this.llCache.setOnClickListener(clickOnClickListener);
            this.llMusic.setOnClickListener(clickOnClickListener);
            this.llPhone.setOnClickListener(clickOnClickListener);
            this.llWx.setOnClickListener(clickOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so no field change can ask for a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Only given a non-null handler by executeBindings, so onClick has a target whenever this
         * listener is installed.
         */
        private com.welnonia.library_base.listener.ClickInformBack value;
            public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
                this.value = value;
                // Null for a null value, so the result can be handed straight to
                // setOnClickListener to clear it.
                return value == null ? null : this;
            }
        @Override
        public void onClick(android.view.View arg0) {
                // Passes the clicked view on, so the one handler can tell the six views apart by
                // the view it receives.
                this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
