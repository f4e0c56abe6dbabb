// Stand-in for the game maker's file/download server (the notice and red-packet pictures the game
// fetches over HTTP). Serves the files of a folder given at its start, by the request's path; a path
// that names no file gets 404. The game reaches it through Java's standard HTTP proxy settings:
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>. stubs/fileserver/ holds a blank placeholder
// picture at the path the notices ask for.
package com.selrelio.gdxgame.desktop;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileServerStandIn {

	/** Starts the server for the files under folder on 127.0.0.1:port (0 picks a free port; see getAddress()). */
	public static HttpServer start(int port, File folder) throws IOException {
		final Path root = folder.toPath().toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
			if (!file.startsWith(root) || !Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] body = Files.readAllBytes(file);
			String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
			exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Arguments: the port (default 8765) and the folder to serve (default stubs/fileserver). */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		File folder = new File(args.length > 1 ? args[1] : "stubs/fileserver");
		HttpServer server = start(port, folder);
		System.out.println("File server stand-in on 127.0.0.1:" + server.getAddress().getPort() + " serving " + folder);
	}
}
