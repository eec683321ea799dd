// Replacement for the app's backend, which can't be had: the web pages the app opens and the questionnaire.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import static healthserver.Router.esc;
import static healthserver.Router.html;
import static healthserver.State.str;

/**
 * The endpoints of the web pages the app opens and the questionnaire. A doctor's questionnaire
 * (questionnaires: answer_number, empi, im_account of the doctor, title, questions, answer) is a
 * page titled 问卷详细 whose GetRecordOption() gives the answers as [{title, checked}]; the app
 * posts them to QuestionnaireResults.
 */
final class WebArea {
    private final State state;

    WebArea(Router router, State state) {
        this.state = state;
        router.put("PublicAPI/QuestionnaireResults", this::questionnaireResults);
        router.page("/ResidentApp/Health/Questionnaire", this::questionnairePage);
    }

    /** Fields im_account, idcard, answer_number, questionnaire: the answers, once, by the resident it was sent to. */
    private JsonElement questionnaireResults(Router.Req r) {
        JsonObject u = r.user();
        JsonObject q = state.find("questionnaires", "answer_number", r.p("answer_number"));
        if (q == null || !str(q, "im_account").equals(r.p("im_account"))) {
            throw new Router.Refusal(Router.REFUSED, "该问卷不存在");
        }
        if (!str(q, "empi").equals(str(u, "empi")) || !str(u, "icard").equals(r.p("idcard"))) {
            throw new Router.Refusal(Router.REFUSED, "该问卷不是发给您的");
        }
        if (!str(q, "answer").isEmpty()) {
            throw new Router.Refusal(Router.REFUSED, "该问卷已提交");
        }
        Map<String, String> answers = new HashMap<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.p("questionnaire")).getAsJsonArray()) {
                answers.put(str(e.getAsJsonObject(), "title"), str(e.getAsJsonObject(), "checked"));
            }
        } catch (RuntimeException e) {
            throw new Router.Refusal(Router.REFUSED, "问卷内容有误");
        }
        JsonArray answer = new JsonArray();
        for (JsonElement question : q.getAsJsonArray("questions")) {
            if (!answers.containsKey(question.getAsString())) {
                throw new Router.Refusal(Router.REFUSED, "请完成所有问题");
            }
            JsonObject a = new JsonObject();
            a.addProperty("title", question.getAsString());
            a.addProperty("checked", answers.get(question.getAsString()).equals("1") ? 1 : 0);
            answer.add(a);
        }
        q.add("answer", answer);
        q.addProperty("answer_time", LocalDateTime.now().format(Orders.TIME));
        return null;
    }

    /** Query id, im_account, siteid, answer_number (in this order: the app reads the 2nd and 4th values). */
    private String questionnairePage(Router.Req r) {
        JsonObject q = state.find("questionnaires", "answer_number", r.p("answer_number"));
        if (q == null) {
            return html("问卷详细", "<p>该问卷不存在</p>");
        }
        Map<String, Boolean> checked = new HashMap<>();
        if (q.get("answer").isJsonArray()) {
            for (JsonElement e : q.getAsJsonArray("answer")) {
                checked.put(str(e.getAsJsonObject(), "title"), str(e.getAsJsonObject(), "checked").equals("1"));
            }
        }
        StringBuilder boxes = new StringBuilder();
        for (JsonElement question : q.getAsJsonArray("questions")) {
            boxes.append("<label><input type=\"checkbox\" value=\"").append(esc(question.getAsString())).append('"')
                    .append(checked.getOrDefault(question.getAsString(), false) ? " checked" : "")
                    .append(checked.isEmpty() ? "" : " disabled").append('>').append(esc(question.getAsString())).append("</label><br>");
        }
        return html("问卷详细", "<h2>" + esc(str(q, "title")) + "</h2>" + (checked.isEmpty() ? "<p>请勾选符合您情况的项目后点击“提交”：</p>"
                : "<p>已于 " + esc(str(q, "answer_time")) + " 提交</p>") + boxes
                + "<script>function GetRecordOption(){var r=[],b=document.querySelectorAll('input[type=checkbox]');"
                + "for(var i=0;i<b.length;i++){r.push({title:b[i].value,checked:b[i].checked?1:0});}return JSON.stringify(r);}</script>");
    }
}
