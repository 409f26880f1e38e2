/*
 * Covers the rules of play through the activity: firing by tap or key, skull parts shown per
 * difficulty, spoken remarks, the end of a won or lost word, pokes at Davy, rotation, and pause
 * with resume. Sounds are checked through GameTest's played log. Ports, parts and fired balls are
 * read with Start's helpers.
 */
package pirate.main;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import pirate.anim.DoorControl;

public class PlayTest extends GameTest {
	/**
	 * Which sound plays at the end of a word is not fixed, so a test passes if any one sound of
	 * the set played.
	 */
	private static final int[] VICTORY = {R.raw.pirate06_going_down, R.raw.pirate02_avast,
			R.raw.pirate07_hook, R.raw.p08_blow_down, R.raw.p09_shiver_me};
	private static final int[] DEFEAT = {R.raw.pirate04_davy, R.raw.evil_laugh,
			R.raw.pirate03_hanging, R.raw.p10_keelhaul};

	private void neverRemark() {
		// A prefRemark of "2" is the setting the settings screen shows as "Never". With it, each
		// miss logs only the splash, which keeps the sound checks exact.
		prefs.edit().putString("prefRemark", "2").commit();
	}

	@Test
	public void tappedBallOpensEveryPortOfItsLetterThenFires() {
		start();
		char letter = word().charAt(0);
		// Balls are listed row by row from A to Z, so the ball for a letter sits at index letter -
		// 'A'.
		CannonBall ball = Start.balls(game).get(letter - 'A');
		ball.performClick();

		assertEquals(String.valueOf(letter), Start.fired(game));
		assertFalse(ball.hasOnClickListeners());
		// Child 2 of a port is its lid. The DoorControl animation is already attached before any
		// looper time has run, which is why the explosion has not been logged yet.
		assertTrue(port(0).getChildAt(2).getAnimation() instanceof DoorControl);
		assertFalse(played.contains(R.raw.explosion01a));
		idle();
		// The regex keeps only the fired letter. For example, the word "SHIP" with 'S' fired gives
		// "S___".
		assertEquals(word().replaceAll("[^" + letter + "]", "_"), Start.ports(game));
		assertTrue(played.contains(R.raw.explosion01a));
		AnimationDrawable fire = (AnimationDrawable) port(0).getChildAt(1).getBackground();
		// After idling, the gun fire AnimationDrawable rests on its gun_fire_8 frame.
		assertEquals(R.drawable.gun_fire_8, shadowOf(fire.getCurrent()).getCreatedFromResId());
	}

	@Test
	public void keyFiresItsLetterOnce() {
		start();
		char miss = miss();
		fire(miss);
		idle();
		assertEquals("face", Start.parts(game));
		played.clear();
		fire(miss);
		idle();
		assertEquals("face", Start.parts(game));
		// Firing the same letter twice adds no part and plays no sound.
		assertEquals(Collections.emptyList(), played);

		char hit = word().charAt(0);
		fire(hit);
		idle();
		assertEquals(word().replaceAll("[^" + hit + "]", "_"), Start.ports(game));
		assertEquals(2, Start.fired(game).length());
	}

	@Test
	public void missesShowPartsAsTheDifficultySays() {
		neverRemark();
		// There is one row per difficulty, from 0 to 3. Each entry is the number of visible parts
		// after that miss. For example, on difficulty 2 the first miss already shows 2 parts, and
		// the last miss completes Davy.
		int[][] shown = {
				{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
				{1, 2, 3, 5, 6, 8, 9, 10, 11},
				{2, 3, 5, 6, 8, 9, 11},
				{2, 4, 6, 8, 10}};
		for (int difficulty = 0; difficulty < shown.length; difficulty++) {
			prefs.edit().putInt("prefDiff", difficulty).commit();
			start();
			for (int parts : shown[difficulty]) {
				played.clear();
				fire(miss());
				idle();
				assertEquals(singletonList(R.raw.splash), played);
				// Counting space-separated ids gives the part count: "jaw face" counts as 2.
				assertEquals(parts, Start.parts(game).split(" ").length);
			}
			assertTrue(davy().isComplete());
		}
		// Expert shows the scarf early and never the parrot.
		assertEquals("jaw tooth face skull eye_left eye_right eye_scarf hat symbol hand", Start.parts(game));
	}

	@Test
	public void remarksPlayAsTheSettingSays() {
		// Every miss: the third reaches the skull, whose remark locks the keys until it ends.
		start();
		// The third miss is fired without idling, so its remark is still playing when the hit key
		// arrives.
		misses(2);
		fire(miss());
		char hit = word().charAt(0);
		fire(hit);
		// A key pressed during the remark is ignored: the ball is not marked as fired.
		assertTrue(Start.fired(game).indexOf(hit) < 0);
		idle();
		assertTrue(playedOneOf(R.raw.p30_piece_mind, R.raw.p35_lost_mind, R.raw.p25_drafty));
		assertEquals(3, davy().getDavyPointer());
		fire(hit);
		idle();
		assertTrue(Start.ports(game).indexOf(hit) >= 0);
		// Every later chain ends too, and lets the next miss through.
		misses(8);
		assertTrue(davy().isComplete());
		assertTrue(Start.parts(game).contains("hat symbol"));

		// Occasional: the last piece is warned of only with prefWarnLast.
		prefs.edit().putString("prefRemark", "1").commit();
		// With the Occasional setting, ten misses are played, then the eleventh is the one
		// checked. One of the warning voices must play exactly when prefWarnLast is on.
		for (boolean warn : new boolean[] {true, false}) {
			prefs.edit().putBoolean("prefWarnLast", warn).commit();
			start();
			misses(10);
			played.clear();
			fire(miss());
			idle();
			assertEquals(warn, playedOneOf(R.raw.p31_lucky, R.raw.p22_dangerous, R.raw.p28_plank, R.raw.p27_hint));
			assertTrue(Start.parts(game).contains("tooth"));
		}
	}

	@Test
	public void wonWordPlaysVictoryThenTheNextWordComes() throws Exception {
		start();
		String won = word();
		for (char c : won.toCharArray())
			fire(c);
		// At 400 ms the word is fully revealed and the victory sound has begun. The next word only
		// appears after the full idle.
		Start.idle(400);
		assertEquals(won, Start.ports(game));
		assertTrue(playedOneOf(VICTORY));
		idle();
		// The list pointer has moved, so the next word is the second line of the copied list.
		assertEquals(list("words_pirate").get(1), word());
		assertEquals(word().replaceAll(".", "_"), Start.ports(game));
		assertEquals("", Start.fired(game));

		// With prefShowWord the dialog shows the word, and its button brings the next.
		prefs.edit().putBoolean("prefShowWord", true).commit();
		start();
		won = word();
		for (char c : won.toCharArray())
			fire(c);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog shows the word in quotes. The game keeps the word until the negative button
		// is clicked.
		assertEquals("\"" + won + "\"", ((TextView) dialog.findViewById(R.id.text_word_was)).getText().toString());
		assertEquals(won, word());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertNotEquals(won, word());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lostWordRevealsTheRestInYellowThenTheNextWordComes() {
		neverRemark();
		start();
		String lost = word();
		fire(lost.charAt(0));
		misses(11);
		// One hit and 11 misses are played first, then a twelfth miss loses the word on the
		// default difficulty.
		fire(miss());
		Start.idle(400);
		assertEquals(lost, Start.ports(game));
		// Letters the player hit stay white, and the letters revealed by the loss turn yellow.
		for (int i = 0; i < lost.length(); i++)
			assertEquals(lost.charAt(i) == lost.charAt(0) ? Color.WHITE : Color.YELLOW,
					((TextView) port(i).getChildAt(0)).getCurrentTextColor());
		assertTrue(playedOneOf(DEFEAT));
		idle();
		assertNotEquals(lost, word());
		assertEquals("", Start.parts(game));

		prefs.edit().putBoolean("prefShowWord", true).commit();
		start();
		lost = word();
		// With prefShowWord, twelve misses leave the dialog open and the lost word in place.
		misses(12);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(lost, word());
	}

	@Test
	public void pokesPlayTheirVoicesInOrderAndTheParrotAnswers() {
		neverRemark();
		start();
		played.clear();
		touch(0.5f, 0.5f);
		idle();
		// A poke before any miss plays nothing.
		assertEquals(Collections.emptyList(), played);
		fire(miss());
		idle();
		// These are the voices expected for successive pokes at the centre after one miss. A 0
		// marks a poke that plays nothing, and the poke after it starts again at the first voice.
		int[] pokes = {R.raw.p26_aye, R.raw.p26_aye, R.raw.p24_what, R.raw.p21_what_devil,
				R.raw.p21_what_devil, R.raw.p20_stop_poking, R.raw.p17_bite, R.raw.p19_nekkerfeely,
				R.raw.p18_play_blasted, R.raw.p18_play_blasted, 0, R.raw.p26_aye};
		for (int poke : pokes) {
			played.clear();
			touch(0.5f, 0.5f);
			idle();
			assertEquals(poke == 0 ? Collections.emptyList() : singletonList(poke), played);
		}

		played.clear();
		// A touch near the lower right plays nothing at first. After eight more misses, nine in
		// all, the same touch plays exactly one voice from the set below.
		touch(0.8f, 0.8f);
		idle();
		assertEquals(Collections.emptyList(), played);
		misses(8);
		played.clear();
		touch(0.8f, 0.8f);
		idle();
		assertEquals(1, played.size());
		assertTrue(playedOneOf(R.raw.b03_pieces, R.raw.b02_kiss, R.raw.b04_shipahoy));
	}

	@Test
	public void rotationKeepsTheWordItsPortsThePartsAndTheFiredBalls() {
		start();
		fire(word().charAt(0));
		fire(miss());
		idle();
		String word = word(), ports = Start.ports(game), parts = Start.parts(game), fired = Start.fired(game);
		Configuration turned = new Configuration(game.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(turned);
		idle();
		// assertSame shows that the activity handles the rotation itself rather than being
		// recreated, and the state checks show nothing was reset.
		assertSame(game, controller.get());
		assertEquals(word, word());
		assertEquals(ports, Start.ports(game));
		assertEquals(parts, Start.parts(game));
		assertEquals(fired, Start.fired(game));
	}

	@Test
	public void playGoesOnAfterPauseAndResume() throws Exception {
		start();
		played.clear();
		// Pausing and resuming plays no sound. Later, the third miss still triggers a remark, and
		// a won word still moves on to the next line of the list.
		controller.pause().resume();
		idle();
		assertEquals(Collections.emptyList(), played);
		misses(2);
		played.clear();
		fire(miss());
		idle();
		assertTrue(played.contains(R.raw.splash));
		assertTrue(playedOneOf(R.raw.p30_piece_mind, R.raw.p35_lost_mind, R.raw.p25_drafty));
		for (char c : word().toCharArray())
			fire(c);
		idle();
		assertEquals(list("words_pirate").get(1), word());
	}
}
