/*
 * Pages through a fixed list of ready-made views. Each page key is the View itself: it is added to
 * the pager when shown and removed when destroyed. isViewFromObject therefore compares by
 * identity.
 */
package com.rentavel.hunterwallet.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SimpleViewPagerAdapter extends PagerAdapter {
	private List<View> mListViews;

	public SimpleViewPagerAdapter(List<View> list) {
		this.mListViews = list;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view must not already have a parent, since ViewGroup.addView throws for a child
		// attached elsewhere.
		View itemView = mListViews.get(position);
		container.addView(itemView);
		return itemView;
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	public View getItem(int position) {
		return mListViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
