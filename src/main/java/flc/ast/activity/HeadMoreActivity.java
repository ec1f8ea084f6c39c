/*
 * Shows a four-column grid of head thumbnails for the tag whose id comes in the "HashId" extra,
 * fetched page by page through StkApi. Pull-to-refresh resets the page to 1 and replaces the grid,
 * load-more advances the page and appends, and tapping an item opens HeadPreviewActivity with its
 * thumbnail path.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kuku.romatic.R;

import adapter.HeadAdapter;

import app.ui.binding.HeadMoreBinding;

import bean.HeadItem;

import callback.ApiCallback;

import flc.ast.BaseAc;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;

public class HeadMoreActivity extends BaseAc<HeadMoreBinding> {

    private HeadAdapter headAdapter;
    /**
     * Page sent with the next request; a reply for page 1 replaces the grid, and any later page is
     * appended.
     */
    private int page = 1;
    /**
     * Delay in milliseconds before the refresh or load-more indicator closes.
     */
    private int refreshTime = 200;

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(mContext, HeadPreviewActivity.class);
        intent.putExtra("ImagePath", headAdapter.getItem(position).path);
        startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_head_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HeadMoreActivity.this.finish();
            }
        });
        mDataBinding.rvHead.setLayoutManager(new GridLayoutManager(mContext, 4));
        headAdapter = new HeadAdapter();
        mDataBinding.rvHead.setAdapter(headAdapter);
        headAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvTitle.setText(getIntent().getStringExtra("Title"));
        String hashId = getIntent().getStringExtra("HashId");
        // The first page loads before the refresh listener is set up.
        getData(hashId);
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(hashId);
                // The indicator closes after the fixed delay, whether or not the reply has
                // arrived.
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and is not stepped back if the reply fails
                // or is empty, so the next load-more asks for the page after it.
                page++;
                getData(hashId);
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }
        });
    }

    private void getData(String hashId) {
        // Each request keeps its own page and list, so overlapping replies do not mix.
        final int reqPage = page;
        final List<HeadItem> listMore = new ArrayList<>();
        StkApi.getTagResourceList(null, "https://api.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(page, 20), new ApiCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                List<StkResourceBean> list = (List<StkResourceBean>) obj;
                // On failure, a null or an empty page, the grid is left untouched, so an empty
                // load-more keeps the items already shown.
                if (success && list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Only the thumbnail URL is kept, and each item starts uncollected.
                        listMore.add(new HeadItem(list.get(i).getThumbnail_url(), false));
                    }
                    if (reqPage == 1) {
                        headAdapter.setList(listMore);
                    } else {
                        headAdapter.addData(listMore);
                    }
                }
            }
        });
    }
}
