/*
 * Base for the wallpaper detail binding. It holds the container, the title bar, the collect,
 * download and preview buttons, and an MZBannerView carousel as final fields. A subclass locates
 * each view and passes it to the constructor once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zhouwei.mzbanner.MZBannerView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the wallpaper detail screen's views, under the names HomeItemActivity reads.
 */
public abstract class AbstractHomeItemBinding extends ViewDataBinding
{
    public final StkRelativeLayout container;
    public final ImageView ivBack;
    public final ImageView ivHomeItemColl;
    public final ImageView ivHomeItemDown;
    public final ImageView ivHomeItemPreview;
    public final TextView tvTitle;
    public final MZBannerView banner;

    public AbstractHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , ImageView ivBack
            , ImageView ivHomeItemColl
            , ImageView ivHomeItemDown
            , ImageView ivHomeItemPreview
            , TextView tvTitle
            , MZBannerView banner
    )
    {
        // Fields are assigned in parameter order, so a subclass must pass views in exactly this
        // order; swapping two ImageViews would compile but wire the wrong buttons.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivHomeItemColl = ivHomeItemColl;
        this.ivHomeItemDown = ivHomeItemDown;
        this.ivHomeItemPreview = ivHomeItemPreview;
        this.tvTitle = tvTitle;
        this.banner = banner;
    }
}
