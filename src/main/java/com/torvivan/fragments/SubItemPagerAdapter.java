/*
 * Turns each string of the list into one page, a centred TextView at 24 sp, which is added to the
 * pager's container when the pager asks for that position. The list is kept by reference, so its
 * current size is the page count at every call.
 */
package com.torvivan.fragments;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

// One page per text.
public class SubItemPagerAdapter extends PagerAdapter {
	private final Context context;
	private final List<String> names;

	public SubItemPagerAdapter(Context context, List<String> names) {
		this.context = context;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView page = new TextView(context);
		page.setText(names.get(position));
		page.setTextSize(24);
		page.setGravity(Gravity.CENTER);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}
}
