/*
 * Binds a layout with a frame container, five image views and a linear bar, all under a root
 * relative layout. A static id table assigns slots in the array mapBindings returns, and the
 * private constructor casts each slot for the superclass. No variables or observable fields are
 * bound, so a rebind only clears the dirty-flag word. That word starts at -1, becomes one on
 * invalidateAll and becomes zero in executeBindings, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class HomeTabBinding extends AbstractHomeTabBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sHomeTabViewIds = new SparseIntArray();
    static
    {
        sHomeTabViewIds.put(R.id.fragContent, 1);
        sHomeTabViewIds.put(R.id.container, 2);
        sHomeTabViewIds.put(R.id.llHomeActivityTab, 3);
        sHomeTabViewIds.put(R.id.ivHome, 4);
        sHomeTabViewIds.put(R.id.ivHead, 5);
        sHomeTabViewIds.put(R.id.ivMatt, 6);
        sHomeTabViewIds.put(R.id.ivMy, 7);
        sHomeTabViewIds.put(R.id.ivShot, 8);
    }
    public long mHomeTabDirtyFlags = -1L;

    public HomeTabBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sHomeTabViewIds));
    }

    private HomeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The superclass takes slot 2 (the container) before slot 1 (the frame), so the argument
        // order follows its parameters, not the slot numbers.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[2],
                (StkFrameLayout) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (StkLinearLayout) bindings[3]
        );
        ((StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mHomeTabDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mHomeTabDirtyFlags != 0)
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // With a local field count of 0, no observed field exists, so a change never needs a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mHomeTabDirtyFlags = 0;
        }
    }
}
