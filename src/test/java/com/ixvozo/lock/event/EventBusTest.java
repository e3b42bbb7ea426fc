/*
 * Checks that EventBus instances are kept by name and that the thread mode given when one is made
 * decides delivery. The test object registers itself, and on records each String event with the
 * thread that handled it, which the tests check after posting.
 */
package com.ixvozo.lock.event;

import static com.ixvozo.lock.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
	private final List<String> got = new ArrayList<String>();
	private Thread deliveredOn;

	@Subscribe
	public void on(String event) {
		got.add(event);
		deliveredOn = Thread.currentThread();
	}

	@Test
	public void aMainBusDeliversOnTheMainThreadOnceItsLooperRuns() throws Exception {
		EventBus bus = EventBus.getEventBus("TEST_MAIN", ThreadEnforcer.MAIN);
		assertSame(bus, EventBus.getEventBus("TEST_MAIN"));
		bus.register(this);
		try {
			bus.post("here");
			Thread other = new Thread(() -> bus.post("there"));
			other.start();
			other.join();
			// Neither post has reached the subscriber yet, not even the one made on the main
			// thread itself.
			assertTrue(got.isEmpty());
			idle(0);
			assertEquals("[here, there]", got.toString());
			assertSame(Looper.getMainLooper().getThread(), deliveredOn);
		} finally {
			// Unregistering in finally stops the named bus, which getEventBus hands back again,
			// from holding this object after the test, even when an assertion fails.
			bus.unregister(this);
		}
	}

	@Test
	public void anAnyBusDeliversAtOnce() {
		EventBus bus = EventBus.getEventBus("TEST_ANY");
		bus.register(this);
		try {
			bus.post("now");
			assertEquals("[now]", got.toString());
		} finally {
			bus.unregister(this);
		}
	}
}
