// Stand-in server's endpoints for the shell's own web API (co/kr/miredex/HanhwaResort: version, splash, auto login, push),
// answered from the store's "shell" section. The shell reads each answer's result from the "ResultCode" header.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class ShellRoutes {
    private ShellRoutes() { }

    private static JsonObject shell(JsonObject store) {
        if (!store.has("shell")) store.add("shell", new JsonObject());
        return store.getAsJsonObject("shell");
    }

    /** A request header the shell sends (RestAdapter: VER, autoLogin), looked up without regard to case. */
    private static String header(Map<String, String> p, String name) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return "";
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    private static StandInServer.Reply result(String code, Object body) {
        return new StandInServer.Reply(200, body).header("ResultCode", code);
    }

    static void register(StandInServer server) {
        // the latest release (200); none, or the asking app (header VER) already has it: 204
        server.route("/app/version.do", (p, store) -> {
            JsonObject release = shell(store).getAsJsonObject("version");
            String asking = header(p, "VER");
            if (release == null || (!asking.isEmpty() && compare(asking, release.get("ver").getAsString()) >= 0)) {
                return result("204", "");
            }
            return result("200", release);
        });

        // the web login page's form: a known member gets an auto login key (and the page hands it to the app)
        server.route("/member/login.do", (p, store) -> {
            for (JsonElement m : shell(store).getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (member.get("id").getAsString().equals(p.get("id")) && member.get("password").getAsString().equals(p.get("password"))) {
                    String key = UUID.randomUUID().toString();
                    shell(store).getAsJsonObject("autoLoginKeys").addProperty(key, member.get("id").getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("key", key);
                    o.addProperty("auth", "Bearer " + UUID.randomUUID());
                    o.addProperty("retUrl", member.get("home").getAsString());
                    return result("200", o);
                }
            }
            return result("500", "");
        });

        // auto login with the key the app stored at its last logon (header autoLogin): 500 when the key is unknown
        server.route("/app/autoLogin.do", (p, store) -> {
            String key = header(p, "autoLogin");
            JsonObject keys = shell(store).getAsJsonObject("autoLoginKeys");
            if (key.isEmpty() || !keys.has(key)) return result("500", "");
            for (JsonElement m : shell(store).getAsJsonArray("members")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(keys.get(key).getAsString())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("key", key);
                    o.addProperty("retUrl", m.getAsJsonObject().get("home").getAsString());
                    return result("200", o);
                }
            }
            return result("500", "");
        });

        server.route("/app/splash.do", (p, store) -> {
            JsonObject splash = shell(store).getAsJsonObject("splash");
            JsonObject o = new JsonObject();
            String file = splash.get("jsonUrl").getAsString().replaceFirst("^splash/", "");
            JsonObject files = shell(store).getAsJsonObject("splashFiles");
            o.addProperty("splashFileSize", files.has(file) ? files.get(file).toString().length() : 0);
            o.add("splash", splash);
            return o;
        });

        // the splash's files, as stored
        server.route("/app/splash/{FILE}", (p, store) -> {
            JsonObject files = shell(store).getAsJsonObject("splashFiles");
            return files.has(p.get("FILE")) ? files.get(p.get("FILE")) : new StandInServer.Reply(404, "");
        });

        // a push message opened on a device: kept in the open log
        server.route("/app/push/open.do", (p, store) -> {
            JsonObject open = new JsonObject();
            open.addProperty("deviceID", p.getOrDefault("deviceID", ""));
            open.addProperty("messageID", p.getOrDefault("messageID", ""));
            JsonArray opens = shell(store).getAsJsonArray("pushOpens");
            opens.add(open);
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            o.addProperty("openCount", opens.size());
            return o;
        });
    }
}
