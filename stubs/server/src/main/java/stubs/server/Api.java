// Part of the replacement for the app's backend (see ReplacementServer): the endpoints the app calls
// (com/prinolix/ed/network/utils/RequestConstants.kt and the Retrofit interfaces), in the JSON shapes of the
// app's network models, and the energy socket's messages. Where the app's model and its hand-written
// serializer name a key differently, both spellings are sent (the app's JSON ignores unknown keys).
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns each parsed HTTP request into a ReplacementServer.Response and keeps the energy sockets
 * open per user. handle runs the public routes first, then needs a Bearer token for the account
 * routes in userRoute. Where this class changes a user's fields itself, it holds the store's
 * monitor. Socket callbacks and request handling share the store, so the same lock orders them.
 * After a successful change, push sends the new balances to every socket the user has open.
 */
final class Api {
    /**
     * Content type of every JSON answer, and of served .json media files.
     */
    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private final Store store;
    private final Content content;
    private final Keys keys;
    /**
     * User id to that user's open energy sockets. The lists are copy-on-write, so push can iterate
     * one while another thread adds or removes a socket.
     */
    private final Map<Integer, List<ReplacementServer.Socket6455>> sockets = new ConcurrentHashMap<>();

    Api(Store store, Content content, Keys keys) {
        this.store = store;
        this.content = content;
        this.keys = keys;
    }

    /**
     * Serializes the tree with toString and sends it as UTF-8 under JSON_TYPE.
     */
    static ReplacementServer.Response json(int status, JsonNode body) {
        return new ReplacementServer.Response(status, JSON_TYPE, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Puts the text under both "detail" and "message", with the status repeated as "code", so a
     * client reading either key finds it. For example, error(404, "no scene 7") gives
     * {"code":404,"detail":"no scene 7","message":"no scene 7"}.
     */
    static ReplacementServer.Response error(int status, String message) {
        return json(status, Store.NODES.objectNode().put("code", status).put("detail", message).put("message", message));
    }

    /**
     * The bare success body {"code":200}, for routes that return no data.
     */
    private static ReplacementServer.Response ok() {
        return json(200, Store.NODES.objectNode().put("code", 200));
    }

    /**
     * An empty body counts as an empty object, so GET and DELETE requests without a body still
     * pass the field lookups. A body that is not JSON gives null. userRoute answers that with 400,
     * and field treats a null object as having no keys.
     */
    private static JsonNode body(ReplacementServer.Request request) {
        if (request.body.length == 0) return Store.NODES.objectNode();
        try {
            return Content.JSON.readTree(request.body);
        } catch (IOException e) {
            return null;
        }
    }

    /** The first of the keys present in the object (the app's models spell some keys two ways). */
    private static JsonNode field(JsonNode object, String... names) {
        // Names are tried in the order given. With {"wordId":5}, field(body, "word_id", "wordId")
        // skips the absent word_id and returns 5. A key whose value is JSON null counts as absent.
        for (String name : names) {
            if (object != null && object.hasNonNull(name)) return object.get(name);
        }
        return null;
    }

    /**
     * Only an "Authorization: Bearer <token>" header counts. The store must accept the token as an
     * access token, so a refresh token here gives null.
     */
    private Store.User bearer(ReplacementServer.Request request) {
        String authorization = request.header("authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return store.fromToken(authorization.substring("Bearer ".length()), "access");
    }

    /** The app's own JWT ("Authorization: JWTA <token>", signed with the shared silent key, issued by the app's package). */
    private boolean appSigned(ReplacementServer.Request request) {
        // Any other scheme, including Bearer, is not an app token.
        String authorization = request.header("authorization");
        if (authorization == null || !authorization.startsWith("JWTA ")) return false;
        JsonNode claims = keys.verifyApp(authorization.substring("JWTA ".length()), store.now());
        // A token that fails the key's check, or carries no "sub" claim, is refused.
        if (claims == null || !claims.hasNonNull("sub")) return false;
        // With no app_package in the rules, the expected package is empty and any issuer is
        // accepted. Otherwise "iss" must equal it exactly.
        String expected = store.rules.path("app_package").asText("");
        return expected.isEmpty() || expected.equals(claims.path("iss").asText());
    }

    ReplacementServer.Response handle(ReplacementServer.Request request, String baseUrl) {
        // Leading and trailing slashes are stripped, so "/api/v2/language/" and "api/v2/language"
        // reach the same case.
        String path = request.path.replaceAll("^/+", "").replaceAll("/+$", "");
        String method = request.method;

        // The HMAC interceptor signs every body it sends: a signature that does not match is refused.
        // -Dserver.requireHmac=true refuses unsigned bodies as well.
        if (request.body.length > 0) {
            String hmac = request.header("hmac");
            // With an hmac header, the body must match it. Without one, the body is refused only
            // when the system property server.requireHmac is "true". Boolean.getBoolean gives
            // false when the property is unset.
            if (hmac != null ? !keys.bodySignatureMatches(request.body, hmac) : Boolean.getBoolean("server.requireHmac")) {
                return error(403, "request signature does not match");
            }
        }

        // Media is matched by prefix before the exact-route switch, so any file name after
        // "media/" reaches media().
        if (path.startsWith("media/") && method.equals("GET")) return media(path.substring("media/".length()));

        // Routes are keyed as "<METHOD> <path>". A path the switch does not list falls through to
        // the account section below.
        switch (method + " " + path) {
            // ---- content (public: the app asks for some before it has an account) ----
            case "GET api/v2/language":
                return json(200, content.serve("languages.json", baseUrl));
            case "GET api/v2/text": {
                // Without an lcid parameter the English texts are served. An unknown language
                // gives 404, not a fallback.
                String lcid = request.query.getOrDefault("lcid", "en");
                String name = "texts/" + lcid + ".json";
                return content.exists(name) ? json(200, content.serve(name, baseUrl)) : error(404, "no texts for " + lcid);
            }
            case "GET api/v3/seasons":
                return json(200, content.serve(content.localized("seasons", request.query.get("lcid")), baseUrl));
            case "GET api/final-quiz":
                return json(200, content.serve(content.localized("final-quiz", request.query.get("lcid")), baseUrl));
            case "GET api/v2/scene": {
                // Only an all-digit id is accepted, so the file name built from it stays a plain
                // name inside scenes/. A missing parameter becomes "" and gets 404.
                String id = request.query.getOrDefault("sub-chapter_id", "");
                if (!id.matches("\\d+") || !content.exists("scenes/" + id + ".json")) return error(404, "no scene " + id);
                return json(200, content.serve(content.localized("scenes/" + id, request.query.get("lcid")), baseUrl));
            }
            case "GET api/v2/characters":
                return json(200, content.serve("characters.json", baseUrl));
            case "GET api/music":
                return musicArchive();
            case "GET api/arcade-games": {
                // Answers one game object, not the list: the first whose game_type equals the
                // "type" parameter. With no type, it is the first game. An empty list gives 404.
                JsonNode games = content.serve("arcade-games.json", baseUrl);
                String type = request.query.get("type");
                for (JsonNode game : games) {
                    if (type == null || type.equals(game.path("game_type").asText())) return json(200, game);
                }
                return error(404, "no arcade game of type " + type);
            }
            case "GET api/purchases/app-info":
                // Public, but only for a request carrying the app's own JWTA token.
                return appSigned(request) ? json(200, content.serve("app-info.json", baseUrl)) : error(401, "invalid app token");
            // ---- accounts ----
            case "POST api/accounts/register/anonymous":
                return registerAnonymous(request);
            case "POST api/accounts/token/refresh": {
                // A missing or non-JSON body leaves refresh null, which is answered like an
                // invalid token (401).
                JsonNode refresh = field(body(request), "refresh");
                ObjectNode tokens = refresh == null ? null : store.refresh(refresh.asText());
                return tokens == null ? error(401, "Token is invalid or expired") : json(200, tokens);
            }
            case "POST api/accounts/token/verify": {
                // Either an access or a refresh token verifies. The success body is an empty
                // object.
                JsonNode token = field(body(request), "token", "access");
                boolean valid = token != null && (store.fromToken(token.asText(), "access") != null
                        || store.fromToken(token.asText(), "refresh") != null);
                return valid ? json(200, Store.NODES.objectNode()) : error(401, "Token is invalid or expired");
            }
            case "POST api/accounts/google/login":
                return externalLogin(request, "test-google-id:");
            case "POST api/accounts/apple/login":
                return externalLogin(request, "test-apple-id:");
            default:
                break;
        }

        // ---- everything below belongs to an account ----
        Store.User user = bearer(request);
        if (user == null) {
            // Unauthenticated calls to account-like paths get 401. Anything else gets 404, so an
            // unknown path is not reported as a missing login.
            boolean known = knownUserRoute(method + " " + path);
            return known ? error(401, "Authentication credentials were not provided or are invalid")
                    : error(404, "no endpoint " + method + " /" + path);
        }
        ReplacementServer.Response response = userRoute(user, method + " " + path, request, baseUrl);
        // Every successful non-GET call tells the user's sockets to refresh. GET routes that
        // change balances (energy-for-advertising) push for themselves.
        if (response.status == 200 && !method.equals("GET")) push(user, "update");
        return response;
    }

    private static boolean knownUserRoute(String route) {
        // Only the shape of the route is checked, not whether userRoute knows it. "GET
        // api/progress/anything" without a token therefore gets 401, while "GET api/v9/x" gets
        // 404.
        return route.matches("(GET|POST|DELETE) api/(accounts|progress|energy|purchases)/.*");
    }

    private ReplacementServer.Response userRoute(Store.User user, String route, ReplacementServer.Request request, String baseUrl) {
        // The body is parsed for every route, so even a GET with a malformed body is refused with
        // 400.
        JsonNode body = body(request);
        if (body == null) return error(400, "body is not JSON");
        switch (route) {
            case "DELETE api/accounts/delete": {
                // The account and its data go; the device carries on with a fresh anonymous account.
                store.delete(user);
                // The deleted user's sockets are closed and dropped. The answer is a full login
                // for the new anonymous account, which the app can switch to directly.
                closeSockets(user.id);
                return json(200, login(store.create()));
            }
            case "POST api/accounts/save-firebase-user-data":
                synchronized (store) {
                    // The whole parsed body replaces what was stored before.
                    user.firebaseData = body;
                }
                return ok();
            // ---- progress ----
            case "GET api/progress/v3":
                return json(200, progress(user));
            case "POST api/progress/v3":
                return completeScene(user, body);
            case "POST api/progress/words": {
                JsonNode word = field(body, "word_id", "wordId");
                if (word == null) return error(400, "word_id is missing");
                // Word ids go into the user's workbook collection.
                synchronized (store) {
                    user.words.add(word.asInt());
                }
                return ok();
            }
            case "DELETE api/progress/words": {
                JsonNode word = field(body, "word_id", "wordId");
                if (word == null) return error(400, "word_id is missing");
                synchronized (store) {
                    // Removing a word that is not there is reported as 404 instead of success.
                    if (!user.words.remove(word.asInt())) return error(404, "word " + word.asInt() + " is not in the workbook");
                }
                return ok();
            }
            // ---- energy, coins, statuses ----
            case "GET api/energy/energy-info":
                return json(200, energyInfo(user));
            case "GET api/energy/user-status":
                return userStatus(user, baseUrl);
            case "POST api/energy/user-status":
                return setUserStatus(user, body);
            case "GET api/energy/all-statuses":
                return json(200, content.serve("statuses.json", baseUrl));
            case "GET api/energy/all-user-statuses":
                return json(200, userStatuses(user, baseUrl));
            case "POST api/energy/exchange-coins": {
                // Four spellings of the amount are accepted. The store's exchangeCoins returns
                // null on success, or the text of the refusal, which becomes a 400.
                JsonNode count = field(body, "energy_count", "energyCount", "energy", "count");
                if (count == null) return error(400, "energy_count is missing");
                String refused = store.exchangeCoins(user, count.asInt());
                return refused == null ? ok() : error(400, refused);
            }
            case "POST api/energy/claim-daily-reward":
                return claimDailyReward(user, body);
            case "POST api/energy/report-arcade-result":
                return reportArcade(user, body);
            case "POST api/energy/use-alert":
                return useAlert(user, body);
            case "POST api/energy/buy-vip":
                return buyVip(user, body);
            case "GET api/energy/energy-for-advertising": {
                // A missing advertising.energy_increase rule reads as 0. useForEnergy decides
                // whether an attempt is left, and a false answer becomes 429.
                int energy = store.rules.path("advertising").path("energy_increase").asInt();
                if (!store.useForEnergy(user, user.advertising, energy)) return error(429, "no advertising attempts left");
                push(user, "update");
                return ok();
            }
            // ---- purchases: no store can be reached from here, so nothing is ever paid ----
            case "POST api/purchases/google/verify":
                synchronized (store) {
                    // Each attempt is kept as sent, and the answer is always 402.
                    user.purchaseAttempts.add(body);
                }
                return error(402, "purchase not verified: answered unpaid");
            case "GET api/purchases/user-purchases-info":
                // A fixed answer: the user owns no advanced battery.
                return json(200, Store.NODES.objectNode().putNull("advanced_battery"));
            default:
                return error(404, "no endpoint " + route.replace(" ", " /"));
        }
    }

    // ---- accounts ----

    private ObjectNode login(Store.User user) {
        // The login answer has three parts: a profile, fresh tokens from the store, and a device
        // object. The device object carries the external user id with a hash from the keys, for
        // the push SDK's setExternalUserId.
        ObjectNode login = Store.NODES.objectNode();
        login.set("profile", Store.NODES.objectNode().put("id", user.id).put("email", user.email).put("username", user.username));
        login.set("token", store.issueTokens(user));
        login.set("device", Store.NODES.objectNode().put("external_user_id", user.externalId)
                .put("external_user_id_auth_hash", keys.externalIdHash(user.externalId)));
        return login;
    }

    private ReplacementServer.Response registerAnonymous(ReplacementServer.Request request) {
        // Only the app itself, proven by its JWTA token, may create an anonymous account. Each
        // successful call creates a new one.
        if (!appSigned(request)) return error(401, "invalid app token");
        return json(200, login(store.create()));
    }

    /**
     * No Google or Apple service is reachable, so the stand-in sign-in (stubs/sdk) hands out id tokens of the
     * form "test-google-id:<e-mail>". A known e-mail signs in to its account; a new one is linked to the
     * anonymous account making the call (or a new account), and a "reward_login" link earns its energy.
     */
    private ReplacementServer.Response externalLogin(ReplacementServer.Request request, String prefix) {
        JsonNode body = body(request);
        JsonNode token = field(body, "auth_token", "id_token", "token");
        // The token must start with the provider's prefix and carry something after it.
        // "test-google-id:" alone, or an Apple token sent to the Google route, gives 400.
        if (token == null || !token.asText().startsWith(prefix) || token.asText().length() == prefix.length()) {
            return error(400, "id token is not valid");
        }
        String email = token.asText().substring(prefix.length());
        // The caller's own account, if any. It is only used when the e-mail is new.
        Store.User current = bearer(request);
        Store.User user;
        // The lookup and the link happen under one lock, so two sign-ins with the same new e-mail
        // cannot both create an account.
        synchronized (store) {
            user = store.byEmail(email);
            if (user == null) {
                // A signed-in anonymous caller keeps their progress by having the e-mail linked to
                // them. An already linked or absent caller gets a new account instead.
                user = current != null && current.anonymous ? current : store.create();
                store.link(user, email);
                // The login reward is paid only on this first link. Energy is capped at the user's
                // maximum, e.g. 95 of 100 plus a reward of 10 gives 100.
                if ("reward_login".equals(field(body, "source") == null ? "" : body.get("source").asText())) {
                    user.energy.amount = Math.min(user.energy.max,
                            user.energy.amount + store.rules.path("login_reward_energy").asInt());
                    user.energy.add(0, store.now());
                }
            }
        }
        return json(200, login(user));
    }

    // ---- progress ----

    private ObjectNode progress(Store.User user) {
        // The progress answer is built under the store's lock, so a completion running at the same
        // time is not seen half-done. Stored scene objects are added as they are, not copied.
        ObjectNode progress = Store.NODES.objectNode();
        synchronized (store) {
            ArrayNode scenes = progress.putArray("scenes");
            user.sceneProgress.values().forEach(scenes::add);
            ArrayNode words = progress.putArray("words");
            // Each word is sent under both spellings of its id key.
            for (int word : user.words) words.add(Store.NODES.objectNode().put("word_id", word).put("wordId", word));
            // No quiz progress is kept apart from scenes, so "quizzes" and "content" are always
            // empty arrays.
            progress.putArray("quizzes");
            ArrayNode finals = progress.putArray("final_quizzes");
            user.finalQuizzes.values().forEach(finals::add);
            // A separate copy goes under the camelCase key.
            progress.set("finalQuizzes", finals.deepCopy());
            progress.putArray("content");
        }
        return progress;
    }

    /**
     * Stores a completed scene (CompleteSceneRequestBody: scene_id, chapter_id, season_id, data) as the
     * scene's progress and answers its reward (SceneCompletionResponse). Scene types: 0 introduction,
     * 1 default (story/theory/practice parts), 2 quiz, 3 final quiz. The first completion of a scene pays
     * coins and experience; a correct answer in a row grows the combo that pays extra coins.
     */
    private ReplacementServer.Response completeScene(Store.User user, JsonNode body) {
        JsonNode sceneId = field(body, "scene_id", "sceneId");
        JsonNode data = field(body, "data");
        if (sceneId == null || data == null) return error(400, "scene_id and data are required");
        // A body without a scene type is handled as type 1, the default scene.
        int type = field(data, "scene_type", "sceneType") == null ? 1 : field(data, "scene_type", "sceneType").asInt();
        JsonNode reward = store.rules.path("scene_reward");
        // Both spellings are set, and the answer also carries the four per-type objects, set to
        // null when the type has none.
        ObjectNode response = Store.NODES.objectNode().put("sceneType", type).put("scene_type", type);
        synchronized (store) {
            // A second completion updates the stored object in place, so keys from earlier
            // completions stay unless this one overwrites them.
            ObjectNode previous = user.sceneProgress.get(sceneId.asInt());
            boolean first = previous == null;
            ObjectNode stored = previous != null ? previous : Store.NODES.objectNode();
            stored.put("sceneId", sceneId.asInt()).put("scene_id", sceneId.asInt());
            JsonNode chapter = field(body, "chapter_id", "chapterId");
            // With no chapter in the body, only chapterId is nulled. An older chapter_id from a
            // previous completion stays.
            if (chapter != null) stored.put("chapterId", chapter.asInt()).put("chapter_id", chapter.asInt()); else stored.putNull("chapterId");
            ObjectNode progress = stored.has("data") ? (ObjectNode) stored.get("data") : Store.NODES.objectNode();
            progress.put("scene_type", type).put("sceneType", type);
            ArrayNode games = Store.NODES.arrayNode();
            switch (type) {
                case 0: {
                    // Intro scenes only count passes: a first completion stores 1, and the next
                    // one reads it back and stores 2.
                    int passes = progress.path("intro_data").path("number_of_passes").asInt() + 1;
                    ObjectNode intro = Store.NODES.objectNode().put("number_of_passes", passes);
                    progress.set("intro_data", intro);
                    progress.set("introData", intro.deepCopy());
                    response.set("introData", Store.NODES.objectNode().put("number_of_passes", passes).put("numberOfPasses", passes));
                    break;
                }
                case 2: {
                    JsonNode quiz = field(data, "quiz_data", "quizData");
                    // Quiz games are replaced by this submission's list, not added to those stored
                    // before.
                    for (JsonNode game : quiz == null ? Store.NODES.arrayNode() : quiz.path("completed_games")) games.add(game);
                    ObjectNode quizData = Store.NODES.objectNode();
                    quizData.set("completed_games", games);
                    progress.set("quiz_data", quizData);
                    progress.set("quizData", quizData.deepCopy());
                    int passing = passing(games);
                    ObjectNode answer = Store.NODES.objectNode().put("passing_status", passing).put("passingStatus", passing);
                    answer.set("completed_games", games.deepCopy());
                    answer.set("completedGames", games.deepCopy());
                    response.set("quizData", answer);
                    break;
                }
                case 3: {
                    // The final quiz is read under final_quiz_data or, as the app's model names
                    // it, jaltaLorData.
                    JsonNode finalQuiz = field(data, "final_quiz_data", "jaltaLorData");
                    for (JsonNode game : finalQuiz == null ? Store.NODES.arrayNode() : finalQuiz.path("completed_games")) games.add(game);
                    JsonNode dialogue = finalQuiz == null ? null : field(finalQuiz, "completed_dialogue");
                    ObjectNode finalData = Store.NODES.objectNode();
                    finalData.set("completed_games", games);
                    finalData.set("completed_dialogue", dialogue == null ? Store.NODES.arrayNode() : dialogue);
                    progress.set("final_quiz_data", finalData);
                    progress.set("jaltaLorData", finalData.deepCopy());
                    int passing = passing(games);
                    ObjectNode answer = Store.NODES.objectNode().put("passing_status", passing);
                    answer.set("completed_games", games.deepCopy());
                    answer.set("completed_dialogue", finalData.get("completed_dialogue").deepCopy());
                    response.set("jaltaLorData", answer);
                    JsonNode season = field(body, "season_id", "seasonId");
                    ObjectNode quizProgress = Store.NODES.objectNode().put("id_season", season == null ? 0 : season.asInt())
                            .put("chapter_id", chapter == null ? 0 : chapter.asInt()).put("passing_status", passing);
                    quizProgress.put("id", sceneId.asInt());
                    // A certificate is only issued for status 2 or 3. Its score is the rounded
                    // percentage of correct games: 7 of 10 gives 70. Math.max keeps an empty list
                    // from dividing by zero, but that case never gets here because passing is 0.
                    if (passing >= 2) {
                        int score = (int) Math.round(100.0 * count(games, true) / Math.max(1, games.size()));
                        ObjectNode certificate = Store.NODES.objectNode().put("total_score", score).put("date", store.now());
                        certificate.putArray("scenes").add(Store.NODES.objectNode().put("id", sceneId.asInt()).put("score", score));
                        quizProgress.set("certificate_data", certificate);
                    } else {
                        quizProgress.putNull("certificate_data");
                    }
                    // Final quiz progress is also kept per scene id, for the final_quizzes list in
                    // progress().
                    user.finalQuizzes.put(sceneId.asInt(), quizProgress);
                    break;
                }
                // Type 1 and any unrecognized type land here.
                default: {
                    JsonNode scene = field(data, "scene_data", "defaultData");
                    // Completed parts build up across completions through addOnce. The app may
                    // send one part number or an array of them.
                    ObjectNode sceneData = progress.has("scene_data") ? (ObjectNode) progress.get("scene_data") : Store.NODES.objectNode();
                    ArrayNode parts = sceneData.has("completed_parts") ? (ArrayNode) sceneData.get("completed_parts") : Store.NODES.arrayNode();
                    JsonNode part = scene == null ? null : field(scene, "completed_part", "completed_parts");
                    if (part != null && part.isArray()) part.forEach(p -> addOnce(parts, p.asInt()));
                    else if (part != null) addOnce(parts, part.asInt());
                    for (JsonNode game : scene == null ? Store.NODES.arrayNode() : scene.path("completed_games")) games.add(game);
                    sceneData.set("completed_parts", parts);
                    sceneData.set("completed_games", games);
                    progress.set("scene_data", sceneData);
                    progress.set("defaultData", sceneData.deepCopy());
                    ObjectNode answer = Store.NODES.objectNode();
                    answer.set("completedParts", parts.deepCopy());
                    answer.set("completed_parts", parts.deepCopy());
                    break;
                }
            }
            stored.set("data", progress);
            user.sceneProgress.put(sceneId.asInt(), stored);

            // coins: the first completion pays the scene reward; each correct answer in a row adds to the combo
            int correct = count(games, true);
            // Any wrong answer in this submission resets the combo. Otherwise it grows by the
            // correct count: a combo of 4 plus 3 all-correct games gives 7.
            user.comboLength = count(games, false) > 0 ? 0 : user.comboLength + correct;
            // Only the first completion pays the scene's coins and experience. Combo coins are
            // paid on every completion, at combo_coins per correct game. For example, a first run
            // with 3 of 4 correct, coins 10 and combo_coins 2 pays 10 plus 6 coins.
            int coins = first ? reward.path("coins").asInt() : 0;
            int comboCoins = correct * reward.path("combo_coins").asInt();
            int experience = first ? reward.path("experience").asInt() : 0;
            user.coins += coins + comboCoins;
            store.addExperience(user, experience);
            if (type == 1) {
                ObjectNode defaultData = Store.NODES.objectNode();
                // Safe to cast: the default branch above always set scene_data with a
                // completed_parts array for type 1.
                ArrayNode parts = (ArrayNode) progress.get("scene_data").get("completed_parts");
                defaultData.set("completedParts", parts.deepCopy());
                defaultData.set("completed_parts", parts.deepCopy());
                defaultData.set("sceneReward", Store.NODES.objectNode().put("coins_reward", coins).put("coins_reward_combo", comboCoins)
                        .put("coins", coins).put("combo", comboCoins));
                defaultData.put("experience", experience);
                response.set("defaultData", defaultData);
            }
            // Keys not set for this scene type are sent as JSON null, so all four are always
            // present.
            for (String key : new String[] {"introData", "defaultData", "quizData", "jaltaLorData"}) {
                if (!response.has(key)) response.putNull(key);
            }
        }
        return json(200, response);
    }

    private static void addOnce(ArrayNode array, int value) {
        // A linear scan that keeps the array free of duplicates, e.g. adding 2 to [1,2] leaves it
        // unchanged.
        for (JsonNode n : array) if (n.asInt() == value) return;
        array.add(value);
    }

    private static int count(JsonNode games, boolean correct) {
        int n = 0;
        // "is_correct" is read first. When it is absent, "correct" is the fallback. A game with
        // neither counts as wrong.
        for (JsonNode game : games) if (game.path("is_correct").asBoolean(game.path("correct").asBoolean()) == correct) n++;
        return n;
    }

    /**
     * On the app's scale (JaltaLorStatus): 3 every answer right, 2 passed (at least the rules' share of answers
     * correct), 1 not passed, 0 no games.
     */
    private int passing(JsonNode games) {
        // Without a quiz_pass_share rule, 70% passes.
        double share = store.rules.path("quiz_pass_share").asDouble(0.7);
        if (games.size() == 0) return 0;
        int correct = count(games, true);
        // With 10 games and a share of 0.7: 10 correct gives 3, 7 correct gives 2 (7 >= 7.0), and
        // 6 gives 1.
        return correct == games.size() ? 3 : correct >= share * games.size() ? 2 : 1;
    }

    // ---- energy, coins, statuses ----

    private ObjectNode energyInfo(Store.User user) {
        ObjectNode info = Store.NODES.objectNode();
        info.set("products", store.rules.path("vip_products").deepCopy());
        info.set("daily_reward_promotions", store.rules.path("daily_reward_promotions").deepCopy());
        ArrayNode userInfo = info.putArray("daily_reward_user_info");
        long today = store.today().toEpochDay();
        synchronized (store) {
            for (JsonNode promotion : store.rules.path("daily_reward_promotions")) {
                int id = promotion.path("promotion_id").asInt();
                // Per promotion, the state is {last day claimed, epoch day of that claim}. It
                // defaults to {0, -1}, which matches no real day, so a first visit shows day 1.
                int[] state = user.dailyRewards.getOrDefault(id, new int[] {0, -1});
                int days = promotion.path("rewards").size();
                // Claimed today: the same day is shown and no notification is due. Claimed
                // yesterday: the next day, wrapping after the last, so day 3 of 7 shows 4 and day
                // 7 of 7 shows 1. Any longer gap starts again at 1.
                int next = state[1] == today ? state[0] : (state[1] == today - 1 ? state[0] % days + 1 : 1);
                userInfo.add(Store.NODES.objectNode().put("promotion_id", id).put("need_to_notify", state[1] != today)
                        .put("current_day", next));
            }
        }
        return info;
    }

    /** One claim a day; days run on while claimed on consecutive days, else start again at day 1. */
    private ReplacementServer.Response claimDailyReward(Store.User user, JsonNode body) {
        JsonNode promotionId = field(body, "promotion_id", "promotionId", "reward_id", "rewardId");
        JsonNode promotion = null;
        for (JsonNode p : store.rules.path("daily_reward_promotions")) {
            // Without a promotion id in the body, the first promotion in the rules is claimed.
            if (promotionId == null || p.path("promotion_id").asInt() == promotionId.asInt()) {
                promotion = p;
                break;
            }
        }
        if (promotion == null) return json(404, Store.NODES.objectNode().put("code", 404).put("message", "no such promotion"));
        long today = store.today().toEpochDay();
        synchronized (store) {
            int id = promotion.path("promotion_id").asInt();
            int[] state = user.dailyRewards.getOrDefault(id, new int[] {0, -1});
            // The check and the update sit in one lock, so two claims on the same day cannot both
            // pay.
            if (state[1] == today) {
                return json(409, Store.NODES.objectNode().put("code", 409).put("message", "already claimed today"));
            }
            int days = promotion.path("rewards").size();
            // The same day sequence energyInfo shows. The modulus needs at least one reward day.
            // With none, the day stays 1 and nothing is paid.
            int day = state[1] == today - 1 ? state[0] % days + 1 : 1;
            int reward = 0;
            int dayId = 0;
            // The reward whose "day" matches pays. If several match, the last wins. If none does,
            // the reward is 0 coins.
            for (JsonNode r : promotion.path("rewards")) {
                if (r.path("day").asInt() == day) {
                    reward = r.path("reward").asInt();
                    dayId = r.path("day_id").asInt();
                }
            }
            user.coins += reward;
            // Stores the day just claimed and today's epoch day. They are read back by the next
            // claim and by energyInfo.
            user.dailyRewards.put(id, new int[] {day, (int) today});
            ObjectNode data = Store.NODES.objectNode().put("value", reward).put("reward", reward).put("day", day).put("day_id", dayId);
            return json(200, Store.NODES.objectNode().put("code", 200).set("data", data));
        }
    }

    /** A finished arcade game uses an attempt; a won one pays its energy. */
    private ReplacementServer.Response reportArcade(Store.User user, JsonNode body) {
        JsonNode completed = field(body, "completed");
        if (field(body, "game_id", "gameId") == null || completed == null) return error(400, "game_id and completed are required");
        synchronized (store) {
            // With no attempts left, the game is refused with 429 and no attempt is used.
            if (user.arcade.amount <= 0) {
                return json(429, Store.NODES.objectNode().put("code", 429).put("message", "no arcade attempts left"));
            }
            user.arcade.add(-1, store.now());
            // A lost game still uses its attempt but pays 0. A won one pays arcade.energy_reward,
            // capped at the user's maximum energy.
            int reward = completed.asBoolean() ? store.rules.path("arcade").path("energy_reward").asInt() : 0;
            user.energy.amount = Math.min(user.energy.max, user.energy.amount + reward);
            user.energy.add(0, store.now());
            return json(200, Store.NODES.objectNode().put("code", 200).set("data", Store.NODES.objectNode().put("reward", reward)));
        }
    }

    /** An alert seen once: a gift alert (rewards.update_coins / obtain_experience) is paid when it is used. */
    private ReplacementServer.Response useAlert(Store.User user, JsonNode body) {
        JsonNode alertId = field(body, "alert_id", "alertId");
        if (alertId == null) return error(400, "alert_id is missing");
        synchronized (store) {
            // Every alert id is recorded as used, whether or not it is a gift.
            user.usedAlerts.add(alertId.asInt());
            boolean[] used = user.gifts.get(alertId.asInt());
            // Only alerts registered in user.gifts pay, and only while the flag is false. Setting
            // it first means a second use pays nothing.
            if (used != null && !used[0]) {
                used[0] = true;
                // The gift's kind picks the payout: "experience" goes through the store's
                // addExperience, and any other kind is paid as coins.
                for (JsonNode gift : store.rules.path("gifts")) {
                    if (gift.path("id").asInt() != alertId.asInt()) continue;
                    if ("experience".equals(gift.path("kind").asText())) store.addExperience(user, gift.path("amount").asInt());
                    else user.coins += gift.path("amount").asInt();
                }
            }
        }
        return ok();
    }

    /** VIP time bought with coins at the product's price; more time adds to what is left. */
    private ReplacementServer.Response buyVip(Store.User user, JsonNode body) {
        JsonNode productId = field(body, "product_id", "productId");
        JsonNode product = null;
        for (JsonNode p : store.rules.path("vip_products")) {
            // The last product with the matching id wins. A missing id leaves product null, which
            // gives 404.
            if (productId != null && p.path("product_id").asInt() == productId.asInt()) product = p;
        }
        if (product == null) return json(404, Store.NODES.objectNode().put("code", 404).put("message", "no such product"));
        synchronized (store) {
            int price = product.path("price").asInt();
            if (user.coins < price) return json(400, Store.NODES.objectNode().put("code", 400).put("message", "not enough coins"));
            user.coins -= price;
            long now = store.now();
            long lifetime = product.path("lifetime").asLong();
            // Time left on a running VIP is kept. With 100 left and a lifetime of 50, vipUntil
            // becomes now + 150 and vipTotal becomes 150. An expired VIP counts as 0 left.
            long left = Math.max(0, user.vipUntil - now);
            user.vipUntil = now + left + lifetime;
            user.vipTotal = left + lifetime;
        }
        return ok();
    }

    private JsonNode statusById(int id, String baseUrl) {
        // Looks through the served statuses.json each call. The result is null for an unknown id.
        for (JsonNode status : content.serve("statuses.json", baseUrl).path("statuses")) {
            if (status.path("id").asInt() == id) return status;
        }
        return null;
    }

    private ReplacementServer.Response userStatus(Store.User user, String baseUrl) {
        Integer nameId;
        Integer imageId;
        synchronized (store) {
            nameId = user.statusNameId;
            imageId = user.statusImageId;
            // With nothing chosen, the status shown is the first key the received map yields, and
            // its image defaults to the same status.
            if (nameId == null && !user.receivedStatuses.isEmpty()) nameId = user.receivedStatuses.keySet().iterator().next();
            if (imageId == null) imageId = nameId;
        }
        JsonNode named = nameId == null ? null : statusById(nameId, baseUrl);
        JsonNode imaged = imageId == null ? null : statusById(imageId, baseUrl);
        // A user with no received status, or whose chosen id is no longer in statuses.json, gets
        // 404.
        if (named == null || imaged == null) return error(404, "no status yet");
        // The answer may combine the name of one received status with the image of another.
        ObjectNode status = Store.NODES.objectNode().put("id", named.path("id").asInt());
        status.set("image", imaged.path("image").deepCopy());
        status.set("name", named.path("name").deepCopy());
        return json(200, status);
    }

    /** The name and image chosen must both come from statuses the user has received. */
    private ReplacementServer.Response setUserStatus(Store.User user, JsonNode body) {
        JsonNode nameId = field(body, "status_name_id", "statusNameId");
        JsonNode imageId = field(body, "status_image_id", "statusImageId");
        synchronized (store) {
            // Ids in the body are name_id or image_id values, not status ids. receivedWith maps
            // each to the received status that carries it.
            Integer name = nameId == null ? null : receivedWith(user, "name", "name_id", nameId.asInt());
            Integer image = imageId == null ? null : receivedWith(user, "image", "image_id", imageId.asInt());
            // An id that was sent but matches no received status refuses the whole change, so
            // neither part is saved.
            if ((nameId != null && name == null) || (imageId != null && image == null)) {
                return error(400, "that status has not been received");
            }
            // A part left out of the body keeps its earlier choice.
            if (name != null) user.statusNameId = name;
            if (image != null) user.statusImageId = image;
        }
        return ok();
    }

    /** The received status whose name (or image) has the id; null when none. */
    private Integer receivedWith(Store.User user, String part, String idKey, int id) {
        for (JsonNode status : content.raw("statuses.json").path("statuses")) {
            // A status without the part or id key reads as -1, so it never matches a real id.
            if (status.path(part).path(idKey).asInt(-1) == id && user.receivedStatuses.containsKey(status.path("id").asInt())) {
                return status.path("id").asInt();
            }
        }
        return null;
    }

    private ArrayNode userStatuses(Store.User user, String baseUrl) {
        ArrayNode list = Store.NODES.arrayNode();
        synchronized (store) {
            for (Map.Entry<Integer, Long> received : user.receivedStatuses.entrySet()) {
                JsonNode status = statusById(received.getKey(), baseUrl);
                if (status == null) continue;
                // Each item is a copy of the status with the receipt added. The id and date are
                // each sent under several keys.
                ObjectNode item = ((ObjectNode) status.deepCopy()).put("status_id", received.getKey())
                        .put("statusId", received.getKey()).put("date_assignment", received.getValue())
                        .put("id", received.getKey()).put("date", received.getValue()); // ReceivedStatusSerializer's keys
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The app's music download (FileDownloader unzips it into its files folder, and each theme plays the last file
     * of its folder): a zip with the data set's music file under each theme folder named in the rules.
     */
    private ReplacementServer.Response musicArchive() {
        // Without a music_file rule, "music.wav" is used.
        String file = store.rules.path("music_file").asText("music.wav");
        try {
            byte[] bytes = content.media(file);
            if (bytes == null) return error(404, "no media " + file);
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                // The same bytes are written once per theme. Themes ["calm","battle"] give the
                // entries "calm/music.wav" and "battle/music.wav". With no themes, the zip is
                // empty.
                for (JsonNode theme : store.rules.path("music_themes")) {
                    out.putNextEntry(new java.util.zip.ZipEntry(theme.asText() + "/" + file));
                    out.write(bytes);
                    out.closeEntry();
                }
            }
            return new ReplacementServer.Response(200, "application/zip", zip.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ReplacementServer.Response media(String name) {
        try {
            byte[] bytes = content.media(name);
            if (bytes == null) return error(404, "no media " + name);
            // The content type is chosen from the file's extension alone. Anything not .png, .wav
            // or .json is sent as generic bytes.
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                    : name.endsWith(".json") ? JSON_TYPE : "application/octet-stream";
            return new ReplacementServer.Response(200, type, bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- energy socket ----

    Long socketUser(ReplacementServer.Request request) {
        // A "token" query parameter is checked before the Authorization header and must be a valid
        // access token. The result is the user's id, or null to refuse the socket.
        String token = request.query.get("token");
        Store.User user = token != null ? store.fromToken(token, "access") : bearer(request);
        return user == null ? null : (long) user.id;
    }

    void socketOpened(ReplacementServer.Socket6455 socket) {
        // The socket is registered before the first message is sent, so a push arriving meanwhile
        // also reaches it. The opening "retrieve" message gives the current balances.
        sockets.computeIfAbsent((int) socket.userId, id -> new CopyOnWriteArrayList<>()).add(socket);
        Store.User user = store.user((int) socket.userId);
        if (user != null) socket.send(message(user, "retrieve", 200, "ok"));
    }

    void socketClosed(ReplacementServer.Socket6455 socket) {
        // Only the socket's own entry is removed. An empty list stays in the map until
        // closeSockets.
        List<ReplacementServer.Socket6455> list = sockets.get((int) socket.userId);
        if (list != null) list.remove(socket);
    }

    /** An energy action ({"action", "request_id"}): applied, then answered with the new balances. */
    void socketMessage(ReplacementServer.Socket6455 socket, String text) {
        Store.User user = store.user((int) socket.userId);
        // The account may have been deleted since the socket opened. Its socket is closed instead
        // of answered.
        if (user == null) {
            socket.close();
            return;
        }
        JsonNode message;
        try {
            message = Content.JSON.readTree(text);
        } catch (IOException e) {
            // A message that is not JSON is answered with action null and status 400.
            socket.send(message(user, null, 400, "message is not JSON"));
            return;
        }
        // The action name is read from "action" or, failing that, "energy". A message with neither
        // falls to the default case as "".
        JsonNode actionNode = field(message, "action", "energy");
        String action = actionNode == null ? "" : actionNode.asText();
        JsonNode rules = store.rules;
        switch (action) {
            // Answers this socket only, without pushing an update to the user's other sockets.
            case "retrieve":
                socket.send(message(user, "retrieve", 200, "ok"));
                return;
            case "energy_decrease_for_error":
                store.mistake(user);
                break;
            case "decrease_type_fast_for_lose":
                synchronized (store) {
                    user.typeFast.add(-1, store.now());
                }
                break;
            case "energy_increase_type_fast":
                synchronized (store) {
                    // Energy is capped at the user's maximum, e.g. 98 of 100 plus 5 gives 100.
                    user.energy.amount = Math.min(user.energy.max, user.energy.amount + rules.path("type_fast").path("energy_increase").asInt());
                    user.energy.add(0, store.now());
                }
                break;
            case "energy_increase_tell_a_friend":
                // When useForEnergy reports nothing left, a 429 answer goes back and nothing is
                // pushed.
                if (!store.useForEnergy(user, user.tellAFriend, rules.path("tell_a_friend").path("energy_increase").asInt())) {
                    socket.send(message(user, action, 429, "no tell-a-friend rewards left"));
                    return;
                }
                break;
            default:
                socket.send(message(user, action, 400, "unknown action"));
                return;
        }
        // This socket gets the answer to its action, then push also sends "update" to all of the
        // user's sockets, this one included. The sender therefore receives two messages.
        socket.send(message(user, action, 200, "ok"));
        push(user, "update");
    }

    private String message(Store.User user, String action, int code, String text) {
        ObjectNode message = Store.NODES.objectNode();
        message.set("status", Store.NODES.objectNode().put("code", code).put("message", text));
        if (action == null) message.putNull("action"); else message.put("action", action);
        // Balances go along only with a 200. Refusals carry data null.
        if (code == 200) message.set("data", store.snapshot(user)); else message.putNull("data");
        return message.toString();
    }

    /** Tells every open socket of the user its new balances. */
    void push(Store.User user, String action) {
        // Users with no open socket are skipped, and the snapshot is built only when someone will
        // receive it.
        List<ReplacementServer.Socket6455> list = sockets.get(user.id);
        if (list == null || list.isEmpty()) return;
        String message = message(user, action, 200, "ok");
        for (ReplacementServer.Socket6455 socket : list) socket.send(message);
    }

    void tick() {
        // The store's tick returns true when it changed a user's balances. Only those users are
        // pushed an update.
        for (Store.User user : store.users()) {
            if (store.tick(user)) push(user, "update");
        }
    }

    private void closeSockets(int userId) {
        // The list is taken out of the map before closing, so a later push for this id finds
        // nothing.
        List<ReplacementServer.Socket6455> list = sockets.remove(userId);
        if (list != null) list.forEach(ReplacementServer.Socket6455::close);
    }

    void closeSockets() {
        // Every socket of every user is closed, then the map is emptied.
        sockets.values().forEach(list -> list.forEach(ReplacementServer.Socket6455::close));
        sockets.clear();
    }
}
