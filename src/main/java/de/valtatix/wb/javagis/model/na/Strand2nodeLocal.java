/*
 * Local view of the node relation bean, extending RelationLocal: it exposes the version, the three
 * possible source ends and the node destination, generic positional access to properties and
 * vector sets, and conversion to a transfer object or XML.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.RelationLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Vector;

public interface Strand2nodeLocal extends RelationLocal{
	 public BasePointTransfer getBasePoint();
	 public NodeLocal getDestNode();

	public Integer getId();

	public String getInfo();

	public Object getSimpleProperty(int pos);

	public Vector getSimplePropertyRow();

	public ChannelLocal getSrcChannel();
	public NullStrandLocal getSrcNullStrand();
	public RhbLocal getSrcRhb();

	public Object getVectorSet(int pos);

	public Vector getVectorSets();

	/**
	 * getVersion returns the general model VersionLocal, while setVersion below requires the na
	 * package's VersionLocal, so a caller must hold that narrower type to set it.
	 */
	public de.valtatix.wb.javagis.model.VersionLocal getVersion();

	public void loadGisTransferObject(GisTransferObject transferObject);

	public void setBasePoint(BasePointTransfer basePoint);

	public void setDestNode(NodeLocal node);

	public void setId(Integer id);

	public void setSimpleProperty(int pos, Object value);

	public void setSrcChannel(ChannelLocal channel);
	public void setSrcNullStrand(NullStrandLocal nullStrand);
	public void setSrcRhb(RhbLocal rhb);

	public void setVectorSet(int pos, Object value);

	public void setVectorSets(Vector vectorSets);
	public void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

	public GisTransferObject toGisTransferObject();
	public void toXML(PrintWriter out);
}
