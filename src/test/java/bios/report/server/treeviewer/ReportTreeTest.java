/*
 * Checks the report list and the ExtJS tree against a temporary web app whose WEB-INF/reports
 * folder each test fills in. A Jetty ContextHandler rooted at that folder supplies the
 * ServletContext that both getters read.
 */
package bios.report.server.treeviewer;

import static org.junit.Assert.*;

import java.io.File;

import javax.servlet.ServletContext;

import org.eclipse.jetty.server.handler.ContextHandler;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import bios.report.server.treeviewer.extjs.ExtTreeGetter;

public class ReportTreeTest {
	@Rule
	public TemporaryFolder webapp = new TemporaryFolder();

	// Makes the files (folders where they end in "/") under WEB-INF/reports.
	private ServletContext context(String... files) throws Exception {
		for (int i = 0; i < files.length; i++) {
			File f = new File(webapp.getRoot(), "WEB-INF/reports/" + files[i]);
			// Parent folders are made first so nested entries such as sales/q1.brt can be created.
			f.getParentFile().mkdirs();
			if (files[i].endsWith("/"))
				f.mkdir();
			else
				f.createNewFile();
		}
		ContextHandler handler = new ContextHandler();
		// Points the context's resources at the temporary folder, so WEB-INF/reports resolves
		// inside it.
		handler.setResourceBase(webapp.getRoot().getPath());
		return handler.getServletContext();
	}

	@Test
	public void listsReportsByParentID() throws Exception {
		ServletContext application = context("sales/q1.brt", "sales/notes.txt");
		// Expects ids counting up from 10000 for the root, each child carrying its parent's id,
		// the .brt extension dropped from the name, and notes.txt left out.
		assertEquals("[{\"id\":10000,\"parentID\":0,\"name\":\"用户报表\",\"type\":0}, "
				+ "{\"id\":10001,\"parentID\":10000,\"name\":\"sales\",\"type\":1}, "
				+ "{\"id\":10002,\"parentID\":10001,\"name\":\"q1\",\"type\":2,\"path\":\"sales/q1.brt\"}]",
				new ReportsGetter().getDataItems(application).toString());
	}

	@Test
	public void hidesOnlyTopLevelDemo() throws Exception {
		// Only the upper-case top-level DEMO folder is hidden; a lower-case demo folder deeper
		// down stays listed.
		String list = new ReportsGetter().getDataItems(context("DEMO/a.brt", "x/demo/b.brt")).toString();
		assertFalse(list.contains("DEMO"));
		assertTrue(list.contains("\"path\":\"x/demo/b.brt\""));
	}

	@Test
	public void missingReportsFolder() throws Exception {
		assertEquals("[]", new ReportsGetter().getDataItems(context()).toString());
		// With no reports folder, the list is empty and the tree is null.
		assertNull(new ExtTreeGetter().buildTree(context(), null));
	}

	@Test
	public void buildsExtTreeWithLinks() throws Exception {
		ServletContext application = context("sales/q1.brt", "empty/");
		ExtTreeGetter getter = new ExtTreeGetter();
		// The second call passes null, yet the assertion expects hrefs built from this call's
		// "P?rpt=" prefix.
		getter.buildTree(application, "P?rpt=");
		// Ids follow the folder listing's order, which is not fixed.
		String tree = getter.buildTree(application, null).toString().replaceAll("\"id\":\\d+,", "");
		assertTrue(tree.contains("{\"text\":\"sales\",\"cls\":\"folder\",\"leaf\":false,\"children\":["
				+ "{\"text\":\"q1.brt\",\"cls\":\"file\",\"leaf\":true,\"href\":\"P?rpt=sales/q1.brt\"}]}"));
		// An empty folder prints without a leaf key but still has an empty children array.
		assertTrue(tree.contains("{\"text\":\"empty\",\"cls\":\"folder\",\"children\":[]}"));
	}
}
