package de.valtatix.wb.javagis.xml;

import de.valtatix.wb.javagis.model.Tools;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Transfer form of a vector set: its key and rows, each row a map of property key to text. A
 * value that is null is not kept, so it reads back as null.
 */
public class VectorSet implements Serializable {

	private final String key;
	private final Vector rows = new Vector();

	public VectorSet(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void addRow(String[] keys, Object[] values) {
		Map row = new LinkedHashMap();
		for (int i = 0; i < keys.length; i++) {
			if (values[i] != null) {
				row.put(keys[i], values[i].toString());
			}
		}
		rows.add(row);
	}

	public int size() {
		return rows.size();
	}

	public String getSimpleProperty(String propertyKey, int row) {
		return (String) ((Map) rows.elementAt(row)).get(propertyKey);
	}

	/**
	 * Writes &lt;v key="..."&gt; with one v_row element a row, as XmlConvert reads it.
	 */
	public String toXmlString() {
		StringWriter text = new StringWriter();
		PrintWriter out = new PrintWriter(text);
		toXml(out);
		out.flush();
		return text.toString();
	}

	void toXml(PrintWriter out) {
		Tools.genXmlTag(out, "v", "key", key);
		for (int i = 0; i < rows.size(); i++) {
			GisTransferObject.genXml(out, "v_row", (Map) rows.elementAt(i));
		}
		Tools.genXmlTag(out, "/v");
	}
}
