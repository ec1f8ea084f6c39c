/*
 * Binds a layout of seven id-tagged views under a root linear container: two image views, a
 * rounded image view, an image sticker view, a text sticker view, a recycler list and a container.
 * The static table gives each id a slot in the array mapBindings returns, and the private
 * constructor casts the slots for the superclass. No variables or observable fields are bound, so
 * state is a single dirty-flag word: all bits set at first, one after invalidateAll, zero after
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class MattBinding extends AbstractMattBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sMattViewIds = new SparseIntArray();
    static
    {
        sMattViewIds.put(R.id.ivMattBack, 1);
        sMattViewIds.put(R.id.ivMattSave, 2);
        sMattViewIds.put(R.id.container, 3);
        sMattViewIds.put(R.id.ivMattImg, 4);
        sMattViewIds.put(R.id.ivStickerView, 5);
        sMattViewIds.put(R.id.txtStickerView, 6);
        sMattViewIds.put(R.id.rvMattBGList, 7);
    }
    public long mMattDirtyFlags = -1L;

    public MattBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sMattViewIds));
    }

    private MattBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 4 must be a RoundImageView, slot 5 a StickerView and slot 6 a TextStickerView. If
        // the layout changes one of these classes, construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (StkRelativeLayout) bindings[3],
                (ImageView) bindings[1],
                (RoundImageView) bindings[4],
                (ImageView) bindings[2],
                (StickerView) bindings[5],
                (StkRecycleView) bindings[7],
                (TextStickerView) bindings[6]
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
            mMattDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mMattDirtyFlags != 0)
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
        // Stores nothing and reports true for any variableId.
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
            mMattDirtyFlags = 0;
        }
    }
}
