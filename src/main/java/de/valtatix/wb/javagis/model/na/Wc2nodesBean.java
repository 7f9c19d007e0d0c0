package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.PrintWriter;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Entity bean for one relation from a Wc to one Node. Fields and relationships are container
 * managed, so their getters and setters stay abstract.
 */
public abstract class Wc2nodesBean implements EntityBean
     {

    /**
     * Held between setEntityContext and unsetEntityContext. It is transient, so it is not
     * serialized with the bean.
     */
    private transient EntityContext ctx;

    // <editor-fold defaultstate="collapsed" desc="EJB-relationships code">
    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract VersionLocal getVersion();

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
    public abstract void setVersion(VersionLocal localVersion);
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
     * A relation has no position of its own, so this always returns null and setBasePoint ignores
     * its argument.
     */
    public BasePointTransfer getBasePoint() {

        return null;
    }

    public void setBasePoint(BasePointTransfer pos) {

    }

    /**
     * The relation has no simple properties. The row is always empty, every position reads as
     * null, and every write is ignored.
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

    /**
     * Relations hold no vector sets, so any position is ignored on write and reads as null.
     */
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

    public GisTransferObject toGisTransferObject() {
        String tableName = "wc2nodes";
        // String.valueOf turns a null id into the text "null".
        GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()),true);

        Object srcId = null;
        String srcKey = null;
        Object destId = null;
        String destKey = null;
        // An end that is not set gets the id "null".
        if (getSrcWc() != null) {
            srcId = getSrcWc().getId();
            srcKey = "wc";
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

    /**
     * Writes an o element with the ID, then a rel element with the source and destination kinds
     * and IDs.
     */
    public void toXML(PrintWriter out) {
        Tools.genXmlTag(out, "o", "ID", String.valueOf(getId()));

        Tools.genXmlTag(out, "sp");
        Tools.genXmlTag(out, "/sp");

        Object srcId = null;
        String srcKey = null;
        Object destId = null;
        String destKey = null;
        // An end that is not set gets the id "null".
        if (getSrcWc() != null) {
            srcId = getSrcWc().getId();
            srcKey = "wc";
        }
        if (getDestNode() != null) {
            destId = getDestNode().getId();
            destKey = "node";
        }

        String attNames[] = {"srcKey","srcID","destKey","destID"};
        String atts[] = {srcKey,String.valueOf(srcId),destKey,String.valueOf(destId)};

        // print relation reference
        Tools.genXml(out, "rel", attNames, atts, "");

        Tools.genXmlTag(out, "/o");
    }

    /**
     * Nothing is read back here. Source, destination and version are only set in ejbPostCreate.
     */
    public void loadGisTransferObject(GisTransferObject transferObject){

    }

    /**
     * Parts are appended with no separator after the ID. For example, ID 5 with source Wc 3 and
     * destination Node 9 gives "ID#5Relation from Wc (3)         to   Node (9)".
     */
    public String getInfo() {
        String info = "ID#" + getId();
        if ( getSrcWc() != null) {
            info += "Relation from Wc (" + getSrcWc().getPrimaryKey() + ")";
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
     * @param version version
     * @param src src
     * @param dest dest
     * @param firePersistenceEvents firePersistenceEvents
     * @return 
     * @throws javax.ejb.CreateException 
     */
    public Integer ejbCreate(Integer objectId,
			     de.valtatix.wb.javagis.model.VersionLocal version,
                             Object src,
                             Object dest,
			     boolean firePersistenceEvents)
	throws CreateException{
	// The id becomes the primary key. Rejecting null here stops creation before any field is
	// written.
	if (objectId == null)
	    throw new CreateException("objectId is null :-o");

	setId(objectId);


	// Under container-managed persistence ejbCreate returns null, and the container builds the key
	// from the id field.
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
						    de.valtatix.wb.javagis.model.VersionLocal version,
                            Object src,
                            Object dest,
							boolean fireEvents){
        // src is an wc-instance by definition
        setSrcWc(null);

        // Relationships can only be set in ejbPostCreate, once the bean has an identity. Version,
        // source and destination are set only when src is a WcLocal and dest a NodeLocal; the
        // version must then be the version entity's own local view, or the cast throws
        // ClassCastException. Otherwise the relation keeps no version, source or destination.
        if (src instanceof WcLocal && dest instanceof NodeLocal) {
		    setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
		    setSrcWc((WcLocal)src);
		    setDestNode((NodeLocal)dest);
		}



	// version must be non-null when events are fired. Naming and JMS failures are printed and
	// swallowed, so creation still succeeds when the event cannot be sent.
	if(fireEvents){
	    try{
		// send message to request "new object has been created"
		EJBEvent event = new EJBEvent(
					      "Modell",
					      4,
					      version.getPrimaryKey(),
					      9,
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
     * Id of the source Wc, or null when none is set.
     */
    public Object getSrcId() {
       if (getSrcWc() != null) {
           return getSrcWc().getId();
       }
        return null;
    }

    /**
     * Id of the destination Node, or null when none is set.
     */
    public Object getDestId() {
       if (getDestNode() != null) {
           return getDestNode().getId();
       }
        return null;
    }

    public String getSrcKey() {
       if (getSrcWc() != null) {
           return "wc";
       }
        return null;
    }

    public String getDestKey() {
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
	// Only relations created with a Wc source and a Node destination have a version, so others
	// are removed without an event. This event matches the create event except for 5 in place of
	// 4. Send failures are swallowed and never block removal.
	if (myVersion != null){
	    try{
		// send message to request "object has been deleted"
		EJBEvent event = new EJBEvent(
					      "Modell",
					      5,
					      this.getVersion().getPrimaryKey(),
					      9,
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
