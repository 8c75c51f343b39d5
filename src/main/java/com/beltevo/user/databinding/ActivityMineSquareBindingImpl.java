/*
 * Connects a ClickInformBack to the start button of the activity_mine_square layout. setClick sets
 * bit 0x1 under the lock and requests a rebind. executeBindings later takes and clears the flags
 * and, when the click bit or the full-rebind bit is set, installs one shared listener on the
 * button. No observables are registered, so onFieldChange always reports no change.
 */
package com.beltevo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ActivityMineSquareBindingImpl extends ActivityMineSquareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go into slots 2 and 3. Slot 0 is the root ConstraintLayout and slot 1
        // is the tagged start button.
        sViewsWithIds.put(R.id.frame_work_list, 2);
        sViewsWithIds.put(R.id.view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ActivityMineSquareBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMineSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout watches no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.btnStart.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first bind set the button's listener even if
        // setClick is never called; in that case the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, and both 0x3 checks in executeBindings include it.
            mDirtyFlags = 0x2L;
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
        // BR.click is the only variable id this layout accepts.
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
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the callback as changed, so the listener is swapped on the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered slots, so every call returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps a setClick made during
            // the pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        OnClickListenerImpl clickOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read click::onClick
                if (click != null) {
                    if (mClickListener == null) {
                        mClickListener = new OnClickListenerImpl();
                    }
                    // The same listener object is reused on every pass. A null callback gives a
                    // null listener, which removes the button's click handler.
                    clickOnClickListener = mClickListener.setValue(click);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnStart.setOnClickListener(clickOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.welnonia.library_base.listener.ClickInformBack value;
            public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
                // A null callback returns null, so setOnClickListener clears the handler instead
                // of installing one that forwards to null.
                this.value = value;
                return value == null ? null: this;
            }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
