/*
 * A surface view that owns a lazily made, display-sized ARGB bitmap and always hands out the same
 * canvas drawing into it.
 */
package android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

public class EinkSurfaceView extends SurfaceView implements EinkPWInterface {

	/**
	 * Null until getFloatBitmapCanvas first runs; mFloatBitmapCanvas draws into this bitmap.
	 */
	protected Bitmap mFloatBitmap;
	protected Canvas mFloatBitmapCanvas;

	public EinkSurfaceView(Context context) {
		super(context);
	}

	/**
	 * Makes the display-sized float bitmap on the first call; later calls give the same canvas.
	 */
	@Override
	public Canvas getFloatBitmapCanvas() {
		if (mFloatBitmapCanvas == null) {
			DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
			// Sized to the whole display, not to the view, and 32-bit ARGB so that cleared areas
			// can hold transparent pixels.
			mFloatBitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
			mFloatBitmapCanvas = new Canvas(mFloatBitmap);
		}
		return mFloatBitmapCanvas;
	}
}
