/*
 * Binds a layout of three id-tagged views (a container, an image view and a rounded image view)
 * under a root relative layout. A static id table gives each id a slot in the array mapBindings
 * returns, and the private constructor casts the slots for the superclass. No variables or
 * observable fields are bound. The dirty-flag word starts at -1, is set to one by invalidateAll
 * and returns to zero in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public class PreviewBinding extends AbstractPreviewBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sPreviewViewIds = new SparseIntArray();
    static
    {
        sPreviewViewIds.put(R.id.ivPreviewUnder, 1);
        sPreviewViewIds.put(R.id.ivPreviewOn, 2);
        sPreviewViewIds.put(R.id.container, 3);
    }
    public long mPreviewDirtyFlags = -1L;

    public PreviewBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sPreviewViewIds));
    }

    private PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 1 holds ivPreviewUnder and slot 2 holds ivPreviewOn, but the superclass takes
        // ivPreviewOn first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[3],
                (ImageView) bindings[2],
                (RoundImageView) bindings[1]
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
            mPreviewDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mPreviewDirtyFlags != 0)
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
        // The base gets 0 as its local field count, so no field is observed and a change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mPreviewDirtyFlags = 0;
        }
    }
}
