/*
 * Defines the local interface through which other beans use an instance. Each call is served by
 * the matching public method of RhbBean or by a container-generated accessor, and because the
 * calls are local, arguments and results are passed by reference.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ObjectLocal;
import de.valtatix.wb.javagis.model.na.vectorsets.RhbM_data;

public interface RhbLocal extends ObjectLocal{
	
	public BasePointTransfer getBasePoint();
	public void setBasePoint(BasePointTransfer pos);

	public Integer getM_strandNr();
	public void setM_strandNr(Integer value);
	public String getM_typeName();
	public void setM_typeName(String value);
	public Integer getM_targetNode();
	public void setM_targetNode(Integer value);
	public Float getM_qInitial();
	public void setM_qInitial(Float value);
	public Float getM_C();
	public void setM_C(Float value);
	public String getM_comment();
	public void setM_comment(String value);
	public Float getM_initVolume();
	public void setM_initVolume(Float value);
	public Float getM_maxVolume();
	public void setM_maxVolume(Float value);
	public Float getM_minVolume();
	public void setM_minVolume(Float value);
	
	/**
	 * getM_data returns a newly parsed object on every call, so edits persist only after
	 * setM_data, which also fires an event.
	 */
	public RhbM_data getM_data();
	public void setM_data(RhbM_data value);
	
	public Integer getId();
	public void setId(Integer value);
	public java.util.Vector returnForwardRelations();
	public java.util.Vector returnBackwardRelations();
	public String getInfo();
	public de.valtatix.wb.javagis.xml.GisTransferObject toGisTransferObject();
	/**
	 * Positions 0 to 8 follow the order of getSimplePropertyRow; setSimpleProperty needs the
	 * matching Integer, String or Float type.
	 */
	public java.lang.Object getSimpleProperty(int pos);
	public java.util.Vector getSimplePropertyRow();
	public void setSimpleProperty(int pos,java.lang.Object value);
	public java.lang.Object getVectorSet(int pos);
	public java.util.Vector getVectorSets();
	public void setVectorSet(int pos,Object value);
	public void setVectorSets(java.util.Vector vectorSets);
	/**
	 * Properties absent from the transfer object, or given as the text "null", are left unchanged
	 * rather than cleared.
	 */
	public void loadGisTransferObject(de.valtatix.wb.javagis.xml.GisTransferObject transferObject);
	public void toXML(java.io.PrintWriter out);
	public de.valtatix.wb.javagis.model.VersionLocal getVersion();
	public void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal value);
	public java.util.Collection getRelToStrand2node();
	public void setRelToStrand2node(java.util.Collection value);
	public java.util.Collection getRelFromWc2objects();
	public void setRelFromWc2objects(java.util.Collection value);
	public java.util.Collection getRelFromRb2strand();
	public void setRelFromRb2strand(java.util.Collection value);
	public java.util.Collection getRelFromNode2strand();
	public void setRelFromNode2strand(java.util.Collection value);

}
