/*
 * Shared integer and string constants for the game: difficulty levels and their label resources,
 * indices for thirteen skull and decoration parts, outcome codes, remark-frequency levels, an
 * activity request code, named sound keys and preference keys. PiratePrefs reads PREF_REMARKS and
 * REQUEST_PREFS from here.
 */
package pirate.main;

public interface PirateConstants {
	
	/**
	 * Ordered to match the difficulty codes below, so a level indexes its label directly:
	 * DIFF_RESID[HARD] is DIFF_RESID[2], the label_diff_hard string.
	 */
	public static final int[] DIFF_RESID = {
		R.string.label_diff_easy,
		R.string.label_diff_medium,
		R.string.label_diff_hard,
		R.string.label_diff_xhard};
	
	/**
	 * Difficulty levels run contiguously from 0 to 3; adding one means adding its label to
	 * DIFF_RESID at the same position, or indexing that array with it goes out of range.
	 */
	public static final int EASY = 0;
	public static final int MEDIUM = 1;
	public static final int HARD = 2;
	public static final int XHARD = 3;

	/**
	 * Part indices form the dense range 0 to 12 with no gaps, so a 13-element array covers every
	 * part.
	 */
	public static final int FACE = 0;
	public static final int JAW = 1;
	public static final int SKULL = 2;
	public static final int L_EYE = 3;
	public static final int R_EYE = 4;
	public static final int SCARF = 5;
	public static final int HAT = 6;
	public static final int XBONES = 7;
	public static final int PARROT = 8;
	public static final int HAND = 9;
	public static final int TOOTH = 10;
	public static final int T_REX = 11;
	public static final int BAT = 12;

	/**
	 * Outcome and greeting codes, numbered 0 to 3; their values overlap the part indices, so only
	 * context tells them apart.
	 */
	public static final int DEFEAT = 0;
	public static final int VICTORY = 1;
	public static final int GOODBYE = 2;
	public static final int WELCOME = 3;

	/**
	 * Three remark levels, numbered 0 to 2 in the order verbose, occasional, quiet.
	 */
	public static final int PREF_VERBOSE = 0;
	public static final int PREF_OCCASIONAL = 1;
	public static final int PREF_QUIET = 2;

	// Used to signal that user preferences have changed.
	public static final int REQUEST_PREFS = 1;

	// Sound resources.
	public static final String SOUND_ARRG = "arrg";
	/**
	 * Every sound key in this and the following groups is a distinct string, so each can serve as
	 * a unique lookup key; renaming one changes that key.
	 */
	public static final String SOUND_AVAST = "avast";
	public static final String SOUND_BLOW_ME = "blowMeDown";
	public static final String SOUND_CANNON = "cannon";
	public static final String SOUND_DAVY = "davyJones";
	public static final String SOUND_FAIR_SAIL = "fairSailing";
	public static final String SOUND_GOINDOWN = "goinDown";
	public static final String SOUND_HANGING = "hangin";
	public static final String SOUND_HOOK = "wheresHook";
	public static final String SOUND_JUST_FUN = "justFun";
	public static final String SOUND_KEELHAUL = "keelhaul";
	public static final String SOUND_LAUGH = "laugh";
	public static final String SOUND_SECRECY = "swornSecret";
	public static final String SOUND_SHIVER_ME = "shiverMe";
	public static final String SOUND_SPLASH = "splash";
	public static final String SOUND_WELCOME = "welcome";

	public static final String PARROT_AHOY = "shipAhoy";
	public static final String PARROT_BAT = "theBat";
	public static final String PARROT_BEAT_IT = "beatIt";
	public static final String PARROT_CAT_DRAG = "catDragged";
	public static final String PARROT_KISS = "giveKiss";
	public static final String PARROT_NOTGOOD = "notSoGood";
	public static final String PARROT_PIECES = "pieces8";
	public static final String PARROT_SCOTCH = "scotch";
	public static final String PARROT_T_REX = "TrexDoh";

	public static final String PIRATE_AYE = "pokeAye";
	public static final String PIRATE_BIRDSEED = "noBirdSeed";
	public static final String PIRATE_BITE = "pokeBite";
	public static final String PIRATE_BLAZES = "whoBlazes";
	public static final String PIRATE_BLASTED = "pokePlayBlasted";
	public static final String PIRATE_DEVIL = "pokeDevil";
	public static final String PIRATE_HAPPENED = "whatHappened";
	public static final String PIRATE_HEAVETO = "toothHeaveTo";
	public static final String PIRATE_HINT = "toothHint";
	public static final String PIRATE_HUMOR = "eyeHumor";
	public static final String PIRATE_JERRY = "scarfJerry";
	public static final String PIRATE_LOST = "skullLost";
	public static final String PIRATE_LUCKY = "toothLucky";
	public static final String PIRATE_NEKKER = "pokeNekker";
	public static final String PIRATE_PIECE = "skullPiece";
	public static final String PIRATE_PLANK = "toothPlank";
	public static final String PIRATE_PRETTY = "eyePretty";
	public static final String PIRATE_RULE = "handRule";
	public static final String PIRATE_STOP = "pokeStop";
	public static final String PIRATE_WHATISIT = "pokeWhatIsIt"; 
	public static final String PIRATE_BONE = "handBone";
	public static final String PIRATE_LE_CHIC = "hatLeChic";
	public static final String PIRATE_ARSE = "faceArse";
	public static final String PIRATE_DRAFTY = "skullDrafty";
	public static final String PIRATE_DANGER = "toothDanger";
	
	public static final String LITE_VERS = "e";

	/**
	 * PREF_REMARKS must match a key declared in pref_layout, because PiratePrefs looks it up with
	 * findPreference, which returns null for an unknown key and would make onCreate throw.
	 */
	public static final String PREF_REMARKS = "prefRemark";
	public static final String PREF_SHOW_WORD = "prefShowWord";
	public static final String PREF_CONFIRM = "prefConfirmExit";
	public static final String PREF_GOODBYE = "prefBye";
	public static final String PREF_KB = "prefKB";
	public static final String PREF_LIST = "prefList";
	public static final String PREF_DIFF = "prefDiff";
	public static final String PREF_INIT = "prefInit";
	public static final String PREF_WARN_LAST = "prefWarnLast";
}
