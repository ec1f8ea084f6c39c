/*
 * Binds a layout of seven id-tagged views, including a banner view and a title text view, under a
 * root linear container. The static table gives each id a slot in the array mapBindings returns,
 * and the private constructor casts the slots to view types for the superclass. Nothing is bound
 * to variables or observable fields. A dirty-flag word starts with all bits set, is set to one by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;
import com.zhouwei.mzbanner.MZBannerView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class HomeItemBinding extends AbstractHomeItemBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sHomeItemViewIds = new SparseIntArray();
    static
    {
        sHomeItemViewIds.put(R.id.ivHomeItemBack, 1);
        sHomeItemViewIds.put(R.id.tvHomeItemTitle, 2);
        sHomeItemViewIds.put(R.id.container, 3);
        sHomeItemViewIds.put(R.id.wallBanner, 4);
        sHomeItemViewIds.put(R.id.ivHomeItemDown, 5);
        sHomeItemViewIds.put(R.id.ivHomeItemColl, 6);
        sHomeItemViewIds.put(R.id.ivHomeItemPreview, 7);
    }
    public long mHomeItemDirtyFlags = -1L;

    public HomeItemBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sHomeItemViewIds));
    }

    private HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the superclass parameter order, not the slot numbers. Slot 3 goes first
        // as the container, and slot 4 goes last as the banner view.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[7],
                (TextView) bindings[2],
                (MZBannerView) bindings[4]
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
            mHomeItemDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mHomeItemDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Stores nothing; the result is true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The field count given to the base is 0, so no observed field exists, and false means a
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mHomeItemDirtyFlags = 0;
        }
    }
}
