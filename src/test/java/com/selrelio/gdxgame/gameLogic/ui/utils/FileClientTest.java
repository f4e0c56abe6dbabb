/*
 * Downloads a picture through FileClient with Java's HTTP proxy properties pointed at a local
 * HttpServer serving the stubs/fileserver folder. It then checks that the saved local file matches
 * the served bytes, and that a file the server lacks ends in the fail state with no local file
 * left.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.desktop.FileServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A download through the proxy setting lands on the file server stand-in, never the named host. */
public class FileClientTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * FileClient reports progress only through its static state, so this polls it every 50 ms for
	 * at most 100 rounds, about 5 s. A download still loading then is returned as loading and
	 * fails the assertion.
	 */
	private static FileClient.LoadState download(String url) throws InterruptedException {
		new FileClient(url, "test.jpg");
		for (int i = 0; i < 100 && FileClient.state == FileClient.LoadState.loading; i++) {
			Thread.sleep(50);
		}
		return FileClient.state;
	}

	@Test
	public void downloadsTheServedPictureAndFailsOnAMissingOne() throws Exception {
		GdxTestSupport.localFilesIn(dir.getRoot());
		File folder = new File("stubs/fileserver");
		// Port 0 lets the system choose a free port, which is read back from getAddress for the
		// proxy setting.
		HttpServer server = FileServerStandIn.start(0, folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			assertEquals(FileClient.LoadState.success, download("http://download.example/game00.jpg"));
			assertArrayEquals(Files.readAllBytes(new File(folder, "game00.jpg").toPath()), Gdx.files.local("test.jpg").readBytes());
			// Deleting the file makes the later exists check depend on the failed download alone.
			Gdx.files.local("test.jpg").delete();
			assertEquals(FileClient.LoadState.fail, download("http://download.example/game01.jpg"));
			assertFalse(Gdx.files.local("test.jpg").exists());
		} finally {
			server.stop(0);
		}
	}
}
