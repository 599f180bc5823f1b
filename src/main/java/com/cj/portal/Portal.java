package com.cj.portal;

import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
* <p>
* JSP Portal Portlet Manager Tag extension.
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
*           TITLE="Banner" TITLECOLOR="#808000" TITLEHEIGHT="25"&gt;
*       &lt;%@ include file="header.jsp" %&gt;
*    &lt;/portal:Portlet&gt;
*
*    &lt;portal:Portlet COLUMN="width='20%' align='left' valign='top'"
*           BORDER="4"
*           BORDERCOLOR="#FF00FF"
*           BODYCOLOR="#FFFFFF"
*           TITLE="Navbar" TITLECOLOR="#80FF80" TITLEHEIGHT="120"&gt;
*       &lt;%@ include file="navbar.jsp" %&gt;
*    &lt;/portal:Portlet&gt;
*
*    &lt;portal:Portlet COLUMN="width='70%' align='left' valign='top'"
*           BORDER="4"
*           BORDERCOLOR="#0000FF"
*           BODYCOLOR="#FFFFFF"
*           TITLE="Usr3" TITLECOLOR="#00FF00" TITLEHEIGHT="80"&gt;
*       &lt;%@ include file="usr3.jsp" %&gt;
*    &lt;/portal:Portlet&gt;
*
*  &lt;/portal:Portal&gt;
* &lt;/td&gt;
* &lt;/tr&gt;
* &lt;/table&gt;
</pre><p>
*/
public class Portal extends BodyTagSupport {
    /**
     * Every write in this class goes through this field rather than the inherited one.
     * setPageContext fills it, so it must be set before doEndTag runs.
     */
    private PageContext pageContext;
    private Tag parent;

    private String table = null;
    /**
     * This is null outside a body evaluation. doInitBody creates a fresh list and doEndTag clears
     * it, so portlets from one use of the tag never carry into the next.
     */
    private Vector portlets = null;

    /**
    * @param table (String) specifies attributes for the table tag
    * that is used to segregate the columns where the portlets are
    * supposed to be placed. (e.g: <i>TABLE="width='100%'"</i>)
    */
    public void setTable(String table) {
        this.table = table;
    }

    /**
    * @return (String) attributes for the table tag
    */
    public String getTable() {
        return this.table;
    }

    /**
    * Initializes the list of portlets before the body is evaluated.
    */
    public void doInitBody() throws JspException {
        this.portlets = new Vector();
    }

    /**
    * Called after the content within the Portal tag has been
    * processed. It injects the necessary HTML to place the portlets.
    */
    public int doEndTag() throws JspException {
        // Need to know if we are using automatic flushing.
        // If we are not, set a flag and use it later. Inside another tag's body the writer is
        // a body buffer, which can't be flushed, so the flag stays off there.
        boolean manualFlush = !this.pageContext.getOut().isAutoFlush()
                && !(this.pageContext.getOut() instanceof BodyContent);

        try {
            // Start the enclosing table
            this.pageContext.getOut().write("<table");

            // If TABLE was passed, then use it in the definition
            if (table != null) {
                // TABLE is copied into the tag as written, after one space. For example,
                // TABLE="width='100%'" gives <table width='100%'>.
                this.pageContext.getOut().
                        write(new StringBuffer().
                        append(" ").
                        append(this.table).
                        toString());
            }

            // Write the beginning of the row tag
            this.pageContext.getOut().write("><tr>");

            // For each portlet, insert a column/cell in the application table with the
            // portlet's metadata. An empty body gets no doInitBody, so no list and no cells.
            for (int i = 0; this.portlets != null && i < this.portlets.size(); i ++) {
                // The cast needs every element to be a portletBean. addPortlet is the only place
                // that adds to the list.
                portletBean portlet = (portletBean) this.portlets.elementAt(i);

                // Write the column tag plus the column attributes (if any)
                this.pageContext.getOut().write("<td");
                String colstr = portlet.getColumn();
                if (colstr != null) {
                    // Like TABLE, COLUMN is copied as written. Without it the cell is a bare <td>.
                    this.pageContext.getOut().
                            write(new StringBuffer().
                            append(" ").
                            append(colstr).
                            toString());
                }

                this.pageContext.getOut().write(">");

                // Flush when autoflushing is off
                if (manualFlush) {
                    // manualFlush is true when the writer's own auto-flush is off and it is not a
                    // body buffer. Only then is the flush done by hand here, so the opening cell
                    // markup goes out before the portlet's output.
                    this.pageContext.getOut().flush();
                }

                // Portlets are written in the order their tags closed, one cell each, all in a
                // single row.
                this.writePortlet(portlet);

                // Flush when autoflushing is off
                if (manualFlush) {
                    this.pageContext.getOut().flush();
                }

                // Close the portlet cell tag
                this.pageContext.getOut().write("</td>");
            }

            // Close the row and table tags
            this.pageContext.getOut().write("</tr></table>");
        } catch (Exception e) {
            // This catches everything from the loop, including the JspException that writePortlet
            // throws. Only the message is kept, with an "IO Error: " prefix.
            throw new JspException("IO Error: " + e.getMessage());
        }

        // Clean up. TABLE is kept: a reused handler is not given an unchanged attribute again.
        this.portlets = null;

        // The list is only cleared when the output succeeded. After a failure, release() does the
        // clearing.
        return EVAL_PAGE;
    }

    /**
    * Called after all body evaluation has been completed. Clean up.
    */
    public void release() {
        this.dropData();
    }

    /**
    * Clean up attributes.
    */
    private void dropData() {
        this.table = null;
        this.portlets = null;
    }

    /**
    * PageContext object is set by the container.
    */
    public void setPageContext(PageContext pc) {
        this.pageContext = pc;
    }

    /**
    * Reference to parent element is set by the container.
    */
    public void setParent(Tag t) {
        this.parent = t;
    }

    /**
    * @return (Tag) reference to the parent element.
    */
    public Tag getParent() {
        return this.parent;
    }

    /**
    * Adds another portlet that will be injected into the page.
    * Called by the included Portlet tags.
    */
    public void addPortlet(portletBean portlet) {
        // Only valid while the Portal body is being evaluated. Before doInitBody, or after
        // doEndTag, the list is null.
        this.portlets.addElement(portlet);
    }

    /**
    * Writes out a formatted portlet to the JspWriter.
    */
    private void writePortlet(portletBean portlet) throws JspException {
        // The border width becomes the outer table's cellpadding. Those padding pixels show the
        // cell's bgcolor as a frame. For example, BORDER="3" with BORDERCOLOR="#800000" gives a
        // 3-pixel ring of that color around the inner table.
        String border = portlet.getBorder(),
                body = portlet.getBodyFile(),
                bodyStr = portlet.getBodyData();

        // Create the formatted wrapper for the portlet.
        StringBuffer portletTag = new StringBuffer("<table");
        if (!"0".equals(border)) {
            portletTag.append(new StringBuffer().
                    append(" cellpadding=\"").
                    append(border).
                    append("\"").
                    toString());
        } else {
            // With BORDER="0" there is no padding and no bgcolor, so no frame is drawn.
            portletTag.append(" cellpadding=\"0\"");
        }
        portletTag.append(" cellspacing=\"0\"><tr>\n");
        portletTag.append("<td");
        if (!"0".equals(border)) {
            portletTag.append(" bgcolor=\"");
            portletTag.append(portlet.getBorderColor());
            portletTag.append("\"");
        }

        portletTag.append(" align=\"center\">\n");
        portletTag.append("<table width=\"100%\" cellpadding=\"5\" border=\"0\">\n");
        // A title row is written only when TITLE was given. TITLECOLOR and TITLEHEIGHT have no
        // effect without it.
        if (portlet.getTitle() != null) {
            // With MAXIMIZE, the title sits in a nested table. A right-aligned "[]" link to the
            // MAXIMIZE value sits beside it.
            if (portlet.getMaximize() != null) {
                portletTag.append("<tr><td bgcolor=\"");
                portletTag.append(portlet.getTitleColor());
                portletTag.append("\" height=\"");
                portletTag.append(portlet.getTitleHeight());
                portletTag.append("\">");
                portletTag.append("<table border=0 cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr bgcolor=\"");
                portletTag.append(portlet.getTitleColor());
                portletTag.append("\"><td>");
                portletTag.append(portlet.getTitle());
                portletTag.append("</td><td align=right>");
                portletTag.append("<a href=\"");
                portletTag.append(portlet.getMaximize());
                portletTag.append("\"");
                // The target attribute is left out entirely when TARGET is null.
                if (portlet.getTarget() != null) {
                    portletTag.append(new StringBuffer().
                            append(" target=\"").
                            append(portlet.getTarget()).
                            append("\"").
                            toString());
                }
                portletTag.append(">[]</a></td></tr></table></td></tr>\n");
            } else {
                portletTag.append("<tr><td bgcolor=\"");
                portletTag.append(portlet.getTitleColor());
                portletTag.append("\" height=\"");
                portletTag.append(portlet.getTitleHeight());
                portletTag.append("\">");
                portletTag.append(portlet.getTitle());
                portletTag.append("</td></tr>\n");
            }
        }
        portletTag.append("<tr><td bgcolor=\"");
        portletTag.append(portlet.getBodyColor());
        portletTag.append("\">\n");

        JspWriter out = this.pageContext.getOut();

        try {
            out.print(portletTag.toString());

            // Output the text or include the body file
            if (bodyStr != null) {
                // Inline text is checked first. Portlet clears the inline text whenever a body
                // file is set, so the file still wins.
                out.print(bodyStr);
            } else {
                // Flush pending output before the include(), unless it goes to a body buffer
                if (!(out instanceof BodyContent)) {
                    this.pageContext.getOut().flush();
                }

                // If there is neither inline text nor a file, the body cell is left empty.
                if (body != null) {
                    this.pageContext.include(body);
                }

                // Flush out the include()
                if (!(out instanceof BodyContent)) {
                    this.pageContext.getOut().flush();
                }
            }
        } catch (Exception e) {
            throw new JspException("Could not wrap Portlet");
        }

        // Complete the inner and outer tables
        try {
            // The first line closes the inner title/body table. The second closes the outer border
            // table.
            out.println("</td></tr></table>");
            out.println("</td></tr></table>");
        } catch (Exception e) {
            throw new JspException("Could not wrap Portlet");
        }
    }
}
