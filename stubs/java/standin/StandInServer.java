/*
 * Routes each request by path: feed paths get files under stubs/data, and Twitter paths are
 * answered from twitter/timeline.json plus the statuses posted since start, which live only in
 * memory.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the servers the app reads and that can't be had here: the team's feed server
 * (standings, match info, live score, news, photos, player files) and Twitter's API as twitter4j
 * 3.0.3 calls it. It serves its own data files from stubs/data on localhost at PORT, the port the
 * string resources and stubs/twitter4j.properties name. Twitter's part is a plain stand-in of a
 * sign-in service: every OAuth step succeeds for the one account of twitter/timeline.json.
 */
public class StandInServer {

	public static final int PORT = 8089;
	public static final String ADDRESS = "http://localhost:" + PORT + "/";
	private static final File DATA = new File("stubs/data");

	private static HttpServer server;
	/** Statuses posted since the start, newest first, and the pictures sent with them. */
	private static final List<JSONObject> posted = new ArrayList<JSONObject>();
	private static final List<byte[]> media = new ArrayList<byte[]>();
	private static final Map<String, String> callbacks = new HashMap<String, String>();

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Stand-in server on " + ADDRESS);
	}

	/** Starts the server once; later calls find it running. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
			server.createContext("/", StandInServer::handle);
			server.start();
		}
	}

	/** Stops the server, as when the real one can't be reached. */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
			byte[] body = readAll(exchange.getRequestBody());
			if (path.equals("/TeamStandings")) {
				file(exchange, "TeamStandings.json");
			} else if (path.equals("/MatchInfo")) {
				File match = new File(DATA, "MatchInfo/" + query.get("id") + ".json");
				if (match.isFile()) {
					file(exchange, "MatchInfo/" + match.getName());
				} else {
					send(exchange, 200, new JSONObject().put("status", new JSONObject().put("code", "0")
							.put("msg", "No information for match " + query.get("id") + " yet")).toString());
				}
			} else if (path.startsWith("/oauth/") || path.startsWith("/1.1/") || path.startsWith("/media/")) {
				twitter(exchange, path, query, body);
			} else {
				file(exchange, path.substring(1));
			}
		} catch (JSONException e) {
			send(exchange, 500, e.toString());
		}
	}

	private static void twitter(HttpExchange exchange, String path, Map<String, String> query, byte[] body)
			throws IOException, JSONException {
		JSONObject user = timeline().getJSONObject(0).getJSONObject("user");
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (path.equals("/oauth/request_token")) {
			// Request tokens are never checked or expired. Authorize redirects at once to the
			// callback saved here, with no sign-in page such as Twitter shows.
			String token = "request-" + System.nanoTime();
			callbacks.put(token, form(new String(body, StandardCharsets.UTF_8)).get("oauth_callback"));
			send(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=request-secret&oauth_callback_confirmed=true");
		} else if (path.equals("/oauth/authorize") || path.equals("/oauth/authenticate")) {
			String token = query.get("oauth_token");
			exchange.getResponseHeaders().add("Location",
					callbacks.get(token) + "?oauth_token=" + token + "&oauth_verifier=verifier-" + token);
			send(exchange, 302, "");
		} else if (path.equals("/oauth/access_token")) {
			send(exchange, 200, "oauth_token=" + user.getLong("id") + "-access&oauth_token_secret=access-secret&user_id="
					+ user.getLong("id") + "&screen_name=" + user.getString("screen_name"));
		} else if (path.equals("/1.1/account/verify_credentials.json")) {
			send(exchange, 200, user.toString());
		} else if (path.equals("/1.1/statuses/update.json")) {
			send(exchange, 200, post(form(new String(body, StandardCharsets.UTF_8)).get("status"), user).toString());
		} else if (path.equals("/1.1/statuses/update_with_media.json")) {
			// Twitter stores the picture and adds entities; here nothing but a link back to this
			// server under /media/ is added to the text.
			Map<String, byte[]> parts = multipart(body, contentType.replaceAll(".*boundary=", ""));
			String address;
			synchronized (media) {
				media.add(parts.get("media[]"));
				address = ADDRESS + "media/" + media.size() + ".jpg";
			}
			String status = new String(parts.get("status"), StandardCharsets.UTF_8).trim();
			send(exchange, 200, post((status + " " + address).trim(), user).toString());
		} else if (path.equals("/1.1/statuses/user_timeline.json")) {
			// Count, since_id and paging are ignored: posted statuses come first, then the whole
			// file.
			JSONArray statuses = new JSONArray();
			synchronized (posted) {
				for (JSONObject status : posted) {
					statuses.put(status);
				}
			}
			JSONArray fromFile = timeline();
			for (int i = 0; i < fromFile.length(); i++) {
				statuses.put(fromFile.get(i));
			}
			send(exchange, 200, statuses.toString());
		} else if (path.startsWith("/media/")) {
			int number = Integer.parseInt(path.replaceAll("\\D", ""));
			if (number >= 1 && number <= media.size()) {
				send(exchange, 200, media.get(number - 1));
			} else {
				send(exchange, 404, "not found");
			}
		} else {
			send(exchange, 404, "not found");
		}
	}

	private static JSONObject post(String text, JSONObject user) throws JSONException {
		SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
		JSONObject status = new JSONObject().put("id", System.currentTimeMillis()).put("text", text)
				.put("created_at", format.format(new Date())).put("user", user);
		synchronized (posted) {
			posted.add(0, status);
		}
		return status;
	}

	private static JSONArray timeline() throws IOException, JSONException {
		return new JSONArray(new String(Files.readAllBytes(new File(DATA, "twitter/timeline.json").toPath()),
				StandardCharsets.UTF_8));
	}

	/** The parts of a multipart/form-data body by name; a file part keeps its bytes. */
	private static Map<String, byte[]> multipart(byte[] body, String boundary) {
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		// ISO-8859-1 maps each byte to one char and back, so a picture survives the split.
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd > 0 && part.contains("name=\"")) {
				String name = part.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
				String content = part.substring(headerEnd + 4, part.length() - 2);
				parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
			}
		}
		return parts;
	}

	private static Map<String, String> form(String encoded) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				String[] nameValue = pair.split("=", 2);
				values.put(URLDecoder.decode(nameValue[0], "UTF-8"),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
			}
		}
		return values;
	}

	private static void file(HttpExchange exchange, String name) throws IOException {
		File file = new File(DATA, name);
		if (name.contains("..") || !file.isFile()) {
			send(exchange, 404, "not found");
		} else {
			send(exchange, 200, Files.readAllBytes(file.toPath()));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int count; (count = in.read(buffer)) > 0;) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String text) throws IOException {
		send(exchange, code, text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int code, byte[] content) throws IOException {
		exchange.sendResponseHeaders(code, content.length == 0 ? -1 : content.length);
		OutputStream out = exchange.getResponseBody();
		out.write(content);
		out.close();
	}
}
