/*
 * Binds a layout of twelve id-tagged views under a root scroll container. A static table gives
 * each view id a slot in the array that mapBindings returns, and the private constructor casts
 * each slot to its view type for the superclass. No variables or observable fields are bound. One
 * dirty-flag word carries the state: it starts with all bits set, invalidateAll sets it to one and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class HeadBinding extends AbstractHeadBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sHeadViewIds = new SparseIntArray();
    /**
     * Slots 1 to 12 are each used once. Slot 0 is left out of the table and is read as the root
     * scroll container, so the array size given to mapBindings stays 13, one past the highest
     * slot.
     */
    static
    {
        sHeadViewIds.put(R.id.container, 1);
        sHeadViewIds.put(R.id.container5, 12);
        sHeadViewIds.put(R.id.ivHeadHouseChange, 6);
        sHeadViewIds.put(R.id.ivHeadHouseMore, 5);
        sHeadViewIds.put(R.id.ivHeadLoversChange, 11);
        sHeadViewIds.put(R.id.ivHeadLoversMore, 10);
        sHeadViewIds.put(R.id.ivHeadRecomMore, 2);
        sHeadViewIds.put(R.id.ivHeadUsingMore, 7);
        sHeadViewIds.put(R.id.rvHeadHouseList, 4);
        sHeadViewIds.put(R.id.rvHeadLoversList, 9);
        sHeadViewIds.put(R.id.rvHeadRecomList, 3);
        sHeadViewIds.put(R.id.rvHeadUsingList, 8);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    public long mHeadDirtyFlags = -1L;

    public HeadBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sHeadViewIds));
    }

    private HeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. For example, the id put at slot 6 arrives as bindings[6] cast to
        // ImageView.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[1],
                (StkRelativeLayout) bindings[12],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[11],
                (ImageView) bindings[10],
                (ImageView) bindings[2],
                (ImageView) bindings[7],
                (StkRecycleView) bindings[4],
                (StkRecycleView) bindings[9],
                (StkRecycleView) bindings[3],
                (StkRecycleView) bindings[8]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The slot-0 tag is cleared only after mapBindings has read the tree. setRootTag then
        // attaches this binding to the root, and invalidateAll marks it dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mHeadDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mHeadDirtyFlags != 0)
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
            mHeadDirtyFlags = 0;
        }
    }
}
