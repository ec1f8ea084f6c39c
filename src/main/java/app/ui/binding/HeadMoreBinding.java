/*
 * Binds activity_head_more in three steps. The static table gives each view id a slot, mapBindings
 * fills a six-slot array from the inflated root, and the private constructor casts slots 1 to 5
 * into the fields. Slot 0, the root, must be a StkLinearLayout. The binding holds no variables, so
 * its only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binds the head list screen's views: the title bar and the refreshable grid. No variables are
 * bound, so executeBindings only clears the dirty flag.
 */
public class HeadMoreBinding extends ViewDataBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sHeadMoreViewIds = new SparseIntArray();
    /**
     * Slot 0 is the root, and the ids take slots 1 to 5.
     */
    static
    {
        sHeadMoreViewIds.put(R.id.ivBack, 1);
        sHeadMoreViewIds.put(R.id.tvTitle, 2);
        sHeadMoreViewIds.put(R.id.container, 3);
        sHeadMoreViewIds.put(R.id.refreshLayout, 4);
        sHeadMoreViewIds.put(R.id.rvHead, 5);
    }
    public final StkRelativeLayout container;
    public final ImageView ivBack;
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView rvHead;
    public final TextView tvTitle;
    /**
     * Any non-zero value, including the initial -1, counts as pending in hasPendingBindings.
     */
    public long mHeadMoreDirtyFlags = -1L;

    public HeadMoreBinding(DataBindingComponent bindingComponent, View root)
    {
        // The array size, 6, is the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sHeadMoreViewIds));
    }

    private HeadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The local field count is 0 because nothing observable is tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.container = (StkRelativeLayout) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.rvHead = (StkRecycleView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Construction ends by marking the binding dirty and asking for a rebind, so the first
        // pass clears the flag through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mHeadMoreDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mHeadMoreDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Accepts any id and reports success while storing nothing.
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
            mHeadMoreDirtyFlags = 0;
        }
    }
}
