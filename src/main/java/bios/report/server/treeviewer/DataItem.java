/*
 * Holds one report-tree node (id, parent id, name, type, optional path) and prints it as a JSON
 * object.
 */
package bios.report.server.treeviewer;

// 报表树的一个节点: type 0 根, 1 目录, 2 报表
public class DataItem {
	private int id;
	private int parentID;
	private String name;
	private int type;
	/**
	 * Stays null unless setPath is called, which keeps the path key out of toString's output.
	 */
	private String path;

	public DataItem(int id, int parentID, String name, int type) {
		this.id = id;
		this.parentID = parentID;
		this.name = name;
		this.type = type;
	}

	public void setPath(String path) {
		this.path = path;
	}

	// One JSON object; path only where one was set.
	public String toString() {
		return "{\"id\":" + id + ",\"parentID\":" + parentID + ",\"name\":\""
				+ name + "\",\"type\":" + type
				+ (path == null ? "" : ",\"path\":\"" + path + "\"") + "}";
	}
}
