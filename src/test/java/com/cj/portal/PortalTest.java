/*
 * Starts one embedded Tomcat for the whole class, serving src/test/webapp on a free local port,
 * and fetches portal.jsp once into the shared page field that several tests read. Two tests fetch
 * nested.jsp or orphan.jsp themselves. Every fetched string is the status code, a space, and then
 * the whole body, so a startsWith assertion checks both the status and the first characters of
 * markup. The class setup must run before get, because get reads the port that the connector
 * bound.
 */
package com.cj.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
* Requests the pages in src/test/webapp from an embedded Tomcat that finds
* Portal.tld under target/classes, and checks the HTML the tags write.
*/
public class PortalTest {
    private static Tomcat tomcat;
    private static String page;

    @BeforeClass
    public static void start() throws Exception {
        tomcat = new Tomcat();
        tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
        // Port 0 lets the system choose a free port; get reads the actual port back through
        // getLocalPort.
        tomcat.setPort(0);
        tomcat.getConnector().setProperty("address", "localhost");
        Context context = tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
        ((StandardJarScanner) context.getJarScanner()).setScanAllDirectories(true);
        tomcat.start();
        // Fetched once here instead of in each test, since four tests only read the same page.
        page = get("/portal.jsp");
    }

    @AfterClass
    public static void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    private static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:"
                + tomcat.getConnector().getLocalPort() + path).openConnection();
        // Statuses of 400 and above come back on the error stream, so the body of a 500 page can
        // still be read and checked.
        InputStream in = connection.getResponseCode() < 400
                ? connection.getInputStream() : connection.getErrorStream();
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the entire
            // stream as one token; an empty body would throw instead.
            return connection.getResponseCode() + " " + scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void portletsShareOneRowInTheOrderTheirTagsClosed() {
        assertTrue(page, page.startsWith("200 \n<table id='portal'><tr><td id='framed'>"));
        assertTrue(page, page.endsWith("</td></tr></table>\n"));
        // Inner precedes outer in the output because each portlet writes its cell when its own tag
        // closes, and the nested tag closes first.
        assertTrue(page, page.indexOf("<td id='inner'>") < page.indexOf("<td id='outer'>"));
    }

    @Test
    public void inlineBodyIsFramedWithTheAttributesOrTheDefaults() {
        assertTrue(page, page.contains("<td id='framed'><table cellpadding=\"3\" cellspacing=\"0\"><tr>\n"
                + "<td bgcolor=\"#800000\" align=\"center\">\n"
                + "<table width=\"100%\" cellpadding=\"5\" border=\"0\">\n"
                + "<tr><td bgcolor=\"#808000\" height=\"40\">Framed</td></tr>\n"
                + "<tr><td bgcolor=\"#EEEEEE\">\nframed text</td></tr></table>\n</td></tr></table>\n</td>"));
        assertTrue(page, page.contains("<td id='inner'><table cellpadding=\"0\" cellspacing=\"0\"><tr>\n"
                + "<td align=\"center\">\n"
                + "<table width=\"100%\" cellpadding=\"5\" border=\"0\">\n"
                + "<tr><td bgcolor=\"#FFFFFF\">\nplain text</td></tr></table>\n</td></tr></table>\n</td>"));
    }

    @Test
    public void maximizeLinksFromTheTitleWithTargetOnlyWhenGiven() {
        assertTrue(page, page.contains("<tr><td bgcolor=\"#00FF00\" height=\"25\"><table border=0 cellpadding=\"0\""
                + " cellspacing=\"0\" width=\"100%\"><tr bgcolor=\"#00FF00\"><td>Max</td>"
                + "<td align=right><a href=\"big.jsp\" target=\"_blank\">[]</a></td></tr></table></td></tr>\n"));
        // No target attribute means the anchor carries only href.
        assertTrue(page, page.contains("<td>NoTarget</td><td align=right><a href=\"big.jsp\">[]</a></td>"));
    }

    @Test
    public void bodyFileIsIncludedInPlaceOfTheInlineBody() {
        assertTrue(page, page.contains("<tr><td bgcolor=\"#FFFFFF\">\nfrom part</td></tr></table>\n"));
        assertFalse(page, page.contains("inline text"));
    }

    @Test
    public void portalInsideAPortletWritesIntoThatPortletsBody() throws Exception {
        String nested = get("/nested.jsp");
        assertTrue(nested, nested.startsWith("200 \n<table id='outer'><tr><td id='holder'>"));
        assertTrue(nested, nested.contains("<table id='nested'><tr><td>"));
        assertTrue(nested, nested.indexOf("nested text") < nested.indexOf("from part"));
    }

    @Test
    public void portletOutsideAPortalFailsThePage() throws Exception {
        String orphan = get("/orphan.jsp");
        // The missing ancestor surfaces as a 500 page whose body includes the exception message.
        assertTrue(orphan, orphan.startsWith("500 "));
        assertTrue(orphan, orphan.contains("Could not find ancestor Portal for Portlet tag"));
    }
}
