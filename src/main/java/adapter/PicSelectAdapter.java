/*
 * Lists picture strings in item_pic_select rows; each string goes unchanged to Glide, which loads
 * it as a path or uri.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuku.romatic.R;

/**
 * The device's pictures, one uri each.
 */
public class PicSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicSelectAdapter() {
        super(R.layout.item_pic_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // No position or selection state is kept here; clicks are left to the listener the screen
        // registers.
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.ivPicSelItem));
    }
}
