/*
 * Stand-in for the draws service that URL.BASE_URL names, which can't be had here: a small HTTP
 * server on this machine that serves util.URL's paths under /api and computes every answer from
 * the data file beside it (draws, winning tickets, divisions, shops, dealers and their files).
 *
 * Start it from the project's folder, once Maven has fetched Gson:
 * java -cp ~/.m2/repository/com/google/code/gson/gson/2.3.1/gson-2.3.1.jar \
 *   stubs/draws-service/drawsservice/DrawsService.java [port, 8080] [data file]
 * and point the app at it with the system property draws.url=http://localhost:PORT/api
 */
package drawsservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class DrawsService {

    private final JsonObject data;
    /** The tokens that logins issued, each with its dealer. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private HttpServer server;

    public DrawsService(String dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        DrawsService service = new DrawsService(args.length > 1 ? args[1] : "stubs/draws-service/data.json");
        int port = service.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Draws service on http://localhost:" + port + "/api");
    }

    /** Starts on the port given (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** An answer other than 200, with a body of the app's Message shape. */
    static class Failure extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        Failure(int status, String key, String text) {
            this.status = status;
            if (key.equals("validate_message")) {
                JsonArray lines = new JsonArray();
                lines.add(new JsonPrimitive(text));
                body.add(key, lines);
            } else {
                body.addProperty(key, text);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api".length());
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        Scanner form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        params.putAll(params(form.hasNext() ? form.next() : null));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/api";
        int status = 200;
        String type = "application/json";
        String body;
        try {
            Object answer = answer(path, params, exchange.getRequestHeaders().getFirst("Authorization"), base);
            if (answer instanceof String) {
                type = "text/plain";
                body = (String) answer;
            } else {
                body = answer.toString();
            }
        } catch (Failure failure) {
            status = failure.status;
            body = failure.body.toString();
        } catch (RuntimeException e) {
            status = 400;
            body = new Failure(400, "message", "Bad request: " + e.getMessage()).body.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private Object answer(String path, Map<String, String> p, String token, String base) {
        switch (path) {
            case "/htee_times":
                JsonArray times = new JsonArray();
                for (JsonElement time : data.getAsJsonArray("htee_times")) {
                    JsonObject copy = new JsonParser().parse(time.toString()).getAsJsonObject();
                    copy.addProperty("result_file", base + "/files/" + copy.get("result_file").getAsString());
                    times.add(copy);
                }
                return times;
            case "/search":
                JsonArray found = winners(p.get("time"), p.get("alphabet"), p.get("alphabet"), p.get("number"), p.get("number"));
                return found.size() > 0 ? found.get(0) : new JsonObject();
            case "/range_search":
                return winners(p.get("time"), p.get("alphabet"), p.get("alphabet"), p.get("from"), p.get("to"));
            case "/alphabet_range_search":
                return winners(p.get("time"), p.get("alphabet_from"), p.get("alphabet_to"), p.get("number"), p.get("number"));
            case "/state_divisions":
                return data.get("state_divisions");
            case "/agent_users/login":
                JsonObject agent = agent(p.get("email"));
                if (agent == null || !agent.get("password").getAsString().equals(p.get("password"))) {
                    // 403, as the JDK's client can't read a 401 that answers a posted form.
                    throw new Failure(403, "message", "Wrong email or password.");
                }
                JsonObject login = new JsonObject();
                login.add("name", agent.get("name"));
                login.addProperty("token", UUID.randomUUID().toString());
                tokens.put(login.get("token").getAsString(), agent);
                return login;
            case "/agent_users/forgot_password":
                if (agent(p.get("email")) == null) {
                    throw new Failure(404, "validate_message", "No dealer has the email " + p.get("email") + ".");
                }
                JsonObject sent = new JsonObject();
                sent.addProperty("message", "A new password has been sent to " + p.get("email") + ".");
                return sent;
            case "/agent_files":
                if (token == null || !tokens.containsKey(token)) {
                    throw new Failure(401, "message", "Unauthenticated.");
                }
                JsonArray files = new JsonArray();
                for (JsonElement name : tokens.get(token).getAsJsonArray("files")) {
                    JsonObject file = new JsonObject();
                    file.add("name", name);
                    file.addProperty("url", base + "/files/" + name.getAsString());
                    files.add(file);
                }
                return files;
        }
        if (path.matches("/state_divisions/\\d+/shops")) {
            JsonArray shops = new JsonArray();
            for (JsonElement shop : data.getAsJsonArray("shops")) {
                if (path.equals("/state_divisions/" + shop.getAsJsonObject().getAsJsonObject("state_division").get("id") + "/shops")) {
                    shops.add(shop);
                }
            }
            return shops;
        }
        if (path.startsWith("/files/") && data.getAsJsonObject("files").has(path.substring(7))) {
            return data.getAsJsonObject("files").get(path.substring(7)).getAsString();
        }
        throw new Failure(404, "message", "Not found.");
    }

    /**
     * The winning tickets of the draw whose alphabet lies from..to in the alphabet's order and
     * whose number lies from..to, each as its full number and its prize.
     */
    private JsonArray winners(String time, String alphabetFrom, String alphabetTo, String numberFrom, String numberTo) {
        int from = alphabet(alphabetFrom), to = alphabet(alphabetTo);
        JsonArray winners = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            int alphabet = alphabet(ticket.get("alphabet").getAsString());
            int number = ticket.get("number").getAsInt();
            if (ticket.get("htee_time_id").getAsString().equals(time) && alphabet >= from && alphabet <= to
                    && number >= Integer.parseInt(numberFrom) && number <= Integer.parseInt(numberTo)) {
                JsonObject winner = new JsonObject();
                winner.addProperty("full_number", ticket.get("alphabet").getAsString() + " " + ticket.get("number").getAsString());
                winner.add("prize", ticket.get("prize"));
                winners.add(winner);
            }
        }
        return winners;
    }

    private int alphabet(String letter) {
        JsonArray alphabets = data.getAsJsonArray("alphabets");
        for (int i = 0; i < alphabets.size(); i++) {
            if (alphabets.get(i).getAsString().equals(letter)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no alphabet " + letter);
    }

    private JsonObject agent(String email) {
        for (JsonElement agent : data.getAsJsonArray("agents")) {
            if (agent.getAsJsonObject().get("email").getAsString().equals(email)) {
                return agent.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return params;
    }
}
