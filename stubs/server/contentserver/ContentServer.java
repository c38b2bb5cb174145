/*
 * Stand-in for the app's content server, which cannot be had here: a small static file server on
 * this machine that serves a folder (stubs/content) as it is on disk. Like common web servers it
 * folds repeated slashes in a path, as the app asks for baseUrl + "/" + folder + "/index1.xml".
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer {

	private ContentServer() {
	}

	/** Serves root on the loopback address at port (0 picks a free one) until stopped. */
	public static HttpServer start(File root, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> serve(root, exchange));
		server.start();
		return server;
	}

	private static void serve(File root, HttpExchange exchange) throws IOException {
		// The raw request target: "//folder/x" would read as a host name in a parsed URI.
		String target = exchange.getRequestURI().toString();
		int query = target.indexOf('?');
		String path = URLDecoder.decode(query < 0 ? target : target.substring(0, query),
				StandardCharsets.UTF_8).replaceAll("/+", "/");
		File file = new File(root, path);
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file.toPath());
		exchange.getResponseHeaders().set("Content-Type", path.endsWith(".xml") ? "text/xml" : "image/jpeg");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
