// Stand-in for the content host: an HTTP server on 127.0.0.1 over a folder; get_data.php answers the JSON array
// of the names of its gif files, assets/NAME that file.
package contenthost;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;

public class ContentHost {
	public static HttpServer start(final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
				byte[] body = new byte[0];
				if (path.endsWith("/get_data.php")) {
					JsonArray names = new JsonArray();
					for (String name : new TreeSet<>(Arrays.asList(folder.list())))
						if (name.endsWith(".gif"))
							names.add(name);
					body = names.toString().getBytes();
				} else if (file.isFile())
					body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
