/*
 * Drives AppActions' store version check and migration notice, and TextDownloader, against an
 * in-process HTTP server. A URL handler factory reroutes the store's https host to that server,
 * whose port is passed through a system property. AsyncTask work runs inline, so each check
 * finishes before the assertions. The server serves a body per path from pages and counts requests
 * per path in reads, which shows whether a check actually went out.
 */
package com.velverex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.a.a.util.TextDownloader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The daily store check and the migration notice, against a server on 127.0.0.1. The store's
 * fixed https address is routed to that server; any other https address fails.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	/**
	 * The text the check looks for in the store page; storePage places the version right after it,
	 * padded with spaces.
	 */
	private static final String MARKER = "Current Version</div><span class=\"htlgb\"><div><span class=\"htlgb\">";

	static {
		try {
			// Returning null for other protocols leaves them on their default handlers, so plain
			// http to the local server is not rerouted.
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL url) throws IOException {
					if (!"play.google.com".equals(url.getHost())) {
						throw new IOException("tests reach no outside address: " + url);
					}
					// Keeps the path and query of the store request and sends it as plain http to
					// the local server.
					return new URL("http", "127.0.0.1", Integer.getInteger("test.store.port"), url.getFile()).openConnection();
				}
			});
		} catch (Error alreadySet) {
			// set by an earlier sandbox of this JVM; it reads the port at each call
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final Map<String, String> pages = new HashMap<>();
	private final Map<String, Integer> reads = new HashMap<>();
	private HttpServer server;

	@Before
	public void setUp() throws IOException {
		// Port 0 lets the system pick a free port, which is read back after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Counts every request per path, unknown ones included; unknown paths get an empty
			// body.
			reads.merge(path, 1, Integer::sum);
			byte[] body = pages.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
			// For sendResponseHeaders, -1 means no body, while 0 would start a chunked body, so an
			// empty page is mapped to -1.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Set after start so the stream handler above reaches this test's server.
		System.setProperty("test.store.port", String.valueOf(server.getAddress().getPort()));
		// Each download runs at once on the test's thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		// Frees the port; the next test's setUp starts a new server and rewrites the property.
		server.stop(0);
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private void storePage(String version) {
		// Served at the path the rerouted store request asks for.
		pages.put("/store/apps/details", "<html>\n<div>" + MARKER + " " + version + " </span></div>\n</html>");
	}

	/**
	 * Expects exactly one notification, with the given title and a content intent for the given
	 * URI.
	 */
	private void assertNotice(int title, String url) throws Exception {
		assertEquals(1, notifications().size());
		Notification notice = notifications().get(0);
		assertEquals(app.getString(title), shadowOf(notice).getContentTitle());
		assertEquals(url, shadowOf(notice.contentIntent).getSavedIntent().getDataString());
	}

	@Test
	public void aDifferentStoreVersionPostsOneUpdateNoticeOnceADay() throws Exception {
		storePage("1.1");
		AppActions actions = new AppActions(app);
		// 1.1 differs from the installed version, so one update notice is posted.
		actions.showUpdateCheck();
		assertNotice(R.string.update_title, "market://details?id=com.app.lib");
		assertEquals(app.getString(R.string.update_text), shadowOf(notifications().get(0)).getContentText());

		actions.checkForUpdates(R.drawable.ic_launcher, true);
		// A second check on the same day makes no request, because the earlier check saved today.
		assertEquals(1, (int) reads.get("/store/apps/details"));
		actions.getUpdateStore().resetUpdateCheckTime();
		actions.checkForUpdates(R.drawable.ic_launcher, true);
		// Once the day is reset, the next check fetches the page again.
		assertEquals(2, (int) reads.get("/store/apps/details"));
	}

	@Test
	public void theInstalledVersionOrAPageWithoutTheMarkerPostsNothing() {
		storePage("1.0");
		new AppActions(app).checkForUpdates(R.drawable.ic_launcher, false);
		pages.put("/store/apps/details", "<span>1.1</span>");
		new AppActions(app).checkForUpdates(R.drawable.ic_launcher, false);
		// Both checks fetched the page, as the count of 2 shows, yet neither posted a notice: the
		// first found the installed version, the second found no MARKER.
		assertEquals(2, (int) reads.get("/store/apps/details"));
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void migrationPrefixPostsTheMoveNotice() throws Exception {
		storePage("1.0");
		// The migration address is the prefix plus the package name, and its body is trimmed down
		// to the new package id.
		pages.put("/moved/com.app.lib", " com.example.next \n");
		AppProperties properties = new AppProperties(app);
		// Plain http straight to the local server, so the stream handler plays no part.
		properties.migrationUrlPrefix = "http://127.0.0.1:" + server.getAddress().getPort() + "/moved/";
		new AppActions(app, properties).checkForUpdates(R.drawable.ic_launcher, true);
		// The store page shows no update, yet the move notice is posted, pointing at the new
		// package.
		assertNotice(R.string.migrate_title, "market://details?id=com.example.next");
	}

	@Test
	public void downloadJoinsLinesByCrlfAndReportsAnUnansweredUrl() throws Exception {
		pages.put("/text", "one\ntwo\r\nthree\n");
		final String[] result = new String[1];
		final Exception[] error = new Exception[1];
		TextDownloader.DownloadListener listener = new TextDownloader.DownloadListener() {
			@Override
			public void onSuccess(String data) {
				result[0] = data;
			}

			@Override
			public void onError(Exception ex) {
				error[0] = ex;
			}
		};
		TextDownloader.download("http://127.0.0.1:" + server.getAddress().getPort() + "/text", listener);
		// Lines split on \n or \r\n are rejoined with \r\n and lose the final break. The inline
		// executor from setUp means result is already set here.
		assertEquals("one\r\ntwo\r\nthree", result[0]);

		int closed;
		// Binds a free port and closes it at once, leaving a port that nothing listens on, so the
		// download ends in onError.
		try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			closed = socket.getLocalPort();
		}
		TextDownloader.download("http://127.0.0.1:" + closed + "/text", listener);
		assertNotNull(error[0]);
	}
}
