/*
 * Fills four image grids from the resource service, each grid fed by one child tag. initData
 * fetches the child tags of a fixed parent and stores their hash ids in listHashId in server
 * order. It then loads each section's thumbnails from one tag: index 0 for recommended, 1 for
 * house, 2 for using, 3 for lovers. Index 0 is used again when fewer tags came back. Tapping a
 * thumbnail opens HeadPreviewActivity with its URL. The "more" buttons open HeadMoreActivity with
 * a section title and that section's hash id. The two "change" buttons re-request their section.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kuku.romatic.R;

import adapter.HeadAdapter;

import app.ui.binding.AbstractHeadBinding;

import flc.ast.activity.HeadMoreActivity;
import flc.ast.activity.HeadPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;
import stark.common.bean.StkTagBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.HeadItem;

public class HeadFragment extends BaseNoModelFragment<AbstractHeadBinding> {

    /**
     * One adapter per grid, each holding HeadItem rows built from thumbnail URLs.
     */
    private HeadAdapter recomAdapter, houseAdapter, usingAdapter, loversAdapter;
    /**
     * Tag hash ids in the order the server returned them; position i feeds section i through
     * getPosition.
     */
    private List<String> listHashId = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.fragment_head;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.ivHeadRecomMore.setOnClickListener(this);
        mDataBinding.ivHeadHouseMore.setOnClickListener(this);
        mDataBinding.ivHeadHouseChange.setOnClickListener(this);
        mDataBinding.ivHeadUsingMore.setOnClickListener(this);
        mDataBinding.ivHeadLoversMore.setOnClickListener(this);
        mDataBinding.ivHeadLoversChange.setOnClickListener(this);

        // All four grids are four columns wide and report item taps to this fragment.
        mDataBinding.rvHeadRecom.setLayoutManager(new GridLayoutManager(mContext, 4));
        recomAdapter = new HeadAdapter();
        mDataBinding.rvHeadRecom.setAdapter(recomAdapter);
        recomAdapter.setOnItemClickListener(this);

        mDataBinding.rvHeadHouse.setLayoutManager(new GridLayoutManager(mContext, 4));
        houseAdapter = new HeadAdapter();
        mDataBinding.rvHeadHouse.setAdapter(houseAdapter);
        houseAdapter.setOnItemClickListener(this);

        mDataBinding.rvHeadUsing.setLayoutManager(new GridLayoutManager(mContext, 4));
        usingAdapter = new HeadAdapter();
        mDataBinding.rvHeadUsing.setAdapter(usingAdapter);
        usingAdapter.setOnItemClickListener(this);

        mDataBinding.rvHeadLovers.setLayoutManager(new GridLayoutManager(mContext, 4));
        loversAdapter = new HeadAdapter();
        mDataBinding.rvHeadLovers.setAdapter(loversAdapter);
        loversAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Only a successful, non-empty reply fills listHashId; otherwise the grids stay empty and
        // onClickCallback returns early.
        StkApi.getChildTagList(null, "https://resource.example/resource/getChildTagListWithResource/M55LZsdJRBP", StkApi.createParamMap(1, 4), new ApiCallback<List<StkTagBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, List<StkTagBean> list) {
                if (isSuc && list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        listHashId.add(list.get(i).getHashid());
                    }
                    // getPosition covers a short tag list: with only 2 tags, the using and lovers
                    // sections both fall back to tag 0.
                    getRecomData(listHashId.get(getPosition(listHashId, 0)));
                    getHouseData(listHashId.get(getPosition(listHashId, 1)));
                    getUsingData(listHashId.get(getPosition(listHashId, 2)));
                    getLoversData(listHashId.get(getPosition(listHashId, 3)));
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Items are HeadItem; path carries the thumbnail URL set by the section loaders.
        HeadItem bean = (HeadItem) adapter.getItem(position);
        Intent intent = new Intent(mContext, HeadPreviewActivity.class);
        intent.putExtra("ImagePath", bean.path);
        startActivity(intent);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Returns index when it is a valid position in list, else 0. The list must not be empty, which
     * every caller ensures. Example: size 3, index 3 gives 0.
     */
    private int getPosition(List<String> list, int index) {
        if (index < list.size()) {
            return index;
        }
        return 0;
    }

    /**
     * The four loaders differ only in the target adapter and the second argument to
     * createParamMap. Each replaces its grid's contents on a successful, non-empty reply and
     * leaves the grid untouched otherwise.
     */
    private void getRecomData(String hashId) {
        StkApi.getTagResourceList(null, "https://resource.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(1, 8), new ApiCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, List<StkResourceBean> list) {
                if (isSuc && list != null && list.size() > 0) {
                    List<HeadItem> listData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        listData.add(new HeadItem(list.get(i).getThumbnail_url(), false));
                    }
                    recomAdapter.setList(listData);
                }
            }
        });
    }

    private void getHouseData(String hashId) {
        // Also run by the house "change" button with the same hash id and parameters.
        StkApi.getTagResourceList(null, "https://resource.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(1, 4), new ApiCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, List<StkResourceBean> list) {
                if (isSuc && list != null && list.size() > 0) {
                    List<HeadItem> listData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        listData.add(new HeadItem(list.get(i).getThumbnail_url(), false));
                    }
                    houseAdapter.setList(listData);
                }
            }
        });
    }

    private void getUsingData(String hashId) {
        StkApi.getTagResourceList(null, "https://resource.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(1, 8), new ApiCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, List<StkResourceBean> list) {
                if (isSuc && list != null && list.size() > 0) {
                    List<HeadItem> listData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        listData.add(new HeadItem(list.get(i).getThumbnail_url(), false));
                    }
                    usingAdapter.setList(listData);
                }
            }
        });
    }

    private void getLoversData(String hashId) {
        // Also run by the lovers "change" button with the same hash id and parameters.
        StkApi.getTagResourceList(null, "https://resource.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(1, 4), new ApiCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, List<StkResourceBean> list) {
                if (isSuc && list != null && list.size() > 0) {
                    List<HeadItem> listData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        listData.add(new HeadItem(list.get(i).getThumbnail_url(), false));
                    }
                    loversAdapter.setList(listData);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Tags not loaded yet (e.g. request failed): nothing to show
        if (listHashId.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivHeadRecomMore:
                // Each "more" button passes its section's title and the same tag index its grid
                // was loaded from.
                gotoHeadMore("智能推荐", listHashId.get(getPosition(listHashId, 0)));
                break;
            case R.id.ivHeadHouseChange:
                // Re-request with the same tag; nothing here changes a page or offset between
                // presses.
                getHouseData(listHashId.get(getPosition(listHashId, 1)));
                break;
            case R.id.ivHeadHouseMore:
                gotoHeadMore("宅男之属", listHashId.get(getPosition(listHashId, 1)));
                break;
            case R.id.ivHeadUsingMore:
                gotoHeadMore("大家在用", listHashId.get(getPosition(listHashId, 2)));
                break;
            case R.id.ivHeadLoversChange:
                getLoversData(listHashId.get(getPosition(listHashId, 3)));
                break;
            case R.id.ivHeadLoversMore:
                gotoHeadMore("情侣专属", listHashId.get(getPosition(listHashId, 3)));
                break;
        }
    }

    /**
     * HeadMoreActivity receives these as the "Title" and "HashId" extras.
     */
    private void gotoHeadMore(String title, String hashid) {
        Intent intent = new Intent(mContext, HeadMoreActivity.class);
        intent.putExtra("Title", title);
        intent.putExtra("HashId", hashid);
        startActivity(intent);
    }
}
