/*
 * Binds the course video layout, which has nothing to copy: the root ConstraintLayout fills slot 0
 * by its tag, and the nine children fill slots 1 to 9 by id. The dirty flag only records whether
 * the initial pass has run.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.R;

public class LayoutCourseVideoBindingImpl extends LayoutCourseVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each child id maps to a fixed slot from 1 to 9, and the constructor casts each slot to
        // its expected view type.
        sViewsWithIds.put(R.id.view_80000000, 1);
        sViewsWithIds.put(R.id.fl_load, 2);
        sViewsWithIds.put(R.id.progress_load, 3);
        sViewsWithIds.put(R.id.tv_load, 4);
        sViewsWithIds.put(R.id.tv_error_hint, 5);
        sViewsWithIds.put(R.id.ll_hint, 6);
        sViewsWithIds.put(R.id.iv_refresh, 7);
        sViewsWithIds.put(R.id.iv_continue, 8);
        sViewsWithIds.put(R.id.group_load, 9);
    }

    public LayoutCourseVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                        @NonNull View root
    ) {
        // Ten slots hold the root plus the nine children found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCourseVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (android.widget.FrameLayout) bindings[2]
              , (androidx.constraintlayout.widget.Group) bindings[9]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[7]
              , (android.widget.LinearLayout) bindings[6]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[4]
              , (android.view.View) bindings[1]
              );
        // Only the root carries a tag, so it is the only one cleared.
        this.clHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, so hasPendingBindings stays true from construction until
                // the first pass.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass clears the flag and touches no view, so after it hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
