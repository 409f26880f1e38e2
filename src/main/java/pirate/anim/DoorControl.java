package pirate.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Swings a gun port's lid like a door on a vertical hinge. Opening turns it from flat (0 degrees)
 * to edge-on (90 degrees), where the letter behind it shows; closing turns it back.
 */
public class DoorControl extends Animation {
	private float hinge;
	private float depth;
	private boolean open;
	private Camera camera;

	/**
	 * @param hinge x of the hinge, in pixels from the lid's left edge
	 * @param depth how far the lid swings away from the viewer when edge-on
	 * @param open true opens the lid, false closes it
	 */
	public DoorControl(float hinge, float depth, boolean open){
		this.hinge = hinge;
		this.depth = depth;
		this.open = open;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight){
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t){
		float swing = open ? interpolatedTime : 1f - interpolatedTime;
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.translate(0f, 0f, depth * swing);
		camera.rotateY(90f * swing);
		camera.getMatrix(matrix);
		camera.restore();
		// Turn about the hinge, not the lid's left edge.
		matrix.preTranslate(-hinge, 0f);
		matrix.postTranslate(hinge, 0f);
	}
}
