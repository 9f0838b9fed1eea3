/*
 * Robolectric tests for the title screen MainActivity: its start button, tap-bar menu, rate, share
 * and contact intents, the no-connection and exit dialogs, ads and analytics. The ads and
 * analytics classes come from the stubs, so every ad load fails with no fill, and the tracker
 * keeps its hits where actions() can read them. setUp registers media info for the click sound,
 * because Robolectric's shadow media player rejects a data source it has no info for. launch()
 * idles the main looper after setup so work posted at start, such as the ad failure callbacks, has
 * already run.
 */
package com.raldera.spellingbeepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The sound is described as 200 ms long and ready with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ app.getPackageName() + "/" + R.raw.btnmusic), new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	private MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private List<String> actions(Tracker tracker) {
		List<String> actions = new ArrayList<String>();
		for (Map<String, String> hit : tracker.getHits())
			actions.add(hit.get("type") + ":" + (hit.containsKey("action") ? hit.get("action") : hit.get("screen")));
		return actions;
	}

	private static String title(android.app.Dialog dialog) {
		return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
	}

	@Test
	public void opensWithTitleMenuAndScreenReportOnEachResume() {
		// The lifecycle is built step by step so the title's animation can be read right after
		// create, before the remaining steps run.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity activity = controller.get();
		Animation bounce = activity.findViewById(R.id.textspell).getAnimation();
		assertTrue(bounce.getInterpolator() instanceof BounceInterpolator);
		controller.start().postCreate(null).resume().visible();

		assertTrue(app instanceof AnalyticsApplication);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButton).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tapBarMenu).getVisibility());
		assertNull(ShadowDialog.getLatestDialog());

		// A pause and resume must send a second screen view, so the report belongs in onResume;
		// the count of 2 covers both resumes.
		controller.pause().resume();
		Tracker tracker = ((AnalyticsApplication) app).getDefaultTracker();
		// The activity holds the application's single tracker, so all their hits land in one list.
		assertSame(activity.mTracker, tracker);
		assertEquals(2, actions(tracker).stream().filter("screenview:Activity MainActivity"::equals).count());
	}

	@Test
	public void startPlaysClickAndOpensHome() {
		MainActivity activity = launch();
		activity.findViewById(R.id.imageButton).performClick();

		assertTrue(activity.mp.isPlaying());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Home.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void tapBarMenuOpensAndCloses() {
		MainActivity activity = launch();
		View menu = activity.findViewById(R.id.tapBarMenu);
		int[] icons = { R.id.imgabout, R.id.imgrate, R.id.imgshare, R.id.imgcontact };

		menu.performClick();
		for (int id : icons)
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		// A second tap closes the menu; the stub TapBarMenu hides its icons with GONE.
		menu.performClick();
		for (int id : icons)
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
	}

	@Test
	public void rateOpensMarketAndFallsBackToStorePage() {
		MainActivity activity = launch();
		activity.findViewById(R.id.imgrate).performClick();
		// With activity checking off, which is Robolectric's default, the market intent starts
		// even though nothing handles it.
		assertEquals("market://details?id=com.raldera.spellingbeepro&hl=en",
				shadowOf(activity).getNextStartedActivity().getDataString());

		String page = "https://play.google.com/store/apps/details?id=com.raldera.spellingbeepro&hl=en";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		// With checking on, the market intent has no handler, so starting it throws
		// ActivityNotFoundException, and the app falls back to the web page registered just above.
		shadowOf(app).checkActivities(true);
		activity.findViewById(R.id.imgrate).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(page, opened.getDataString());
	}

	@Test
	public void shareAndContactIntents() {
		MainActivity activity = launch();
		activity.findViewById(R.id.imgshare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Share Spelling Bee Pro", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey, I found new app"));

		activity.findViewById(R.id.imgcontact).performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The address sits in the mailto URI itself and is read back as its scheme-specific part.
		assertEquals("mailto", mail.getScheme());
		assertEquals("support@spellingbee.example", mail.getData().getSchemeSpecificPart());
		// The subject ends with a space, and the match is exact.
		assertEquals("Feedback From Spelling Bee Pro ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Device Information:\nOs:"));
	}

	@Test
	public void noConnectionShowsDialogWhoseYesFinishes() {
		// With no active network, ConnectionDetector reports offline, so the dialog appears as
		// soon as the activity launches.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		MainActivity activity = launch();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No Internet Connection", title(dialog));
		// The dialog cannot be cancelled; its Yes button finishes the activity.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAsksBeforeExitAndCancelStays() {
		MainActivity activity = launch();
		activity.onBackPressed();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit?", title(dialog));
		// Cancel only closes the dialog; the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void adsAskWithTestDevicesAndReportEveryThirdInterstitial() {
		// A fixed ANDROID_ID makes the expected test-device id predictable: the upper-case MD5 hex
		// of it, computed with the activity's own md5.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		MainActivity activity = launch();
		String device = MainActivity.md5(Settings.Secure.getString(app.getContentResolver(),
				Settings.Secure.ANDROID_ID)).toUpperCase();
		AdView banner = activity.findViewById(R.id.ad_view);
		// Both the banner request and the interstitial request must name this device; the stub's
		// getAdRequest returns each one.
		assertTrue(banner.getAdRequest().getTestDevices().contains(device));
		assertTrue(activity.iad.getAdRequest().getTestDevices().contains(device));
		Tracker tracker = activity.mTracker;
		// The stub banner always fails with no fill, so launching alone records a banner failure
		// event.
		assertTrue(actions(tracker).contains("event:Banner Ad Fail to Load"));

		activity.show_inteirstitial_ad();
		activity.show_inteirstitial_ad();
		// After two calls no interstitial failure has been reported; the event appears only after
		// the third.
		assertFalse(actions(tracker).contains("event:Interstitial Ad Fail to Load"));
		activity.show_inteirstitial_ad();
		assertTrue(actions(tracker).contains("event:Interstitial Ad Fail to Load"));
	}

	@Test
	public void md5GivesHexDigestAndEmptyForNull() {
		// These are the known MD5 digests of "abc" and of the empty string in lower-case hex. null
		// gives an empty string rather than an exception, in both MainActivity and Arrangeword.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MainActivity.md5("abc"));
		assertEquals("", MainActivity.md5(null));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", Arrangeword.md5(""));
		assertEquals("", Arrangeword.md5(null));
	}
}
