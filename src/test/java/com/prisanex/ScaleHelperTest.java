/*
 * Checks how ScaleHelper derives its density ratio and scale factors, its fallback to 1 when a
 * scale cannot be used, and which of a target's fields TouchReceiver.TouchDispatcher reaches.
 */
package com.prisanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScaleHelperTest {

	/**
	 * The first argument is null; the size and density logic tested here runs without it.
	 */
	private final ScaleHelper helper = new ScaleHelper(null, RuntimeEnvironment.getApplication());

	@Test
	@Config(qualifiers = "xxhdpi")
	public void ratioComesFromTheDeviceDensity() {
		helper.setBaseSize(100, 200, Density.MDPI);
		assertTrue(helper.isReady());
		helper.setSize(300, 1200);
		// ratio 3 / 1 = 3; scaleY = 1200 / (200 * 3) = 2
		assertEquals(60f, helper.scale(10), 1e-5f);
		helper.setBaseSize(100, 200, Density.NODPI);
		helper.setSize(300, 1200);
		// NODPI gives the same 60 as MDPI for the same base size and screen.
		assertEquals(60f, helper.scale(10), 1e-5f);
	}

	@Test
	public void aScaleThatIsNaNInfiniteOrZeroCountsAsOne() {
		assertFalse(helper.isReady());
		helper.setSize(320, 470);
		// Before any base size is set, the helper is not ready; the resulting scale cannot be used
		// and reads as 1.
		assertEquals(1f, helper.scaleY, 0f);
		helper.setBaseSize(0, 0, Density.MDPI);
		helper.setSize(320, 470);
		// A zero base size divides by zero, and that scale also reads as 1.
		assertEquals(1f, helper.scaleX, 0f);
		helper.setBaseSize(100, 100, Density.MDPI);
		helper.setSize(0, 0);
		// A zero screen size makes the scale 0, which reads as 1 as well.
		assertEquals(1f, helper.scaleY, 0f);
		try {
			helper.setBaseSize(-1, 100, Density.MDPI);
			throw new AssertionError("a negative base size is refused");
		} catch (IllegalArgumentException expected) {
		}
	}

	static class Base {
		TouchReceiver inherited = event -> Target.touched++;
	}

	static class Target extends Base {
		static int touched;
		TouchReceiver first = event -> touched++;
		TouchReceiver second = event -> touched += 10;
		TouchReceiver unset;
		String other = "not a receiver";
	}

	@Test
	public void touchesReachOnlyTheTargetsOwnReceiverFields() {
		Target.touched = 0;
		TouchReceiver.TouchDispatcher.dispatch(new Target(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// first adds 1 and second adds 10, giving 11. The inherited receiver would make it 12, and
		// the null and String fields are passed over without error.
		assertEquals(11, Target.touched);
	}
}
