/*
 * Stand-in for the online diary server at /WorkOut/MWTServer, which can't be had here. It takes
 * the sets that Sync via network uploads (operation 1) and hands a user's sets and routines back
 * to Download (operation 4), keeping them while it runs. Start: java -cp target/classes
 * server.MWTServer [port] (8080 by default).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Hashtable;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class MWTServer implements HttpHandler {
	/** The UTF fields of a set before its timestamp, in the order an upload sends them. */
	private static final String[] UPLOAD_ORDER = {"day", "routine", "exercise", "note", "setNumber", "weight", "reps"};

	/** The same fields in the order Download reads them. */
	private static final String[] DOWNLOAD_ORDER = {"day", "exercise", "setNumber", "weight", "reps", "note", "routine"};

	/** The sets of each user name, in upload order; a set is its fields by name. */
	private final Hashtable setsByUser = new Hashtable();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/WorkOut/MWTServer", new MWTServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port);
		System.out.println("Online diary stand-in at http://localhost:" + port + "/WorkOut/MWTServer");
	}

	public void handle(HttpExchange exchange) throws IOException {
		DataInputStream in = new DataInputStream(exchange.getRequestBody());
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		int status = 200;
		try {
			int operation = in.readInt();
			if (operation == 1) {
				upload(in, out);
			} else if (operation == 4) {
				download(in.readUTF(), out);
			} else {
				status = 400;
			}
		} catch (IOException ex) {
			status = 400;
		}
		exchange.sendResponseHeaders(status, status == 200 ? body.size() : -1);
		OutputStream response = exchange.getResponseBody();
		if (status == 200) {
			body.writeTo(response);
		}
		response.close();
	}

	private synchronized void upload(DataInputStream in, DataOutputStream out) throws IOException {
		int count = in.readInt();
		String user = in.readUTF();
		Vector sets = new Vector();
		for (int i = 0; i < count; i++) {
			Hashtable set = new Hashtable();
			for (int f = 0; f < UPLOAD_ORDER.length; f++) {
				set.put(UPLOAD_ORDER[f], in.readUTF());
			}
			set.put("timestamp", Long.valueOf(in.readLong()));
			set.put("improvement", in.readUTF());
			set.put("workoutNote", in.readUTF());
			sets.addElement(set);
		}
		if (!setsByUser.containsKey(user)) {
			setsByUser.put(user, new Vector());
		}
		Vector kept = (Vector) setsByUser.get(user);
		for (int i = 0; i < sets.size(); i++) {
			kept.addElement(sets.elementAt(i));
		}
		out.writeInt(count);
	}

	/** The user's sets, then each routine they name with its exercises, in the order first seen. */
	private synchronized void download(String user, DataOutputStream out) throws IOException {
		Vector sets = setsByUser.containsKey(user) ? (Vector) setsByUser.get(user) : new Vector();
		Vector routines = new Vector();
		Hashtable exercisesByRoutine = new Hashtable();
		out.writeInt(sets.size());
		for (int i = 0; i < sets.size(); i++) {
			Hashtable set = (Hashtable) sets.elementAt(i);
			for (int f = 0; f < DOWNLOAD_ORDER.length; f++) {
				out.writeUTF((String) set.get(DOWNLOAD_ORDER[f]));
			}
			out.writeLong(((Long) set.get("timestamp")).longValue());
			out.writeUTF((String) set.get("improvement"));
			out.writeUTF((String) set.get("workoutNote"));
			String routine = (String) set.get("routine");
			if (!routines.contains(routine)) {
				routines.addElement(routine);
				exercisesByRoutine.put(routine, new Vector());
			}
			Vector exercises = (Vector) exercisesByRoutine.get(routine);
			if (!exercises.contains(set.get("exercise"))) {
				exercises.addElement(set.get("exercise"));
			}
		}
		out.writeInt(routines.size());
		for (int i = 0; i < routines.size(); i++) {
			Vector exercises = (Vector) exercisesByRoutine.get(routines.elementAt(i));
			out.writeUTF((String) routines.elementAt(i));
			out.writeInt(exercises.size());
			for (int e = 0; e < exercises.size(); e++) {
				out.writeUTF((String) exercises.elementAt(e));
			}
		}
	}
}
