package de.valtatix.wb.javagis.model;

import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.util.Vector;

/**
 * An element with a place in the network, that relations point from and to.
 */
public interface ObjectLocal extends ElementLocal {

	public void loadGisTransferObject(GisTransferObject transferObject);

	public Vector returnForwardRelations();

	public Vector returnBackwardRelations();
}
