package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sprint question banks and exam reminders.
 * <p>
 * Seed: "sprintBanks" (per category id: price, picture, exam strategy with the points and number
 * of questions per type, and "trainings", the question types with their questions, kept plain),
 * "sprintPurchases" (uid and catid of each bought bank), "sprintPapers" (each paper a user
 * composed: its number "buynum" and the questions drawn; once handed in (question_type 2, 1 while
 * open) its result and the options picked, taken from the answers the test page records in
 * "trainingAnswers" (userId, qid, opt, buyNum) at "/vn1/training/iou") and "remindExams" (the
 * users' exam reminders, named by the course in "categories": cid, cname, parentId). Orders of
 * a bank go to "orders" as the course orders do (userId, status 0 unpaid or 1 paid, no set
 * meals) with the bank's "sprintCatid"; only a paid one opens the bank, and nothing here marks
 * one paid. Places of reminders are the "schools" (id, name).
 * <p>
 * Question texts (topic and title) go out encrypted with the sprint test page's key and IV.
 */
final class SprintApi {

    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String IV = "YOUR_AES_IV_16BY";

    /** Strategy fields giving how many questions of each otype a paper draws. */
    private static final String[][] TYPE_NUMS = {{"0", "choiceNum"}, {"1", "trueFalseNum"},
            {"2", "relatedNum"}, {"5", "singleSentenceNum"}, {"7", "dialogNum"}, {"9", "dialogSNum"}};

    private SprintApi() {
    }

    static void addTo(Map<String, Endpoint> table) {
        table.put("/vn1/questionExam/select", SprintApi::details);
        table.put("/vn1/questionExam/orderInit", SprintApi::orderInit);
        table.put("/vn1/questionExam/init", SprintApi::compose);
        table.put("/vn1/questiongExam/save", SprintApi::save);
        table.put("/vn1/questionExam/history", SprintApi::history);
        table.put("/vn1/questionExam/questions", SprintApi::paperQuestions);
        table.put("/vn1/remindExam/all", SprintApi::reminders);
        table.put("/vn1/remindExam/iou", SprintApi::saveReminder);
        table.put("/vn1/remindExam/del", SprintApi::deleteReminder);
    }

    /**
     * {"catid"}: the bank's exam rules, picture and price, whether it has questions, and the
     * user's state: question_type 1 bought, 2 to be paid; buynum the number of the next paper.
     */
    static Object details(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject bank = bank(call, call.text("catid"));
        JsonObject exam = new JsonObject();
        exam.addProperty("catid", bank.get("catid").getAsLong());
        exam.addProperty("uid", user.get("id").getAsLong());
        exam.addProperty("buynum", nextBuynum(call, user, bank));
        exam.addProperty("question_type", bought(call, user, bank) ? 1 : 2);
        JsonObject data = new JsonObject();
        data.add("examStrategy", bank.get("examStrategy"));
        data.add("questionExam", exam);
        data.addProperty("isDelement", bank.getAsJsonArray("trainings").size() > 0);
        data.add("historyImg", bank.get("historyImg"));
        data.add("price", bank.get("price"));
        return data;
    }

    /** {"catid", "total"}: an unpaid order of the bank at its own price. */
    static Object orderInit(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject bank = bank(call, call.text("catid"));
        if (bought(call, user, bank)) {
            throw new Refusal("已购买该冲刺题库");
        }
        JsonObject order = CourseApi.newOrder(call, user, strategy(bank).get("title").getAsString() + "终极冲刺题库",
                bank.get("price").getAsBigDecimal(), new JsonArray());
        order.addProperty("sprintCatid", bank.get("catid").getAsLong());
        return order;
    }

    /**
     * A new paper: {"catid", "buynum"} for a bought bank, or {"catid", "catcode", "orderCode"}
     * with the user's paid order of it, which makes the bank bought. Draws the strategy's number
     * of questions of each type at random; composing a paper number again replaces it while it
     * is open.
     */
    static Object compose(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject bank = bank(call, call.text("catid"));
        long buynum;
        if (!call.text("orderCode").isEmpty()) {
            JsonObject order = call.store.find("orders", "ocode", call.text("orderCode"));
            if (order == null || !order.get("userId").equals(user.get("id"))
                    || !bank.get("catid").equals(order.get("sprintCatid"))) {
                throw new Refusal("订单不存在");
            }
            if (order.get("status").getAsInt() != 1) {
                throw new Refusal("订单未支付");
            }
            if (!bought(call, user, bank)) {
                JsonObject purchase = new JsonObject();
                purchase.add("uid", user.get("id"));
                purchase.add("catid", bank.get("catid"));
                call.store.list("sprintPurchases").add(purchase);
            }
            buynum = nextBuynum(call, user, bank);
        } else {
            if (!bought(call, user, bank)) {
                throw new Refusal("请先购买冲刺题库");
            }
            buynum = call.number("buynum");
            if (buynum != nextBuynum(call, user, bank)) {
                throw new Refusal("试卷编号有误");
            }
        }
        JsonArray papers = call.store.list("sprintPapers");
        JsonObject old = paper(call, user, bank.get("catid").getAsString(), buynum);
        if (old != null) {
            papers.remove(old);
        }
        JsonObject strategy = strategy(bank);
        JsonArray trainings = new JsonArray();
        JsonArray qids = new JsonArray();
        for (JsonElement element : bank.getAsJsonArray("trainings")) {
            JsonObject type = element.getAsJsonObject();
            List<JsonElement> pool = new ArrayList<>();
            type.getAsJsonArray("questions").forEach(pool::add);
            Collections.shuffle(pool);
            long count = Math.min(pool.size(), typeNum(strategy, type.get("otype").getAsInt()));
            if (count == 0) {
                continue;
            }
            JsonArray questions = new JsonArray();
            for (JsonElement question : pool.subList(0, (int) count)) {
                questions.add(outgoing(question.getAsJsonObject(), type));
                qids.add(question.getAsJsonObject().get("qid"));
            }
            JsonObject out = new JsonObject();
            out.add("otype", type.get("otype"));
            out.add("title", type.get("title"));
            out.add("questions", questions);
            trainings.add(out);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("id", call.store.nextId("sprintPapers"));
        paper.add("uid", user.get("id"));
        paper.add("catid", bank.get("catid"));
        paper.addProperty("buynum", buynum);
        paper.add("titile", strategy.get("title"));
        paper.addProperty("question_type", 1);
        paper.addProperty("num", qids.size());
        paper.add("qids", qids);
        paper.add("answers", new JsonObject());
        papers.add(paper);
        JsonObject data = new JsonObject();
        data.add("id", paper.get("id"));
        data.add("trainings", trainings);
        return data;
    }

    /**
     * {"catid", "buynum", "score", "rnum", "wnum", "ndnum", "ctime" (s used),
     * "ttime" (s, handed in)}: hands the open paper in with its result.
     */
    static Object save(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject paper = paper(call, user, call.text("catid"), call.number("buynum"));
        if (paper == null || paper.get("question_type").getAsInt() != 1) {
            throw new Refusal("试卷不存在或已提交");
        }
        paper.addProperty("question_type", 2);
        for (String field : new String[]{"score", "rnum", "wnum", "ndnum", "ctime"}) {
            paper.add(field, call.body.get(field));
        }
        paper.addProperty("updatetime", call.number("ttime") * 1000);
        JsonObject answers = paper.getAsJsonObject("answers");
        for (JsonElement element : call.store.list("trainingAnswers")) {
            JsonObject answer = element.getAsJsonObject();
            if (answer.get("userId").equals(user.get("id")) && hasText(paper.getAsJsonArray("qids"), answer.get("qid").getAsString())
                    && answer.get("buyNum").getAsString().equals(paper.get("buynum").getAsString())) {
                answers.add(answer.get("qid").getAsString(), answer.get("opt"));
            }
        }
        return null;
    }

    /** {"cid"}: the user's papers of the bank, newest first, open ones included. */
    static Object history(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonArray list = new JsonArray();
        JsonArray papers = call.store.list("sprintPapers");
        for (int i = papers.size() - 1; i >= 0; i--) {
            JsonObject paper = papers.get(i).getAsJsonObject();
            if (paper.get("uid").equals(user.get("id")) && paper.get("catid").getAsString().equals(call.text("cid"))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"question_type", "titile", "updatetime", "ctime", "score",
                        "num", "rnum", "wnum", "buynum"}) {
                    if (paper.has(field)) {
                        item.add(field, paper.get(field));
                    }
                }
                list.add(item);
            }
        }
        return list;
    }

    /**
     * {"catid", "buynum"}: the questions of a handed-in paper, each with the option picked and
     * right or error 1 for a right or wrong pick.
     */
    static Object paperQuestions(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject bank = bank(call, call.text("catid"));
        JsonObject paper = paper(call, user, call.text("catid"), call.number("buynum"));
        if (paper == null || paper.get("question_type").getAsInt() != 2) {
            throw new Refusal("试卷不存在");
        }
        JsonArray questions = new JsonArray();
        for (JsonElement qid : paper.getAsJsonArray("qids")) {
            for (JsonElement element : bank.getAsJsonArray("trainings")) {
                JsonObject type = element.getAsJsonObject();
                for (JsonElement question : type.getAsJsonArray("questions")) {
                    if (question.getAsJsonObject().get("qid").equals(qid)) {
                        JsonObject out = outgoing(question.getAsJsonObject(), type);
                        JsonElement opt = paper.getAsJsonObject("answers").get(qid.getAsString());
                        boolean answered = opt != null && !opt.getAsString().isEmpty();
                        boolean right = answered && opt.getAsString().equals(out.get("answer").getAsString());
                        out.add("opt", opt);
                        out.addProperty("right", right ? 1 : 0);
                        out.addProperty("error", answered && !right ? 1 : 0);
                        questions.add(out);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("questions", questions);
        return data;
    }

    /** The user's exam reminders with their category's name and parent name. */
    static Object reminders(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonArray list = new JsonArray();
        for (JsonElement element : call.store.list("remindExams")) {
            JsonObject remind = element.getAsJsonObject();
            if (remind.get("uid").equals(user.get("id"))) {
                JsonObject item = remind.deepCopy();
                item.remove("uid");
                JsonObject category = call.store.find("categories", "cid", remind.get("catid").getAsString());
                JsonObject parent = new JsonObject();
                parent.add("cname", call.store.find("categories", "cid", category.get("parentId").getAsString()).get("cname"));
                JsonObject named = new JsonObject();
                named.add("cname", category.get("cname"));
                named.add("parentCategory", parent);
                item.add("category", named);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * {"catid", "placeId", "endtime" (ms), "id" to change one}: saves a reminder. The place is a
     * school by its id; a changed reminder may keep its place.
     */
    static Object saveReminder(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject course = call.store.find("categories", "cid", call.text("catid"));
        if (course == null || !course.has("parentId")) {
            throw new Refusal("请设置考试科目");
        }
        if (call.number("endtime") <= 0) {
            throw new Refusal("请设置考试时间");
        }
        JsonObject remind = null;
        if (call.body.has("id")) {
            remind = reminder(call, user);
        }
        String placeName;
        if (remind != null && remind.get("placeId").getAsString().equals(call.text("placeId"))) {
            placeName = remind.get("placeName").getAsString();
        } else {
            JsonObject school = call.store.find("schools", "id", call.text("placeId"));
            if (school == null) {
                throw new Refusal("请设置考试地点");
            }
            placeName = school.get("name").getAsString();
        }
        if (remind == null) {
            remind = new JsonObject();
            remind.addProperty("id", call.store.nextId("remindExams"));
            remind.add("uid", user.get("id"));
            call.store.list("remindExams").add(remind);
        }
        remind.addProperty("catid", call.number("catid"));
        remind.addProperty("endtime", call.number("endtime"));
        remind.addProperty("placeId", call.number("placeId"));
        remind.addProperty("placeName", placeName);
        return null;
    }

    /** {"id"}: deletes one of the user's reminders. */
    static Object deleteReminder(Call call) throws Refusal {
        JsonObject user = call.user();
        call.store.list("remindExams").remove(reminder(call, user));
        return null;
    }

    private static JsonObject reminder(Call call, JsonObject user) throws Refusal {
        JsonObject remind = call.store.find("remindExams", "id", call.text("id"));
        if (remind == null || !remind.get("uid").equals(user.get("id"))) {
            throw new Refusal("提醒不存在");
        }
        return remind;
    }

    private static JsonObject bank(Call call, String catid) throws Refusal {
        JsonObject bank = call.store.find("sprintBanks", "catid", catid);
        if (bank == null) {
            throw new Refusal("暂无该冲刺题库");
        }
        return bank;
    }

    private static JsonObject strategy(JsonObject bank) {
        return bank.getAsJsonObject("examStrategy");
    }

    private static boolean bought(Call call, JsonObject user, JsonObject bank) {
        for (JsonElement element : call.store.list("sprintPurchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (purchase.get("uid").equals(user.get("id")) && purchase.get("catid").equals(bank.get("catid"))) {
                return true;
            }
        }
        return false;
    }

    /** One more than the user's last handed-in paper of the bank. */
    private static long nextBuynum(Call call, JsonObject user, JsonObject bank) {
        long last = 0;
        for (JsonElement element : call.store.list("sprintPapers")) {
            JsonObject paper = element.getAsJsonObject();
            if (paper.get("uid").equals(user.get("id")) && paper.get("catid").equals(bank.get("catid"))
                    && paper.get("question_type").getAsInt() == 2) {
                last = Math.max(last, paper.get("buynum").getAsLong());
            }
        }
        return last + 1;
    }

    private static JsonObject paper(Call call, JsonObject user, String catid, long buynum) {
        for (JsonElement element : call.store.list("sprintPapers")) {
            JsonObject paper = element.getAsJsonObject();
            if (paper.get("uid").equals(user.get("id")) && paper.get("catid").getAsString().equals(catid)
                    && paper.get("buynum").getAsLong() == buynum) {
                return paper;
            }
        }
        return null;
    }

    private static boolean hasText(JsonArray values, String text) {
        for (JsonElement value : values) {
            if (value.getAsString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static long typeNum(JsonObject strategy, int otype) {
        for (String[] pair : TYPE_NUMS) {
            if (Integer.parseInt(pair[0]) == otype && strategy.has(pair[1])) {
                return strategy.get(pair[1]).getAsLong();
            }
        }
        return 0;
    }

    /** A question as the app stores it: its type's otype and name, topic and title encrypted. */
    private static JsonObject outgoing(JsonObject question, JsonObject type) {
        JsonObject out = question.deepCopy();
        out.add("otype", type.get("otype"));
        out.add("questionTypeName", type.get("title"));
        for (String field : new String[]{"topic", "title"}) {
            if (out.has(field) && !out.get(field).getAsString().isEmpty()) {
                out.addProperty(field, PracticeApi.encrypt(out.get(field).getAsString(), KEY, IV));
            }
        }
        return out;
    }
}
