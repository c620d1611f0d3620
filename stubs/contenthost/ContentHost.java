// Stand-in for the content host: get_data.php lists a folder's gifs, assets/NAME serves one.
package contenthost;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.TreeSet;

public class ContentHost {
	public static HttpServer start(final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
				byte[] body = new byte[0];
				if (file.getName().equals("get_data.php")) {
					TreeSet<String> gifs = new TreeSet<>();
					for (String name : folder.list())
						if (name.endsWith(".gif"))
							gifs.add(name);
					body = new Gson().toJson(gifs).getBytes();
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
