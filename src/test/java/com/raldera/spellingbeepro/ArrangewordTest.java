/*
 * Robolectric tests that drive the Arrangeword game screen against a real word server process on
 * the local machine. setUp starts that server once for the class and sends AsyncTask work to a
 * paused executor, so each test decides when a word request runs. answer() then runs the request
 * and drains the main looper so its result reaches the screen. Helpers read the board back as
 * strings: the visible tile letters, the answer slots with "_" for blanks, and the rating stars.
 * stopServer runs after the class and also inside the server-down test; after that test, the next
 * setUp starts a fresh server because the field is null again.
 */
package com.raldera.spellingbeepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Socket;

/**
 * The game screen against the word server of stubs/wordserver, which these tests start themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrangewordTest {

	/**
	 * Static, so one process serves every test in the class; null means no server is running.
	 */
	private static Process server;
	private PausedExecutorService executor;
	private Arrangeword game;

	@Before
	public void setUp() throws Exception {
		if (server == null)
			server = startServer();
		// A new paused executor for each test, so a request queued in an earlier test never runs
		// in this one.
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@AfterClass
	public static void stopServer() throws InterruptedException {
		if (server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
	}

	private static int port() {
		// The server listens on the port named in the app's imageget URL, so the app and the
		// server agree with no extra setup.
		return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.imageget)).getPort();
	}

	private static Process startServer() throws Exception {
		// Launches the single-file server source with the JDK that runs the tests. The path is
		// relative, so tests must run from the project root. inheritIO sends the server's output
		// to the test log.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/wordserver/WordServer.java", String.valueOf(port())).inheritIO().start();
		// Polls by connecting up to 200 times, 100 ms apart, which gives about 20 seconds. The
		// first connect that succeeds means the server is accepting requests.
		for (int i = 0; i < 200; i++) {
			try (Socket socket = new Socket("127.0.0.1", port())) {
				return process;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		// Kills a process that never opened the port, so it does not outlive the failed start.
		process.destroy();
		throw new IllegalStateException("word server did not start");
	}

	/** Opens the game as Home does, then lets the first word's request run. */
	private void open(String cid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Arrangeword.class).putExtra("cid", cid);
		game = Robolectric.buildActivity(Arrangeword.class, intent).setup().get();
		// Delivers SUCCESS to the game's TextToSpeech init listener by hand, as the speech engine
		// would, so later taps can be spoken.
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		answer();
	}

	/** Runs the pending word request against the server, then its onPostExecute. */
	private void answer() {
		// runAll performs the queued HTTP request on the test thread. The idle that follows runs
		// the onPostExecute the task posted to the main looper; without it the board would not
		// change.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextView tile(int n) {
		// Tiles are found by resource name, txt1 to txt20, so the layout must define all twenty
		// ids.
		return game.findViewById(game.getResources().getIdentifier("txt" + n, "id", game.getPackageName()));
	}

	/** The letters of the visible tiles, in order. */
	private String tiles() {
		StringBuilder letters = new StringBuilder();
		for (int n = 1; n <= 20; n++)
			if (tile(n).getVisibility() == View.VISIBLE)
				letters.append(tile(n).getText());
		return letters.toString();
	}

	/** The visible answer buttons' letters, "_" for an empty one. */
	private String answers() {
		ViewGroup row = game.findViewById(R.id.layout2);
		StringBuilder letters = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			TextView button = (TextView) row.getChildAt(i);
			if (button.getVisibility() == View.VISIBLE)
				letters.append(button.getText().length() == 0 ? "_" : button.getText());
		}
		return letters.toString();
	}

	private void tapLetters(String word) {
		// For each letter, the first visible tile showing it is tapped, and break stops one letter
		// from using two tiles. A tapped tile turns invisible, so a repeated letter, such as the
		// three Ps in HIPPOPOTAMUS, takes a different tile on each pass.
		for (char letter : word.toCharArray())
			for (int n = 1; n <= 20; n++)
				if (tile(n).getVisibility() == View.VISIBLE && tile(n).getText().equals("" + letter)) {
					tile(n).performClick();
					break;
				}
	}

	private String spoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String title(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
	}

	/** The rating dialog's stars: "*" filled, "." empty. */
	private static String stars(AlertDialog dialog) {
		// Expects the custom view's first child to be the row of star ImageViews; a star made from
		// fstar counts as filled and any other counts as empty.
		ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
		ViewGroup row = (ViewGroup) custom.getChildAt(0);
		StringBuilder stars = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++)
			stars.append(shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId()
					== R.drawable.fstar ? "*" : ".");
		return stars.toString();
	}

	private void press(int which) {
		// The idle runs the work the click posted to the main looper, such as closing the dialog
		// and resetting the board, before the test reads anything.
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstWordShowsPictureTilesAndEmptyAnswers() {
		open("2");

		assertEquals("APPLE", tiles());
		assertEquals("_____", answers());
		BitmapDrawable picture = (BitmapDrawable) ((ImageView) game.findViewById(R.id.imageButton)).getDrawable();
		assertEquals(160, picture.getBitmap().getWidth());
	}

	@Test
	public void tileTapSpeaksAndPlacesAnswerTapGivesItBack() {
		open("1");
		// tiles() reads CAT in layout order, so the letters are not shuffled and tile 1 is C.
		tile(1).performClick();

		assertEquals("C", spoken());
		assertEquals("C__", answers());
		assertEquals(View.INVISIBLE, tile(1).getVisibility());

		((ViewGroup) game.findViewById(R.id.layout2)).getChildAt(0).performClick();
		assertEquals("___", answers());
		assertEquals("CAT", tiles());
	}

	@Test
	public void rightWordIsSpokenRatedAndYesLoadsTheNext() {
		open("1");
		tapLetters("CAT");

		assertEquals("CAT", spoken());
		assertEquals("EXCELLENT", title(dialog()));
		assertEquals("***", stars(dialog()));
		// Yes only queues the request for the next word; answer() runs it before the board is
		// read.
		press(DialogInterface.BUTTON_POSITIVE);
		answer();
		assertEquals("DOG", tiles());
		assertEquals("___", answers());
	}

	@Test
	public void wrongWordResetsTheBoardAndEachTryLowersTheRating() {
		open("1");
		tapLetters("TAC");
		assertEquals("SPELL IS WRONG", title(dialog()));
		// The wrong-word dialog cannot be cancelled, so OK is the only way out, and OK resets the
		// board.
		assertFalse(shadowOf(dialog()).isCancelable());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("___", answers());
		assertEquals("CAT", tiles());

		tapLetters("CAT");
		assertEquals("GOOD JOB", title(dialog()));
		// One wrong try on CAT drops the rating from three stars to two.
		assertEquals("**.", stars(dialog()));
		press(DialogInterface.BUTTON_POSITIVE);
		answer();

		// Two wrong tries on DOG end in one star, so the miss count restarts for each word: 0, 1
		// and 2 misses give 3, 2 and 1 stars.
		for (int tries = 0; tries < 2; tries++) {
			tapLetters("GOD");
			press(DialogInterface.BUTTON_POSITIVE);
		}
		tapLetters("DOG");
		assertEquals("OK", title(dialog()));
		assertEquals("*..", stars(dialog()));
	}

	@Test
	public void emptyAnswerTapChangesNothingAndTheWordIsStillChecked() {
		open("1");
		((ViewGroup) game.findViewById(R.id.layout2)).getChildAt(1).performClick();
		assertEquals("___", answers());
		assertEquals("CAT", tiles());

		tapLetters("CAT");
		assertEquals("EXCELLENT", title(dialog()));
	}

	@Test
	public void nextAndBackWalkTheCategoryAndStopAtItsEnds() {
		open("1");
		View next = game.findViewById(R.id.next);
		View back = game.findViewById(R.id.back);

		// At the category's first word, back gets an empty data list from the server, so the game
		// shows a toast and disables back while CAT stays on the board.
		back.performClick();
		answer();
		assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
		assertFalse(back.isEnabled());
		assertEquals("CAT", tiles());

		for (String word : new String[] { "DOG", "LION", "HIPPOPOTAMUS" }) {
			next.performClick();
			answer();
			assertEquals(word, tiles());
		}
		// HIPPOPOTAMUS has twelve letters, so twelve slots show.
		assertEquals("____________", answers());
		// Cleared so the next toast read comes from running past the last word, not from the
		// earlier back press.
		ShadowToast.reset();
		next.performClick();
		answer();
		assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
		assertFalse(next.isEnabled());

		// Going back re-enables next and rebuilds the slots for the shorter word, four of them.
		back.performClick();
		answer();
		assertEquals("LION", tiles());
		assertEquals("____", answers());
		assertTrue(next.isEnabled());
	}

	@Test
	public void serverDownLeavesTheBoardEmpty() throws InterruptedException {
		// This leaves server null, so the next test's setUp starts a new one.
		stopServer();
		open("1");

		assertEquals("", tiles());
		assertEquals("", answers());
		game.findViewById(R.id.next).performClick();
		answer();
		assertTrue(game.findViewById(R.id.back).isEnabled());
		// A failed request shows no toast and leaves back enabled, unlike the empty data list at
		// either end of the category.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}
}
