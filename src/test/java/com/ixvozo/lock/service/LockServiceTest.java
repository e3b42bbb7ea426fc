/*
 * Checks when KeyguardService runs and what it does. While it exists, a screen-off broadcast
 * starts LockActivity. Boot starts it only when the service_start and auto_start settings are both
 * on. A package update restarts it only for this app's own package. Each test sends real
 * broadcasts, then reads the next started activity or service from the application's shadow.
 */
package com.ixvozo.lock.service;

import static com.ixvozo.lock.Screens.idle;
import static com.ixvozo.lock.Screens.save;
import static com.ixvozo.lock.Screens.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.lock.activity.LockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Sends the broadcast, lets queued work run, and returns the class name of the next started
	 * service, or null when none was started.
	 */
	private String startedService(Intent broadcast) {
		app.sendBroadcast(broadcast);
		idle(0);
		Intent started = shadowOf(app).getNextStartedService();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void whileTheServiceRunsScreenOffOpensTheLockScreen() {
		// The service is only created, never started, and that is enough for it to react to
		// screen-off.
		ServiceController<KeyguardService> service = Robolectric.buildService(KeyguardService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());

		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		// After destroy the same broadcast opens nothing, so the screen-off handling lasts only as
		// long as the service.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootStartsTheServiceOnlyWhenBothFlagsAreOn() {
		// Under the default settings boot starts nothing; turning on service_start alone then
		// starts the service, so auto_start is on by default.
		assertNull(startedService(new Intent(Intent.ACTION_BOOT_COMPLETED)));
		SettingData set = settings();
		set.setService_start(true);
		save(set);
		assertEquals(KeyguardService.class.getName(), startedService(new Intent(Intent.ACTION_BOOT_COMPLETED)));
		set.setAuto_start(false);
		save(set);
		assertNull(startedService(new Intent(Intent.ACTION_USER_PRESENT)));
	}

	/**
	 * Delivers PACKAGE_REPLACED for pkg to the receiver that the manifest resolves it to, as the
	 * system does: Robolectric's own broadcasts reach manifest receivers by action alone, and so
	 * never match a data scheme.
	 */
	private String replaced(String pkg) throws Exception {
		Intent intent = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + pkg));
		List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
		// Checks that the manifest maps the intent, data scheme included, to KeyguardReceiver
		// before that receiver is built by reflection and its onReceive is called directly.
		assertEquals(KeyguardReceiver.class.getName(), found.get(0).activityInfo.name);
		((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).getDeclaredConstructor()
				.newInstance()).onReceive(app, intent);
		Intent started = shadowOf(app).getNextStartedService();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void onlyThisAppsOwnUpdateRestartsTheService() throws Exception {
		assertNull(replaced("com.example.other"));
		assertEquals(KeyguardService.class.getName(), replaced(app.getPackageName()));
	}
}
