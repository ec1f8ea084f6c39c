/*
 * Lists either collected wallpapers or collected head images, chosen by the "Title" extra, from
 * lists stored through SPUtil under their generic type. Each onResume rebuilds the matching
 * adapter from storage and sets isWall, which the clear button and the confirm dialog then read to
 * know which list to empty. Tapping the star on a wallpaper flips its flag and adds or removes the
 * stored record, while tapping an item opens the wallpaper pager or the head preview.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.kuku.romatic.R;

import adapter.HeadAdapter;
import adapter.WallCollectionAdapter;

import app.ui.binding.CollectionBinding;

import bean.HeadItem;
import bean.WallRecord;

import flc.ast.BaseAc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class CollectionActivity extends BaseAc<CollectionBinding> {

    private WallCollectionAdapter wallCollAdapter;
    private HeadAdapter headAdapter;
    private Dialog myClearDialog;
    /**
     * Set only by getWallData and getHeadData; any other title leaves it false, so clearing then
     * acts on the head list.
     */
    private boolean isWall = false;

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = null;
        if (adapter == wallCollAdapter) {
            switch (view.getId()) {
                case R.id.rlWallCollItem:
                    intent = new Intent(mContext, HomeItemActivity.class);
                    intent.putExtra("Title", "我收藏的壁纸");
                    intent.putExtra("Position", position);
                    // The whole current list goes along with the tapped position, so the next
                    // screen opens on that item within the same list.
                    intent.putExtra("List", (Serializable) wallCollAdapter.getData());
                    break;
                case R.id.ivWallCollItemColl:
                    // Unstarring removes every stored record with this path, while starring
                    // appends a new one. The item stays in the grid until the next reload, so it
                    // can be starred again right away.
                    if (wallCollAdapter.getItem(position).collected) {
                        wallCollAdapter.getItem(position).collected = false;
                        deleteRecord(wallCollAdapter.getItem(position).path);
                    } else {
                        wallCollAdapter.getItem(position).collected = true;
                        addRecord(wallCollAdapter.getItem(position).path);
                    }
                    // Redraws the items so the star icon follows the new flag.
                    wallCollAdapter.notifyDataSetChanged();
                    return;
                default:
                    return;
            }
            // Reached only from the item case; the star and unknown ids return above.
            startActivity(intent);
        } else if (adapter == headAdapter) {
            intent = new Intent(mContext, HeadPreviewActivity.class);
            intent.putExtra("ImagePath", headAdapter.getItem(position).path);
            startActivity(intent);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CollectionActivity.this.finish();
            }
        });
        mDataBinding.ivCollectionClear.setOnClickListener(this);
        // The dialog is built once here and is only shown or dismissed later.
        clearDialog();
    }

    @Override
    public void initData() {
    }

    /**
     * Reloading on every resume picks up changes made on other screens, such as a head removed in
     * the preview, when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        String title = getIntent().getStringExtra("Title");
        mDataBinding.tvTitle.setText(title);
        if ("我收藏的壁纸".equals(title)) {
            getWallData();
        } else if ("我收藏的头像".equals(title)) {
            getHeadData();
        }
    }

    private void getWallData() {
        isWall = true;
        mDataBinding.rvWall.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A fresh adapter replaces the old one on every load, dropping any earlier data and
        // listeners.
        wallCollAdapter = new WallCollectionAdapter();
        mDataBinding.rvWall.setAdapter(wallCollAdapter);
        wallCollAdapter.addChildClickViewIds(R.id.rlWallCollItem, R.id.ivWallCollItemColl);
        wallCollAdapter.setOnItemClickListener(this);
        wallCollAdapter.setOnItemChildClickListener(this);

        List<WallRecord> dataList = SPUtil.getObject(mContext, new TypeToken<List<WallRecord>>() {
        }.getType());
        if (dataList != null && dataList.size() > 0) {
            // Everything stored here counts as collected, so each record is marked as collected
            // before display; the star toggle reads this flag.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).collected = true;
            }
            wallCollAdapter.setList(dataList);
            mDataBinding.rvWall.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            mDataBinding.rvWall.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void getHeadData() {
        isWall = false;
        mDataBinding.rvHead.setLayoutManager(new GridLayoutManager(mContext, 4));
        headAdapter = new HeadAdapter();
        mDataBinding.rvHead.setAdapter(headAdapter);
        headAdapter.setOnItemClickListener(this);

        List<HeadItem> dataList = SPUtil.getObject(mContext, new TypeToken<List<HeadItem>>() {
        }.getType());
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Only checks that no entry is null; a null entry throws before the list is shown.
                Objects.requireNonNull(dataList.get(i));
            }
            headAdapter.setList(dataList);
            mDataBinding.rvHead.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            mDataBinding.rvHead.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(inflate);
        Window dialogWindow = myClearDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        tvDialogTitle.setText("是否清空该收藏？");
        TextView tvDialogCancel = inflate.findViewById(R.id.tvDialogCancel);
        TextView tvDialogRight = inflate.findViewById(R.id.tvDialogRight);
        // Both dialog buttons go through onClickCallback, the same as the clear icon.
        tvDialogCancel.setOnClickListener(this);
        tvDialogRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCollectionClear:
                // An empty list gives a toast instead of opening the dialog.
                if (isWall) {
                    if (wallCollAdapter.getData().size() == 0) {
                        ToastUtils.showShort("暂无收藏!");
                    } else {
                        myClearDialog.show();
                    }
                } else {
                    if (headAdapter.getData().size() == 0) {
                        ToastUtils.showShort("暂无收藏!");
                    } else {
                        myClearDialog.show();
                    }
                }
                break;
            case R.id.tvDialogCancel:
                myClearDialog.dismiss();
                break;
            case R.id.tvDialogRight:
                myClearDialog.dismiss();
                if (isWall) {
                    List<WallRecord> collList = new ArrayList<>();
                    // An empty list is written rather than the key being removed, then the reload
                    // rebuilds the adapter and shows the empty view.
                    SPUtil.putObject(mContext, collList, new TypeToken<List<WallRecord>>() {
                    }.getType());
                    getWallData();
                } else {
                    List<HeadItem> collList = new ArrayList<>();
                    SPUtil.putObject(mContext, collList, new TypeToken<List<HeadItem>>() {
                    }.getType());
                    getHeadData();
                }
                break;
        }
    }

    /**
     * Removes every record with this path, stepping i back after each removal so that the element
     * shifted into slot i is checked too. For [a, b, b] with path b, index 1 is removed twice.
     * With nothing stored, the null that was read is written back as is.
     */
    private void deleteRecord(String path) {
        List<WallRecord> tempList = SPUtil.getObject(mContext, new TypeToken<List<WallRecord>>() {
        }.getType());
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                if (path.equals(tempList.get(i).path)) {
                    tempList.remove(i);
                    i--;
                }
            }
        }
        SPUtil.putObject(mContext, tempList, new TypeToken<List<WallRecord>>() {
        }.getType());
    }

    /**
     * No check for an existing entry is made, so the same path can be stored twice. With nothing
     * stored, a one-element list is written instead.
     */
    private void addRecord(String path) {
        List<WallRecord> oldList = SPUtil.getObject(mContext, new TypeToken<List<WallRecord>>() {
        }.getType());
        List<WallRecord> collList = new ArrayList<>();
        collList.add(new WallRecord(path, 0, true));
        if (oldList != null && oldList.size() > 0) {
            oldList.addAll(collList);
            SPUtil.putObject(mContext, oldList, new TypeToken<List<WallRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, collList, new TypeToken<List<WallRecord>>() {
            }.getType());
        }
    }
}
