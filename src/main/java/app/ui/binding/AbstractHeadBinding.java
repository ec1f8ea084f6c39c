/*
 * Base for the Head screen's binding. It keeps two containers, the change and more buttons, and
 * four list views as public final fields that screens read directly. A subclass finds these views
 * in the inflated layout and passes them up once through the constructor. It also passes the
 * component, root and local field count that ViewDataBinding needs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the Head screen's views as final fields set once in the constructor.
 */
public abstract class AbstractHeadBinding extends ViewDataBinding
{
    /**
     * The four lists are house, lovers, Recom and using, each with its own more button; only house
     * and lovers also have a change button.
     */
    public final StkRelativeLayout event1Container;
    public final StkRelativeLayout event5Container;
    public final ImageView ivHeadHouseChange;
    public final ImageView ivHeadHouseMore;
    public final ImageView ivHeadLoversChange;
    public final ImageView ivHeadLoversMore;
    public final ImageView ivHeadRecomMore;
    public final ImageView ivHeadUsingMore;
    public final StkRecycleView rvHeadHouse;
    public final StkRecycleView rvHeadLovers;
    public final StkRecycleView rvHeadRecom;
    public final StkRecycleView rvHeadUsing;

    /**
     * Subclasses pass the views in this parameter order, which differs from their slot numbers.
     */
    public AbstractHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout event1Container
            , StkRelativeLayout event5Container
            , ImageView ivHeadHouseChange
            , ImageView ivHeadHouseMore
            , ImageView ivHeadLoversChange
            , ImageView ivHeadLoversMore
            , ImageView ivHeadRecomMore
            , ImageView ivHeadUsingMore
            , StkRecycleView rvHeadHouse
            , StkRecycleView rvHeadLovers
            , StkRecycleView rvHeadRecom
            , StkRecycleView rvHeadUsing
    )
    {
        // The base is built first; the fields are final, so each is assigned exactly once here and
        // cannot be replaced later. Since many parameters share a type, a subclass passing two of
        // them swapped would compile but wire the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivHeadHouseChange = ivHeadHouseChange;
        this.ivHeadHouseMore = ivHeadHouseMore;
        this.ivHeadLoversChange = ivHeadLoversChange;
        this.ivHeadLoversMore = ivHeadLoversMore;
        this.ivHeadRecomMore = ivHeadRecomMore;
        this.ivHeadUsingMore = ivHeadUsingMore;
        this.rvHeadHouse = rvHeadHouse;
        this.rvHeadLovers = rvHeadLovers;
        this.rvHeadRecom = rvHeadRecom;
        this.rvHeadUsing = rvHeadUsing;
    }
}
