/*
 * A stand-in of the poker server, for running the app's own code here. It is not the real
 * server: it knows no poker rules and serves the JSON kept in stubs/server/data, filled from the
 * request (table id, seat, amount, text).
 */
package com.melsaro.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in of the poker server: the app's HTTP calls and its websocket on one port.
 * <p>
 * HTTP answers come from game_settings.json, themes.json and user.json; other paths are files of
 * the data folder, and a folder is served zipped as its name with ".zip". Each websocket request is
 * looked up by its "Request" code in routes.json, whose replies are message templates: a string
 * "${Name}" is replaced by the value of Name, which is a field of the request ("IdTable",
 * "Value2", "Str1", ...), a value this class works out (see {@link Session#variables}), or a path
 * into a data file ("lobby.TableSummaries[Id=IdTable]" is the entry of that list whose Id equals
 * the request's IdTable). A reply with "$when" is sent only when each of its names has that value.
 * A route with "as" is answered with the replies of the route it names.
 * <p>
 * The data folder is the system property {@value #DATA_DIR_PROPERTY}, or stubs/server/data under
 * the working directory.
 */
public class PokerStandInServer {

    public static final String DATA_DIR_PROPERTY = "standin.data.dir";
    public static final int DEFAULT_PORT = 8765;

    private static final int CONNECT_WITH_AUTH_TOKEN = 6;
    private static final int TAKE_SEAT = 10;
    private static final int BUY_CHIPS = 12;
    private static final int BID = 13;
    private static final int SET_RUN_IT_TWICE = 16;
    private static final int TABLE_SET_WAITING = 21;
    private static final int TIP_UPGRADE = 24;
    private static final int TIP_REPLACE = 25;
    private static final int REPLACE_CARDS = 27;
    private static final int UPDATE_PROFILE = 8;
    private static final int LEAVE_TABLE = 105;
    private static final int PRIVATE_TABLE_PASSWORD = 106;
    private static final int JOIN_PLAY_NOW_TABLE = 107;
    private static final int EMOTIKENS_BUY_PACKAGE = 154;
    private static final int BUY_EMOTICON = 155;
    private static final int BUY_CURRENCY_PACKAGE = 161;
    private static final int GET_TICKETS = 162;
    private static final int BUY_TICKET = 163;
    private static final int TOURNAMENT_REGISTRATION = 121;
    private static final int MIX_TABLE_DETAILS = 128;
    private static final int CHANGE_PASSWORD = 203;
    private static final int IMAGE_UPLOAD = 204;
    private static final int ACCOUNT_SET_REFERRAL = 215;
    private static final int GIFT_UNLOCK = 310;
    private static final int WITHDRAWAL = 322;
    private static final int CANCEL_WITHDRAWAL = 323;
    private static final int TRANSFER_MONEY = 399;
    private static final int SET_AUTO_MUCK = 601;
    private static final int SET_JUMP_TO_TABLE = 602;
    private static final int SET_PLAYER_NOTE = 603;
    private static final int SELF_EXCLUDE = 606;
    private static final int SET_PLAYER_NOTE_COLOR = 608;

    private static final int SM_FOLD = 10;
    private static final int SM_CHECK = 14;
    private static final int SM_BET = 15;
    private static final int SM_CALL = 16;
    private static final int SM_RAISE = 17;
    private static final int SM_PLAYER_BALANCE = 1003;
    private static final int SM_ERROR = 1300;
    private static final int PASSWORD_MISMATCH = 70;
    private static final int PLAY_NOW_ALREADY_SITTING = 33;
    private static final int REFERRAL_SET = 1;
    private static final int REFERRAL_NOT_FOUND = 3;
    private static final long VIRTUAL_CURRENCY = 255;
    private static final int TRANSACTION_WITHDRAWAL = 2;
    private static final int TRANSACTION_PENDING = 2;
    private static final int TRANSACTION_CANCELLED = 3;
    private static final int MEMBER_PENDING = 1;
    private static final long ACCOUNT_POINTS = 512;
    private static final Map<Integer, String> PREFERENCES = Map.of(SET_AUTO_MUCK, "AutoMuck", SET_JUMP_TO_TABLE, "JumpToTable", SET_RUN_IT_TWICE, "RunItTwice");

    private static final String[] TOURNAMENT_LISTS = {"TournamentsSummaries", "SitNGoSummaries", "SpinNGoSummaries"};

    private static final Pattern WHOLE = Pattern.compile("^\\$\\{([^}]+)}$");
    private static final Pattern PART = Pattern.compile("\\$\\{([^}]+)}");
    private static final Pattern SELECT = Pattern.compile("^([^\\[]*)\\[([^=]+)=([^]]+)]$");

    /**
     * Held here so that the level set on it is not lost when the logger is collected.
     */
    private static final Logger MOCK_WEB_SERVER_LOGGER = Logger.getLogger(MockWebServer.class.getName());

    private final ObjectMapper mapper = new ObjectMapper();
    private final File dataDir;
    private final Map<String, JsonNode> data = new HashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();
    private final List<JsonNode> received = new CopyOnWriteArrayList<>();
    private final Set<String> selfExcluded = ConcurrentHashMap.newKeySet();
    private MockWebServer server;
    private volatile String password;

    public PokerStandInServer() {
        this(new File(System.getProperty(DATA_DIR_PROPERTY, "stubs/server/data")));
    }

    public PokerStandInServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        PokerStandInServer standIn = new PokerStandInServer();
        int bound = standIn.start(port);
        System.out.println("Poker server stand-in listening on http://127.0.0.1:" + bound + "/ (data: "
                + standIn.dataDir.getAbsolutePath() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
    }

    /**
     * Loads the data files and listens on 127.0.0.1; port 0 takes a free one.
     *
     * @return the port bound
     */
    public synchronized int start(int port) throws IOException {
        loadData();
        password = user().path("password").asText();
        MOCK_WEB_SERVER_LOGGER.setLevel(Level.WARNING);
        listen(port);
        return server.getPort();
    }

    private void listen(int port) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new StandInDispatcher());
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    /**
     * Closes the open websockets (the app sees a close by the server) and stops listening.
     */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        for (WebSocket socket : sockets) {
            socket.close(1001, "Server stopped");
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            System.err.println("Poker server stand-in: " + e.getMessage());
        }
        server = null;
    }

    /**
     * Cuts every open connection without a close frame, as a lost network does, then listens
     * again on the same port; the tokens given out stay valid.
     */
    public synchronized void dropSessions() throws IOException {
        int port = server.getPort();
        server.shutdown();
        sockets.clear();
        listen(port);
    }

    /**
     * Cuts the connections as a lost network does, with no close frame; unlike dropSessions,
     * nothing answers until start is called again, so the app's own retry fails too.
     */
    public synchronized void cut() throws IOException {
        server.shutdown();
        sockets.clear();
        server = null;
    }

    public int getPort() {
        return server.getPort();
    }

    /**
     * Sends what the server sends unasked (broadcasts, questions, challenges) to every connected
     * app: the template at name in a data file ("pushes.broadcast"), filled like a reply.
     */
    public void push(String name) {
        Map<String, JsonNode> variables = variables(JsonNodeFactory.instance.objectNode());
        pushMessage(fill(lookup(name, variables), variables).toString());
    }

    /**
     * Every websocket request the app sent, oldest first.
     */
    public List<JsonNode> received() {
        return received;
    }

    /**
     * Sends a message to every open websocket, as the server does for game events that no request
     * of this player asked for (a hand dealt, a rebuy offer, a tournament break).
     */
    public void pushMessage(String message) {
        for (WebSocket socket : sockets) {
            socket.send(message);
        }
    }

    private void loadData() throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("No data folder at " + dataDir.getAbsolutePath());
        }
        data.clear();
        for (File file : files) {
            data.put(file.getName().substring(0, file.getName().length() - 5), mapper.readTree(file));
        }
    }

    private JsonNode user() {
        return data.get("user");
    }

    private MockResponse json(JsonNode body) {
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    private class StandInDispatcher extends Dispatcher {

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getRequestUrl() != null ? request.getRequestUrl().encodedPath() : request.getPath();
            try {
                switch (path) {
                    case "/ws":
                        return new MockResponse().withWebSocketUpgrade(new Session(host(request)));
                    case "/ApiGame/GameSettings":
                        return json(fill(data.get("game_settings"), Map.of("Host", TextNode.valueOf(host(request)))));
                    case "/api/clientappthemes/list":
                        return json(data.get("themes"));
                    case "/ApiGame/GameToken":
                        return json(gameToken(body(request), host(request)));
                    case "/ApiGame/RequestSecurityCode":
                        return json(requestSecurityCode(body(request)));
                    case "/ApiGame/ResetPasswordWithSecurityCode":
                        return json(resetPassword(body(request)));
                    default:
                        return file(path);
                }
            } catch (IOException e) {
                return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
            }
        }

        /**
         * A file of the data folder (avatars, theme images), or a folder of it as a zip when the
         * path names that folder with ".zip" added (theme archives).
         */
        private MockResponse file(String path) throws IOException {
            File file = new File(dataDir, path);
            File folder = new File(dataDir, path.replaceFirst("\\.zip$", ""));
            if (!file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
                return new MockResponse().setResponseCode(404);
            }
            if (file.isFile()) {
                return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
            }
            if (path.endsWith(".zip") && folder.isDirectory()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(folder.toPath())) {
                    for (Path entry : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                        zip.putNextEntry(new ZipEntry(folder.toPath().relativize(entry).toString().replace(File.separatorChar, '/')));
                        zip.write(Files.readAllBytes(entry));
                        zip.closeEntry();
                    }
                }
                return new MockResponse().setBody(new Buffer().write(bytes.toByteArray()));
            }
            return new MockResponse().setResponseCode(404);
        }

        /**
         * The address the app reached this stand-in at, for the addresses it is sent back.
         */
        private String host(RecordedRequest request) {
            String host = request.getHeader("Host");
            return host != null ? host : "127.0.0.1:" + getPort();
        }

        private JsonNode body(RecordedRequest request) throws IOException {
            return mapper.readTree(request.getBody().readUtf8());
        }
    }

    private JsonNode gameToken(JsonNode body, String host) {
        JsonNode user = user();
        if (!user.path("username").asText().equals(body.path("username").asText())) {
            return user.path("errors").path("userNotFound");
        }
        if (!password.equals(body.path("password").asText())) {
            return user.path("errors").path("wrongPassword");
        }
        if (selfExcluded.contains(user.path("username").asText())) {
            return user.path("errors").path("selfExcluded");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        ObjectNode answer = JsonNodeFactory.instance.objectNode();
        answer.put("token", token);
        answer.put("url", "ws://" + host + "/ws");
        return answer;
    }

    private JsonNode requestSecurityCode(JsonNode body) {
        JsonNode user = user();
        if (!user.path("email").asText().equalsIgnoreCase(body.path("email").asText())) {
            return user.path("errors").path("emailNotFound");
        }
        return fill(user.path("securityCodeSent"), variables(body));
    }

    private JsonNode resetPassword(JsonNode body) {
        JsonNode user = user();
        if (!user.path("email").asText().equalsIgnoreCase(body.path("email").asText())
                || !user.path("securityCode").asText().equals(body.path("securityCode").asText())) {
            return user.path("errors").path("wrongSecurityCode");
        }
        password = body.path("newPassword").asText();
        return user.path("passwordReset");
    }

    private Map<String, JsonNode> variables(JsonNode request) {
        Map<String, JsonNode> variables = new LinkedHashMap<>();
        Iterator<Map.Entry<String, JsonNode>> fields = request.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            variables.put(field.getKey(), field.getValue());
        }
        variables.put("PlayerId", user().path("playerId"));
        variables.put("Username", user().path("username"));
        variables.put("Now", TextNode.valueOf(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
        return variables;
    }

    /**
     * Copies a template, replacing each "${Name}" by its value; a name with no value gives null
     * when it stands alone and an empty text inside a longer text.
     */
    private JsonNode fill(JsonNode template, Map<String, JsonNode> variables) {
        if (template.isObject()) {
            ObjectNode copy = JsonNodeFactory.instance.objectNode();
            template.fields().forEachRemaining(field -> copy.set(field.getKey(), fill(field.getValue(), variables)));
            return copy;
        }
        if (template.isArray()) {
            ArrayNode copy = JsonNodeFactory.instance.arrayNode();
            template.forEach(item -> copy.add(fill(item, variables)));
            return copy;
        }
        if (template.isTextual()) {
            Matcher whole = WHOLE.matcher(template.asText());
            if (whole.matches()) {
                JsonNode value = lookup(whole.group(1), variables);
                if (value.isMissingNode() || value.isNull()) {
                    return JsonNodeFactory.instance.nullNode();
                }
                // Values from data files may hold templates themselves; request values are kept as sent.
                return fromData(whole.group(1), variables) ? fill(value, variables) : value.deepCopy();
            }
            Matcher part = PART.matcher(template.asText());
            StringBuffer text = new StringBuffer();
            while (part.find()) {
                JsonNode value = lookup(part.group(1), variables);
                if (value.isValueNode() && fromData(part.group(1), variables)) {
                    value = fill(value, variables);
                }
                part.appendReplacement(text, Matcher.quoteReplacement(value.isValueNode() ? value.asText() : ""));
            }
            part.appendTail(text);
            return TextNode.valueOf(text.toString());
        }
        return template;
    }

    /**
     * A name is a variable or a data file, followed by ".field", ".index" or ".list[Key=Name]"
     * steps.
     */
    private JsonNode lookup(String name, Map<String, JsonNode> variables) {
        String[] steps = name.split("\\.");
        JsonNode node = null;
        for (String step : steps) {
            Matcher select = SELECT.matcher(step);
            String key = select.matches() ? select.group(1) : step;
            if (node == null) {
                node = variables.containsKey(key) ? variables.get(key) : data.get(key);
                if (node == null) {
                    return JsonNodeFactory.instance.missingNode();
                }
            } else if (node.isArray() && key.matches("\\d+")) {
                node = node.path(Integer.parseInt(key));
            } else if (!key.isEmpty()) {
                node = node.path(key);
            }
            if (select.matches()) {
                JsonNode wanted = lookup(select.group(3), variables);
                JsonNode found = JsonNodeFactory.instance.missingNode();
                for (JsonNode item : node) {
                    if (item.path(select.group(2)).asText().equals(wanted.asText())) {
                        found = item;
                        break;
                    }
                }
                node = found;
            }
        }
        return node;
    }

    private boolean fromData(String name, Map<String, JsonNode> variables) {
        String first = name.split("[.\\[]")[0];
        return !variables.containsKey(first) && data.containsKey(first);
    }

    private boolean matches(JsonNode when, Map<String, JsonNode> variables) {
        Iterator<Map.Entry<String, JsonNode>> conditions = when.fields();
        while (conditions.hasNext()) {
            Map.Entry<String, JsonNode> condition = conditions.next();
            if (!lookup(condition.getKey(), variables).asText().equals(condition.getValue().asText())) {
                return false;
            }
        }
        return true;
    }

    /**
     * One websocket connection: the player's balances, stacks and bets live here.
     */
    private class Session extends WebSocketListener {

        private final Map<Long, Long> balances = new LinkedHashMap<>();
        private final Map<Long, Long> accountTypes = new HashMap<>();
        private final Map<Long, Long> stacks = new HashMap<>();
        private final Map<Long, Integer> seats = new HashMap<>();
        private final Set<Long> waiting = new HashSet<>();
        private final Map<Long, Long> lastBets = new HashMap<>();
        private final Map<Long, ArrayNode> drawHands = new HashMap<>();
        private int drawDeckNext;
        private final Set<Long> registrations = new HashSet<>();
        private ObjectNode profile;
        private final ArrayNode history;
        private final Map<Long, Long> points = new LinkedHashMap<>();
        private final ArrayNode gifts;
        private final ArrayNode rafBonuses;
        private boolean connected;
        private String club = "";
        private final String host;

        Session(String host) {
            this.host = host;
            for (JsonNode balance : user().path("balances")) {
                balances.put(balance.path("Currency").asLong(), balance.path("Value").asLong());
                accountTypes.put(balance.path("Currency").asLong(), balance.path("Type").asLong());
            }
            profile = (ObjectNode) data.get("member_profile").deepCopy();
            for (String list : TOURNAMENT_LISTS) {
                for (JsonNode summary : data.get("lobby").path(list)) {
                    if (summary.path("ImRegistered").asBoolean()) {
                        registrations.add(summary.path("Id").asLong());
                    }
                }
            }
            history = (ArrayNode) data.get("cashier").path("TransactionsHistory").deepCopy();
            for (JsonNode balance : user().path("points")) {
                points.put(balance.path("Currency").asLong(), balance.path("Value").asLong());
            }
            gifts = (ArrayNode) data.get("gifts").path("Gifts").deepCopy();
            rafBonuses = (ArrayNode) data.get("gifts").path("RAFBonuses").deepCopy();
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonNode request;
            try {
                request = mapper.readTree(text);
            } catch (IOException e) {
                return;
            }
            received.add(request);
            int code = request.path("Request").asInt();
            if (code != CONNECT_WITH_AUTH_TOKEN && !connected) {
                return;
            }
            if (code == CONNECT_WITH_AUTH_TOKEN) {
                connected = tokens.contains(request.path("Str1").asText());
                if (!connected) {
                    JsonNode error = user().path("errors").path("wrongPassword");
                    webSocket.send(serverMessage(errorMessage(error.path("Code").asInt(), error.path("Message").asText())).toString());
                    return;
                }
            }
            Map<String, JsonNode> variables = variables(request);
            synchronized (this) {
                apply(code, request, variables);
            }
            JsonNode route = data.get("routes").path(String.valueOf(code));
            if (route.has("as")) {
                route = data.get("routes").path(route.get("as").asText());
            }
            for (JsonNode reply : route.path("replies")) {
                if (reply.has("$when") && !matches(reply.get("$when"), variables)) {
                    continue;
                }
                ObjectNode message = (ObjectNode) fill(reply, variables);
                message.remove("$when");
                webSocket.send(message.toString());
            }
        }

        /**
         * Keeps what later answers show: balances, the stack and seat on each table, the wait
         * lists joined, the last bet on each table, the profile with its preferences and notes,
         * the password, the transaction history, the gifts not unlocked and the club joined. Adds
         * the values the templates read.
         */
        private void apply(int code, JsonNode request, Map<String, JsonNode> variables) {
            JsonNodeFactory nodes = JsonNodeFactory.instance;
            long tableId = request.path("IdTable").asLong();
            if (code == JOIN_PLAY_NOW_TABLE) {
                // The play-now package that Value names is a table of the lobby's list.
                tableId = request.path("Value").asLong();
                variables.put("IdTable", nodes.numberNode(tableId));
            }
            JsonNode table = lookup("lobby.TableSummaries[Id=IdTable]", variables);
            long currency = table.has("Currency") ? table.path("Currency").asLong() : user().path("defaultCurrency").asLong();
            switch (code) {
                case UPDATE_PROFILE:
                    request.fields().forEachRemaining(field -> {
                        if (!field.getKey().equals("Request") && profile.has(field.getKey())) {
                            profile.set(field.getKey(), field.getValue());
                        }
                    });
                    break;
                case BUY_CHIPS: {
                    // At a tournament's table Value2 is a rebuy (1), a double rebuy (2) or a
                    // refusal (-1): each rebuy costs the buy-in, with the house fee unless the
                    // tournament waives it, and brings the starting chips.
                    long amount = request.path("Value2").asLong();
                    long chips = amount;
                    JsonNode summary = tournament(request);
                    if (!summary.isMissingNode()) {
                        long rebuys = Math.max(amount, 0);
                        double fee = summary.path("NoFeesOnRebuyAndAddOn").asBoolean() ? 0 : summary.path("HouseFeePercentage").asDouble();
                        currency = summary.path("Currency").asLong();
                        amount = Math.round(rebuys * summary.path("EntryFee").asLong() * (1 + fee));
                        chips = rebuys * summary.path("TournamentStartupChips").asLong();
                    }
                    balances.merge(currency, -amount, Long::sum);
                    stacks.merge(tableId, chips, Long::sum);
                    variables.put("Chips", nodes.numberNode(chips));
                    break;
                }
                case TAKE_SEAT:
                    seats.put(tableId, request.path("Value").asInt());
                    break;
                case JOIN_PLAY_NOW_TABLE: {
                    // The player takes the first free seat with the package's buy-in (TakeSeatDefault
                    // big blinds of twice the blind), as TakeSeat and BuyChips do; one already
                    // seated there is refused.
                    boolean sitting = seats.containsKey(tableId);
                    variables.put("PlayNowError", nodes.numberNode(sitting ? PLAY_NOW_ALREADY_SITTING : 0));
                    if (!sitting) {
                        ArrayNode players = players(tableId, variables);
                        int seat = 0;
                        while (players.path(seat).isObject()) {
                            seat++;
                        }
                        seats.put(tableId, seat);
                        long buyIn = table.path("TakeSeatDefault").asLong() * 2 * table.path("Blind").asLong();
                        balances.merge(currency, -buyIn, Long::sum);
                        stacks.merge(tableId, buyIn, Long::sum);
                    }
                    break;
                }
                case TABLE_SET_WAITING: {
                    if (request.path("Value2").asInt() == 1) {
                        waiting.add(tableId);
                    } else {
                        waiting.remove(tableId);
                    }
                    List<String> names = new ArrayList<>();
                    table.path("WaitingListName").forEach(name -> names.add(name.asText()));
                    if (waiting.contains(tableId)) {
                        names.add(user().path("username").asText());
                    }
                    variables.put("WaitingList", names.isEmpty() ? nodes.nullNode() : nodes.textNode(String.join(",", names)));
                    break;
                }
                case TIP_UPGRADE:
                case TIP_REPLACE:
                    stacks.merge(tableId, -request.path("Value").asLong(), Long::sum);
                    break;
                case SET_AUTO_MUCK:
                case SET_JUMP_TO_TABLE:
                case SET_RUN_IT_TWICE:
                    // Run it twice at one table (IdTable given) leaves the player's preference as it is.
                    if (tableId == 0) {
                        ((ObjectNode) profile.path("MemberPreference")).put(PREFERENCES.get(code), request.path("Value").asInt() == 1);
                    }
                    break;
                case SET_PLAYER_NOTE:
                case SET_PLAYER_NOTE_COLOR:
                    ((ObjectNode) profile.path("MemberPreference").path(code == SET_PLAYER_NOTE ? "PlayerNotes" : "PlayerColor"))
                            .put(request.path("Value").asText(), request.path("Str1").asText());
                    break;
                case SELF_EXCLUDE: {
                    // A confirmed exclusion refuses the player's logins for as long as the stand-in runs.
                    boolean confirmed = password.equals(request.path("Str1").asText());
                    variables.put("SelfExcludeError", nodes.numberNode(confirmed ? 0 : PASSWORD_MISMATCH));
                    if (confirmed) {
                        selfExcluded.add(user().path("username").asText());
                    }
                    break;
                }
                case ACCOUNT_SET_REFERRAL: {
                    // An empty club name leaves the club, which the app reads from a reply without one;
                    // leaving one that the player was in sends the lobby's lists again.
                    String name = request.path("Str1").asText();
                    boolean found = name.isEmpty() || !lookup("lobby.Clubs[Name=Str1]", variables).isMissingNode();
                    variables.put("ReferralResult", nodes.numberNode(found ? REFERRAL_SET : REFERRAL_NOT_FOUND));
                    variables.put("LeftClub", nodes.numberNode(name.isEmpty() && !club.isEmpty() ? 1 : 0));
                    if (found) {
                        club = name;
                    }
                    break;
                }
                case WITHDRAWAL: {
                    // The amount is held from the balance while the withdrawal is pending.
                    currency = request.path("Currency").asLong();
                    balances.merge(currency, -request.path("Value2").asLong(), Long::sum);
                    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    date.setTimeZone(TimeZone.getTimeZone("UTC"));
                    ObjectNode withdrawal = history.addObject();
                    withdrawal.put("Date", date.format(new Date()));
                    withdrawal.put("Type", TRANSACTION_WITHDRAWAL);
                    withdrawal.put("Amount", request.path("Value2").asLong());
                    withdrawal.put("Status", TRANSACTION_PENDING);
                    withdrawal.put("ExtraInfo", request.path("Str2").asText());
                    break;
                }
                case BID: {
                    long amount = request.path("Value2").asLong();
                    long lastBet = lastBets.getOrDefault(tableId, 0L);
                    int type;
                    if (amount < 0) {
                        type = SM_FOLD;
                        lastBets.remove(tableId);
                    } else if (amount == 0) {
                        type = SM_CHECK;
                    } else {
                        type = lastBet == 0 ? SM_BET : amount > lastBet ? SM_RAISE : SM_CALL;
                        lastBets.put(tableId, Math.max(amount, lastBet));
                        stacks.merge(tableId, -amount, Long::sum);
                    }
                    variables.put("BidType", nodes.numberNode(type));
                    variables.put("BidAmount", nodes.numberNode(Math.max(amount, 0)));
                    // The turn passes to the next player seated after mine, or back to me when alone.
                    variables.put("NextPlayer", variables.get("PlayerId"));
                    variables.put("NextPlayerBalance", nodes.numberNode(stacks.getOrDefault(tableId, 0L)));
                    ArrayNode players = players(tableId, variables);
                    int seat = seats.getOrDefault(tableId, -1);
                    for (int i = 1; i <= players.size(); i++) {
                        JsonNode next = players.path((seat + i + players.size()) % players.size());
                        if (next.isObject() && next.path("PlayerId").asLong() != variables.get("PlayerId").asLong()) {
                            variables.put("NextPlayer", next.path("PlayerId"));
                            variables.put("NextPlayerBalance", next.path("Money"));
                            break;
                        }
                    }
                    break;
                }
                case REPLACE_CARDS: {
                    // My draw hand is the one dealt as pushes.drawDeal; each card at a listed
                    // index is swapped for the next card of the draw deck.
                    ArrayNode hand = drawHands.computeIfAbsent(tableId, id -> (ArrayNode) data.get("table").path("DrawHand").deepCopy());
                    JsonNode deck = data.get("table").path("DrawDeck");
                    int count = 0;
                    for (String index : request.path("Str1").asText().split(",")) {
                        if (!index.isEmpty()) {
                            hand.set(Integer.parseInt(index), deck.path(drawDeckNext++ % deck.size()).deepCopy());
                            count++;
                        }
                    }
                    variables.put("DrawHand", hand.deepCopy());
                    variables.put("ReplacedCount", nodes.numberNode(count));
                    break;
                }
                case LEAVE_TABLE:
                    balances.merge(currency, stacks.getOrDefault(tableId, 0L), Long::sum);
                    stacks.remove(tableId);
                    seats.remove(tableId);
                    lastBets.remove(tableId);
                    break;
                case PRIVATE_TABLE_PASSWORD: {
                    String key = request.path("IdTable").asLong() != 0 ? "IdTable" : "IdTournament";
                    JsonNode expected = data.get("lobby").path("Passwords").path(request.path(key).asText());
                    variables.put("PasswordOk", nodes.numberNode(
                            !expected.isMissingNode() && expected.asText().equals(request.path("Str1").asText()) ? 1 : 0));
                    break;
                }
                case CHANGE_PASSWORD:
                    password = request.path("Str1").asText();
                    break;
                case BUY_CURRENCY_PACKAGE: {
                    JsonNode bought = lookup("shop.CurrencyPackages[Id=Value]", variables);
                    currency = bought.path("Currency").asLong();
                    balances.merge(currency, -bought.path("CostAmount").asLong(), Long::sum);
                    long boughtCurrency = bought.path("CurrencyToBuy").asLong();
                    balances.merge(boughtCurrency, bought.path("CurrencyToBuyCount").asLong(), Long::sum);
                    variables.put("BoughtBalance", nodes.numberNode(balances.get(boughtCurrency)));
                    break;
                }
                case EMOTIKENS_BUY_PACKAGE: {
                    JsonNode bought = lookup("shop.EmotikenPackages[Id=Value]", variables);
                    currency = bought.path("Currency").asLong();
                    balances.merge(currency, -bought.path("Cost").asLong(), Long::sum);
                    balances.merge(VIRTUAL_CURRENCY, bought.path("EmoticensCount").asLong(), Long::sum);
                    break;
                }
                case GET_TICKETS: {
                    ArrayNode tickets = nodes.arrayNode();
                    for (JsonNode ticket : data.get("shop").path("Tickets")) {
                        if (ticket.path("Currency").asLong() == request.path("Value").asLong()) {
                            tickets.add(ticket);
                        }
                    }
                    variables.put("ShopTickets", tickets);
                    break;
                }
                case BUY_TICKET:
                    balances.merge(VIRTUAL_CURRENCY, -lookup("shop.Tickets[Id=Value]", variables).path("EmotikenValue").asLong(), Long::sum);
                    break;
                case TRANSFER_MONEY:
                    currency = request.path("Value2").asLong();
                    balances.merge(currency, -request.path("Value").asLong(), Long::sum);
                    break;
                case CANCEL_WITHDRAWAL:
                    // The amounts held return to the balance of the currency the request names.
                    currency = request.path("Currency").asLong();
                    for (JsonNode transaction : history) {
                        if (transaction.path("Type").asInt() == TRANSACTION_WITHDRAWAL
                                && transaction.path("Status").asInt() == TRANSACTION_PENDING) {
                            ((ObjectNode) transaction).put("Status", TRANSACTION_CANCELLED);
                            balances.merge(currency, transaction.path("Amount").asLong(), Long::sum);
                        }
                    }
                    break;
                case GIFT_UNLOCK: {
                    long giftId = request.path("Value").asLong();
                    for (Iterator<JsonNode> gift = gifts.elements(); gift.hasNext(); ) {
                        JsonNode unlocked = gift.next();
                        if (unlocked.path("Id").asLong() == giftId) {
                            currency = unlocked.path("Currency").asLong();
                            gift.remove();
                        }
                    }
                    for (JsonNode bonus : rafBonuses) {
                        if (bonus.path("ReferrerGift").path("Id").asLong() == giftId) {
                            currency = bonus.path("Currency").asLong();
                            ((ObjectNode) bonus).put("IsUnlocked", true);
                        }
                    }
                    balances.merge(currency, request.path("Value2").asLong(), Long::sum);
                    break;
                }
                case IMAGE_UPLOAD:
                    profile.put("Status", MEMBER_PENDING);
                    break;
                case BUY_EMOTICON:
                    balances.merge(VIRTUAL_CURRENCY, -lookup("game_settings.emoticonInfo[Id=Value]", variables).path("Cost").asLong(), Long::sum);
                    break;
                case TOURNAMENT_REGISTRATION: {
                    // A registration whose buy-in (entry fee and house fee, a fraction of it) is
                    // above the balance of its currency is refused.
                    JsonNode summary = tournament(request);
                    double buyIn = summary.path("EntryFee").asLong() * (1 + summary.path("HouseFeePercentage").asDouble());
                    boolean register = request.path("Value2").asInt() == 1;
                    boolean refused = register && buyIn > balances.getOrDefault(summary.path("Currency").asLong(), 0L);
                    variables.put("Refused", nodes.numberNode(refused ? 1 : 0));
                    if (register) {
                        if (!refused) {
                            registrations.add(request.path("IdTournement").asLong());
                        }
                    } else {
                        registrations.remove(request.path("IdTournement").asLong());
                    }
                    break;
                }
                case MIX_TABLE_DETAILS: {
                    // A mixed table plays each variant of its rotation for RotateEvery hands in
                    // turn, counted from its first hand to the hand it is on.
                    JsonNode mix = lookup("table.MixTables[IdTable=Value]", variables);
                    int every = Math.max(1, mix.path("RotateEvery").asInt());
                    int index = data.get("table").path("Info").path("HandNumber").asInt() / every % Math.max(1, mix.path("Variants").size());
                    variables.put("MixRotateIndex", nodes.numberNode(index));
                    variables.put("MixVariant", mix.path("Variants").path(index).path("Variant"));
                    break;
                }
                default:
                    break;
            }
            variables.put("Table", table);
            variables.put("Host", nodes.textNode(host));
            variables.put("Tournament", tournament(request));
            for (String list : TOURNAMENT_LISTS) {
                ArrayNode summaries = nodes.arrayNode();
                data.get("lobby").path(list).forEach(summary -> summaries.add(registered(summary)));
                variables.put(list, summaries);
            }
            variables.put("Currency", request.has("Currency") ? request.get("Currency") : nodes.numberNode(currency));
            variables.put("Stack", nodes.numberNode(stacks.getOrDefault(tableId, 0L)));
            variables.put("Seat", nodes.numberNode(seats.getOrDefault(tableId, -1)));
            variables.put("Balance", nodes.numberNode(balances.getOrDefault(currency, 0L)));
            variables.put("EmotikenBalance", nodes.numberNode(balances.getOrDefault(VIRTUAL_CURRENCY, 0L)));
            variables.put("Profile", profile);
            variables.put("TransactionsHistory", history);
            variables.put("Gifts", gifts);
            variables.put("RAFBonuses", rafBonuses);
            variables.put("BalanceMessages", balanceMessages());
            variables.put("TablePlayers", players(tableId, variables));
        }

        /**
         * The table's players of table.Tables, each at the index of their seat, with this player
         * added at the seat taken.
         */
        private ArrayNode players(long tableId, Map<String, JsonNode> variables) {
            JsonNode seated = lookup("table.Tables[IdTable=IdTable].Players", variables);
            ArrayNode players = seated.isArray() ? (ArrayNode) fill(seated, variables) : JsonNodeFactory.instance.arrayNode();
            if (seats.containsKey(tableId)) {
                while (players.size() <= seats.get(tableId)) {
                    players.addNull();
                }
                players.set(seats.get(tableId), fill(data.get("table").path("Me"), variables));
            }
            return players;
        }

        /**
         * The tournament, Sit&amp;Go or Spin&amp;Go summary that the request names, showing this
         * player's registration.
         */
        private JsonNode tournament(JsonNode request) {
            long id = request.has("IdTournement") ? request.path("IdTournement").asLong() : request.path("IdTournament").asLong();
            for (String list : TOURNAMENT_LISTS) {
                for (JsonNode summary : data.get("lobby").path(list)) {
                    if (summary.path("Id").asLong() == id) {
                        return registered(summary);
                    }
                }
            }
            return JsonNodeFactory.instance.missingNode();
        }

        private JsonNode registered(JsonNode summary) {
            ObjectNode copy = summary.deepCopy();
            boolean registered = registrations.contains(summary.path("Id").asLong());
            if (registered && !summary.path("ImRegistered").asBoolean()) {
                copy.put("NbPlayerRegistered", summary.path("NbPlayerRegistered").asInt() + 1);
            }
            copy.put("ImRegistered", registered);
            return copy;
        }

        private ArrayNode balanceMessages() {
            ArrayNode messages = JsonNodeFactory.instance.arrayNode();
            balances.forEach((currency, value) -> addBalanceMessage(messages, currency, value, accountTypes.getOrDefault(currency, 1L)));
            points.forEach((currency, value) -> addBalanceMessage(messages, currency, value, ACCOUNT_POINTS));
            return messages;
        }

        private void addBalanceMessage(ArrayNode messages, long currency, long value, long accountType) {
            ObjectNode message = messages.addObject();
            message.put("MsgType", SM_PLAYER_BALANCE);
            message.put("Value", value);
            message.put("Value2", currency);
            message.putArray("Values").add(accountType);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }

    private static ObjectNode errorMessage(int errorCode, String text) {
        ObjectNode message = JsonNodeFactory.instance.objectNode();
        message.put("MsgType", SM_ERROR);
        message.put("ErrorCode", errorCode);
        message.put("Text", text);
        return message;
    }

    private static ObjectNode serverMessage(ObjectNode... messages) {
        ObjectNode response = JsonNodeFactory.instance.objectNode();
        response.put("Response", "ServerMsg");
        ArrayNode list = response.putArray("ServerMsg");
        for (ObjectNode message : messages) {
            list.add(message);
        }
        return response;
    }
}
