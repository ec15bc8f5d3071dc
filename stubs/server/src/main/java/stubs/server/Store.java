// Part of the replacement for the app's backend (see ReplacementServer): accounts and everything the app
// stores on the server (balances, statuses, words, scene progress), kept in memory, and the energy and coin
// rules of data/rules.json applied to them. All methods run under the store's lock.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.LongSupplier;

final class Store {
    static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    /** A balance that refills by one every regenSeconds up to max (energy and attempts). */
    static final class Meter {
        int amount;
        final int max;
        final long regenSeconds;
        long nextRefillAt; // epoch second of the next +1, 0 when full

        Meter(JsonNode rule, int start) {
            max = rule.path("max").asInt();
            regenSeconds = rule.path("regen_seconds").asLong(0);
            amount = Math.min(start, max);
        }

        /** Applies the refills due by now; true when the amount changed. */
        boolean refill(long now) {
            boolean changed = false;
            if (amount >= max || regenSeconds <= 0) {
                nextRefillAt = 0;
                return false;
            }
            if (nextRefillAt == 0) nextRefillAt = now + regenSeconds;
            while (amount < max && now >= nextRefillAt) {
                amount++;
                changed = true;
                nextRefillAt = amount < max ? nextRefillAt + regenSeconds : 0;
            }
            return changed;
        }

        void add(int delta, long now) {
            amount = Math.max(0, amount + delta);
            if (amount >= max) nextRefillAt = 0;
            else if (nextRefillAt == 0 && regenSeconds > 0) nextRefillAt = now + regenSeconds;
        }

        int timer(long now) {
            return nextRefillAt == 0 ? 0 : (int) Math.max(0, nextRefillAt - now);
        }
    }

    static final class User {
        final int id;
        String email = "";
        String username;
        boolean anonymous = true;
        final String externalId = UUID.randomUUID().toString();
        final Set<String> refreshIds = new HashSet<>();
        int coins;
        int comboLength;
        Meter energy;
        Meter typeFast;
        Meter tellAFriend;
        Meter advertising;
        Meter arcade;
        int tokens;
        int experience;
        int level = 1;
        Integer levelUpCoins;
        long vipUntil;
        long vipTotal;
        final Map<Integer, Long> receivedStatuses = new LinkedHashMap<>(); // status id -> date assigned
        Integer statusNameId;
        Integer statusImageId;
        Integer lastReceivedStatus;
        final Set<Integer> words = new LinkedHashSet<>();
        final Map<Integer, ObjectNode> sceneProgress = new LinkedHashMap<>(); // scene id -> SceneProgressNetwork
        final Map<Integer, ObjectNode> finalQuizzes = new LinkedHashMap<>();
        final Map<Integer, int[]> dailyRewards = new HashMap<>(); // promotion -> {current day, last claim epoch day}
        final Map<Integer, boolean[]> gifts = new LinkedHashMap<>(); // gift id -> used
        final Set<Integer> usedAlerts = new LinkedHashSet<>();
        final List<JsonNode> purchaseAttempts = new ArrayList<>();
        JsonNode firebaseData;

        User(int id) {
            this.id = id;
            this.username = "guest" + id;
        }
    }

    final JsonNode rules;
    final Keys keys;
    private final LongSupplier clock;
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> byEmail = new HashMap<>();
    private int nextId = 1;

    Store(JsonNode rules, Keys keys) {
        this(rules, keys, () -> System.currentTimeMillis() / 1000);
    }

    Store(JsonNode rules, Keys keys, LongSupplier clock) {
        this.rules = rules;
        this.keys = keys;
        this.clock = clock;
    }

    long now() {
        return clock.getAsLong();
    }

    synchronized User create() {
        User user = new User(nextId++);
        JsonNode start = rules.path("start");
        user.coins = start.path("coins").asInt();
        user.tokens = start.path("tokens").asInt();
        user.energy = new Meter(rules.path("energy"), start.path("energy").asInt(rules.path("energy").path("max").asInt()));
        user.energy.add(0, now()); // a tank that starts below max refills from the start (its timer in the first snapshot)
        user.typeFast = new Meter(rules.path("type_fast"), rules.path("type_fast").path("max").asInt());
        user.tellAFriend = new Meter(rules.path("tell_a_friend"), rules.path("tell_a_friend").path("max").asInt());
        user.advertising = new Meter(rules.path("advertising"), rules.path("advertising").path("max").asInt());
        user.arcade = new Meter(rules.path("arcade"), rules.path("arcade").path("max").asInt());
        for (JsonNode gift : rules.path("gifts")) user.gifts.put(gift.path("id").asInt(), new boolean[] {false});
        for (JsonNode status : rules.path("start").path("statuses")) receiveStatus(user, status.asInt());
        users.put(user.id, user);
        return user;
    }

    synchronized User user(int id) {
        return users.get(id);
    }

    synchronized User byEmail(String email) {
        Integer id = byEmail.get(email);
        return id == null ? null : users.get(id);
    }

    synchronized void link(User user, String email) {
        user.email = email;
        user.username = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        user.anonymous = false;
        byEmail.put(email, user.id);
    }

    synchronized void delete(User user) {
        users.remove(user.id);
        if (!user.email.isEmpty()) byEmail.remove(user.email);
        user.refreshIds.clear();
    }

    // ---- tokens ----

    /** {"access", "refresh"}: HS256 JWTs carrying user_id, as the app reads it from them. */
    synchronized ObjectNode issueTokens(User user) {
        long now = now();
        String jti = UUID.randomUUID().toString();
        user.refreshIds.add(jti);
        ObjectNode access = NODES.objectNode().put("token_type", "access").put("user_id", user.id)
                .put("iat", now).put("exp", now + rules.path("tokens_ttl").path("access_seconds").asLong(3600))
                .put("jti", UUID.randomUUID().toString());
        ObjectNode refresh = NODES.objectNode().put("token_type", "refresh").put("user_id", user.id)
                .put("iat", now).put("exp", now + rules.path("tokens_ttl").path("refresh_seconds").asLong(30L * 86400))
                .put("jti", jti);
        return NODES.objectNode().put("access", keys.issue(access)).put("refresh", keys.issue(refresh));
    }

    /** The user of a valid token of the given type (access tokens are not revoked; refresh tokens rotate). */
    synchronized User fromToken(String token, String type) {
        JsonNode claims = keys.verifyOwn(token, now());
        if (claims == null || !type.equals(claims.path("token_type").asText())) return null;
        User user = users.get(claims.path("user_id").asInt());
        if (user == null) return null;
        if ("refresh".equals(type) && !user.refreshIds.contains(claims.path("jti").asText())) return null;
        return user;
    }

    /** A new pair for a valid refresh token, which is used up; null when it is not valid. */
    synchronized ObjectNode refresh(String refreshToken) {
        User user = fromToken(refreshToken, "refresh");
        if (user == null) return null;
        user.refreshIds.remove(keys.verifyOwn(refreshToken, now()).path("jti").asText());
        return issueTokens(user);
    }

    // ---- rules ----

    /** Refills due meters and ends VIP time; true when something the socket shows changed. */
    synchronized boolean tick(User user) {
        long now = now();
        boolean changed = user.energy.refill(now);
        changed |= user.typeFast.refill(now);
        changed |= user.tellAFriend.refill(now);
        changed |= user.advertising.refill(now);
        changed |= user.arcade.refill(now);
        if (user.vipUntil != 0 && now >= user.vipUntil) {
            user.vipUntil = 0;
            changed = true;
        }
        return changed;
    }

    synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    synchronized void addExperience(User user, int amount) {
        user.experience += amount;
        JsonNode levels = rules.path("experience").path("level_thresholds");
        while (user.level < levels.size() && user.experience >= levels.get(user.level).asInt()) {
            user.level++;
            int coins = rules.path("experience").path("level_up_coins").asInt();
            user.coins += coins;
            user.levelUpCoins = coins;
        }
    }

    synchronized int maxForLevel(User user) {
        JsonNode levels = rules.path("experience").path("level_thresholds");
        return user.level < levels.size() ? levels.get(user.level).asInt() : user.experience;
    }

    /** Energy bought with coins: it must fit below the maximum and be paid in full. Null when done, else why not. */
    synchronized String exchangeCoins(User user, int energyCount) {
        int rate = rules.path("coin_to_energy").asInt();
        if (energyCount <= 0) return "energy count must be positive";
        if (user.energy.amount + energyCount > user.energy.max) return "energy would exceed its maximum";
        if (user.coins < energyCount * rate) return "not enough coins";
        user.coins -= energyCount * rate;
        user.energy.add(energyCount, now());
        return null;
    }

    /** A mistake in a game costs energy. */
    synchronized void mistake(User user) {
        user.energy.add(-rules.path("energy").path("decrease_for_error").asInt(1), now());
    }

    /** One attempt of a meter used for its energy; false when none is left. */
    synchronized boolean useForEnergy(User user, Meter meter, int energy) {
        if (meter.amount <= 0) return false;
        meter.add(-1, now());
        user.energy.amount = Math.min(user.energy.max, user.energy.amount + energy);
        user.energy.add(0, now());
        return true;
    }

    synchronized boolean vipActive(User user) {
        return user.vipUntil > now();
    }

    synchronized void receiveStatus(User user, int statusId) {
        if (user.receivedStatuses.containsKey(statusId)) return;
        user.receivedStatuses.put(statusId, now());
        user.lastReceivedStatus = statusId;
    }

    synchronized LocalDate today() {
        return LocalDate.ofEpochDay(Math.floorDiv(now(), 86400L)).atStartOfDay().toLocalDate();
    }

    /** The socket's snapshot of a user's balances (EnergySocketUpdateDataPayload; both spellings of each key). */
    synchronized ObjectNode snapshot(User user) {
        long now = now();
        ObjectNode data = NODES.objectNode();
        int combo = user.comboLength;
        data.set("coins", NODES.objectNode().put("amount", user.coins).put("combo_length", combo).put("comboLength", combo));
        int decrease = rules.path("energy").path("decrease_for_error").asInt(1);
        data.set("energy", NODES.objectNode().put("amount", user.energy.amount).put("max", user.energy.max)
                .put("timer", user.energy.timer(now)).put("decrease_for_error", decrease).put("decreaseForError", decrease));
        ObjectNode typeFast = meter(user.typeFast, now, rules.path("type_fast").path("energy_increase").asInt());
        data.set("type:fast", typeFast);
        data.set("type_fast", typeFast.deepCopy());
        data.set("tell_a_friend", meter(user.tellAFriend, now, rules.path("tell_a_friend").path("energy_increase").asInt()));
        int rate = rules.path("coin_to_energy").asInt();
        data.set("change_rate", NODES.objectNode().put("coin_to_energy", rate).put("coinToEnergy", rate));
        ObjectNode rewards = NODES.objectNode();
        for (JsonNode gift : rules.path("gifts")) {
            boolean[] used = user.gifts.get(gift.path("id").asInt());
            if (used == null) continue;
            ObjectNode g = NODES.objectNode().put("amount", gift.path("amount").asInt()).put("id", gift.path("id").asInt()).put("used", used[0]);
            if ("experience".equals(gift.path("kind").asText())) {
                rewards.set("obtain_experience", g);
                rewards.set("update_experience", g.deepCopy());
            } else {
                rewards.set("update_coins", g);
            }
        }
        if (!rewards.has("update_coins")) rewards.putNull("update_coins");
        if (!rewards.has("obtain_experience")) rewards.putNull("obtain_experience");
        data.set("rewards", rewards);
        ObjectNode vip = NODES.objectNode();
        long remaining = Math.max(0, user.vipUntil - now);
        vip.put("remaining_time", (int) remaining).put("total_time", (int) (remaining > 0 ? user.vipTotal : 0));
        // "premium" is the paid subscription: purchases are answered unpaid, so it is never true here.
        data.set("privilege", NODES.objectNode().put("premium", false).<ObjectNode>set("vip", vip));
        ObjectNode levelUp = NODES.objectNode();
        if (user.levelUpCoins != null) levelUp.put("coins", user.levelUpCoins); else levelUp.putNull("coins");
        data.set("xp", NODES.objectNode().put("level", user.level).put("amount", user.experience)
                .put("max", maxForLevel(user)).put("max_for_level", maxForLevel(user))
                .<ObjectNode>set("rewards", levelUp).set("level_up_reward", levelUp.deepCopy()));
        data.set("advertising", meter(user.advertising, now, rules.path("advertising").path("energy_increase").asInt()));
        if (user.lastReceivedStatus != null) {
            data.set("statuses", NODES.objectNode().put("received_status_id", user.lastReceivedStatus));
        } else {
            data.putNull("statuses");
        }
        data.set("tokens", NODES.objectNode().put("amount", user.tokens));
        int timeToPass = rules.path("arcade").path("time_to_pass").asInt();
        data.set("arcade", NODES.objectNode().put("amount", user.arcade.amount).put("max", user.arcade.max)
                .put("timer", user.arcade.timer(now)).put("time_to_pass", timeToPass).put("timeToPass", timeToPass));
        return data;
    }

    private static ObjectNode meter(Meter meter, long now, int energyIncrease) {
        return NODES.objectNode().put("amount", meter.amount).put("max", meter.max).put("timer", meter.timer(now))
                .put("energy_increase", energyIncrease).put("energyIncrease", energyIncrease);
    }

    static ArrayNode array() {
        return NODES.arrayNode();
    }
}
