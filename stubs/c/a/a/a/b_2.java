// Replacement for a page-transformer library's base class, served only for the old support library.
package c.a.a.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class b_2 implements ViewPager.PageTransformer {
	protected abstract void d(View page, float position);

	@Override
	public void transformPage(View page, float position) {
		d(page, position);
	}
}
