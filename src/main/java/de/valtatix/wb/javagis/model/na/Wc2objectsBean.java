/*
 * Models one directed relation from a Wc to a destination of one of five kinds (null strand,
 * channel, rhb, rb, node), held as container-managed relationships next to an Integer id and a
 * version. The container calls ejbCreate, which only stores the id, and then ejbPostCreate, which
 * picks the destination setter by the runtime type of dest and can fire a creation event. The id
 * and kind accessors and both serializers read the same six relationship getters, so they agree
 * whenever at most one destination is set. Removal fires a delete event only if a version was
 * attached.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.model.VersionLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.PrintWriter;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Abstract because the container implements the getters and setters for the id and the
 * relationships; the concrete methods here only combine them.
 */
public abstract class Wc2objectsBean implements EntityBean
     {

    /**
     * Container context, held from setEntityContext until unsetEntityContext clears it.
     */
    private transient EntityContext ctx;

    // <editor-fold defaultstate="collapsed" desc="EJB-relationships code">
    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();

    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract WcLocal getSrcWc();

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localSrcWc localSrcWc
     */
    public abstract void setSrcWc(WcLocal localSrcWc);

    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract NullStrandLocal getDestNullStrand();

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localDestNullStrand localDestNullStrand
     */
    public abstract void setDestNullStrand(NullStrandLocal localDestNullStrand);

    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract ChannelLocal getDestChannel();

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localDestChannel localDestChannel
     */
    public abstract void setDestChannel(ChannelLocal localDestChannel);

    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract RhbLocal getDestRhb();

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localDestRhb localDestRhb
     */
    public abstract void setDestRhb(RhbLocal localDestRhb);

    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract RbLocal getDestRb();

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localDestRb localDestRb
     */
    public abstract void setDestRb(RbLocal localDestRb);

    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract NodeLocal getDestNode();

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localDestNode localDestNode
     */
    public abstract void setDestNode(NodeLocal localDestNode);

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localVersion localVersion
     */
    public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal localVersion);
    // </editor-fold>

    /**
     * setId
     * @param id id
     */
    public abstract void setId(Integer id);

    /**
     * getId
     * @return 
     */
    public abstract Integer getId();

    /**
     * The relation has no position of its own, so no base point is returned and setting one has no
     * effect.
     */
    public BasePointTransfer getBasePoint() {

        return null;
    }

    public void setBasePoint(BasePointTransfer pos) {

    }

    /**
     * A relation carries no simple properties: the row is empty, and every position below reads as
     * null or is ignored.
     */
    public Vector getSimplePropertyRow() {
        return new Vector();
    }

    public Object getSimpleProperty(int pos) {
        switch (pos) {
          default: return null;
        }
    }

    public void setSimpleProperty(int pos, Object value) {
        switch (pos) {
          default: return;
        }
    }

    public void setVectorSet(int pos, Object value) {
        switch (pos) {
          default: return;
        }
    }

    public Object getVectorSet(int pos) {
        switch (pos) {
          default: return null;
        }
    }

    public Vector getVectorSets() {
        return new Vector();
    }

    public void setVectorSets(Vector vectorSets) {

    }

    /**
     * Convert Date into millis in long format for transport
     * @param date date
     * @return 
     */
    private Long date2Millis(Object date){
        // in case we have a null-value for this date
        if(date == null) return null;

        // The calendar's default zone does not change the result, because getTimeInMillis gives
        // the same epoch millis as the Date itself; a Date at 1000 ms yields 1000L.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime((Date)date);
        return new Long(calendar.getTimeInMillis());
    }

    public GisTransferObject toGisTransferObject() {
        String tableName = "wc2objects";
        // The id is turned into text with String.valueOf, so a null id becomes the text "null".
        GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()),true);

        String propKey = null;
        Object propValue = null;

        Object srcId = null;
        String srcKey = null;
        Object destId = null;
        String destKey = null;
        // An end that is not set gets the id "null".
        if (getSrcWc() != null) {
            srcId = getSrcWc().getId();
            srcKey = "wc";
        }
        // Each later check overwrites destId and destKey, so with both a channel and a node set
        // the transfer names node. getDestId and getDestKey instead return the first match,
        // nullStrand before channel and so on.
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
        if (getDestRb() != null) {
            destId = getDestRb().getId();
            destKey = "rb";
        }
        if (getDestNode() != null) {
            destId = getDestNode().getId();
            destKey = "node";
        }
        // Kinds are passed as they are, so a missing source leaves the source table null while its
        // identifier becomes the text "null".
        gto.setRelationSrcTable(srcKey);
        gto.setRelationDestTable(destKey);
        gto.setRelationSrcIdentifier(String.valueOf(srcId));
        gto.setRelationDestIdentifier(String.valueOf(destId));

        return gto;
    }

    public void toXML(PrintWriter out) {
        // Writes an 'o' element keyed by the id, an empty 'sp' block because a relation has no
        // simple properties, one 'rel' element and the closing '/o'.
        Tools.genXmlTag(out, "o", "ID", String.valueOf(getId()));

        Tools.genXmlTag(out, "sp");

        Tools.genXmlTag(out, "/sp");

        Object srcId = null;
        String srcKey = null;
        Object destId = null;
        String destKey = null;
        // Same precedence as toGisTransferObject: the last non-null destination wins. An end that
        // is not set gets the id "null".
        if (getSrcWc() != null) {
            srcId = getSrcWc().getId();
            srcKey = "wc";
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
        if (getDestRb() != null) {
            destId = getDestRb().getId();
            destKey = "rb";
        }
        if (getDestNode() != null) {
            destId = getDestNode().getId();
            destKey = "node";
        }

        // Names and values are paired by index: srcKey goes with the source kind, srcID with its
        // id, and so on. For a relation from Wc 3 to Node 9 the values are wc, 3, node, 9.
        String attNames[] = {"srcKey","srcID","destKey","destID"};
        String atts[] = {srcKey,String.valueOf(srcId),destKey,String.valueOf(destId)};

        // print relation reference
        Tools.genXml(out, "rel", attNames, atts, "");

        Tools.genXmlTag(out, "/o");
    }

    public void loadGisTransferObject(GisTransferObject transferObject){

    }

    public String getInfo() {
        // Unlike the serializers, this appends every destination that is set. The source part
        // follows the id with no separator, giving for example "ID#7Relation from Wc (3)" followed
        // by the padded "to   Node (9)" part.
        String info = "ID#" + getId();
        if ( getSrcWc() != null) {
            info += "Relation from Wc (" + getSrcWc().getPrimaryKey() + ")";
        }
        if ( getDestNullStrand() != null) {
            info += "         to   NullStrand (" + getDestNullStrand().getPrimaryKey() + ")";
        }
        if ( getDestChannel() != null) {
            info += "         to   Channel (" + getDestChannel().getPrimaryKey() + ")";
        }
        if ( getDestRhb() != null) {
            info += "         to   Rhb (" + getDestRhb().getPrimaryKey() + ")";
        }
        if ( getDestRb() != null) {
            info += "         to   Rb (" + getDestRb().getPrimaryKey() + ")";
        }
        if ( getDestNode() != null) {
            info += "         to   Node (" + getDestNode().getPrimaryKey() + ")";
        }
        return info;
    }

    /**
     * setEntityContext
     * @param ctx ctx
     */
    public void setEntityContext(EntityContext ctx) {
        this.ctx = ctx;
    }

    /**
     * unsetEntityContext
     */
    public void unsetEntityContext() {
        ctx = null;
    }

    /**
     * ejbCreate
     * @param objectId objectId
     * @param firePersistenceEvents firePersistenceEvents
     * @return 
     * @throws javax.ejb.CreateException 
     */
    public Integer ejbCreate(Integer objectId,
			     VersionLocal version,
                             Object src,
                             Object dest,
			     boolean firePersistenceEvents)
	throws CreateException{
	// A null id is refused before anything is stored. Under container-managed persistence the key
	// is taken from the stored id, so null is returned. The version and both ends are ignored here
	// because relationships may only be set in ejbPostCreate.
	if (objectId == null)
	    throw new CreateException("objectId is null :-o");

	setId(objectId);


	return null;
    }

    /**
     * ejbPostCreate
     * @param objectId objectId
     * @param version version
     * @param src src
     * @param dest dest
     * @param fireEvents fireEvents
     */
    public void ejbPostCreate(Integer objectId,
						    VersionLocal version,
                            Object src,
                            Object dest,
							boolean fireEvents){
        // src is an wc-instance by definition
        setSrcWc(null);

        // The source is cleared first, and then each check that matches both runtime types sets
        // the version, source and destination. The checks are independent ifs, so an object
        // implementing two destination interfaces would set both destinations. If no check
        // matches, the version and source stay unset: getSrcId then returns null and ejbRemove
        // fires no delete event.
        if (src instanceof WcLocal && dest instanceof NullStrandLocal) {
		    setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
		    setSrcWc((WcLocal)src);
		    setDestNullStrand((NullStrandLocal)dest);
		}
            if (src instanceof WcLocal && dest instanceof ChannelLocal) {
		    setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
		    setSrcWc((WcLocal)src);
		    setDestChannel((ChannelLocal)dest);
		}
            if (src instanceof WcLocal && dest instanceof RhbLocal) {
		    setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
		    setSrcWc((WcLocal)src);
		    setDestRhb((RhbLocal)dest);
		}
            if (src instanceof WcLocal && dest instanceof RbLocal) {
		    setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
		    setSrcWc((WcLocal)src);
		    setDestRb((RbLocal)dest);
		}
            if (src instanceof WcLocal && dest instanceof NodeLocal) {
		    setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
		    setSrcWc((WcLocal)src);
		    setDestNode((NodeLocal)dest);
		}



	// The creation event uses the version passed in, not the relationship just set. Naming or
	// messaging failures are only printed, so the bean is still created when the event cannot be
	// sent.
	if(fireEvents){
	    try{
		// send message to request "new object has been created"
		EJBEvent event = new EJBEvent(
					      "Modell",
					      4,
					      version.getPrimaryKey(),
					      8,
					      objectId);

		EJBEventHelper eventHelper = new EJBEventHelper();

		eventHelper.fireEvent(event);
	    }catch(NamingException e){
		e.printStackTrace();
	    }catch(JMSException e){
		e.printStackTrace();
	    }
	}
    }


    /**
     * Returns the id of the source Wc, or null when no source is set.
     */
    public Object getSrcId() {
       if (getSrcWc() != null) {
           return getSrcWc().getId();
       }
        return null;
    }

    /**
     * The first match wins in the order nullStrand, channel, rhb, rb, node. Returns null when no
     * destination is set.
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
       if (getDestRb() != null) {
           return getDestRb().getId();
       }
       if (getDestNode() != null) {
           return getDestNode().getId();
       }
        return null;
    }

    /**
     * Uses the same kind name that toGisTransferObject and toXML write.
     */
    public String getSrcKey() {
       if (getSrcWc() != null) {
           return "wc";
       }
        return null;
    }

    /**
     * Checks in the same order as getDestId, so the kind and id returned belong to the same
     * destination.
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
       if (getDestRb() != null) {
           return "rb";
       }
       if (getDestNode() != null) {
           return "node";
       }
        return null;
    }
//<editor-fold defaultstate="collapsed" desc="EJB-Standard Functions">
    /**
     * ejbActivate
     */
    public void ejbActivate() {}

    /**
     * ejbPassivate
     */
    public void ejbPassivate() {}

    /**
     * ejbLoad
     */
    public void ejbLoad() {}

    /**
     * ejbStore
     */
    public void ejbStore() {}
// </editor-fold>
    /**
     * ejbRemove
     * @throws javax.ejb.RemoveException 
     */
    public void ejbRemove()
	throws RemoveException{
        // if this Object has a version set, a delete event is fired
        VersionLocal myVersion = getVersion();
	// Only a relation with a version sends a delete event. Its arguments repeat those of the
	// creation event except the second, which is 5 instead of 4. Failures to send are printed and
	// do not stop removal.
	if (myVersion != null){
	    try{
		// send message to request "object has been deleted"
		EJBEvent event = new EJBEvent(
					      "Modell",
					      5,
					      this.getVersion().getPrimaryKey(),
					      8,
					      getId());

		EJBEventHelper eventHelper = new EJBEventHelper();

		eventHelper.fireEvent(event);
	    }catch(NamingException e){
		e.printStackTrace();
	    }catch(JMSException e){
		e.printStackTrace();
	    }
	}
    }
}
