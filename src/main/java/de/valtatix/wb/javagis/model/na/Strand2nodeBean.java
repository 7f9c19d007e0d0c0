/*
 * Stores a directed relation from one source object (a null strand, a channel or an Rhb) to a node
 * within a model version. The container supplies the abstract accessors. ejbCreate stores only the
 * id, and ejbPostCreate then links the version and both ends and may fire a creation event.
 * ejbRemove fires a removal event when a version is set. toGisTransferObject, toXML, getInfo and
 * the getSrc and getDest helpers all work out the source end by testing the three source accessors
 * in turn.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.PrintWriter;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.jms.JMSException;
import javax.naming.NamingException;

public abstract class Strand2nodeBean implements EntityBean {
	private transient EntityContext ctx;
	public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();
	public abstract NullStrandLocal getSrcNullStrand();
	public abstract void setSrcNullStrand(NullStrandLocal nullStrand);
	public abstract ChannelLocal getSrcChannel();
	public abstract void setSrcChannel(ChannelLocal channel);
	public abstract RhbLocal getSrcRhb();
	public abstract void setSrcRhb(RhbLocal rhb);
	public abstract NodeLocal getDestNode();
	public abstract void setDestNode(NodeLocal node);

	public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

	public abstract void setId(Integer id);
	public abstract Integer getId();


	/**
	 * A relation has no base point, so this returns null and setBasePoint ignores its argument.
	 */
	public BasePointTransfer getBasePoint(){
		return null;
	}

	public void setBasePoint(BasePointTransfer basePoint){ 
	}


	/**
	 * This relation has no simple properties or vector sets: rows and set lists are new empty
	 * Vectors on each call, every position reads null, and every write is ignored.
	 */
	public Vector getSimplePropertyRow() { 
		return new Vector();
	}

	public Object getSimpleProperty(int pos) { 
		switch(pos) {
		  default:
		    return null;
		}
	}

	public void setSimpleProperty(int pos, Object value) { 
		switch(pos) {
		  default:
		}
	}

	public void setVectorSet(int pos, Object value) { 
		switch(pos) {
		  default:
		}
	}

	public Object getVectorSet(int pos) {
		switch(pos) {
		  default:
		    return null;
		}
	}

	public Vector getVectorSets() { 
		return new Vector();
	}

	public void setVectorSets(Vector vectorSets) { 
	}

	/**
	 * Converts a java.util.Date to epoch milliseconds and passes null through; any argument that
	 * is not a Date fails with ClassCastException at the cast.
	 */
	private Long date2Millis(Object date) {
		if (date == null) { return null; }
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime((java.util.Date)date);
		return new Long(calendar.getTimeInMillis());
	}

	/**
	 * Builds the transfer record under table "strand2node" with the id as its identifier. The
	 * three source checks run one after another without else, so if more than one source were set,
	 * the last non-null one wins: rhb over channel over nullStrand.
	 */
	public GisTransferObject toGisTransferObject() {
		String tableName = "strand2node";
		GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()), true);
		String propKey = null;
		Object propValue = null;
		Object srcId = null;
		String srcKey = null;
		Object destId = null;
		String destKey = null;
		if(getSrcNullStrand() != null){
			srcId = getSrcNullStrand().getId();
			srcKey = "nullStrand";
		}
		if(getSrcChannel() != null){
			srcId = getSrcChannel().getId();
			srcKey = "channel";
		}
		if(getSrcRhb() != null){
			srcId = getSrcRhb().getId();
			srcKey = "rhb";
		}
		if(getDestNode() != null){
			destId = getDestNode().getId();
			destKey = "node";
		}
		// An end that is not set gets the id "null".
		gto.setRelationSrcTable(srcKey);
		gto.setRelationDestTable(destKey);
		gto.setRelationSrcIdentifier(String.valueOf(srcId));
		gto.setRelationDestIdentifier(String.valueOf(destId));
		return gto;
	}

	/**
	 * Writes an "o" element carrying the id, then an empty "sp" pair because there are no simple
	 * properties, then a "rel" element whose four attributes give the key and id of each end,
	 * using the same source order as toGisTransferObject.
	 */
	public void toXML(PrintWriter out){
		Tools.genXmlTag(out,"o","ID",String.valueOf(getId()));
		Tools.genXmlTag(out,"sp");
		Tools.genXmlTag(out,"/sp");
		Object srcId = null;
		String srcKey = null;
		Object destId = null;
		String destKey = null;
		if(getSrcNullStrand() != null){
			srcId = getSrcNullStrand().getId();
			srcKey = "nullStrand";
		}
		if(getSrcChannel() != null){
			srcId = getSrcChannel().getId();
			srcKey = "channel";
		}
		if(getSrcRhb() != null){
			srcId = getSrcRhb().getId();
			srcKey = "rhb";
		}
		if(getDestNode() != null){
			destId = getDestNode().getId();
			destKey = "node";
		}
		String[] attNames = {"srcKey", "srcID","destKey", "destID"};
		String[] atts = {srcKey, String.valueOf(srcId), destKey, String.valueOf(destId)};
		Tools.genXml(out, "rel", attNames, atts, "");
		Tools.genXmlTag(out,"/o");
	}

	public void loadGisTransferObject(GisTransferObject transferObject){
	}

	/**
	 * Appends one text per end that is set, with no separator after the id; for id 7, a channel
	 * whose key prints as 3 and a node key 9, the result is "ID#7Relation from Channel (3)
	 * to   Node (9)".
	 */
	public String getInfo(){
		String info = "ID#" + getId();
		if(getSrcNullStrand() != null){
			info = info + "Relation from NullStrand (" + getSrcNullStrand().getPrimaryKey() + ")";
		}
		if(getSrcChannel() != null){
			info = info + "Relation from Channel (" + getSrcChannel().getPrimaryKey() + ")";
		}
		if(getSrcRhb() != null){
			info = info + "Relation from Rhb (" + getSrcRhb().getPrimaryKey() + ")";
		}
		if(getDestNode() != null){
			info = info + "         to   Node (" + getDestNode().getPrimaryKey() + ")";
		}
		return info;
	}

	public void setEntityContext(EntityContext ctx) {
		this.ctx = ctx;
	}

	public void unsetEntityContext() {
		this.ctx = null;
	}

	/**
	 * Only the id is stored here because relationship fields can be set only once the entity
	 * exists, in ejbPostCreate; a null id fails with CreateException. Returning null follows the
	 * rule for container-managed persistence, where the key comes from the id field.
	 */
	public java.lang.Integer ejbCreate(Integer objectId,de.valtatix.wb.javagis.model.VersionLocal version,Object src,Object dest,boolean withEvent) throws CreateException {
		if (objectId == null) throw new CreateException("objectId is null :-o");
		setId(objectId);
		return null;
	}

	/**
	 * Clears all three sources first, then sets version, source and node only in a branch whose
	 * source type matches and whose destination is a NodeLocal. Any other pair, such as a null
	 * src, leaves the version unset, so ejbRemove later sends no event.
	 */
	public void ejbPostCreate(Integer objectId,de.valtatix.wb.javagis.model.VersionLocal version,Object src,Object dest,boolean withEvent) {
		setSrcNullStrand(null);
		setSrcChannel(null);
		setSrcRhb(null);
		if(src instanceof NullStrandLocal && dest instanceof NodeLocal ){
			setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
			setSrcNullStrand((NullStrandLocal)src);
			setDestNode((NodeLocal)dest);
		}
		if(src instanceof ChannelLocal && dest instanceof NodeLocal ){
			setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
			setSrcChannel((ChannelLocal)src);
			setDestNode((NodeLocal)dest);
		}
		if(src instanceof RhbLocal && dest instanceof NodeLocal ){
			setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
			setSrcRhb((RhbLocal)src);
			setDestNode((NodeLocal)dest);
		}
			// Naming and JMS failures are only printed, so creation still succeeds when the event
			// cannot be sent.
			if(withEvent) {
				try {
					EJBEvent event = new EJBEvent("Modell", 4,
					   version.getPrimaryKey(), 11, objectId);
					 EJBEventHelper eventHelper = new EJBEventHelper();
					 eventHelper.fireEvent(event);
				} catch (NamingException e) {
					e.printStackTrace();
				} catch (JMSException e) {
					e.printStackTrace();
				}
			}
	}

	/**
	 * Tests nullStrand, then channel, then rhb, and returns the first id found or null; getSrcKey
	 * uses the same order, so its key matches this id.
	 */
	public Object getSrcId(){
			if(getSrcNullStrand() != null){
				return getSrcNullStrand().getId();
			}
			if(getSrcChannel() != null){
				return getSrcChannel().getId();
			}
			if(getSrcRhb() != null){
				return getSrcRhb().getId();
			}
		return null;
	}

	public Object getDestId(){
		if(getDestNode() != null){
			return getDestNode().getId();
		}
		return null;
	}

	public String getSrcKey(){
			if(getSrcNullStrand() != null){
				return "nullStrand";
			}
			if(getSrcChannel() != null){
				return "channel";
			}
			if(getSrcRhb() != null){
				return "rhb";
			}
		return null;
	}

	public String getDestKey(){
		if(getDestNode() != null){
			return "node";
		}
		return null;
	}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	public void ejbLoad() {}

	public void ejbStore() {}

	/**
	 * An event goes out only when a version is set; a failure to send it is printed and does not
	 * stop the removal.
	 */
	public void ejbRemove() throws javax.ejb.RemoveException {
		de.valtatix.wb.javagis.model.VersionLocal myVersion = getVersion();
			if(myVersion != null) {
				try {
					EJBEvent event = new EJBEvent("Modell", 5,
					   getVersion().getPrimaryKey(), 11, getId());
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
