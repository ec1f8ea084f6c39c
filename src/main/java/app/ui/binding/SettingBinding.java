/*
 * Binds a layout of three id-tagged views, a container and two image views, under a root linear
 * container. A static id table gives each id a slot in the array mapBindings returns, and the
 * private constructor casts the slots for the superclass. No variables or observable fields are
 * bound. The dirty-flag word starts with all bits set, becomes one on invalidateAll and zero in
 * executeBindings.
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

public class SettingBinding extends AbstractSettingBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sSettingViewIds = new SparseIntArray();
    static
    {
        sSettingViewIds.put(R.id.ivSettingBack, 1);
        sSettingViewIds.put(R.id.container, 2);
        sSettingViewIds.put(R.id.ivSettingStart, 3);
    }
    public long mSettingDirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sSettingViewIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The container is slot 2 but comes first, because the argument order follows the
        // superclass parameters.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mSettingDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it, so any non-zero value, the initial -1 included, counts as pending.
            if (mSettingDirtyFlags != 0)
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
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mSettingDirtyFlags = 0;
        }
    }
}
