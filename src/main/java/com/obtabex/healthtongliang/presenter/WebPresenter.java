/*
 * Saves questionnaire answers sent from a web page. The raw questionnaire string has one level of
 * backslash escaping removed and its first and last characters dropped. It is then posted with the
 * account, the current user's ID card number and the answer number, and the view is told on
 * success.
 */
package com.obtabex.healthtongliang.presenter;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.iview.WebContract;

import java.util.HashMap;
import java.util.Map;

public class WebPresenter extends BasePresenter<WebContract> {

    public void saveQuestionnaireResults(String im_account, String answer_number, String questionnaire) {
        Map<String, Object> map = new HashMap<>();
        // undo one level of escaping and strip the surrounding first/last characters
        String replace = unescape(questionnaire);
        // After unescaping the string must be at least 2 characters long, or substring
        // throws. Example: "{\"a\":1}" wrapped in quotes becomes {"a":1}.
        String substring = replace.substring(1, replace.length() - 1);
        map.put("im_account", im_account);
        map.put("idcard", App.getInstance().getUser_2().getIcard());
        map.put("answer_number", answer_number);
        // The trimmed, unescaped text is sent, not the raw questionnaire argument.
        map.put("questionnaire", substring);
        ServiceFactory.createService(FactoryInters.class).saveQuestionnaireResults(map)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            mView.saveQuestionnaireResultsSuccess();
                        }
                    }
                });
    }

    /**
     * Each backslash is dropped and the character after it is kept literally. For example, \"
     * becomes a quote, a doubled backslash becomes one backslash, and backslash followed by n
     * becomes a plain n, not a newline.
     */
    static String unescape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A backslash as the last character has nothing after it, so it is kept as is; for
            // example, ab\ stays ab\.
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
