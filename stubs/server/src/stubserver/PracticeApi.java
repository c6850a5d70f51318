package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Practice and tests: chapter question counts, the free trial, notes, error reports, sprint
 * answer records, and the mock exam (strategy, paper, save, score history). The seed keeps
 * questions ("questions", each under its chapter catid; a chapter's parentId in "categories" is
 * its course) in plain text; question and topic texts go out encrypted as the question screen
 * decrypts them (encrypted(): AES/CBC/PKCS5Padding over UTF-8, Base64, key and IV cut or
 * zero-padded to 16 bytes), also for the course download.
 */
final class PracticeApi {

    /** Key and IV under which the question screen decrypts question texts. */
    static final String QUESTION_KEY = "YOUR_AES_KEY";
    static final String QUESTION_IV = "YOUR_AES_IV";

    /** Questions handed out by the free trial. */
    private static final int TRYOUT_SIZE = 10;

    private PracticeApi() {
    }

    static void addTo(Map<String, Endpoint> table) {
        table.put("/vn1/question/chapter", PracticeApi::chapterCounts);
        table.put("/vn1/question/tryout", PracticeApi::tryout);
        table.put("/vn1/notes/select", PracticeApi::selectNotes);
        table.put("/vn1/notes/iou", PracticeApi::saveNote);
        table.put("/vn1/assistant/iou", PracticeApi::reportError);
        table.put("/vn1/training/iou", PracticeApi::recordAnswer);
        table.put("/vn1/examStrategy/selectOne", PracticeApi::strategy);
        table.put("/vn1/exam/initMain", PracticeApi::paper);
        table.put("/vn1/exam/save", PracticeApi::saveExam);
        table.put("/vn1/exam/select", PracticeApi::examHistory);
    }

    /** {"catid": course}: "cid_count" for each chapter of the course that has questions. */
    static Object chapterCounts(Call call) throws Refusal {
        long course = call.number("catid");
        Map<Long, Integer> counts = new TreeMap<>();
        for (JsonObject q : sorted(call.store)) {
            if (course(call.store, q) == course) {
                counts.merge(q.get("catid").getAsLong(), 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, Integer> e : counts.entrySet()) {
            out.add(e.getKey() + "_" + e.getValue());
        }
        return out;
    }

    /** {"catid": course}: the first questions of the course, open to every signed-in user. */
    static Object tryout(Call call) throws Refusal {
        call.user();
        long course = call.number("catid");
        JsonArray out = new JsonArray();
        for (JsonObject q : sorted(call.store)) {
            if (out.size() < TRYOUT_SIZE && course(call.store, q) == course) {
                out.add(encrypted(q));
            }
        }
        if (out.size() == 0) {
            throw new Refusal("该课程暂无试题");
        }
        return out;
    }

    /** {"qid", "isother"}: the user's note on the question and, with isother 1, the others'. */
    static Object selectNotes(Call call) throws Refusal {
        JsonObject user = call.user();
        long qid = call.number("qid");
        JsonObject data = new JsonObject();
        JsonArray others = new JsonArray();
        for (JsonElement e : call.store.list("notes")) {
            JsonObject note = e.getAsJsonObject();
            if (note.get("qid").getAsLong() != qid) {
                continue;
            }
            if (note.get("userId").equals(user.get("id"))) {
                JsonObject mine = new JsonObject();
                mine.add("id", note.get("id"));
                mine.add("content", note.get("content"));
                data.add("notes", mine);
            } else if ("1".equals(call.text("isother"))) {
                JsonObject author = call.store.find("users", "id", note.get("userId").getAsString());
                JsonObject model = new JsonObject();
                model.add("userName", author == null ? null : author.get("userName"));
                model.add("headImage", author == null ? null : author.get("headImage"));
                JsonObject other = new JsonObject();
                other.add("content", note.get("content"));
                other.add("createtime", note.get("createtime"));
                other.add("ngUserModel", model);
                others.add(other);
            }
        }
        data.add("otherNts", others);
        return data;
    }

    /**
     * {"qid", "nid", "content"}: a new note when nid is empty, else the user's note nid changed;
     * empty content deletes that note.
     */
    static Object saveNote(Call call) throws Refusal {
        JsonObject user = call.user();
        long qid = call.number("qid");
        String content = call.text("content").trim();
        JsonArray notes = call.store.list("notes");
        String nid = call.text("nid");
        if (nid.isEmpty()) {
            if (content.isEmpty()) {
                throw new Refusal("请填写笔记内容");
            }
            JsonObject note = new JsonObject();
            note.addProperty("id", call.store.nextId("notes"));
            note.add("userId", user.get("id"));
            note.addProperty("qid", qid);
            note.addProperty("content", content);
            note.addProperty("createtime", System.currentTimeMillis());
            notes.add(note);
            return null;
        }
        JsonObject note = call.store.find("notes", "id", nid);
        if (note == null || !note.get("userId").equals(user.get("id"))) {
            throw new Refusal("笔记不存在");
        }
        if (content.isEmpty()) {
            notes.remove(note);
        } else {
            note.addProperty("content", content);
        }
        return null;
    }

    /** {"type", "qid", "content"}: a user's report of an error in a question. */
    static Object reportError(Call call) throws Refusal {
        JsonObject user = call.user();
        if (call.text("content").trim().isEmpty()) {
            throw new Refusal("请描述具体错误内容");
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", call.store.nextId("questionReports"));
        report.add("userId", user.get("id"));
        report.addProperty("qid", call.number("qid"));
        report.addProperty("type", call.text("type"));
        report.addProperty("content", call.text("content").trim());
        call.store.list("questionReports").add(report);
        return null;
    }

    /** {"qid", "opt", "right", "buyNum"}: the user's latest sprint answer to a question. */
    static Object recordAnswer(Call call) throws Refusal {
        JsonObject user = call.user();
        long qid = call.number("qid");
        JsonObject record = null;
        for (JsonElement e : call.store.list("trainingAnswers")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("qid").getAsLong() == qid && r.get("userId").equals(user.get("id"))) {
                record = r;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", call.store.nextId("trainingAnswers"));
            record.add("userId", user.get("id"));
            record.addProperty("qid", qid);
            call.store.list("trainingAnswers").add(record);
        }
        record.addProperty("opt", call.text("opt"));
        record.addProperty("right", call.text("right"));
        record.addProperty("buyNum", call.text("buyNum"));
        return null;
    }

    /** {"catid": course}: the course's mock exam rules from the seed's "examStrategies". */
    static Object strategy(Call call) throws Refusal {
        JsonObject strategy = call.store.find("examStrategies", "catid", String.valueOf(call.number("catid")));
        if (strategy == null) {
            throw new Refusal("该课程暂无模拟考试");
        }
        return strategy;
    }

    /**
     * {"catid", "catcode"}: a new paper of the strategy's totalNum questions of the course, drawn
     * at random; kept so its score can be saved.
     */
    static Object paper(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject strategy = (JsonObject) strategy(call);
        if (!strategy.get("catcode").getAsString().equals(call.text("catcode"))) {
            throw new Refusal("题库获取失败，请重新进入");
        }
        long course = strategy.get("catid").getAsLong();
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject q : sorted(call.store)) {
            if (course(call.store, q) == course) {
                pool.add(q);
            }
        }
        Collections.shuffle(pool);
        List<JsonObject> picked = pool.subList(0, Math.min(pool.size(), strategy.get("totalNum").getAsInt()));
        picked.sort(Comparator.comparingInt(q -> q.get("qorder").getAsInt()));
        JsonArray questions = new JsonArray();
        JsonArray qids = new JsonArray();
        for (JsonObject q : picked) {
            questions.add(encrypted(q));
            qids.add(q.get("qid"));
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("id", call.store.nextId("examPapers"));
        paper.add("userId", user.get("id"));
        paper.addProperty("catid", course);
        paper.add("qids", qids);
        call.store.list("examPapers").add(paper);
        JsonObject data = new JsonObject();
        data.add("id", paper.get("id"));
        data.add("questions", questions);
        data.add("trainings", new JsonArray());
        return data;
    }

    /** {"id": paper, "score", "ctime": seconds used}: the score of the user's paper, once. */
    static Object saveExam(Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject paper = call.store.find("examPapers", "id", call.text("id"));
        if (paper == null || !paper.get("userId").equals(user.get("id"))) {
            throw new Refusal("试卷不存在");
        }
        if (call.store.find("examResults", "paperId", call.text("id")) != null) {
            throw new Refusal("该试卷已交卷");
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", call.store.nextId("examResults"));
        result.add("paperId", paper.get("id"));
        result.add("userId", user.get("id"));
        result.add("catid", paper.get("catid"));
        result.addProperty("score", call.body.get("score").getAsDouble());
        result.addProperty("ctime", call.number("ctime"));
        result.addProperty("createtime", System.currentTimeMillis());
        call.store.list("examResults").add(result);
        return null;
    }

    /** {"catid": course}: the user's mock exam scores of the course, newest first. */
    static Object examHistory(Call call) throws Refusal {
        JsonObject user = call.user();
        long course = call.number("catid");
        JsonArray out = new JsonArray();
        JsonArray results = call.store.list("examResults");
        for (int i = results.size() - 1; i >= 0; i--) {
            JsonObject r = results.get(i).getAsJsonObject();
            if (r.get("catid").getAsLong() == course && r.get("userId").equals(user.get("id"))) {
                JsonObject row = new JsonObject();
                row.add("score", r.get("score"));
                row.add("createtime", r.get("createtime"));
                row.add("ctime", r.get("ctime"));
                out.add(row);
            }
        }
        return out;
    }

    /** The course of a question: its chapter's parent category, 0 when unknown. */
    private static long course(DataStore store, JsonObject question) {
        JsonObject chapter = store.find("categories", "cid", question.get("catid").getAsString());
        return chapter == null || !chapter.has("parentId") ? 0 : chapter.get("parentId").getAsLong();
    }

    /** The seed's questions in their order (qorder). */
    private static List<JsonObject> sorted(DataStore store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("questions")) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt(q -> q.get("qorder").getAsInt()));
        return list;
    }

    /** A copy of the question as the app gets it: title and topic encrypted. */
    static JsonObject encrypted(JsonObject question) {
        JsonObject copy = question.deepCopy();
        for (String field : new String[]{"title", "topic"}) {
            JsonElement text = copy.get(field);
            if (text != null && !text.isJsonNull() && !text.getAsString().isEmpty()) {
                copy.addProperty(field, encrypt(text.getAsString(), QUESTION_KEY, QUESTION_IV));
            }
        }
        return copy;
    }

    static String encrypt(String text, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text's UTF-8 bytes cut or zero-padded to 16, as the app makes its AES keys and IVs. */
    static byte[] bytes16(String s) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }
}
