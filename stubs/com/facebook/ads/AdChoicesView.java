// Ad network stand-in.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdChoicesView extends View {
	public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
		super(context);
		// Just a coloured 40-pixel square here, not the SDK's AdChoices icon.
		setBackgroundColor(0xFF009688);
		setLayoutParams(new ViewGroup.LayoutParams(40, 40));
	}
}
