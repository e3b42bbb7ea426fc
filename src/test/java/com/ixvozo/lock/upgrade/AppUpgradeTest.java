/*
 * Runs AppUpgradeActivity against a local JDK HttpServer serving one fixed 300 KB body, and
 * follows each download to its end. A full download must write the file and start the package
 * installer, a cancel mid-transfer must close without the installer, and a 404 must show a toast
 * and close. The activity gets its address in the "url" extra, and the file name under
 * /sdcard/ilock is the last path segment, as the asserts show. A fresh server is started before
 * each test and stopped after it.
 */
package com.ixvozo.lock.upgrade;

import static com.ixvozo.lock.Screens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {
	/**
	 * 300 * 1024 = 307200 bytes, a whole number of 1024-byte chunks, so the write loop below never
	 * reads past the end.
	 */
	private final byte[] apk = new byte[300 * 1024];
	private HttpServer server;

	/** Serves apk at /fast/<name>, at /slow/<name> a kilobyte at a time, and nothing at /missing/. */
	@Before
	public void serve() throws IOException {
		// Seed 7 gives the same bytes on every run, and random content means the byte-for-byte
		// compare would catch any truncation or reordering.
		new Random(7).nextBytes(apk);
		new File("/sdcard/ilock").mkdirs();
		// Port 0 lets the system choose a free port, which upgrade reads back through
		// getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The "/" context takes every path without a longer matching context, so /fast/ and
			// /slow/ land here while /missing/ goes to its own handler.
			boolean slow = exchange.getRequestURI().getPath().startsWith("/slow/");
			// The full length is declared up front so the client knows the total. 307200 bytes
			// shows as "/0.29M" (307200 / 1048576 = 0.293) and as a progress maximum of 300
			// kilobytes.
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream out = exchange.getResponseBody()) {
				for (int at = 0; at < apk.length; at += 1024) {
					out.write(apk, at, 1024);
					out.flush();
					if (slow) {
						// 300 chunks at 20 ms each take at least 6 seconds, which leaves the
						// cancel test time to act mid-transfer.
						Thread.sleep(20);
					}
				}
			} catch (IOException | InterruptedException gone) {
				// The client stopped reading.
			}
		});
		server.createContext("/missing/", exchange -> {
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		// A delay of 0 stops the server without waiting for exchanges still running, such as a
		// slow download left behind by the cancel test.
		server.stop(0);
	}

	private AppUpgradeActivity upgrade(String path) {
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
		return Robolectric.buildActivity(AppUpgradeActivity.class, new Intent().putExtra("url", url))
				.setup().get();
	}

	@Test
	public void aDownloadEndsInTheInstallerForTheWrittenFile() throws Exception {
		AppUpgradeActivity a = upgrade("/fast/ilock-up.apk");
		await(a::isFinishing);
		assertTrue(a.isFinishing());
		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file:///sdcard/ilock/ilock-up.apk", install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File("/sdcard/ilock/ilock-up.apk").toPath()));
		assertEquals("/0.29M", ((TextView) a.findViewById(R.id.tvapktotalsize)).getText().toString());
		assertEquals(300, ((ProgressBar) a.findViewById(R.id.progressBar1)).getMax());
	}

	@Test
	public void cancelStopsTheDownloadAndCloses() throws Exception {
		AppUpgradeActivity a = upgrade("/slow/ilock-cancel.apk");
		final View area = a.findViewById(R.id.lldownload);
		// Waits until the download area is shown, so the cancel lands after the transfer has
		// begun.
		await(() -> area.getVisibility() == View.VISIBLE);
		a.findViewById(R.id.btnCancel).performClick();
		await(a::isFinishing);
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
		// This holds whether the partial file was kept or removed, since File.length gives 0 for a
		// missing file.
		assertTrue(new File("/sdcard/ilock/ilock-cancel.apk").length() < apk.length);
	}

	@Test
	public void aFailedDownloadSaysSoAndCloses() throws Exception {
		AppUpgradeActivity a = upgrade("/missing/ilock-none.apk");
		await(a::isFinishing);
		assertTrue(a.isFinishing());
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
