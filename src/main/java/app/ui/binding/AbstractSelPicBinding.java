/*
 * Holds final references to five views of one layout: a root container, a back image view, two
 * image views named for the no-data and no-permission cases, and a recycler list; a subclass finds
 * them and supplies them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class AbstractSelPicBinding extends ViewDataBinding
{
    public final StkRelativeLayout container;
    public final ImageView ivSelPicBack;
    public final ImageView ivSelPicNoData;
    public final ImageView ivSelPicNoPermission;
    public final StkRecycleView rvSelPicList;

    public AbstractSelPicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , ImageView ivSelPicBack
            , ImageView ivSelPicNoData
            , ImageView ivSelPicNoPermission
            , StkRecycleView rvSelPicList
    )
    {
        // The base constructor runs first, as Java requires, and each view is then stored as
        // passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivSelPicBack = ivSelPicBack;
        this.ivSelPicNoData = ivSelPicNoData;
        this.ivSelPicNoPermission = ivSelPicNoPermission;
        this.rvSelPicList = rvSelPicList;
    }
}
