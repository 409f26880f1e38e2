/*
 * Runs a letter-guessing game screen. On first launch it copies each raw word list, shuffled, into
 * the app's files directory. It then reads preferences, opens the chosen list at its stored read
 * position, builds the skull, cannon board and gun deck views, and draws the first word. A tapped
 * cannon ball or a letter key goes through takeAShot to guessLetter, which asks the gun deck
 * whether the letter hits, advances the skull on a miss, and ends the word on a full skull or a
 * win; nextWord then runs from a clip's end or from the game-over dialog. readFile reads one line
 * per word and stores a per-list counter so a later open skips words already played. The lockKB
 * and wordOver flags hold back input while a remark plays or after a word ends.
 */
package pirate.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import game.util.SoundManager;
import game.util.SoundManager.Klip;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class WordPirate extends Activity
 implements View.OnClickListener, View.OnTouchListener, PirateConstants {

	private static final String TAG = "WordPirate";

	private CannonBoard cannonBoard;
	private DavyBones davyBones;
	private GunDeck gunDeck;
	private UsedLetter usedLetter;
	private SharedPreferences prefs;
	private String[] listFileNames;
	/**
	 * Images indexed by the part constants; filled in initView and shared with DavyBones and with
	 * the clip chains built in initClips.
	 */
	private ImageView[] davy;
	private SoundManager sounds;

	/**
	 * Reader over the current shuffled list, positioned just after wordCounter lines; openFile
	 * replaces it whenever the list is reopened.
	 */
	private BufferedReader wordFile;
	/**
	 * Set when a word is won or lost and cleared in nextWord; while set, clicks and keys fire no
	 * shots.
	 */
	private boolean wordOver = false;
	/**
	 * Lines already read from the current list, mirrored to the preference key held in
	 * wordPointer.
	 */
	private int wordCounter = 0;
	private int difficulty = 0;
	private boolean firstTime = true;
	/**
	 * Drives the escalating replies in pokeDavy and wraps back to zero once it passes 10.
	 */
	private int pokeCount = 0;
	private Typeface vinerITC;
	/**
	 * Set while a remark routine plays and cleared by the shared end listener in initClips, so
	 * guesses wait for the remark to finish.
	 */
	private boolean lockKB = false;
	//Preferences
	private int prefRemarks = PREF_OCCASIONAL;
	private boolean prefGoodbye = true;
	private boolean prefShowWord = false;
	private boolean prefConfirm = true;
	private boolean prefWarnLast = true;

	/**
	 * Preference key for the current list's read counter, the file name plus "_ptr"; openFile sets
	 * it.
	 */
	private String wordPointer;
	private int wordListNum;
	/**
	 * Last character of the version string resource, handed to the SoundManager.
	 */
	private String releaseCode;
	
	/**
	 * Difficulty menu items indexed EASY to XHARD; filled only once the options menu is created.
	 */
	private MenuItem[] optDiff = new MenuItem[4];
	/**
	 * Skull pointer value at which an occasional remark fires for the current word; -1 means no
	 * slot.
	 */
	private int remark = -1;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UI layout
        setContentView(R.layout.main);
        String vers = getResources().getString(R.string.version_number);
        // Only the final character is kept, e.g. a version string ending in "b" gives "b".
        releaseCode = vers.substring(vers.length()-1);
        
        vinerITC = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        listFileNames = getResources().getStringArray(R.array.installed_lists);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Lists must exist in the files directory before openFile can read one, so installation
        // comes first on a fresh install.
        if (! prefs.getBoolean("prefInit", false))
        	initialize();

        loadPrefs();
        wordListNum = prefs.getInt("prefList", 0);
        // openFile also sets wordPointer and wordCounter and skips the words already played from
        // this list.
        wordFile = openFile(listFileNames[wordListNum]);
        difficulty = prefs.getInt("prefDiff", 0);
        wordOver = false;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent so initView and onConfigurationChanged can attach this same
        // skull to whichever layout is current.
        davyBones = (DavyBones) inflater.inflate(R.layout.davy_bones, null);

        initView();
        // nextWord uses cannonBoard, gunDeck and usedLetter, which initView creates, so it must
        // come after initView.
        nextWord();
    }

	private void loadPrefs() {
        // Stored as a string and parsed to an int, defaulting to 0.
        prefRemarks = Integer.parseInt(prefs.getString("prefRemark", "0"));
        prefGoodbye = prefs.getBoolean("prefBye", true);
        prefShowWord = prefs.getBoolean("prefShowWord", false);
        prefConfirm = prefs.getBoolean("prefConfirmExit", true);
        prefWarnLast = prefs.getBoolean("prefWarnLast", true);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// With a gun deck present, the existing skull and gun deck are moved into the new layout
		// and only the cannon board is rebuilt. Without one, initView builds everything.
		if (gunDeck != null) {
			LinearLayout gunRow = (LinearLayout) findViewById(R.id.gun_deck);
			// A view can have only one parent, so the gun deck and the skull, through
			// removeAllViews, leave the old layout before setContentView replaces it.
			gunRow.removeView(gunDeck);

			RelativeLayout skullRegion = (RelativeLayout) findViewById(R.id.skull_area);
			skullRegion.removeAllViews();

			setContentView(R.layout.main);
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.skull_area);
			rl.addView(davyBones);
			loadViews();
		} else {
			setContentView(R.layout.main);
			initView();
		}
	}

    /**
     * Install the game's word lists
     */
	private void initialize() {
		// Each list name serves as both the raw resource name and the output file name.
		for (int i = 0; i < listFileNames.length; i++) {
    		int id = getResources().getIdentifier(listFileNames[i], "raw", getPackageName());
    		processRawFile(id, listFileNames[i]);
		}
		// Committed after the loop so later launches skip installation.
		prefs.edit().putBoolean("prefInit", true).commit();
	}

	private void initView() {
		RelativeLayout skullRegion = (RelativeLayout) findViewById(R.id.skull_area);
		skullRegion.addView(davyBones);
		davyBones.setOnTouchListener(this);

		// Sized by the skull layout's child count; the named parts fill their constant slots
		// first.
		davy = new ImageView[davyBones.getChildCount()];
		davy[FACE] = (ImageView) davyBones.findViewById(R.id.face);
		davy[JAW] = (ImageView) davyBones.findViewById(R.id.jaw);
		davy[SKULL] = (ImageView) davyBones.findViewById(R.id.skull);
		davy[T_REX] = (ImageView) davyBones.findViewById(R.id.t_rex);
		davy[BAT] = (ImageView) davyBones.findViewById(R.id.bat);
		davy[TOOTH] = (ImageView) davyBones.findViewById(R.id.tooth);
		
		// Layout children 4 to 10 fill slots 3 to 9 and start hidden.
		for (int i = 3; i < 10; i++) {
			davy[i] = (ImageView) davyBones.getChildAt(i+1);
			davy[i].setVisibility(View.INVISIBLE);
		}
		davyBones.setDavy(davy);
		davyBones.setDifficulty(difficulty);

		usedLetter = new UsedLetter();
		// Kept when initView runs again, so the existing sound manager is reused rather than
		// replaced.
		if (sounds == null)
			sounds = new SoundManager(davyBones, releaseCode);
		gunDeck = new GunDeck(this);
		gunDeck.setGravity(Gravity.CENTER);
		gunDeck.setSoundManager(sounds);
		
		loadViews();		
	}

	private void loadViews() {
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		
		// Outside the natural rotation, the board width leaves room for the skull image, e.g. an
		// 800-wide display with a 300-wide skull gives the board 500.
		if (display.getOrientation() != Surface.ROTATION_0) {
			int w = display.getWidth() - getResources().getDrawable(R.drawable.skull_full).getIntrinsicWidth();
			cannonBoard = new CannonBoard(this, true, usedLetter, w);
		} else
			cannonBoard = new CannonBoard(this, true, usedLetter, display.getWidth());

		((LinearLayout) findViewById(R.id.cannon_board)).removeAllViews();
		((LinearLayout) findViewById(R.id.cannon_board)).addView(cannonBoard);

		// The gun row is placed below the skull area and centred horizontally.
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
																		 ,RelativeLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout gunRow = (LinearLayout) findViewById(R.id.gun_deck);
		rp.addRule(RelativeLayout.BELOW, R.id.skull_area);
		rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		gunRow.setLayoutParams(rp);
		gunRow.addView(gunDeck);
		

		((TextView) findViewById(R.id.text_word_list)).setTypeface(vinerITC, Typeface.NORMAL);
		((TextView) findViewById(R.id.text_difficulty)).setTypeface(vinerITC, Typeface.NORMAL);

		showPrefs();
	}

	private void showPrefs() {
		((TextView) findViewById(R.id.text_word_list)).setText(getResources().getStringArray(R.array.list_names)[wordListNum]);
		((TextView) findViewById(R.id.text_difficulty)).setText(PirateConstants.DIFF_RESID[difficulty]);
	}

	@Override
	public void onClick(View v) {
		// The cast assumes the clicked view is a CannonBall.
		if (! lockKB && ! wordOver) {
			CannonBall cannonBall = (CannonBall) v;
			takeAShot(cannonBall.getLetter());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back asks for confirmation when prefConfirm is set. Otherwise it finishes, after the
			// goodbye clip completes when prefGoodbye is set.
			if (prefConfirm)
				confirmExit();
			else
				if (prefGoodbye)
					sounds.randomVoice(GOODBYE, new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							finish();
						}
					});
				else
					finish();
		} else if (keyCode >= KeyEvent.KEYCODE_A &&
				   keyCode <= KeyEvent.KEYCODE_Z)
			takeAShot(Character.toString((char) (65 + (keyCode - KeyEvent.KEYCODE_A))));
		
						
		return false;
	}

	private void takeAShot(String guess) {
		// A letter already in usedLetter is ignored, so repeated keys or taps fire nothing.
		if (! lockKB && ! wordOver && ! usedLetter.used(guess)) {
			cannonBoard.fire(guess);
			guessLetter(guess);
		}
	}
	
	private void guessLetter(String guess) {
		// False from the gun deck means a miss.
		if (gunDeck.guessLetter(guess) == false) {
			sounds.play("splash");
			// On a full skull the word is revealed and ends. With prefShowWord the dialog waits
			// for the player; otherwise the next word starts when the defeat clip completes.
			if (davyBones.isComplete()) {
				gunDeck.revealWord();
				if (prefShowWord) {
					sounds.randomVoice(DEFEAT, null);
					endDialog(false);
				} else 
					sounds.randomVoice(DEFEAT, new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							nextWord();							
						}
					});
				// Stays set until nextWord, so no shot lands while the clip or dialog is pending.
				wordOver = true;
			} else if (! chooseRemark()) {
					// The skull advances here only when no remark plays; when one does, the end
					// listener from initClips calls getNext instead.
					davyBones.showNext();
			}
		} else if (gunDeck.isWinner()) {
			wordOver = true;
			if (prefShowWord) {
				sounds.randomVoice(VICTORY, null);
				endDialog(true);
			} else
				sounds.randomVoice(VICTORY, new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						nextWord();							
					}
				});
		}
	}

	private boolean chooseRemark() {
		if (prefRemarks == PREF_QUIET)
			return false;
		
 		// A remark fires on verbose, when the skull pointer equals the slot drawn in nextWord, or
 		// at pointer 10 when prefWarnLast is set. For example, slot 4 with pointer 4 plays routine
 		// 4.
 		if (prefRemarks == PREF_VERBOSE ||
			remark == davyBones.getDavyPointer() ||
			(prefWarnLast && davyBones.getDavyPointer() == 10)) {
			
			// The routine's result both locks input and tells guessLetter whether to skip its own
			// skull advance.
			lockKB = sounds.playRoutine(davyBones.getDavyPointer());
			return lockKB;
		}
		return false;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) { 
		// A touch in the middle band, 35% to 65% of the width, pokes Davy while the face is
		// visible. A touch in the right 30% and lower half triggers the bird while the parrot is
		// visible.
		if (event.getX()/v.getWidth() > 0.35 &&
			event.getX()/v.getWidth() < 0.65 &&
			davy[FACE].getVisibility() == View.VISIBLE)
			pokeDavy();

		if (event.getX()/v.getWidth() > 0.7 &&
			event.getY()/v.getHeight() > 0.5 && 
			davy[PARROT].getVisibility() == View.VISIBLE)
			pokeBird();

		// Let the event propagate further
		return false;
	}

	private void pokeBird() {
		sounds.randomVoice(PARROT, null);
	}

	private void pokeDavy() {
		// Trace: pokes 1 and 2 say "pokeAye", 3 "pokeWhatIsIt", 4 and 5 "pokeDevil", 6 "pokeStop",
		// 7 "pokeBite", 8 "pokeNekker", 9 and 10 "pokePlayBlasted". Poke 11 silently resets to
		// zero.
		pokeCount++;
		if (pokeCount < 3)
			sounds.speak("pokeAye");
		else if (pokeCount < 4)
			sounds.speak("pokeWhatIsIt");
		else if (pokeCount < 6)
			sounds.speak("pokeDevil");
		else if (pokeCount < 7)
			sounds.speak("pokeStop");
		else if (pokeCount == 7)
			sounds.speak("pokeBite");
		else if (pokeCount == 8)
			sounds.speak("pokeNekker");
		else if (pokeCount < 11)
			sounds.speak("pokePlayBlasted");
		else if (pokeCount > 10)
			pokeCount = 0;
	}

	private Animation getJawing(String sound) {

		// One repeat per 400 units of clip length, plus one, truncated; a length of 1000 gives 3
		// repeats.
		int count=(int) (sounds.length(sound)/400.0f+1);
		TranslateAnimation jawAnim = new TranslateAnimation(0, 0, 10, 20);
		jawAnim.setInterpolator(this, android.R.anim.linear_interpolator);
		jawAnim.setDuration(200);
		jawAnim.setRepeatCount(count);
		// Reverse mode moves the jaw down over one 200 ms leg and back up over the next.
		jawAnim.setRepeatMode(Animation.REVERSE);
		return jawAnim;
	}

	private void nextWord() {
		wordOver = false;
		davyBones.reset();
		cannonBoard.reset(this);
		usedLetter.init();

		// readFile returns null if reading fails, and that null is passed to initWord.
		String word = readFile();

		gunDeck.initWord(word);
		// Occasional mode draws a slot from 0 to 9 for this word's remark.
		if (prefRemarks == PREF_OCCASIONAL)
			remark = (int) (Math.random() * 10);
		else
			remark = -1;
	}

	private void reOpenWordList(boolean sortFile) throws IOException {
		// The zero counter is committed before openFile reads it, so the reopened list skips no
		// lines.
		prefs.edit().putInt(wordPointer, 0).commit();
		wordCounter = 0;
		wordFile.close();

		// Reshuffling rewrites the file from its raw resource in a new random order.
		if (sortFile) {
    		int id = getResources().getIdentifier(listFileNames[wordListNum], "raw", getPackageName());
    		processRawFile(id, listFileNames[wordListNum]);
    	}

		wordFile = openFile(listFileNames[wordListNum]);
	}

	private String readFile() {
		String s;
		try {
			s = wordFile.readLine();
			// Null means the list is used up; it is reshuffled and the first line of the new order
			// is read.
			if (s == null) {
				reOpenWordList(true);
				s = wordFile.readLine();
			}
			if (s != null) {
				wordCounter++;
				// Storing the counter after each word lets a restart resume just past it.
				prefs.edit().putInt(wordPointer, wordCounter).commit();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
			// On a read failure the method returns null.
			s = null;
		}
			
		return s;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.opt_menu, menu);
		optDiff[EASY] = menu.findItem(R.id.opt_diff_easy);
		optDiff[MEDIUM] = menu.findItem(R.id.opt_diff_med);
		optDiff[HARD] = menu.findItem(R.id.opt_diff_hard);
		optDiff[XHARD] = menu.findItem(R.id.opt_diff_xhard);
		// Only valid when difficulty is between 0 and 3, matching the four items.
		optDiff[difficulty].setChecked(true);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.opt_settings) {
			Intent intent = new Intent(this, PiratePrefs.class);
			// onActivityResult reloads preferences whatever the result code.
			startActivityForResult(intent, REQUEST_PREFS);
		} else if (item.getItemId() == R.id.opt_list) {
			chooseList();
		} else if (item.getItemId() == R.id.opt_about) {
			Intent intent = new Intent(this, PirateAbout.class);
			startActivity(intent);
		} else if (item.getGroupId() == R.id.diff_group) {
			// The items are checked by hand. The chosen one saves the difficulty, and the rest are
			// cleared before a new word starts.
			for (int i = 0; i < optDiff.length; i++) {
				if (optDiff[i] == item) {
					optDiff[i].setChecked(true);
					difficulty = i;
					davyBones.setDifficulty(difficulty);
					prefs.edit().putInt("prefDiff", difficulty).commit();
				} else
					optDiff[i].setChecked(false);
			}
			showPrefs();
			nextWord();
			return true;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadPrefs();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sounds are released and the reader is closed; onResume reloads the sounds and reopens
		// the reader.
		sounds.release();
		try {
			wordFile.close();
		} catch (IOException e) {e.printStackTrace();}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sounds are loaded before initClips registers the clips that use them.
		sounds.loadSounds(this);
		// The welcome clip plays only on the first resume and only when prefGoodbye is set.
		if (firstTime && prefGoodbye)
			sounds.randomVoice(WELCOME, null);

		// Reopening skips ahead to the stored pointer for the current list. The reader that
		// onCreate opened is closed first.
		try {
			wordFile.close();
		} catch (IOException e) {e.printStackTrace();}
		wordFile = openFile(listFileNames[wordListNum]);

		initClips();
		firstTime = false;
	}

	private void initClips() {
		// Shared end of every remark chain: it unlocks input and advances the skull that
		// guessLetter held back.
		MediaPlayer.OnCompletionListener endLink = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				lockKB = false; // Done with remark - ok to play now.
				davyBones.getNext();
			}
		};

		// Chains are built from their end backwards, each clip linked to the one after it.
		// "theBat" runs the bat entrance, then the jaw with "whatHappened", then "notSoGood", then
		// endLink.
		Klip endKlip = sounds.new LinkedAudio("notSoGood", endLink);

		Klip audioKlip = sounds.new LinkedAudio("whatHappened",
												davy[JAW], getJawing("whatHappened"), endKlip);
		Klip videoKlip = sounds.new LinkedVideo(davy[BAT], AnimationUtils.loadAnimation(this, R.anim.incoming_anatomy), audioKlip);
		sounds.addKlip("theBat", videoKlip);

		audioKlip = sounds.new LinkedAudio("beatIt",
											davy[PARROT], AnimationUtils.loadAnimation(this, R.anim.incoming_anatomy), endLink);
		// "TrexDoh" links the T-rex entrance, the jaw with "whoBlazes", the T-rex sliding with
		// "TrexDoh", and the parrot with "beatIt" before endLink.
		audioKlip = sounds.new LinkedAudio("TrexDoh",
									 davy[T_REX], AnimationUtils.loadAnimation(this, R.anim.slide_right),
									 audioKlip);
		audioKlip = sounds.new LinkedAudio("whoBlazes",
						 davy[JAW], getJawing("whoBlazes"), audioKlip);
		videoKlip = sounds.new LinkedVideo(davy[T_REX], AnimationUtils.loadAnimation(this, R.anim.incoming_anatomy), audioKlip);
		sounds.addKlip("TrexDoh", videoKlip);

		audioKlip = sounds.new LinkedAudio("pieces8",
										   davy[PARROT], AnimationUtils.loadAnimation(this, R.anim.incoming_anatomy), endLink);
		sounds.addKlip("pieces8", audioKlip);

		audioKlip = sounds.new LinkedAudio("shipAhoy",
										   davy[PARROT], AnimationUtils.loadAnimation(this, R.anim.incoming_anatomy), endLink);
		sounds.addKlip("shipAhoy", audioKlip);

		audioKlip = sounds.new LinkedAudio("giveKiss",
										   davy[PARROT], AnimationUtils.loadAnimation(this, R.anim.incoming_anatomy), endLink);
		sounds.addKlip("giveKiss", audioKlip);

		audioKlip = sounds.new LinkedAudio("scotch",
										   davy[PARROT], AnimationUtils.loadAnimation(this, R.anim.incoming_anatomy), endLink);
		sounds.addKlip("scotch", audioKlip);

		addSimpleAnatomy("toothDanger", TOOTH, endLink);
		addSimpleAnatomy("toothLucky", TOOTH, endLink);
		addSimpleAnatomy("toothPlank", TOOTH, endLink);
		addSimpleAnatomy("toothHint", TOOTH, endLink);

		addSimpleAnatomy("skullDrafty", SKULL, endLink);
		addSimpleAnatomy("skullPiece", SKULL, endLink);
		addSimpleAnatomy("skullLost", SKULL, endLink);

		addSimpleAnatomy("eyeHumor", L_EYE, endLink);
		addSimpleAnatomy("eyePretty", L_EYE, endLink);

		addSimpleAnatomy("scarfJerry", SCARF, endLink);
		addSimpleAnatomy("hatLeChic", HAT, endLink);

		addSimpleAnatomy("handRule", HAND, endLink);
		addSimpleAnatomy("handBone", HAND, endLink);

		addSimpleAnatomy("faceArse", FACE, endLink);
	}

	private void addSimpleAnatomy(String soundName, int anatIndex,
				MediaPlayer.OnCompletionListener endLink) {
		Klip audioKlip;
		Klip videoKlip;

		audioKlip = sounds.new LinkedAudio(soundName,
										   davy[JAW], getJawing(soundName), endLink);
		// The body part's entrance is linked to the jaw speaking the clip, and the chain is
		// registered under the sound's own name.
		videoKlip = sounds.new LinkedVideo(davy[anatIndex], AnimationUtils.loadAnimation(this, R.anim.incoming_anatomy), audioKlip);
		sounds.addKlip(soundName, videoKlip);
	}

	private void chooseList() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
		String t1 = "text1", t2 = "text2";
		for (int i = 0; i < listFileNames.length; ++i) {
			Map<String, String> m = new HashMap<String, String>();
			// Names and descriptions are indexed alongside listFileNames; descriptions are HTML
			// turned into plain text.
			m.put(t1, getResources().getStringArray(R.array.list_names)[i]);
			String description = Html.fromHtml(getResources().getStringArray(R.array.list_desc)[i])
				.toString();
			m.put(t2, description);
			list.add(m);
		}

		int[] to = new int[] {R.id.text1, R.id.text2 };
		String[] from = new String[] {t1, t2 };
		SimpleAdapter sa = new SimpleAdapter(this, list, R.layout.two_line, from, to);

		ListView v = new ListView(this);
		v.setAdapter(sa);
		v.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		dialog.setView(v).setIcon(null).setTitle(R.string.title_choose_list);
		// Created before the listener is attached so the listener can dismiss it.
		final Dialog dd = dialog.create();

		v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int pos, long id) {
				// A pick saves the index, closes the old reader, opens the new list at its stored
				// counter, and starts a fresh word.
				wordListNum = pos;
				prefs.edit().putInt("prefList", wordListNum).commit();
				try {
					wordFile.close();
				} catch (IOException e) {e.printStackTrace();}
				wordFile = openFile(listFileNames[wordListNum]);
				showPrefs();
				nextWord();
				dd.cancel();
			}
		});

		dd.show();
 	}

	private void confirmExit() {
		ImageView image = new ImageView(this);
		image.setImageResource(R.drawable.back_abandon);
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		// Quitting follows the same goodbye-clip rule as the Back key when confirmation is off.
		b.setView(image).setPositiveButton("Quit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (prefGoodbye)
					sounds.randomVoice(GOODBYE, new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							finish();
						}
					});
				else
					finish();
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		b.create().show();
	}

	private boolean endDialog(boolean victory) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.game_over, null);
		ImageView image = (ImageView) v.findViewById(R.id.back_gameover);
		TextView was = (TextView) v.findViewById(R.id.text_word_was);
		was.setTextColor(Color.BLACK);
		was.setShadowLayer(1, 1, 1, Color.RED);

		if (victory)
			image.setImageResource(R.drawable.back_victory);
		else
			image.setImageResource(R.drawable.back_defeat);

		// The word is shown wrapped in double quotes.
		was.setText("\"" + gunDeck.getWord() + "\"");
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		// This button is the dialog's path to the next word.
		b.setView(v).setNegativeButton("Arrg", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				nextWord();
				dialog.cancel();
			}
		});
		b.create().show();
		
		// Returns true on every call.
		return true;
	}
	
	/**
	 * Pairs a line with a random key; sorting by key shuffles the list.
	 */
	class SortWord implements Comparable<SortWord> {
		public String word;
		public int ord = 0;

		public SortWord(String word, int ord) {
			this.ord = ord;
			this.word = word;
		}

		@Override
		public int compareTo(SortWord another) {
			// Compares keys only; equal keys return 0, and Collections.sort keeps their original
			// file order.
			return (ord > another.ord ? 1 :
					(ord < another.ord ? -1 : 0));
		}
	}

	// Source of file is \res\raw
	private void processRawFile(int inputFileID, String outputFile) {
		LineNumberReader inFile = new LineNumberReader(new InputStreamReader(getResources().openRawResource(inputFileID)));
		// A non-null start value lets the loop run its first read.
		String word="**";
		ArrayList<SortWord> sortList = new ArrayList<SortWord>();

		try {
			while (word != null) {
				word = inFile.readLine();

				if (word != null) 
					sortList.add(new SortWord(word, (int) (Math.random() * 4096)));
			}
			
			Collections.sort(sortList);

			String fName = getFilesDir().getAbsolutePath() + "/" + outputFile;
			File f = new File(fName);
			// The old copy is deleted before the shuffled one is written.
			f.delete();
			BufferedWriter buf = new BufferedWriter(new FileWriter(fName));
			for (SortWord w : sortList) {
				buf.write(w.word);
				buf.newLine();
			}
			buf.close();
			// Resets this list's read counter, since the new order starts over.
			prefs.edit().putInt(outputFile + "_ptr", 0).commit();

		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			try {
				inFile.close();
			} catch (IOException e) {e.printStackTrace();}
		}
	}

	private BufferedReader openFile(String fileName) {
		BufferedReader newFile;
			try {
				newFile = new BufferedReader(new FileReader(getFilesDir().getAbsolutePath() + "/" + fileName));
				// Side effects: sets wordPointer and wordCounter for this list, then skips that
				// many lines.
				wordPointer = fileName + "_ptr";
				wordCounter = prefs.getInt(wordPointer, 0);
				for (int i = 0; i < wordCounter; i++) {
					newFile.readLine();
				}
				return newFile;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Returns null if the file is missing or a skip read fails.
			return null;
	}
}
