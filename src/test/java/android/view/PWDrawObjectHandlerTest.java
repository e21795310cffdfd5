/*
 * Robolectric tests, with native graphics so bitmap pixels are real, of the base draw-object
 * handler. They cover its type names and toString, the bounding rects it derives from a point and
 * the point before it, the repaint rule per action, and how it reaches and clears the float bitmap
 * through the view interface. A minimal handler subclass stubs the drawing calls, and a linked
 * point subclass supplies getPrev.
 */
package android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PWDrawObjectHandlerTest {

	/**
	 * Overrides the drawing calls with no-ops so that only the base-class helpers are under test.
	 */
	static class LineHandler extends PWDrawObjectHandler {
		LineHandler(int type, int flag) {
			super(type, flag);
		}

		@Override
		public int drawPoints(Canvas canvas, PWInputPoint start, PWInputPoint end, RectArray rects, Paint paint) {
			return DRAWOBJ_RET_NODRAW;
		}

		@Override
		public void getDrawAffectRect(PWInputPoint pre, PWInputPoint current, Rect r) {
		}
	}

	/**
	 * Gives getPrev a settable predecessor, which the rect helpers read to join a point with the
	 * one before it.
	 */
	static class LinkedPoint extends PWInputPoint {
		PWInputPoint mPrev;

		@Override
		public PWInputPoint getPrev() {
			return mPrev;
		}
	}

	/**
	 * The radius goes through setRadus, so the point also counts as drawn.
	 */
	static LinkedPoint point(int x, int y, int radus) {
		LinkedPoint p = new LinkedPoint();
		p.x = x;
		p.y = y;
		p.setRadus(radus);
		return p;
	}

	@Test
	public void namesTypesAndDescribesHandler() {
		String[] names = { "PW_OBJ_RANDOM", "DRAW_OBJ_CHOICERASE", "DRAW_OBJ_CLICKERASE", "DRAW_OBJ_ADDOBJ",
				"DRAW_OBJ_CHOICEMOVE", "PW_OBJ_ERASE", "PW_OBJ_LINE", "PW_OBJ_TRIANGLE", "PW_OBJ_CIRCLE",
				"PW_OBJ_RECTANGLE", "DRAW_OBJ_OVAL", "DRAW_OBJ_REGTRIGLE", "DRAW_OBJ_ISOSTRIGLE", "DRAW_OBJ_HEXAGON" };
		// Types 0 through DRAW_OBJ_MAX map one-to-one, in order, onto the names array.
		for (int type = 0; type <= PWDrawObjectHandler.DRAW_OBJ_MAX; type++)
			assertEquals(names[type], PWDrawObjectHandler.getObjTypeString(type));
		// These constants resolve to the names of earlier types, not to names of their own.
		assertEquals("DRAW_OBJ_CLICKERASE", PWDrawObjectHandler.getObjTypeString(PWDrawObjectHandler.DRAW_OBJ_FLYBLOSSHOVER));
		assertEquals("DRAW_OBJ_ADDOBJ", PWDrawObjectHandler.getObjTypeString(PWDrawObjectHandler.DRAW_OBJ_FLYBLOSSERASE));
		assertEquals("DRAW_OBJ_CHOICEMOVE", PWDrawObjectHandler.getObjTypeString(PWDrawObjectHandler.DRAW_OBJ_UNDO));
		// Any type past DRAW_OBJ_MAX gets the fixed unknown string.
		assertEquals("PW_OJB_UNKNOW", PWDrawObjectHandler.getObjTypeString(PWDrawObjectHandler.DRAW_OBJ_MAX + 1));
		// toString joins the type name with the flag in hex: type 6 and flag 0x41 give
		// PW_OBJ_LINE-0x41.
		assertEquals("ObjectHandle(PW_OBJ_LINE-0x41)", new LineHandler(6, 0x41).toString());
	}

	@Test
	public void pointRectsCoverPreviousPoint() {
		LineHandler handler = new LineHandler(PWDrawObjectHandler.DRAW_OBJ_LINE, 0);
		LinkedPoint current = point(10, 20, 3);
		Rect r = new Rect();
		handler.getPointRect(current, r);
		// A point rect extends the radius to each side: x 10±3 and y 20±3 give (7, 17, 13, 23).
		assertEquals(new Rect(7, 17, 13, 23), r);

		// With no previous point, the points rect equals the single point rect.
		handler.getPointsRect(current, r);
		assertEquals(new Rect(7, 17, 13, 23), r);
		current.mPrev = point(30, 5, 2);
		handler.getPointsRect(current, r);
		// Union of both point rects: (7, 17, 13, 23) and (28, 3, 32, 7) from (30, 5) with radius 2
		// give (7, 3, 32, 23).
		assertEquals(new Rect(7, 3, 32, 23), r);

		RectArray rects = new RectArray();
		// getDrawPointRects adds that one union rect and returns how many rects it added.
		assertEquals(1, handler.getDrawPointRects(current, rects));
		assertEquals(1, rects.size());
		assertEquals(new Rect(7, 3, 32, 23), rects.get(0));
		// A null array receives nothing and the count is 0.
		assertEquals(0, handler.getDrawPointRects(current, null));
	}

	@Test
	public void onlyRedoRepaints() {
		LineHandler handler = new LineHandler(PWDrawObjectHandler.DRAW_OBJ_LINE, 0);
		// Only the redo action asks for a repaint; the default action and undo do not, and null
		// arguments are accepted.
		assertFalse(handler.isRepaint(null, null));
		handler.setDrawObjectAction(PWDrawObjectHandler.DRAWOBJ_ACTION_UNDO);
		assertFalse(handler.isRepaint(null, null));
		handler.setDrawObjectAction(PWDrawObjectHandler.DRAWOBJ_ACTION_REDO);
		assertTrue(handler.isRepaint(null, null));
	}

	@Test
	public void floatingCanvasComesFromViewInterface() {
		LineHandler handler = new LineHandler(PWDrawObjectHandler.DRAW_OBJ_LINE, 0);
		// The casts below rely on VriFactory returning an EinkSurfaceView for a plain view.
		EinkPWInterface pw = VriFactory.getViewPWInterface(new View(RuntimeEnvironment.getApplication()));
		handler.setPWInterface(pw);
		Canvas canvas = handler.getFloatingCanvas();
		assertNotNull(canvas);
		assertSame(canvas, handler.getFloatingCanvas());

		((EinkSurfaceView) pw).mFloatBitmap.eraseColor(Color.RED);
		handler.clearFloatBmpRect(new Rect(10, 10, 20, 20));
		assertEquals(Color.TRANSPARENT, ((EinkSurfaceView) pw).mFloatBitmap.getPixel(15, 15));
		assertEquals(Color.RED, ((EinkSurfaceView) pw).mFloatBitmap.getPixel(25, 15));
		// After clearing, the clip is back to the full bitmap, so later drawing is not confined to
		// the cleared rect.
		assertEquals(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), canvas.getClipBounds());

		// With an interface whose canvas is null, the handler returns null and clearing must not
		// throw.
		handler.setPWInterface(() -> null);
		assertNull(handler.getFloatingCanvas());
		handler.clearFloatBmpRect(new Rect(0, 0, 5, 5));
	}
}
