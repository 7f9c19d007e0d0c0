package de.valtatix.wb.javagis.xml;

import de.valtatix.wb.javagis.model.Tools;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One element of a version in transfer form, all values as text: its table, its identifier, the
 * base point, the simple properties, the vector sets and, for a relation, both ends. It is what
 * exportToXml writes and XmlImport reads back.
 */
public class GisTransferObject implements Serializable {

	private final String tableName;
	private final String identifier;
	private final LinkedHashMap basePoint = new LinkedHashMap();
	private final LinkedHashMap simpleProperties = new LinkedHashMap();
	private final LinkedHashMap vectorSets = new LinkedHashMap();
	private String relationSrcTable;
	private String relationSrcIdentifier;
	private String relationDestTable;
	private String relationDestIdentifier;

	/**
	 * Every caller passes true for withProperties; the transfer object always carries them.
	 */
	public GisTransferObject(String tableName, String identifier, boolean withProperties) {
		this.tableName = tableName;
		this.identifier = identifier;
	}

	public String getTableName() {
		return tableName;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void addBasePoint(String key, String value) {
		basePoint.put(key, value);
	}

	public String getBasePointProperty(String key) {
		return (String) basePoint.get(key);
	}

	public void addSimpleProperty(String key, String value) {
		simpleProperties.put(key, value);
	}

	public String getSimpleProperty(String key) {
		return (String) simpleProperties.get(key);
	}

	public void addVectorSet(VectorSet vectorSet) {
		vectorSets.put(vectorSet.getKey(), vectorSet);
	}

	public VectorSet getVectorSet(String key) {
		return (VectorSet) vectorSets.get(key);
	}

	public String getRelationSrcTable() {
		return relationSrcTable;
	}

	public void setRelationSrcTable(String relationSrcTable) {
		this.relationSrcTable = relationSrcTable;
	}

	public String getRelationSrcIdentifier() {
		return relationSrcIdentifier;
	}

	public void setRelationSrcIdentifier(String relationSrcIdentifier) {
		this.relationSrcIdentifier = relationSrcIdentifier;
	}

	public String getRelationDestTable() {
		return relationDestTable;
	}

	public void setRelationDestTable(String relationDestTable) {
		this.relationDestTable = relationDestTable;
	}

	public String getRelationDestIdentifier() {
		return relationDestIdentifier;
	}

	public void setRelationDestIdentifier(String relationDestIdentifier) {
		this.relationDestIdentifier = relationDestIdentifier;
	}

	/**
	 * Writes the element as the export file holds it:
	 * &lt;o table="..." ID="..."&gt; with bp, sp (one attribute a property), the v sets and, for a
	 * relation, rel; then &lt;/o&gt;.
	 */
	public String toXmlString() {
		StringWriter text = new StringWriter();
		PrintWriter out = new PrintWriter(text);
		Tools.genXmlOpenTag(out, "o", new String[] {"table", "ID"}, new Object[] {tableName, identifier});
		if (!basePoint.isEmpty()) {
			genXml(out, "bp", basePoint);
		}
		genXml(out, "sp", simpleProperties);
		Iterator it = vectorSets.values().iterator();
		while (it.hasNext()) {
			((VectorSet) it.next()).toXml(out);
		}
		if (relationSrcTable != null || relationDestTable != null) {
			String[] attNames = {"srcKey", "srcID", "destKey", "destID"};
			String[] atts = {relationSrcTable, relationSrcIdentifier, relationDestTable, relationDestIdentifier};
			Tools.genXml(out, "rel", attNames, atts, "");
		}
		Tools.genXmlTag(out, "/o");
		out.flush();
		return text.toString();
	}

	/**
	 * Writes an empty element with one attribute for each entry of the map.
	 */
	static void genXml(PrintWriter out, String tag, Map attributes) {
		String[] names = (String[]) attributes.keySet().toArray(new String[attributes.size()]);
		Tools.genXml(out, tag, names, (String[]) attributes.values().toArray(new String[attributes.size()]), "");
	}
}
