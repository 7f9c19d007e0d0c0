package de.valtatix.wb.javagis.xml;

/**
 * Receives each element that XmlImport reads from a file.
 */
public interface KalypsoXmlImportListener {

	public void importObject(GisTransferObject gto);
}
