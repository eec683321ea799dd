/*
 * Declares one view callback for questionnaire submission.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;

public interface WebContract extends BaseView {
    //提交问卷成功
    void saveQuestionnaireResultsSuccess();
}
