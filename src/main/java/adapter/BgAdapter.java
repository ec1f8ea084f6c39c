/*
 * Fills one item_bg row per background entry; the adapter holds no selection logic and only
 * reflects each item's flag.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuku.romatic.R;

import bean.BgItem;

/**
 * The matting backgrounds: image, with a mark on the selected one.
 */
public class BgAdapter extends BaseQuickAdapter<BgItem, BaseViewHolder> {

    public BgAdapter() {
        super(R.layout.item_bg);
    }

    @Override
    protected void convert(BaseViewHolder holder, BgItem item) {
        holder.setImageResource(R.id.ivBgItemImg, item.imageRes);
        // The flag is inverted here, so an unselected item hides the mark and removes it from the
        // layout.
        holder.setGone(R.id.tvBgItemSel, !item.selected);
    }
}
