/*
 * Serves as the landscape start screen: it shows ads, reports ad and screen events to an analytics
 * tracker, and routes its image buttons to the home screen, store page, share sheet and feedback
 * mail. onCreate finds the views, sets up ads, wires the listeners, records the display size and
 * then checks connectivity. The size must be recorded before any dialog is shown, since both
 * dialogs size their windows from it. onResume fetches the tracker that the ad listeners and
 * sendActivityName report through. The adtype string resource decides how both the banner and the
 * interstitial load.
 */
package com.raldera.spellingbeepro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

import java.security.MessageDigest;

public class MainActivity extends Activity {

	/**
	 * Display size in pixels, filled in onCreate; both dialogs make their windows 100 pixels
	 * smaller than this in each direction.
	 */
	public static int width, height;
	ImageButton imageButton;
	MediaPlayer mp;
	private static final String TAG = "MainActivity";
	Animation animFadein;
	Integer counter;
	/**
	 * Calls to show_inteirstitial_ad so far, starting at 0; it drives the every-third-call rule.
	 */
	int adcount;
	ImageView aboutImage, rateImage, contactImage, shareImage,
			textSpell;
	TapBarMenu tapBarMenu;

	ConnectionDetector connectionDetector;
	/**
	 * Holds the result of the single check in onCreate; it is not checked again later.
	 */
	boolean isInternetPresent = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// Started before ad_configuration and adInterstitialAd_config send their first ad
		// requests.
		MobileAds.initialize(this);

		imageButton = findViewById(R.id.imageButton);
		aboutImage = findViewById(R.id.imgabout);
		rateImage = findViewById(R.id.imgrate);
		shareImage = findViewById(R.id.imgshare);
		contactImage = findViewById(R.id.imgcontact);
		textSpell = findViewById(R.id.textspell);
		tapBarMenu = findViewById(R.id.tapBarMenu);
		mAdView = findViewById(R.id.ad_view);
		// Click sound for the start button; onDestroy releases it.
		mp = MediaPlayer.create(MainActivity.this, R.raw.btnmusic);

		// mAdView must already be found at this point, because ad_configuration loads into it and
		// banner_tracker attaches its listener to it.
		ad_configuration();
		banner_tracker();
		adInterstitialAd_config();
		Animation animationBounce = AnimationUtils.loadAnimation(this,
				R.anim.bounce);
		textSpell.setAnimation(animationBounce);

		rateImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri
						.parse("market://details?id=com.raldera.spellingbeepro&hl=en");
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// The market URI opens the store app; if no app handles it, the web address of the
				// same listing is opened instead.
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.raldera.spellingbeepro&hl=en")));
				}
			}
		});

		shareImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				String text = "Hey, I found new app to learn English words."
						+ "\n" + "Spelling Bee Pro: http://goo.gl/GB0K51";
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Share Spelling Bee Pro");
				sendIntent.putExtra(Intent.EXTRA_TEXT, text);
				sendIntent.setType("text/plain");
				// The chooser asks the user which app to share with each time, rather than using a
				// default.
				startActivity(Intent.createChooser(sendIntent, "Share via"));
			}
		});
		contactImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String os = System.getProperty("os.version");
				String version = Build.VERSION.SDK;
				String device = Build.DEVICE;
				String model = Build.MODEL;
				String product = Build.PRODUCT;
				// ACTION_SENDTO with a mailto URI limits the handlers to email apps.
				Intent feedBack = new Intent(Intent.ACTION_SENDTO,
						Uri.fromParts("mailto",
								"support@spellingbee.example", null));
				feedBack.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@spellingbee.example" });
				feedBack.putExtra(Intent.EXTRA_SUBJECT,
						"Feedback From Spelling Bee Pro ");
				// The body is prefilled with the OS version property, the SDK level and the model,
				// and ends with a Message label for the user to type after.
				feedBack.putExtra(
						Intent.EXTRA_TEXT,
						"Device Information:\n" + "Os:" + os + "\n"
								+ "Version:" + version + "\n"
								+ "Device Model:" + model + "\n" + "Message:");
				startActivity(feedBack);
			}
		});

		// Measured before the connectivity check below, because showAlertDialog sizes its window
		// from width and height.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;

		imageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mp.start();
				Intent intent = new Intent(MainActivity.this, Home.class);
				startActivity(intent);

			}
		});
		tapBarMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tapBarMenu.toggle();
			}
		});

		// No Internet
		connectionDetector = new ConnectionDetector(this);
		isInternetPresent = connectionDetector.isConnectingToInternet();

		// With no connection, the dialog's only button finishes the activity.
		if (!isInternetPresent) {
			// Internet connection is not available
			showAlertDialog(MainActivity.this, "No Internet Connection",
					"You Don,t have Internet connection ", false);
		}
	}

	/**
	 * Hashes the string's bytes in the platform default charset and returns lower-case hex, two
	 * digits per byte, so the 16 digest bytes give 32 characters. A null input throws inside the
	 * try, so it returns an empty string the same way any other failure does.
	 */
	public static final String md5(final String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF maps the signed byte to 0–255, so a byte of -1 gives ff rather
				// than ffffffff.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				// Pads single digits, so byte 0x0A gives a, which becomes 0a.
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private void ad_configuration() {
		// With adtype TEST, the request marks this device as a test device, using the upper-cased
		// MD5 hex of its Android ID. ON loads a normal request, and any other value loads no
		// banner at all.
		if (this.getString(R.string.adtype).equals("TEST")) {
			// typical ad type test in device
			final String deviceID = md5(
					android.provider.Settings.Secure.getString(
							this.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID))
					.toUpperCase();

			// Both the fixed ID and this device's hashed ID are registered, so test ads serve on
			// either.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.addTestDevice(deviceID).build();

			mAdView.loadAd(adRequest);
		} else if (this.getString(R.string.adtype).equals("ON")) {

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

		}
	}

	AdView mAdView;
	InterstitialAd iad;
	Tracker mTracker;

	@Override
	public void onResume() {
		// Null if the layout has no ad_view.
		if (mAdView != null) {
			mAdView.resume();
		}

		// Must be assigned before sendActivityName, which sends through this tracker.
		mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
		sendActivityName();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}

	private void adInterstitialAd_config() {
		iad = new InterstitialAd(MainActivity.this);
		iad.setAdUnitId(this.getString(R.string.interstitial_ad_unit_id));

		// Begin loading your interstitial.
		requestNewInterstitial();

		// Reloads after each dismissal, so the next display has a fresh ad loading.
		iad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();

			}

		});

	}

	private void banner_tracker() {

		try {
			AdView adbanner = new AdView(MainActivity.this);
			adbanner.setAdSize(AdSize.BANNER);
			adbanner.setAdUnitId("ca-app-pub-3940256099942544/6300978111");

			// Each callback sends one analytics event with category Action and an action naming
			// the banner event, then runs the default handler.
			mAdView.setAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(int errorCode) {
					mTracker.send(new HitBuilders.EventBuilder()
							.setCategory("Action")
							.setAction("Banner Ad Fail to Load").build());
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLoaded() {
					mTracker.send(new HitBuilders.EventBuilder()
							.setCategory("Action").setAction("Banner Ad Loaded")
							.build());
					super.onAdLoaded();
				}

				@Override
				public void onAdOpened() {
					mTracker.send(new HitBuilders.EventBuilder()
							.setCategory("Action").setAction("Banner Ad Opened")
							.build());
					super.onAdOpened();
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows an ad only on every third call, for example calls 3, 6 and 9.
	 */
	public void show_inteirstitial_ad() {
		adcount++;

		if (adcount % 3 == 0) {
			// If no ad is ready, a failure event is sent and nothing is shown. The counter has
			// still advanced, so when call 3 finds no ad, the next chance is call 6.
			if (iad.isLoaded()) {
				iad.show();

				mTracker.send(new HitBuilders.EventBuilder()
						.setCategory("Action")
						.setAction("Interstitial Ad Loaded").build());

			} else {
				mTracker.send(new HitBuilders.EventBuilder()
						.setCategory("Action")
						.setAction("Interstitial Ad Fail to Load").build());

			}

		}

	}

	private void requestNewInterstitial() {

		// Computed on every request, even when adtype is neither TEST nor ON and the ID goes
		// unused.
		final String deviceID = md5(
				android.provider.Settings.Secure.getString(
						this.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID))
				.toUpperCase();

		// Uses the same mode rule as the banner; with any other adtype nothing loads, so isLoaded
		// stays false and show_inteirstitial_ad only records failures.
		if (this.getString(R.string.adtype).equals("TEST")) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(deviceID).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

			iad.loadAd(adRequest);
		} else if (this.getString(R.string.adtype).equals("ON")) {
			AdRequest adRequest = new AdRequest.Builder().build();

			iad.loadAd(adRequest);
		}
	}

	private void sendActivityName() {
		// Reports the screen as "Activity MainActivity".
		Log.i(TAG, "screen name: " + TAG);
		mTracker.setScreenName("Activity " + TAG);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Not cancelable, so YES, which finishes the given activity, is the only way out. The window
	 * size is set after show(), because show() installs the floating window at wrap-content.
	 */
	private void showAlertDialog(final MainActivity activity, String title,
			String message, boolean status) {
		ContextThemeWrapper ctw = new ContextThemeWrapper(this,
				R.style.Theme_AlertDialog);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
		alertDialogBuilder.setTitle(Html
				.fromHtml("<font color='#FF7F27'>No Internet Connection</font>"));

		alertDialogBuilder.setIcon(R.drawable.right);

		LayoutInflater inflater = getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.listitem2,
				(ViewGroup) getCurrentFocus());
		// The inflated layout, with its pink background, is shown together with the message text
		// set below.
		alertDialogBuilder.setView(dialogLayout);
		dialogLayout.setBackgroundResource(R.color.pink_300);

		// set dialog message
		alertDialogBuilder
				.setMessage(
						Html.fromHtml("<font color='#00695C' size='20dp'>"
								+ "Click yes to exit..!!" + "</font>"))
				.setCancelable(false)
				.setPositiveButton(
						Html.fromHtml("<font color='#FFFFFF'>" + "YES"
								+ "</font>"), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								activity.finish();
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		Window window = alertDialog.getWindow();

		// show it
		alertDialog.show();

		// For example, a 1920 x 1080 display gives a 1820 x 980 dialog window.
		window.setLayout((width - 100), (height - 100));
	}

	/**
	 * Does not call super, so Back no longer finishes the activity directly. It opens a
	 * confirmation dialog that Back or an outside touch cannot dismiss.
	 */
	@Override
	public void onBackPressed() {
		ContextThemeWrapper ctw = new ContextThemeWrapper(this,
				R.style.Theme_AlertDialog);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
		alertDialogBuilder.setTitle(Html
				.fromHtml("<font color='#FF7F27'>Are you sure you want to exit?</font>"));

		// set dialog message
		alertDialogBuilder
				.setMessage(
						Html.fromHtml("<font color='#00695C' size='20dp'>"
								+ "Click yes to exit..!!" + "</font>"))
				.setCancelable(false)
				.setPositiveButton(
						Html.fromHtml("<font color='#FFFFFF'>" + "Yes"
								+ "</font>"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								MainActivity.this.finish();
								// After finishing, it also ends the whole process with status 1.
								System.exit(1);
							}
						});
		// The listener is empty, because pressing an AlertDialog button already dismisses the
		// dialog, leaving the activity as it was.
		alertDialogBuilder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		Window window = alertDialog.getWindow();
		// show it
		alertDialog.show();
		// Sized after show() in the same way as showAlertDialog.
		window.setLayout((width - 100), (height - 100));

	}
}
