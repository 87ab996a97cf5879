/*
 * Holds two strings, situation and survey, and serves as the webUrl section of AppCfgBean.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ConfigWebUrlBean {

    private String situation;
    private String survey;

    /**
     * The only constructor; situation comes first, then survey.
     */
    public ConfigWebUrlBean(String situation, String survey) {
        this.situation = situation;
        this.survey = survey;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public String getSurvey() {
        return survey;
    }

    public void setSurvey(String survey) {
        this.survey = survey;
    }
}
