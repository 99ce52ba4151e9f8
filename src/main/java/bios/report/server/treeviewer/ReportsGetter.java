/*
 * Walks the /WEB-INF/reports directory tree and flattens it into one list of DataItem entries
 * linked by parent id. A root entry with id 10000 comes first. Each .brt file becomes type 2 with
 * its relative path, and each directory becomes type 1 and is searched in turn.
 */
package bios.report.server.treeviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

// 只接受在/WEB-INF/reports目录下的报表,其中顶层目录"demo"不显示
public class ReportsGetter {
	private List dataItems = new ArrayList();
	/**
	 * Ids come from this counter and the list is never cleared, so a second call appends again
	 * with the ids carrying on.
	 */
	private int idIterator = 10000;

	public ReportsGetter() {
	}

	public List getDataItems(ServletContext application) {
		String path = application.getRealPath("/WEB-INF/reports");
		File reportDir = new File(path);

		if (reportDir.exists() && reportDir.isDirectory()) {
			DataItem uAll = new DataItem(idIterator, 0, "用户报表", 0);
			dataItems.add(uAll);
			build(reportDir, idIterator, "");
		}

		return dataItems;
	}

	private void build(File dir, int parentID, String path) {
		File[] children = dir.listFiles();
		for (int i = 0; i < children.length; i++) {
			String childName = children[i].getName();
			if (children[i].isFile() && childName.endsWith(".brt")) {
				// Drops the four-character extension, so "sales.brt" is listed as "sales".
				DataItem item = new DataItem(++idIterator, parentID, childName
						.substring(0, childName.length() - 4), 2);
				item.setPath(path + childName);
				dataItems.add(item);
			} else if (children[i].isDirectory()) {
				 // Only direct children of the root have parent id 10000, so only a top-level demo
				 // folder is skipped.
				 if(parentID==10000&&children[i].getName().equalsIgnoreCase("demo"))
				 continue;
				 DataItem item = new DataItem(++idIterator, parentID,
				 childName, 1);
				dataItems.add(item);
				build(children[i], idIterator, path + children[i].getName()
						+ "/");
			}
		}
	}
}
