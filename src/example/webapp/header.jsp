<b>Welcome to the portal.</b> This banner comes from header.jsp.
