/*
 * Concrete binding for fragment_recycle_common that shows or hides a frame according to the
 * model's isLoadList observable. setModel and changes to that observable each set a bit in
 * mDirtyFlags. executeBindings clears the flags, reads the observable from the current model,
 * re-registers the listener on it in slot 0, and passes its value to bindVisibility. Because
 * registration is redone on every pass, replacing the model moves the subscription to the new
 * model's flag.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.library_base.adapter.DataBindingAdapterKt;
import com.beltevo.user.BR;
import com.beltevo.user.R;
import com.beltevo.user.ui.course.chapter.ChapterVModel;

public class FragmentRecycleCommonBindingImpl extends FragmentRecycleCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists only views without expressions: list 2, progress bar 3. The root (0) and the frame
        // whose visibility is bound (1) are found by their binding tags.
        sViewsWithIds.put(R.id.recycle_list, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final FrameLayout mboundView1;

    // bit 0: model.isLoadList, bit 1: model, bit 2: initial binding
    private long mDirtyFlags = -1L;

    public FragmentRecycleCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, bound frame, list and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecycleCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: slot 0 holds the observed isLoadList, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone falls inside the 0x7 mask, so the first pass reads and registers the
                // flag even when no model is set.
                mDirtyFlags = 4L;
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
        if (BR.model == variableId) {
            setModel((ChapterVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChapterVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLoadList((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsLoadList(ObservableBoolean ModelIsLoadList, int fieldId) {
        // Only BR._all is handled, which ObservableBoolean sends when set changes its value. Other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsLoadListGet = false;
        ChapterVModel model = mModel;
        ObservableBoolean modelIsLoadList = null;

        // All three bits share one mask, so any change re-reads the flag. For example, flags 0x2
        // after setModel read the flag from the new model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isLoadList
                    modelIsLoadList = model.isLoadList();
                }
                // Registering null when there is no model or no flag drops the earlier
                // subscription in slot 0, so a replaced model's flag no longer triggers rebinds.
                updateRegistration(0, modelIsLoadList);


                // With no flag available, the value stays false before it is handed to
                // bindVisibility.
                if (modelIsLoadList != null) {
                    // read model.isLoadList.get()
                    modelIsLoadListGet = modelIsLoadList.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdapterKt.bindVisibility(this.mboundView1, modelIsLoadListGet, 1);
        }
    }
}
