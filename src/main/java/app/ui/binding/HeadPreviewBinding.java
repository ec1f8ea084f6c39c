/*
 * Binds activity_head_preview: the back button, container, preview image and the collect and
 * download buttons reach their fields through slots 1 to 5 of the array mapBindings fills.
 * Construction clears the root's tag, stores this binding on the root with setRootTag and then
 * invalidates, so the first rebind only resets the dirty flag. With no variables, the flag methods
 * are the whole binding cycle.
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

/**
 * Binds the head preview screen's views: the image with its collect and download buttons. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
public class HeadPreviewBinding extends ViewDataBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sHeadPreviewViewIds = new SparseIntArray();
    /**
     * Slot 0 is the root, and the ids take slots 1 to 5.
     */
    static
    {
        sHeadPreviewViewIds.put(R.id.ivBack, 1);
        sHeadPreviewViewIds.put(R.id.container, 2);
        sHeadPreviewViewIds.put(R.id.ivHeadPreviewImg, 3);
        sHeadPreviewViewIds.put(R.id.ivHeadPreviewColl, 4);
        sHeadPreviewViewIds.put(R.id.ivHeadPreviewDown, 5);
    }
    public final StkRelativeLayout container;
    public final ImageView ivBack;
    public final ImageView ivHeadPreviewColl;
    public final ImageView ivHeadPreviewDown;
    public final ImageView ivHeadPreviewImg;
    /**
     * Goes from -1 to 1 in the constructor and to 0 after executeBindings; hasPendingBindings
     * reads it under the same lock.
     */
    public long mHeadPreviewDirtyFlags = -1L;

    public HeadPreviewBinding(DataBindingComponent bindingComponent, View root)
    {
        // The array size, 6, is the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sHeadPreviewViewIds));
    }

    private HeadPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);
        // Slots follow the id table, not field order: container is slot 2 here but slot 4 in
        // CollectionBinding, so slot numbers must be checked per class.
        this.container = (StkRelativeLayout) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        this.ivHeadPreviewColl = (ImageView) bindings[4];
        this.ivHeadPreviewDown = (ImageView) bindings[5];
        this.ivHeadPreviewImg = (ImageView) bindings[3];
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mHeadPreviewDirtyFlags = 0x1L;
        }
        // Runs outside the lock, after the flag is written, so the pass it schedules sees the
        // dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mHeadPreviewDirtyFlags != 0)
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
        // Nothing observable is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mHeadPreviewDirtyFlags = 0;
        }
    }
}
