package com.rentavel.hunterwallet.ui.adapter;

import android.view.View;

import java.util.List;

/**
 * The pager adapter over a fixed list of views that the screens use under this name; the work is
 * done by SimpleViewPagerAdapter.
 */
public class ViewPagerAdapter extends SimpleViewPagerAdapter {

	public ViewPagerAdapter(List<View> list) {
		super(list);
	}
}
