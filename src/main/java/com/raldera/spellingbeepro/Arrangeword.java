/*
 * Runs a landscape spelling game. A web service supplies a word and an asset image name, and
 * setButton shows the word's letters on up to 20 tiles (t2..t21), with as many empty answer
 * buttons (u1..u20). Tapping a tile puts its letter in the first empty button, and tapping a
 * filled button gives the letter back. The shared counters flag (letters placed) and count (wrong
 * tries) drive check, which compares the placed letters with Spell and opens a star-rating or
 * try-again dialog. Background tasks fetch the first, previous and next words, while ads,
 * analytics hits and text-to-speech run alongside.
 */
package com.raldera.spellingbeepro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Arrangeword extends Activity implements TextToSpeech.OnInitListener
{

    /**
     * Serves as the log tag and, in sendActivityName, as part of the analytics screen name, which
     * comes out as "Activity ArrangeWord".
     */
    private static final String TAG = "ArrangeWord";
    LinearLayout screen, answerHolder, answerRow;
    HorizontalScrollView answerScroll;
    /**
     * Screen size in pixels, filled in onCreate from the default display. Every dialog is sized to
     * these values minus 100 in each direction. Because the fields are static, all instances share
     * them and they hold the values from the latest onCreate.
     */
    public static int width;
    public static int height;
    /**
     * itemId is the id of the word on screen. Prev and next send it so the server can answer
     * relative to it, and each task overwrites it from its background thread. imageName is the
     * asset path of the word's picture and is set the same way.
     */
    public String imageName, itemId, sid;
    Integer counter;
    /**
     * Starts as the "cid" intent extra, which the first request sends under the key "category".
     * callwebservice then replaces it with the "cat_id" of the word it loads, and prev and next
     * send that value.
     */
    String CategoryId;
    /**
     * The word being solved. Its length sets how many tiles and buttons setButton uses and when
     * check compares. It stays null until the first load writes it.
     */
    public String Spell ;
    /**
     * The word shown before the current navigation, captured in each navigation task's
     * onPreExecute. Its length tells HideButton how many old answer buttons to hide. The initial
     * "" hides none.
     */
    public String OldSpell ="";
    /**
     * Number of letters now sitting in answer buttons. Each tile tap adds one and each tap on a
     * filled button removes one. Both a new word and a wrong answer set it back to 0.
     */
    public int flag = 0;
    /**
     * Wrong answers given on the current word. The wrong dialog's OK raises it, and the navigation
     * tasks reset it. A value of 0 earns three stars, 1 earns two, and 2 or more earns one.
     */
    public int count = 0;
    int index = 0;
    ImageButton picture, nextButton, backButton;
    /**
     * Letter tiles from the layout. t2 holds the word's first letter, t3 the second, and so on up
     * to t21 for the twentieth. A tile is hidden while its letter sits in an answer button.
     */
    TextView t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21;
    /**
     * Answer slots, created in code by setButton rather than taken from the layout; u1 receives
     * the first placed letter. Each setButton call points the first Spell.length() fields at new
     * buttons. Higher-numbered fields keep referring to buttons from an earlier, longer word.
     */
    Button u1, u2, u3, u4, u5, u6, u7, u8, u9, u10, u11, u12, u13, u14, u15, u16, u17, u18, u19, u20;
    ArrayList<WordModel> words = new ArrayList<WordModel>();
    /**
     * Created in onCreate with this activity as its init listener. onInit picks the language and
     * onDestroy shuts the engine down.
     */
    private TextToSpeech tts;


    /**
     * The banner view. It is looked up by id in ad_configuration and again in onCreate; both
     * lookups give the same view.
     */
    AdView mAdView;

    /**
     * Assigned in onResume from the application object. The banner listener, the interstitial code
     * and sendActivityName all send hits through it.
     */
    Tracker mTracker;

    /**
     * Counts calls of show_inteirstitial_ad. Only every third call may show an interstitial.
     */
    int adcount;
    /**
     * Loaded once at startup and again after each close, so a fresh ad can be ready for the next
     * qualifying call.
     */
    InterstitialAd iad;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must run before any view lookup, including the one inside
        // ad_configuration; otherwise findViewById finds nothing to return.
        setContentView(R.layout.arrangespell);
        // Keeps the game in landscape, where the dialog sizes derived from width and height below
        // apply.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Ad setup runs first. ad_configuration loads the banner, banner_tracker attaches
        // analytics reporting to it, and adInterstitialAd_config prepares the first interstitial.
        ad_configuration();
        banner_tracker();
        adInterstitialAd_config();

        screen = findViewById(R.id.linlay);
        answerHolder = findViewById(R.id.layout1);
        answerRow = findViewById(R.id.layout2);
        answerScroll = findViewById(R.id.hlayout);


        // picture shows the word's image. nextButton and backButton start callnext and callprev.
        picture = findViewById(R.id.imageButton);
        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);

        // The twenty tiles map txt1..txt20 onto t2..t21, so the tile named tK carries the letter
        // at index K-2 of the word.
        t2 = findViewById(R.id.txt1);
        t3 = findViewById(R.id.txt2);
        t4 = findViewById(R.id.txt3);
        t5 = findViewById(R.id.txt4);
        t6 = findViewById(R.id.txt5);
        t7 = findViewById(R.id.txt6);
        t8 = findViewById(R.id.txt7);
        t9 = findViewById(R.id.txt8);
        t10 = findViewById(R.id.txt9);
        t11 = findViewById(R.id.txt10);
        t12 = findViewById(R.id.txt11);
        t13 = findViewById(R.id.txt12);
        t14 = findViewById(R.id.txt13);
        t15 = findViewById(R.id.txt14);
        t16 = findViewById(R.id.txt15);
        t17 = findViewById(R.id.txt16);
        t18 = findViewById(R.id.txt17);
        t19 = findViewById(R.id.txt18);
        t20 = findViewById(R.id.txt19);
        t21 = findViewById(R.id.txt20);

        mAdView = findViewById(R.id.ad_view);
        // Engine startup is asynchronous and reports back through onInit. Until that call signals
        // success, the engine is not ready to speak.
        tts = new TextToSpeech(this, this);

        // Tile listeners are attached once here and stay for the activity's life. setButton only
        // changes tile text and visibility, so the same listeners serve every word.
        textViewEvents();
        // The display size is read once. The dialogs later use width and height to cover most of
        // the screen.
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        height = display.heightPixels;
        width = display.widthPixels;

        // The category chosen before this screen opened, passed under the key "cid".
        CategoryId = getIntent().getStringExtra("cid");
        Log.e("id",CategoryId);

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Both buttons are disabled while a request runs, so a second tap cannot start a
                // parallel load. callprev.onPostExecute always re-enables Next but re-enables Back
                // only when an earlier word was found. On "not exists" or "error", Back stays off.
                nextButton.setEnabled(false);
                backButton.setEnabled(false);

                new callprev().execute();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Mirrors Back. callnext.onPostExecute always re-enables Back and re-enables Next
                // only when a following word was found.
                nextButton.setEnabled(false);
                backButton.setEnabled(false);
                new callnext().execute();
            }
        });
        // The first word is fetched in the background. Until it arrives Spell is null, the tiles
        // have no text and no answer buttons exist.
        new callwebservice().execute();

    }

    /**
     * Returns the MD5 of the string's bytes, in the platform default charset, as 32 lowercase hex
     * digits (16 bytes, two digits each). If hashing fails it returns "". A null argument throws
     * inside the try and so also gives "".
     */
    public static final String md5(final String s)
    {
        try
        {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255 before conversion; a
                // negative byte would otherwise yield eight hex digits. Example: byte -1 becomes
                // 255, giving "ff"; byte 10 gives "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    private void ad_configuration()
    {
        mAdView = findViewById(R.id.ad_view);

        // The adtype string resource selects the mode. "TEST" registers test devices, "ON" sends a
        // plain request, and any other value loads no banner at all.
        if (getString(R.string.adtype).equals("TEST"))
        {

            // The test-device id is the upper-cased MD5 hex of the device's ANDROID_ID, so the
            // running device is registered as a test device alongside the fixed entry.
            String device_id = md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .addTestDevice(device_id)
                    .build();
            mAdView.loadAd(adRequest);
        } else if (getString(R.string.adtype).equals("ON"))
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onResume()
    {
        // Lets the banner resume its ad work when the screen comes back to the front.
        if (mAdView != null)
        {
            mAdView.resume();
        }

        // The cast requires the application class to be AnalyticsApplication. The tracker is
        // fetched on every resume, so mTracker is set before any analytics call made after the
        // first resume.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        // A screen-view hit goes out on every resume, so each return to this screen is counted
        // again.
        sendActivityName();
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // Releases the speech engine. tts must not be used after this point.
        tts.shutdown();
        super.onDestroy();
    }

    private void adInterstitialAd_config()
    {
        // The ad unit id comes from a string resource. requestNewInterstitial starts the first
        // load using the same adtype switch as the banner.
        iad = new InterstitialAd(this);
        iad.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();
        iad.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                // Loading a new ad on close keeps one ready, since a shown interstitial cannot be
                // shown a second time.
                requestNewInterstitial();
            }
        });
    }

    private void banner_tracker()
    {
        // Each banner lifecycle event becomes an analytics event with category "Action". The
        // callbacks read mTracker, which onResume assigns, then pass the event on to the base
        // listener.
        mAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int arg0)
            {

                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Banner Ad Fail to Load").build());
                super.onAdFailedToLoad(arg0);
            }

            @Override
            public void onAdLoaded()
            {

                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Banner Ad Loaded").build());
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened()
            {

                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Banner Ad Opened").build());
                super.onAdOpened();
            }
        });
    }


    public void show_inteirstitial_ad()
    {

        // The pre-increment counts this call first, so calls 3, 6, 9 and so on qualify. With
        // adcount starting at 0, the first call makes it 1 (1 % 3 = 1, no ad), and the third makes
        // it 3 (3 % 3 = 0, ad).
        if (++adcount % 3 == 0)
        { // start if for interstitial ad after 3 operation

            // If no ad has finished loading on a qualifying call, only a failure event is sent,
            // and the chance passes until the next multiple of three.
            if (iad.isLoaded())
            {
                iad.show();
                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Interstitial Ad Loaded").build());
            } else
            {
                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Interstitial Ad Fail to Load").build());
            }
        } // end if for interstitial ad after 3 operation
    }

    private void requestNewInterstitial()
    {
        // The hash is computed in every mode but used only for "TEST". Any adtype other than
        // "TEST" or "ON" leaves the interstitial unloaded, so isLoaded stays false and every
        // qualifying call records a failure.
        String device_id = md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();

        if (getString(R.string.adtype).equals("TEST"))
        {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(device_id)
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();

            iad.loadAd(adRequest);
        } else if (getString(R.string.adtype).equals("ON"))
        {

            AdRequest adRequest = new AdRequest.Builder().build();

            iad.loadAd(adRequest);
        }
    }

    private void sendActivityName()
    {

        Log.i(TAG, "screen name: " + TAG);

        // Tags later hits on this tracker with this screen's name; the screen-view hit sent next
        // carries it.
        mTracker.setScreenName("Activity " + TAG);

        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            // On success the engine switches to US English. Missing data or an unsupported
            // language is only logged; no message is shown to the player.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Log.e("TTS", "This Language is not supported");
            }

        } else
        {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    /**
     * Puts txt into the first empty answer button, scanning u1 to u20, so a gap left by a returned
     * letter is filled before the end. Example: with "C", "A", "T" placed and "A" returned, u2 is
     * empty and the next tile tapped goes into u2. A word of N letters has only N visible tiles,
     * so at most N letters are placed at once and the scan stops within u1..uN.
     */
    public void placeLetter(String txt)
    {
        if (u1.getText().toString().equals(""))
        {
            u1.setText(txt);
        } else if (u2.getText().toString().equals(""))
            u2.setText(txt);
        else if (u3.getText().toString().equals(""))
            u3.setText(txt);
        else if (u4.getText().toString().equals(""))
            u4.setText(txt);
        else if (u5.getText().toString().equals(""))
            u5.setText(txt);
        else if (u6.getText().toString().equals(""))
            u6.setText(txt);
        else if (u7.getText().toString().equals(""))
            u7.setText(txt);
        else if (u8.getText().toString().equals(""))
            u8.setText(txt);
        else if (u9.getText().toString().equals(""))
            u9.setText(txt);
        else if (u10.getText().toString().equals(""))
            u10.setText(txt);
        else if (u11.getText().toString().equals(""))
            u11.setText(txt);
        else if (u12.getText().toString().equals(""))
            u12.setText(txt);
        else if (u13.getText().toString().equals(""))
            u13.setText(txt);
        else if (u14.getText().toString().equals(""))
            u14.setText(txt);
        else if (u15.getText().toString().equals(""))
            u15.setText(txt);
        else if (u16.getText().toString().equals(""))
            u16.setText(txt);
        else if (u17.getText().toString().equals(""))
            u17.setText(txt);
        else if (u18.getText().toString().equals(""))
            u18.setText(txt);
        else if (u19.getText().toString().equals(""))
            u19.setText(txt);
        else if (u20.getText().toString().equals(""))
            u20.setText(txt);
    }

    /**
     * Shows again the first hidden tile, scanning t2 to t21, whose text equals txt. With repeated
     * letters the tile shown may not be the one tapped: in "APPLE", with both P tiles hidden,
     * returning "P" shows t3 first. Both tiles carry the same letter, so play is unaffected.
     */
    public void returnLetter(String txt)
    {
        // Tiles outside the current word hold "" after HideTextbox and are hidden, so they never
        // match a non-empty letter and are never revealed here.
        if (t2.getText().toString().equals(txt) && t2.getVisibility() == View.INVISIBLE)
        {
            t2.setVisibility(View.VISIBLE);

        }
        else if (t3.getText().toString().equals(txt)&& t3.getVisibility() == View.INVISIBLE)
        {
            t3.setVisibility(View.VISIBLE);
        }
        else if (t4.getText().toString().equals(txt)&& t4.getVisibility() == View.INVISIBLE)
        {
            t4.setVisibility(View.VISIBLE);
        }
        else if (t5.getText().toString().equals(txt)&& t5.getVisibility() == View.INVISIBLE)
        {

            t5.setVisibility(View.VISIBLE);
        }
        else if (t6.getText().toString().equals(txt)&& t6.getVisibility() == View.INVISIBLE)
        {
            t6.setVisibility(View.VISIBLE);
        }
        else if (t7.getText().toString().equals(txt)&& t7.getVisibility() == View.INVISIBLE)
        {
            t7.setVisibility(View.VISIBLE);
        }
        else if (t8.getText().toString().equals(txt)&& t8.getVisibility() == View.INVISIBLE)
        {
            t8.setVisibility(View.VISIBLE);
        }
        else if (t9.getText().toString().equals(txt)&& t9.getVisibility() == View.INVISIBLE)
        {
            t9.setVisibility(View.VISIBLE);
        }
        else if (t10.getText().toString().equals(txt)&& t10.getVisibility() == View.INVISIBLE)
        {
            t10.setVisibility(View.VISIBLE);
        }
        else if (t11.getText().toString().equals(txt)&& t11.getVisibility() == View.INVISIBLE)
        {
            t11.setVisibility(View.VISIBLE);
        }
        else if (t12.getText().toString().equals(txt)&& t12.getVisibility() == View.INVISIBLE)
        {
            t12.setVisibility(View.VISIBLE);
        }
        else if (t13.getText().toString().equals(txt)&& t13.getVisibility() == View.INVISIBLE)
        {
            t13.setVisibility(View.VISIBLE);
        }
        else if (t14.getText().toString().equals(txt)&& t14.getVisibility() == View.INVISIBLE)
        {
            t14.setVisibility(View.VISIBLE);
        }
        else if (t15.getText().toString().equals(txt)&& t15.getVisibility() == View.INVISIBLE)
        {
            t15.setVisibility(View.VISIBLE);
        }
        else if (t16.getText().toString().equals(txt)&& t16.getVisibility() == View.INVISIBLE)
        {
            t16.setVisibility(View.VISIBLE);
        }
        else if (t17.getText().toString().equals(txt)&& t17.getVisibility() == View.INVISIBLE)
        {
            t17.setVisibility(View.VISIBLE);
        }
        else if (t18.getText().toString().equals(txt)&& t18.getVisibility() == View.INVISIBLE)
        {
            t18.setVisibility(View.VISIBLE);
        }
        else if (t19.getText().toString().equals(txt)&& t19.getVisibility() == View.INVISIBLE)
        {
            t19.setVisibility(View.VISIBLE);
        }
        else if (t20.getText().toString().equals(txt)&& t20.getVisibility() == View.INVISIBLE)
        {
            t20.setVisibility(View.VISIBLE);
        }
        else if (t21.getText().toString().equals(txt)&& t21.getVisibility() == View.INVISIBLE)
        {
            t21.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a non-cancelable try-again dialog with a fixed title, icon and message. Because it
     * cannot be cancelled, OK is the only way out, and OK's handler resets the board.
     */
    private void showWrongDialog(Arrangeword arrangespell, String string, String string2, boolean b)
    {
        // Wrapping the activity in the Theme_AlertDialog style gives this dialog its look; the
        // success dialogs use the same wrapper.
        ContextThemeWrapper cw = new ContextThemeWrapper( this , R.style.Theme_AlertDialog );
        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
        builder.setTitle(Html.fromHtml("<font color='#FF7F27'>SPELL IS WRONG</font>"));
        builder.setIcon(R.drawable.wrong);
        builder.setMessage(Html.fromHtml("<font color='#00695C' size='20dp'>Try Again..!!</font>")).setCancelable(
                false).setPositiveButton(Html.fromHtml("<font color='#FFFFFF'>OK</font>"),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {

                        // Resets the first Spell.length() positions: each tile becomes visible
                        // again and each answer button is emptied. This matches the flag = 0 that
                        // check set before opening the dialog. Example: for "DOG", t2..t4 reappear
                        // and u1..u3 are cleared, while t5 onward stay hidden and empty.
                        int i = Spell.length();
                        // count feeds the star rating in showRatingDialog and returns to 0 when a
                        // new word loads.
                        count++;
                        Log.e("count show", "" + count);
                        // Each step is guarded by the length, so a word over 20 letters resets
                        // only the first 20 positions, the only ones that hold tiles and buttons.
                        if (i > 0)
                        {
                            if (i >= 1) {
                                t2.setVisibility(View.VISIBLE);
                                u1.setText("");
                            }
                            if (i >= 2) {
                                t3.setVisibility(View.VISIBLE);
                                u2.setText("");
                            }
                            if (i >= 3) {
                                t4.setVisibility(View.VISIBLE);
                                u3.setText("");
                            }
                            if (i >= 4) {
                                t5.setVisibility(View.VISIBLE);
                                u4.setText("");
                            }
                            if (i >= 5) {
                                t6.setVisibility(View.VISIBLE);
                                u5.setText("");
                            }
                            if (i >= 6) {
                                t7.setVisibility(View.VISIBLE);
                                u6.setText("");
                            }
                            if (i >= 7) {
                                t8.setVisibility(View.VISIBLE);
                                u7.setText("");
                            }
                            if (i >= 8) {
                                t9.setVisibility(View.VISIBLE);
                                u8.setText("");
                            }
                            if (i >= 9) {
                                t10.setVisibility(View.VISIBLE);
                                u9.setText("");
                            }
                            if (i >= 10) {
                                t11.setVisibility(View.VISIBLE);
                                u10.setText("");
                            }
                            if (i >= 11) {
                                t12.setVisibility(View.VISIBLE);
                                u11.setText("");
                            }
                            if (i >= 12) {
                                t13.setVisibility(View.VISIBLE);
                                u12.setText("");
                            }
                            if (i >= 13) {
                                t14.setVisibility(View.VISIBLE);
                                u13.setText("");
                            }
                            if (i >= 14) {
                                t15.setVisibility(View.VISIBLE);
                                u14.setText("");
                            }
                            if (i >= 15) {
                                t16.setVisibility(View.VISIBLE);
                                u15.setText("");
                            }
                            if (i >= 16) {
                                t17.setVisibility(View.VISIBLE);
                                u16.setText("");
                            }
                            if (i >= 17) {
                                t18.setVisibility(View.VISIBLE);
                                u17.setText("");
                            }
                            if (i >= 18) {
                                t19.setVisibility(View.VISIBLE);
                                u18.setText("");
                            }
                            if (i >= 19) {
                                t20.setVisibility(View.VISIBLE);
                                u19.setText("");
                            }
                            if (i >= 20) {
                                t21.setVisibility(View.VISIBLE);
                                u20.setText("");
                            }
                        }

                    }

                });
        // The window size is set before show. On a 1920 x 1080 screen, for example, the dialog is
        // 1820 x 980 pixels.
        AlertDialog alert = builder.create();
        alert.getWindow().setLayout((width - 100),(height - 100));
        alert.show();

    }

    /**
     * Shows a non-cancelable success dialog whose stars depend on count. With 0 wrong tries it
     * shows three filled stars and "EXCELLENT"; with 1, two filled and one empty star and "GOOD
     * JOB"; with 2 or more, one filled star and "OK". In every branch YES loads the next word and
     * is the only way to close the dialog.
     */
    private void showRatingDialog(Arrangeword arrangespell, String string, String string2, boolean b)
    {
        if(count==0) {
            ContextThemeWrapper cw = new ContextThemeWrapper( this , R.style.Theme_AlertDialog );
            AlertDialog.Builder builder = new AlertDialog.Builder(cw);
            // starRow holds the three star images side by side. It is passed last to setView,
            // together with the YES button, and the builder keeps only the latest view, so the
            // star row is what the dialog shows.
            LinearLayout starRow = new LinearLayout(this);
            starRow.setPadding(40, 10, 40, 0);
            ImageView iv1 = new ImageView(this);
            ImageView iv2 = new ImageView(this);
            ImageView iv3 = new ImageView(this);
            starRow.addView(iv1);
            starRow.addView(iv2);
            starRow.addView(iv3);
            iv1.setPadding(0, 0, 15, 0);
            iv2.setPadding(0, 0, 15, 0);
            iv3.setPadding(0, 0, 15, 0);
            iv1.setImageResource(R.drawable.fstar);
            iv2.setImageResource(R.drawable.fstar);
            iv3.setImageResource(R.drawable.fstar);
            // A single Animation object drives all three stars, so they blink in step.
            Animation blinkanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking);

            iv1.startAnimation(blinkanimation);
            iv2.startAnimation(blinkanimation);
            iv3.startAnimation(blinkanimation);

            builder.setView(iv1);
            builder.setView(iv2);
            builder.setView(iv3);
            builder.setTitle(Html.fromHtml("<font color='#FF7F27'>EXCELLENT</font>"));
            builder.setIcon(R.drawable.right);

            View dialogLayout = getLayoutInflater().inflate(R.layout.listitem2, (ViewGroup) getCurrentFocus());
            builder.setView(dialogLayout);

            dialogLayout.setBackgroundResource(R.color.pink_300);

            builder.setMessage(Html.fromHtml("<font color='#00695C' size='20dp'>You may proceed to next level..!! </font>"))
                    .setCancelable(
                            false)
                    .setPositiveButton(Html.fromHtml("<font color='#FFFFFF'>YES</font>"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id)

                                {

                                    // callnext.onPostExecute resets flag and count for the word it
                                    // loads, and re-enables the navigation buttons disabled here.
                                    nextButton.setEnabled(false);
                                    backButton.setEnabled(false);
                                    new callnext().execute();
                                }
                            }).setView(starRow);
            AlertDialog alert = builder.create();
            // Sized like the other dialogs, 100 pixels smaller than the screen in each direction.
            alert.getWindow().setLayout((width - 100),(height - 100));
            alert.show();
        }
        else if(count==1)
        {


            ContextThemeWrapper cw = new ContextThemeWrapper( this , R.style.Theme_AlertDialog );
            AlertDialog.Builder builder = new AlertDialog.Builder(cw);
            // Two filled stars and one empty star. iv3 is never animated, so only the earned stars
            // blink.
            LinearLayout starRow = new LinearLayout(this);
            starRow.setPadding(40, 10, 40, 0);
            ImageView iv1 = new ImageView(this);
            ImageView iv2 = new ImageView(this);
            ImageView iv3 = new ImageView(this);
            starRow.addView(iv1);
            starRow.addView(iv2);
            starRow.addView(iv3);
            iv1.setPadding(0, 0, 15, 0);
            iv2.setPadding(0, 0, 15, 0);
            iv3.setPadding(0, 0, 15, 0);
            iv1.setImageResource(R.drawable.fstar);
            iv2.setImageResource(R.drawable.fstar);
            iv3.setImageResource(R.drawable.estar);
            Animation blinkanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking);
            iv1.startAnimation(blinkanimation);
            iv2.startAnimation(blinkanimation);


            builder.setView(iv1);
            builder.setView(iv2);
            builder.setView(iv3);
            builder.setTitle(Html.fromHtml("<font color='#FF7F27'>GOOD JOB</font>"));
            builder.setIcon(R.drawable.right);

            View dialogLayout = getLayoutInflater().inflate(R.layout.listitem2, (ViewGroup) getCurrentFocus());
            builder.setView(dialogLayout);

            dialogLayout.setBackgroundResource(R.color.pink_300);

            builder.setMessage(Html.fromHtml("<font color='#00695C' size='20dp'>You may proceed to next level..!!!</font>"))
                    .setCancelable(false)
                    .setPositiveButton(Html.fromHtml("<font color='#FFFFFF'>YES</font>"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id)

                                {

                                    nextButton.setEnabled(false);
                                    backButton.setEnabled(false);
                                    // Same as the three-star case: the next word resets flag and
                                    // count and turns the navigation buttons back on.
                                    new callnext().execute();
                                }
                            }).setView(starRow);

            AlertDialog alert =  builder.create();
            alert.getWindow().setLayout((width - 100),(height - 100));
            alert.show();

        }
        else
        {
            ContextThemeWrapper cw = new ContextThemeWrapper( this , R.style.Theme_AlertDialog );
            AlertDialog.Builder builder = new AlertDialog.Builder(cw);
            // One filled star for two or more wrong tries. Only iv1, the single filled star,
            // blinks.
            LinearLayout starRow = new LinearLayout(this);
            ImageView iv1 = new ImageView(this);
            ImageView iv2 = new ImageView(this);
            ImageView iv3 = new ImageView(this);
            starRow.setPadding(40, 10, 40, 0);
            starRow.addView(iv1);
            starRow.addView(iv2);
            starRow.addView(iv3);
            iv1.setImageResource(R.drawable.fstar);
            iv2.setImageResource(R.drawable.estar);
            iv3.setImageResource(R.drawable.estar);
            Animation blinkanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking);
            iv1.startAnimation(blinkanimation);
            iv1.setPadding(0, 0, 15, 0);
            iv2.setPadding(0, 0, 15, 0);
            iv3.setPadding(0, 0, 15, 0);
            builder.setView(iv1);
            builder.setView(iv2);
            builder.setView(iv3);
            builder.setTitle(Html.fromHtml("<font color='#FF7F27'>OK</font>"));
            builder.setIcon(R.drawable.right);

            View dialogLayout = getLayoutInflater().inflate(R.layout.listitem2, (ViewGroup) getCurrentFocus());
            builder.setView(dialogLayout);

            dialogLayout.setBackgroundResource(R.color.pink_300);

            builder.setMessage(Html.fromHtml("<font color='#00695C' size='20dp'>You may proceed to next level...!!!</font>"))
                    .setCancelable(false)
                    .setPositiveButton(Html.fromHtml("<font color='#FFFFFF'>YES</font>"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id)

                                {

                                    nextButton.setEnabled(false);
                                    backButton.setEnabled(false);
                                    // Whatever the rating, leaving the dialog always moves forward
                                    // to the next word.
                                    new callnext().execute();
                                }
                            }).setView(starRow);

            AlertDialog alert =  builder.create();
            alert.getWindow().setLayout((width - 100),(height - 100));
            alert.show();

        }

    }

    public void check()
    {

        // The comparison runs only once every letter has been placed. flag goes up by one per tile
        // tap and down by one per letter taken back. Only 20 tiles exist, so flag cannot exceed
        // 20, and a word longer than 20 letters never reaches the comparison.
        if (flag == Spell.length())
        {
            // b is built by reading the first Spell.length() answer buttons in order. Because flag
            // equals the length and every placement lands in u1..uN, each of them holds one
            // letter. Example: for Spell "CAT" with tiles tapped A, C, T, b is "ACT", which
            // differs, so the wrong dialog opens.
            String b = "";
            int i = Spell.length();




            if (i > 0)
            {
                if (i >= 1) b += "" + u1.getText().toString();
                if (i >= 2) b += "" + u2.getText().toString();
                if (i >= 3) b += "" + u3.getText().toString();
                if (i >= 4) b += "" + u4.getText().toString();
                if (i >= 5) b += "" + u5.getText().toString();
                if (i >= 6) b += "" + u6.getText().toString();
                if (i >= 7) b += "" + u7.getText().toString();
                if (i >= 8) b += "" + u8.getText().toString();
                if (i >= 9) b += "" + u9.getText().toString();
                if (i >= 10) b += "" + u10.getText().toString();
                if (i >= 11) b += "" + u11.getText().toString();
                if (i >= 12) b += "" + u12.getText().toString();
                if (i >= 13) b += "" + u13.getText().toString();
                if (i >= 14) b += "" + u14.getText().toString();
                if (i >= 15) b += "" + u15.getText().toString();
                if (i >= 16) b += "" + u16.getText().toString();
                if (i >= 17) b += "" + u17.getText().toString();
                if (i >= 18) b += "" + u18.getText().toString();
                if (i >= 19) b += "" + u19.getText().toString();
                if (i >= 20) b += "" + u20.getText().toString();
            }
            // The comparison is case-sensitive, but tile text is copied from Spell's own
            // characters, so the case matches whenever the order is right.
            if (b.equals(Spell))
            {

                // QUEUE_FLUSH cuts off the last letter's speech so the whole word is heard at
                // once. On a correct answer flag stays equal to the length, and callnext resets it
                // when the next word arrives.
                tts.speak(Spell, TextToSpeech.QUEUE_FLUSH, null);

                // count holds the wrong tries on this word so far; showRatingDialog picks the star
                // rating from it.
                showRatingDialog( this,"","",false);

            }
            else
            {
                // flag returns to 0 at once, before OK is pressed. The dialog's handler empties
                // every slot, and the counter then matches the cleared board.
                flag = 0;
                showWrongDialog(this, "SPELL IS WRONG", "Try again ", false);
            }
        }
    }

    /**
     * Runs after every tile tap. For each position of the current word, up to the twentieth, it
     * checks that position's answer button and, if the button is INVISIBLE, jumps answerScroll to
     * its right end with fullScroll(FOCUS_RIGHT). Several matches repeat the same jump. It reads
     * only u1..uN of the current word, which setButton has created.
     */
    public void scroll()
    {
        for (int i = 0; i < Spell.length(); i++)
        {
            if (i < 20)
            {

                if (i == 0)
                {
                    if (u1.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 1)
                {
                    if (u2.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 2)
                {
                    if (u3.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 3)
                {
                    if (u4.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 4)
                {
                    if (u5.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 5)
                {
                    if (u6.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 6)
                {
                    if (u7.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 7)
                {
                    if (u8.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 7)
                {
                    if (u8.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 8)
                {
                    if (u9.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 9)
                {
                    if (u10.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 10)
                {
                    if (u11.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 11)
                {
                    if (u12.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 12)
                {
                    if (u13.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 13)
                {
                    if (u14.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 14)
                {
                    if (u15.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 15)
                {
                    if (u16.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 16)
                {
                    if (u17.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }

                else if (i == 17)
                {
                    if (u18.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 18)
                {
                    if (u19.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
                else if (i == 19)
                {
                    if (u20.getVisibility() == View.INVISIBLE)
                    {
                        answerScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
            }
        }

    }

    public void HideTextbox() //clear and hide all letter textboxes
    {
        // Texts are cleared as well as hidden, because returnLetter matches on text and must never
        // reveal a tile left from the previous word. setButton then fills and shows only the first
        // Spell.length() tiles.
        t2.setText("");
        t3.setText("");
        t4.setText("");
        t5.setText("");
        t6.setText("");
        t7.setText("");
        t8.setText("");
        t9.setText("");
        t10.setText("");
        t11.setText("");
        t12.setText("");
        t13.setText("");
        t14.setText("");
        t15.setText("");
        t16.setText("");
        t17.setText("");
        t18.setText("");
        t19.setText("");
        t20.setText("");
        t21.setText("");
        // INVISIBLE keeps each tile's place in the layout, unlike GONE, and an invisible tile
        // takes no taps.
        t2.setVisibility(View.INVISIBLE);
        t3.setVisibility(View.INVISIBLE);
        t4.setVisibility(View.INVISIBLE);
        t5.setVisibility(View.INVISIBLE);
        t6.setVisibility(View.INVISIBLE);
        t7.setVisibility(View.INVISIBLE);
        t8.setVisibility(View.INVISIBLE);
        t9.setVisibility(View.INVISIBLE);
        t10.setVisibility(View.INVISIBLE);

        t11.setVisibility(View.INVISIBLE);
        t12.setVisibility(View.INVISIBLE);
        t13.setVisibility(View.INVISIBLE);
        t14.setVisibility(View.INVISIBLE);
        t15.setVisibility(View.INVISIBLE);
        t16.setVisibility(View.INVISIBLE);
        t17.setVisibility(View.INVISIBLE);
        t18.setVisibility(View.INVISIBLE);
        t19.setVisibility(View.INVISIBLE);
        t20.setVisibility(View.INVISIBLE);
        t21.setVisibility(View.INVISIBLE);



    }

    /**
     * For each of the word's first 20 characters, creates a styled answer button, appends it to
     * answerRow with its take-back listener, writes the character into the matching tile and shows
     * the tile. Example: "DOG" creates u1..u3 and sets t2 = "D", t3 = "O", t4 = "G"; t5..t21 keep
     * the empty, hidden state left by HideTextbox.
     */
    public void setButton(String spell)
    {

        char[] chars = spell.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            // Characters from index 20 on get no tile or button, so the 20-slot limit is set here.
            if (i < 20)
            {
                if (i == 0)
                {

                    // Each letter gets a new Button. setTextSize(25) uses scaled pixels, the
                    // default unit of that call.
                    u1 = new Button(this);
                    u1.setTextColor(Color.parseColor("#E91E63"));
                    u1.setTypeface(null, Typeface.BOLD);
                    u1.setTextSize(25);
                    // Each call appends new buttons to answerRow. The previous word's buttons stay
                    // in the layout and are only hidden by HideButton.
                    answerRow.addView(u1);
                    u1.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            // Taking a letter back undoes one placement, so flag drops and
                            // returnLetter shows the matching tile again.
                            // The listener reads the field u1, not a captured local, so it always
                            // works on the button for the current word. Buttons from earlier words
                            // are GONE and receive no taps.
                            String txt = u1.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);
                            }
                            u1.setText("");
                        }
                    });
                    // Tile t2 pairs with index 0; the tile's number is always one above its
                    // button's number.
                    t2.setVisibility(View.VISIBLE);
                    Log.d("mn13", "Char0" + spell.charAt(i));
                    t2.setText("" + spell.charAt(i));
                }
                else if (i == 1)
                {

                    // Second position, u2 with tile t3, built exactly like the first. Its listener
                    // also reads the field u2 at tap time.
                    u2 = new Button(this);
                    u2.setTextColor(Color.parseColor("#E91E63"));
                    u2.setTypeface(null, Typeface.BOLD);
                    u2.setTextSize(25);
                    answerRow.addView(u2);
                    u2.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            // Tapping an empty slot only clears its text again. flag changes only
                            // when a letter actually leaves a slot.
                            String txt = u2.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);
                            }
                            u2.setText("");
                        }
                    });
                    t3.setVisibility(View.VISIBLE);
                    t3.setText("" + spell.charAt(i));
                }

                else if (i == 2)
                {
                    // Third position, u3 with t4. Every later branch repeats this pattern with the
                    // index shifted by one.
                    u3 = new Button(this);

                    u3.setTextColor(Color.parseColor("#E91E63"));
                    u3.setTypeface(null, Typeface.BOLD);
                    u3.setTextSize(25);
                    answerRow.addView(u3);
                    u3.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            String txt = u3.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);
                            }
                            u3.setText("");
                        }
                    });
                    t4.setVisibility(View.VISIBLE);
                    t4.setText("" + spell.charAt(i));

                }
                else if (i == 3)
                {
                    u4 = new Button(this);
                    u4.setTextColor(Color.parseColor("#E91E63"));
                    u4.setTypeface(null, Typeface.BOLD);
                    u4.setTextSize(25);

                    answerRow.addView(u4);
                    u4.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            String txt = u4.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);

                            }
                            u4.setText("");
                        }
                    });
                    t5.setVisibility(View.VISIBLE);
                    t5.setText("" + spell.charAt(i));

                }
                else if (i == 4)
                {
                    u5 = new Button(this);
                    u5.setTextColor(Color.parseColor("#E91E63"));
                    u5.setTypeface(null, Typeface.BOLD);
                    u5.setTextSize(25);

                    answerRow.addView(u5);
                    // Fifth position, u5 with t6. Buttons are appended in index order, so
                    // answerRow shows them left to right in the word's order.
                    u5.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            String txt = u5.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);

                            }
                            u5.setText("");
                        }
                    });
                    t6.setVisibility(View.VISIBLE);
                    t6.setText("" + spell.charAt(i));

                }
                else if (i == 5)
                {
                    u6 = new Button(this);
                    u6.setTextColor(Color.parseColor("#E91E63"));
                    u6.setTypeface(null, Typeface.BOLD);
                    u6.setTextSize(25);

                    answerRow.addView(u6);
                    u6.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v) {
                            String txt = u6.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u6.setText("");

                        }
                    });
                    t7.setVisibility(View.VISIBLE);
                    t7.setText("" + spell.charAt(i));

                }
                else if (i == 6)
                {
                    u7 = new Button(this);
                    u7.setTextColor(Color.parseColor("#E91E63"));
                    u7.setTypeface(null, Typeface.BOLD);
                    u7.setTextSize(25);

                    answerRow.addView(u7);
                    u7.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u7.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u7.setText("");

                        }
                    });
                    t8.setVisibility(View.VISIBLE);
                    t8.setText("" + spell.charAt(i));

                }
                else if (i == 7)
                {
                    u8 = new Button(this);
                    u8.setTextColor(Color.parseColor("#E91E63"));
                    u8.setTypeface(null, Typeface.BOLD);
                    u8.setTextSize(25);

                    answerRow.addView(u8);
                    u8.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v) {
                            String txt = u8.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u8.setText("");

                        }
                    });
                    t9.setVisibility(View.VISIBLE);
                    t9.setText("" + spell.charAt(i));

                }
                else if (i == 8)
                {
                    u9 = new Button(this);
                    u9.setTextColor(Color.parseColor("#E91E63"));
                    u9.setTypeface(null, Typeface.BOLD);
                    u9.setTextSize(25);

                    answerRow.addView(u9);
                    u9.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u9.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u9.setText("");

                        }
                    });
                    t10.setVisibility(View.VISIBLE);
                    t10.setText("" + spell.charAt(i));

                }
                else if (i == 9)
                {
                    u10 = new Button(this);
                    u10.setTextColor(Color.parseColor("#E91E63"));
                    u10.setTypeface(null, Typeface.BOLD);
                    u10.setTextSize(25);

                    answerRow.addView(u10);
                    u10.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u10.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u10.setText("");

                        }
                    });
                    t11.setVisibility(View.VISIBLE);
                    t11.setText("" + spell.charAt(i));

                }
                else if (i == 10)
                {
                    // Eleventh position, u11 with t12. Words of eleven or more letters usually
                    // exceed the row's width, which is why answerRow sits in the horizontal scroll
                    // view.
                    u11 = new Button(this);
                    u11.setTextColor(Color.parseColor("#E91E63"));
                    u11.setTypeface(null, Typeface.BOLD);
                    u11.setTextSize(25);

                    answerRow.addView(u11);
                    u11.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u11.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u11.setText("");

                        }
                    });
                    t12.setVisibility(View.VISIBLE);
                    t12.setText("" + spell.charAt(i));

                }
                else if (i == 11)
                {
                    u12 = new Button(this);
                    u12.setTextColor(Color.parseColor("#E91E63"));
                    u12.setTypeface(null, Typeface.BOLD);
                    u12.setTextSize(25);

                    answerRow.addView(u12);
                    u12.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u12.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u12.setText("");

                        }
                    });
                    t13.setVisibility(View.VISIBLE);
                    t13.setText("" + spell.charAt(i));

                }
                else if (i == 12)
                {
                    u13 = new Button(this);
                    u13.setTextColor(Color.parseColor("#E91E63"));
                    u13.setTypeface(null, Typeface.BOLD);
                    u13.setTextSize(25);

                    answerRow.addView(u13);
                    u13.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            String txt = u13.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);

                            }
                            u13.setText("");

                        }
                    });
                    t14.setVisibility(View.VISIBLE);
                    t14.setText("" + spell.charAt(i));

                }
                else if (i == 13)
                {
                    u14 = new Button(this);
                    u14.setTextColor(Color.parseColor("#E91E63"));
                    u14.setTypeface(null, Typeface.BOLD);
                    u14.setTextSize(25);

                    answerRow.addView(u14);
                    u14.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            String txt = u14.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);

                            }
                            u14.setText("");

                        }
                    });
                    t15.setVisibility(View.VISIBLE);
                    t15.setText("" + spell.charAt(i));

                }
                else if (i == 14)
                {
                    u15 = new Button(this);
                    u15.setTextColor(Color.parseColor("#E91E63"));
                    u15.setTypeface(null, Typeface.BOLD);
                    u15.setTextSize(25);

                    answerRow.addView(u15);
                    u15.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u15.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u15.setText("");

                        }
                    });
                    t16.setVisibility(View.VISIBLE);
                    t16.setText("" + spell.charAt(i));

                }
                else if (i == 15)
                {
                    u16 = new Button(this);
                    u16.setTextColor(Color.parseColor("#E91E63"));
                    u16.setTypeface(null, Typeface.BOLD);
                    u16.setTextSize(25);

                    answerRow.addView(u16);
                    u16.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            String txt = u16.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);

                            }
                            u16.setText("");

                        }
                    });
                    t17.setVisibility(View.VISIBLE);
                    t17.setText("" + spell.charAt(i));

                }
                else if (i == 16)
                {
                    u17 = new Button(this);
                    u17.setTextColor(Color.parseColor("#E91E63"));
                    u17.setTypeface(null, Typeface.BOLD);
                    u17.setTextSize(25);

                    answerRow.addView(u17);
                    u17.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u17.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u17.setText("");

                        }
                    });
                    t18.setVisibility(View.VISIBLE);
                    t18.setText("" + spell.charAt(i));

                }
                else if (i == 17)
                {
                    u18 = new Button(this);
                    u18.setTextColor(Color.parseColor("#E91E63"));
                    u18.setTypeface(null, Typeface.BOLD);
                    u18.setTextSize(25);

                    answerRow.addView(u18);
                    u18.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u18.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u18.setText("");

                        }
                    });
                    t19.setVisibility(View.VISIBLE);
                    t19.setText("" + spell.charAt(i));

                }
                else if (i == 18)
                {
                    u19 = new Button(this);
                    u19.setTextColor(Color.parseColor("#E91E63"));
                    u19.setTypeface(null, Typeface.BOLD);
                    u19.setTextSize(25);

                    answerRow.addView(u19);
                    u19.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String txt = u19.getText().toString();
                            if (!txt.equals("")) {
                                flag--;
                                returnLetter(txt);

                            }
                            u19.setText("");

                        }
                    });
                    t20.setVisibility(View.VISIBLE);
                    t20.setText("" + spell.charAt(i));

                }
                else if (i == 19)
                {
                    u20 = new Button(this);
                    u20.setTextColor(Color.parseColor("#E91E63"));
                    u20.setTypeface(null, Typeface.BOLD);
                    u20.setTextSize(25);

                    // Twentieth and last position, u20 with t21. No later index gets a button, so
                    // placeLetter's chain also ends at u20.
                    answerRow.addView(u20);
                    u20.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            String txt = u20.getText().toString();
                            if (!txt.equals(""))
                            {
                                flag--;
                                returnLetter(txt);

                            }
                            u20.setText("");

                        }
                    });
                    t21.setVisibility(View.VISIBLE);
                    t21.setText("" + spell.charAt(i));

                }

            }
            else
            {
                // This runs once for every index from 20 up, so a 25-letter word logs this line
                // five times.
                Log.d("mn13", "SpellLength:" + spell.length());
            }

        }

    }

    /**
     * Attaches one listener to each tile from t2 to t21. Every listener takes the same steps:
     * count the placement in flag, hide the tile, speak and place its letter, then run check and
     * scroll. The tiles carry no letter until setButton runs, and hidden tiles take no taps.
     */
    public void textViewEvents()
    {
        t2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // flag must rise before check() so the tap that places the last letter triggers
                // the comparison. placeLetter(a) also runs before check so that the letter is
                // already in its slot.
                flag++;
                String a = t2.getText().toString();
                Log.d("mn13 Textvie", a);
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                // Hiding the tile keeps a letter from being placed twice; returnLetter shows it
                // again when the letter is taken back.
                t2.setVisibility(View.INVISIBLE);
                check();
                scroll();
            }
        });
        t3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // t3 hides itself before reading its text. Hiding does not change the text, so the
                // letter read is the same as with t2's order.
                flag++;
                t3.setVisibility(View.INVISIBLE);
                String a = t3.getText().toString();
                // QUEUE_FLUSH drops any letter still being spoken, so quick taps announce only the
                // latest letter.
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                // placeLetter has already filled a slot and flag already counts it, so the tap
                // that places the final letter is the one that starts the comparison.
                check();
                scroll();
            }
        });
        t4.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                flag++;
                t4.setVisibility(View.INVISIBLE);
                String a = t4.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }
        });
        t5.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                flag++;
                t5.setVisibility(View.INVISIBLE);
                String a = t5.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                // Tile t5 carries the word's fourth letter, and its listener only has an effect
                // when the word has at least four letters.
                check();
                scroll();
            }
        });
        t6.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                flag++;
                t6.setVisibility(View.INVISIBLE);
                String a = t6.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t7.setVisibility(View.INVISIBLE);
                String a = t7.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t8.setVisibility(View.INVISIBLE);
                String a = t8.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t9.setVisibility(View.INVISIBLE);
                String a = t9.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t10.setVisibility(View.INVISIBLE);
                String a = t10.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t11.setVisibility(View.INVISIBLE);
                String a = t11.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t12.setVisibility(View.INVISIBLE);
                String a = t12.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t13.setVisibility(View.INVISIBLE);
                String a = t13.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t14.setVisibility(View.INVISIBLE);
                String a = t14.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t15.setVisibility(View.INVISIBLE);
                String a = t15.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t16.setVisibility(View.INVISIBLE);
                String a = t16.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t17.setVisibility(View.INVISIBLE);
                String a = t17.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t18.setVisibility(View.INVISIBLE);
                String a = t18.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t19.setVisibility(View.INVISIBLE);
                String a = t19.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag++;
                t20.setVisibility(View.INVISIBLE);
                String a = t20.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });
        t21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Last tile, carrying the twentieth letter. Its tap can fill at most u20.
                flag++;
                t21.setVisibility(View.INVISIBLE);
                String a = t21.getText().toString();
                tts.speak(a, TextToSpeech.QUEUE_FLUSH, null);
                placeLetter(a);
                check();
                scroll();
            }

        });



    }


    /**
     * Sets GONE on the first spell.length() answer buttons, up to 20. GONE takes the buttons out
     * of the row's layout, so only the new word's buttons occupy space. It must get the previous
     * word and run before setButton reassigns u1..uN. An empty string hides nothing.
     */
    public void HideButton(String spell)
    {

        int i = spell.length();

        if (i > 0)
        {
            Log.d("mn13 HIde k ",""+i);
            if (i >= 1)
            {
                Log.d("mn13 HIde k 1 ",""+i);
                u1.setVisibility(View.GONE);
            }
            if (i >= 2)
            {
                Log.d("mn13 HIde k 1 ",""+i);
                u2.setVisibility(View.GONE);

            }
            if (i >= 3)
            {
                Log.d("mn13 HIde k 1 ",""+i);
                u3.setVisibility(View.GONE);

            }
            if (i >= 4)
            {
                Log.d("mn13 HIde k 4 ",""+i);
                u4.setVisibility(View.GONE);

            }
            if (i >= 5)
            {
                Log.d("mn13 HIde k 5 ",""+i);
                u5.setVisibility(View.GONE);

            }
            if (i >= 6)
            {
                Log.d("mn13 HIde k 6 ",""+i);
                u6.setVisibility(View.GONE);

            }
            if (i >= 7)
            {
                u7.setVisibility(View.GONE);

            }
            if (i >= 8)
            {
                u8.setVisibility(View.GONE);

            }
            if (i >= 9)
            {
                u9.setVisibility(View.GONE);

            }
            if (i >= 10)
            {
                u10.setVisibility(View.GONE);

            }
            if (i >= 11)
            {
                u11.setVisibility(View.GONE);

            }
            if (i >= 12)
            {
                u12.setVisibility(View.GONE);

            }
            if (i >= 13)
            {
                u13.setVisibility(View.GONE);

            }
            if (i >= 14)
            {
                u14.setVisibility(View.GONE);

            }
            if (i >= 15)
            {
                u15.setVisibility(View.GONE);

            }
            if (i >= 16)
            {
                u16.setVisibility(View.GONE);

            }
            if (i >= 17)
            {
                u17.setVisibility(View.GONE);

            }
            if (i >= 18)
            {
                u18.setVisibility(View.GONE);

            }
            if (i >= 19)
            {
                u19.setVisibility(View.GONE);

            }
            if (i >= 20)
            {
                u20.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Loads the word before itemId in the category. The request runs in doInBackground;
     * onPostExecute, on the UI thread, swaps in the word and rebuilds the tiles and buttons.
     */
    class callprev extends AsyncTask<String, Void, String>
    {
        private ProgressDialog pdia;
        private String newSpell;

        @Override
        protected String doInBackground(String... params)
        {

            // Posts action "prev", with the current id and category, to the URL held in the
            // imageget string resource.
            String url = getResources().getString(R.string.imageget);
            ArrayList<param> param = new ArrayList<param>();
            param.add(new param("action", "prev"));
            param.add(new param("id", itemId));
            param.add(new param("cat_id", CategoryId));


            JSONObject json = new geturl().makeHttpRequestpost(url, param);
            words.clear();

            try {


                // If the request gave back no object, this call throws and the result becomes
                // "error".
                JSONArray jsonArray = json.getJSONArray("data");


                Log.e("count123",""+jsonArray.length());

                if (jsonArray.length() > 0) {


                    // Each entry overwrites the same fields, so with several entries the last one
                    // wins. itemId and imageName are written here, off the UI thread, while the
                    // word waits in newSpell.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        Log.d("JsonData2", jsonArray.toString());
                        JSONObject c = jsonArray.getJSONObject(i);
                        itemId = c.getString("id");
                        newSpell = c.getString("spell");
                        imageName = c.getString("images");
                    }
                    return "valid";
                }
                // An empty array means no earlier word. onPostExecute then disables Back and shows
                // a toast.
                return "not exists";
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A missing "data" array, a missing key or a failed request all end here.
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result)
        {

            if (result.equals("valid"))
            {
                // After a found word Back stays usable; Next is re-enabled below whatever the
                // result.
                backButton.setEnabled(true);
                try {
                    // flag and count restart with each new word, so the rating counts only wrong
                    // tries on this word. Spell is replaced only here, on the UI thread, so a tile
                    // tapped during the load is still checked against the word on screen.
                    flag = 0;
                    count = 0;
                    Spell = newSpell;
                    Bitmap bitmap = null;
                    // The image comes from the app's bundled assets, under the name the server
                    // sent, not from the network.
                    AssetManager assetManager = getResources().getAssets();
                    try {
                        InputStream istr = assetManager.open(imageName);
                        bitmap = BitmapFactory.decodeStream(istr);
                        istr.close();
                    } catch (IOException e) {
                        // A missing asset leaves bitmap null. The word is still shown, only
                        // without a picture.
                        e.printStackTrace();
                    }


                    picture.setImageBitmap(bitmap);
                    // HideButton must run before setButton, because setButton points u1..uN at new
                    // Button objects and the old ones can then no longer be reached. Example: old
                    // word "APPLE", new word "DOG": u1..u5 are set GONE, then three new buttons
                    // are appended to answerRow.
                    HideButton(OldSpell);
                    HideTextbox();
                    setButton(Spell);


                    Log.e("image", imageName);
                    Log.e("spell", Spell);

                } catch (Exception ex) {

                    // Any failure while rebuilding is logged and skips the remaining steps of the
                    // swap.
                    Log.e("msg", ex.getMessage());
                }

            } else if (result.equals("not exists")) {
                // Staying on the first word: the board is left as it was and only the toast
                // appears.
                backButton.setEnabled(false);
                Toast.makeText(Arrangeword.this, "No Data Available", Toast.LENGTH_LONG).show();
            }
            nextButton.setEnabled(true);
        }

        @Override
        protected void onPreExecute() {

            // OldSpell captures the word still on screen before onPostExecute replaces Spell, so
            // HideButton later gets the previous word's length.
            OldSpell=Spell;
            super.onPreExecute();
        }

    }

    /**
     * Loads the word after itemId. It has the same shape as callprev, with the roles of the two
     * buttons swapped.
     */
    class callnext extends AsyncTask<String, Void, String>
    {
        private ProgressDialog pdia;
        private String newSpell;
        @Override
        protected String doInBackground(String... params)
        {

            String url = getResources().getString(R.string.imageget);
            ArrayList<param> param = new ArrayList<param>();
            // Posts action "next" with the same id and "cat_id" keys that callprev uses.
            param.add(new param("action", "next"));
            param.add(new param("id", itemId));
            param.add(new param("cat_id", CategoryId));

            Log.d("ids13", itemId);

            JSONObject json = new geturl().makeHttpRequestpost(url, param);
            words.clear();
            try {


                JSONArray jsonArray = json.getJSONArray("data");


                Log.e("count123",""+jsonArray.length());

                if (jsonArray.length() > 0) {


                    for (int i = 0; i < jsonArray.length(); i++) {

                        Log.d("JsonData2", jsonArray.toString());
                        JSONObject c = jsonArray.getJSONObject(i);
                        // As in callprev, the last entry's id and image name win; the word waits
                        // in newSpell for the UI thread.
                        itemId = c.getString("id");
                        newSpell = c.getString("spell");
                        imageName = c.getString("images");

                        Log.d("next id", itemId);
                    }
                    return "valid";
                }

                return "not exists";
            } catch (Exception e) {
                // Unlike callprev, the exception here is not printed before returning "error".
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result)
        {

            if (result.equals("valid"))
            {
                try
                {
                    // Next is turned back on only once a following word exists.
                    nextButton.setEnabled(true);
                    flag = 0;
                    count = 0;
                    Spell = newSpell;
                    Bitmap bitmap = null;
                    AssetManager assetManager = getResources().getAssets();

                    try
                    {
                        InputStream istr = assetManager.open(imageName);
                        bitmap = BitmapFactory.decodeStream(istr);
                        istr.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }


                    picture.setImageBitmap(bitmap);
                    // Hides the previous word's buttons before setButton replaces the fields that
                    // refer to them.
                    HideButton(OldSpell);

                    HideTextbox();
                    setButton(Spell);


                    Log.e("image", imageName);
                    Log.e("spell", Spell);

                } catch (Exception ex) {

                    Log.e("msg", ex.getMessage());
                }

            } else if (result.equals("not exists")) {
                // No later word: Next stays disabled and the current board remains.
                nextButton.setEnabled(false);
                Toast.makeText(Arrangeword.this, "No Data Available", Toast.LENGTH_LONG).show();
            }
            // Back is re-enabled for every result, including "error".
            backButton.setEnabled(true);
        }

        @Override
        protected void onPreExecute()
        {


            super.onPreExecute();
            try {

                // Same rule as in callprev: OldSpell is taken here, before onPostExecute replaces
                // Spell, so the previous word's buttons can still be hidden there.
                OldSpell=Spell;

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    /**
     * Loads the first word for the category from the intent. Unlike prev and next, it returns
     * "valid" even for an empty data array. In that case itemId, Spell and imageName keep their
     * earlier values. It does not change either navigation button.
     */
    class callwebservice extends AsyncTask<String, Void, String> {
        private ProgressDialog pdia;

        @Override
        protected String doInBackground(String... params) {
            String url = getResources().getString(R.string.imageget);
            ArrayList<param> param = new ArrayList<param>();

            // This first request sends action "blocks" with the key "category", whereas prev and
            // next send "cat_id".
            param.add(new param("action", "blocks"));

            param.add(new param("category", CategoryId));

            JSONObject json = new geturl().makeHttpRequestpost(url, param);

            words.clear();
            try {


                JSONArray jsonArray = json.getJSONArray("data");


                Log.e("count123",""+jsonArray.length());


                    // Spell, CategoryId, itemId and imageName are written directly here on the
                    // background thread. With several entries the last one's values remain.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        Log.d("JsonData2", jsonArray.toString());
                        JSONObject c = jsonArray.getJSONObject(i);
                        itemId = c.getString("id");
                        CategoryId = c.getString("cat_id");
                        Spell = c.getString("spell");
                        imageName = c.getString("images");

                    }
                    return "valid";
                }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("Dera",e.getMessage());
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result)
        {

            // On "error" nothing on screen changes, and the tiles stay empty.
            if (result.equals("valid"))
            {
                try
                {
                    // There is no HideButton call here, because no answer buttons exist yet on the
                    // first load. flag and count still hold their initial 0.
                    Bitmap bitmap = null;
                    AssetManager assetManager = getResources().getAssets();
                    try
                    {
                        InputStream istr = assetManager.open(imageName);
                        bitmap = BitmapFactory.decodeStream(istr);
                        istr.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }


                    picture.setImageBitmap(bitmap);
                    HideTextbox();

                    // Builds the first word's tiles and buttons. Later navigation hides these
                    // through OldSpell.
                    setButton(Spell);


                    Log.e("image", imageName);
                    Log.e("spell", Spell);

                } catch (Exception ex) {

                    Log.e("msg", ex.getMessage());
                }

            }
        }

        @Override
        protected void onPreExecute() {


            super.onPreExecute();

        }

    }
}
