// Stand-in for the ad services that the ad SDKs call (the reward video mediation config, the native
// ads and their images): a plain HTTP server on this machine that answers each path with the body that
// was put for it, and 404 for any other path.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdServiceStandIn {
	private final Map<String, byte[]> bodies = new ConcurrentHashMap<String, byte[]>();
	private final HttpServer server;

	/** Starts on the given port of this machine (0: any free port). */
	public AdServiceStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				final byte[] body = bodies.get(exchange.getRequestURI().getPath());
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) {
					final OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				}
				exchange.close();
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void put(String path, byte[] body) {
		bodies.put(path, body);
	}

	public void put(String path, String body) {
		put(path, body.getBytes(StandardCharsets.UTF_8));
	}

	public void stop() {
		server.stop(0);
	}
}
