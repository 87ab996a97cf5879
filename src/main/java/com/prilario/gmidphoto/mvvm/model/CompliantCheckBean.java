/*
 * Pairs a check's name with whether it is checked; the only constructor sets both.
 */
package com.prilario.gmidphoto.mvvm.model;

public class CompliantCheckBean {

    private String checkName;
    /**
     * Primitive boolean, so unlike the name it can never be null.
     */
    private boolean checked;

    public CompliantCheckBean(String checkName,boolean checked) {
        this.checkName = checkName;
        this.checked = checked;
    }


    public String getCheckName() {
        return checkName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
