/*
 * Builds the on-screen alphabet as four centered rows of 6, 7, 6 and 7 CannonBall views, 26 in
 * all, with letter i of A to Z stored at index i in balls. Each ball sends its clicks to the
 * WordPirate activity, so the context passed in must be that activity. fire marks one letter as
 * fired and removes its click listener. reset restores every ball's image and listener for a new
 * round.
 */
package pirate.main;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public class CannonBoard extends LinearLayout{
	private static final String TAG = "CannonBoard";
	private static final int[] modePort = {6,7,6,7};
	private boolean landscape = false;
	private UsedLetter usedLetters = null;
	private CannonBall[] balls = new CannonBall[26];
	private int ballSize = 66;
	private int[] activeMode;
	
	public CannonBoard(Context context, boolean landscape, UsedLetter usedLetters, int width){
		super(context);
		this.landscape = landscape;
		this.usedLetters = usedLetters;
		this.activeMode = modePort;
		// Seven balls fit in the widest row, with 12 pixels left over. A width of 480 gives (480 -
		// 12) / 7 = 66 after integer division.
		ballSize = (width - 12) / 7;
		
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT); 
		LinearLayout.LayoutParams param_wrap = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
		
		setOrientation(VERTICAL);
		this.setLayoutParams(param);
		int i = 0;
		for(int mode : activeMode){
			LinearLayout row = new LinearLayout(context);
			row.setLayoutParams(param);
			row.setOrientation(HORIZONTAL);
			row.setGravity(Gravity.CENTER);
			for(int b = 0; b < mode; b++){
				row.addView(createCannonBall(i++, context), param_wrap);
			}
			this.addView(row);
		}
	}
	
	private CannonBall createCannonBall(int i, Context context){
		String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		CannonBall ball = new CannonBall(context, alpha.substring(i, i+1), ballSize);
		if(landscape){
			// Landscape uses the _sm drawables. Letters that usedLetters reports as used start
			// with the hit image.
			if(usedLetters.isUsed(i)) ball.setBackgroundResource(R.drawable.hull_hit_sm);
			else ball.setBackgroundResource(R.drawable.cannon_ball_sm);
		} else {
			if(usedLetters.isUsed(i)) ball.setBackgroundResource(R.drawable.hull_hit);
			else ball.setBackgroundResource(R.drawable.cannon_ball);
		}
		ballSize(ball, ballSize);
		LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
		ball.setLayoutParams(tlp);
		ball.setOnClickListener((WordPirate) context);
		this.balls[i] = ball;
		return ball;
	}
	
	public void reset(WordPirate cx){
		for(int i = 0; i < 26; i++){
			if(landscape) this.balls[i].setBackgroundResource(R.drawable.cannon_ball_sm);
			else          this.balls[i].setBackgroundResource(R.drawable.cannon_ball);
			this.balls[i].setSelected(false);
			this.balls[i].setOnClickListener(cx);
		}
		this.invalidate();
	}
	
	/**
	 * Marks the letter's ball as fired and stops it taking clicks.
	 */
	public void fire(String alpha){
		// alpha must start with an uppercase letter from A to Z. Any other first character gives
		// an index outside balls.
		int i = alpha.charAt(0) - 'A';
		balls[i].setOnClickListener(null);
		if(landscape) balls[i].setBackgroundResource(R.drawable.hull_hit_sm);
		else          balls[i].setBackgroundResource(R.drawable.hull_hit);
	}
	
	/**
	 * Fixes the ball to a square of the given width.
	 * @param ball
	 * @param width
	 */
	private void ballSize(CannonBall ball, int width){
		// Setting the minimum and maximum to the same width keeps the ball a square of ballSize.
		ball.setMinimumWidth(width);
		ball.setMinimumHeight(width);
		ball.setMaxWidth(width);
		ball.setMaxHeight(width);
	}
}
