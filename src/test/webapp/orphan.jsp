<%@ taglib uri="Portal.tld" prefix="portal" %>
<portal:Portlet TITLE="Alone">alone</portal:Portlet>
