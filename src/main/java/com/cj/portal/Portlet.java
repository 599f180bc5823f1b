package com.cj.portal;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
* <p>
* JSP Portal Portlet tag extension.
*
* <p><pre>
* &lt;%@ taglib uri="Portal.tld" prefix="portal" %&gt;
*
* &lt;table width="100%"&gt;
* &lt;tr&gt;&lt;td width="100%"&gt;
* &lt;portal:Portal TABLE="width='100%'"&gt;
*    &lt;portal:Portlet COLUMN="width='100%' align='center' valign='top'"
*           BORDER="3"
*           BORDERCOLOR="#800000"
*           BODYCOLOR="#FFFFFF"
*           TITLE="Banner" TITLECOLOR="#808000" TITLEHEIGHT="25"
*           TARGET=""
*           MAXIMIZE=""&gt;
*       &lt;%@ include file="header.jsp" %&gt;
*    &lt;/portal:Portlet&gt;
*
*    &lt;portal:Portlet COLUMN="width='20%' align='left' valign='top'"
*           BORDER="4"
*           BORDERCOLOR="#FF00FF"
*           BODYCOLOR="#FFFFFF"
*           TITLE="Navbar" TITLECOLOR="#80FF80" TITLEHEIGHT="120"
*           TARGET=""
*           MAXIMIZE=""&gt;
*       &lt;%@ include file="navbar.jsp" %&gt;
*    &lt;/portal:Portlet&gt;
*
*    &lt;portal:Portlet COLUMN="width='70%' align='left' valign='top'"
*           BORDER="4"
*           BORDERCOLOR="#0000FF"
*           BODYCOLOR="#FFFFFF"
*           TITLE="Usr3" TITLECOLOR="#00FF00" TITLEHEIGHT="80"
*           TARGET=""
*           MAXIMIZE=""&gt;
*       &lt;%@ include file="usr3.jsp" %&gt;
*    &lt;/portal:Portlet&gt;
*    
*  &lt;/portal:Portal&gt;
* &lt;/td&gt;
* &lt;/tr&gt;
* &lt;/table&gt;
</pre><p>
*/
public class Portlet extends BodyTagSupport {
    /**
    * Default height of the title box.
    */
    private static final String DEFHEIGHT = "25";

    /**
     * Every default here must match dropData. A released instance is reset there, and any
     * difference would change how a later use renders.
     */
    private String body = null;
    private String bodyData = null;
    private String column = null;
    /**
     * "0" means no border frame. Portal then writes cellpadding 0 and no border color.
     */
    private String border = "0";
    private String borderColor = "#0000FF";
    private String bodyColor = "#FFFFFF";
    private String title = null;
    private String titleColor = "#00FF00";
    /**
     * The title height applies only when TITLE is set.
     */
    private String titleHeight = DEFHEIGHT;
    private String maximize = null;
    private String target = null;


    /**
    * @param body (String) the body file name to be wrapped inside the portlet widget.
    * The body can also be inlined in a Portlet tag element. This attribute
    * overrides an inlined body.
    */
    public void setBody(String body) {
        this.body = body;
    }

    /**
    * @return (String) the body file name.
    */
    public String getBody() {
        return this.body;
    }

    /**
    * @param column (String) specifies attributes for the table column tag
    * that is used to segregate the portlets. (e.g: <i>COLUMN="width='100%'"</i>)
    */
    public void setColumn(String column) {
        this.column = column;
    }

    /**
    * @return (String) Attributes for the table column tag.
    */
    public String getColumn() {
        return this.column;
    }

    /**
    * @param border (String) The width of the portlet's border.
    */
    public void setBorder(String border) {
        this.border = border;
    }

    /**
    * @return (String) The width of the portlet's border.
    */
    public String getBorder() {
        return this.border;
    }

    /**
    * @param color (String) The portlet's border color.
    */
    public void setBorderColor(String color) {
        this.borderColor = color;
    }

    /**
    * @return (String) The portlet's border color.
    */
    public String getBorderColor() {
        return this.borderColor;
    }

    /**
    * @param color (String) The portlet's body color.
    */
    public void setBodyColor(String color) {
        this.bodyColor = color;
    }

    /**
    * @return (String) The portlet's body color.
    */
    public String getBodyColor() {
        return this.bodyColor;
    }

    /**
    * @param title (String) The portlet's title or name.
    */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
    * @return (String) The portlet's title or name.
    */
    public String getTitle() {
        return this.title;
    }

    /**
    * @param color (String) The portlet's title color.
    */
    public void setTitleColor(String color) {
        this.titleColor = color;
    }

    /**
    * @return (String) The portlet's title color.
    */
    public String getTitleColor() {
        return this.titleColor;
    }

    /**
    * @param height (String) the portlet's title display height.
    */
    public void setTitleHeight(String height) {
        this.titleHeight = height;
    }

    /**
    * @return (String) the portlet's title display height.
    */
    public String getTitleHeight() {
        return this.titleHeight;
    }

    /**
    * @param str (String) the URL to jump to if the portlet's [] button
    * is clicked.
    */
    public void setMaximize(String str) {
        this.maximize = str;
    }

    /**
    * @return (String) the URL to jump to if the portlet's [] button
    * is clicked.
    */
    public String getMaximize() {
        return this.maximize;
    }

    /**
    * @param target (String) target window of the maximize URL.
    */
    public void setTarget(String target) {
        this.target = target;
    }

    /**
    * @return (String) target window of the maximize URL.
    */
    public String getTarget() {
        return this.target;
    }

    /**
    * Called after the contents of the portlet widget has been evaluated. Saves the
    * inlined contents.
    */
    public int doAfterBody() throws JspException {
        // The body is buffered, not written to the page. Its text is kept here so Portal can place
        // it inside the portlet's frame.
        BodyContent bodyContent = this.getBodyContent();

        if (bodyContent != null) {
            this.bodyData = bodyContent.getString();
            // Clearing the buffer leaves the captured text only in bodyData.
            bodyContent.clearBody();
        }

        // The body is evaluated once only.
        return SKIP_BODY;
    }

    /**
    * Calls back the innermost Portal object to register this portlet.
    */
    public int doEndTag() throws JspException {
        // Find parent Portal tag object
        Portal portal = (Portal) findAncestorWithClass(this, Portal.class);

        // Very invalid to have no ancestor Portal!
        if (portal == null) {
            // A Portlet must be nested, at any depth, inside a Portal. It registers with the
            // innermost one.
            throw new JspException("Could not find ancestor Portal for Portlet tag");
        }

        // A new bean is made for each end tag. This tag instance is reused, but the bean stays in
        // Portal's list until Portal's end tag renders it.
        portletBean portlet = new portletBean();

        // Copy portlet attributes to the data transfer object
        if (this.body != null) {

            // A body file takes precedence over an inlined body
            portlet.setBodyFile(this.body);
            // Dropping the inline text leaves only the file for Portal. Otherwise Portal would
            // print the text and skip the include.
            this.bodyData = null;
        }

        if (this.bodyData != null) {
            portlet.setBodyData(this.bodyData);
        }

        if (this.column != null) {
            portlet.setColumn(this.column);
        }

        // A bean field stays null whenever the tag attribute was explicitly set to null.
        if (this.border != null) {
            portlet.setBorder(this.border);
        }

        if (this.borderColor != null) {
            portlet.setBorderColor(this.borderColor);
        }

        if (this.bodyColor != null) {
            portlet.setBodyColor(this.bodyColor);
        }

        if (this.title != null) {
            portlet.setTitle(this.title);
        }

        if (this.titleColor != null) {
            portlet.setTitleColor(this.titleColor);
        }

        if (this.titleHeight != null) {
            portlet.setTitleHeight(this.titleHeight);
        }

        if (this.maximize != null) {
            portlet.setMaximize(this.maximize);
        }

        if (this.target != null) {
            portlet.setTarget(this.target);
        }

        // Register this portlet with the found container
        portal.addPortlet(portlet);

        // Clean up. The attributes are kept: a reused handler is not given unchanged ones again.
        this.bodyData = null;

        return EVAL_PAGE;
    }

    /**
    * Called after all body evaluation has been completed. Clean up.
    */
    public void release() {
        // Only release resets the attributes. doEndTag keeps them for a reused handler.
        this.dropData();
    }

    /**
    * Clean up attributes.
    */
    private void dropData() {
        // This resets to the same values as the field initializers. The two lists must stay in
        // step.
        this.body = null;
        this.bodyData = null;
        this.column = null;
        this.border = "0";
        this.borderColor = "#0000FF";
        this.bodyColor = "#FFFFFF";
        this.title = null;
        this.titleColor = "#00FF00";
        this.titleHeight = DEFHEIGHT;
        this.maximize = null;
        this.target = null;
    }
}
