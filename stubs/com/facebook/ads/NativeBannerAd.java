// Ad network stand-in.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
	private NativeAdListener listener;

	public NativeBannerAd(Context context, String placementId) {
	}

	public void setAdListener(NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		// Always succeeds here, posting onAdLoaded to the main looper, whereas the SDK fetches the
		// ad over the network and may call onError instead.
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
		for (View view : views) {
			view.setOnClickListener(v -> listener.onAdClicked(this));
		}
	}

	public void unregisterView() {
	}
}
