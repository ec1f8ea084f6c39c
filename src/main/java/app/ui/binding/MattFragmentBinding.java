/*
 * Binds fragment_matt: three view ids take slots 1 to 3, mapBindings fills a four-slot array from
 * the inflated root, and the private constructor casts those slots into the fields. The root in
 * slot 0 is cast to StkLinearLayout and its tag is cleared before setRootTag and invalidateAll
 * start the first pass. The dirty flag follows the same set, read and clear cycle as the activity
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binds the Matt tab's views. No variables are bound, so executeBindings only clears the dirty
 * flag.
 */
public class MattFragmentBinding extends ViewDataBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sMattFragmentViewIds = new SparseIntArray();
    /**
     * Slot 0 is kept for the root, so the ids start at 1.
     */
    static
    {
        sMattFragmentViewIds.put(R.id.event1Container, 1);
        sMattFragmentViewIds.put(R.id.ivMattTitle, 2);
        sMattFragmentViewIds.put(R.id.rvMatt, 3);
    }
    public final StkRelativeLayout event1Container;
    public final ImageView ivMattTitle;
    public final StkRecycleView rvMatt;
    public long mMattFragmentDirtyFlags = -1L;

    public MattFragmentBinding(DataBindingComponent bindingComponent, View root)
    {
        // Size 4 is the highest slot, 3, plus one; an id given slot 4 would fall outside the array
        // unless this size were raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sMattFragmentViewIds));
    }

    private MattFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);
        this.event1Container = (StkRelativeLayout) bindings[1];
        this.ivMattTitle = (ImageView) bindings[2];
        this.rvMatt = (StkRecycleView) bindings[3];
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mMattFragmentDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mMattFragmentDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Only clears the flag; no view is written, because no expression is bound.
            mMattFragmentDirtyFlags = 0;
        }
    }
}
