// Stand-in for the web services the mod calls (player data with owned kits, skins): a small HTTP
// server on this machine that keeps a record for each player and answers from it.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalApiServer {
	/** Player records by name, in the shape the mod reads: battalion, nationData, owned_kits. */
	public static final Map<String, JsonObject> players = new ConcurrentHashMap<String, JsonObject>();
	/** Skin ids by player UUID. */
	public static final Map<String, JsonArray> skins = new ConcurrentHashMap<String, JsonArray>();

	private static HttpServer server;

	/** Starts the server on 127.0.0.1:port; a second call while it runs does nothing. */
	public static synchronized void start(int port) throws IOException {
		if (server != null) return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				answer(ex);
			}
		});
		// The dispatcher thread takes the daemon flag of the thread that starts it, so a daemon
		// thread starts it and the server never keeps the JVM alive.
		Thread starter = new Thread(new Runnable() {
			public void run() {
				server.start();
			}
		});
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The record of a player, made empty (no battalion, no levels, no kit owned) on first use. */
	public static JsonObject player(String name) {
		JsonObject rec = players.get(name);
		if (rec == null) {
			rec = new JsonObject();
			rec.addProperty("battalion", "");
			rec.addProperty("battalion_role", 0);
			rec.add("nationData", new JsonArray());
			rec.add("owned_kits", new JsonArray());
			players.put(name, rec);
		}
		return rec;
	}

	private static void answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getRawQuery();
		int code = 200;
		String body;
		if (path.contains("/playerdata/")) {
			String name = URLDecoder.decode(path.substring(path.lastIndexOf("/playerdata/") + 12), "UTF-8");
			body = new Gson().toJson(player(name));
		} else if (path.endsWith("/api/ctb/get/") && query != null && query.startsWith("uuid=")) {
			JsonArray ids = skins.get(query.substring(5));
			JsonObject res = new JsonObject();
			res.addProperty("status", 200);
			res.add("skins", ids == null ? new JsonArray() : ids);
			body = new Gson().toJson(res);
		} else {
			code = 404;
			body = "{\"status\":404,\"error\":\"not found\"}";
		}
		byte[] bytes = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
