package de.valtatix.wb.javagis.model;

import de.valtatix.wb.javagis.xml.GisTransferObject;
import de.valtatix.wb.javagis.xml.VectorSet;

import java.io.PrintWriter;

/**
 * A vector set that converts itself to and from its XML transfer form.
 */
public interface GisToXmlConvertable {

	public void toXml(PrintWriter out);

	public void loadFromGisTransferObject(GisTransferObject gto);

	public VectorSet toVectorSetTransferObject();

	public void loadFromVectorSetTransferObject(VectorSet vectorSet);
}
