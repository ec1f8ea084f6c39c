/*
 * Base for the home tab binding. It holds a container, the frame that hosts tab content, five tab
 * icons and the tab bar layout, each in a final field that screens read directly. Subclasses
 * supply the views once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the home tab screen's views as final fields set once.
 */
public abstract class AbstractHomeTabBinding extends ViewDataBinding
{
    public final StkRelativeLayout container;
    public final StkFrameLayout fragContent;
    public final ImageView ivHead;
    public final ImageView ivHome;
    public final ImageView ivMatt;
    public final ImageView ivMy;
    public final ImageView ivShot;
    public final StkLinearLayout llHomeActivityTab;

    public AbstractHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , StkFrameLayout fragContent
            , ImageView ivHead
            , ImageView ivHome
            , ImageView ivMatt
            , ImageView ivMy
            , ImageView ivShot
            , StkLinearLayout llHomeActivityTab
    )
    {
        // Five ImageView parameters sit side by side, so their order alone decides which icon
        // lands in ivHead, ivHome, ivMatt, ivMy and ivShot. The compiler cannot catch a swap among
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fragContent = fragContent;
        this.ivHead = ivHead;
        this.ivHome = ivHome;
        this.ivMatt = ivMatt;
        this.ivMy = ivMy;
        this.ivShot = ivShot;
        this.llHomeActivityTab = llHomeActivityTab;
    }
}
