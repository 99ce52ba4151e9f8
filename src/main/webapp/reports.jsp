<%@ page contentType="application/json; charset=UTF-8" pageEncoding="UTF-8" import="bios.report.server.treeviewer.ReportsGetter" %><%= new ReportsGetter().getDataItems(application) %>
