/*
 * Base for the camera shooting screen's binding. It keeps every view the screen uses as a final
 * field: the CameraView, a vertical brightness seek bar, nine buttons, ten tool panels, the bottom
 * and play areas, the filter and template lists and three texts. A subclass finds these views in
 * the inflated layout and hands them up once through the constructor, and screens then read the
 * fields directly. Nothing here changes a view after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.view.MyVerticalSeekBar;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the Shot screen's views as final fields set once in the constructor.
 */
public abstract class AbstractShotBinding extends ViewDataBinding
{
    /**
     * The camera preview; of all the fields, only this one and the seek bar are neither platform
     * widgets nor Stk containers.
     */
    public final CameraView cameraView;
    public final StkRelativeLayout container;
    public final ImageView ivShotBack;
    public final ImageView ivShotCloseBright;
    public final ImageView ivShotDelay;
    public final ImageView ivShotFlash;
    public final ImageView ivShotListClose;
    public final ImageView ivShotMore;
    public final ImageView ivShotReversal;
    public final ImageView ivShotTemplate;
    public final ImageView ivShotTouch;
    /**
     * Ten StkLinearLayout panels follow, one per tool name, and their parameter positions must
     * match this order.
     */
    public final StkLinearLayout llShotBottomList;
    public final StkLinearLayout llShotBright;
    public final StkLinearLayout llShotBrightDialog;
    public final StkLinearLayout llShotDelay;
    public final StkLinearLayout llShotFilter;
    public final StkLinearLayout llShotFlash;
    public final StkLinearLayout llShotMore;
    public final StkLinearLayout llShotTemplate;
    public final StkLinearLayout llShotText;
    public final StkLinearLayout llShotTouch;
    /**
     * The bottom bar and play area are relative layouts, separate from the linear tool panels
     * above.
     */
    public final StkRelativeLayout rlShotBottom;
    public final StkRelativeLayout rlShotPlay;
    public final StkRecycleView rvShotFilterList;
    public final StkRecycleView rvShotTemplateList;
    /**
     * Three text views, set once like the rest; this class never writes their text.
     */
    public final TextView tvShotPlayIn;
    public final TextView tvShotPlayOut;
    public final TextView tvShotTouchTip;
    /**
     * Typed as MyVerticalSeekBar, a custom view from flc.ast.view, not a platform SeekBar.
     */
    public final MyVerticalSeekBar vpShotBright;

    public AbstractShotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CameraView cameraView
            , StkRelativeLayout container
            , ImageView ivShotBack
            , ImageView ivShotCloseBright
            , ImageView ivShotDelay
            , ImageView ivShotFlash
            , ImageView ivShotListClose
            , ImageView ivShotMore
            , ImageView ivShotReversal
            , ImageView ivShotTemplate
            , ImageView ivShotTouch
            , StkLinearLayout llShotBottomList
            , StkLinearLayout llShotBright
            , StkLinearLayout llShotBrightDialog
            , StkLinearLayout llShotDelay
            , StkLinearLayout llShotFilter
            , StkLinearLayout llShotFlash
            , StkLinearLayout llShotMore
            , StkLinearLayout llShotTemplate
            , StkLinearLayout llShotText
            , StkLinearLayout llShotTouch
            , StkRelativeLayout rlShotBottom
            , StkRelativeLayout rlShotPlay
            , StkRecycleView rvShotFilterList
            , StkRecycleView rvShotTemplateList
            , TextView tvShotPlayIn
            , TextView tvShotPlayOut
            , TextView tvShotTouchTip
            , MyVerticalSeekBar vpShotBright
    )
    {
        // With twenty-nine view parameters, many of the same type, the assignment order here is
        // the only link between a parameter and its field. A subclass that passed the ten layouts
        // in a different order would compile but bind the wrong panels.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.container = container;
        this.ivShotBack = ivShotBack;
        this.ivShotCloseBright = ivShotCloseBright;
        this.ivShotDelay = ivShotDelay;
        this.ivShotFlash = ivShotFlash;
        this.ivShotListClose = ivShotListClose;
        this.ivShotMore = ivShotMore;
        this.ivShotReversal = ivShotReversal;
        this.ivShotTemplate = ivShotTemplate;
        this.ivShotTouch = ivShotTouch;
        this.llShotBottomList = llShotBottomList;
        this.llShotBright = llShotBright;
        this.llShotBrightDialog = llShotBrightDialog;
        this.llShotDelay = llShotDelay;
        this.llShotFilter = llShotFilter;
        this.llShotFlash = llShotFlash;
        this.llShotMore = llShotMore;
        this.llShotTemplate = llShotTemplate;
        this.llShotText = llShotText;
        this.llShotTouch = llShotTouch;
        this.rlShotBottom = rlShotBottom;
        this.rlShotPlay = rlShotPlay;
        this.rvShotFilterList = rvShotFilterList;
        this.rvShotTemplateList = rvShotTemplateList;
        this.tvShotPlayIn = tvShotPlayIn;
        this.tvShotPlayOut = tvShotPlayOut;
        this.tvShotTouchTip = tvShotTouchTip;
        this.vpShotBright = vpShotBright;
    }
}
