/*
 * List of Rects that collects the areas touched by drawing. addRect appends without merging,
 * whatever MERGE_RECT holds. getBound returns mBound, which no method here changes.
 */
package android.view;

import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;

public class RectArray extends ArrayList<Rect> {
	public static final String TAG = "EinkSurfaceView-1.1.0";

	protected boolean MERGE_RECT = false;
	public boolean addRect(Rect object) {
		return super.add(object);
	}
	
	protected Rect mBound = new Rect();
	public Rect getBound() {
		return mBound;
	}
	
	/**
	 * Logs both sizes, then appends each Rect instance from rects. rects must be non-null.
	 */
	public void addRects(RectArray rects) {
		Log.d(TAG,"RectArray-addRects:size=" + this.size()+",rects.size=" + rects.size());
		if (rects.size() == 0)
			return;
		for(Rect rect : rects) {
			this.addRect(rect);
		}
	}
		
	public boolean checkContinous() {
		return true;
	}
	
	public void setMerge(boolean merge) {
		MERGE_RECT = merge;
	}
			
	public boolean checkCross(RectArray rects) {
		return false;
	}
}
