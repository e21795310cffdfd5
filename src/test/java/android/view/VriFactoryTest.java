/*
 * Robolectric tests of the factory's static entry points: making a view root for a context and
 * display, resolving a view's PW interface through a registered creator, and the framebuffer calls
 * that answer null in this environment.
 */
package android.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.hardware.display.DisplayManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VriFactoryTest {

	/**
	 * The registered creator is static state, so it is cleared after each test to keep it from
	 * leaking into the others.
	 */
	@After
	public void unregister() {
		VriFactory.registerCreatePWInterface(null);
	}

	@Test
	public void createsViewRootForContextAndDisplay() {
		Context context = RuntimeEnvironment.getApplication();
		Display display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
		ViewRootImpl vri = VriFactory.createVriInstance(context, display);
		assertNotNull(vri);
		assertSame(context, vri.mContext);
	}

	@Test
	public void registeredCreatorMakesInterface() {
		View view = new View(RuntimeEnvironment.getApplication());
		EinkPWInterface made = () -> null;
		// The creator receives the view and returns its interface, here only for that exact view
		// instance.
		VriFactory.registerCreatePWInterface(hview -> hview == view ? made : null);
		assertSame(made, VriFactory.getViewPWInterface(view));
	}

	@Test
	public void framebufferCallsAnswerNull() {
		// Each framebuffer and screen-capture call returns null here rather than throwing.
		assertNull(VriFactory.getFBCanvas());
		assertNull(VriFactory.getPWCanvas());
		assertNull(VriFactory.getScreenCapBmp(RuntimeEnvironment.getApplication()));
		assertNull(VriFactory.getFBSurface());
	}
}
