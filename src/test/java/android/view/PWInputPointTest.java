/*
 * Plain JUnit tests of point state: radius rounding, the drawn and radius-set flags, the fixed
 * radius, the erase bit and position equality.
 */
package android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PWInputPointTest {

	@Test
	public void radusRoundsAndMarksDrawn() {
		PWInputPoint p = new PWInputPoint();
		assertFalse(p.isDrawed());
		assertFalse(p.isRadusSet());
		assertEquals(0, p.getFixRadus());
		// 2.5 rounds half up to 3, while 2.4 below rounds down to 2.
		p.setRadus(2.5f);
		assertEquals(3, p.getRadus());
		assertTrue(p.isDrawed());
		assertTrue(p.isRadusSet());
		assertEquals(3, p.getFixRadus());
		p.setRadus(2.4f);
		assertEquals(2, p.getRadus());
		// A radius of 1 gives a fixed radius of 0, while 3 above kept 3.
		p.setRadus(1);
		assertEquals(0, p.getFixRadus());
		p.Invalid();
		assertFalse(p.isDrawed());
	}

	@Test
	public void eraseBitAndPosition() {
		PWInputPoint p = new PWInputPoint();
		// Only the low bit of erasing marks an erase: 0x02 does not, 0x03 does.
		p.erasing = 0x02;
		assertFalse(p.isErase());
		p.erasing = 0x03;
		assertTrue(p.isErase());

		PWInputPoint q = new PWInputPoint();
		p.x = q.x = 4;
		p.y = 5;
		q.y = 6;
		assertFalse(p.isSamePosition(q));
		q.y = 5;
		assertTrue(p.isSamePosition(q));
	}
}
