// Stand-in server for the hosts that the app reaches and that can't be had here: api.twitter.com and
// graph.facebook.com over https (port 443, with the self-signed certificate stubs/standin.p12) and images.example
// over http (port 80), all on 127.0.0.1. stubs/hosts points those names at this machine. It answers from a data
// folder (stubs/data by default):
//   twitter/<screen_name>.json   the timeline that GET /1/statuses/user_timeline.json gives, cut to count
//   graph/<graph path>.json      the Graph object at that path, its "data" cut to the query's limit
//   images/<path>                the image store: POST /imagetest.php lists the folder of form field root,
//                                GET /<path> gives a file
// Start it on its own with a data folder as argument, or from the JVM that runs the app with start(folder).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class StandInServer {

	private static final char[] PASSWORD = "standin".toCharArray();

	private final File data;
	private final HttpServer http;
	private final HttpsServer https;

	private StandInServer(File data) throws Exception {
		this.data = data;
		InetAddress local = InetAddress.getByName("127.0.0.1");
		http = HttpServer.create(new InetSocketAddress(local, 80), 0);
		https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/standin.p12")) {
			keys.load(in, PASSWORD);
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(managers.getKeyManagers(), null, null);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		http.createContext("/", this::answer);
		https.createContext("/", this::answer);
		http.start();
		https.start();
	}

	/** Serves the three hosts from the data folder until stop(). */
	public static StandInServer start(File data) throws Exception {
		return new StandInServer(data);
	}

	public void stop() {
		http.stop(0);
		https.stop(0);
	}

	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "stubs/data"));
		System.out.println("stand-in server running on 127.0.0.1:80 and :443");
	}

	private void answer(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		String path = exchange.getRequestURI().getPath().substring(1);
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
		try {
			if (host.equals("api.twitter.com") && path.equals("1/statuses/user_timeline.json")) {
				File timeline = new File(data, "twitter/" + query.get("screen_name") + ".json");
				if (!timeline.isFile()) {
					send(exchange, 404, "application/json",
							"{\"errors\":[{\"message\":\"Sorry, that page does not exist\",\"code\":34}]}");
					return;
				}
				JSONArray tweets = new JSONArray(read(timeline));
				send(exchange, 200, "application/json", first(tweets, query.get("count")).toString());
			} else if (host.equals("graph.facebook.com")) {
				File object = new File(data, "graph/" + path + ".json");
				if (!object.isFile()) {
					send(exchange, 400, "application/json", "{\"error\":{\"message\":\"Unsupported get request: "
							+ path + "\",\"type\":\"GraphMethodException\",\"code\":100}}");
					return;
				}
				JSONObject json = new JSONObject(read(object));
				if (json.has("data")) {
					json.put("data", first(json.getJSONArray("data"), query.get("limit")));
				}
				send(exchange, 200, "application/json", json.toString());
			} else if (host.equals("images.example") && path.equals("imagetest.php")) {
				String root = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
						.get("root");
				String[] names = new File(data, "images/" + root).list();
				JSONArray paths = new JSONArray();
				if (names != null) {
					Arrays.sort(names);
					for (String name : names) {
						paths.put(root + name);
					}
				}
				send(exchange, 200, "application/json", paths.toString());
			} else if (host.equals("images.example") && new File(data, "images/" + path).isFile()) {
				send(exchange, 200, "image/png", Files.readAllBytes(new File(data, "images/" + path).toPath()));
			} else {
				send(exchange, 404, "text/plain", "not found: " + host + "/" + path);
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain", String.valueOf(e));
		}
	}

	/** The first limit entries of array, or all of it when limit is not given. */
	private static JSONArray first(JSONArray array, String limit) throws Exception {
		if (limit == null) {
			return array;
		}
		JSONArray cut = new JSONArray();
		for (int i = 0; i < Math.min(array.length(), Integer.parseInt(limit)); i++) {
			cut.put(array.get(i));
		}
		return cut;
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> fields = new HashMap<String, String>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				String[] parts = pair.split("=", 2);
				fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
						parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
			}
		}
		return fields;
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
