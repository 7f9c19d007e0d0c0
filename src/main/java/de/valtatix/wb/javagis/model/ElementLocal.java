/*
 * Declares what objects and relations of a version have in common: an id, the owning version, a
 * base point, simple properties read and written by position, vector sets by index, and conversion
 * to a GisTransferObject.
 */
package de.valtatix.wb.javagis.model;

import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.util.Vector;

import javax.ejb.EJBLocalObject;

/**
 * What every element of a version, object or relation, offers its clients.
 */
public interface ElementLocal extends EJBLocalObject {

	public Integer getId();

	public VersionLocal getVersion();

	public BasePointTransfer getBasePoint();

	public void setBasePoint(BasePointTransfer pos);

	public Vector getSimplePropertyRow();

	public Object getSimpleProperty(int pos);

	public void setSimpleProperty(int pos, Object value);

	public void setVectorSet(int pos, Object value);

	public Object getVectorSet(int pos);

	public Vector getVectorSets();

	public void setVectorSets(Vector vectorSets);

	public GisTransferObject toGisTransferObject();
}
