/*
 * Holds a survey's ids and its questions, and each question holds its options. String getters
 * return "" and list getters a new empty list when the field is null. Question and Option are
 * inner classes, not static, so each instance keeps a reference to an enclosing instance: a
 * Question is made with questionnaire.new Question() and an Option with question.new Option().
 */
package com.obtabex.healthtongliang.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireBean {

    private String survey_pid;
    private String survey_id;
    private List<Question> questions;

    public String getSurvey_pid() {
        return survey_pid == null ? "" : survey_pid;
    }

    public void setSurvey_pid(String survey_pid) {
        this.survey_pid = survey_pid;
    }

    public String getSurvey_id() {
        return survey_id == null ? "" : survey_id;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    /**
     * The empty list returned on null is new on each call and not stored, so adding to it leaves
     * questions unset.
     */
    public List<Question> getQuestions() {
        return questions == null ? new ArrayList<>() : questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public class Question {

        private String question_id;
        private List<Option> options;

        public String getQuestion_id() {
            return question_id == null ? "" : question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public List<Option> getOptions() {
            return options == null ? new ArrayList<>() : options;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        /**
         * Non-static like Question, so every Option holds a reference to the Question it was
         * created from, which in turn holds its QuestionnaireBean.
         */
        public class Option {

            private String ption_pid;
            private String option_id;
            private String title;

            public String getPtion_pid() {
                return ption_pid == null ? "" : ption_pid;
            }

            public void setPtion_pid(String ption_pid) {
                this.ption_pid = ption_pid;
            }

            public String getOption_id() {
                return option_id == null ? "" : option_id;
            }

            public void setOption_id(String option_id) {
                this.option_id = option_id;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
