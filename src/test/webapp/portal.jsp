<%@ taglib uri="Portal.tld" prefix="portal" %>
<portal:Portal TABLE="id='portal'">
<portal:Portlet COLUMN="id='framed'" BORDER="3" BORDERCOLOR="#800000" BODYCOLOR="#EEEEEE"
        TITLE="Framed" TITLECOLOR="#808000" TITLEHEIGHT="40">framed text</portal:Portlet>
<portal:Portlet COLUMN="id='outer'">outer text<portal:Portlet COLUMN="id='inner'">plain text</portal:Portlet></portal:Portlet>
<portal:Portlet TITLE="Max" MAXIMIZE="big.jsp" TARGET="_blank">max</portal:Portlet>
<portal:Portlet TITLE="NoTarget" MAXIMIZE="big.jsp">max</portal:Portlet>
<portal:Portlet BODY="part.jsp">inline text</portal:Portlet>
</portal:Portal>
