/*
 * Serves the app's API from a local MockWebServer. The constructor loads seed.json into one
 * JsonObject, turns its images into stored files and registers one lambda per POST path.
 * dispatch() runs under the server's lock, counts hits and answers paths listed in down with 503.
 * It sends each request to the websocket, a multipart upload, the news or report HTML page, a
 * stored file for other GETs, or the matching route. A route's returned data, or its Fail, is
 * wrapped as {errno, errmsg, data}, and any other exception becomes a 500. Routes read and change
 * the shared db through helpers such as find, get, pick, str, page and nextId. start() must run
 * first: it calls StartApp.beginTest and sets the base URL that replaces {server} in replies,
 * while before() and after() let the server act as a JUnit rule that sets and clears the
 * fentano.server property.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.rules.ExternalResource;

/**
 * Stand-in for the app's backend, which can't be had: an HTTP server on 127.0.0.1 (okhttp's MockWebServer) that
 * answers the POST paths of com.fentano.user.rest.ApiManager with {"errno","errmsg","data"} replies, over in-memory
 * state seeded from stubs/server/seed.json. Point the app at it with the system property fentano.server = start().
 * Besides the API it takes Qiniu form uploads and serves the stored files, serves the H5 pages whose URLs the API
 * hands out (news articles, the report form), and accepts the message socket on /websocket.
 */
public class StubServer extends ExternalResource {

    /** A route: reads the request's JSON body and returns the reply's data, or throws Fail. */
    interface Route {
        Object handle(JsonObject body);
    }

    /** A business failure: errno other than "0". */
    static class Fail extends RuntimeException {
        final String errno;

        Fail(String errno, String errmsg) {
            super(errmsg);
            this.errno = errno;
        }
    }

    /** The fields of a user that the app keeps (RegisterBean). */
    private static final String[] ACCOUNT = {"avatar", "true_name", "signature", "user_type", "status", "tel_service",
            "token", "sex", "mobile", "industry", "company", "profession", "city"};
    /** The fields updateUserInfo may change. */
    private static final String[] EDITABLE = {"avatar", "true_name", "sex", "industry", "company", "profession", "city",
            "signature", "tel_service"};
    /** What a favourite's type points at: the list and its id field. */
    private static final Map<String, String[]> FAVORITES = Map.of("question", new String[]{"questions", "qid"},
            "lawyer", new String[]{"users", "user_id"}, "lawfirm", new String[]{"lawfirms", "office_id"},
            "contract", new String[]{"contracts", "id"});

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    /** The whole state, as loaded from seed.json and changed by requests. */
    public final JsonObject db;
    /** Uploaded (and seeded) files by key, served on GET /key. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Paths answered with 503 while they are listed here, as when the network drops. */
    public final Set<String> down = Collections.synchronizedSet(new HashSet<>());
    /** The open message sockets. */
    public final List<WebSocket> sockets = Collections.synchronizedList(new ArrayList<>());
    /** The base URL once started, e.g. http://127.0.0.1:41234/ */
    private String base = "";

    public StubServer() {
        try (Reader reader = new FileReader("stubs/server/seed.json")) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> image : db.getAsJsonObject("images").entrySet()) {
            files.put(image.getKey(), Uploads.png(image.getValue().getAsString()));
        }
        userRoutes();
        lawyerRoutes();
        homeRoutes();
        askRoutes();
        searchRoutes();
        caseRoutes();
        personalRoutes();
    }

    //———— user/: account, profile, uploads, lawyer and law firm details, feedback, entrusts

    private void userRoutes() {
        routes.put("user/getLawyerField", body -> db.get("fields"));
        routes.put("user/getCityList", body -> db.get("cities"));
        routes.put("user/checkMobileRegister", body -> {
            if (byMobile(need(body, "mobile")) != null) {
                throw new Fail("901003", "手机号码已被注册");
            }
            return null;
        });
        routes.put("user/getVerificationCode", body -> {
            String type = str(body, "type");
            String mobile = need(body, "mobile");
            if ("1".equals(type) && byMobile(mobile) != null) {
                throw new Fail("901003", "手机号码已被注册");
            }
            if ("3".equals(type) && byMobile(mobile) == null) {
                throw new Fail("901004", "该手机号码未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            db.getAsJsonObject("codes").addProperty(type + ":" + mobile, code);
            System.out.println("[stub server] code for " + mobile + ": " + code);
            return null;
        });
        routes.put("user/verificationCode", body -> {
            checkCode(str(body, "type"), need(body, "mobile"), str(body, "vcode"), false);
            return null;
        });
        routes.put("user/register", body -> {
            String mobile = need(body, "mobile");
            if (byMobile(mobile) != null) {
                throw new Fail("901003", "手机号码已被注册");
            }
            String password = need(body, "password");
            if (!password.equals(str(body, "repassword"))) {
                throw new Fail("901006", "两次输入的密码不一致");
            }
            checkCode("1", mobile, str(body, "vcode"), true);
            JsonObject user = newUser(mobile, need(body, "true_name"), str(body, "avatar"));
            user.addProperty("password", password);
            user.addProperty("device_token", str(body, "device_token"));
            if (body.has("sex")) {
                user.addProperty("sex", str(body, "sex"));
            }
            return account(user);
        });
        routes.put("user/login", body -> {
            JsonObject user = byMobile(need(body, "mobile"));
            if (user == null) {
                throw new Fail("901004", "该手机号码未注册");
            }
            if (str(user, "password").isEmpty() || !str(user, "password").equals(str(body, "password"))) {
                throw new Fail("901002", "手机号或密码错误");
            }
            user.addProperty("device_token", str(body, "device_token"));
            return account(user);
        });
        routes.put("user/resetPassword", body -> {
            String mobile = need(body, "mobile");
            JsonObject user = byMobile(mobile);
            if (user == null) {
                throw new Fail("901004", "该手机号码未注册");
            }
            String password = need(body, "password");
            if (!password.equals(str(body, "repassword"))) {
                throw new Fail("901006", "两次输入的密码不一致");
            }
            checkCode("3", mobile, str(body, "vcode"), true);
            user.addProperty("password", password);
            return null;
        });
        routes.put("user/authLogin", body -> {
            String from = need(body, "from");
            String openid = need(body, "openid");
            JsonObject user = all("users").filter(u -> openid.equals(str(u.getAsJsonObject("binds"), from)))
                    .findFirst().orElseThrow(() -> new Fail("901021", "该账号未绑定手机号"));
            user.addProperty("device_token", str(body, "device_token"));
            return account(user);
        });
        // the social account is bound to the mobile's user, who is created first when the mobile is new
        routes.put("user/bindMobile", body -> {
            String mobile = need(body, "mobile");
            String from = need(body, "from");
            String openid = need(body, "openid");
            checkCode("4", mobile, str(body, "vcode"), true);
            JsonObject user = byMobile(mobile);
            if (user == null) {
                user = newUser(mobile, str(body, "true_name"), str(body, "avatar"));
            }
            user.getAsJsonObject("binds").addProperty(from, openid);
            user.addProperty("device_token", str(body, "device_token"));
            return account(user);
        });
        routes.put("user/getUserInfo", body -> account(login(body)));
        routes.put("user/updateUserInfo", body -> {
            JsonObject user = login(body);
            for (String key : EDITABLE) {
                if (body.has(key)) {
                    user.add(key, key.equals("tel_service") ? gson.toJsonTree(Integer.valueOf(str(body, key)))
                            : body.get(key));
                }
            }
            return null;
        });
        // Qiniu: an upload token for the bucket the caller names; files go to this server, which is also the domain
        routes.put("user/getQiNiuToken", body -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", Uploads.token(body.has("key") ? str(body, "key") : "fentano-public"));
            token.addProperty("domain", base.substring(0, base.length() - 1));
            return token;
        });
        routes.put("user/getQiNiuImgUrl", body -> {
            String key = need(body, "key");
            if (!files.containsKey(key)) {
                throw new Fail("901007", "图片不存在");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("url", base + key);
            return pic;
        });
        routes.put("user/feedBack", body -> {
            need(body, "content");
            JsonObject feedback = body.deepCopy();
            feedback.remove("token");
            feedback.addProperty("user_id", str(login(body), "user_id"));
            feedback.addProperty("ctime", now());
            list("feedback").add(feedback);
            return null;
        });
        routes.put("user/createOrder", body -> {
            JsonObject order = new JsonObject();
            order.addProperty("order_no", nextId("orders", "order_no"));
            order.addProperty("type", str(body, "type"));
            order.addProperty("user_id", str(login(body), "user_id"));
            order.addProperty("lawyer_id", "");
            order.addProperty("content", need(body, "desc"));
            order.addProperty("cid", str(body, "cid"));
            order.addProperty("city", str(body, "city"));
            order.addProperty("status", "0");
            order.addProperty("ctime", now());
            list("orders").add(order);
            return null;
        });
        routes.put("user/lawyerDetail", body -> lawyerRow(lawyers()
                .filter(u -> str(u, "user_id").equals(str(body, "lawyer_id")))
                .findFirst().orElseThrow(() -> new Fail("901007", "律师不存在"))));
        routes.put("user/lawFirmDetail", body -> firmRow(get("lawfirms", "office_id", str(body, "lawfirm_id"), "律所")));
    }

    //———— lawyer/ and config/: lawyer list, closing an entrust, version check, contract types

    private void lawyerRoutes() {
        routes.put("lawyer/getLawyerList", body -> page(array(lawyers().map(this::lawyerRow)), body, "page_num", "page_size"));
        routes.put("lawyer/orderClose", body -> {
            JsonObject user = login(body);
            JsonObject order = get("orders", "order_no", str(body, "order_no"), "委托");
            if (!str(order, "user_id").equals(str(user, "user_id"))) {
                throw new Fail("901008", "只有发布人可以关闭委托");
            }
            if ("2".equals(str(order, "status"))) {
                throw new Fail("901009", "委托已关闭");
            }
            order.addProperty("status", "2");
            return null;
        });
        routes.put("lawyer/checkVersion", body -> db.get("version"));
        routes.put("config/getContractConfig", body -> db.get("contractTypes"));
    }

    //———— home/: news columns and lists, article pages, reports, contracts, likes, favourites

    private void homeRoutes() {
        routes.put("home/getHomeData", body -> {
            JsonObject viewer = user(body);
            return page(array(all("questions").sorted(newest("ctime")).map(q -> issueRow(q, viewer))), body, "pn", "ps");
        });
        // every column as a tree (all) and the default ones (is_default) with their place in the flattened tree (num)
        routes.put("home/getColumn", body -> {
            JsonArray tree = new JsonArray();
            JsonArray defaults = new JsonArray();
            int num = 0;
            for (JsonObject top : all("columns").filter(c -> "0".equals(str(c, "parent_id"))).toArray(JsonObject[]::new)) {
                JsonObject parent = column(top);
                JsonArray children = new JsonArray();
                num = addDefault(defaults, top, num);
                for (JsonObject child : all("columns").filter(c -> str(top, "id").equals(str(c, "parent_id"))).toArray(JsonObject[]::new)) {
                    children.add(column(child));
                    num = addDefault(defaults, child, num);
                }
                parent.add("children", children);
                tree.add(parent);
            }
            JsonObject columns = new JsonObject();
            columns.add("is_default", defaults);
            columns.add("all", tree);
            return columns;
        });
        routes.put("home/getColumn_user", body -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : login(body).getAsJsonArray("columns")) {
                rows.add(column(get("columns", "id", id.getAsString(), "栏目")));
            }
            JsonObject columns = new JsonObject();
            columns.add("rows", rows);
            return columns;
        });
        routes.put("home/update", body -> {
            JsonObject user = login(body);
            JsonArray ids = new JsonArray();
            for (String id : need(body, "typeids").split(",")) {
                ids.add(str(get("columns", "id", id, "栏目"), "id"));
            }
            user.add("columns", ids);
            return null;
        });
        // a column's news (its sub-columns' too), newest first, with the column's banners
        routes.put("home/getHomeList", body -> {
            String typeid = need(body, "typeid");
            JsonObject news = page(array(all("news").filter(n -> inColumn(n, typeid)).sorted(newest("create_time"))
                    .map(n -> pick(n, "id", "title", "summary", "pics", "create_time", "template"))), body, "pn", "ps");
            news.add("banner", array(all("banners").filter(b -> typeid.equals(str(b, "typeid")))
                    .map(b -> pick(b, "pic_url", "title", "url", "params"))));
            return news;
        });
        routes.put("home/getH5_URL", body -> {
            JsonObject url = new JsonObject();
            url.addProperty("url", "{server}h5/news?id=" + str(get("news", "id", str(body, "id"), "资讯"), "id"));
            return url;
        });
        routes.put("home/getReport", body -> db.get("reportReasons"));
        // an article reported from its page: the reasons' values (comma separated) and the page's url
        routes.put("home/report", body -> {
            JsonObject viewer = user(body);
            JsonObject report = new JsonObject();
            report.addProperty("user_id", str(viewer, "user_id"));
            report.addProperty("type", "news");
            report.addProperty("url", need(body, "url"));
            report.addProperty("reason", need(body, "type"));
            report.addProperty("title", str(body, "title"));
            report.addProperty("ctime", now());
            list("reports").add(report);
            return null;
        });
        routes.put("home/getContractList", body -> page(array(all("contracts")
                .filter(c -> !body.has("type") || str(body, "type").equals(str(c, "type")))
                .map(c -> pick(c, "id", "title", "type", "price"))), body, "page_num", "page_size"));
        routes.put("home/commentLike", body -> {
            JsonObject user = login(body);
            JsonArray likes = get("replies", "reply_id", str(body, "reply_id"), "回答").getAsJsonArray("likes");
            if (!likes.contains(user.get("user_id"))) {
                likes.add(user.get("user_id"));
            }
            return null;
        });
        routes.put("home/favorite_add", body -> {
            JsonObject favorite = favorite(body);
            if (!list("favorites").contains(favorite)) {
                list("favorites").add(favorite);
            }
            return null;
        });
        routes.put("home/favorite_delete", body -> {
            list("favorites").remove(favorite(body));
            return null;
        });
    }

    //———— ask/: questions, answers and their replies, asking, the ask config, the campaign switch

    private void askRoutes() {
        routes.put("ask/getQuestion", body -> {
            JsonObject viewer = user(body);
            return page(array(all("questions").filter(q -> str(q, "type_id").equals(str(body, "type_id")))
                    .sorted(newest("ctime")).map(q -> issueRow(q, viewer))), body, "pn", "ps");
        });
        routes.put("ask/getQuestionDetail", body -> {
            JsonObject viewer = user(body);
            JsonObject question = get("questions", "qid", str(body, "qid"), "问题");
            JsonObject detail = pick(question, "title", "ctime", "cid");
            detail.addProperty("comment_num", String.valueOf(answers(str(question, "qid")).count()));
            detail.addProperty("is_favorite", flag(viewer != null
                    && list("favorites").contains(favorite(viewer, "question", str(question, "qid")))));
            detail.add("rows", array(answers(str(question, "qid")).map(a -> answerRow(a, viewer))));
            return detail;
        });
        // the replies under an answer (reply_id), or every reply of the question when no answer is named
        routes.put("ask/getComment", body -> {
            JsonObject viewer = user(body);
            String thread = need(body, "thread_id");
            String answer = str(body, "reply_id");
            JsonObject comments = new JsonObject();
            comments.add("rows", array(all("replies").filter(r -> thread.equals(str(r, "thread_id"))
                    && (answer.isEmpty() || answer.equals(str(r, "parent_id"))))
                    .sorted(Comparator.comparing(r -> str(r, "ctime"))).map(r -> commentRow(r, viewer))));
            return comments;
        });
        // an answer to the question (thread_id), or with parent_id a reply under that answer to replyed_id
        routes.put("ask/take_comment", body -> {
            JsonObject user = login(body);
            JsonObject reply = new JsonObject();
            reply.addProperty("reply_id", nextId("replies", "reply_id"));
            reply.addProperty("thread_id", str(get("questions", "qid", str(body, "thread_id"), "问题"), "qid"));
            reply.addProperty("parent_id", body.has("parent_id") ? str(get("replies", "reply_id", str(body, "parent_id"), "回答"), "reply_id") : "");
            reply.addProperty("replyed_id", body.has("replyed_id") ? str(get("replies", "reply_id", str(body, "replyed_id"), "回复"), "reply_id") : "");
            reply.addProperty("user_id", str(user, "user_id"));
            reply.addProperty("is_anonymous", "0");
            reply.addProperty("pics", "");
            reply.addProperty("content", need(body, "content"));
            reply.addProperty("ctime", now());
            reply.add("likes", new JsonArray());
            list("replies").add(reply);
            return null;
        });
        routes.put("ask/ask_question", body -> {
            JsonObject question = new JsonObject();
            question.addProperty("qid", nextId("questions", "qid"));
            question.addProperty("type_id", need(body, "type_id"));
            question.addProperty("cid", need(body, "cid"));
            question.addProperty("title", need(body, "title"));
            question.addProperty("user_id", str(login(body), "user_id"));
            question.addProperty("ctime", now());
            list("questions").add(question);
            return null;
        });
        // the question types, each with the number of questions asked of it
        routes.put("ask/getQuestionAskconfig", body -> {
            JsonArray groups = list("askConfig").deepCopy();
            for (JsonElement group : groups) {
                for (JsonElement type : group.getAsJsonObject().getAsJsonArray("fields")) {
                    String cid = str(type.getAsJsonObject(), "addNum");
                    type.getAsJsonObject().addProperty("topic_num",
                            String.valueOf(all("questions").filter(q -> has(str(q, "cid"), cid)).count()));
                }
            }
            return groups;
        });
        routes.put("ask/openActivity", body -> db.get("activity"));
    }

    //———— search/: lawyers, law firms and contracts whose texts hold the keyword wd

    private void searchRoutes() {
        routes.put("search/getSearch_lawyer", body -> page(array(lawyers()
                .filter(u -> matches(str(body, "wd"), str(u, "true_name"), str(u, "office_name"), str(u, "signature"), fieldNames(str(u, "cid"))))
                .map(this::lawyerRow)), body, "page_num", "page_size"));
        routes.put("search/getSearch_lawfirm", body -> page(array(all("lawfirms")
                .filter(f -> matches(str(body, "wd"), str(f, "office_name"), str(f, "address"), str(f, "introduce"), fieldNames(str(f, "cid"))))
                .map(this::firmRow)), body, "page_num", "page_size"));
        routes.put("search/getSearch_contract", body -> page(array(all("contracts")
                .filter(c -> matches(str(body, "wd"), str(c, "title"), str(c, "content"), contractTypeName(str(c, "type"))))
                .map(c -> pick(c, "id", "title", "type", "price"))), body, "page_num", "page_size"));
    }

    //———— case/: the published entrusts as cases, buying a contract, lawyer certification

    private void caseRoutes() {
        routes.put("case/getLawCase", body -> page(array(all("orders")
                .filter(o -> !body.has("city") || str(body, "city").equals(str(o, "city")))
                .filter(o -> !body.has("cid") || "0".equals(str(body, "cid")) || has(str(o, "cid"), str(body, "cid"))) // "0": 全部领域
                .sorted(newest("ctime")).map(o -> pick(o, "order_no", "content", "cid", "city", "ctime"))),
                body, "page_num", "page_size"));
        routes.put("case/caseDetail", body -> pick(get("orders", "order_no", str(body, "order_no"), "案源"),
                "order_no", "content", "cid", "city", "ctime"));
        // a purchase is recorded, and answered unpaid: no payment can be made here, so only a payment that a test
        // puts into "payments" ({user_id, contract_id}) lets it through
        routes.put("case/getOrder", body -> {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("user_id", str(login(body), "user_id"));
            purchase.addProperty("contract_id", str(get("contracts", "id", str(body, "contract_id"), "合同"), "id"));
            purchase.addProperty("ctime", now());
            list("purchases").add(purchase);
            if (!list("payments").contains(pick(purchase, "user_id", "contract_id"))) {
                throw new Fail("901010", "订单未支付");
            }
            return null;
        });
        // the certification waits for review: a lawyer (user_type "2") not yet approved (status "0")
        routes.put("case/lawyerAuth", body -> {
            JsonObject user = login(body);
            user.addProperty("true_name", need(body, "true_name"));
            user.addProperty("office_name", need(body, "office_name"));
            user.addProperty("license_no", need(body, "license_no"));
            user.addProperty("cid", need(body, "field"));
            user.addProperty("license_pic", need(body, "license_pic"));
            user.addProperty("user_type", "2");
            user.addProperty("status", "0");
            return null;
        });
    }

    //———— personal/: my entrusts, collections, questions, answers and replies, unread count, contract detail

    private void personalRoutes() {
        // tag "publish": the entrusts I published; "accept": the ones I took as the lawyer
        routes.put("personal/entrustAll", body -> {
            String me = str(login(body), "user_id");
            String side = "accept".equals(str(body, "tag")) ? "lawyer_id" : "user_id";
            return page(array(all("orders").filter(o -> me.equals(str(o, side)))
                    .filter(o -> !body.has("type") || str(body, "type").equals(str(o, "type")))
                    .sorted(newest("ctime")).map(o -> pick(o, "order_no", "content", "status", "ctime"))),
                    body, "page_num", "page_size");
        });
        routes.put("personal/getEntrustDetail", body -> {
            String me = str(login(body), "user_id");
            JsonObject order = get("orders", "order_no", str(body, "order_no"), "委托");
            if (!me.equals(str(order, "user_id")) && !me.equals(str(order, "lawyer_id"))) {
                throw new Fail("901008", "无权查看该委托");
            }
            JsonObject detail = pick(order, "order_no", "content", "ctime", "status");
            detail.addProperty("tag", me.equals(str(order, "user_id")) ? "publish" : "accept");
            JsonObject lawyer = find("users", "user_id", str(order, "lawyer_id"));
            detail.addProperty("lawyer_avatar", str(lawyer, "avatar"));
            detail.addProperty("lawyer_name", str(lawyer, "true_name"));
            detail.addProperty("lawyer_firm", str(lawyer, "office_name"));
            detail.addProperty("lawyer_mobile", str(lawyer, "mobile"));
            detail.addProperty("user_mobile", str(find("users", "user_id", str(order, "user_id")), "mobile"));
            return detail;
        });
        routes.put("personal/collectionQuestion", body -> {
            JsonObject user = login(body);
            return page(collection(user, "question", q -> issueRow(q, user)), body, "pn", "ps");
        });
        routes.put("personal/collectionLawyer", body -> page(collection(login(body), "lawyer",
                u -> pick(u, "user_id", "avatar", "true_name", "office_name")), body, "page_num", "page_size"));
        routes.put("personal/collectionLawfirm", body -> page(collection(login(body), "lawfirm", f -> {
            JsonObject row = pick(f, "office_id", "address");
            row.addProperty("name", str(f, "office_name"));
            return row;
        }), body, "page_num", "page_size"));
        routes.put("personal/collectionContract", body -> page(collection(login(body), "contract",
                c -> pick(c, "id", "title")), body, "page_num", "page_size"));
        routes.put("personal/getMyQuestion", body -> {
            JsonObject user = login(body);
            return page(array(all("questions").filter(q -> str(user, "user_id").equals(str(q, "user_id")))
                    .sorted(newest("ctime")).map(q -> {
                        JsonObject row = pick(q, "qid", "title", "ctime");
                        row.addProperty("comment_num", String.valueOf(answers(str(q, "qid")).count()));
                        return row;
                    })), body, "pn", "ps");
        });
        routes.put("personal/getMyAnswer", body -> page(array(mine(login(body), true).map(a -> {
            JsonObject row = pick(a, "thread_id", "content", "ctime");
            row.addProperty("title", str(find("questions", "qid", str(a, "thread_id")), "title"));
            return row;
        })), body, "pn", "ps"));
        // my replies under answers; owner_* is the answer's author
        routes.put("personal/getMyComment", body -> page(array(mine(login(body), false).map(c -> {
            JsonObject answer = find("replies", "reply_id", str(c, "parent_id"));
            JsonObject row = pick(c, "thread_id", "parent_id", "content", "ctime");
            row.addProperty("is_comment", "0");
            row.addProperty("owner_uid", str(answer, "user_id"));
            row.addProperty("owner_name", shownName(answer));
            return row;
        })), body, "pn", "ps"));
        routes.put("personal/getUnreadMsg", body -> login(body).get("unread_msg"));
        routes.put("personal/getContractDetail", body -> pick(get("contracts", "id", str(body, "contract_id"), "合同"),
                "id", "title", "type", "price", "content"));
    }

    //———— the server

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:41234/ */
    public String start() throws IOException {
        StartApp.beginTest();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        return base;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The base URL once started, e.g. http://127.0.0.1:41234/ */
    public String base() {
        return base;
    }

    /** As a test's @Rule: started before each test with the app pointed at it, and stopped after it. */
    @Override
    protected void before() throws IOException {
        System.setProperty("fentano.server", start());
    }

    @Override
    protected void after() {
        try {
            stop();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.clearProperty("fentano.server");
    }

    /** How many requests a path has had so far. */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** Answers one request: the socket, an upload, an H5 page, a stored file or an API route. */
    MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = String.join("/", url.pathSegments());
        String type = String.valueOf(request.getHeader("Content-Type"));
        synchronized (this) {
            hits.merge(path, 1, Integer::sum);
            if (down.contains(path)) {
                return new MockResponse().setResponseCode(503);
            }
            if (path.equals("websocket")) {
                return socket(url.queryParameter("token"));
            } else if (type.startsWith("multipart/form-data")) {
                return Uploads.upload(request, type, files);
            } else if (path.equals("h5/news")) {
                return newsPage(url.queryParameter("id"));
            } else if (path.equals("h5/report")) {
                return reportPage(request.getMethod().equals("POST")
                        ? HttpUrl.get("http://form/?" + request.getBody().readUtf8()) : url);
            } else if (request.getMethod().equals("GET")) {
                return Uploads.file(path, files);
            }
            Route route = routes.get(path);
            if (route == null) {
                return new MockResponse().setResponseCode(404);
            }
            String text = request.getBody().readUtf8();
            JsonObject body = new JsonObject();
            JsonObject reply = new JsonObject();
            try {
                body = text.isEmpty() ? body : JsonParser.parseString(text).getAsJsonObject();
                reply.add("data", gson.toJsonTree(route.handle(body)));
                reply.addProperty("errno", "0");
                reply.addProperty("errmsg", "ok");
            } catch (Fail fail) {
                reply.addProperty("errno", fail.errno);
                reply.addProperty("errmsg", fail.getMessage());
            } catch (RuntimeException e) {
                System.out.println("[stub server] " + path + " " + text + " -> 500");
                e.printStackTrace();
                return new MockResponse().setResponseCode(500);
            }
            System.out.println("[stub server] " + path + " " + body + " -> " + reply.get("errno"));
            return text("application/json; charset=utf-8", reply.toString());
        }
    }

    /** A text reply, with the server's base URL in place of {server}. */
    private MockResponse text(String contentType, String text) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(text.replace("{server}", base));
    }

    /** The message socket of a logged-in user: kept open until the app closes it; nothing is pushed. */
    private MockResponse socket(String token) {
        if (byToken(token) == null) {
            return new MockResponse().setResponseCode(401);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                sockets.add(socket);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, null);
                sockets.remove(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                sockets.remove(socket);
            }
        });
    }

    //———— H5 pages whose URLs the API hands out

    /** A news article (getH5_URL, banners, the campaign). */
    private MockResponse newsPage(String id) {
        JsonObject news = find("news", "id", id);
        if (news == null) {
            return new MockResponse().setResponseCode(404);
        }
        return html(str(news, "title"), "<p class=\"time\">" + esc(str(news, "create_time")) + "</p><p>"
                + esc(str(news, "content")).replace("\n", "</p><p>") + "</p>");
    }

    /**
     * The report form of a question or a reply (report_url plus the app's token), and its submission: the report
     * makes is_reported "1" for that user.
     */
    private MockResponse reportPage(HttpUrl form) {
        String type = String.valueOf(form.queryParameter("type"));
        String id = String.valueOf(form.queryParameter("id"));
        JsonObject user = byToken(form.queryParameter("token"));
        JsonObject target = find(type.equals("question") ? "questions" : "replies", type.equals("question") ? "qid" : "reply_id", id);
        if (user == null || target == null) {
            return html("举报", "<p>" + (user == null ? "请先登录" : "举报的内容不存在") + "</p>");
        }
        if (reported(user, type, id)) {
            return html("举报", "<p>您已举报过该内容</p>");
        }
        String reason = form.queryParameter("reason");
        if (reason != null) {
            JsonObject report = new JsonObject();
            report.addProperty("user_id", str(user, "user_id"));
            report.addProperty("type", type);
            report.addProperty("id", id);
            report.addProperty("reason", reason);
            report.addProperty("ctime", now());
            list("reports").add(report);
            return html("举报", "<p>举报成功，我们会尽快处理</p>");
        }
        StringBuilder page = new StringBuilder("<form method=\"post\" action=\"report\">");
        for (String field : new String[]{"type", "id", "token"}) {
            page.append("<input type=\"hidden\" name=\"").append(field).append("\" value=\"")
                    .append(esc(form.queryParameter(field))).append("\">");
        }
        for (JsonElement option : list("reportReasons")) {
            page.append("<p><label><input type=\"radio\" name=\"reason\" value=\"").append(esc(str(option.getAsJsonObject(), "value")))
                    .append("\">").append(esc(str(option.getAsJsonObject(), "name"))).append("</label></p>");
        }
        return html("举报", page.append("<p><button type=\"submit\">提交举报</button></p></form>").toString());
    }

    private MockResponse html(String title, String body) {
        return text("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head>"
                + "<body><h2>" + esc(title) + "</h2>" + body + "</body></html>");
    }

    private static String esc(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    //———— users and codes

    /** The user whose token the request carries, or null. */
    JsonObject user(JsonObject body) {
        return body.has("token") ? byToken(str(body, "token")) : null;
    }

    /** The user of the token, or a failure when the request carries none that is known. */
    JsonObject login(JsonObject body) {
        JsonObject user = user(body);
        if (user == null) {
            throw new Fail("901001", "请先登录");
        }
        return user;
    }

    private JsonObject byToken(String token) {
        return token == null ? null : find("users", "token", token);
    }

    private JsonObject byMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** The user as the app keeps it (RegisterBean). */
    private JsonObject account(JsonObject user) {
        return pick(user, ACCOUNT);
    }

    private JsonObject newUser(String mobile, String name, String avatar) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", nextId("users", "user_id"));
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("token", "token-" + UUID.randomUUID());
        user.addProperty("true_name", name);
        user.addProperty("avatar", avatar);
        for (String key : new String[]{"signature", "industry", "company", "profession", "city"}) {
            user.addProperty(key, "");
        }
        user.addProperty("user_type", "1");
        user.addProperty("status", "1");
        user.addProperty("tel_service", 1);
        user.addProperty("sex", "0");
        user.addProperty("unread_msg", 0);
        user.add("binds", new JsonObject());
        user.add("columns", new JsonArray());
        list("users").add(user);
        return user;
    }

    /** Checks the code last sent to the mobile for this type ("1" register, "3" reset, "4" bind); use spends it. */
    private void checkCode(String type, String mobile, String vcode, boolean use) {
        JsonObject codes = db.getAsJsonObject("codes");
        if (vcode.isEmpty() || !vcode.equals(str(codes, type + ":" + mobile))) {
            throw new Fail("901005", "验证码错误");
        }
        if (use) {
            codes.remove(type + ":" + mobile);
        }
    }

    //———— lawyers, law firms, news columns

    /** The approved lawyers: users of type "2" with status "1". */
    private Stream<JsonObject> lawyers() {
        return all("users").filter(u -> "2".equals(str(u, "user_type")) && "1".equals(str(u, "status")));
    }

    private JsonObject lawyerRow(JsonObject lawyer) {
        return pick(lawyer, "user_id", "true_name", "avatar", "office_name", "cid", "signature");
    }

    private JsonObject firmRow(JsonObject firm) {
        return pick(firm, "office_id", "office_name", "logo", "address", "cid", "introduce");
    }

    /** The names of the fields whose values the comma separated cid holds. */
    private String fieldNames(String cid) {
        return String.join(" ", all("fields").filter(f -> has(cid, str(f, "value"))).map(f -> str(f, "typename")).toArray(String[]::new));
    }

    private String contractTypeName(String type) {
        return all("contractTypes").filter(t -> str(t, "value").equals(type)).map(t -> str(t, "typename")).findFirst().orElse("");
    }

    private static JsonObject column(JsonObject column) {
        return pick(column, "id", "typename", "parent_id", "is_default");
    }

    private static int addDefault(JsonArray defaults, JsonObject column, int num) {
        if ("1".equals(str(column, "is_default"))) {
            JsonObject chosen = column(column);
            chosen.addProperty("num", num);
            chosen.addProperty("status", 0);
            defaults.add(chosen);
        }
        return num + 1;
    }

    /** Whether a news item is in the column or in one of its sub-columns. */
    private boolean inColumn(JsonObject news, String typeid) {
        JsonObject column = find("columns", "id", str(news, "typeid"));
        return column != null && (typeid.equals(str(column, "id")) || typeid.equals(str(column, "parent_id")));
    }

    //———— questions, answers and replies (one list: an answer has no parent_id, a reply has its answer's)

    /** The answers of a question, oldest first. */
    private Stream<JsonObject> answers(String qid) {
        return all("replies").filter(r -> qid.equals(str(r, "thread_id")) && str(r, "parent_id").isEmpty())
                .sorted(Comparator.comparing(r -> str(r, "ctime")));
    }

    /** The user's answers (or replies), newest first. */
    private Stream<JsonObject> mine(JsonObject user, boolean answers) {
        return all("replies").filter(r -> str(user, "user_id").equals(str(r, "user_id")) && answers == str(r, "parent_id").isEmpty())
                .sorted(newest("ctime"));
    }

    /** A question as the lists show it (IssueList.IssueBean). */
    private JsonObject issueRow(JsonObject question, JsonObject viewer) {
        JsonObject row = pick(question, "qid", "title", "cid", "ctime");
        row.addProperty("comment_num", String.valueOf(answers(str(question, "qid")).count()));
        row.addProperty("is_reported", flag(reported(viewer, "question", str(question, "qid"))));
        row.addProperty("report_url", "{server}h5/report?type=question&id=" + str(question, "qid"));
        return row;
    }

    /** An answer as the question detail shows it (IssueDetail.CommentBean), with its first two replies. */
    private JsonObject answerRow(JsonObject answer, JsonObject viewer) {
        JsonObject row = reply(answer, viewer);
        JsonObject author = find("users", "user_id", str(answer, "user_id"));
        row.addProperty("author_name", str(author, "true_name"));
        row.addProperty("up", String.valueOf(answer.getAsJsonArray("likes").size()));
        row.addProperty("is_liked", flag(viewer != null && answer.getAsJsonArray("likes").contains(viewer.get("user_id"))));
        row.addProperty("owner_uid", str(answer, "user_id"));
        row.addProperty("owner_name", shownName(answer));
        List<JsonObject> replies = all("replies").filter(r -> str(answer, "reply_id").equals(str(r, "parent_id")))
                .sorted(Comparator.comparing(r -> str(r, "ctime"))).collect(Collectors.toList());
        row.addProperty("reply_count", String.valueOf(replies.size()));
        row.add("comment_rows", array(replies.stream().limit(2).map(r -> {
            JsonObject preview = pick(r, "content");
            preview.addProperty("anonymous_username", shownName(r));
            return preview;
        })));
        return row;
    }

    /** A reply as the reply list shows it (CommentList.CommentBean); cuname is the one replied to. */
    private JsonObject commentRow(JsonObject reply, JsonObject viewer) {
        JsonObject row = reply(reply, viewer);
        row.add("parent_id", reply.get("parent_id"));
        row.add("replyed_id", reply.get("replyed_id"));
        row.add("user_id", reply.get("user_id"));
        JsonObject to = find("replies", "reply_id", str(reply, "replyed_id"));
        row.addProperty("cuname", to != null ? shownName(to)
                : str(find("users", "user_id", str(find("questions", "qid", str(reply, "thread_id")), "user_id")), "true_name"));
        return row;
    }

    /** The fields answers and replies share: who wrote it, as shown, and the viewer's report state. */
    private JsonObject reply(JsonObject reply, JsonObject viewer) {
        JsonObject row = pick(reply, "thread_id", "reply_id", "content", "pics", "ctime", "is_anonymous");
        JsonObject author = find("users", "user_id", str(reply, "user_id"));
        boolean anonymous = "1".equals(str(reply, "is_anonymous"));
        row.addProperty("anonymous_username", shownName(reply));
        row.addProperty("author_type", "2".equals(str(author, "user_type")) && "1".equals(str(author, "status")) ? "认证律师" : "用户");
        row.addProperty("signature", anonymous ? "" : str(author, "signature"));
        row.addProperty("avatar", anonymous ? "" : str(author, "avatar"));
        row.addProperty("is_reported", flag(reported(viewer, "reply", str(reply, "reply_id"))));
        row.addProperty("report_url", "{server}h5/report?type=reply&id=" + str(reply, "reply_id"));
        return row;
    }

    /** The author's name, or "匿名用户" for an anonymous answer or reply. */
    private String shownName(JsonObject reply) {
        return "1".equals(str(reply, "is_anonymous")) ? "匿名用户" : str(find("users", "user_id", str(reply, "user_id")), "true_name");
    }

    private boolean reported(JsonObject viewer, String type, String id) {
        return viewer != null && all("reports").anyMatch(r -> str(viewer, "user_id").equals(str(r, "user_id"))
                && type.equals(str(r, "type")) && id.equals(str(r, "id")));
    }

    //———— favourites

    /** The favourite a request names (type, id), checked to exist, for the logged-in user. */
    private JsonObject favorite(JsonObject body) {
        String type = need(body, "type");
        String[] target = FAVORITES.get(type);
        if (target == null) {
            throw new Fail("901006", "不支持的收藏类型");
        }
        return favorite(login(body), type, str(get(target[0], target[1], str(body, "id"), "收藏的内容"), target[1]));
    }

    private static JsonObject favorite(JsonObject user, String type, String id) {
        JsonObject favorite = new JsonObject();
        favorite.add("user_id", user.get("user_id"));
        favorite.addProperty("type", type);
        favorite.addProperty("id", id);
        return favorite;
    }

    /** The user's favourites of a type, latest first, as rows. */
    private JsonArray collection(JsonObject user, String type, Function<JsonObject, JsonObject> row) {
        String[] target = FAVORITES.get(type);
        List<JsonObject> rows = all("favorites").filter(f -> str(user, "user_id").equals(str(f, "user_id")) && type.equals(str(f, "type")))
                .map(f -> find(target[0], target[1], str(f, "id"))).filter(o -> o != null).map(row)
                .collect(Collectors.toList());
        Collections.reverse(rows);
        return array(rows.stream());
    }

    //———— small helpers

    /** A page of a list: {"total": "N", "rows": [...]} for page pn (from 1) of ps rows. */
    static JsonObject page(JsonArray list, JsonObject body, String pn, String ps) {
        int num = body.has(pn) ? body.get(pn).getAsInt() : 1;
        int size = body.has(ps) ? body.get(ps).getAsInt() : 10;
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(list.size(), num * size); i++) {
            rows.add(list.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", String.valueOf(list.size()));
        page.add("rows", rows);
        return page;
    }

    private JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private Stream<JsonObject> all(String name) {
        return StreamSupport.stream(list(name).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static JsonArray array(Stream<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private JsonObject find(String name, String key, String value) {
        return all(name).filter(o -> str(o, key).equals(value)).findFirst().orElse(null);
    }

    /** The row of the list whose key has the value, or a failure naming what is missing. */
    private JsonObject get(String name, String key, String value, String what) {
        JsonObject row = find(name, key, value);
        if (row == null) {
            throw new Fail("901007", what + "不存在");
        }
        return row;
    }

    /** The next numeric id of a list. */
    private String nextId(String name, String key) {
        return String.valueOf(all(name).mapToLong(o -> Long.parseLong(str(o, key))).max().orElse(0) + 1);
    }

    /** A copy of the given fields ("" for a missing one). */
    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) {
                to.add(key, from.get(key).deepCopy());
            } else {
                to.addProperty(key, "");
            }
        }
        return to;
    }

    /** A field as text: "" when the object or the field is missing. */
    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String need(JsonObject body, String key) {
        if (str(body, key).isEmpty()) {
            throw new Fail("901006", "参数不全：" + key);
        }
        return str(body, key);
    }

    private static String flag(boolean yes) {
        return yes ? "1" : "0";
    }

    /** Whether a comma separated list holds the value. */
    private static boolean has(String list, String value) {
        return List.of(list.split(",")).contains(value);
    }

    /** Whether any text holds the keyword (an empty keyword matches all). */
    private static boolean matches(String keyword, String... texts) {
        return Stream.of(texts).anyMatch(text -> text.toLowerCase().contains(keyword.toLowerCase()));
    }

    private static Comparator<JsonObject> newest(String key) {
        return Comparator.comparing((JsonObject o) -> str(o, key)).reversed();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
