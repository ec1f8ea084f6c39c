/*
 * Binds a layout of five id-tagged views (a container, three image views and a recycler list)
 * under a root linear container. A static id table gives slots in the array mapBindings returns,
 * and the private constructor casts each slot for the superclass. No variables or observable
 * fields are bound. A dirty-flag word, all bits set at first, becomes one on invalidateAll and
 * zero after executeBindings, and hasPendingBindings reports whether it is non-zero.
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

public class SelPicBinding extends AbstractSelPicBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sSelPicViewIds = new SparseIntArray();
    static
    {
        sSelPicViewIds.put(R.id.ivSelPicBack, 1);
        sSelPicViewIds.put(R.id.container, 2);
        sSelPicViewIds.put(R.id.rvSelPicList, 3);
        sSelPicViewIds.put(R.id.ivSelPicNoData, 4);
        sSelPicViewIds.put(R.id.ivSelPicNoPermission, 5);
    }
    public long mSelPicDirtyFlags = -1L;

    public SelPicBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sSelPicViewIds));
    }

    private SelPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The three image views share a type, so only their position here decides which field each
        // one fills. For example, slot 4 lands in ivSelPicNoData.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (StkRecycleView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // The slot-0 tag is cleared first, then setRootTag attaches this binding to the root, and
        // invalidateAll flags it for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mSelPicDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mSelPicDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Stores nothing; true is returned whatever variableId is passed.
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
            mSelPicDirtyFlags = 0;
        }
    }
}
