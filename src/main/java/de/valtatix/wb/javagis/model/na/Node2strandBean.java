/*
 * Entity bean for a relation from a node to one kind of strand end: a NullStrand, a Channel or an
 * Rhb, each kept in its own container-managed relation field. ejbCreate stores the id, and
 * ejbPostCreate picks the destination field from the runtime type of dest and may fire a creation
 * event. ejbRemove fires a removal event. The relation has no simple or vector properties, so
 * export writes only the id and both ends, and loadGisTransferObject reads nothing.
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
 * <p>(onetomany:) Node to NullStrand, Channel or Rhb
 */

public abstract class Node2strandBean implements EntityBean {

	/**
	 * Set by the container in setEntityContext and cleared in unsetEntityContext; transient, so it
	 * is not serialized with the bean.
	 */
	private transient EntityContext ctx;
	
	
	// --- Relationships --------------------------------------------------

	public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();

	public abstract NodeLocal getSrcNode(); // CMR-Field;
	public abstract void setSrcNode(NodeLocal srcNode);

	/**
	 * Of the three destination fields, ejbPostCreate fills the one that matches the type of dest;
	 * the others stay null.
	 */
	public abstract NullStrandLocal getDestNullStrand(); // CMR-Field;
	public abstract void setDestNullStrand(NullStrandLocal nullStrand);

	public abstract ChannelLocal getDestChannel(); // CMR-Field;
	public abstract void setDestChannel(ChannelLocal channel);

	public abstract RhbLocal getDestRhb(); // CMR-Field;
	public abstract void setDestRhb(RhbLocal rhb);
	
	public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

	// --- Properties -----------------------------------------------------

	public abstract void setId(Integer id);
	public abstract Integer getId();

	/**
	 * No position for this relation: the getter always returns null and the setter does nothing.
	 */
	public BasePointTransfer getBasePoint() {
		return null;
	}

	public void setBasePoint(BasePointTransfer pos) {
	}

	
	// === accessor by simple key =========================================

	public  Vector getSimplePropertyRow() {
		// No simple properties: the row is empty, reads by position give null and writes are
		// ignored.
		return new Vector();
	}

	public Object getSimpleProperty(int pos) {
		
		switch (pos) {
			
		}
		
		return null;
	}
	
	public void setSimpleProperty(int pos, Object value) {
		switch (pos) {
		}
		
	}
	
	
	// === accessor by vector key =========================================

	public void setVectorSet(int pos, Object value) {
		// No vector properties either, so every position is ignored and the set list is always a
		// new empty Vector.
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
    	String tableName ="node2strand";
		GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()), true);
		String propKey = null;
		Object propValue = null;

		Object srcId = null;
		String srcKey = null;
		Object destId = null;
		String destKey = null;

 		if (getSrcNode() != null) {
			srcId = getSrcNode().getId();
			srcKey = "node";
		}
 		// Destinations are checked in the order nullStrand, channel, rhb, and each match
 		// overwrites destId and destKey, so the last one linked wins; with channel 9 linked from
 		// node 3 the object reads node/3 to channel/9.
 		if (getDestNullStrand() != null) {
			destId = getDestNullStrand().getId();
			destKey = "nullStrand";
		}
 		if (getDestChannel() != null) {
			destId = getDestChannel().getId();
			destKey = "channel";
		}
 		if (getDestRhb() != null) {
			destId = getDestRhb().getId();
			destKey = "rhb";
		}

		gto.setRelationSrcTable(srcKey);
		gto.setRelationDestTable(destKey);
		gto.setRelationSrcIdentifier(String.valueOf(srcId));
		gto.setRelationDestIdentifier(String.valueOf(destId));

		return gto;
	}


  
    public void toXML(PrintWriter out) {
        Tools.genXmlTag(out, "o", "ID", String.valueOf(getId()));
        // The sp section is written empty because this relation has no simple properties.
        Tools.genXmlTag(out, "sp");
        Tools.genXmlTag(out, "/sp");


		Object srcId = null;
		String srcKey = null;
		Object destId = null;
		String destKey = null;

 		// Ends are resolved as in toGisTransferObject, in the same order, and written as
 		// attributes of a single rel element.
 		if (getSrcNode() != null) {
			srcId = getSrcNode().getId();
			srcKey = "node";
		}
 		if (getDestNullStrand() != null) {
			destId = getDestNullStrand().getId();
			destKey = "nullStrand";
		}
 		if (getDestChannel() != null) {
			destId = getDestChannel().getId();
			destKey = "channel";
		}
 		if (getDestRhb() != null) {
			destId = getDestRhb().getId();
			destKey = "rhb";
		}

		String[] attNames	= {"srcKey", "srcID", "destKey", "destID"};
		String[] atts		= {srcKey, String.valueOf(srcId), destKey, String.valueOf(destId)};

		Tools.genXml(out, "rel", attNames, atts, "");

		Tools.genXmlTag(out, "/o");
    }


    /**
     * Nothing is loaded: this relation has no properties, and the relation ends are not read from
     * the transfer object.
     */
    public void loadGisTransferObject(GisTransferObject transferObject) {


    }

    public String getInfo() {
		// Parts are joined without separators, so id 5 from node 3 to channel 9 gives
		// "ID#5Relation from Node (3)         to   Channel (9)".
		String info = "ID#" + getId();
    	if (getSrcNode() != null)		info = info + "Relation from Node (" + getSrcNode().getPrimaryKey() + ")";
		if (getDestNullStrand() != null)	info = info + "         to   NullStrand (" + getDestNullStrand().getPrimaryKey() + ")";
		if (getDestChannel() != null)	info = info + "         to   Channel (" + getDestChannel().getPrimaryKey() + ")";
		if (getDestRhb() != null)		info = info + "         to   Rhb (" + getDestRhb().getPrimaryKey() + ")";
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
		// Under container-managed persistence ejbCreate returns null and the key comes from the id
		// set here; a null id is rejected first.
		if (objectId == null) throw new CreateException("objectId is null :-o");
		setId(objectId);


		return null;
	}


	public void ejbPostCreate(Integer objectId, VersionLocal version, Object src, Object dest
									, boolean withEvent
	) {
		// The source is cleared, then each check pairs a NodeLocal source with one destination
		// type and also sets the version. If dest is none of NullStrand, Channel or Rhb, no end
		// and no version is set. On a match, version must be the na package's VersionLocal.
		setSrcNode(null);
		if (src instanceof NodeLocal && dest instanceof NullStrandLocal) {

			setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);

			setSrcNode((NodeLocal) src);
			setDestNullStrand((NullStrandLocal) dest);
		}
		if (src instanceof NodeLocal && dest instanceof ChannelLocal) {

			setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);

			setSrcNode((NodeLocal) src);
			setDestChannel((ChannelLocal) dest);
		}
		if (src instanceof NodeLocal && dest instanceof RhbLocal) {

			setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);

			setSrcNode((NodeLocal) src);
			setDestRhb((RhbLocal) dest);
		}

		// With withEvent true, version must not be null because its key goes into the event;
		// naming and JMS failures are printed and creation completes.
		if(withEvent){
			try {
				EJBEvent event = new EJBEvent("Modell",
						4, version.getPrimaryKey(), 12, objectId);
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
		if (getSrcNode() != null) {
			return getSrcNode().getId();
		}
		return null;
	}

	/**
	 * Returns the id of the first linked destination in the order nullStrand, channel, rhb, or
	 * null when none is linked.
	 */
	public Object getDestId() {
		if (getDestNullStrand() != null) {
			return getDestNullStrand().getId();
		}
		if (getDestChannel() != null) {
			return getDestChannel().getId();
		}
		if (getDestRhb() != null) {
			return getDestRhb().getId();
		}
		return null;
	}


	public String getSrcKey() {
		if (getSrcNode() != null) {
			return "node";
		}
		return null;
	}

	/**
	 * The keys match those written by toGisTransferObject and toXML for the same destination type.
	 */
	public String getDestKey() {
		if (getDestNullStrand() != null) {
			return "nullStrand";
		}
		if (getDestChannel() != null) {
			return "channel";
		}
		if (getDestRhb() != null) {
			return "rhb";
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
		// The removal event fires only when a version is linked; its errors are printed and
		// removal continues.
		VersionLocal myVersion = getVersion();
		if (myVersion != null) {

			try {
				EJBEvent event = new EJBEvent("Modell",
						5, getVersion().getPrimaryKey(), 12, getId());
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
