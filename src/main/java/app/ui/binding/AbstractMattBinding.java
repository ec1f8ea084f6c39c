/*
 * Base for the matting screen's binding. It keeps the background image, the sticker and text
 * sticker layers, the background list, and the save and back buttons, each as a final field. A
 * subclass passes the views it found up once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the Matt screen's views as final fields set once in the constructor.
 */
public abstract class AbstractMattBinding extends ViewDataBinding
{
    public final StkRelativeLayout container;
    public final ImageView ivBack;
    public final RoundImageView ivBg;
    public final ImageView ivMattSave;
    public final StickerView stickerView;
    public final StkRecycleView rvBg;
    public final TextStickerView helpBoxView;

    public AbstractMattBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , ImageView ivBack
            , RoundImageView ivBg
            , ImageView ivMattSave
            , StickerView stickerView
            , StkRecycleView rvBg
            , TextStickerView helpBoxView
    )
    {
        // Each field holds whatever the subclass passes; a null stays null for the binding's
        // lifetime, because final fields cannot be set later.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivMattSave = ivMattSave;
        this.stickerView = stickerView;
        this.rvBg = rvBg;
        this.helpBoxView = helpBoxView;
    }
}
