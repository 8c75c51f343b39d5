/*
 * Concrete binding for the publish-production screen. It keeps the content edit field and the
 * publish button in step with the bound model and click handler. Each setter records its variable
 * as a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and updates only the views whose bits are set. Text flows both ways: the model's
 * content is pushed into the field, and editContentListener writes user edits back into the model.
 * The click handler is wrapped in one reusable OnClickListenerImpl before it reaches the button.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.BR;
import com.beltevo.user.R;
import com.beltevo.user.ui.course.publish.PublishProductionVModel;

public class FragmentPublishProductionBindingImpl extends FragmentPublishProductionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views that have no binding expression, with their slot in the bindings
        // array. The root, the edit field and the button are found through their binding tags and
        // take slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_production, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl clickListener;
    // Writes the edited text back into the model
    private InverseBindingListener editContentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null model means the edit is dropped, since the check below skips the write.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editContent);
            PublishProductionVModel model = mModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setMEditContent(callbackArg_0);
            }
        }
    };
    // bit 0: model, bit 1: click, bit 2: initial binding of the text watcher
    private long mDirtyFlags = -1L;

    public FragmentPublishProductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root 0, edit field 1, button 2, list 3, size text 4. These match
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPublishProductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because neither variable is observed for inner changes. As a
        // result onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.btnPublish.setTag(null);
        this.editContent.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 2 still refreshes everything, because 4 overlaps both masks,
                // 0x5 and 0x6, used in executeBindings. Bit 2 alone also triggers installing the
                // text watcher.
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
        // Returns false for any id other than model or click, so callers can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PublishProductionVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PublishProductionVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is ORed in, so a change made before the pending rebind runs adds to the
            // other pending bits instead of replacing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore marks a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelMEditContent = null;
        PublishProductionVModel model = mModel;
        ClickInformBack click = mClick;
        OnClickListenerImpl clickOnClickListener = null;

        // Mask 0x5 is bit 0 or bit 2. For example, flags 0x2 after only setClick skip re-reading
        // the text, so the field keeps what the user typed.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.mEditContent
                    modelMEditContent = model.getMEditContent();
                }
        }
        // When click is null, clickOnClickListener stays null, and the button's listener is
        // removed below.
        if ((dirtyFlags & 0x6L) != 0) {



                // read click != null
                boolean clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {


                    // The wrapper is created once and reused; later passes only swap its delegate.
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    clickOnClickListener = clickListener.setValue(click);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnPublish.setOnClickListener(clickOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.editContent, modelMEditContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is installed only on a pass that carries bit 2. Model or click changes
            // alone do not attach the inverse listener again.
            TextViewBindingAdapter.setTextWatcher(this.editContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editContentListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClickInformBack value;
        public OnClickListenerImpl setValue(ClickInformBack value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the button's listener instead
            // of installing a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
