/*
 * Holds final references to four views of one layout (a root container, two image views and a
 * photo view), so screen code can reach them without lookups; a subclass finds the views and
 * passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class AbstractHotMattBinding extends ViewDataBinding
{
    public final StkRelativeLayout container;
    public final ImageView ivHotMattBack;
    public final ImageView ivHotMattSave;
    public final PhotoModelView photoView;

    public AbstractHotMattBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , ImageView ivHotMattBack
            , ImageView ivHotMattSave
            , PhotoModelView photoView
    )
    {
        // Java runs the base constructor first, so the component, root and observable-field count
        // are set before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivHotMattBack = ivHotMattBack;
        this.ivHotMattSave = ivHotMattSave;
        this.photoView = photoView;
    }
}
