/*
 * Mirrors the /WEB-INF/reports directory as a nested ExtFile tree under one root node. Directories
 * become folder nodes that carry their relative path. Each .brt file becomes a leaf node whose
 * href is the URL prefix plus the path and the file name.
 */
package bios.report.server.treeviewer.extjs;

import java.io.File;

import javax.servlet.ServletContext;

import org.eclipse.jetty.server.handler.ContextHandler;

// 递归创建目录树
public class ExtTreeGetter {
	private int idIterator = 0;
	/**
	 * Replaced when buildTree gets a non-null prefix, and that value is kept for later calls.
	 */
	private String urlPrefix = "http://localhost:8080/report/ReportEmitter?rpt=";

	public ExtTreeGetter() {
	}

	public ExtFile buildTree(ServletContext application, String httpPrefix) {
		if (httpPrefix != null)
			urlPrefix = httpPrefix;
		String path = application.getRealPath("/WEB-INF/reports");
		File reportDir = new File(path);

		if (reportDir.exists() && reportDir.isDirectory()) {
			ExtFile uAll = new ExtFile(idIterator++, "报表-演示");
			build(reportDir, uAll, "");
			return uAll;
		}
		// Returns null when the reports directory is missing.
		return null;
	}

	private void build(File dir, ExtFile parentNode, String path) {
		File[] children = dir.listFiles();
		for (int i = 0; i < children.length; i++) {
			String childName = children[i].getName();
			// An id is used up for every entry, even one that is never added, so the ids can have
			// gaps.
			ExtFile item = new ExtFile(idIterator++, childName);
			if (children[i].isFile() && childName.endsWith(".brt")) {
				parentNode.addChild(item);
				item.setCls("file");
				item.setLeaf(true);
				// With path "sales/" and file "q1.brt", the href is the prefix followed by
				// "sales/q1.brt".
				item.setHref(urlPrefix + path + item.getText());
			} else if (children[i].isDirectory()) {
				parentNode.addChild(item);
				item.setCls("folder");
				item.setPath(path + item.getText());
				// An empty directory is not searched and is not marked as non-leaf.
				if (children[i].listFiles().length > 0) {
					item.setLeaf(false);
					build(children[i], item, item.getPath() + "/" );
				}
			}
		}
	}

	public static void main(String[] args) {
		// The web app folder that mvn jetty:run serves.
		ContextHandler context = new ContextHandler();
		context.setResourceBase("src/main/webapp");
		System.out.println(new ExtTreeGetter().buildTree(context.getServletContext(), null));
	}
}
