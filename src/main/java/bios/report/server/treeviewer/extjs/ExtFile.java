/*
 * Models an ExtJS tree node that holds its child nodes and prints itself, and through them the
 * whole subtree, as nested JSON.
 */
package bios.report.server.treeviewer.extjs;

import java.util.ArrayList;
import java.util.List;

// ExtJS树的一个节点
public class ExtFile {
	private int id;
	private String text;
	private String cls;
	/**
	 * Boxed so that "never set" can be told apart from false; while null, the leaf key is left
	 * out.
	 */
	private Boolean leaf;
	private String href;
	private String path;
	/**
	 * Raw list; printing it calls each child's toString, which gives a JSON array such as [{...},
	 * {...}].
	 */
	private List children = new ArrayList();

	public ExtFile(int id, String text) {
		this.id = id;
		this.text = text;
	}

	public void addChild(ExtFile child) {
		children.add(child);
	}

	public void setCls(String cls) {
		this.cls = cls;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = Boolean.valueOf(leaf);
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getText() {
		return text;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	// An ExtJS tree node as JSON; fields never set are left out.
	public String toString() {
		StringBuffer json = new StringBuffer("{\"id\":" + id + ",\"text\":\"" + text + "\"");
		if (cls != null)
			json.append(",\"cls\":\"" + cls + "\"");
		if (leaf != null)
			json.append(",\"leaf\":" + leaf);
		if (href != null)
			json.append(",\"href\":\"" + href + "\"");
		// Children are printed unless leaf is true, so a node whose leaf is unset or false still
		// gets an array, printed as [] when empty.
		if (!Boolean.TRUE.equals(leaf))
			json.append(",\"children\":" + children);
		return json.append("}").toString();
	}
}
