/*
 * Binds a layout of six id-tagged views (two relative-layout containers and four image views)
 * under a root linear container. A static id table gives each id a slot in the array mapBindings
 * returns, and the private constructor casts the slots for the superclass. No variables or
 * observable fields are bound. A dirty-flag word, with all bits set at first, is set to one by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ShotResultBinding extends AbstractShotResultBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sShotResultViewIds = new SparseIntArray();
    static
    {
        sShotResultViewIds.put(R.id.container, 1);
        sShotResultViewIds.put(R.id.llShotResult, 2);
        sShotResultViewIds.put(R.id.ivShotResultImg, 3);
        sShotResultViewIds.put(R.id.ivShotResultTemplate, 4);
        sShotResultViewIds.put(R.id.ivShotResultBack, 5);
        sShotResultViewIds.put(R.id.ivShotResultDown, 6);
    }
    public long mShotResultDirtyFlags = -1L;

    public ShotResultBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sShotResultViewIds));
    }

    private ShotResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots 1 and 2 are both StkRelativeLayout, and slots 3 to 6 are all ImageView, so a swap
        // within either group passes the casts but binds the wrong field. For example, slot 5 must
        // stay second, as ivShotResultBack.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (StkRelativeLayout) bindings[2]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // The slot-0 tag is cleared before this binding is attached to the root, and invalidateAll
        // follows to mark the binding dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mShotResultDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mShotResultDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Stores nothing and returns true for every variableId.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable field was registered, since the field count given to the base is 0, so
        // false is the only result.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mShotResultDirtyFlags = 0;
        }
    }
}
