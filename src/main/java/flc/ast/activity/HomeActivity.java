/*
 * Shows one of three pages in flHomeContainer, chosen by three tab labels. Each tap creates a new
 * fragment, replaces the current one and marks only the tapped label selected. initData routes a
 * simulated home-tab tap through the same click handler, so the home page and selection appear at
 * start.
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PunchFragment;
import flc.ast.fragment.VarietyFragment;

import jiguan.kaihu.dkal.R;

/**
 * The launcher: a page container over a bar of three tabs, home, variety and punch.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeTabHome.setOnClickListener(this);
        mDataBinding.tvHomeTabVariety.setOnClickListener(this);
        mDataBinding.tvHomeTabPunch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Reuses the click path so that the first page and the tab selection are set the same way
        // as on a tap.
        onClickCallback(mDataBinding.tvHomeTabHome);
    }

    @Override
    public void onClickCallback(View view) {
        Fragment fragment;
        // Any view other than the variety or punch label falls through to the home page.
        if (view == mDataBinding.tvHomeTabVariety) {
            fragment = new VarietyFragment();
        } else if (view == mDataBinding.tvHomeTabPunch) {
            fragment = new PunchFragment();
        } else {
            fragment = new HomeFragment();
        }
        // Exactly one label ends up selected, the one equal to the tapped view.
        mDataBinding.tvHomeTabHome.setSelected(view == mDataBinding.tvHomeTabHome);
        mDataBinding.tvHomeTabVariety.setSelected(view == mDataBinding.tvHomeTabVariety);
        mDataBinding.tvHomeTabPunch.setSelected(view == mDataBinding.tvHomeTabPunch);
        // Replace drops the previous fragment, so tapping the current tab again builds and loads
        // that page anew.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, fragment).commit();
    }
}
