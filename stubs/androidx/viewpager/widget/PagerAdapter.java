// Replacement for androidx.viewpager's PagerAdapter, not served here.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
	public abstract int getCount();

	public abstract Object instantiateItem(ViewGroup container, int position);

	public abstract void destroyItem(ViewGroup container, int position, Object page);
}
