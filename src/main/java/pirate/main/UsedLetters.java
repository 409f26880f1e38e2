package pirate.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UsedLetters extends LinearLayout {
	private static final String TAG = "UsedLetters";

	/**
	 * Opaque white and black in ARGB.
	 */
	private static final int UNUSED = 0xffffffff;
	private static final int USED = 0xff000000;

	public static final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private TextView [] letterView = new TextView [26];
	private boolean[] used = new boolean[26];

	public UsedLetters(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutParams letterParams = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT,
				1.0F); // Weight given to all letter cells, so they all fit in one line.
		
		LayoutParams rowParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		// First row
		LinearLayout row = new LinearLayout(context);
		// Vertical, so the two letter rows stack.
		this.setOrientation(LinearLayout.VERTICAL);
		row.setLayoutParams(rowParams);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		// Row one holds A to M (0 to 12) and row two holds N to Z (13 to 25), so letterView index
		// equals the letter index.
		for (int i=0; i<13; i++) {
			letterView[i] = createLetter(alphabet.substring(i, i+1));
			row.addView(letterView[i], letterParams);
		}
		this.addView(row);
		
		// Second row
		row = new LinearLayout(context);
		row.setLayoutParams(rowParams);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		for (int i=13; i<26; i++) {
			letterView[i] = createLetter(alphabet.substring(i, i+1));
			row.addView(letterView[i], letterParams);
		}
		this.addView(row);
	}
	
	private TextView createLetter(String s) {
		TextView view = new TextView(getContext());
		LayoutParams baseParams = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(baseParams);
		view.getPaint().setShadowLayer(1, 2, 2, 0xff444444);
		view.setTextSize(22);
		view.setLines(1);
		view.setTextColor(UNUSED);
		view.setGravity(Gravity.CENTER);
		view.setPadding(2, 2, 2, 2);
			
		view.setText(s);
		return view;
	}

	/**
	 * Clear "used letters" so they appear blank again.
	 */
	public void init() {
		// Resets the colors as well as the flags, so the board and the state stay in step.
		for(int i=0; i < used.length; i++) {
			used[i] = false;
			letterView[i].setTextColor(UNUSED);
		}
	}

	/**
	 * Returns TRUE if a letter is already used.
	 * 
	 * @param inx Letter index, 0=A ... 25=Z
	 * @return TRUE if already used
	 */
	public boolean isUsed(int inx) {
		return used[inx];
	}

	/**
	 * Marks a letter as used and returns TRUE if it was already used.
	 * A newly used letter is shown in black.
	 * 
	 * @param letter uppercase letter, "A" ... "Z"
	 * @return TRUE if already used
	 */
	public boolean used(String letter) {
		boolean wasUsed = true;
		// Same mapping as UsedLetter: only "A" to "Z" give a valid index.
		int pos = letter.charAt(0) - 65; // convert 65-90 to 0-25
		if(!used[pos]) {
			letterView[pos].setTextColor(USED);
			used[pos] = true;
			wasUsed = false;
		}
		return wasUsed;
	}

	/**
	 * Returns the live array, so writes through it skip the recoloring that used and setUsed do.
	 */
	public boolean[] getUsed() {
		return used;
	}

	/**
	 * Replaces the used flags and recolors all letters to match.
	 * @param used set letter entries as used or unused
	 */
	public void setUsed(boolean[] used) {
		// The array is kept, not copied, so the caller's later writes change isUsed without
		// recoloring. Only the first used.length letters are recolored, and more than 26 entries
		// throws.
		this.used = used;
		for (int i=0; i< used.length; i++) {
			if (used[i]) {
				letterView[i].setTextColor(USED);
			} else {
				letterView[i].setTextColor(UNUSED);
			}
		}
	}
}
