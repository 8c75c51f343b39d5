/*
 * Binds a reply screen layout to a WorksReplyVModel and a ClickInformBack. Setters and the
 * observed isShowCommon flag set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views each bit touches. The
 * model's isShowCommon ObservableBoolean drives llCommon and viewCommonLine through
 * bindVisibility, and the click callback becomes llCommon's click listener through a reused
 * OnClickListenerImpl. Changes to the observable arrive through onFieldChange, which only marks a
 * flag, so views change only in executeBindings.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class FragmentWorkReplyBindingImpl extends FragmentWorkReplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array filled by mapBindings. Slots 0 to 2 (the
        // root, viewCommonLine and llCommon) are found by their binding tags instead, which is why
        // the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.scroll_view_reply, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.edit_comment, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public FragmentWorkReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to slots 0 to 6, which matches the highest index
        // used here and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWorkReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that
        // updateRegistration(0, ...) uses for isShowCommon.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.beltevo.user.view.EditNestedScrollView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.llCommon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewCommonLine.setTag(null);
        // Links the root view to this binding before invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because flag 0x8 alone is enough: both masks
                // in executeBindings (0xb and 0xc) include it, so every view update runs on the
                // next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the setters and executeBindings, so a flag set on another thread
        // is seen. Any nonzero bit means a bind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so callers can tell the variable is not part of this
        // layout. A wrong object type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.works.reply.WorksReplyVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.beltevo.user.ui.works.reply.WorksReplyVModel Model) {
        // The field is written before the flag is raised, so the pass that sees 0x2 reads the new
        // model. requestRebind schedules executeBindings rather than running it inside this call.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x4 on its own refreshes only the click listener, because the visibility mask
            // 0xb leaves it out.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the model's isShowCommon. Any other
                // slot is ignored and reported as unhandled.
                return onChangeModelIsShowCommon((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsShowCommon(androidx.databinding.ObservableBoolean ModelIsShowCommon, int fieldId) {
        // Only a whole-object notification (BR._all) marks flag 0x1. A notification for any
        // specific field id returns false and leaves the flags unchanged.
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsShowCommonGet = false;
        androidx.databinding.ObservableBoolean modelIsShowCommon = null;
        com.beltevo.user.ui.works.reply.WorksReplyVModel model = mModel;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;

        // Mask 0xb covers isShowCommon (0x1), model (0x2) and full refresh (0x8). For example,
        // after only setClick the flags are 0x4; 0x4 & 0xb is 0, so this block and the visibility
        // calls are skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.isShowCommon
                    modelIsShowCommon = model.isShowCommon();
                }
                // Registering even when the value is null replaces whatever slot 0 held, so a
                // replaced model's old flag no longer reaches this binding. A null model leaves
                // modelIsShowCommonGet false.
                updateRegistration(0, modelIsShowCommon);


                if (modelIsShowCommon != null) {
                    // read model.isShowCommon.get()
                    modelIsShowCommonGet = modelIsShowCommon.get();
                }
        }
        // Mask 0xc covers click (0x4) and full refresh (0x8). After setModel alone the flags are
        // 0x2; 0x2 & 0xc is 0, so the listener is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {



                if (click != null) {
                    // read click::onClick
                    androidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.llCommon.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // llCommon and viewCommonLine receive identical arguments in each pass, so their
            // visibility handling stays in step.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.llCommon, modelIsShowCommonGet, 1);
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.viewCommonLine, modelIsShowCommonGet, 1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welnonia.library_base.listener.ClickInformBack value;
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            // Returns null for a null target, so a caller can pass the result straight to
            // setOnClickListener and clear the listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the callback that setValue stored most recently.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isShowCommon
        flag 1 (0x2L): model
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
