// Stand-in server's common answers: the concierge API's {"result": true/false, "code": ...} envelope.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Answers {
    private Answers() { }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        return o;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    static JsonObject fail(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("code", code);
        return o;
    }
}
