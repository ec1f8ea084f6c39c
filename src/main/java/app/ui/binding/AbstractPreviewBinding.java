/*
 * Holds final references to a preview layout's root container and two image views, one of them
 * rounded; a subclass finds the views and passes them in once, at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class AbstractPreviewBinding extends ViewDataBinding
{
    public final StkRelativeLayout container;
    public final ImageView ivPreviewOn;
    public final RoundImageView ivPreviewUnder;

    public AbstractPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , ImageView ivPreviewOn
            , RoundImageView ivPreviewUnder
    )
    {
        // The three view references are stored only after the base binding has the component, root
        // and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPreviewOn = ivPreviewOn;
        this.ivPreviewUnder = ivPreviewUnder;
    }
}
