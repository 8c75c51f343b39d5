/*
 * Concrete binding for activity_course: it locates the views once, shows the model's course name
 * and cover, and sends taps on three views to one ClickInformBack. The dirty bits are 0x1 for the
 * model, 0x2 for the click and 0x4 for a full invalidate. executeBindings takes and clears them
 * under the lock, reads the entity again when the bits overlap 0x5 and applies the listeners again
 * when they overlap 0x6, so changing only the click leaves text and image alone. Model contents
 * are read once per rebind and never observed, so edits inside the model appear only after
 * setModel or invalidateAll.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ActivityCourseBindingImpl extends ActivityCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 hold views found only by id; slots 0 to 5 hold the root and the tagged
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_layout, 6);
        sViewsWithIds.put(R.id.view_red, 7);
        sViewsWithIds.put(R.id.tab_main, 8);
        sViewsWithIds.put(R.id.pager2_chapter, 9);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, five tagged views in slots 1 to 5, and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because neither the model nor its entity is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.btnExtend.setTag(null);
        this.btnProduction.setTag(null);
        this.ivBack.setTag(null);
        // The root and the cover image are not public fields, so only this class can reach them.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCourseTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the title, cover and listeners are applied before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x5 and 0x6, so this runs the model branch and the click
                // branch.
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
        // Checks BR.model first, then BR.click; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.course.a_home.CourseVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.beltevo.user.ui.course.a_home.CourseVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the text and image work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that races with execution sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMCourseEntityCourseName = null;
        com.beltevo.user.entity.CourseDetailsEntity modelMCourseEntity = null;
        java.lang.String modelMCourseEntityCover = null;
        com.beltevo.user.ui.course.a_home.CourseVModel model = mModel;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model or a null entity leaves name and cover as null, and the adapters
                // below receive those nulls.
                if (model != null) {
                    // read model.mCourseEntity
                    modelMCourseEntity = model.getMCourseEntity();
                }


                if (modelMCourseEntity != null) {
                    // read model.mCourseEntity.courseName
                    modelMCourseEntityCourseName = modelMCourseEntity.getCourseName();
                    // read model.mCourseEntity.cover
                    modelMCourseEntityCover = modelMCourseEntity.getCover();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (click != null) {
                    // read click::onClick
                    androidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }

                // a null click clears the listeners
                this.btnExtend.setOnClickListener(androidViewViewOnClickListener);
                this.btnProduction.setOnClickListener(androidViewViewOnClickListener);
                this.ivBack.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on 0x1 or 0x4, for example after any setModel, even when the cover string has
            // not changed.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingImageUrl(this.mboundView2, modelMCourseEntityCover);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, modelMCourseEntityCourseName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welnonia.library_base.listener.ClickInformBack value;
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            this.value = value;
            // A null input gives a null output, so the result can clear a view's listener
            // directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This class attaches the listener only after a non-null setValue, so value is set
            // whenever a tap comes through it.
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
