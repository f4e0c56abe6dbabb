// Stand-in for the game maker's file/download server (the notice and red-packet pictures the game
// fetches over HTTP). Answers every path with a blank placeholder picture. The game reaches it
// through Java's standard HTTP proxy settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
package com.selrelio.gdxgame.desktop;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class FileServerStandIn {

	/** Starts the server on 127.0.0.1:port (0 picks a free port; see getAddress()). */
	public static HttpServer start(int port) throws IOException {
		BufferedImage blank = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 128; x++) {
			for (int y = 0; y < 128; y++) {
				blank.setRGB(x, y, 0xFFFFFF);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(blank, "png", png);
		final byte[] body = png.toByteArray();

		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		HttpServer server = start(port);
		System.out.println("File server stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}
}
