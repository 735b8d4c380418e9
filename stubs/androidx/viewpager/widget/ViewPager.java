// Replacement for androidx.viewpager's ViewPager, not served here: one page shows at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
	public interface PageTransformer {
		void transformPage(View page, float position);
	}

	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
		void onPageSelected(int position);
		void onPageScrollStateChanged(int state);
	}

	private PagerAdapter adapter;
	private PageTransformer transformer;
	private OnPageChangeListener listener;
	private int currentItem;
	private Object page;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		show(0);
	}

	public PagerAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int item) {
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		if (item == currentItem) {
			return;
		}
		show(item);
		if (transformer != null) {
			transformer.transformPage(getChildAt(0), 0);
		}
		if (listener != null) {
			listener.onPageSelected(item);
		}
	}

	private void show(int item) {
		if (page != null) {
			adapter.destroyItem(this, currentItem, page);
		}
		currentItem = item;
		// Only the current page exists here; the library's ViewPager also instantiates
		// neighbouring pages, one on each side by default.
		page = adapter.getCount() > 0 ? adapter.instantiateItem(this, item) : null;
	}

	public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
		this.transformer = transformer;
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignored here, unlike the library, which sets the gap between pages.
	 */
	public void setPageMargin(int marginPixels) {
	}

	public void setPageMarginDrawable(int resId) {
	}
}
