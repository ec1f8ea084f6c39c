/*
 * Launcher screen that swaps two tab fragments in and out of one container. initView reports a
 * stat event for the container and sends clicks on both tab icons to onClickCallback. initData
 * shows the head tab first. Each later click builds a new fragment and replaces whatever the
 * container holds, so a tab's earlier fragment state is not kept.
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.binding.AbstractHomeTabBinding;

import com.kuku.romatic.R;

import flc.ast.BaseAc;
import flc.ast.fragment.HeadFragment;
import flc.ast.fragment.MattFragment;

import stark.common.basic.event.EventStatProxy;

/**
 * Launcher: hosts the head and matting tabs in fragContent, starting on the head tab.
 */
public class HomeActivity extends BaseAc<AbstractHomeTabBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivHead.setOnClickListener(this);
        mDataBinding.ivMatt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showFragment(new HeadFragment());
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                showFragment(new HeadFragment());
                break;
            case R.id.ivMatt:
                showFragment(new MattFragment());
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // Replace leaves only one fragment in fragContent. Because no back-stack entry is added,
        // Back does not step through earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragContent, fragment).commit();
    }
}
