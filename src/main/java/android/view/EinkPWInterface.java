/*
 * Declares the single call through which draw-object handlers reach a view's float-bitmap canvas.
 */
package android.view;

import android.graphics.Canvas;

/*
 * What a PW view offers its draw-object handlers.
 */
public interface EinkPWInterface {
	Canvas getFloatBitmapCanvas();
}
