/*
 * Lists the device's images in a three-column grid and hands the tapped image's path on to a
 * matting screen. The "Image" extra received at start picks the target screen. When it is 0, only
 * the path goes to MattActivity. Any other value goes to HotMattActivity along with the path.
 * Every onResume asks for the media permission again. On grant, getData loads the images off the
 * main thread and refills the grid; on denial, only the no-permission image stays visible.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.kuku.romatic.R;
import com.stark.picselect.entity.SelectMediaEntity;

import app.ui.binding.AbstractSelPicBinding;

import adapter.PicSelectAdapter;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.MediaLoader;

/**
 * 选择图片
 */
public class SelectPictureActivity extends BaseAc<AbstractSelPicBinding> {

    /**
     * Template drawable id from the "Image" extra, or 0 when none was passed; read in
     * onItemClickCallback to choose the next screen.
     */
    private int img;
    private PicSelectAdapter selPicAdapter;
    /**
     * Image URIs shown in the grid; getData clears it before each load, so repeated resumes do not
     * pile up duplicates.
     */
    private List<String> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_select_pictrue;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivSelPicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra yields 0, which sends taps to MattActivity.
        img = getIntent().getIntExtra("Image", 0);
        mDataBinding.rvSelPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selPicAdapter = new PicSelectAdapter();
        mDataBinding.rvSelPicList.setAdapter(selPicAdapter);
        selPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent;
        if (img == 0) {
            intent = new Intent(mContext, MattActivity.class);
        } else {
            intent = new Intent(mContext, HotMattActivity.class);
            // Forward the same template id this screen received so the next screen can apply it.
            intent.putExtra("Image", img);
        }
        // Adapter items are the URI strings collected in getData, so this is the tapped image's
        // URI.
        intent.putExtra("ImagePath", selPicAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, not only once, so returning after granting access in system
        // settings loads the images.
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission2)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean b) {
                // Denied: hide both the grid and the empty-state image so only the no-permission
                // image shows.
                mDataBinding.rvSelPicList.setVisibility(View.GONE);
                mDataBinding.ivSelPicNoData.setVisibility(View.GONE);
                mDataBinding.ivSelPicNoPermission.setVisibility(View.VISIBLE);
                ToastUtils.showShort("未给予相关权限!");
            }

            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    private void getData() {
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Runs on the background thread; the loaded list reaches accept through onNext.
                List<SelectMediaEntity> list = MediaLoader.loadMedia(mContext, 1);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (list.size() > 0) {
                    for (SelectMediaEntity selectEntity : list) {
                        listShow.add(selectEntity.getUri());
                    }
                }
                // An empty result leaves listShow empty, so the else branch shows the no-data
                // image instead of an empty grid.
                if (listShow.size() > 0) {
                    selPicAdapter.setList(listShow);
                    mDataBinding.rvSelPicList.setVisibility(View.VISIBLE);
                    mDataBinding.ivSelPicNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelPicList.setVisibility(View.GONE);
                    mDataBinding.ivSelPicNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
