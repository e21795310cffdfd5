/*
 * Abstract base for handlers that draw pen or finger input. Each handler stores a type code, a set
 * of flag bits, a paint, an action (draw, undo or redo) and a tool type. Subclasses implement
 * drawPoints and getDrawAffectRect, and the other hooks return DRAWOBJ_RET_NODRAW or pass their
 * input through. The floating canvas is fetched lazily from the interface given to setPWInterface,
 * so that call must come before getFloatingCanvas or clearFloatBmpRect. Point rectangles are built
 * from each point's radius and joined with the previous point's rectangle.
 */
package android.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.Log;

/*
 * Base handler for objects drawn by pen or finger input on a PW view.
 */
public abstract class PWDrawObjectHandler {

	/**
	 * Object type codes run from 0x00 to 0x0d, and DRAW_OBJ_MAX is the highest of them.
	 */
	public static final int DRAW_OBJ_RANDOM = 0x00;
	public static final int DRAW_OBJ_CHOICERASE = 0x01; // erase selected objects
	public static final int DRAW_OBJ_CLICKERASE = 0x02; // erase by click

	public static final int DRAW_OBJ_ADDOBJ = 0x03;		// add a new object
	public static final int DRAW_OBJ_CHOICEMOVE = 0x04;	// move selected object

	public static final int DRAW_OBJ_ERASE = 0x05;		// erase by PEN/FINGER
	public static final int DRAW_OBJ_LINE = 0x06;
	public static final int DRAW_OBJ_TRIANGLE = 0x07;
	public static final int DRAW_OBJ_CIRCLE = 0x08;
	public static final int DRAW_OBJ_RECTANGLE = 0x09;

	public static final int DRAW_OBJ_OVAL = 0x0a;
	public static final int DRAW_OBJ_REGTRIGLE = 0x0b;	// regular triangle
	public static final int DRAW_OBJ_ISOSTRIGLE = 0x0c;	// isosceles triangle
	public static final int DRAW_OBJ_HEXAGON = 0x0d;
	public static final int DRAW_OBJ_MAX = DRAW_OBJ_HEXAGON;

	/**
	 * These deprecated codes reuse 0x02 to 0x04, so they equal CLICKERASE, ADDOBJ and CHOICEMOVE,
	 * and getObjTypeString reports those newer names for them.
	 */
	@Deprecated
	public static final int DRAW_OBJ_FLYBLOSSHOVER = 0x02;
	@Deprecated
	public static final int DRAW_OBJ_FLYBLOSSERASE = 0x03;
	@Deprecated
	public static final int DRAW_OBJ_UNDO = 0x04;

	/**
	 * Maps a type code to a log label; any value outside the switch, such as 0x0e, falls through
	 * to the fallback string.
	 */
	public static String getObjTypeString(int type) {
		switch (type) {
		case DRAW_OBJ_RANDOM:
			return "PW_OBJ_RANDOM";
		case DRAW_OBJ_CHOICERASE:
			return "DRAW_OBJ_CHOICERASE";
		case DRAW_OBJ_CLICKERASE:
			return "DRAW_OBJ_CLICKERASE";
		case DRAW_OBJ_ADDOBJ:
			return "DRAW_OBJ_ADDOBJ";
		case DRAW_OBJ_CHOICEMOVE:
			return "DRAW_OBJ_CHOICEMOVE";
		case DRAW_OBJ_ERASE:
			return "PW_OBJ_ERASE";
		case DRAW_OBJ_LINE:
			return "PW_OBJ_LINE";
		case DRAW_OBJ_TRIANGLE:
			return "PW_OBJ_TRIANGLE";
		case DRAW_OBJ_CIRCLE:
			return "PW_OBJ_CIRCLE";
		case DRAW_OBJ_RECTANGLE:
			return "PW_OBJ_RECTANGLE";
		case DRAW_OBJ_OVAL:
			return "DRAW_OBJ_OVAL";
		case DRAW_OBJ_REGTRIGLE:
			return "DRAW_OBJ_REGTRIGLE";
		case DRAW_OBJ_ISOSTRIGLE:
			return "DRAW_OBJ_ISOSTRIGLE";
		case DRAW_OBJ_HEXAGON:
			return "DRAW_OBJ_HEXAGON";
		}
		return "PW_OJB_UNKNOW";
	}
	
	public int getDrawObjectType() {
		return mDrawObjectType;
	}
	
	public int getDrawObjectFlag() {
		return mDrawObjectFlag;
	}
		
	/**
	 * Draws the segment from start to end and adds the touched areas to rects. Returns an OR of
	 * DRAWOBJ_RET_ bits, where 0 means nothing was drawn.
	 */
	public abstract int drawPoints(Canvas canvas,PWInputPoint start,PWInputPoint end,RectArray rects, Paint paint);	// for prev/current point draw	
	/**
	 * By default a repeated point at the same spot draws nothing.
	 */
	public int drawSamePoint(Canvas canvas, PWInputPoint pre, PWInputPoint current, RectArray rects, Paint paint) {
		return DRAWOBJ_RET_NODRAW;
	}

	public int onDelayDraw(Canvas canvas, RectArray rects, Paint paint, Object param) {
		return DRAWOBJ_RET_NODRAW;
	}
	public void onDrawInit(){}
	public void onRedrawStart(Canvas canvas, Paint paint) {
	}

	public void onRedrawEnd(Canvas canvas, Paint paint) {
	}

	/**
	 * The default ignores pressure and returns the radius unchanged.
	 */
	public float calcPointRadus(PWInputPoint curPoint, float radus, float press) {
		return radus;
	}

	/**
	 * Bits that are OR-ed into the objectFlag passed to the constructor; toString prints them in
	 * hex.
	 */
	public static final int DRAWOBJ_FLAG_RESETPOINTS = 0x0001;
	public static final int DRAWOBJ_FLAG_PREPARE_HOSTPW = 0x0002;
	public static final int DRAWOBJ_FLAG_PREPARE_HOSTPURE = 0x0004;
	public static final int DRAWOBJ_FLAG_PREPARE_FLOATBMP = 0x0008;	// draw at float first
	public static final int DRAWOBJ_FLAG_WORK_HEAVYX = 0x0010;
	public static final int DRAWOBJ_FLAG_WORK_HEAVYN = 0x0020;
	public static final int DRAWOBJ_FLAG_FREEPOINTS = 0x0040;
	public static final int DRAWOBJ_FLAG_FINEPOINTS = 0x0080;
	public static final int DRAWOBJ_FLAG_ERASEPAINT = 0x0100;		// draw use erase paint
	public static final int DRAWOBJ_FLAG_INTERSECTAUTO = 0x0200;
	
	protected int mDrawObjectType;
	protected int mDrawObjectFlag = 0;
	
	protected Paint mDrawObjectPaint;
	
	public Paint getDrawObjectPaint() {
		return mDrawObjectPaint;
	}
	
	public void setDrawObjectPaint(Paint p) {
		mDrawObjectPaint = p;
	}
	
	public static final int DRAWOBJ_ACTION_DRAW = 0;
	public static final int DRAWOBJ_ACTION_UNDO = 1;
	public static final int DRAWOBJ_ACTION_REDO = 2;
	/**
	 * Starts as DRAW; isRepaint tests this value against REDO.
	 */
	protected int mDrawObjectAction = DRAWOBJ_ACTION_DRAW;
	protected int mPenType = MotionEvent.TOOL_TYPE_STYLUS;
	
	public int getDrawObjectAction() {
		return mDrawObjectAction;
	}
	
	public void setDrawObjectAction(int a) {
		mDrawObjectAction = a;
	}

	public int getPenType() {
		return mPenType;
	}

	public void setPenType(int ptype) {
		mPenType = ptype;
	}

	/// Rect affected by draw
	protected Rect mDrawAffectRect = null;
	
	public Rect getDrawAffectRect() {
		return mDrawAffectRect;
	}
	public void setDrawAffectRect(Rect r) {
		mDrawAffectRect = r;
	}

	/**
	 * By default every draw counts as affecting the view.
	 */
	public boolean checkDrawAffective() {
		return true;
	}
	
	/**
	 * True only while the action is REDO; the two points are not examined.
	 */
	public boolean isRepaint(PWInputPoint pre, PWInputPoint current) {
		if (getDrawObjectAction() == DRAWOBJ_ACTION_REDO)
			return true;
		return false;
	}
	
	/**
	 * Subclasses fill r with the area touched by the segment from pre to current.
	 */
	public abstract void getDrawAffectRect(PWInputPoint pre, PWInputPoint current,Rect r);
	
	/**
	 * Get distance, only three values
	 * @param pre
	 * @param current
	 * @param r
	 * @param x
	 * @param y
	 * @return -1, 0, 1, when (x,y) is inside (r), at border (r), outside (r)
	 */
	public int getXYDistance(PWInputPoint pre, PWInputPoint current,Rect r, int x, int y) {
		return XYDIFF_OUTSIDE;
	}
	
	/**
	 * With a non-null array, computes the rectangle for the point and its predecessor into
	 * mPointsRect, adds it and returns 1; otherwise returns 0. The array holds that same Rect
	 * instance, so a later call on this handler rewrites the stored entry.
	 */
	public int getDrawPointRects(PWInputPoint point,RectArray rectArr) {
		if (rectArr != null) {
			getPointsRect(point, mPointsRect);
			rectArr.addRect(mPointsRect);
			return 1;
		}
		return 0;
	}
	
	/**
	 * Return value of drawPoints
	 * DRAWOBJ_RET_NODRAW shoud return zero
	 */
	public final static int DRAWOBJ_RET_NODRAW = 0x0000;	/// 0 value , not error
	/**
	 * Result bits for drawPoints; a caller can combine several of them with OR.
	 */
	public final static int DRAWOBJ_RET_DRAWPW = 0x0001;
	public final static int DRAWOBJ_RET_ERASE = 0x0002;
	public final static int DRAWOBJ_RET_DRAWFLOAT = 0x0004;
	public final static int DRAWOBJ_RET_DRAWOBJ = 0x0008;
	public final static int DRAWOBJ_RET_CHECKAFFECT = 0x0010;

	public final static int DRAWOBJ_RET_DISPFULL = 0x0020;
	public final static int DRAWOBJ_RET_DISPFAST = 0x0040;
	@Deprecated
	public final static int DRAWOBJ_RET_DISPAUTO=0x0080;
	public final static int DRAWOBJ_RET_DELAYDONE = 0x0100;
	/**
	 * Masks the low 12 bits, which cover every result bit defined here (the highest is 0x0100).
	 */
	public final static int DRAWOBJ_RET_VALMASK = 0x0fff;

	/**
	 * Cached canvas; setPWInterface clears it so the next getFloatingCanvas asks the new
	 * interface.
	 */
	private Canvas mFloatingCanvas; 
	protected EinkPWInterface mEinkPWInterface;
	
	public void setPWInterface(EinkPWInterface pwInterface) {
		mEinkPWInterface = pwInterface;
		mFloatingCanvas = null;
	}
	
	/**
	 * Needs a non-null mEinkPWInterface. If the interface returns null, logs an error with a stack
	 * trace and returns null, and the fetch is retried on the next call.
	 */
	public Canvas getFloatingCanvas() {
		if (mFloatingCanvas == null) {
			mFloatingCanvas = mEinkPWInterface.getFloatBitmapCanvas();
			if (mFloatingCanvas == null) {
				Log.e("ObjectHandle", "getFloatingCanvas Failed!!", new RuntimeException("ObjectHandle"));
			}
		}
		return mFloatingCanvas;
	}
	
	public PWDrawObjectHandler(int objectType,int objectFlag) {
		mDrawObjectType = objectType;
		mDrawObjectFlag = objectFlag;
	}

	/**
	 * Static, so every handler shares this one Paint.
	 */
	protected static Paint mFloatDrawPaint = new Paint();
	
	/**
	 * Makes the pixels inside affectRect transparent. restore undoes the clip so later drawing on
	 * the floating canvas is not confined to it. Does nothing if no canvas is available.
	 */
	protected void clearFloatBmpRect(Rect affectRect) {
		Canvas fcanvas = getFloatingCanvas();
		if (fcanvas != null) {
			fcanvas.save();
			fcanvas.clipRect(affectRect);
			fcanvas.drawColor(0, PorterDuff.Mode.CLEAR);
			fcanvas.restore();
		}
	}

	/**
	 * Results of getXYDistance; the base implementation always reports outside.
	 */
	public static final int XYDIFF_INSIDE = -1;
	public static final int XYDIFF_ONLINE = 0;
	public static final int XYDIFF_OUTSIDE = 1;

	/**
	 * For example, type 0x06 with flag 0x0011 gives "ObjectHandle(PW_OBJ_LINE-0x11)".
	 */
	@Override
	public String toString() {
		StringBuilder sbBuffer = new StringBuilder(32);
		sbBuffer.append("ObjectHandle(");
		sbBuffer.append(getObjTypeString(mDrawObjectType));
		sbBuffer.append("-0x" + Integer.toHexString(mDrawObjectFlag));
		sbBuffer.append(")");
		return sbBuffer.toString();
	}
	
    /**
     * The default returns the millisecond count unchanged as the repeat count.
     */
    public int getMsRepeatCnt(int ms) {
    	return ms;
    }

    public Object getDrawObjectData() {
    	return null;
    }

    /**
     * Static scratch Rect shared by all handlers; getPointsRect uses it for the previous point.
     */
    protected static Rect mTempRect = new Rect();
    protected Rect mPointsRect = new Rect();
    /**
     * Builds a square of side 2*radius centred on the point; for example (10,20) with radius 3
     * gives (7,17,13,23). An unset radius of -1 gives left = x+1 and right = x-1.
     */
    public void getPointRect(PWInputPoint point,Rect r) {
		int radus = point.getRadus();
		r.left = point.x - radus;
		r.top = point.y - radus;
		r.right = point.x + radus; 
   	 	r.bottom = point.y + radus;
   }
    
    /**
     * The base PWInputPoint.getPrev returns null, so without an overriding point class only the
     * point's own rectangle is produced.
     */
    public void getPointsRect(PWInputPoint point,Rect r) {
    	PWInputPoint pre = point.getPrev();
    
		if (pre != null) {
			getPointRect(pre, mTempRect);
			getPointRect(point, r);
			r.union(mTempRect);
		} else
			getPointRect(point, r);
	}
}
