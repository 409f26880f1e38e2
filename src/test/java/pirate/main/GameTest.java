/*
 * Abstract base for the Robolectric game tests, where each test builds WordPirate through start()
 * and drives it with keys, taps and touches. The @Before hook makes every sound 500 ms long and
 * appends its raw resource id to played 1 ms after playback begins, so a sound appears only after
 * the looper has run. The helpers reach views by fixed child positions: the GunDeck is the first
 * child of gun_deck, and each port is a child of the deck. miss() and misses() pick letters that
 * are neither in the word nor fired yet.
 */
package pirate.main;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * Plays WordPirate as the app joins it. Every sound lasts half a second and is logged by its raw
 * resource when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected final Application app = RuntimeEnvironment.getApplication();
	protected final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	/**
	 * Holds raw resource ids in the order they began playing. Tests clear it right before the step
	 * whose sounds they check.
	 */
	protected final List<Integer> played = new ArrayList<Integer>();
	protected ActivityController<WordPirate> controller;
	protected WordPirate game;

	@Before
	public void host() {
		// The provider builds a MediaInfo for each source with a 500 ms duration and no
		// preparation delay. The event at offset 1 ms records the source's resource id.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			MediaInfo info = new MediaInfo(500, 0);
			info.scheduleEventAtOffset(1, (player, shadow) -> played.add(shadow.getSourceResId()));
			return info;
		});
	}

	protected void start() {
		// Each call builds a new activity, so a test can commit prefs and call start() again to
		// get a game that uses them. The idle lets start-up sounds and animations finish.
		controller = Robolectric.buildActivity(WordPirate.class).setup();
		game = controller.get();
		idle();
	}

	protected static void idle() {
		// 10 s of looper time, much longer than any 500 ms sound, so chains of sounds and
		// animations finish.
		Start.idle(10000);
	}

	protected void key(int keyCode) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	protected void fire(char letter) {
		// Key codes A to Z are consecutive, so 'C' maps to KEYCODE_A + 2.
		key(KeyEvent.KEYCODE_A + letter - 'A');
	}

	protected GunDeck deck() {
		return (GunDeck) ((ViewGroup) game.findViewById(R.id.gun_deck)).getChildAt(0);
	}

	protected String word() {
		return deck().getWord();
	}

	protected ViewGroup port(int i) {
		return (ViewGroup) deck().getChildAt(i);
	}

	protected DavyBones davy() {
		return (DavyBones) game.findViewById(R.id.skull_full);
	}

	/** Touches Davy at the given fractions of his width and height. */
	protected void touch(float x, float y) {
		// Positions are fractions of Davy's current size, so (0.5, 0.5) is his centre whatever the
		// layout. Only an ACTION_DOWN event is sent.
		davy().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				x * davy().getWidth(), y * davy().getHeight(), 0));
	}

	protected void misses(int count) {
		for (int i = 0; i < count; i++) {
			// A new miss is computed on every pass because the fired letters grow. Idling between
			// shots lets each miss finish before the next one.
			fire(miss());
			idle();
		}
	}

	/** Whether one of the given sounds has played. */
	protected boolean playedOneOf(int... sounds) {
		for (int sound : sounds)
			if (played.contains(sound))
				return true;
		return false;
	}

	protected List<String> list(String name) throws IOException {
		// Reads the copy in the app's files directory, not the raw resource.
		return lines(new FileInputStream(new File(app.getFilesDir(), name)));
	}

	/** The first letter not in the word and not fired yet. */
	protected char miss() {
		// Scans upward from 'A'. For example, with the word "SHIP" and "A" already fired, it
		// returns 'B'.
		for (char c = 'A'; ; c++)
			if (word().indexOf(c) < 0 && Start.fired(game).indexOf(c) < 0)
				return c;
	}

	protected static List<String> lines(InputStream in) throws IOException {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		for (String line = reader.readLine(); line != null; line = reader.readLine())
			lines.add(line);
		// Closing the reader also closes the stream it was given.
		reader.close();
		return lines;
	}
}
