/*
 * Checks that addRects appends another array's rects in order, and that appending an empty array
 * changes nothing.
 */
package android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RectArrayTest {

	@Test
	public void addRectsAppendsSameObjects() {
		RectArray rects = new RectArray();
		Rect first = new Rect(0, 0, 1, 1);
		rects.addRect(first);
		rects.addRects(new RectArray());
		assertEquals(1, rects.size());

		RectArray more = new RectArray();
		Rect second = new Rect(2, 2, 3, 3);
		more.addRect(second);
		rects.addRects(more);
		assertEquals(2, rects.size());
		// The same Rect objects are stored, not copies.
		assertSame(first, rects.get(0));
		assertSame(second, rects.get(1));
	}
}
