package de.valtatix.wb.javagis.model;

import java.io.PrintWriter;

/**
 * Writes XML tags to a PrintWriter, one tag a line. Attribute values are escaped; an attribute
 * whose value is null is left out.
 */
public class Tools {

	/**
	 * Writes &lt;tag&gt;; the tag may carry its own text, such as "/o" or "?xml ...?".
	 */
	public static void genXmlTag(PrintWriter out, String tag) {
		out.println("<" + tag + ">");
	}

	public static void genXmlTag(PrintWriter out, String tag, String attName, String attValue) {
		genXmlOpenTag(out, tag, new String[] {attName}, new Object[] {attValue});
	}

	/**
	 * Writes a whole element: the attributes, then the text as content (an empty text gives an
	 * empty element).
	 */
	public static void genXml(PrintWriter out, String tag, String[] attNames, String[] attValues, String text) {
		out.print("<" + tag + attributes(attNames, attValues));
		if (text == null || text.length() == 0) {
			out.println("/>");
		} else {
			out.println(">" + escape(text) + "</" + tag + ">");
		}
	}

	/**
	 * Writes the opening tag with one attribute for each name, the value's toString() at the same
	 * position.
	 */
	public static void genXmlOpenTag(PrintWriter out, String tag, String[] attNames, Object[] attValues) {
		out.println("<" + tag + attributes(attNames, attValues) + ">");
	}

	private static String attributes(String[] attNames, Object[] attValues) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < attNames.length; i++) {
			if (attValues[i] != null) {
				result.append(' ').append(attNames[i]).append("=\"").append(escape(attValues[i].toString())).append('"');
			}
		}
		return result.toString();
	}

	/**
	 * Markup characters, line ends, tabs and all that is not ASCII become references, so that the
	 * text reads back the same whatever the file's encoding.
	 */
	private static String escape(String text) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
			int c = text.codePointAt(i);
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&apos;"); break;
				default:
					if (c < ' ' || c > '~') {
						result.append("&#").append(c).append(';');
					} else {
						result.append((char) c);
					}
			}
		}
		return result.toString();
	}
}
