/*
 * Holds final references to one layout's root container and two image views, passed in by a
 * subclass that finds them in the inflated view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class AbstractSettingBinding extends ViewDataBinding
{
    public final StkRelativeLayout container;
    public final ImageView ivSettingBack;
    public final ImageView ivSettingStart;

    public AbstractSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , ImageView ivSettingBack
            , ImageView ivSettingStart
    )
    {
        // The base takes the component, root and observable-field count; the views are stored
        // after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivSettingBack = ivSettingBack;
        this.ivSettingStart = ivSettingStart;
    }
}
