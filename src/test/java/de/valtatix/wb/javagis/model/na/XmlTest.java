/*
 * Builds a version that covers several object tables, relations, every property type, base points
 * and vector sets. It then checks that exporting it to XML and importing the file into a new
 * version, and copying it, both give the same content. Ids differ between source and result, so
 * versions are compared through describe: text per element, with each relation end described by
 * its object's content rather than its id, and each table's list sorted. A hand-written file
 * checks that an object of an unknown table, and the relation to it, are dropped on import.
 */
package de.valtatix.wb.javagis.model.na;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.GisInterfaceTableModel;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class XmlTest {

	/**
	 * A version with objects of several tables, relations, properties of every type, base points
	 * and vector sets.
	 */
	private static Object filledVersion(VersionSessionBean versions) throws Exception {
		Object vId = versions.createVersion("p", "source", "s", "d", "h");
		Object rb = versions.objectCreate(5, vId);
		Class[] classes = versions.elementGetSimplePropertyClasses(5);
		for (int pos = 0; pos < classes.length; pos++) {
			// Every property of one rb gets a sample of its type, including text that XML has to
			// escape.
			versions.elementSetSimpleProperty(5, rb, pos, ElementTest.sample(classes[pos], pos));
		}
		Object otherRb = versions.objectCreate(5, vId);
		versions.elementSetSimpleProperty(5, otherRb, 0, new Integer(99));
		Object channel = versions.objectCreate(1, vId);
		versions.elementSetSimpleProperty(1, channel, 0, new Integer(7));
		Object rhb = versions.objectCreate(2, vId);
		// Text with &, quotes and angle brackets must survive export as an attribute value.
		versions.elementSetSimpleProperty(2, rhb, 5, "reservoir & \"dam\" <1>");
		Object node = versions.objectCreate(3, vId);
		versions.elementSetSimpleProperty(3, node, 0, new Integer(1));
		Object next = versions.objectCreate(3, vId);
		versions.elementSetSimpleProperty(3, next, 0, new Integer(2));
		Object wc = versions.objectCreate(4, vId);
		// Non-ASCII text checks that the file's encoding round-trips.
		versions.elementSetSimpleProperty(4, wc, 1, "Weiße Elster");
		// An object of table 6 with nothing set, so that default values round-trip too.
		versions.objectCreate(6, vId);
		for (int table : new int[] {1, 2, 5}) {
			Object oId = table == 1 ? channel : table == 2 ? rhb : rb;
			GisInterfaceTableModel model = (GisInterfaceTableModel) versions.elementGetVectorSet(table, oId, 0);
			// Two rows per set, one with a null last cell.
			VectorSetTest.fill(model, 2, table);
			versions.elementSetVectorSet(table, oId, 0, model);
		}
		versions.elementSetBasePoint(3, node, new BasePointTransfer(10.5, 20.25));
		// A negative coordinate and a large one, 1e7, must also come back unchanged after being
		// written as text.
		versions.elementSetBasePoint(5, rb, new BasePointTransfer(-1, 1e7));
		versions.createRelation(3, vId, "channel", channel, "node", node);
		versions.createRelation(3, vId, "rhb", rhb, "node", next);
		Object overflow = versions.createRelation(6, vId, "node", node, "node", next);
		versions.elementSetSimpleProperty(14, overflow, 0, new Float(0.75f));
		Object function = versions.createRelation(7, vId, "node", next, "node", node);
		versions.elementSetSimpleProperty(15, function, 0, "f<x>.txt");
		versions.createRelation(0, vId, "wc", wc, "channel", channel);
		versions.createRelation(2, vId, "rb", rb, "rhb", rhb);
		// Relation 5 joins two rb objects. They differ only through property 0 of otherRb (99),
		// which lets the content-based descriptions tell the two ends apart.
		versions.createRelation(5, vId, "rb", rb, "rb", otherRb);
		return vId;
	}

	/**
	 * Per element table, the sorted descriptions of its elements: properties, base point and
	 * vector sets of an object; properties and both ends, described the same way, of a relation.
	 */
	static List describe(VersionSessionBean versions, Object vId) throws Exception {
		List tables = new ArrayList();
		for (int table = 0; table < 19; table++) {
			List elements = new ArrayList();
			// Ids of this table in this version, in whatever order they are stored.
			Iterator it = versions.getPrimaryKeyList(table, vId).iterator();
			while (it.hasNext()) {
				Object id = it.next();
				if (table < 8) {
					elements.add(describeObject(versions, table, id));
				} else {
					// The end vector is [srcId, srcKey, destId, destKey]. The index of an end's
					// key in getObjectKeys is used as that object's table number.
					Vector ends = versions.getRelationVector(table - 8, id);
					List keys = Arrays.asList(versions.getObjectKeys());
					elements.add(versions.elementGetSimplePropertyRow(table, id)
							+ " from " + describeObject(versions, keys.indexOf(ends.get(1)), ends.get(0))
							+ " to " + describeObject(versions, keys.indexOf(ends.get(3)), ends.get(2)));
				}
			}
			// Sorting removes the dependence on id order, which differs between source and copy.
			Collections.sort(elements);
			tables.add(elements);
		}
		return tables;
	}

	private static String describeObject(VersionSessionBean versions, int table, Object id) throws Exception {
		BasePointTransfer point = versions.elementGetBasePoint(table, id);
		// Starts with the table number and the property row in Vector's toString form, for example
		// "3 [1, ...]".
		String text = table + " " + versions.elementGetSimplePropertyRow(table, id);
		if (point != null) {
			text += " at " + point.getX() + "," + point.getY();
		}
		// Vector sets are appended in the order the list returns them.
		Iterator sets = versions.elementGetVectorSets(table, id).iterator();
		while (sets.hasNext()) {
			text += " " + VectorSetTest.rows((GisInterfaceTableModel) sets.next());
		}
		return text;
	}

	@Test
	public void exportedVersionImportsAsTheSameElements() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = filledVersion(versions);
		File file = File.createTempFile("version", ".xml");
		file.deleteOnExit();
		versions.exportToXml(vId, file);
		// The DOM parse checks that the export is well-formed XML before it is imported.
		DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);

		Object imported = versions.createVersion("p", "imported", "s", "d", "h");
		versions.importFromXml(imported, file);
		List expected = describe(versions, vId);
		// The 8 objects are rb, otherRb, channel, rhb, node, next, wc and the table 6 object.
		assertEquals(8, versions.getNumberOfObjects(imported));
		// Relation tables 11, 14, 15, 8, 10 and 13 hold 2 + 1 + 1 + 1 + 1 + 1 = 7 relations, so
		// the comparison really includes relations.
		assertEquals(7, ((List) expected.get(11)).size() + ((List) expected.get(14)).size() + ((List) expected.get(15)).size()
				+ ((List) expected.get(8)).size() + ((List) expected.get(10)).size() + ((List) expected.get(13)).size());
		// The imported ids are new, so equality can only hold through the content-based
		// descriptions.
		assertEquals(expected, describe(versions, imported));
	}

	@Test
	public void copiedVersionHoldsTheSameElements() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = filledVersion(versions);
		// Keys taken before the copy: the return of copyVersion is unused, and the one new key
		// afterwards is the copy.
		List keys = versions.getPrimaryKeyList();
		versions.copyVersion(vId, "p", "copy", "s", "d", "h");
		List added = new ArrayList(versions.getPrimaryKeyList());
		added.removeAll(keys);
		assertEquals(1, added.size());
		Object copy = added.get(0);
		assertEquals("copy", versions.getVersionName(copy));
		// The test expects the copy's history to read the new name, not the "h" passed in.
		assertEquals("copy", versions.getVersionHistory(copy));
		assertEquals(describe(versions, vId), describe(versions, copy));
	}

	@Test
	public void elementOfAnUnknownTableIsSkipped() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		File file = File.createTempFile("unknown", ".xml");
		file.deleteOnExit();
		FileWriter out = new FileWriter(file);
		// Three elements: an object of an unknown table "lake", a node, and a relation "lake2node"
		// from the lake to the node.
		out.write("<?xml version=\"1.0\"?>\n<theme>\n"
				+ "<o table=\"lake\" ID=\"1\">\n<bp x=\"1.0\" y=\"2.0\"/>\n<sp depth=\"3\"/>\n</o>\n"
				+ "<o table=\"node\" ID=\"1\">\n<bp x=\"1.0\" y=\"2.0\"/>\n<sp m_nodeNr=\"5\"/>\n</o>\n"
				+ "<o table=\"lake2node\" ID=\"2\">\n<sp/>\n<rel srcKey=\"lake\" srcID=\"1\" destKey=\"node\" destID=\"1\"/>\n</o>\n"
				+ "</theme>\n");
		out.close();
		Object vId = versions.createVersion("p", "unknown", "s", "d", "h");
		versions.importFromXml(vId, file);
		// Only the node arrives, so neither the unknown object nor the relation to it was
		// imported.
		assertEquals(1, versions.getNumberOfObjects(vId));
		Object node = versions.getPrimaryKeyList(3, vId).get(0);
		assertEquals(new Integer(5), versions.elementGetSimpleProperty(3, node, 0));
		assertEquals(2.0, versions.elementGetBasePoint(3, node).getY(), 0);
		// All 11 relation tables must stay empty.
		for (int table = 8; table < 19; table++) {
			assertTrue(versions.getPrimaryKeyList(table, vId).isEmpty());
		}
	}
}
