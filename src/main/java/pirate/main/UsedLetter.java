/*
 * Tracks, without any view, which of the 26 letters A to Z have been guessed, one flag per letter.
 */
package pirate.main;

public class UsedLetter {
	private static final String TAG = "UsedLetter";

	public static final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private boolean[] used = new boolean[26];

	public UsedLetter() {
		init();
	}

	public void init() {
		for(int i=0; i < used.length; i++) {
			used[i] = false;
		}
	}

	public boolean isUsed(int inx) {
		return used[inx];
	}

	/**
	 * Expects an uppercase first character: 'C' is 67, giving index 2; the first call returns
	 * false and marks it, later calls return true.
	 */
	public boolean used(String letter) {
		boolean wasUsed = true;
		int pos = letter.charAt(0) - 65; // convert 65-90 to 0-25
		if(!used[pos]) {
			used[pos] = true;
			wasUsed = false;
		}
		return wasUsed;
	}

	public boolean[] getUsed() {
		return used;
	}

	public void setUsed(boolean[] used) {
		this.used = used;
	}
}
