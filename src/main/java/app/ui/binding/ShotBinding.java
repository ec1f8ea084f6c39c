/*
 * Binds a layout of twenty-nine id-tagged views under a root linear container: a camera view, a
 * vertical seek bar, image views, several linear and relative layouts, two recycler lists and
 * three text views. A static id table gives each id a slot in the array mapBindings returns, and
 * the private constructor casts every slot to its view type for the superclass. No variables or
 * observable fields are bound. A dirty-flag word starts with all bits set, is set to one by
 * invalidateAll, and is cleared by executeBindings without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kuku.romatic.R;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.view.MyVerticalSeekBar;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ShotBinding extends AbstractShotBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray sShotViewIds = new SparseIntArray();
    static
    {
        sShotViewIds.put(R.id.ivShotBack, 1);
        sShotViewIds.put(R.id.ivShotMore, 2);
        sShotViewIds.put(R.id.ivShotReversal, 3);
        sShotViewIds.put(R.id.container, 4);
        sShotViewIds.put(R.id.cameraView, 5);
        sShotViewIds.put(R.id.ivShotTemplate, 6);
        sShotViewIds.put(R.id.llShotMore, 7);
        sShotViewIds.put(R.id.llShotDelay, 8);
        sShotViewIds.put(R.id.ivShotDelay, 9);
        sShotViewIds.put(R.id.llShotTouch, 10);
        sShotViewIds.put(R.id.ivShotTouch, 11);
        sShotViewIds.put(R.id.llShotFlash, 12);
        sShotViewIds.put(R.id.ivShotFlash, 13);
        sShotViewIds.put(R.id.tvShotTouchTip, 14);
        sShotViewIds.put(R.id.llShotBrightDialog, 15);
        sShotViewIds.put(R.id.ivShotCloseBright, 16);
        sShotViewIds.put(R.id.vpShotBright, 17);
        sShotViewIds.put(R.id.llShotBottomList, 18);
        sShotViewIds.put(R.id.rvShotFilterList, 19);
        sShotViewIds.put(R.id.rvShotTemplateList, 20);
        sShotViewIds.put(R.id.ivShotListClose, 21);
        sShotViewIds.put(R.id.rlShotBottom, 22);
        sShotViewIds.put(R.id.llShotTemplate, 23);
        sShotViewIds.put(R.id.llShotBright, 24);
        sShotViewIds.put(R.id.rlShotPlay, 25);
        sShotViewIds.put(R.id.tvShotPlayOut, 26);
        sShotViewIds.put(R.id.tvShotPlayIn, 27);
        sShotViewIds.put(R.id.llShotFilter, 28);
        sShotViewIds.put(R.id.llShotText, 29);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings clears the word.
     */
    public long mShotDirtyFlags = -1L;

    public ShotBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sShotViewIds));
    }

    private ShotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Order follows the superclass parameters: slot 5 goes first as a CameraView, slot 4
        // second as the container, and slot 17 last as a MyVerticalSeekBar. Nine image views and
        // ten linear layouts share types, so swapping two of them passes every cast but fills the
        // wrong field.
        super(bindingComponent, root, 0,
                (CameraView) bindings[5],
                (StkRelativeLayout) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[16],
                (ImageView) bindings[9],
                (ImageView) bindings[13],
                (ImageView) bindings[21],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (ImageView) bindings[11],
                (StkLinearLayout) bindings[18],
                (StkLinearLayout) bindings[24],
                (StkLinearLayout) bindings[15],
                (StkLinearLayout) bindings[8],
                (StkLinearLayout) bindings[28],
                (StkLinearLayout) bindings[12],
                (StkLinearLayout) bindings[7],
                (StkLinearLayout) bindings[23],
                (StkLinearLayout) bindings[29],
                (StkLinearLayout) bindings[10],
                (StkRelativeLayout) bindings[22],
                (StkRelativeLayout) bindings[25],
                (StkRecycleView) bindings[19],
                (StkRecycleView) bindings[20],
                (TextView) bindings[27],
                (TextView) bindings[26],
                (TextView) bindings[14],
                (MyVerticalSeekBar) bindings[17]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Runs after the slot-0 tag is cleared, so the root carries this binding before
        // invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mShotDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mShotDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Stores nothing; every variableId yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The base received 0 local fields, so there is no observed field and no change causes a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the word is all a rebind does here, since no values are bound to views.
            mShotDirtyFlags = 0;
        }
    }
}
