/*
 * Shows the hidden word as up to 10 gun ports. Each port is a stack of letter text, an explosion
 * image and a lid image, with the lid on top. initWord sets the word and hides unused ports.
 * guessLetter opens every port holding the guessed letter with a cannon shot and tracks whether
 * all ports are open, while revealWord opens the rest quietly. For a hit, the Gunner listener
 * fires the explosion and the cannon sound once the lid animation ends, so setSoundManager must be
 * called before the first hit.
 */
package pirate.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import game.util.SoundManager;

import pirate.anim.DoorControl;

/**
 * Row of gun ports, one per letter of the word.
 */
public class GunDeck extends LinearLayout implements PirateConstants{
	private static final String TAG = "GunDeck";
	private static int CLOSED = 0;
	private static int OPEN = 1;
	private SoundManager soundMgr;
	private String word = "WORDPIRATE";
	private TextView[] gun = new TextView[10];
	private ImageView[] lid = new ImageView[10];
	private ImageView[] explo = new ImageView[10];
	/**
	 * status[i] holds CLOSED or OPEN for each letter position. guessLetter and revealWord index it
	 * by word position, so a word can have at most 10 letters.
	 */
	private int[] status =  new int[10];
	private RelativeLayout[] port = new RelativeLayout[10];
	private boolean winner = false;
	
	public GunDeck(Context context){
		super(context);
		LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		for(int i=0; i < port.length; i++){
			port[i] = new RelativeLayout(context);
			port[i].setLayoutParams(wrap);
			gun[i] = new TextView(context);
			gun[i].setBackgroundResource(R.drawable.pirate_letter_empty);
			gun[i].setTextColor(Color.WHITE);
			gun[i].setTextSize(24f);
			gun[i].setGravity(Gravity.CENTER);
			explo[i] = new ImageView(context);
			explo[i].setBackgroundResource(R.drawable.cannon_fire);
			explo[i].setLayoutParams(fill);
			lid[i] = new ImageView(context);
			lid[i].setImageResource(R.drawable.pirate_letter_blank);
			status[i] = CLOSED;
			port[i].addView(gun[i], wrap);
			port[i].addView(explo[i], wrap);
			// Because it is added last, the lid is drawn over the letter and the explosion.
			port[i].addView(lid[i], wrap);
			addView(port[i], wrap);
		}
	}
	
	public void initWord(String wordMate){
		word = wordMate;
		winner = false;
		for(int i = 0; i < port.length; i++){
			status[i] =  CLOSED;
			if(i < wordMate.length()){
				gun[i].setText(wordMate.substring(i, i+1));
				gun[i].setTextColor(Color.WHITE);
				gun[i].setBackgroundResource(R.drawable.pirate_letter_empty);
				lid[i].clearAnimation();
				lid[i].setVisibility(View.VISIBLE);
				port[i].setVisibility(View.VISIBLE);
			} else {
				port[i].setVisibility(View.GONE);
			}
			
		}
	}
	
	/**
	 * Opens every port holding the letter.
	 * 
	 * @param alpha
	 * @return whether the letter is in the word
	 */
	public boolean guessLetter(String alpha){
		int goods = 0;
		boolean good = false;
		// goods counts the positions open after this guess, whether opened now or earlier. For SEA
		// with S already open, guessing E gives 2 of 3, so there is no win yet.
		for(int i = 0; i < word.length(); i++){
			if(word.substring(i, i+1).equals(alpha)){
				status[i] = OPEN;
				good = true;
				openPort(i, true);
				goods++;
			} else if(status[i] == OPEN){
				goods++;
			}
		}
		if(goods == word.length()){
			winner = true;
		}
		return good;
	}
	
	/**
	 * Opens all ports that are still closed.
	 */
	public void revealWord(){
			for(int i = 0; i < word.length(); i++){
				if(status[i] == CLOSED){
					openPort(i, false);
				}
			}
	}
	
	/**
	 * Opens a port's lid; a hit also fires the gun.
	 */
	public void openPort(int port, boolean bang){
		DoorControl openLid = new DoorControl(
				0, 24f, true);
		openLid.setDuration(300L);
		openLid.setInterpolator(new LinearInterpolator());
		// setFillAfter keeps the lid in its opened position after the animation ends.
		openLid.setFillAfter(true);
		if(bang) {
			openLid.setAnimationListener(new Gunner(port));
			// A hit hides the letter until Gunner runs. A reveal shows the letter in yellow with
			// no explosion, which sets revealed letters apart from guessed ones.
			gun[port].setTextColor(Color.TRANSPARENT);
			explo[port].setVisibility(View.VISIBLE);
		} else {
			gun[port].setTextColor(Color.YELLOW);
			explo[port].setVisibility(View.INVISIBLE);
		}
		lid[port].startAnimation(openLid);
	}
	
	/**
	 * Fires the gun once its lid has opened.
	 */
	private class Gunner implements AnimationListener {
		public int port;
		public Gunner(int port){
			this.port = port;
		}
		
		/**
		 * The cast requires the cannon_fire background to be a frame animation. Stopping it first
		 * makes start replay it from the first frame on every hit.
		 */
		public void onAnimationEnd(Animation animation) {
			((AnimationDrawable) explo[port].getBackground()).stop();
			((AnimationDrawable) explo[port].getBackground()).start();
			gun[port].setTextColor(Color.WHITE);
			// Hidden, the lid stays open when a rotation moves the deck, which drops its animation.
			lid[port].setVisibility(View.INVISIBLE);
			soundMgr.play("cannon");
		}

		public void onAnimationRepeat(Animation animation) {}
		public void onAnimationStart(Animation animation) {}
	}
	
	public boolean isWinner(){
		return winner;
	}
	
	public String getWord(){
		return word;
	}
	
	public void setSoundManager(SoundManager sounds){
		soundMgr = sounds;
	}
}
