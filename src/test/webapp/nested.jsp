<%@ taglib uri="Portal.tld" prefix="portal" %>
<portal:Portal TABLE="id='outer'">
<portal:Portlet COLUMN="id='holder'"><portal:Portal TABLE="id='nested'">
<portal:Portlet>nested text</portal:Portlet>
<portal:Portlet BODY="part.jsp"/>
</portal:Portal></portal:Portlet>
</portal:Portal>
