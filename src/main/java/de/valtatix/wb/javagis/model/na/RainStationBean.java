/*
 * Defines the CMP 2.x entity bean for RainStation records: an Integer id, four String properties
 * and a version link, with no base point and no relations. Its property row, position-based
 * access, GisTransferObject and XML forms follow the same pattern as NullStrandBean. Positions 0
 * to 3 run in the order stationName, fileName, mesTableName, synTableName. Creation and removal
 * fire EJBEvents with 6 as the fourth argument, where NullStrandBean uses 0.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.Tools;

import javax.ejb.CreateException;
import javax.ejb.EntityContext;

/**
 * @ejb.bean name="Modell/RainStation"
 *           description="Regenstation"
 *           local-jndi-name="Modell.RainStation"
 *           primkey-field="id"
 *           cmp-version="2.x"
 *           view-type="local"
 *
 * @ejb.value-object match="*"
 * @jdt.i-implements class="de.valtatix.wb.javagis.model.GISObjectI"
 **/
public abstract class RainStationBean implements javax.ejb.EntityBean
{
	/**
	 * Null until ejbPostCreate links it; ejbRemove checks it before sending the removal event.
	 */
	public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();

	/**
	 * @ejb.interface-method
	 */
	public java.util.Vector returnForwardRelations()
	{
        /* No Forward Relations */
		return new java.util.Vector();
	}

	/**
	 * @ejb.interface-method
	 */
	public java.util.Vector returnBackwardRelations()
	{
        /* No Backward Relations */
		return new java.util.Vector();
	}
	
	/**
	 * @ejb.interface-method  view-type="local"
	 */
	public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal vL);

 
	/**
	 * @jdt.i-property
	 * @ejb.interface-method
	 * @ejb.pk-field
	 * @ejb.persistence column-name="ID"
	 */    
	public abstract void setId(Integer value);
	
	/** 
	 * @ejb.interface-method 
	 */
	public abstract Integer getId();  

/************************************************************************************************************/
//   BASE POINT methods
/************************************************************************************************************/
/**
 * @ejb.interface-method
 */
public de.valtatix.wb.javagis.model.BasePointTransfer getBasePoint()
{
        // Always null, because this bean keeps no coordinates and setBasePoint below discards its
        // argument. Callers must handle a null base point.
        return null;
}
	
/**
 * @jdt.i-property
 * @ejb.interface-method
 */
public void setBasePoint(de.valtatix.wb.javagis.model.BasePointTransfer bp)
{
}
	
	/**
 * @jdt.i-property
	 * 
	 * @ejb.interface-method
 	 * @ejb.persistence column-name="stationName"
	 */
public abstract void setM_stationName(String value);
public abstract String getM_stationName();

/**
 * @jdt.i-property
 * 
 * @ejb.interface-method
 * @ejb.persistence column-name="fileName"
 */
public abstract void setM_fileName(String value);
public abstract String getM_fileName();

/**
 * @jdt.i-property
 * 
 * @ejb.interface-method
 * @ejb.persistence column-name="mesTableName"
 */
public abstract void setM_mesTableName(String value);
public abstract String getM_mesTableName();

/**
 * @jdt.i-property
 * 
 * @ejb.interface-method
 * @ejb.persistence column-name="synTableName"
 */
public abstract void setM_synTableName(String value);
public abstract String getM_synTableName();

	/**
	 * @ejb.interface-method
	 */
	public java.util.Vector getSimplePropertyRow() {
		// The row order gives positions 0 to 3, the same indexes that getSimpleProperty and
		// setSimpleProperty use.
		java.util.Vector resultRow = new java.util.Vector();

		resultRow.add(this.getM_stationName()); 
		resultRow.add(this.getM_fileName()); 
		resultRow.add(this.getM_mesTableName()); 
		resultRow.add(this.getM_synTableName()); 

		return resultRow;	
	}
	
	/**
	 * @ejb.interface-method
	 */
	public Object getSimpleProperty( int pos ) {
		// Positions outside 0 to 3 return null.
		switch( pos ) {
			case 0: return this.getM_stationName();
			case 1: return this.getM_fileName();
			case 2: return this.getM_mesTableName();
			case 3: return this.getM_synTableName();
			default: return null;
		}
	}
	
	/**
	 * @ejb.interface-method
	 */
	public void setSimpleProperty( int pos, Object value ) {
		switch( pos ) {
			// Each value must be a String or null, or the cast throws ClassCastException. Unknown
			// positions are ignored.
			case 0: this.setM_stationName((String) value); break;
			case 1: this.setM_fileName((String) value); break;
			case 2: this.setM_mesTableName((String) value); break;
			case 3: this.setM_synTableName((String) value); break;
		}
	}
	
	/**
	 * @ejb.interface-method
	 */
	public void setVectorSet( int pos, Object value ) {
		// This bean defines no vector-set positions, so calls have no effect. getVectorSet and
		// getVectorSets return null and an empty Vector.
		switch( pos ) {
		}
	}
	
	/**
	 * @ejb.interface-method
	 */
	public Object getVectorSet( int pos ) {
		switch( pos ) {
			default: return null;
		}
	}
	/**
	 * @ejb.interface-method
	 */
	public java.util.Vector getVectorSets() {
		return new java.util.Vector();
	}
	/**
	 * @jdt.i-property
	 * @ejb.interface-method
	 */
	public void setVectorSets( java.util.Vector value ) {
	}
	
	/**
	 * Same Date-to-milliseconds conversion as in NullStrandBean, and null passes through.
	 */
	private Long date2Millis( Object date ) {
		if ( date == null ) return null;
		java.util.GregorianCalendar cal = new java.util.GregorianCalendar();
		cal.setTime( (java.util.Date) date );
		return new Long( cal.getTimeInMillis() );
	}
	
	/**
	 * @ejb.interface-method
	 */
	public de.valtatix.wb.javagis.xml.GisTransferObject toGisTransferObject() {
		de.valtatix.wb.javagis.xml.GisTransferObject gto = null;
		java.lang.String tableName = "rainStation";
		// No base point is added here, unlike NullStrandBean. All four properties are always
		// present, and a null value is written as the text "null".
		gto = new de.valtatix.wb.javagis.xml.GisTransferObject(tableName, String.valueOf(getId()),true);
		
		java.lang.String propKey = null;
		java.lang.Object propValue = null;
		propKey = "m_stationName";
		propValue = this.getM_stationName();
		if (propValue != null) {
			gto.addSimpleProperty(propKey,propValue.toString());
		} else {
			gto.addSimpleProperty(propKey,"null");
		}
			
		propKey = "m_fileName";
		propValue = this.getM_fileName();
		if (propValue != null) {
			gto.addSimpleProperty(propKey,propValue.toString());
		} else {
			gto.addSimpleProperty(propKey,"null");
		}
			
		propKey = "m_mesTableName";
		propValue = this.getM_mesTableName();
		if (propValue != null) {
			gto.addSimpleProperty(propKey,propValue.toString());
		} else {
			gto.addSimpleProperty(propKey,"null");
		}
			
		propKey = "m_synTableName";
		propValue = this.getM_synTableName();
		if (propValue != null) {
			gto.addSimpleProperty(propKey,propValue.toString());
		} else {
			gto.addSimpleProperty(propKey,"null");
		}
			
	    
		return gto;
	}
	/**
	 * @ejb.interface-method
	 */
	public void toXML(java.io.PrintWriter out) {
		// Writes the opening "o" tag with the id, then the "sp" tag with the four properties as
		// parallel key and value arrays, then the closing tags. No "bp" element is written.
		Tools.genXmlTag(out, "o", "ID", String.valueOf(getId()));
	
	
			Object[] simpleProps = {
		this.getM_stationName()
	,
		this.getM_fileName()
	,
		this.getM_mesTableName()
	,
		this.getM_synTableName()
	};
	String[] simplePropertyKeys = {"m_stationName", "m_fileName", "m_mesTableName", "m_synTableName"};
	Tools.genXmlOpenTag(out, "sp", simplePropertyKeys, simpleProps);

	Tools.genXmlTag(out, "/sp");
	
	Tools.genXmlTag(out, "/o");
	}
	/**
	 * @ejb.interface-method
	 */
	public void loadGisTransferObject(de.valtatix.wb.javagis.xml.GisTransferObject transferObject)
	{
		
		java.lang.String value = null;
			
		java.lang.String propKey = null;
		propKey = "m_stationName";
		value = transferObject.getSimpleProperty(propKey);
		// A missing or "null" value leaves the field unchanged, matching how toGisTransferObject
		// writes a null field. A property whose text is exactly "null" is therefore not loaded.
		if(value != null && !"null".equals(value)) {
			this.setM_stationName(new String(value));
		}
		propKey = "m_fileName";
		value = transferObject.getSimpleProperty(propKey);
		if(value != null && !"null".equals(value)) {
			this.setM_fileName(new String(value));
		}
		propKey = "m_mesTableName";
		value = transferObject.getSimpleProperty(propKey);
		if(value != null && !"null".equals(value)) {
			this.setM_mesTableName(new String(value));
		}
		propKey = "m_synTableName";
		value = transferObject.getSimpleProperty(propKey);
		if(value != null && !"null".equals(value)) {
			this.setM_synTableName(new String(value));
		}
		

	}
	/**
	 * @ejb.interface-method
	 */
	public java.lang.String getInfo()
	{
		// Reports only the id, for example "ID#4", because this bean has no relations to count.
		return "ID#"+String.valueOf(this.getId());
	}
	
	/**
	 * Set by the container through setEntityContext and cleared in unsetEntityContext; transient,
	 * so it is not serialized.
	 */
	private transient EntityContext ctx;

	public void setEntityContext(javax.ejb.EntityContext ectx)
	{
		ctx = ectx;
	}

	public void unsetEntityContext()
	{
		ctx = null;
	}

	public Integer ejbCreate( Integer oId, de.valtatix.wb.javagis.model.VersionLocal vL, boolean withEvent)  throws CreateException
	{
		// A null id is rejected. Returning null lets the container take the primary key from the
		// id field.
		if ( oId == null )
			throw new CreateException("objectId is null :-o");
 		setId( oId );
		return null; // cmp
	}

	public void ejbPostCreate( Integer oId, de.valtatix.wb.javagis.model.VersionLocal vL, boolean withEvent)
	{
		/**
		 * @jdt.persistence-relation-end relname="SourceToVersion" relobjname="version"
		 */
		setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) vL);
		/**
		 * send message
		 */
		
		if ( withEvent )
		{
			try
			{
				// Event type 1 for creation, with 6 as the fourth argument. vL must be non-null
				// here because a NullPointerException is not caught; naming and JMS failures are
				// only printed.
				ejb.event.EJBEvent event = new ejb.event.EJBEvent("Modell", 1, 
										vL.getPrimaryKey(), 6, oId );
				ejb.event.EJBEventHelper eventHelper = new ejb.event.EJBEventHelper();
				eventHelper.fireEvent( event );
			}
			catch(javax.naming.NamingException ne)
			{
				ne.printStackTrace();
			}
			catch(javax.jms.JMSException jmse)
			{
				jmse.printStackTrace();
			}
		}
	}
	
	/**
	 * The container handles all persistent fields, so these lifecycle callbacks do nothing.
	 */
	public void ejbActivate()
	{
	}

	public void ejbPassivate()
	{
	}

	public void ejbLoad()
	{
	}

	public void ejbStore()
	{
	}
	
	public void ejbRemove() throws javax.ejb.RemoveException
	{
		// The removal event is sent only while the version link is set.
		de.valtatix.wb.javagis.model.VersionLocal myVersion = getVersion();
		if(myVersion != null)
		{
			try
			{
				// Event type 2 for removal. Failures are printed and the removal goes ahead.
				ejb.event.EJBEvent event = new ejb.event.EJBEvent("Modell", 2, 
										getVersion().getPrimaryKey(), 6, getId() );
				ejb.event.EJBEventHelper eventHelper = new ejb.event.EJBEventHelper();
				eventHelper.fireEvent( event );
			}
			catch(javax.naming.NamingException ne)
			{
				ne.printStackTrace();
			}
			catch(javax.jms.JMSException jmse)
			{
				jmse.printStackTrace();
			}
		}
	}
}
