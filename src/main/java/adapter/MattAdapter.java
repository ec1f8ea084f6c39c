/*
 * Renders matting template entries into item_matt rows, each with a bundled drawable and its
 * title.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuku.romatic.R;

import bean.MattItem;

/**
 * The matting templates: image and name.
 */
public class MattAdapter extends BaseQuickAdapter<MattItem, BaseViewHolder> {

    public MattAdapter() {
        super(R.layout.item_matt);
    }

    @Override
    protected void convert(BaseViewHolder holder, MattItem item) {
        // imageRes is a resource id, so no image loader is needed, unlike the path-based adapters.
        holder.setImageResource(R.id.ivMattItemImg, item.imageRes);
        holder.setText(R.id.tvMattItemName, item.title);
    }
}
