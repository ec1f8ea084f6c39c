/*
 * Renders each wallpaper record into an item_wall_coll row: Glide loads its image path, and the
 * collected flag picks the heart drawable. The record's type field plays no part in what is shown.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuku.romatic.R;

import bean.WallRecord;

/**
 * Lists collected wallpapers: the image, and the heart on or off by collected.
 */
public class WallCollectionAdapter extends BaseQuickAdapter<WallRecord, BaseViewHolder> {

    public WallCollectionAdapter() {
        super(R.layout.item_wall_coll);
    }

    @Override
    protected void convert(BaseViewHolder holder, WallRecord item) {
        Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.ivWallCollItemImg));
        // Both branches set an image, so a recycled row never keeps the heart from the record it
        // showed before.
        holder.setImageResource(R.id.ivWallCollItemColl, item.collected ? R.drawable.iv_wall_coll_on : R.drawable.iv_wall_coll_off);
    }
}
