/*
 * Stores a station record made of four strings (station name, file name and two table names)
 * within a model version. Positions 0 to 3 map to these fields in the same order in
 * getSimplePropertyRow, getSimpleProperty, setSimpleProperty and toXML. toGisTransferObject writes
 * a missing value as the text "null", and loadGisTransferObject skips that text. Creation stores
 * the id and version and may fire an event, and removal fires one when a version is set.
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

public abstract class TempStationBean implements EntityBean {
	private transient EntityContext ctx;
	public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();

	/**
	 * A station has no relations here: both methods return a new empty Vector on each call.
	 */
	public Vector returnForwardRelations(){ 
			return new Vector();
	}
	public Vector returnBackwardRelations(){ 
			return new Vector();
	}
	public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

	public abstract void setId(Integer id);
	public abstract Integer getId();


	public BasePointTransfer getBasePoint(){
		return null;
	}

	public void setBasePoint(BasePointTransfer basePoint){ 
	}


	public abstract void setM_stationName(String m_stationName);
	public abstract String getM_stationName();


	public abstract void setM_fileName(String m_fileName);
	public abstract String getM_fileName();


	public abstract void setM_mesTableName(String m_mesTableName);
	public abstract String getM_mesTableName();


	public abstract void setM_synTableName(String m_synTableName);
	public abstract String getM_synTableName();


	/**
	 * The order of the row is the position order used by getSimpleProperty and setSimpleProperty,
	 * so a row index can be passed straight to them.
	 */
	public Vector getSimplePropertyRow() { 
		Vector resultRow = new Vector();
		resultRow.add(getM_stationName());
		resultRow.add(getM_fileName());
		resultRow.add(getM_mesTableName());
		resultRow.add(getM_synTableName());
		return resultRow; 
	}

	public Object getSimpleProperty(int pos) { 
		switch(pos) {
		  case 0: 
		    return getM_stationName();
		  case 1: 
		    return getM_fileName();
		  case 2: 
		    return getM_mesTableName();
		  case 3: 
		    return getM_synTableName();
		  default:
		    return null;
		}
	}

	/**
	 * The value is cast to String, so any other type fails with ClassCastException; positions
	 * outside 0 to 3 are silently ignored.
	 */
	public void setSimpleProperty(int pos, Object value) { 
		switch(pos) {
		  case 0: 
		    setM_stationName((String)value);
		    break;
		  case 1: 
		    setM_fileName((String)value);
		    break;
		  case 2: 
		    setM_mesTableName((String)value);
		    break;
		  case 3: 
		    setM_synTableName((String)value);
		    break;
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
	 * Converts a java.util.Date to epoch milliseconds and passes null through; an argument that is
	 * not a Date fails at the cast.
	 */
	private Long date2Millis(Object date) {
		if (date == null) { return null; }
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime((java.util.Date)date);
		return new Long(calendar.getTimeInMillis());
	}

	/**
	 * Each field goes in under its own name, and a null value becomes the text "null". Because
	 * loadGisTransferObject skips that text, a field that is null on export leaves the target
	 * field unchanged rather than clearing it; a real name spelled "null" is skipped the same way.
	 */
	public GisTransferObject toGisTransferObject() {
		String tableName = "tempStation";
		GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()), true);
		String propKey = null;
		Object propValue = null;
		propKey = "m_stationName";
		propValue = getM_stationName();
		if (propValue != null) {
			gto.addSimpleProperty(propKey, propValue.toString());
		} else {
			gto.addSimpleProperty(propKey, "null");
		}
		propKey = "m_fileName";
		propValue = getM_fileName();
		if (propValue != null) {
			gto.addSimpleProperty(propKey, propValue.toString());
		} else {
			gto.addSimpleProperty(propKey, "null");
		}
		propKey = "m_mesTableName";
		propValue = getM_mesTableName();
		if (propValue != null) {
			gto.addSimpleProperty(propKey, propValue.toString());
		} else {
			gto.addSimpleProperty(propKey, "null");
		}
		propKey = "m_synTableName";
		propValue = getM_synTableName();
		if (propValue != null) {
			gto.addSimpleProperty(propKey, propValue.toString());
		} else {
			gto.addSimpleProperty(propKey, "null");
		}
		return gto;
	}

	/**
	 * The array initializer's trailing comma is allowed in Java, so it still has exactly four
	 * entries, paired by position with the keys below.
	 */
	public void toXML(PrintWriter out){
		Tools.genXmlTag(out,"o","ID",String.valueOf(getId()));
		Object[] simpleProps = {
			getM_stationName(),getM_fileName(),getM_mesTableName(),getM_synTableName(),
		};
		String[] simplePropertyKeys = {"m_stationName","m_fileName","m_mesTableName","m_synTableName"};
		Tools.genXmlOpenTag(out,"sp",simplePropertyKeys,simpleProps);
		Tools.genXmlTag(out,"/sp");
		Tools.genXmlTag(out,"/o");
	}

	/**
	 * Sets only those fields whose value is present and not "null"; every other field keeps its
	 * current value. new String makes a separate copy of each value.
	 */
	public void loadGisTransferObject(GisTransferObject transferObject){
		String value;
		value = transferObject.getSimpleProperty("m_stationName");
		if (value != null && !"null".equals(value)) {
			setM_stationName(new String(value));
		}
		value = transferObject.getSimpleProperty("m_fileName");
		if (value != null && !"null".equals(value)) {
			setM_fileName(new String(value));
		}
		value = transferObject.getSimpleProperty("m_mesTableName");
		if (value != null && !"null".equals(value)) {
			setM_mesTableName(new String(value));
		}
		value = transferObject.getSimpleProperty("m_synTableName");
		if (value != null && !"null".equals(value)) {
			setM_synTableName(new String(value));
		}
	}

	public String getInfo(){
		return "ID#" + getId();
	}

	public void setEntityContext(EntityContext ctx) {
		this.ctx = ctx;
	}

	public void unsetEntityContext() {
		this.ctx = null;
	}

	public Integer ejbCreate(Integer oId,de.valtatix.wb.javagis.model.VersionLocal version,boolean withEvent) throws CreateException {
		if (oId == null) throw new CreateException("objectId is null :-o");
		setId(oId);
		return null;
	}

	/**
	 * The version is set here and not in ejbCreate because it is a relationship field. Event
	 * failures are only printed, so creation succeeds even when no event is sent.
	 */
	public void ejbPostCreate(Integer objectId,de.valtatix.wb.javagis.model.VersionLocal version,boolean withEvent) {
		setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
			if(withEvent) {
				try {
					EJBEvent event = new EJBEvent("Modell", 1,
					   version.getPrimaryKey(), 7, objectId);
					 EJBEventHelper eventHelper = new EJBEventHelper();
					 eventHelper.fireEvent(event);
				} catch (NamingException e) {
					e.printStackTrace();
				} catch (JMSException e) {
					e.printStackTrace();
				}
			}
	}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	public void ejbLoad() {}

	public void ejbStore() {}

	/**
	 * Sends the removal event only when a version is set; a failure to send is printed and does
	 * not stop the removal.
	 */
	public void ejbRemove() throws javax.ejb.RemoveException {
		de.valtatix.wb.javagis.model.VersionLocal myVersion = getVersion();
			if(myVersion != null) {
				try {
					EJBEvent event = new EJBEvent("Modell", 2,
					   getVersion().getPrimaryKey(), 7, getId());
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
