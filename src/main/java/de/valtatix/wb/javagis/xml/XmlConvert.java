package de.valtatix.wb.javagis.xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a vector set back from the XML that VectorSet.toXmlString writes. XmlImport reads the
 * vector sets inside a whole export file the same way.
 */
public class XmlConvert extends DefaultHandler {

	private VectorSet vectorSet;

	public void parse(String xml) throws SAXException, IOException {
		parse(new InputSource(new StringReader(xml)));
	}

	void parse(InputSource source) throws SAXException, IOException {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(source, this);
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	/**
	 * The set last opened by a v element; null before any.
	 */
	public VectorSet toVectorSet() {
		return vectorSet;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if ("v".equals(qName)) {
			vectorSet = new VectorSet(attributes.getValue("key"));
		} else if ("v_row".equals(qName)) {
			String[] keys = new String[attributes.getLength()];
			String[] values = new String[attributes.getLength()];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = attributes.getQName(i);
				values[i] = attributes.getValue(i);
			}
			vectorSet.addRow(keys, values);
		}
	}
}
