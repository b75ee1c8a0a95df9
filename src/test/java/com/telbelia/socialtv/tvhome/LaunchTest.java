/*
 * Robolectric tests for Launch, which they expect to show its splash, wait about a second, then
 * open ImageSwitcherActivity on the first start and PayAC afterwards. The helpers form one
 * sequence: start builds Launch from the package's launch intent, waitToMoveOn drives the main
 * looper until Launch finishes, and next reads the activity it started. The firststart flag in the
 * phone preferences carries state between starts, and the tests write or read it directly.
 */
package com.telbelia.socialtv.tvhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	// The first activity in a run loads the framework for seconds, longer than the splash waits.
	@Before
	public void warmUp() {
		Robolectric.buildActivity(Activity.class).setup();
	}

	// Starts the app as the launcher does, at Launch; it has not moved on yet.
	private static Launch start() {
		Context app = RuntimeEnvironment.getApplication();
		// Going through the package manager also checks that the manifest names Launch as the
		// launcher entry.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Launch.class.getName(), intent.getComponent().getClassName());
		Launch launch = Robolectric.buildActivity(Launch.class, intent).setup().get();
		assertFalse(launch.isFinishing());
		return launch;
	}

	// Runs the main looper until Launch has moved on, for five seconds at most.
	private static void waitToMoveOn(Launch launch) throws InterruptedException {
		// The loop sleeps in real time and idles the main looper each round, so work posted back
		// from the wait gets run. The 5000 ms cap makes a Launch that never moves on fail at the
		// assert instead of hanging.
		long end = System.currentTimeMillis() + 5000;
		while (!launch.isFinishing() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(launch.isFinishing());
	}

	// Runs the main looper through the one-second wait.
	private static void idleAfterTheWait() throws InterruptedException {
		// 1300 ms is the one-second wait plus 300 ms of slack.
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String next(Launch launch) {
		return shadowOf(launch).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashShowsThenMovesOnAboutASecondLater() throws InterruptedException {
		long begin = System.currentTimeMillis();
		Launch launch = start();
		View shown = ((ViewGroup) launch.findViewById(android.R.id.content)).getChildAt(0);
		// Inflating launch_layout afresh gives the expected view to compare against, by root class
		// and background colour.
		View splash = LayoutInflater.from(launch).inflate(R.layout.launch_layout, null);
		assertEquals(splash.getClass(), shown.getClass());
		assertEquals(((ColorDrawable) splash.getBackground()).getColor(),
				((ColorDrawable) shown.getBackground()).getColor());
		waitToMoveOn(launch);
		// 900 ms rather than 1000 allows for timing slack while still showing that Launch did not
		// move on at once.
		assertTrue(System.currentTimeMillis() - begin >= 900);
	}

	@Test
	public void firstStartStoresTheFlagAndOpensTheGuide() throws InterruptedException {
		Launch launch = start();
		waitToMoveOn(launch);
		assertEquals(ImageSwitcherActivity.class.getName(), next(launch));
		// The default of true makes the assert fail if the key was never written.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("phone", Context.MODE_PRIVATE)
				.getBoolean("firststart", true));
	}

	@Test
	public void laterStartsOpenPayAC() throws InterruptedException {
		RuntimeEnvironment.getApplication().getSharedPreferences("phone", Context.MODE_PRIVATE)
				.edit().putBoolean("firststart", false).commit();
		// Two starts show that a start does not reset the stored false flag.
		for (int i = 0; i < 2; i++) {
			Launch launch = start();
			waitToMoveOn(launch);
			assertEquals(PayAC.class.getName(), next(launch));
		}
	}

	@Test
	public void leavingDuringTheWaitMovesOnOnlyOnReturnAndBackStaysAway() throws InterruptedException {
		ActivityController<Launch> left = Robolectric.buildActivity(Launch.class).setup();
		// Stopping before the wait ends: nothing may start while the activity is away, and the
		// move happens only after restart, start and resume.
		left.pause().stop();
		idleAfterTheWait();
		assertNull(shadowOf(left.get()).getNextStartedActivity());
		left.restart().start().resume();
		waitToMoveOn(left.get());
		assertEquals(ImageSwitcherActivity.class.getName(), next(left.get()));

		Launch back = start();
		// After Back during the wait, Launch must start nothing even once the wait has passed.
		back.onBackPressed();
		idleAfterTheWait();
		assertNull(shadowOf(back).getNextStartedActivity());
	}

}
