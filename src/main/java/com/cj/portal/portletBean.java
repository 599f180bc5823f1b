/*
 * Carries one portlet's settings from a Portlet tag to its enclosing Portal tag as plain string
 * properties. Portlet.doEndTag builds a fresh instance per end tag, copies in each non-null
 * attribute, and hands it to Portal.addPortlet, which keeps it until Portal.doEndTag renders it
 * through writePortlet. Unset properties stay null, which the renderer treats as absent for
 * column, title, maximize and target.
 */
package com.cj.portal;

public class portletBean {
    /**
     * At most one of bodyFile and bodyData is set, because Portlet drops inline data when a body
     * file is given; writePortlet prints bodyData if present, else includes bodyFile.
     */
    private String bodyFile = null;
    private String bodyData = null;
    private String column = null;
    /**
     * Any value other than "0" becomes the cellpadding and turns on the border color.
     */
    private String border = null;
    private String borderColor = null;
    private String bodyColor = null;
    private String title = null;
    private String titleColor = null;
    private String titleHeight = null;
    /**
     * Used only when title is set; then it adds the [] link, with target as its window.
     */
    private String maximize = null;
    private String target = null;

    public void setBodyFile(String bodyFile) {
        this.bodyFile = bodyFile;
    }

    public String getBodyFile() {
        return this.bodyFile;
    }

    public void setBodyData(String bodyData) {
        this.bodyData = bodyData;
    }

    public String getBodyData() {
        return this.bodyData;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getColumn() {
        return this.column;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    public String getBorder() {
        return this.border;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getBorderColor() {
        return this.borderColor;
    }

    public void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    public String getBodyColor() {
        return this.bodyColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getTitleColor() {
        return this.titleColor;
    }

    public void setTitleHeight(String titleHeight) {
        this.titleHeight = titleHeight;
    }

    public String getTitleHeight() {
        return this.titleHeight;
    }

    public void setMaximize(String str) {
        this.maximize = str;
    }

    public String getMaximize() {
        return this.maximize;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return this.target;
    }
}
