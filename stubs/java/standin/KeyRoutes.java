// Stand-in server's endpoints for mobile keys, door lock, key sharing, IoT and elevator (IotApiModel,
// SmartELockApi, RacosDoorLockApi), answered from the store's "keys" section (seed:
// stubs/standin-data/keys.json): a stay's keys (by auth code), the share codes a master issues, each
// room's lock data and RACOS card key, and room controls.
package standin;

import static standin.Answers.fail;
import static standin.Answers.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class KeyRoutes {
    private KeyRoutes() { }

    private static JsonObject data(JsonObject store) {
        return store.getAsJsonObject("keys");
    }

    private static JsonArray keys(JsonObject store) {
        return data(store).getAsJsonArray("customerKeys");
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The keys of one stay. */
    private static JsonArray keysOf(JsonObject store, String authCode) {
        JsonArray list = new JsonArray();
        for (JsonElement k : keys(store)) {
            if (text(k.getAsJsonObject(), "authCode").equals(authCode)) list.add(k.deepCopy());
        }
        return list;
    }

    private static JsonObject key(JsonObject store, String seq) {
        for (JsonElement k : keys(store)) {
            if (text(k.getAsJsonObject(), "customer_key_seq").equals(seq)) return k.getAsJsonObject();
        }
        return null;
    }

    /** A new key of the stay, numbered after the last one. */
    private static JsonObject addKey(JsonObject store, Map<String, String> p, String type, String status) {
        int seq = data(store).get("nextKeySeq").getAsInt();
        data(store).addProperty("nextKeySeq", seq + 1);
        JsonObject k = new JsonObject();
        k.addProperty("customer_key_seq", seq);
        k.addProperty("company_seq", Integer.parseInt(p.getOrDefault("companySeq", "0")));
        k.addProperty("key_type", type);
        k.addProperty("device_title", p.getOrDefault("deviceTitle", ""));
        k.addProperty("unique_key", p.getOrDefault("uniqueKey", ""));
        k.addProperty("memo", p.getOrDefault("memo", ""));
        k.addProperty("customer_status", status);
        k.addProperty("authCode", p.getOrDefault("authCode", ""));
        k.addProperty("reg_date", "2026-12-14 15:00:00");
        if (p.containsKey("uniqueKey")) k.addProperty("holder", true); // the phone the stand-in serves registered it
        keys(store).add(k);
        return k;
    }

    private static JsonObject seqAnswer(String name, int seq) {
        JsonObject o = ok();
        o.addProperty(name, seq);
        return o;
    }

    /** The room of a stay, from the concierge data the check-in answers with. */
    private static String roomOf(JsonObject store, String authCode) {
        JsonObject concierge = store.getAsJsonObject("concierge");
        for (JsonElement code : concierge.getAsJsonArray("authCodes")) {
            if (code.getAsString().equals(authCode)) return concierge.getAsJsonObject("room").get("room_seq").getAsString();
        }
        return "";
    }

    private static JsonObject section(JsonObject store, String name, String key) {
        JsonObject s = data(store).getAsJsonObject(name);
        return s.has(key) ? s.getAsJsonObject(key) : null;
    }

    static void register(StandInServer server) {
        // --- room keys: master, share codes, slaves ---
        // the keys this phone registered come without a device key, like those no phone holds yet: the app
        // takes the first key without one for its own (CheckSmartKeyStateCollector); the call names no phone,
        // so keys seeded for other phones keep theirs
        server.route("/api/hotel/room/key/list", (p, store) -> {
            if (data(store).has("keyListFails")) return fail("KEY_LIST_FAILED"); // set by a test: the server can't list the keys
            JsonObject o = ok();
            JsonArray list = keysOf(store, p.getOrDefault("authCode", ""));
            for (JsonElement k : list) if (k.getAsJsonObject().has("holder")) k.getAsJsonObject().remove("unique_key");
            o.add("keyList", list);
            return o;
        });
        // the first device of a stay becomes its master; another device can't
        server.route("/api/hotel/room/key/master", (p, store) -> {
            for (JsonElement e : keysOf(store, p.getOrDefault("authCode", ""))) {
                JsonObject k = e.getAsJsonObject();
                if (!"MASTER".equals(text(k, "key_type"))) continue;
                if (!text(k, "unique_key").equals(p.getOrDefault("uniqueKey", ""))) return fail("MASTER_EXISTS");
                return seqAnswer("customer_key_seq", k.get("customer_key_seq").getAsInt());
            }
            return seqAnswer("customer_key_seq", addKey(store, p, "MASTER", "ALLOW").get("customer_key_seq").getAsInt());
        });
        // the master's share code: 4 digits a second device enters to get its own key
        server.route("/api/hotel/room/key/masterkey", (p, store) -> {
            JsonObject master = key(store, p.getOrDefault("customerMasterKeySeq", ""));
            if (master == null || !"MASTER".equals(text(master, "key_type"))) return fail("NOT_MASTER");
            JsonObject codes = data(store).getAsJsonObject("shareCodes");
            String code = String.format("%04d", 1000 + (codes.size() * 7919 + master.get("customer_key_seq").getAsInt()) % 9000);
            codes.addProperty(code, text(master, "authCode"));
            JsonObject keyData = new JsonObject();
            keyData.addProperty("customer_key_map_seq", codes.size());
            keyData.add("customer_master_key_seq", master.get("customer_key_seq"));
            keyData.addProperty("mobile_key", code);
            keyData.addProperty("reg_date", "2026-12-14 15:00:00");
            keyData.addProperty("auth_code", text(master, "authCode"));
            JsonObject o = ok();
            o.add("keyData", keyData);
            return o;
        });
        // the master sets a code of its own choosing
        server.route("/api/hotel/room/key/masterkey/add", (p, store) -> {
            JsonObject master = key(store, p.getOrDefault("customerMasterKeySeq", ""));
            if (master == null || !"MASTER".equals(text(master, "key_type"))) return fail("NOT_MASTER");
            data(store).getAsJsonObject("shareCodes").addProperty(p.getOrDefault("mobileKey", ""), text(master, "authCode"));
            JsonObject made = addKey(store, p, "SLAVE", "WAIT"); // the key it makes: no customer's and no phone's until activated
            made.remove("customer_key_seq");
            made.addProperty("mobile_key", p.getOrDefault("mobileKey", ""));
            JsonObject o = ok();
            o.addProperty("slaveURL", "dowhatuser://smartkey?code=" + p.getOrDefault("mobileKey", ""));
            return o;
        });
        // a code issued for this stay makes the device a slave key, once
        server.route("/api/hotel/room/key/slavekey/add", (p, store) -> {
            JsonObject codes = data(store).getAsJsonObject("shareCodes");
            String code = p.getOrDefault("mobileKey", "");
            if (!codes.has(code) || !codes.get(code).getAsString().equals(p.getOrDefault("authCode", ""))) return fail("INVALID_MOBILE_KEY");
            codes.remove(code);
            for (JsonElement k : keys(store)) if (text(k.getAsJsonObject(), "mobile_key").equals(code)) { keys(store).remove(k); break; }
            return seqAnswer("customer_key_seq", addKey(store, p, "SLAVE", "ALLOW").get("customer_key_seq").getAsInt());
        });
        // only the stay's master removes another key
        server.route("/api/hotel/room/key/remove", (p, store) -> {
            JsonObject master = key(store, p.getOrDefault("customerKeySeq", ""));
            JsonObject target = key(store, p.getOrDefault("targetCustomerKeySeq", ""));
            if (master == null || !"MASTER".equals(text(master, "key_type"))) return fail("NOT_MASTER");
            if (target == null || !text(target, "authCode").equals(text(master, "authCode"))) return fail("KEY_NOT_FOUND");
            keys(store).remove(target);
            return ok();
        });

        // --- key sharing: a named key WAITs, the guest's device REQUIREs it, the master ALLOWs or REFUSEs ---
        server.route("/api/iot/racos/share", (p, store) ->
                seqAnswer("customerKeySeq", addKey(store, p, "SLAVE", "WAIT").get("customer_key_seq").getAsInt()));
        server.route("/api/iot/racos/share/list", (p, store) -> {
            JsonObject o = ok();
            o.add("customerList", keysOf(store, p.getOrDefault("authCode", "")));
            return o;
        });
        server.route("/api/iot/racos/share/status", (p, store) -> {
            JsonObject found = null;
            for (JsonElement e : keys(store)) {
                JsonObject k = e.getAsJsonObject();
                if (text(k, "authCode").equals(p.getOrDefault("authCode", "")) && text(k, "memo").equals(p.getOrDefault("memo", ""))) found = k;
            }
            if (found == null) return fail("KEY_NOT_FOUND");
            if ("WAIT".equals(text(found, "customer_status"))) {
                found.addProperty("customer_status", "REQUIRE");
                found.addProperty("unique_key", p.getOrDefault("uniqueKey", ""));
                found.addProperty("device_title", p.getOrDefault("osType", ""));
            }
            JsonObject o = ok();
            o.addProperty("customerStatus", text(found, "customer_status"));
            return o;
        });
        server.route("/api/iot/racos/share/edit", (p, store) -> {
            JsonObject k = key(store, p.getOrDefault("customerKeySeq", ""));
            if (k == null || !text(k, "authCode").equals(p.getOrDefault("authCode", ""))) return fail("KEY_NOT_FOUND");
            k.addProperty("customer_status", p.getOrDefault("customerStatus", ""));
            return ok();
        });
        server.route("/api/iot/racos/share/delete", (p, store) -> {
            JsonObject k = key(store, p.getOrDefault("customerKeySeq", ""));
            if (k == null) return fail("KEY_NOT_FOUND");
            keys(store).remove(k);
            return ok();
        });

        // --- door lock: the room's lock address, its mobile key, its PIN; the TMR server-side unlock ---
        server.route("/api/meta/code", (p, store) -> {
            JsonObject code = "ROOM_DOORLOCK".equals(p.get("codeType")) ? section(store, "doorlocks", p.getOrDefault("codeKey", "")) : null;
            if (code == null) return fail("NO_CODE");
            JsonObject o = ok();
            o.add("codeData", code.deepCopy());
            return o;
        });
        server.route("/api/doorlock/mobile_key", (p, store) -> {
            JsonObject keys = data(store).getAsJsonObject("mobileKeys");
            String room = p.getOrDefault("roomSeq", "");
            if (!keys.has(room)) return fail("NO_MOBILE_KEY");
            JsonObject key = new JsonObject();
            key.addProperty("customer_key_seq", Integer.parseInt(p.getOrDefault("customerSeq", "0")));
            key.add("key_data", keys.get(room));
            JsonObject o = ok();
            o.add("customerMobileKey", key);
            return o;
        });
        server.route("/api/doorlock/pincode", (p, store) -> {
            JsonObject o = ok();
            o.add("customerPinCode", section(store, "pinCodes", p.getOrDefault("roomSeq", "")));
            return o;
        });
        server.route("/api/doorlock/unlock", (p, store) -> {
            String room = roomOf(store, p.getOrDefault("authCode", ""));
            boolean unlocked = data(store).getAsJsonObject("doorlocks").has(room);
            if (unlocked) data(store).addProperty("unlocks", data(store).get("unlocks").getAsInt() + 1);
            JsonObject o = ok();
            o.addProperty("unlockResult", unlocked);
            return o;
        });
        // RACOS: the card key (MST smart key JSON) of the stay's room, which the app presents to the lock
        server.route("/api/iot/racos/doorlock_key", (p, store) -> {
            JsonObject cards = data(store).getAsJsonObject("racosKeys");
            String room = roomOf(store, p.getOrDefault("authCode", ""));
            if (!cards.has(room)) return fail("NO_CARD_KEY");
            return ok("key", cards.get(room));
        });

        // --- room controls: the room's devices, each gateway's state, commands that change it ---
        server.route("/api/rcu/list", (p, store) -> {
            JsonObject rcu = data(store).getAsJsonObject("rcu");
            String room = p.getOrDefault("roomSeq", "");
            JsonObject o = ok();
            o.add("items", rcu.has(room) ? rcu.get(room).deepCopy() : new JsonArray());
            return o;
        });
        server.route("/api/rcu/state", (p, store) -> {
            JsonObject state = section(store, "rcuState", p.getOrDefault("gatewaySeq", ""));
            if (state == null) return fail("NO_GATEWAY");
            JsonObject o = ok();
            o.add("temperature", state.get("temperature").deepCopy());
            o.add("lamp", state.get("lamp").deepCopy());
            return o;
        });
        server.route("/api/rcu/cmd", (p, store) -> {
            JsonObject state = section(store, "rcuState", p.getOrDefault("gatewaySeq", ""));
            if (state == null) return fail("NO_GATEWAY");
            String type = p.getOrDefault("cmd_type", "");
            int value2 = Integer.parseInt(p.getOrDefault("value2", "0"));
            int value3 = Integer.parseInt(p.getOrDefault("value3", "0"));
            if ("LAMP".equals(type)) {
                // value1: the lamp numbers ("1,2"), value2: on (1) or off (0)
                for (String lamp : p.getOrDefault("value1", "").split(",")) {
                    if (!lamp.trim().isEmpty()) state.getAsJsonObject("lamp").addProperty("lampState" + lamp.trim(), value2);
                }
            } else if ("TEMPERATURE".equals(type)) {
                // group_no: the sensor; value1: what changes (1 set temperature, 2 switch, else fan speed);
                // value2: the set temperature, which every command carries
                for (JsonElement e : state.getAsJsonArray("temperature")) {
                    JsonObject sensor = e.getAsJsonObject();
                    if (!text(sensor, "sensorNo").equals(p.getOrDefault("group_no", ""))) continue;
                    String change = p.getOrDefault("value1", "");
                    sensor.addProperty("setTempInt", value2);
                    if ("2".equals(change)) sensor.addProperty("switchState", value3);
                    else if (!"1".equals(change)) sensor.addProperty("panSpeed", value3);
                }
            } else if ("DOOR".equals(type)) {
                state.addProperty("door", Integer.parseInt(p.getOrDefault("value1", "0")));
            } else {
                return fail("UNKNOWN_CMD");
            }
            return ok();
        });
    }
}
