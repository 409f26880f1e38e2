/*
 * Reveals the skeleton one ImageView at a time as hits land, in the order of the array given to
 * setDavy, and animates the jaw, which is the image at index 1. The skeleton counts as complete
 * once the pointer passes 10, so the array needs at least 11 images. setDavy must be called before
 * reset, showNext or talk.
 */
package pirate.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Displays anatomical parts when user gets hits
 * and moves the jaw while talking.
 */
public class DavyBones extends RelativeLayout {
	private static final String TAG = "DavyBones";
	private ImageView[] davy;
	private ImageView jaw;
	private int davyPointer = 0;
	private int difficulty = 1;
	private Context ctx;
	
	public DavyBones(Context context, AttributeSet attrs){
		super(context, attrs);
		ctx = context;
	}
	
	public void setDavy(ImageView[] davy){
		this.davy = davy;
		jaw = davy[1];
		this.invalidate();
	}
	
	public boolean isComplete(){
		return davyPointer > 10;
	}
	
	public int getLength(){
		return davy.length;
	}
	
	public int getDavyPointer(){
		return davyPointer;
	}
	
	public void setDavyPointer(int pointer){
		davyPointer = pointer;
	}
	
	public void setDifficulty(int difficulty){
		this.difficulty = difficulty;
	}
	
	public void reset(){
		for(int i = 0; i < davy.length; i ++){
			davy[i].setVisibility(View.INVISIBLE);
			davy[i].clearAnimation();
			davyPointer = 0;
		}
		this.invalidate();
	}
	
	public void showNext(){
		davy[davyPointer].setVisibility(View.VISIBLE);
		davy[davyPointer].startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.incoming_anatomy));
		getNext();
	}
	
	//higher difficulties reveal extra parts per hit
	public void getNext(){
		// Difficulty 1 adds a part when the pointer reaches 4 or 7, and difficulty 2 also at 1 and
		// 10. Difficulty 3 additionally skips 5 and 8 and shows part 5 early, at 3. Reaching 11
		// takes 9, 7 and 6 hits respectively. Any other value reveals one part per hit.
		davyPointer++;
		switch(difficulty){
		  case 1:
			break;
		  case 2:
			if(davyPointer == 1 || davyPointer == 10) showNext();
			break;
		  case 3:
			if(davyPointer == 8 || davyPointer == 5) davyPointer++;
			else if(davyPointer == 3){
				davy[5].setVisibility(View.VISIBLE);
				davy[5].startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.incoming_anatomy));
			}
			if(davyPointer == 1 || davyPointer == 10) showNext();
			break;
		  default:
			return;
		}
		if(davyPointer == 4 || davyPointer == 7) showNext();
	}
	
	
	public boolean talk(int cycles){
		if(jaw.getVisibility() == View.VISIBLE){
			// Moves the jaw 10 pixels down and back in 200 ms steps. A repeat count of n runs n +
			// 1 steps, so 6 cycles last 1.4 s. A hidden jaw stays still, and the result is always
			// true.
			Animation nim = new TranslateAnimation(0f,0f,10f,20f);
			nim.setInterpolator(ctx,android.R.anim.linear_interpolator);
			nim.setDuration(200L);
			nim.setRepeatCount(cycles);
			nim.setRepeatMode(Animation.REVERSE);
			jaw.startAnimation(nim);
		} return true;
	}
	
}
