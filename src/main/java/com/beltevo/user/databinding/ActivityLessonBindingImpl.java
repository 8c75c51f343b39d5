/*
 * Binds a lesson screen. A model supplies a section name and a works-count string, which are shown
 * in two text views, and one click callback is shared by two buttons and a back image. Each setter
 * stores its variable, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits under the lock and updates only the views whose bits are set. The constructor
 * maps seven views once, tags the root and calls invalidateAll, so the first pass writes every
 * binding. One listener wrapper is created lazily and reused across rebinds.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ActivityLessonBindingImpl extends ActivityLessonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id and stored at slots 5 and 6 of the
        // seven-slot bindings array. Slots 0 to 4 hold the bound views that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings and passes slots 3, 4, 5, 1 and 6 to the parent in
     * the parent's parameter order. Each cast must agree with the layout's view type or it throws
     * ClassCastException.
     */
    private ActivityLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.btnSquare.setTag(null);
        this.btnStart.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4. Both the 0x5 and 0x6 masks in
        // executeBindings match that bit, so the first pass sets the texts and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because bit 0x4 alone already selects every
                // update block and earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or by invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A known id with a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.course.lesson.LessonVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.beltevo.user.ui.course.lesson.LessonVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is written before the bit is set and the rebind is requested, so the pass that
        // consumes bit 0x1 reads the new model.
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
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setter that runs during this
            // pass sets its bit again and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMLessonDetailsEntitySectionName = null;
        com.beltevo.user.entity.LessonDetailsEntity modelMLessonDetailsEntity = null;
        java.lang.String modelMLessonDetailsEntityWorksCount2 = null;
        com.beltevo.user.ui.course.lesson.LessonVModel model = mModel;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0x5 matches model (0x1) or invalidate-all (0x4). Example: after only setModel the
        // flags are 0x1. Since 0x1 & 0x5 is 1, the texts refresh, and since 0x1 & 0x6 is 0, the
        // listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.mLessonDetailsEntity
                    modelMLessonDetailsEntity = model.getMLessonDetailsEntity();
                }


                // A null model or a null entity leaves both strings null, and those nulls are
                // still written to the views below.
                if (modelMLessonDetailsEntity != null) {
                    // read model.mLessonDetailsEntity.sectionName
                    modelMLessonDetailsEntitySectionName = modelMLessonDetailsEntity.getSectionName();
                    // read model.mLessonDetailsEntity.worksCount2
                    modelMLessonDetailsEntityWorksCount2 = modelMLessonDetailsEntity.getWorksCount2();
                }
        }
        // Mask 0x6 matches click (0x2) or invalidate-all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                if (click != null) {
                    // read click::onClick
                    androidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }

                // a null click clears the listeners
                this.btnSquare.setOnClickListener(androidViewViewOnClickListener);
                // All three views receive the same listener instance, so changing the callback
                // rewires them together.
                this.btnStart.setOnClickListener(androidViewViewOnClickListener);
                this.ivBack.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSquare, modelMLessonDetailsEntityWorksCount2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelMLessonDetailsEntitySectionName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welnonia.library_base.listener.ClickInformBack value;
        /**
         * Returns null for a null callback, so the caller installs no listener. Otherwise it
         * returns this same reused instance.
         */
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along, which lets the one callback tell the three views
            // apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
