/*
 * Shows head images in item_head rows, each fetched by Glide from the item's path string; the
 * collected flag is not shown here.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuku.romatic.R;

import bean.HeadItem;

/**
 * Grid of head images, each loaded from its path with Glide.
 */
public class HeadAdapter extends BaseQuickAdapter<HeadItem, BaseViewHolder> {

    public HeadAdapter() {
        super(R.layout.item_head);
    }

    @Override
    protected void convert(BaseViewHolder holder, HeadItem item) {
        // Glide is given the adapter's context, so loads are tied to that context.
        Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.ivHeadItem));
    }
}
