<a href="index.jsp">Home</a><br>This menu comes from navbar.jsp.
