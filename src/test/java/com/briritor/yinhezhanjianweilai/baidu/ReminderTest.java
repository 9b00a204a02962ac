/*
 * Tests the reminder service ServiceDemo, its Worker, and the boot broadcast that starts the
 * service. One test runs the real timer and waits on wall-clock time, counting "TimerTask" log
 * lines. The other tests call Worker.run by hand with SystemClock set to chosen local times, and
 * read the notification posted with id 1.
 */
package com.briritor.yinhezhanjianweilai.baidu;

import static com.briritor.yinhezhanjianweilai.baidu.TestGame.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	@Test
	public void serviceRunsOneWorkerEveryTickFromTheFirstAfterTheDelayUntilDestroyed() throws InterruptedException {
		ServiceController<ServiceDemo> controller = Robolectric.buildService(ServiceDemo.class).create();
		long start = System.nanoTime();
		// A second start follows the first, and the two-tick count below shows that it does not
		// add a second worker.
		assertEquals(Service.START_STICKY, controller.get().onStartCommand(new Intent(), 0, 1));
		controller.get().onStartCommand(new Intent(), 0, 2);
		// The loop polls every 20 ms until two ticks have been logged, and gives up after 5 s so
		// that a stalled timer fails the test instead of hanging it.
		while (logs("TimerTask").size() < 2 && System.nanoTime() - start < 5_000_000_000L) {
			Thread.sleep(20);
		}
		// Two ticks take at least 2.35 s from the start, so the first tick only comes after a
		// delay.
		assertTrue(System.nanoTime() - start >= 2_350_000_000L);
		assertEquals(2, logs("TimerTask").size());
		// After destroy, 1.3 s pass with no new tick, which shows that destroying the service
		// stops the timer.
		controller.destroy();
		Thread.sleep(1300);
		assertEquals(2, logs("TimerTask").size());
	}

	@Test
	public void bootStartsTheService() {
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The boot receiver runs through the main looper, so the looper is idled before looking
		// for the started service.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ServiceDemo.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService().getComponent().getClassName());
	}

	/** Sets the clock to this local time on a day. */
	private static void clockAt(int hour, int minute, int second) {
		// Calendar.set leaves the current milliseconds in place, so the clock can land up to 999
		// ms past the given second.
		Calendar at = Calendar.getInstance();
		at.set(2030, Calendar.JANUARY, 1, hour, minute, second);
		SystemClock.setCurrentTimeMillis(at.getTimeInMillis());
	}

	/** Runs one tick of the worker and answers the reminder it posted, if any. */
	private static Notification tick(Worker worker, NotificationManager notifications) {
		// Earlier notifications are cancelled first, so a null result means this tick posted
		// nothing.
		notifications.cancelAll();
		worker.run();
		return shadowOf(notifications).getNotification(1);
	}

	@Test
	public void reminderIsPostedOnTheFirstTickInElevenFortyFiveAndFiveFortyFiveOnly() {
		clockAt(11, 44, 59);
		ServiceDemo service = Robolectric.setupService(ServiceDemo.class);
		NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		Worker worker = new Worker(service);
		// 11:44:59 posts nothing and 11:45:01 posts a reminder.
		assertNull(tick(worker, notifications));
		clockAt(11, 45, 1);
		Notification noon = tick(worker, notifications);
		// The default reminder uses the app icon and the title s_notification_name, and tapping it
		// opens StartActivity.
		assertEquals(R.drawable.icon, noon.icon);
		assertEquals(Worker.s_notification_name, noon.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(StartActivity.class.getName(),
				shadowOf(noon.contentIntent).getSavedIntent().getComponent().getClassName());
		// The same worker one second later, at 11:45:02, posts nothing.
		clockAt(11, 45, 2);
		assertNull(tick(worker, notifications));

		// setNotification is called statically, and the new title and text are then used by the
		// 17:45 reminder.
		Worker.setNotification("name", "info");
		clockAt(17, 45, 0);
		Notification evening = tick(worker, notifications);
		assertEquals("name", evening.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("info", evening.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		clockAt(17, 45, 1);
		assertNull(tick(worker, notifications));
	}

	@Test
	public void testStartOpensTheSettingsScreen() {
		Zhanji zhanji = TestGame.open(null).get();
		new Worker(Robolectric.setupService(ServiceDemo.class)).testStart();
		// The launch is looked for on the game screen that was opened first.
		assertEquals(new ComponentName("com.lenovo.gemini.OOBE", "com.lenovo.gemini.OOBE.Settings"),
				shadowOf(zhanji).getNextStartedActivity().getComponent());
	}
}
