package de.valtatix.wb.javagis.model;

import de.valtatix.wb.javagis.xml.GisTransferObject;

/**
 * An element joining a source object to a destination object.
 */
public interface RelationLocal extends ElementLocal {

	public void loadGisTransferObject(GisTransferObject transferObject);

	public Object getSrcId();

	public String getSrcKey();

	public Object getDestId();

	public String getDestKey();
}
