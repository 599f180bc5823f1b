<%@ taglib uri="Portal.tld" prefix="portal" %>

<table width="100%">
<tr><td width="100%">
<portal:Portal TABLE="width='100%'">
   <portal:Portlet COLUMN="width='100%' align='center' valign='top'"
          BORDER="3"
          BORDERCOLOR="#800000"
          BODYCOLOR="#FFFFFF"
          TITLE="Banner" TITLECOLOR="#808000" TITLEHEIGHT="25"
          TARGET=""
          MAXIMIZE="">
      <%@ include file="header.jsp" %>
   </portal:Portlet>

   <portal:Portlet COLUMN="width='20%' align='left' valign='top'"
          BORDER="4"
          BORDERCOLOR="#FF00FF"
          BODYCOLOR="#FFFFFF"
          TITLE="Navbar" TITLECOLOR="#80FF80" TITLEHEIGHT="120"
          TARGET=""
          MAXIMIZE="">
      <%@ include file="navbar.jsp" %>
   </portal:Portlet>

   <portal:Portlet COLUMN="width='70%' align='left' valign='top'"
          BORDER="4"
          BORDERCOLOR="#0000FF"
          BODYCOLOR="#FFFFFF"
          TITLE="Usr3" TITLECOLOR="#00FF00" TITLEHEIGHT="80"
          TARGET=""
          MAXIMIZE="">
      <%@ include file="usr3.jsp" %>
   </portal:Portlet>

 </portal:Portal>
</td>
</tr>
</table>
