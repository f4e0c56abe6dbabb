package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.GdxTestSupport;
import com.selrelio.gdxgame.desktop.FileServerStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

/** A download through the proxy setting lands on the file server stand-in, never the named host. */
public class FileClientTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void downloadsThePictureIntoLocalStorage() throws Exception {
		GdxTestSupport.localFilesIn(dir.getRoot());
		HttpServer server = FileServerStandIn.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			new FileClient("http://download.example/game00.jpg", "test.jpg");
			for (int i = 0; i < 100 && FileClient.state == FileClient.LoadState.loading; i++) {
				Thread.sleep(50);
			}
			assertEquals(FileClient.LoadState.success, FileClient.state);
			byte[] png = Gdx.files.local("test.jpg").readBytes();
			assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
		} finally {
			server.stop(0);
		}
	}
}
