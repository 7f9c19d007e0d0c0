/*
 * Local client view of the node-to-node relation with a Float value. Callers read and set the
 * version, both node ends and the value, and move the data to and from GisTransferObject and XML.
 * Instances are obtained through Node2nodePercentLocalHome.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.RelationLocal;
import de.valtatix.wb.javagis.model.VersionLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Vector;

/**
 * <p>(onetomany:) Nodes with Percentage
 */

public interface Node2nodePercentLocal extends RelationLocal {

	// --- Relationships --------------------------------------------------
	public abstract VersionLocal getVersion();

	public abstract NodeLocal getSrcNode(); // CMR-Field;
	public abstract void setSrcNode(NodeLocal srcNode);

	public abstract NodeLocal getDestNode(); // CMR-Field;
	public abstract void setDestNode(NodeLocal destNode);



	/**
	 * The version is read as the model package's VersionLocal but must be set with the na
	 * package's VersionLocal.
	 */
	public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

	// === accessor by simple key =========================================

    public Vector getSimplePropertyRow();

	/**
	 * Position 0 is the value; other positions read null and ignore writes.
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

	// === Properties ==
	public abstract void setValue(Float value);
	public abstract Float getValue();




	// === to from GisTransferObject ===
    public GisTransferObject toGisTransferObject();

    /**
     * Writes one o element holding the id, an sp section with the value, and a rel element naming
     * both node ends.
     */
    public void toXML(PrintWriter out);

    /**
     * Takes only the value from the transfer object, and leaves it unchanged for a missing entry
     * or the text "null".
     */
    public void loadGisTransferObject(GisTransferObject transferObject);


}
