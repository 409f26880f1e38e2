/*
 * Checks the screens around play: the options menu for difficulty and word list, how the list
 * pointer moves through the copied list files, the settings activity, the about activity, the Back
 * key, and UsedLetters alone. choose() gives the activity's menu code a PopupMenu's Menu to fill,
 * then selects an item from it. Settings and about are built by hand from the intents the game
 * starts.
 */
package pirate.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScreensTest extends GameTest {
	private static final int[] GOODBYE = {R.raw.p11_fair_sail, R.raw.p12_just_fun, R.raw.p13_secrecy};
	/**
	 * The menu is built once per test and reused, so the checked state set by one choice can be
	 * read afterwards.
	 */
	private Menu menu;

	/** Chooses an item of the game's options menu. */
	private void choose(int item) {
		if (menu == null) {
			// A PopupMenu anchored on the gun deck supplies an empty Menu for onCreateOptionsMenu
			// to fill.
			menu = new PopupMenu(game, game.findViewById(R.id.gun_deck)).getMenu();
			game.onCreateOptionsMenu(menu);
		}
		game.onOptionsItemSelected(menu.findItem(item));
		idle();
	}

	private String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	@Test
	public void difficultyIsCheckedAloneStoredShownAndStartsANewWord() {
		start();
		fire(word().charAt(0));
		String before = word();
		choose(R.id.opt_diff_hard);

		int[] items = {R.id.opt_diff_easy, R.id.opt_diff_med, R.id.opt_diff_hard, R.id.opt_diff_xhard};
		for (int i = 0; i < items.length; i++)
			assertEquals(i == 2, menu.findItem(items[i]).isChecked());
		assertEquals(2, prefs.getInt("prefDiff", 0));
		assertEquals("Hard", text(R.id.text_difficulty));
		// Choosing a difficulty starts a new word and clears the fired balls. Under Hard the first
		// miss shows two parts, matching row 2 of PlayTest's table.
		assertNotEquals(before, word());
		assertEquals("", Start.fired(game));
		fire(miss());
		idle();
		assertEquals("jaw face", Start.parts(game));
	}

	@Test
	public void wordListDialogGoesOnInTheChosenListFromItsPointer() throws Exception {
		start();
		prefs.edit().putInt("words_world_ptr", 3).commit();
		choose(R.id.opt_list);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView lists = (ListView) shadowOf(dialog).getView();
		View row = lists.getAdapter().getView(2, null, lists);
		assertEquals("World", ((TextView) row.findViewById(R.id.text1)).getText().toString());
		assertEquals("Countries of the world", ((TextView) row.findViewById(R.id.text2)).getText().toString());

		// The arguments are the row view, its position and its id. Position 2 is the World list.
		lists.performItemClick(row, 2, 2);
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(2, prefs.getInt("prefList", 0));
		assertEquals("World", text(R.id.text_word_list));
		assertEquals(list("words_world").get(3), word());
		assertEquals(4, prefs.getInt("words_world_ptr", 0));
	}

	@Test
	public void eachWordMovesTheListPointerAndTheEndShufflesTheListAfresh() throws Exception {
		start();
		List<String> words = list("words_pirate");
		assertEquals(words.get(0), word());
		start();
		assertEquals(words.get(1), word());
		assertEquals(2, prefs.getInt("words_pirate_ptr", 0));

		// At the end of the list it is copied again from its raw file and starts over.
		Files.write(new File(app.getFilesDir(), "words_pirate").toPath(), Arrays.asList("ZZ"));
		prefs.edit().putInt("words_pirate_ptr", 1).commit();
		start();
		words = list("words_pirate");
		List<String> raw = lines(app.getResources().openRawResource(R.raw.words_pirate));
		// Checking containsAll in both directions compares the contents while ignoring order.
		assertTrue(words.containsAll(raw) && raw.containsAll(words));
		assertEquals(words.get(0), word());
		start();
		assertEquals(words.get(1), word());
	}

	@Test
	public void settingsShowTheRemarkStoreTheBoxesAndApplyBackInTheGame() {
		start();
		choose(R.id.opt_settings);
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(PiratePrefs.class.getName(), started.intent.getComponent().getClassName());
		// The settings activity is not launched by Robolectric, so it is built from the captured
		// intent.
		PiratePrefs settings = Robolectric.buildActivity(PiratePrefs.class, started.intent).setup().get();
		ListPreference remarks = (ListPreference) settings.findPreference("prefRemark");
		assertEquals("Every miss", remarks.getSummary().toString());

		// The remarks dialog: a tap on an entry, then the dismiss that the list posts.
		settings.getListView().performItemClick(null, 0, 0);
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		choices.getListView().performItemClick(null, 2, 2);
		// The dismiss is called explicitly, then the idle runs what the list posted. Only then do
		// the summary and the stored value change.
		choices.dismiss();
		idle();
		assertEquals("Never", remarks.getSummary().toString());
		assertEquals("2", prefs.getString("prefRemark", ""));
		// Row 2 is the confirm-exit checkbox. The click turns it off from its default of true.
		settings.getListView().performItemClick(null, 2, 2);
		assertFalse(prefs.getBoolean("prefConfirmExit", true));

		// Back in the game, no question before leaving.
		shadowOf(game).receiveResult(started.intent, shadowOf(settings).getResultCode(), null);
		key(KeyEvent.KEYCODE_BACK);
		idle();
		assertTrue(playedOneOf(GOODBYE));
		assertTrue(game.isFinishing());
	}

	@Test
	public void aboutShowsItsTextsAndTheUpgradeOpensTheMarket() {
		start();
		choose(R.id.opt_about);
		Intent intent = shadowOf(game).getNextStartedActivity();
		PirateAbout about = Robolectric.buildActivity(PirateAbout.class, intent).setup().get();
		assertEquals("fonts/VINERITC.TTF", shadowOf(((TextView) about.findViewById(R.id.aboutBanner))
				.getTypeface()).getFontDescription().getFamilyName());
		int[][] texts = {{R.id.aboutIntro, R.string.about_intro}, {R.id.aboutTooth, R.string.about_tooth},
				{R.id.aboutLists, R.string.about_lists}, {R.id.aboutDiff, R.string.about_diff},
				{R.id.aboutUpgrade, R.string.about_upgrade}};
		for (int[] text : texts)
			assertEquals(Html.fromHtml(about.getString(text[1])).toString(),
					((TextView) about.findViewById(text[0])).getText().toString());

		about.findViewById(R.id.buttonUpgrade).performClick();
		Intent market = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=pirate.main", market.getDataString());
	}

	@Test
	public void backAsksWhenSetSaysGoodbyeWhenSetAndLeaves() {
		start();
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button keeps the game running. The positive button plays a goodbye within
		// 100 ms, but the game only finishes after the full idle.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Start.idle(100);
		assertTrue(playedOneOf(GOODBYE));
		assertFalse(game.isFinishing());
		idle();
		assertTrue(game.isFinishing());

		// With both confirm-exit and goodbye off, Back finishes the game at once and plays no
		// sound.
		prefs.edit().putBoolean("prefConfirmExit", false).putBoolean("prefBye", false).commit();
		start();
		played.clear();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.isFinishing());
		idle();
		assertEquals(Collections.emptyList(), played);
	}

	@Test
	public void usedLettersMarkALetterOnceInBlackAndRecolourToMatch() {
		// UsedLetters is built alone from the application, with null attributes, outside any
		// activity.
		UsedLetters letters = new UsedLetters(app, null);
		// used() returns false the first time a letter is marked and true on each later call for
		// it.
		assertFalse(letters.used("C"));
		assertTrue(letters.used("C"));
		assertTrue(letters.isUsed(2));
		// Used letters are opaque black (0xff000000), and the others are opaque white.
		assertEquals(0xff000000, letter(letters, 'C').getCurrentTextColor());
		assertEquals(0xffffffff, letter(letters, 'D').getCurrentTextColor());

		letters.init();
		assertFalse(letters.isUsed(2));
		assertEquals(0xffffffff, letter(letters, 'C').getCurrentTextColor());

		boolean[] used = new boolean[26];
		used[25] = true;
		// setUsed takes one flag per letter, with index 25 for Z. Letters set earlier but not
		// flagged here, like C, go back to white.
		letters.setUsed(used);
		assertTrue(letters.isUsed(25));
		assertEquals(0xff000000, letter(letters, 'Z').getCurrentTextColor());
		assertEquals(0xffffffff, letter(letters, 'C').getCurrentTextColor());
	}

	private static TextView letter(UsedLetters letters, char letter) {
		// There are 13 letters per row: 'C' is row 0, column 2, and 'Z' is row 1, column 12.
		ViewGroup row = (ViewGroup) letters.getChildAt((letter - 'A') / 13);
		return (TextView) row.getChildAt((letter - 'A') % 13);
	}
}
