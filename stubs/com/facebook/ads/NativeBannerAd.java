// Stand-in for the ad network, not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
	private NativeAdListener listener;
	private final List<View> clickableViews = new ArrayList<>();

	public NativeBannerAd(Context context, String placementId) {
	}

	public void setAdListener(NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
	}

	public String getAdvertiserName() {
		return "Advertiser";
	}

	public String getAdSocialContext() {
		return "Ad placeholder";
	}

	public String getSponsoredTranslation() {
		return "Sponsored";
	}

	public String getAdCallToAction() {
		return "Open";
	}

	public boolean hasCallToAction() {
		return true;
	}

	public void registerViewForInteraction(View adView, AdIconView iconView, List<View> views) {
		clickableViews.addAll(views);
		for (View view : views) {
			view.setOnClickListener(v -> listener.onAdClicked(this));
		}
	}

	public void unregisterView() {
		for (View view : clickableViews) {
			view.setOnClickListener(null);
		}
		clickableViews.clear();
	}
}
