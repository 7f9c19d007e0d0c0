/*
 * Local client view of the relation from a node to a NullStrand, Channel or Rhb. Callers read and
 * set the version, the source node and one of the three destination fields, and move the relation
 * to and from GisTransferObject and XML. Instances come from Node2strandLocalHome.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.RelationLocal;
import de.valtatix.wb.javagis.model.VersionLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Vector;

/**
 * <p>(onetomany:) Node to NullStrand, Channel or Rhb
 */

public interface Node2strandLocal extends RelationLocal {

	// --- Relationships --------------------------------------------------
	public abstract VersionLocal getVersion();

	public abstract NodeLocal getSrcNode(); // CMR-Field;
	public abstract void setSrcNode(NodeLocal srcNode);

	/**
	 * Only the destination field that matches the type of the created dest is filled; the other
	 * two read null.
	 */
	public abstract NullStrandLocal getDestNullStrand(); // CMR-Field;
	public abstract void setDestNullStrand(NullStrandLocal nullStrand);

	public abstract ChannelLocal getDestChannel(); // CMR-Field;
	public abstract void setDestChannel(ChannelLocal channel);

	public abstract RhbLocal getDestRhb(); // CMR-Field;
	public abstract void setDestRhb(RhbLocal rhb);

	/**
	 * The version is read as the model package's VersionLocal but must be set with the na
	 * package's VersionLocal.
	 */
	public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

	// === accessor by simple key =========================================

	public  Vector getSimplePropertyRow();

	/**
	 * This relation has no simple properties, so every position reads null and writes are ignored.
	 */
	public Object getSimpleProperty(int pos);

	public void setSimpleProperty(int pos, Object value);


	// === accessor by vector key =========================================

	public void setVectorSet(int pos, Object value);

	public Object getVectorSet(int pos);

    public Vector getVectorSets();

    public void setVectorSets(Vector vectorSets);


	// === accessor by explicite key ======================================

	public Integer getId();
	public void setId(Integer id);



	// === utility methods ================================================

    public String getInfo();

	public BasePointTransfer getBasePoint();
	public void setBasePoint(BasePointTransfer pos);



	// === to from GisTransferObject ===
    public GisTransferObject toGisTransferObject();

    /**
     * Writes one o element with the id, an empty sp section and a rel element naming the source
     * node and the linked destination.
     */
    public void toXML(PrintWriter out);

    /**
     * Reads nothing, because the relation carries no properties to load.
     */
    public void loadGisTransferObject(GisTransferObject transferObject);


}
