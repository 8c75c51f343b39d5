/*
 * Binds a fragment layout's views to a chapter view model, and shows or hides one frame according
 * to the model's observable load-list flag. The constructor maps the five views into an array,
 * passes three of them to the parent binding, keeps the two frames itself and schedules a first
 * rebind. Setting the model or a change in the observed flag sets bits in a shared dirty mask
 * under the instance lock. executeBindings takes and clears that mask, re-registers the observable
 * and pushes its current value to the frame's visibility.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class FragmentRecycleSimBindingImpl extends FragmentRecycleSimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; indexes 0 and 1 are not listed
        // here and hold the two frame layouts that the constructor keeps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycle_list, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentRecycleSimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot for each view index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecycleSimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; slot 0 is the model's load-list flag,
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting the invalidation bit makes the first pass bind the current state even if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit; with 0x1 (flag changed) and 0x2 (model replaced) it
                // makes up the 0x7 mask tested in executeBindings.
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
        // Only the model variable is accepted; any other id returns false, so the caller can tell
        // the value was not applied.
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.course.chapter.ChapterVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.beltevo.user.ui.course.chapter.ChapterVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits that are already pending while marking the model as replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLoadList((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsLoadList(androidx.databinding.ObservableBoolean ModelIsLoadList, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty; any other property id returns
        // false and requests no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask inside one lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beltevo.user.ui.course.chapter.ChapterVModel model = mModel;
        androidx.databinding.ObservableBoolean modelIsLoadList = null;
        boolean modelIsLoadListGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isLoadList
                    modelIsLoadList = model.isLoadList();
                }
                // Runs even when the flag is null, which drops the listener on a flag from an
                // earlier model; slot 0 matches case 0 in onFieldChange.
                updateRegistration(0, modelIsLoadList);


                if (modelIsLoadList != null) {
                    // read model.isLoadList.get()
                    modelIsLoadListGet = modelIsLoadList.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null flag leaves the value false. For example, after setModel with
            // isLoadList true, the dirty value 0x2 passes the 0x7 test and the frame gets
            // bindVisibility(frame, true, 1).
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.mboundView1, modelIsLoadListGet, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
