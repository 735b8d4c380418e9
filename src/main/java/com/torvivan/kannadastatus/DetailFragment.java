/*
 * Shows the texts of one category in a swipeable pager, with previous and next buttons, a page
 * counter, a share button, a favourite checkbox and a native banner ad. onCreateView reads the
 * item id from the arguments and loads that category's texts through DatabaseHelper into the pager
 * adapter, then wires every control. Favourites live in the "FavPref" shared preferences: each key
 * is the category number followed by the page index, and each value is the page text. On every
 * page change the fragment rereads the preference keys, recomputes favKey through isFavourite and
 * rebinds the checkbox listener in add or remove mode. The ad is drawn only when the load callback
 * reports the same ad object.
 */
package com.torvivan.kannadastatus;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.torvivan.fragments.SubItemPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailFragment extends Fragment
{

	View rootView;
	private int itemId;
	private int baseIndex;
	ViewPager pager;
	List<String> pages;
	private int pageCount;
	SubItemPagerAdapter pagerAdapter;
	TextView pageIndicator;
	private int currentPage;
	DatabaseHelper dataStore;
	static Intent shareIntent;
	CheckBox favCheckBox;
	private int currentIndex;
	SharedPreferences favPrefs;
	SharedPreferences.Editor favEditor;
	String favKey;
	List<String> favKeys;
	ImageView prevButton;
	ImageView nextButton;
	Button shareButton;
	Intent sendIntent;
	private NativeBannerAd bannerAd;
	private NativeAdLayout adContainer;
	private LinearLayout adView;

	public DetailFragment()
	{
	}

	/**
	 * Only id is kept; name is not stored. The category is derived from itemId later, in onCreateView.
	 */
	public DetailFragment(String name, int id)
	{
		itemId = id;
		setArguments(new Bundle());
		getArguments().putInt("itemId", id);
	}

	/**
	 * Unregisters earlier views, inflates the ad unit into the container and fills the
	 * call-to-action, advertiser name, social context and sponsored label. It then registers the
	 * title and the call-to-action button as the clickable views, with the icon view as the media.
	 */
	private void renderNativeAd(NativeBannerAd nativeBannerAd) {
		nativeBannerAd.unregisterView();
		adContainer = rootView.findViewById(R.id.native_banner_ad_container);
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, adContainer, false);
		adContainer.addView(adView);
		RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(getActivity(), nativeBannerAd, true);
		adChoicesContainer.addView(adChoicesView, 0);
		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
		AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
		Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
		nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
		nativeAdCallToAction.setVisibility(
				nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
		sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
	}

	private boolean isFavourite()
	{
		// Sets favKey as a side effect, and the checkbox listeners later use it, so this must run
		// before bindAddFavourite or bindRemoveFavourite. The key is string concatenation:
		// baseIndex 3 and currentIndex 0 give "30".
		favKey = "" + baseIndex + currentIndex;
		for (int i = 0; i < favKeys.size(); i++)
		{
			if (favKeys.get(i).equals(favKey))
			{
				return true;
			}
		}
		return false;
	}

	private void bindRemoveFavourite()
	{
		// Because the box is checked just above, the following test is always true and the remove
		// listener is always installed.
		favCheckBox.setChecked(true);
		if (favCheckBox.isChecked())
		{
			favCheckBox.setOnClickListener(new View.OnClickListener()
			{
					@Override
					public void onClick(View v)
					{
						// Removes the entry for the favKey computed when this listener was bound,
						// then switches the box back to add mode.
						favEditor.remove(favKey);
						favEditor.commit();
						favCheckBox.setChecked(false);
						bindAddFavourite();
						Toast.makeText(getActivity(), "Removed From Favourite List..", Toast.LENGTH_LONG).show();
					}
				});

		}
	}

	private void bindAddFavourite()
	{
		favCheckBox.setChecked(false);
		favCheckBox.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// A click has already toggled the box, so this branch runs when the user
					// checks it; unchecking an unchecked box stores nothing.
					if (favCheckBox.isChecked())
					{
						// Stores the current page's text under favKey, so the value holds the text
						// itself and not only the index.
						favEditor.putString(favKey, pages.get(currentIndex));
						favEditor.commit();
						bindRemoveFavourite();
						Toast.makeText(getActivity(), "Added To Favourite", Toast.LENGTH_LONG).show();
					}
				}
			});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		favPrefs = getActivity().getSharedPreferences("FavPref", getActivity().MODE_PRIVATE);
		favEditor = favPrefs.edit();
		shareIntent = new Intent(Intent.ACTION_SEND);

		shareIntent.setType("text/plain");


		rootView = inflater.inflate(R.layout.detail_fragment, container, false);
		itemId = getArguments().getInt("itemId");
		// Categories are numbered from one position after the item id: itemId 0 loads category 1.
		baseIndex = itemId + 1;
		pageIndicator = rootView.findViewById(R.id.container);
		favCheckBox = rootView.findViewById(R.id.checkBox1);
		nextButton = rootView.findViewById(R.id.imageView2);
		prevButton = rootView.findViewById(R.id.imageView1);
		pager = rootView.findViewById(R.id.pager1);
		shareButton = rootView.findViewById(R.id.share);
		dataStore = new DatabaseHelper(getActivity());
		pagerAdapter = new SubItemPagerAdapter(getActivity(), dataStore.loadNamesByCategory(baseIndex));
		// The list size gives the total shown in the page counter, e.g. 12 texts show "1/12" on
		// the first page.
		pageCount = dataStore.loadNamesByCategory(baseIndex).size();
		pager.setAdapter(pagerAdapter);
		pager.setPageTransformer(true, new c.a.a.a.b_2() {
			@Override
			protected void d(View page, float position)
			{

			}
		});
		pager.setPageMargin(0);
		pager.setPageMarginDrawable(R.color.detailactionbar1);
		pages = dataStore.loadNamesByCategory(baseIndex);
		// The pager starts at page 0, shown as page 1; later updates come from onPageSelected.
		pageIndicator.setText("1/" + pageCount);
		favKeys = new ArrayList<>();
		// Takes a snapshot of every stored favourite key; isFavourite only compares against this
		// list.
		for (Map.Entry<String, ?> entry : favPrefs.getAll().entrySet())
		{
			favKeys.add(entry.getKey());
		}
		// currentIndex is still 0 here, so this first check and binding refer to the first page.
		if (pager.getCurrentItem() == 0)
		{
			if (isFavourite())
			{
				bindRemoveFavourite();
			}
			else
			{
				bindAddFavourite();
			}
		}
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{

				@Override
				public void onPageScrollStateChanged(int state)
				{}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
				{}

				@Override
				public void onPageSelected(int page)
				{
					// currentPage is 1-based for display, while currentIndex stays 0-based for
					// pages.get and for favKey.
					currentPage = page + 1;
					currentIndex = page;

					// The keys are read afresh, so a favourite removed on another page no longer counts.
					favKeys.clear();
					for (Map.Entry<String, ?> entry : favPrefs.getAll().entrySet())
					{
						favKeys.add(entry.getKey());
					}
					pageIndicator.setText(currentPage + "/" + pageCount);
					if (isFavourite())
					{
						bindRemoveFavourite();
					}
					else
					{
						bindAddFavourite();
					}

				}
			});
		nextButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Clamps at the last page: with 5 pages and item 4 selected, 5 >= 5 brings it
					// back to 4, so the pager stays put.
					int current = pager.getCurrentItem() + 1;
					if (current >= pager.getAdapter().getCount())
					{
						current = current - 1;
					}
					pager.setCurrentItem(current);
				}
			});

		prevButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Clamps at the first page: from item 0, -1 becomes 0.
					int prev = pager.getCurrentItem() - 1;
					if (prev < 0)
					{
						prev = prev + 1;
					}
					pager.setCurrentItem(prev);
				}
			});
		shareButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					// Uses the pager's current item rather than currentIndex, so the first page is
					// shared correctly even before any page change.
					sendIntent.putExtra(Intent.EXTRA_TEXT, pages.get(pager.getCurrentItem())+"\n Kannada Status App - https://play.google.com/store/apps/details?id=com.torvivan.kannadastatus");
					sendIntent.setType("text/plain");
					startActivity(sendIntent);
				}
			});
		bannerAd = new NativeBannerAd(getActivity() , "YOUR_PLACEMENT_ID");
		bannerAd.setAdListener(new NativeAdListener() {

			@Override
			public void onMediaDownloaded(Ad ad) {

			}

			@Override
			public void onError(Ad ad, AdError adError) {

			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ignores callbacks for any other ad object, or for a null bannerAd, so that only
				// the ad loaded here is rendered.
				if (bannerAd == null || bannerAd != ad) {
					return;
				}
				renderNativeAd(bannerAd);
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});
		bannerAd.loadAd();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
