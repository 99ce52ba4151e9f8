<%@ page contentType="application/json; charset=UTF-8" pageEncoding="UTF-8" import="bios.report.server.treeviewer.extjs.ExtTreeGetter" %><%= new ExtTreeGetter().buildTree(application, null) %>
