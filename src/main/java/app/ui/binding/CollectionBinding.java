/*
 * Binds activity_collection by mapping view ids to array slots, then casting each slot to its
 * field. The public constructor has ViewDataBinding.mapBindings walk the root and fill an
 * eight-slot array. The private constructor reads that array, clears the root's tag, stores the
 * binding on the root and schedules a first pass. invalidateAll sets the dirty flag and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binds the collection screen's views: the wallpaper and head lists share one empty view. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
public class CollectionBinding extends ViewDataBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sCollectionViewIds = new SparseIntArray();
    /**
     * Slot 0 is the root, and the ids take slots 1 to 7.
     */
    static
    {
        sCollectionViewIds.put(R.id.ivBack, 1);
        sCollectionViewIds.put(R.id.tvTitle, 2);
        sCollectionViewIds.put(R.id.ivCollectionClear, 3);
        sCollectionViewIds.put(R.id.container, 4);
        sCollectionViewIds.put(R.id.rvWall, 5);
        sCollectionViewIds.put(R.id.rvHead, 6);
        sCollectionViewIds.put(R.id.emptyView, 7);
    }
    public final StkRelativeLayout container;
    public final ImageView ivBack;
    public final ImageView ivCollectionClear;
    public final TextView tvTitle;
    public final StkRecycleView rvWall;
    public final StkRecycleView rvHead;
    public final TextView emptyView;
    /**
     * Starts at -1, with all bits set, and invalidateAll in the constructor resets it to 1; any
     * non-zero value means a pass is pending.
     */
    public long mCollectionDirtyFlags = -1L;

    public CollectionBinding(DataBindingComponent bindingComponent, View root)
    {
        // The array size, 8, is the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sCollectionViewIds));
    }

    private CollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);
        this.container = (StkRelativeLayout) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.ivCollectionClear = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.rvWall = (StkRecycleView) bindings[5];
        this.rvHead = (StkRecycleView) bindings[6];
        this.emptyView = (TextView) bindings[7];
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mCollectionDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mCollectionDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Reports every variable as set without storing it, so setVariable calls never change the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The local field count is 0, so nothing observable is registered and no change ever needs
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mCollectionDirtyFlags = 0;
        }
    }
}
