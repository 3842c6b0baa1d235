/*
 * Hosts three tab fragments in one container. initView creates them, adds them all once, routes
 * taps on the three tab labels to this activity and shows the first tab. After that, each tap only
 * swaps visibility through showTab, so a hidden fragment stays attached and keeps its state.
 * mFragments and mTabs are parallel arrays: entry i of one belongs with entry i of the other.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ChangeFragment;
import flc.ast.fragment.FolderFragment;
import flc.ast.fragment.HomeFragment;

import kuailian.huanji.kexinrui.R;

/**
 * Launcher: transfer, conversion and folders tabs. All three fragments are added once and shown or
 * hidden as the tab bar is tapped.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Filled in initView. Its order (home, change, folder) fixes the indexes that onClickCallback
     * passes to showTab.
     */
    private Fragment[] mFragments;
    private TextView[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mFragments = new Fragment[]{new HomeFragment(), new ChangeFragment(), new FolderFragment()};
        mTabs = new TextView[]{mDataBinding.tvTabHome, mDataBinding.tvTabChange, mDataBinding.tvTabFolder};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.flContainer, fragment);
        }
        // commitNow attaches the fragments synchronously, so the show and hide calls made by
        // showTab(0) below act on fragments that are already added.
        transaction.commitNow();
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTabHome:
                showTab(0);
                break;
            case R.id.tvTabChange:
                showTab(1);
                break;
            case R.id.tvTabFolder:
                showTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * Example: showTab(2) shows the folder fragment, hides the other two and marks only the third
     * tab label selected. Both arrays must keep the same length, or the loop runs past the end of
     * mTabs.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
            mTabs[i].setSelected(i == index);
        }
        transaction.commit();
    }

    public void clickMine() {
        // The folders tab's icon calls this; the app has no "mine" page, so it does nothing.
    }
}
