/*
 * Streams an export file through the SAX parser that XmlConvert sets up, and builds one
 * GisTransferObject for each o element from its bp, sp, rel and v children. The object being built
 * is held in gto between callbacks, so every child element needs an enclosing o to have opened
 * first. The listener receives the object when its o closes.
 */
package de.valtatix.wb.javagis.xml;

import java.io.File;
import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads a file that exportToXml wrote and hands each element, in file order, to the listener as a
 * GisTransferObject.
 */
public class XmlImport extends XmlConvert {

	private final File file;
	private final KalypsoXmlImportListener listener;
	private GisTransferObject gto;

	public XmlImport(File file, KalypsoXmlImportListener listener) {
		this.file = file;
		this.listener = listener;
	}

	public void start() throws IOException, SAXException {
		// The file's URI is passed as a system id, so the parser opens and reads the file itself,
		// and every listener call happens inside this call.
		parse(new InputSource(file.toURI().toString()));
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if ("o".equals(qName)) {
			gto = new GisTransferObject(attributes.getValue("table"), attributes.getValue("ID"), true);
		} else if ("bp".equals(qName)) {
			gto.addBasePoint("x", attributes.getValue("x"));
			gto.addBasePoint("y", attributes.getValue("y"));
		} else if ("sp".equals(qName)) {
			for (int i = 0; i < attributes.getLength(); i++) {
				gto.addSimpleProperty(attributes.getQName(i), attributes.getValue(i));
			}
		} else if ("rel".equals(qName)) {
			gto.setRelationSrcTable(attributes.getValue("srcKey"));
			gto.setRelationSrcIdentifier(attributes.getValue("srcID"));
			gto.setRelationDestTable(attributes.getValue("destKey"));
			gto.setRelationDestIdentifier(attributes.getValue("destID"));
		} else {
			// v and v_row go to XmlConvert, which collects rows into its current set, as does any
			// other tag such as the root, which it ignores.
			super.startElement(uri, localName, qName, attributes);
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if ("v".equals(qName)) {
			// toVectorSet returns the set that the matching v element opened, which by now holds
			// all of its v_row rows.
			gto.addVectorSet(toVectorSet());
		} else if ("o".equals(qName)) {
			listener.importObject(gto);
		}
	}
}
