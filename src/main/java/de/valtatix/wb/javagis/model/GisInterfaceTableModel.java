package de.valtatix.wb.javagis.model;

import java.util.Vector;

/**
 * Rows of a vector set as a client's table edits them: column 0 is the row counter, column c
 * holds the property c - 1.
 */
public interface GisInterfaceTableModel {

	public int getColumnCount();

	public int getRowCount();

	public String getColumnName(int col);

	public String getDescription(int col);

	public Class getColumnClass(int col);

	public boolean isCellEditable(int row, int col);

	public Object getValueAt(int row, int col);

	public void setValueAt(Object value, int row, int col);

	public String getDescription();

	public String getName();

	public void createNewObject();

	public void appendNewObject();

	public void insertNewObjectAt(int position);

	public void removeObject(int position);

	public void removeObjects(int startIndex, int number);

	public boolean hasVectorSets();

	public Vector getVectorSetTableModels(int row);
}
