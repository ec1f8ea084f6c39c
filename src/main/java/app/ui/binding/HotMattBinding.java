/*
 * Binds a layout of four id-tagged views (a container, two image views and a photo view) under a
 * root linear container. A static id table gives slots in the array mapBindings returns, and the
 * private constructor casts them for the superclass. No variables or observable fields are bound.
 * A dirty-flag word, with all bits set at first, is set to one by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class HotMattBinding extends AbstractHotMattBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sHotMattViewIds = new SparseIntArray();
    static
    {
        sHotMattViewIds.put(R.id.ivHotMattBack, 1);
        sHotMattViewIds.put(R.id.ivHotMattSave, 2);
        sHotMattViewIds.put(R.id.container, 3);
        sHotMattViewIds.put(R.id.photoView, 4);
    }
    public long mHotMattDirtyFlags = -1L;

    public HotMattBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sHotMattViewIds));
    }

    private HotMattBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 3 is passed first because the superclass takes the container first. Slot 4 must
        // hold a PhotoModelView, or the cast throws.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (PhotoModelView) bindings[4]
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
            mHotMattDirtyFlags = 0x1L;
        }
        // The flag is written under the lock, but requestRebind is called after the lock is
        // released, so the request never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mHotMattDirtyFlags != 0)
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
            mHotMattDirtyFlags = 0;
        }
    }
}
