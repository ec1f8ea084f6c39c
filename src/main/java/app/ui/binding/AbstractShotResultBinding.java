/*
 * Holds final references to six views of one layout: two relative-layout containers and four image
 * views, among them the shot image and a template image; a subclass finds them and passes them in
 * this parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class AbstractShotResultBinding extends ViewDataBinding
{
    public final StkRelativeLayout container;
    public final ImageView ivShotResultBack;
    public final ImageView ivShotResultDown;
    public final ImageView ivShotResultImg;
    public final ImageView ivShotResultTemplate;
    public final StkRelativeLayout llShotResult;

    /**
     * Callers must keep this argument order: the two containers share a type, and so do the four
     * image views, so swapping two of them still compiles but stores the wrong view.
     */
    public AbstractShotResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , ImageView ivShotResultBack
            , ImageView ivShotResultDown
            , ImageView ivShotResultImg
            , ImageView ivShotResultTemplate
            , StkRelativeLayout llShotResult
    )
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivShotResultBack = ivShotResultBack;
        this.ivShotResultDown = ivShotResultDown;
        this.ivShotResultImg = ivShotResultImg;
        this.ivShotResultTemplate = ivShotResultTemplate;
        this.llShotResult = llShotResult;
    }
}
