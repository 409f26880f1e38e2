/*
 * Draws a letter in bold white serif over the ball's background image, with size and position
 * taken from the ball width given at construction. CannonBoard creates one ball for each letter
 * from A to Z.
 */
package pirate.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.widget.ImageView;

public class CannonBall extends ImageView {
	private static final String TAG = "CannonBall";
	private static final Typeface TYPEFACE = Typeface.create(Typeface.SERIF, Typeface.BOLD);
	protected String letter;
	protected int wide;
	
	public CannonBall(Context context, String letter, int smallest) {
		super(context);
		this.letter = letter;
		wide = smallest;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setTypeface(TYPEFACE);
		//centering text
		paint.setTextSize(wide * 0.4f);
		paint.setTextAlign(Align.CENTER);
		canvas.drawText(letter,  wide/2, wide * 0.6f, paint);
	}

	public String getLetter() {
		return letter;
	}
	
	public void setLetter(String letter){
		this.letter = letter;
	}	
}
