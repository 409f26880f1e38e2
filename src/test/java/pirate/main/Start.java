package pirate.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The start: plays the game in Robolectric, the host. It gives every sound a duration, builds
 * WordPirate, fires the letters given on the command line as key presses and prints the screen
 * after each one.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		System.setProperty("pirate.letters", String.join("", args).toUpperCase());
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() {
		// The host's part: each sound lasts half a second, as the files in res/raw do.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(500, 0));
		WordPirate game = Robolectric.buildActivity(WordPirate.class).setup().get();
		idle(10000);
		show(game, "start");
		for (char letter : System.getProperty("pirate.letters", "").toCharArray()) {
			if (letter < 'A' || letter > 'Z')
				continue;
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A + letter - 'A'));
			idle(10000);
			show(game, String.valueOf(letter));
		}
	}

	/** Lets the main looper run, and with it sounds and animations, for the given time. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void show(WordPirate game, String fired) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("after " + fired + ": " + ports(game)
				+ " | skull: " + parts(game) + " | fired: " + fired(game)
				+ " | list: " + ((TextView) game.findViewById(R.id.text_word_list)).getText()
				+ ", " + ((TextView) game.findViewById(R.id.text_difficulty)).getText()
				+ (dialog != null && dialog.isShowing() ? " | dialog open" : ""));
	}

	/** The word's ports: a letter where the lid has opened or is hidden, _ where it is closed. */
	static String ports(WordPirate game) {
		StringBuilder ports = new StringBuilder();
		ViewGroup deck = (ViewGroup) ((ViewGroup) game.findViewById(R.id.gun_deck)).getChildAt(0);
		for (int i = 0; i < deck.getChildCount(); i++) {
			ViewGroup port = (ViewGroup) deck.getChildAt(i);
			if (port.getVisibility() == View.GONE)
				continue;
			View lid = port.getChildAt(2);
			boolean open = lid.getVisibility() != View.VISIBLE
					|| lid.getAnimation() != null && lid.getAnimation().hasEnded();
			ports.append(open ? ((TextView) port.getChildAt(0)).getText() : "_");
		}
		return ports.toString();
	}

	/** The skull parts showing, by id. */
	static String parts(WordPirate game) {
		StringBuilder parts = new StringBuilder();
		ViewGroup davy = (ViewGroup) game.findViewById(R.id.skull_full);
		for (int i = 0; i < davy.getChildCount(); i++)
			if (davy.getChildAt(i).getVisibility() == View.VISIBLE)
				parts.append(game.getResources().getResourceEntryName(davy.getChildAt(i).getId())).append(' ');
		return parts.toString().trim();
	}

	/** The letters of the balls that show the hull hit. */
	static String fired(WordPirate game) {
		StringBuilder fired = new StringBuilder();
		for (CannonBall ball : balls(game))
			if (shadowOf(ball.getBackground()).getCreatedFromResId() == R.drawable.hull_hit_sm)
				fired.append(ball.getLetter());
		return fired.toString();
	}

	/** The cannon balls, row by row. */
	static List<CannonBall> balls(WordPirate game) {
		List<CannonBall> balls = new ArrayList<CannonBall>();
		ViewGroup board = (ViewGroup) ((ViewGroup) game.findViewById(R.id.cannon_board)).getChildAt(0);
		for (int r = 0; r < board.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) board.getChildAt(r);
			for (int b = 0; b < row.getChildCount(); b++)
				balls.add((CannonBall) row.getChildAt(b));
		}
		return balls;
	}
}
