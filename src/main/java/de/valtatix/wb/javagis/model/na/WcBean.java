/*
 * Entity for a Wc object with an index string, a name string, a version and two one-to-many
 * relationship collections. ejbCreate stores only the id, ejbPostCreate attaches the version and
 * can fire a creation event, and ejbRemove fires a delete event when a version is set. The two
 * string fields can be reached by position through the simple-property methods, by name through
 * the transfer object, and as XML attributes. The relationship collections are summarised as table
 * names with the ids of their members.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ElementLocal;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.model.VersionLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Abstract so that the container supplies the persistent field and relationship accessors.
 */
public abstract class WcBean implements EntityBean
     {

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
     * @param localVersion localVersion
     */
    public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal localVersion);

    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract Collection getRelToWc2objects();

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localRelToWc2objects localRelToWc2objects
     */
    public abstract void setRelToWc2objects(Collection localRelToWc2objects);

    /**
     * <em>EJB-relationship</em>
     * 
     * @return 
     */
    public abstract Collection getRelToWc2nodes();

    /**
     * <em>EJB-relationship</em>
     * 
     * @param localRelToWc2nodes localRelToWc2nodes
     */
    public abstract void setRelToWc2nodes(Collection localRelToWc2nodes);
      // </editor-fold>

    public Vector returnForwardRelations() {
        // Returns one [table name, Vector of ids] pair for each non-empty relationship, wc2objects
        // before wc2nodes, and leaves empty ones out. With wc2objects members 5 and 6 and no
        // wc2nodes, the result is [["wc2objects", [5, 6]]]. Each member must be an ElementLocal,
        // or the cast throws.
        Vector result = new Vector();
        Collection collection = getRelToWc2objects();
        if (collection.size() > 0) {
            Vector vec = new Vector();
            Vector keys = new Vector();
            Iterator iter = collection.iterator();
            while (iter.hasNext()) {
                ElementLocal elem = (ElementLocal) iter.next();
                keys.add(elem.getId());
            }
            vec.add("wc2objects");
            vec.add(keys);
            result.add(vec);
        }
        collection = getRelToWc2nodes();
        if (collection.size() > 0) {
            Vector vec = new Vector();
            Vector keys = new Vector();
            Iterator iter = collection.iterator();
            while (iter.hasNext()) {
                ElementLocal elem = (ElementLocal) iter.next();
                keys.add(elem.getId());
            }
            vec.add("wc2nodes");
            vec.add(keys);
            result.add(vec);
        }
        return result;
    }

    /**
     * No backward relations are reported, so the result is always empty.
     */
    public Vector returnBackwardRelations() {
        return new Vector();
    }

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
     * A Wc has no position: no base point is returned, and setting one does nothing.
     */
    public BasePointTransfer getBasePoint() {

        return null;
    }

    public void setBasePoint(BasePointTransfer pos) {

    }

    /**
     * setM_wcIndex
     * @param m_wcIndex m_wcIndex
     */
    public abstract void setM_wcIndex(String m_wcIndex);

    /**
     * getM_wcIndex
     * @return 
     */
    public abstract String getM_wcIndex();


    /**
     * setM_wcName
     * @param m_wcName m_wcName
     */
    public abstract void setM_wcName(String m_wcName);

    /**
     * getM_wcName
     * @return 
     */
    public abstract String getM_wcName();


    /**
     * The order is index then name, the same positions 0 and 1 that getSimpleProperty and
     * setSimpleProperty use.
     */
    public Vector getSimplePropertyRow() {
        Vector resultRow = new Vector();
        resultRow.add( getM_wcIndex() );
        resultRow.add( getM_wcName() );
        return resultRow;
    }

    public Object getSimpleProperty(int pos) {
        switch (pos) {
          case 0: return getM_wcIndex();
          case 1: return getM_wcName();
            default: return null;
        }
    }

    /**
     * Positions other than 0 and 1 are ignored. The value is cast to String, so any other type
     * throws ClassCastException.
     */
    public void setSimpleProperty(int pos, Object value) {
        switch (pos) {
          case 0:  setM_wcIndex((String)value); break;
          case 1:  setM_wcName((String)value); break;
        }
    }

    /**
     * A Wc has no vector sets: reads give null or an empty Vector, and writes are ignored.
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

    /**
     * Convert Date into millis in long format for transport
     * @param date date
     * @return 
     */
    private Long date2Millis(Object date){
        // in case we have a null-value for this date
        if(date == null) return null;

        // Epoch millis do not depend on the calendar's default zone, so the value equals the
        // Date's own time.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime((Date)date);
        return new Long(calendar.getTimeInMillis());
    }

    /**
     * A null field is written as the text "null" rather than left out, so every transfer carries
     * both keys.
     */
    public GisTransferObject toGisTransferObject() {
        String tableName = "wc";
        GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()),true);

        String propKey = null;
        Object propValue = null;

        // -- m_wcIndex --
        propKey = "m_wcIndex";
        propValue = getM_wcIndex();

        if (propValue != null) {
            gto.addSimpleProperty(propKey, propValue.toString());
        } else {
            gto.addSimpleProperty(propKey, "null");
        }
        // -- m_wcName --
        propKey = "m_wcName";
        propValue = getM_wcName();

        if (propValue != null) {
            gto.addSimpleProperty(propKey, propValue.toString());
        } else {
            gto.addSimpleProperty(propKey, "null");
        }

        return gto;
    }

    /**
     * Both fields go into the 'sp' open tag, with keys and values paired by index. Relationships
     * are not written.
     */
    public void toXML(PrintWriter out) {
        Tools.genXmlTag(out, "o", "ID", String.valueOf(getId()));
        Object[] simpleProps = {getM_wcIndex(), getM_wcName()};
        String[] simplePropertyKeys = {"m_wcIndex", "m_wcName"};
        Tools.genXmlOpenTag(out, "sp", simplePropertyKeys, simpleProps);
        Tools.genXmlTag(out, "/sp");

        Tools.genXmlTag(out, "/o");
    }

    /**
     * A missing key or the text "null" leaves the field as it is, so a field exported as null by
     * toGisTransferObject does not clear a value on load. The value is copied into a new String
     * before it is stored.
     */
    public void loadGisTransferObject(GisTransferObject transferObject){

        // m_wcIndex
        String value = transferObject.getSimpleProperty("m_wcIndex");
        if (value != null && ! ("null".equals(value)) )
	    setM_wcIndex(new String(value));

        // m_wcName
        value = transferObject.getSimpleProperty("m_wcName");
        if (value != null && ! ("null".equals(value)) )
	    setM_wcName(new String(value));

    }

    /**
     * Counts both collections, giving for example "ID#3 has 2 Relations to Wc2objects has 0
     * Relations to Wc2nodes".
     */
    public String getInfo() {
        String info = "ID#" + getId();
        info += " has " + getRelToWc2objects().size() + " Relations to Wc2objects";
        info += " has " + getRelToWc2nodes().size() + " Relations to Wc2nodes";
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
			     boolean firePersistenceEvents)
	throws CreateException{
	// A null id is refused. Under container-managed persistence the key is taken from the stored
	// id, so null is returned. The version is applied later in ejbPostCreate, where relationships
	// may be set.
	if (objectId == null)
	    throw new CreateException("objectId is null :-o");

	setId(objectId);


	return null;
    }

    /**
     * ejbPostCreate
     * @param objectId objectId
     * @param version version
     * @param fireEvents fireEvents
     */
    public void ejbPostCreate(Integer objectId,
						    VersionLocal version,
							boolean fireEvents){
	// -- set version reference --
	setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);

	// Unlike in the relation bean, the version is set unconditionally before this point. Naming
	// and messaging failures are printed and swallowed, so creation succeeds without the event.
	if(fireEvents){
	    try{
		// send message to request "new object has been created"
		EJBEvent event = new EJBEvent(
					      "Modell",
					      1,
					      version.getPrimaryKey(),
					      4,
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
	// Fires only when a version is attached. The delete event differs from the creation event in
	// its second argument, which is 2 instead of 1. Failures are printed and removal continues.
	if (myVersion != null){
	    try{
		// send message to request "object has been deleted"
		EJBEvent event = new EJBEvent(
					      "Modell",
					      2,
					      this.getVersion().getPrimaryKey(),
					      4,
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
