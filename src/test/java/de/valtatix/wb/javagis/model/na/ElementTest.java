/*
 * Exercises the element operations of VersionSessionBean in the container that ModelServer boots:
 * creating objects and relations per table, refusing bad relations, navigating relations and
 * removing them along with their object, simple properties, base points, a local-home finder and
 * each entity's XML output. Tables 0 to 7 hold objects and tables 8 to 18 hold relations, and
 * relation r is element table r + 8. Each test makes its own version, so per-version counts stay
 * exact even though the container is shared.
 */
package de.valtatix.wb.javagis.model.na;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.valtatix.wb.javagis.model.BasePointTransfer;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class ElementTest {

	@Test
	public void objectOfEachTableIsCreatedInItsVersion() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "objects", "s", "d", "h");
		// Two objects per table in a fresh version, so the version ends with 8 × 2 = 16 objects.
		for (int table = 0; table < 8; table++) {
			Object first = versions.objectCreate(table, vId);
			Object second = versions.objectCreate(table, vId);
			assertFalse(first.equals(second));
			// Compared as sets because the order of the primary key list is not part of the check.
			assertEquals(new HashSet(Arrays.asList(first, second)),
					new HashSet(versions.getPrimaryKeyList(table, vId)));
		}
		assertEquals(16, versions.getNumberOfObjects(vId));
	}

	@Test
	public void relationOfEachTableJoinsAllowedObjects() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "relations", "s", "d", "h");
		Hashtable ids = oneOfEachTable(versions, vId);
		// For each of the 11 relations, its end vector must be [srcId, srcKey, destId, destKey],
		// and it must be the only element in its table relation + 8.
		for (int relation = 0; relation < 11; relation++) {
			String src = versions.relationGetSourceKeys(relation)[0];
			String[] dests = versions.relationGetDestinationKeys(relation);
			// The last destination key is taken, the same choice oneOfEachTable makes.
			String dest = dests[dests.length - 1];
			Object rId = ids.get(versions.getRelationKeys()[relation]);
			assertEquals(Arrays.asList(new Object[] {ids.get(src), src, ids.get(dest), dest}),
					versions.getRelationVector(relation, rId));
			assertEquals(Arrays.asList(new Object[] {rId}), versions.getPrimaryKeyList(relation + 8, vId));
		}
	}

	/**
	 * One object of each table, and one relation of each table from its first source table to its
	 * last destination table; the ids by element key.
	 */
	private static Hashtable oneOfEachTable(VersionSessionBean versions, Object vId) throws Exception {
		// getElementKeys is indexed by element table, with the 8 object keys first and then the 11
		// relation keys; both loops rely on that order.
		String[] keys = versions.getElementKeys();
		Hashtable ids = new Hashtable();
		for (int table = 0; table < 8; table++) {
			ids.put(keys[table], versions.objectCreate(table, vId));
		}
		for (int relation = 0; relation < 11; relation++) {
			String src = versions.relationGetSourceKeys(relation)[0];
			String[] dests = versions.relationGetDestinationKeys(relation);
			String dest = dests[dests.length - 1];
			// Both ends are objects made by the first loop, which is why every object is created
			// before any relation.
			ids.put(keys[relation + 8], versions.createRelation(relation, vId, src, ids.get(src), dest, ids.get(dest)));
		}
		return ids;
	}

	@Test
	public void disallowedPairOrMissingObjectIsRefused() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "refused", "s", "d", "h");
		Object channel = versions.objectCreate(1, vId);
		Object node = versions.objectCreate(3, vId);
		// strand2node goes from a strand to a node, not back
		assertRefused(CreateException.class, versions, vId, "node", node, "channel", channel);
		// An unknown version id (-1) is refused with CreateException, like the disallowed
		// direction.
		assertRefused(CreateException.class, versions, new Integer(-1), "channel", channel, "node", node);
		// A missing destination object is refused with FinderException instead.
		assertRefused(FinderException.class, versions, vId, "channel", channel, "node", new Integer(-1));
		// Table 11 is relation 3's element table, and it stays empty, so no refused attempt left a
		// row behind.
		assertTrue(versions.getPrimaryKeyList(11, vId).isEmpty());
	}

	private static void assertRefused(Class refusal, VersionSessionBean versions, Object vId, String src,
			Object srcId, String dest, Object destId) throws Exception {
		try {
			// Relation 3 is always tried. fail() throws an AssertionError, which is not an
			// Exception, so it escapes the catch and fails the test.
			versions.createRelation(3, vId, src, srcId, dest, destId);
			fail();
		} catch (Exception expected) {
			assertTrue(expected.toString(), refusal.isInstance(expected));
		}
	}

	@Test
	public void relationsAreNavigatedAndGoWithTheirObject() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "navigate", "s", "d", "h");
		Object strand = versions.objectCreate(0, vId);
		Object node = versions.objectCreate(3, vId);
		Object next = versions.objectCreate(3, vId);
		// Relation 3 runs from the strand, under source key "nullStrand", to node, and relation 6
		// runs from node to next.
		Object in = versions.createRelation(3, vId, "nullStrand", strand, "node", node);
		Object out = versions.createRelation(6, vId, "node", node, "node", next);

		// Relations come back grouped by relation name with a vector of ids, the [[name, [id]]]
		// shape that pairs builds.
		assertEquals(pairs("node2nodeOverflow", out), versions.objectGetForwardRelations(3, node));
		assertEquals(pairs("strand2node", in), versions.objectGetBackwardRelations(3, node));
		assertEquals(pairs("strand2node", in), versions.objectGetForwardRelations(0, strand));
		assertTrue(versions.objectGetBackwardRelations(0, strand).isEmpty());

		// Removing node must also remove both relations touching it (tables 11 and 14) while
		// keeping strand and next, so 2 objects remain.
		versions.removeElement(3, node);
		VersionTest.assertGone(versions, 3, node);
		VersionTest.assertGone(versions, 11, in);
		VersionTest.assertGone(versions, 14, out);
		assertTrue(versions.objectGetForwardRelations(0, strand).isEmpty());
		assertTrue(versions.objectGetBackwardRelations(3, next).isEmpty());
		assertEquals(2, versions.getNumberOfObjects(vId));
	}

	/**
	 * pairs("strand2node", 7), for example, gives [[strand2node, [7]]]: one group holding one id.
	 */
	private static Vector pairs(String relation, Object id) {
		Vector pair = new Vector(Arrays.asList(new Object[] {relation, new Vector(Arrays.asList(new Object[] {id}))}));
		return new Vector(Arrays.asList(new Object[] {pair}));
	}

	@Test
	public void simplePropertiesOfEachTypeAreSetAndRead() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "properties", "s", "d", "h");
		Object rb = versions.objectCreate(5, vId);
		Object other = versions.objectCreate(5, vId);
		Class[] classes = versions.elementGetSimplePropertyClasses(5);
		Vector row = new Vector();
		for (int pos = 0; pos < classes.length; pos++) {
			// Each position gets a sample of its declared class, so every property type is written
			// and read back.
			Object value = sample(classes[pos], pos);
			versions.elementSetSimpleProperty(5, rb, pos, value);
			row.add(value);
		}
		for (int pos = 0; pos < classes.length; pos++) {
			assertEquals(row.get(pos), versions.elementGetSimpleProperty(5, rb, pos));
		}
		assertEquals(row, versions.elementGetSimplePropertyRow(5, rb));
		// The bulk read maps each id to its row. other was never set, so its row holds one null
		// per column; Arrays.asList(new Object[n]) gives exactly n nulls.
		Hashtable rows = versions.elementGetSimplePropertyRows(5, new Vector(Arrays.asList(new Object[] {rb, other})));
		assertEquals(row, rows.get(rb));
		assertEquals(new Vector(Arrays.asList(new Object[classes.length])), rows.get(other));

		Object node = versions.objectCreate(3, vId);
		Object next = versions.objectCreate(3, vId);
		Object relation = versions.createRelation(7, vId, "node", node, "node", next);
		// Relation 7's element table 15 takes text in property 0.
		versions.elementSetSimpleProperty(15, relation, 0, "function.txt");
		assertEquals("function.txt", versions.elementGetSimpleProperty(15, relation, 0));
	}

	/**
	 * Gives values that differ by position: at pos 2 it gives Integer 3, Float 2.5 or Double 2.25.
	 * Boolean ignores pos, and any other class gets a string containing <, &, " and ' so that XML
	 * writers have to escape them.
	 */
	static Object sample(Class type, int pos) {
		if (type == Integer.class) return new Integer(pos + 1);
		if (type == Float.class) return new Float(pos + 0.5f);
		if (type == Double.class) return new Double(pos + 0.25);
		if (type == Boolean.class) return Boolean.TRUE;
		return "text " + pos + " <&\"'";
	}

	@Test
	public void basePointsAreSetAndRead() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "points", "s", "d", "h");
		Object node = versions.objectCreate(3, vId);
		Object other = versions.objectCreate(3, vId);
		// A node that never got a base point reads back as (0, 0), not null.
		BasePointTransfer unset = versions.elementGetBasePoint(3, node);
		assertEquals(0.0, unset.getX(), 0);
		assertEquals(0.0, unset.getY(), 0);
		versions.elementSetBasePoint(3, node, new BasePointTransfer(3.5, -7.25));
		versions.elementSetBasePoint(3, other, new BasePointTransfer(1, 2));
		BasePointTransfer point = versions.elementGetBasePoint(3, node);
		assertEquals(3.5, point.getX(), 0);
		assertEquals(-7.25, point.getY(), 0);
		// The bulk read returns one point per id, keyed by id.
		Hashtable points = versions.elementGetBasePoints(3, new Vector(Arrays.asList(new Object[] {node, other})));
		assertEquals(2, points.size());
		assertEquals(2.0, ((BasePointTransfer) points.get(other)).getY(), 0);
	}

	@Test
	public void finderOfALocalHomeFindsByField() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "finder", "s", "d", "h");
		Object node = versions.objectCreate(3, vId);
		// The test relies on property 0 of a node being the field that findByM_nodeNr searches, so
		// exactly this node must be found.
		versions.elementSetSimpleProperty(3, node, 0, new Integer(4711));
		NodeLocalHome home = (NodeLocalHome) ModelServer.lookup("NodeLocalHome");
		Collection found = home.findByM_nodeNr(new Integer(4711));
		assertEquals(1, found.size());
		NodeLocal local = (NodeLocal) found.iterator().next();
		assertEquals(node, local.getId());
		// The info text must begin with "ID#" and the id; the full text becomes the failure
		// message.
		assertTrue(local.getInfo(), local.getInfo().startsWith("ID#" + node));
	}

	@Test
	public void elementOfEachTableWritesItsPropertiesAndEndsAsXml() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "toXML", "s", "d", "h");
		Hashtable ids = oneOfEachTable(versions, vId);
		String[] keys = versions.getElementKeys();
		// Covers all 19 element tables, objects and relations alike.
		for (int table = 0; table < 19; table++) {
			Object id = ids.get(keys[table]);
			Class[] classes = versions.elementGetSimplePropertyClasses(table);
			if (classes.length > 0) {
				versions.elementSetSimpleProperty(table, id, 0, sample(classes[0], 0));
			}
			// The home's name is built from the element key with its first letter upper-cased, so
			// "node" becomes "NodeLocalHome"; the finder and toXML are then reached by reflection
			// because each table has its own interfaces.
			Object home = ModelServer.lookup(keys[table].substring(0, 1).toUpperCase() + keys[table].substring(1) + "LocalHome");
			Object local = home.getClass().getMethod("findByPrimaryKey", Integer.class).invoke(home, id);
			StringWriter text = new StringWriter();
			PrintWriter out = new PrintWriter(text);
			local.getClass().getMethod("toXML", PrintWriter.class).invoke(local, out);
			out.flush();
			// Parsing with a DOM parser proves the output is well-formed, including the escaped
			// sample string.
			Element o = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(text.toString()))).getDocumentElement();
			Element sp = (Element) o.getElementsByTagName("sp").item(0);
			if (classes.length > 0) {
				// The sp attribute is named after the property key and compared as text, so
				// Integer 1 must appear as "1"; the raw XML becomes the failure message.
				assertEquals(text.toString(), sample(classes[0], 0).toString(),
						sp.getAttribute(versions.elementGetSimplePropertyKeys(table)[0]));
			}
			if (table >= 8) {
				// Indexes 0 and 2 of the end vector hold the source and destination ids, which rel
				// must repeat as srcID and destID.
				Vector ends = versions.getRelationVector(table - 8, id);
				Element rel = (Element) o.getElementsByTagName("rel").item(0);
				assertEquals(ends.get(0).toString(), rel.getAttribute("srcID"));
				assertEquals(ends.get(2).toString(), rel.getAttribute("destID"));
			}
		}
	}
}
