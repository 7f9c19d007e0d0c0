/*
 * Covers a version's life cycle through VersionSessionBean. Creating a version adds one to the
 * count, its five text fields are read, set one by one and then set together by renameVersion, and
 * removeVersion takes its objects and relations with it. The count is checked relative to getSize
 * at the start because other tests leave their versions in the shared container. assertGone is
 * also used by ElementTest.
 */
package de.valtatix.wb.javagis.model.na;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.ejb.FinderException;

import org.junit.Test;

public class VersionTest {

	@Test
	public void versionIsCreatedReadWrittenRenamedAndRemovedWithItsElements() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		int size = versions.getSize();
		Object vId = versions.createVersion("project", "name", "state", "description", "history");
		assertEquals(size + 1, versions.getSize());
		assertTrue(versions.getPrimaryKeyList().contains(vId));
		assertEquals("project", versions.getVersionProject(vId));
		assertEquals("name", versions.getVersionName(vId));
		assertEquals("state", versions.getVersionState(vId));
		assertEquals("description", versions.getVersionDescription(vId));
		assertEquals("history", versions.getVersionHistory(vId));

		versions.setVersionName(vId, "n2");
		versions.setVersionProject(vId, "p2");
		versions.setVersionState(vId, "s2");
		versions.setVersionDescription(vId, "d2");
		versions.setVersionHistory(vId, "h2");
		assertEquals("n2", versions.getVersionName(vId));
		assertEquals("p2", versions.getVersionProject(vId));
		assertEquals("s2", versions.getVersionState(vId));
		assertEquals("d2", versions.getVersionDescription(vId));
		assertEquals("h2", versions.getVersionHistory(vId));

		// renameVersion takes its arguments in the same order as createVersion: project, name,
		// state, description, history.
		versions.renameVersion(vId, "p3", "n3", "s3", "d3", "h3");
		assertEquals("p3", versions.getVersionProject(vId));
		assertEquals("n3", versions.getVersionName(vId));
		assertEquals("s3", versions.getVersionState(vId));
		assertEquals("d3", versions.getVersionDescription(vId));
		assertEquals("h3", versions.getVersionHistory(vId));

		Object node = versions.objectCreate(3, vId);
		Object other = versions.objectCreate(3, vId);
		versions.objectCreate(4, vId);
		Object relation = versions.createRelation(6, vId, "node", node, "node", other);
		// Three objects: the relation is not counted by getNumberOfObjects.
		assertEquals(3, versions.getNumberOfObjects(vId));

		versions.removeVersion(vId);
		assertEquals(size, versions.getSize());
		assertFalse(versions.getPrimaryKeyList().contains(vId));
		assertGone(versions, 3, node);
		// Table 14 is relation 6's element table, so the relation is gone with its version too.
		assertGone(versions, 14, relation);
	}

	@Test
	public void unknownVersionIsNotFound() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		try {
			// An unknown id is refused with FinderException for a version field and for an element
			// list of that version alike.
			versions.getVersionName(new Integer(-5));
			fail();
		} catch (FinderException expected) {
		}
		try {
			versions.getPrimaryKeyList(3, new Integer(-5));
			fail();
		} catch (FinderException expected) {
		}
	}

	static void assertGone(VersionSessionBean versions, int table, Object id) {
		try {
			// An element counts as gone when reading its property row throws FinderException;
			// fail's AssertionError is not caught here.
			versions.elementGetSimplePropertyRow(table, id);
			fail("element " + id + " of table " + table + " still there");
		} catch (FinderException expected) {
		}
	}
}
