/*
 * Entity bean for a relation from one node to another node that carries one Float value. The
 * container persists the id, the value and the version and node links through the abstract
 * accessors. Creation takes two steps: ejbCreate stores the id, then ejbPostCreate links the
 * version and both nodes and may fire a creation event. ejbRemove fires a removal event. Export
 * writes the value and both node ids, while loadGisTransferObject reads back only the value.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.model.VersionLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.PrintWriter;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * <p>(onetomany:) Node to Node with Percentage
 */

public abstract class Node2nodePercentBean implements EntityBean {

	/**
	 * Set by the container in setEntityContext and cleared in unsetEntityContext; transient, so it
	 * is not part of the bean's serialized state.
	 */
	private transient EntityContext ctx;
	
	
	// --- Relationships --------------------------------------------------

	public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();

	/**
	 * Both ends are NodeLocal relation fields kept by the container; they stay null unless
	 * ejbPostCreate received two NodeLocal objects.
	 */
	public abstract NodeLocal getSrcNode(); // CMR-Field;
	public abstract void setSrcNode(NodeLocal srcNode);

	public abstract NodeLocal getDestNode(); // CMR-Field;
	public abstract void setDestNode(NodeLocal destNode);

	
	public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);


	// --- Properties -----------------------------------------------------

	public abstract void setId(Integer id);
	public abstract Integer getId();

	/**
	 * This relation has no position of its own: the getter always returns null and the setter
	 * ignores its argument.
	 */
	public BasePointTransfer getBasePoint() {
		return null;
	}

	public void setBasePoint(BasePointTransfer pos) {
	}

	public abstract void setValue(Float value);
	public abstract Float getValue();

	
	// === accessor by simple key =========================================

    public Vector getSimplePropertyRow() {
        // The row holds exactly one entry, the value, so its index 0 matches position 0 in
        // getSimpleProperty and setSimpleProperty.
        Vector resultRow = new Vector();
		resultRow.add(getValue());
		return resultRow;
    }

	public Object getSimpleProperty(int pos) {

		switch (pos) {
			case 0:
				return getValue();

		}

		return null;
	}

	public void setSimpleProperty(int pos, Object value) {
		switch (pos) {
			case 0:
				// The argument must be a Float or null, or the cast throws ClassCastException;
				// positions other than 0 are ignored.
				setValue((Float) value);
				break;
		}

	}


	// === accessor by vector key =========================================

    public void setVectorSet(int pos, Object value) {
		switch (pos) {
		}

	}

	public Object getVectorSet(int pos) {
		switch (pos) {
		}
		return null;
	}

    public Vector getVectorSets() {
		return new Vector();
    }

    public void setVectorSets(Vector vectorSets) {
    }

	// === utility methods ================================================

    private Long date2Millis(Object date) {
		// Null gives null; otherwise the argument must be a java.util.Date, and the result is its
		// epoch milliseconds read through a GregorianCalendar.
		if (date == null) return null;
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime((java.util.Date)date);
		return new Long(calendar.getTimeInMillis());
    }

	// === to from GisTransferObject ======================================

    public GisTransferObject toGisTransferObject() {
    	String tableName ="node2nodePercent";
		GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()), true);

		String propKey = null;
		Object propValue = null;

		propKey = "value";
		propValue = this.getValue();
		// A missing value is written as the text "null", which loadGisTransferObject skips, so a
		// null value survives the round trip.
		if (propValue != null) {
			gto.addSimpleProperty(propKey, propValue.toString());
		} else {
			gto.addSimpleProperty(propKey, "null");
		}

		Object srcId = null;
		String srcKey = null;
		Object destId = null;
		String destKey = null;

 		// An unlinked end leaves its key null and its id as the text "null" after String.valueOf;
 		// with nodes 3 and 4 linked, the relation reads node/3 to node/4.
 		if (getSrcNode() != null) {
			srcId = getSrcNode().getId();
			srcKey = "node";
		}
 		if (getDestNode() != null) {
			destId = getDestNode().getId();
			destKey = "node";
		}

		gto.setRelationSrcTable(srcKey);
		gto.setRelationDestTable(destKey);
		gto.setRelationSrcIdentifier(String.valueOf(srcId));
		gto.setRelationDestIdentifier(String.valueOf(destId));

		return gto;
	}


  
    public void toXML(PrintWriter out) {
        // Writes the opening tag with the ID, then the simple-property section, then one rel
        // element with both ends.
        Tools.genXmlTag(out, "o", "ID", String.valueOf(getId()));
        Object[] simpleProps = {
        		getValue()
        };
        String[] simplePropertyKeys = {"value"};
        Tools.genXmlOpenTag(out, "sp", simplePropertyKeys, simpleProps);
        Tools.genXmlTag(out, "/sp");


		Object srcId = null;
		String srcKey = null;
		Object destId = null;
		String destKey = null;

 		if (getSrcNode() != null) {
			srcId = getSrcNode().getId();
			srcKey = "node";
		}
 		if (getDestNode() != null) {
			destId = getDestNode().getId();
			destKey = "node";
		}

		String[] attNames	= {"srcKey", "srcID", "destKey", "destID"};
		String[] atts		= {srcKey, String.valueOf(srcId), destKey, String.valueOf(destId)};

		Tools.genXml(out, "rel", attNames, atts, "");

		Tools.genXmlTag(out, "/o");
    }


    public void loadGisTransferObject(GisTransferObject transferObject) {

		String value;

		value = transferObject.getSimpleProperty("value");
		// A missing property and the text "null" both leave the current value unchanged; "0.25"
		// sets 0.25f, and a non-numeric string makes new Float throw NumberFormatException.
		if (value != null && !"null".equals(value)) {
			setValue(new Float(value));
		}
    }

    public String getInfo() {
		// Parts are joined without separators, so id 7 from node 3 to node 4 gives "ID#7Relation
		// from Node (3)         to   Node (4)".
		String info = "ID#" + getId();
    	if (getSrcNode() != null)	info = info + "Relation from Node (" + getSrcNode().getPrimaryKey() + ")";
		if (getDestNode() != null)	info = info + "         to   Node (" + getDestNode().getPrimaryKey() + ")";
    	return info;
    }

    // === CallBack-Methods ===============================================

	public void setEntityContext(EntityContext ctx) {
		this.ctx = ctx;
	}

	public void unsetEntityContext() {
		this.ctx = null;
	}


	public Integer ejbCreate(Integer objectId, VersionLocal version, Object src, Object dest
							, boolean withEvent
	) throws CreateException {
		// Under container-managed persistence ejbCreate returns null and the container takes the
		// key from the id set here; a null id is rejected before anything is stored.
		if (objectId == null) throw new CreateException("objectId is null :-o");
		setId(objectId);
		return null;
	}


	public void ejbPostCreate(Integer objectId, VersionLocal version, Object src, Object dest
							, boolean withEvent
	) {
		// The source is cleared first, and the version and both nodes are set only when src and
		// dest are both NodeLocal; the version must then be the na package's VersionLocal, or the
		// cast throws ClassCastException.
		setSrcNode(null);
		if (src instanceof NodeLocal && dest instanceof NodeLocal) {

			setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);

			setSrcNode((NodeLocal) src);
			setDestNode((NodeLocal) dest);
		}


		// When withEvent is true, version must not be null, because its primary key goes into the
		// event; naming and JMS failures are only printed, so creation still completes.
		if(withEvent){
			try {
				EJBEvent event = new EJBEvent("Modell",
						4, version.getPrimaryKey(), 18, objectId);
				EJBEventHelper eventHelper = new EJBEventHelper();
				eventHelper.fireEvent(event);
			} catch (NamingException e) {
				e.printStackTrace();
			} catch (JMSException e) {
				e.printStackTrace();
			}
		}
    		}

    // === relation-methods ============================================================
	public Object getSrcId() {
		// These four methods give the linked node's id or null, and "node" exactly when that end
		// is linked, matching the keys used by the export methods.
		if (getSrcNode() != null) {
			return getSrcNode().getId();
		}
		return null;
	}

	public Object getDestId() {
		if (getDestNode() != null) {
			return getDestNode().getId();
		}
		return null;
	}


	public String getSrcKey() {
		if (getSrcNode() != null) {
			return "node";
		}
		return null;
	}

	public String getDestKey() {
		if (getDestNode() != null) {
			return "node";
		}

		return null;
	}


	public void ejbActivate() {

	}

	public void ejbPassivate() {

	}

	public void ejbLoad() {

	}

	public void ejbStore() {

	}

	public void ejbRemove() throws RemoveException {
		// A removal event is fired only when a version is linked; as on creation, naming and JMS
		// errors are printed and removal continues.
		VersionLocal myVersion = getVersion();
		if (myVersion != null) {
			try {
				EJBEvent event = new EJBEvent("Modell",
						5, getVersion().getPrimaryKey(), 18, getId());
				EJBEventHelper eventHelper = new EJBEventHelper();
				eventHelper.fireEvent(event);
			} catch (NamingException e) {
				e.printStackTrace();
			} catch (JMSException e) {
				e.printStackTrace();
			}

		}
	}

}
