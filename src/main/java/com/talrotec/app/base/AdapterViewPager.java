/*
 * Pages a list of fragments through FragmentStatePagerAdapter, with optional titles, and resumes
 * only the current page. It also adds and removes each fragment's root view from the container
 * itself. saveState returns null and restoreState ignores its input, so no pager state is carried
 * across recreation.
 */
package com.talrotec.app.base;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 自定义ViewPager适配器
 */
public class AdapterViewPager extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied, so getCount and getItem see later changes the caller makes to
     * this list.
     */
    private List<Fragment> mList;
    private CharSequence[] mTitles;

    public AdapterViewPager(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = mFragmentList;
    }

    public AdapterViewPager(FragmentManager fm, List<Fragment> mFragmentList, CharSequence[] charSequences) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = mFragmentList;
        mTitles = charSequences;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The bound check skips a position that no longer exists in a shortened list instead of
        // throwing.
        if (position < mList.size()) {
            View view = mList.get(position).getView();
            if (view != null) {
                container.removeView(view);
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When getView returns null, nothing is added; only a fragment whose view already exists
        // has it attached here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        View view = fragment.getView();
        if (view != null) {
            container.addView(view);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null) {
            // Titles are indexed by position with no bound check, so the array must be at least as
            // long as the fragment list.
            return mTitles[position];
        }
        return super.getPageTitle(position);
    }

    //重写返回null
    @Override
    public Parcelable saveState() {
        return null;
    }

    //重写不做操作
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
