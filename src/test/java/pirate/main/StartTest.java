/*
 * Checks a fresh install's first game. Each of the four installed lists must be copied to the
 * files directory with the same lines as its raw resource, though not necessarily in the same
 * order, and prefInit must be set. The first screen must show the Pirate list on Easy, 26 unfired
 * balls, a closed word from the pirate list and no skull parts, with only the welcome sound
 * played.
 */
package pirate.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void freshInstallCopiesTheListsAndShowsAWordOfTheFirst() throws Exception {
		start();

		String[] lists = app.getResources().getStringArray(R.array.installed_lists);
		assertEquals(4, lists.length);
		for (String list : lists) {
			// Each list name in the array is also the name of its raw resource.
			int id = app.getResources().getIdentifier(list, "raw", app.getPackageName());
			List<String> raw = lines(app.getResources().openRawResource(id));
			List<String> copy = list(list);
			// Both lists are sorted because only the lines must match, not their order.
			Collections.sort(raw);
			Collections.sort(copy);
			assertEquals(raw, copy);
		}
		assertTrue(prefs.getBoolean("prefInit", false));

		assertEquals("Pirate", ((TextView) game.findViewById(R.id.text_word_list)).getText().toString());
		assertEquals("Easy", ((TextView) game.findViewById(R.id.text_difficulty)).getText().toString());
		assertEquals(26, Start.balls(game).size());
		assertEquals("", Start.fired(game));
		assertTrue(lines(app.getResources().openRawResource(R.raw.words_pirate)).contains(word()));
		assertEquals(word().replaceAll(".", "_"), Start.ports(game));
		assertEquals("", Start.parts(game));
		assertEquals(Collections.singletonList(R.raw.pirate01_welcome), played);
	}
}
