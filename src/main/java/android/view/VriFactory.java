/*
 * Static factory for view roots and for the pen-writing interface of a view. A registered creator
 * takes over from the default EinkSurfaceView. The frame-buffer, canvas and screen-capture getters
 * here return null.
 */
package android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class VriFactory {

	public interface UserCreatePWInterface {
		EinkPWInterface getViewPWInterface(View hview);
	}	
	
	private static UserCreatePWInterface mUserCreatePWInterface;

	/**
	 * Replaces any earlier creator; registering null brings back the default EinkSurfaceView path.
	 */
	public static void registerCreatePWInterface(UserCreatePWInterface iface) {
		mUserCreatePWInterface = iface;
	}
	
	static ViewRootImpl createVriInstance(Context context,Display display) {
		return new ViewRootImpl(context,display);
	}
	
	static EinkPWInterface getViewPWInterface(View hostView) {
		// Asks the registered creator, else builds a new EinkSurfaceView on every call.
		if (mUserCreatePWInterface != null)
			return mUserCreatePWInterface.getViewPWInterface(hostView);
		return new EinkSurfaceView(hostView.getContext());
	}

	private static void notifyInitFbSurface(Surface fs) {}	
	
	public static Canvas getFBCanvas() {
		return null;
	}
	
	public static Canvas getPWCanvas() {
		return null;
	}
	
	public static Bitmap getScreenCapBmp(Context context) {
		return null;
	}
	
	static Surface getFBSurface() {		
		return null;
	}
}
