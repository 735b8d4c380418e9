/*
 * Drives MainActivity under Robolectric and checks the detail screen through its views: the text
 * on pager1 with the page counter in container, the previous and next images, the favourite check
 * box kept in the FavPref preferences, the shared text, the native ad and database extraction.
 * Each start idles the main looper so posted work, such as the ad load, has run before the checks.
 */
package com.torvivan.kannadastatus;

import static com.torvivan.kannadastatus.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {
	static final String FIRST = "ನಗು ಜೀವನದ ಅತ್ಯುತ್ತಮ ಔಷಧಿ.";
	static final String SECOND = "ಕನಸು ಕಾಣಿ, ಶ್ರಮಿಸಿ, ಗೆಲ್ಲಿರಿ.";
	Activity activity;

	/**
	 * Creates, starts and resumes the activity with the given position extra, then runs pending
	 * main-looper tasks.
	 */
	private void start(int position) {
		activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", position)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Joins the pager's single child text and the counter with a space, giving for example "text
	 * 1/3".
	 */
	private String shown() {
		TextView page = (TextView) ((ViewGroup) activity.findViewById(pager1)).getChildAt(0);
		return page.getText() + " " + ((TextView) activity.findViewById(container)).getText();
	}

	@Test
	public void positionOneShowsCategoryTwoAlsoWhenRecreated() {
		// recreate() rebuilds the activity from saved state, so this checks that the restored
		// screen still shows position 1.
		activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 1)).setup().recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ಸ್ನೇಹವೇ ಜೀವನದ ದೊಡ್ಡ ಸಂಪತ್ತು. 1/2", shown());
	}

	@Test
	public void previousAndNextMoveOnePageAndHoldAtBothEnds() {
		start(0);
		// Previous on the first page stays on page 1.
		click(imageView1);
		assertEquals(FIRST + " 1/3", shown());
		// Three nexts from page 1 stop at page 3 of 3; one previous then gives page 2.
		click(imageView2);
		click(imageView2);
		click(imageView2);
		click(imageView1);
		assertEquals(SECOND + " 2/3", shown());
	}

	@Test
	public void checkBoxRemovesAndAddsFavourites() {
		SharedPreferences favs = RuntimeEnvironment.getApplication().getSharedPreferences("FavPref", Context.MODE_PRIVATE);
		// Stored under key "10" before start, so the box begins checked.
		favs.edit().putString("10", FIRST).commit();
		start(0);
		CheckBox box = activity.findViewById(checkBox1);
		assertTrue(box.isChecked());
		box.performClick();
		assertEquals("Removed From Favourite List..", ShadowToast.getTextOfLatestToast());
		assertFalse(favs.contains("10"));
		box.performClick();
		assertEquals("Added To Favourite", ShadowToast.getTextOfLatestToast());
		assertEquals(FIRST, favs.getString("10", null));
		box.performClick();
		assertFalse(favs.contains("10"));
		// Moving away and back rereads the favourite state: the box follows the preferences on
		// page 1 and is clear on page 2.
		click(imageView2);
		click(imageView1);
		assertFalse(box.isChecked());
		box.performClick();
		click(imageView2);
		assertFalse(box.isChecked());
		click(imageView1);
		assertTrue(box.isChecked());
	}

	@Test
	public void shareSendsThePageTextAndTheStoreLink() {
		start(0);
		click(imageView2);
		click(share);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(SECOND + "\n Kannada Status App - https://play.google.com/store/apps/details?id=com.torvivan.kannadastatus",
				sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void loadedAdIsDrawnWithOnlyTitleAndButtonClickable() {
		start(0);
		TextView title = activity.findViewById(native_ad_title);
		assertEquals("Advertiser", title.getText());
		assertTrue(title.hasOnClickListeners());
		assertFalse(activity.findViewById(native_ad_social_context).hasOnClickListeners());
	}

	@Test
	public void unzipperExtractsTheDatabaseOnAFreshStart() throws Exception {
		// Deleting the file first forces a real extraction rather than reusing a copy left by
		// another test.
		DatabaseHelper.DATABASE.delete();
		assertTrue(new DatabaseUnzipper(RuntimeEnvironment.getApplication()).extractDatabase());
		assertTrue(DatabaseHelper.DATABASE.exists());
	}
}
