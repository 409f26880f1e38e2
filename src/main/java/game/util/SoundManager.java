/*
 * Keeps the game's audio as named MediaPlayer objects and plays them in three ways: directly, as
 * spoken lines that also make DavyBones move its jaw for about the clip's length, or through Klip
 * objects that chain sounds and view animations. loadSounds fills the player map from raw
 * resources, and addKlip fills the Klip map. Every play, speak, randomVoice and playRoutine call
 * looks its name up in one of those maps, so the name must be registered first. release frees
 * every player and empties both maps, so loadSounds has to run again before anything else plays.
 */
package game.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import java.util.HashMap;
import java.util.Iterator;

import pirate.main.DavyBones;
import pirate.main.PirateConstants;
import pirate.main.R;

public class SoundManager implements PirateConstants{
	private static final String TAG = "SoundManager";
	
	/**
	 * loadSounds registers each name in these voice arrays, and also the fallback arrg used by
	 * randomVoice. randomVoice picks one entry at random from the array for its category, each
	 * entry equally likely.
	 */
	public static final String voiceVictory[] = {"goinDown", "avast", "wheresHook",  "blowMeDown", "shiverMe"};
	public static final String voiceDefeat[]  = {"davyJones", "laugh", "hangin", "keelhaul"};
	public static final String voiceGoodBye[] = {"fairSailing", "justFun", "swornSecret"};
	public static final String voiceWelcome[] = {"welcome"};
	public static final String voiceParrot[] = {"pieces8", "giveKiss", "shipAhoy"} ;
	
	/**
	 * Maps a sound name to its player. For a name that was never added, map.get returns null, so
	 * the play, speak and length methods throw NullPointerException on it.
	 */
	private HashMap<String, MediaPlayer> map = new HashMap<String,MediaPlayer>();
	/**
	 * Maps a Klip name to its Klip and is filled by addKlip. These names need not match a sound
	 * name, because each Klip carries its own sound name.
	 */
	private HashMap<String, Klip> KlipLib = new HashMap<String,Klip>();
	
	//moves the jaw while a voice is playing
	private DavyBones davyBones;
	private String releaseCode;
	
	public SoundManager(DavyBones davyBones, String releaseCode ){
		this.davyBones = davyBones;
		this.releaseCode = releaseCode;
	}
	
	public void add(String name, MediaPlayer sound){
		map.put(name, sound);
	}
	
	public void play(String name){
		map.get(name).start();
	}
	
	public void play(String name, OnCompletionListener listener){
		// The listener stays on this player after it finishes, so a later play(name) without a
		// listener still calls it again.
		map.get(name).setOnCompletionListener(listener);
		map.get(name).start();
	}
	
	public void speak(String name){
		// The jaw gets one cycle per 400 ms of clip, plus one. A 2000 ms clip gives 1 + 5 = 6
		// cycles, and talk repeats a 200 ms reversing movement, so the jaw goes down and up about
		// once per 400 ms.
		davyBones.talk((int)(1+(map.get(name).getDuration() / 400f)));
		map.get(name).start();
	}
	
	public void speak(String name, OnCompletionListener listener){
		map.get(name).setOnCompletionListener(listener);
		davyBones.talk((int)(1+(map.get(name).getDuration() / 400f)));
		map.get(name).start();
	}
	
	public long length(String sound){
		return map.get(sound).getDuration();
	}
	
	public void release(){
		 // Every player is released before the map is cleared. A released MediaPlayer cannot be
		 // started again, so no reference from before this call may be reused.
		 for (Iterator<MediaPlayer> it = map.values().iterator(); it.hasNext();) {
			 it.next().release();
		 }
		 map.clear();
		 KlipLib.clear();
	}
	
	public void randomVoice(int subSet, MediaPlayer.OnCompletionListener listener){
		// A subSet that matches none of the cases keeps this default, so an unknown category still
		// speaks a line and still moves the jaw.
		String voice = "arrg";
		switch(subSet){
			case DEFEAT : voice = voiceDefeat[(int)(Math.random() * voiceDefeat.length)];
			                break;
			case VICTORY : voice = voiceVictory[(int)(Math.random() * voiceVictory.length)];
			  	             break;
			case WELCOME: voice = voiceWelcome[(int)(Math.random() * voiceWelcome.length)];
			  				 break;
			case GOODBYE: voice = voiceGoodBye[(int)(Math.random() * voiceGoodBye.length)];
							 break;						 
			case PARROT: voice = voiceParrot[(int)(Math.random() * voiceParrot.length)];
							 break;
		}
		MediaPlayer sound = map.get(voice);
		// With a null listener, any completion listener set earlier on that player stays in place
		// and fires again.
		if(listener != null) sound.setOnCompletionListener(listener);
		sound.start();
		//the parrot has no jaw to move
		if(subSet != PARROT) davyBones.talk((int)(1f + (sound.getDuration() / 400f)));
	}
	
	public boolean playRoutine(int category){
		boolean solo = true;
		// niche runs from 0 to 99, so a threshold n gives its branch n percent of the picks. For
		// SKULL, 34 > niche covers 0-33, the next branch covers 34-66, and the last covers 67-99.
		int niche = (int)(100*Math.random());
		switch(category){
			case SKULL:
				if( 34 > niche) playKlip("skullPiece");
				else if( 67 > niche) playKlip("skullLost");
				else                          playKlip("skullDrafty");
			    break;
			case L_EYE:
				// niche > 50 covers 51-99, so eyeHumor plays 49 times in 100 and eyePretty 51.
				if( niche > 50) playKlip("eyeHumor");
				else                          playKlip("eyePretty");
			    break; 
			case TOOTH:
				if( 25 > niche) playKlip("toothLucky");
				else if( 50 > niche) playKlip("toothDanger");
				else if( 75 > niche) playKlip("toothPlank");
				else                          playKlip("toothHint");
			    break;  
			case SCARF:
				playKlip("scarfJerry");
			    break;
			case HAT:
				playKlip("hatLeChic");
			    break;  
			case HAND:
				if( 50 > niche) playKlip("handRule");
				else                          playKlip("handBone");
			    break;   
			case PARROT:
				// Parrot odds in percent: giveKiss 15, shipAhoy 15, pieces8 15, scotch 40, theBat
				// 10, TrexDoh 5.
				if( 15 > niche) playKlip("giveKiss");
				else if( 30 > niche) playKlip("shipAhoy");
				else if( 45 > niche) playKlip("pieces8");
				else if( 85 > niche) playKlip("scotch");
				else if( 95 > niche) playKlip("theBat");
				else                          playKlip("TrexDoh");
			  	break;
			// Only an unmatched category returns false, and in that case no Klip runs.
			default: solo = false; 
		}
		return solo;
	}
	
	public boolean playKlip(String klip){
		// Runs the Klip that addKlip registered under this name. The result is always true.
		KlipLib.get(klip).run();
		return true;
	}
	
	//registers a Klip under a name for playKlip
	public void addKlip(String name, Klip klip){
		KlipLib.put(name, klip);
	}
	
	/**
	 * Loads every sound and registers it under its name.
	 */
	public void loadSounds(Context ctx){
		// The names given here are the keys that play, speak, length and randomVoice look up, and
		// a Klip's sound field must use one of them.
		add("cannon", MediaPlayer.create(ctx, R.raw.explosion01a));
		add("splash", MediaPlayer.create(ctx, R.raw.splash));
		add("laugh", MediaPlayer.create(ctx, R.raw.evil_laugh));
		add("welcome", MediaPlayer.create(ctx, R.raw.pirate01_welcome));
		add("avast", MediaPlayer.create(ctx, R.raw.pirate02_avast));
		add("hangin", MediaPlayer.create(ctx, R.raw.pirate03_hanging));
		add("davyJones", MediaPlayer.create(ctx, R.raw.pirate04_davy));
		add("keelhaul", MediaPlayer.create(ctx, R.raw.p10_keelhaul));
		add("arrg", MediaPlayer.create(ctx, R.raw.pirate05_arrg));
		add("goinDown", MediaPlayer.create(ctx, R.raw.pirate06_going_down));
		add("wheresHook", MediaPlayer.create(ctx, R.raw.pirate07_hook));
		add("blowMeDown", MediaPlayer.create(ctx, R.raw.p08_blow_down));
		add("shiverMe", MediaPlayer.create(ctx, R.raw.p09_shiver_me));
		add("fairSailing", MediaPlayer.create(ctx, R.raw.p11_fair_sail));
		add("justFun", MediaPlayer.create(ctx, R.raw.p12_just_fun));
		add("swornSecret", MediaPlayer.create(ctx, R.raw.p13_secrecy));
		add("whatHappened", MediaPlayer.create(ctx, R.raw.p14a_what_happened));
		add("noBirdSeed", MediaPlayer.create(ctx, R.raw.p15_birdseed));
		add("whoBlazes", MediaPlayer.create(ctx, R.raw.p16_who_blazes));
		add("pokeDevil", MediaPlayer.create(ctx, R.raw.p21_what_devil));
		add("pokeStop", MediaPlayer.create(ctx, R.raw.p20_stop_poking));
		add("pokeBite", MediaPlayer.create(ctx, R.raw.p17_bite));
		add("pokeNekker", MediaPlayer.create(ctx, R.raw.p19_nekkerfeely));
		add("pokePlayBlasted", MediaPlayer.create(ctx, R.raw.p18_play_blasted));
		add("pokeWhatIsIt", MediaPlayer.create(ctx, R.raw.p24_what));
		add("pokeAye", MediaPlayer.create(ctx, R.raw.p26_aye));
		add("toothDanger", MediaPlayer.create(ctx, R.raw.p22_dangerous));
		add("toothHeaveTo", MediaPlayer.create(ctx, R.raw.p23_heave_to));
		add("skullDrafty", MediaPlayer.create(ctx, R.raw.p25_drafty));
		add("toothHint", MediaPlayer.create(ctx, R.raw.p27_hint));
		add("toothPlank", MediaPlayer.create(ctx, R.raw.p28_plank));
		add("eyeHumor", MediaPlayer.create(ctx, R.raw.p29_humor));
		add("skullPiece", MediaPlayer.create(ctx, R.raw.p30_piece_mind));
		add("toothLucky", MediaPlayer.create(ctx, R.raw.p31_lucky));
		add("handRule", MediaPlayer.create(ctx, R.raw.p32_rule));
		add("scarfJerry", MediaPlayer.create(ctx, R.raw.p33_jerry));
		add("eyePretty", MediaPlayer.create(ctx, R.raw.p34_pretty));
		add("skullLost", MediaPlayer.create(ctx, R.raw.p35_lost_mind));
		add("handBone", MediaPlayer.create(ctx, R.raw.p36_bad_bone));
		add("hatLeChic", MediaPlayer.create(ctx, R.raw.p37_le_chic));
		add("faceArse", MediaPlayer.create(ctx, R.raw.p38_lose_arse));
		add("giveKiss", MediaPlayer.create(ctx, R.raw.b02_kiss));
		add("pieces8", MediaPlayer.create(ctx, R.raw.b03_pieces));
		add("shipAhoy", MediaPlayer.create(ctx, R.raw.b04_shipahoy));
		add("scotch", MediaPlayer.create(ctx, R.raw.p39_scotch));
		add("notSoGood", MediaPlayer.create(ctx, R.raw.b01_notsogood));
		add("beatIt", MediaPlayer.create(ctx, R.raw.b05_beat_it));
		add("catDragged", MediaPlayer.create(ctx, R.raw.b06_cat_drag));
		add("TrexDoh", MediaPlayer.create(ctx, R.raw.b07_trex_sorry));
	}
	
	/**
     * Klip and Sub-Klips in inner class. 
     */
    public abstract class Klip implements OnCompletionListener, AnimationListener {
    	public static final String TAG = "Klip";
    	protected String sound;
    	protected View view;
    	protected Animation anim;
    	
    	/**
    	 * Klip is an inner class, so each instance plays through the SoundManager that created it.
    	 * It is both a completion listener and an animation listener, so one Klip can be passed as
    	 * the next step of another. It then runs when that sound finishes or that animation ends.
    	 */
    	public Klip(String sound, View view, Animation anim){
    		this.sound = sound;
    		this.view = view;
    		this.anim = anim;
    	}
    	
    	//define this according to the type of Klip - Audio/Video
    	public abstract void run();
    	
    	public void onCompletion(MediaPlayer mp){
    		run();
    	}
    	
    	public void onAnimationEnd(Animation _anim) {
    		run();
    	}
    	
    	public void onAnimationRepeat(Animation anim) {}
    	
    	public void onAnimationStart(Animation anim) {}
    }
    
    public class LinkedAudio extends Klip {
    	protected OnCompletionListener next;
    	
    	public LinkedAudio(String sound, View view, Animation anim, OnCompletionListener next){
    		super(sound, view, anim);
    		this.next = next;
    	}
    	
    	public LinkedAudio(String sound, OnCompletionListener next){
    		super(sound, null, null);
    		this.next = next;
    	}
    	
    	/**
    	 * A non-null next becomes the player's completion listener, so it starts when this sound
    	 * ends. The animation, when view and anim are both set, starts alongside the sound, and
    	 * run sets no listener on it.
    	 */
    	public void run(){
    		if(next != null){
    			play(sound, next);
    		} else play(sound);
    		if(view != null && anim != null){
    			view.setVisibility(View.VISIBLE);
				view.startAnimation(anim);
    		}
    	}
    	
    }
    
    public class LinkedVideo extends Klip {
    	protected AnimationListener next;
    	
    	public LinkedVideo(String sound, View view, Animation anim, AnimationListener next){
    		super(sound, view, anim);
    		this.next = next;
    	}
    	
    	public LinkedVideo(View view, Animation anim, AnimationListener next){
    		super(null, view, anim);
    		this.next = next;
    	}
    	
    	/**
    	 * view and anim are used without a null check here, so both must be set. The optional
    	 * sound plays without a listener of its own, and the chain continues only through next,
    	 * when the animation ends.
    	 */
    	public void run(){
    		view.setVisibility(View.VISIBLE);
    		if(sound != null) play(sound);
    		// When next is null, any listener set on anim earlier stays in place.
    		if(next != null) anim.setAnimationListener(next);
    		view.startAnimation(anim);
    	}
    }
}
