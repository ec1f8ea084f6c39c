/*
 * Shows a fixed two-column grid of eight template images and opens SelectPictureActivity to pick a
 * photo for one of them. Tapping a template passes its drawable id as the "Image" extra, which
 * makes SelectPictureActivity send the photo to HotMattActivity. The title image passes 0 instead,
 * which sends the photo to MattActivity.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kuku.romatic.R;

import adapter.MattAdapter;

import bean.MattItem;

import app.ui.binding.MattFragmentBinding;

import flc.ast.activity.SelectPictureActivity;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * No data is loaded remotely; initData fills the adapter synchronously from getData.
 */
public class MattFragment extends BaseNoModelFragment<MattFragmentBinding> {

    private MattAdapter mattAdapter;
    @Override
    public int onCreate() {
        return R.layout.fragment_matt;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        mDataBinding.ivMattTitle.setOnClickListener(this);
        // Two columns; item taps arrive in onItemClickCallback.
        mDataBinding.rvMatt.setLayoutManager(new GridLayoutManager(mContext, 2));
        mattAdapter = new MattAdapter();
        mDataBinding.rvMatt.setAdapter(mattAdapter);
        mattAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(mContext, SelectPictureActivity.class);
        // imageRes is a drawable resource id and never 0, so SelectPictureActivity always takes
        // its template branch for these taps.
        intent.putExtra("Image", mattAdapter.getItem(position).imageRes);
        startActivity(intent);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * The list order here is the grid order; each item pairs a label with the drawable used as the
     * template.
     */
    private void getData() {
        List<MattItem> list = new ArrayList<>();
        list.add(new MattItem("模版一", R.drawable.aa1));
        list.add(new MattItem("模版二", R.drawable.aa2));
        list.add(new MattItem("模版三", R.drawable.aa3));
        list.add(new MattItem("模版四", R.drawable.aa4));
        list.add(new MattItem("模版五", R.drawable.aa5));
        list.add(new MattItem("模版六", R.drawable.aa6));
        list.add(new MattItem("模版七", R.drawable.aa7));
        list.add(new MattItem("模版八", R.drawable.aa8));
        mattAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivMattTitle:
                Intent intent = new Intent(mContext, SelectPictureActivity.class);
                // 0 is the no-template value that SelectPictureActivity checks.
                intent.putExtra("Image",0);
                startActivity(intent);
                break;
        }
    }
}
