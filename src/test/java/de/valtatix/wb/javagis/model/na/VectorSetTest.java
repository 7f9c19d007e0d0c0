/*
 * Checks that the vector sets of the channel, rhb and rb tables (1, 2 and 5) survive being stored
 * and read back through VersionSessionBean, both one set at a time and as a whole list. It also
 * drives the row operations of one table model class directly. XmlTest reuses fill and rows to
 * build and compare vector sets the same way.
 */
package de.valtatix.wb.javagis.model.na;

import static org.junit.Assert.assertEquals;

import de.valtatix.wb.javagis.model.GisInterfaceTableModel;
import de.valtatix.wb.javagis.model.na.vectorsets.ChannelM_channelData;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class VectorSetTest {

	@Test
	public void vectorSetOfChannelRhbAndRbIsStoredAndReadBack() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Object vId = versions.createVersion("p", "vector sets", "s", "d", "h");
		for (int table : new int[] {1, 2, 5}) {
			Object oId = versions.objectCreate(table, vId);
			GisInterfaceTableModel model = (GisInterfaceTableModel) versions.elementGetVectorSet(table, oId, 0);
			assertEquals(0, model.getRowCount());
			// Two rows are added, the first missing its last cell, so that a null cell must also
			// round-trip.
			fill(model, 2, table);
			versions.elementSetVectorSet(table, oId, 0, model);
			assertEquals(rows(model), rows((GisInterfaceTableModel) versions.elementGetVectorSet(table, oId, 0)));

			// A third row is added to the same model and stored through the list setter; the
			// read-back must hold one set with all 3 rows.
			fill(model, 1, table + 10);
			versions.elementSetVectorSets(table, oId, new Vector(Arrays.asList(new Object[] {model})));
			Vector sets = versions.elementGetVectorSets(table, oId);
			assertEquals(1, sets.size());
			assertEquals(3, ((GisInterfaceTableModel) sets.get(0)).getRowCount());
			assertEquals(rows(model), rows((GisInterfaceTableModel) sets.get(0)));
		}
	}

	/**
	 * Appends rows with a value in every column but the last of the first row, which stays null.
	 */
	static void fill(GisInterfaceTableModel model, int count, int seed) {
		for (int i = 0; i < count; i++) {
			model.appendNewObject();
			// The new row is always the last one, so a second call continues from the rows already
			// there.
			int row = model.getRowCount() - 1;
			// Column 0 is never written here.
			for (int col = 1; col < model.getColumnCount(); col++) {
				if (row > 0 || col < model.getColumnCount() - 1) {
					// For example, seed 1, row 1 and col 2 give 1 + 1 + 0.5 = 2.5.
					model.setValueAt(new Float(seed + row + col / 4f), row, col);
				}
			}
		}
	}

	/**
	 * Copies every cell, column 0 included, into nested vectors, so that two models compare by
	 * value with equals.
	 */
	static List rows(GisInterfaceTableModel model) {
		Vector rows = new Vector();
		for (int row = 0; row < model.getRowCount(); row++) {
			Vector values = new Vector();
			for (int col = 0; col < model.getColumnCount(); col++) {
				values.add(model.getValueAt(row, col));
			}
			rows.add(values);
		}
		return rows;
	}

	@Test
	public void tableModelInsertsRemovesAndIgnoresCellsPastTheEnd() {
		ChannelM_channelData model = new ChannelM_channelData();
		for (int row = 0; row < 4; row++) {
			model.appendNewObject();
			model.setValueAt(new Float(row), row, 1);
		}
		// The insert shifts the later rows down: the row holding 1.0 moves to index 2, whose
		// column 0 then reads 2.
		model.insertNewObjectAt(1);
		assertEquals(5, model.getRowCount());
		assertEquals(null, model.getValueAt(1, 1));
		assertEquals(new Float(1), model.getValueAt(2, 1));
		assertEquals(new Integer(2), model.getValueAt(2, 0));

		// Removes the rows at indexes 1 and 2, which leaves 0, 2 and 3 in column 1.
		model.removeObjects(1, 2);
		assertEquals(3, model.getRowCount());
		assertEquals(new Float(0), model.getValueAt(0, 1));
		assertEquals(new Float(2), model.getValueAt(1, 1));
		assertEquals(new Float(3), model.getValueAt(2, 1));

		// Writes to row 3, one past the end, and to column getColumnCount() are dropped without an
		// exception, and no row is added.
		model.setValueAt(new Float(9), 3, 1);
		model.setValueAt(new Float(9), 0, model.getColumnCount());
		assertEquals(3, model.getRowCount());
		assertEquals(new Float(0), model.getValueAt(0, 1));
		assertEquals("Storage coefficient k, flood plain []", model.getColumnName(4));
	}
}
