/*
 * Local view of the station bean, extending ObjectLocal: it exposes the four string fields,
 * positional property access, relation vectors, the version, and conversion to a transfer object
 * or XML.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ObjectLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Vector;

public interface TempStationLocal extends ObjectLocal{
	 public BasePointTransfer getBasePoint();
	public Integer getId();

	public String getInfo();

	public String getM_fileName();

	public String getM_mesTableName();

	public String getM_stationName();

	public String getM_synTableName();

	public Object getSimpleProperty(int pos);

	public Vector getSimplePropertyRow();

	public Object getVectorSet(int pos);

	public Vector getVectorSets();

	/**
	 * getVersion returns the general model VersionLocal, while setVersion requires the na
	 * package's VersionLocal.
	 */
	public de.valtatix.wb.javagis.model.VersionLocal getVersion();

	public void loadGisTransferObject(GisTransferObject transferObject);

	/**
	 * In the bean both relation methods return a new empty Vector.
	 */
	public Vector returnBackwardRelations();
	public Vector returnForwardRelations();

	public void setBasePoint(BasePointTransfer basePoint);

	public void setId(Integer id);

	public void setM_fileName(String m_fileName);

	public void setM_mesTableName(String m_mesTableName);

	public void setM_stationName(String m_stationName);

	public void setM_synTableName(String m_synTableName);

	public void setSimpleProperty(int pos, Object value);

	public void setVectorSet(int pos, Object value);

	public void setVectorSets(Vector vectorSets);
	public void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

	public GisTransferObject toGisTransferObject();
	public void toXML(PrintWriter out);
}
