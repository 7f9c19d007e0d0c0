/*
 * Local client view of a version entity. It adds the five text fields and read access to the
 * nineteen element collections to the general version view. The collections have no setters here,
 * unlike on the bean.
 */
package de.valtatix.wb.javagis.model.na;

import java.util.Collection;

/**
 * Local view of a version: its five text fields and one collection of elements a table.
 */
public interface VersionLocal extends de.valtatix.wb.javagis.model.VersionLocal {

	public String getVersionName();
	public void setVersionName(String value);
	public String getVersionProject();
	public void setVersionProject(String value);
	public String getVersionState();
	public void setVersionState(String value);
	public String getVersionDescription();
	public void setVersionDescription(String value);
	public String getVersionHistory();
	public void setVersionHistory(String value);

	/**
	 * These first eight are the object tables that getNumberOfObjects counts.
	 */
	public Collection getNullStrand();
	public Collection getChannel();
	public Collection getRhb();
	public Collection getNode();
	public Collection getWc();
	public Collection getRb();
	public Collection getRainStation();
	public Collection getTempStation();
	/**
	 * Relation tables from here down; getNumberOfObjects does not count them.
	 */
	public Collection getWc2objects();
	public Collection getWc2nodes();
	public Collection getRb2strand();
	public Collection getStrand2node();
	public Collection getNode2strand();
	public Collection getRb2rb();
	public Collection getNode2nodeOverflow();
	public Collection getNode2nodeFunctOut();
	public Collection getNode2nodeFunctIn();
	public Collection getNode2nodeConstOut();
	public Collection getNode2nodePercent();

	/**
	 * Counts the elements of the eight object tables.
	 */
	public int getNumberOfObjects();
}
