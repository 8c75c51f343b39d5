/*
 * Concrete binding for activity_course_video: it locates the views once, shows or hides the lock
 * icon and two panels from the model's isViewLock and isViewState booleans, and sends taps on nine
 * views to one ClickInformBack. Unlike the other bindings it observes two ObservableBoolean fields
 * in slots 0 and 1. updateRegistration subscribes to the current instances, and a change reaches
 * onFieldChange, which sets 0x1 or 0x2 and returns true so a rebind is scheduled that reads only
 * that value. Setting the model (0x4) fetches and registers both observables again, setting the
 * click (0x8) applies the listeners again, and invalidateAll (0x10) redoes everything.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ActivityCourseVideoBindingImpl extends ActivityCourseVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 18 hold views found only by id; slots 0 to 11 hold the root and the tagged
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_course, 12);
        sViewsWithIds.put(R.id.iv_cover, 13);
        sViewsWithIds.put(R.id.tv_lesson_title, 14);
        sViewsWithIds.put(R.id.tv_time_current, 15);
        sViewsWithIds.put(R.id.bar_progress, 16);
        sViewsWithIds.put(R.id.tv_time_total, 17);
        sViewsWithIds.put(R.id.speed_view, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityCourseVideoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, eleven tagged views and seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCourseVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed-field slots: 0 for model.isViewState and 1 for model.isViewLock, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.beltevo.user.view.CoursePlaySeekBar) bindings[16]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.beltevo.user.tools.video.CourseVideoPlayer) bindings[12]
            , (com.beltevo.user.tools.SpeedView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[1]
            );
        this.back.setTag(null);
        this.backLink.setTag(null);
        this.btnChange.setTag(null);
        this.btnPlay.setTag(null);
        this.ivLock.setTag(null);
        this.ivMusic.setTag(null);
        this.ivToTv.setTag(null);
        // The root and the two panels that isViewState toggles are held privately here, not
        // exposed on the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSpeed.setTag(null);
        this.viewClick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests (0x15, 0x16, 0x17, 0x18), so
                // this forces all work.
                mDirtyFlags = 0x10L;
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
        // Matches BR.model first, then BR.click; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.beltevo.user.tools.video.CourseVideoVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.beltevo.user.tools.video.CourseVideoVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies inside both 0x15 and 0x16, so a new model reads both booleans again and
            // moves both registrations to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 lies only inside 0x18, so a new callback applies the listeners again and
            // leaves visibility alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and only ObservableBoolean values
        // are registered in slots 0 and 1, which is why these casts hold.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsViewState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsViewLock((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsViewState(androidx.databinding.ObservableBoolean ModelIsViewState, int fieldId) {
        // ObservableBoolean.set reports changes with BR._all, so each set marks bit 0x1; returning
        // true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsViewLock(androidx.databinding.ObservableBoolean ModelIsViewLock, int fieldId) {
        // Same handling for isViewLock, setting bit 0x2; any other field id returns false and
        // nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsViewLockGet = false;
        androidx.databinding.ObservableBoolean modelIsViewState = null;
        boolean clickJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean modelIsViewLock = null;
        boolean modelIsViewStateGet = false;
        OnClickListenerImpl clickAndroidViewViewOnClickListener = null;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        com.beltevo.user.tools.video.CourseVideoVModel model = mModel;

        // 0x17 is the union of the two model masks and excludes 0x8, so a change to the click
        // alone skips the model reads.
        if ((dirtyFlags & 0x17L) != 0) {


                // Runs for a state change (0x1), a new model (0x4) or an invalidate (0x10); a lone
                // 0x2, for example, skips it.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read model.isViewState
                        modelIsViewState = null;
                        if (model != null) {
                            modelIsViewState = model.isViewState();
                        }
                        // A null value is registered too, which removes the listener from the
                        // previous model's observable in slot 0.
                        updateRegistration(0, modelIsViewState);


                        // A null model or a null observable leaves the value false, and
                        // bindVisibility receives that false.
                        if (modelIsViewState != null) {
                            // read model.isViewState.get()
                            modelIsViewStateGet = modelIsViewState.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        // read model.isViewLock
                        modelIsViewLock = null;
                        if (model != null) {
                            modelIsViewLock = model.isViewLock();
                        }
                        // Same for slot 1: the lock observable is swapped for the current model's,
                        // or unregistered when there is none.
                        updateRegistration(1, modelIsViewLock);


                        if (modelIsViewLock != null) {
                            // read model.isViewLock.get()
                            modelIsViewLockGet = modelIsViewLock.get();
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (click != null) {
                    // This flag just mirrors click != null, so it stays false when click is null.
                    clickJavaLangObjectNull = (click) != (null);
                }
                if (clickJavaLangObjectNull!=false) {
                    // reuse the cached listener, creating it on first use
                    mClickOnClickAndroidViewViewOnClickListener = ((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new com.beltevo.user.databinding.ActivityCourseVideoBindingImpl.OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener);
                }


                // A null click gives a null listener, which clears all nine views' listeners
                // below; otherwise the cached instance is pointed at click and returned by
                // setValue.
                clickAndroidViewViewOnClickListener = ((clickJavaLangObjectNull) ? (mClickOnClickAndroidViewViewOnClickListener.setValue(click)) : null);
        }
        // Same 0x18 mask as above, so any click change or invalidate applies all nine listeners
        // again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.back.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.backLink.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.btnChange.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.btnPlay.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.ivLock.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.ivMusic.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.ivToTv.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.tvSpeed.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.viewClick.setOnClickListener(clickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Uses the lock value computed above, which is false when the model or its observable
            // is null.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.ivLock, modelIsViewLockGet, 1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both panels take the same isViewState value here, so they show or hide together.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.mboundView2, modelIsViewStateGet, 1);
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.mboundView6, modelIsViewStateGet, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isViewState
        flag 1 (0x2L): model.isViewLock
        flag 2 (0x4L): model
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.welnonia.library_base.listener.ClickInformBack value;
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            this.value = value; 
            // Returns null for null, so the result can clear listeners directly.
            return ((value == null) ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // This binding attaches the listener only after a non-null setValue, so value is set
            // whenever a tap comes through it.
            this.value.onClick(arg0); 
        }
    }
}
