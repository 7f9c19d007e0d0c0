/*
 * Defines the CMP 2.x entity bean for NullStrand records: an Integer id, an optional base point
 * kept as two Double columns, the two properties strandNr and qInitial, a version link and four
 * relationship collections. The container implements the abstract accessors. The concrete methods
 * read them to build flat views: relations as name/id-list pairs, properties as an ordered row, a
 * GisTransferObject or XML. loadGisTransferObject reverses toGisTransferObject, and on both sides
 * the text "null" stands for an absent value. Creating the bean, removing it and setting its base
 * point each fire an EJBEvent that carries the version key and this id.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.ElementLocal;
import de.valtatix.wb.javagis.model.Tools;

import javax.ejb.CreateException;
import javax.ejb.EntityContext;

/**
 * @ejb.bean name="Modell/NullStrand"
 *           description="Nullstrang"
 *           local-jndi-name="Modell.NullStrand"
 *           primkey-field="id"
 *           cmp-version="2.x"
 *           view-type="local"
 *
 * @ejb.value-object match="*"
 * @jdt.i-implements class="de.valtatix.wb.javagis.model.GISObjectI"
 **/
public abstract class NullStrandBean implements javax.ejb.EntityBean
{
	public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();

	/**
	 * @ejb.interface-method
	 */
	public abstract java.util.Collection getRelToStrand2node();
    
	/**
	 * @ejb.interface-method
	 */    
	public abstract void setRelToStrand2node( java.util.Collection coll );

	
	/**
	 * @ejb.interface-method
	 */
	public java.util.Vector returnForwardRelations()
	{
		// The result holds at most one entry: a two-element Vector of the relation name and a
		// Vector of the related ids. When the collection is empty, the result is returned empty.
		java.util.Vector retVec = new java.util.Vector();
		
		java.util.Collection coll = null;

		coll = getRelToStrand2node();		
		// An empty collection produces no entry, rather than a name with an empty id list.
		// Example: related elements with ids 5 and 7 give [["strand2node", [5, 7]]].
		if ( coll.size() > 0 )
		{
			java.util.Vector fwRefs = new java.util.Vector();
			java.util.Vector beanPks = new java.util.Vector();
			java.util.Iterator itBean = coll.iterator();
			while( itBean.hasNext() )
			{
				// Every member must implement ElementLocal, or the cast throws ClassCastException.
				// Only the ids are collected into the result.
				ElementLocal objLoc = (ElementLocal) itBean.next();
				beanPks.add( objLoc.getId() );
			}
			
			fwRefs.add("strand2node");
			fwRefs.add(beanPks);

			retVec.add( fwRefs );		
			return retVec;
		}
	
		return retVec;
	}

	/**
	 * @ejb.interface-method
	 */
	public java.util.Vector returnBackwardRelations()
	{
		// Builds up to three name/id-list pairs in the fixed order wc2objects, rb2strand,
		// node2strand, and leaves out each relation whose collection is empty.
		java.util.Vector retVec = new java.util.Vector();
		
		java.util.Collection coll = null;

		coll = getRelFromWc2objects();
        
		if ( coll.size() > 0 )
		{
			java.util.Vector backRefs = new java.util.Vector();
			java.util.Vector beanPks = new java.util.Vector();
			java.util.Iterator itBean = coll.iterator();
			while( itBean.hasNext() )
			{
				ElementLocal objLoc = (ElementLocal) itBean.next();
				beanPks.add( objLoc.getId() );
			}

			backRefs.add("wc2objects");
			backRefs.add(beanPks);

			retVec.add( backRefs );		
		}

		coll = getRelFromRb2strand();
        
		if ( coll.size() > 0 )
		{
			java.util.Vector backRefs = new java.util.Vector();
			java.util.Vector beanPks = new java.util.Vector();
			java.util.Iterator itBean = coll.iterator();
			while( itBean.hasNext() )
			{
				ElementLocal objLoc = (ElementLocal) itBean.next();
				beanPks.add( objLoc.getId() );
			}

			backRefs.add("rb2strand");
			backRefs.add(beanPks);
			retVec.add( backRefs );
		}

		// Empty relations are omitted, so positions shift. If only node2strand has members, its
		// pair sits at index 0, so callers have to match on the name string and not on the index.
		coll = getRelFromNode2strand();

		if ( coll.size() > 0 )
		{
			java.util.Vector backRefs = new java.util.Vector();
			java.util.Vector beanPks = new java.util.Vector();
			java.util.Iterator itBean = coll.iterator();
			while( itBean.hasNext() )
			{
				ElementLocal objLoc = (ElementLocal) itBean.next();
				beanPks.add( objLoc.getId() );
			}
			
			backRefs.add("node2strand");
			backRefs.add(beanPks);

			retVec.add( backRefs );		
			return retVec;
		}
		
		return retVec;
	}
	
	/**
	 * @ejb.interface-method
	 */
	public abstract java.util.Collection getRelFromWc2objects();
    
	/**
	 * @ejb.interface-method
	 */    
	public abstract void setRelFromWc2objects( java.util.Collection coll );
    
	/**
	 * @ejb.interface-method
	 */
	public abstract java.util.Collection getRelFromRb2strand();
    
	/**
	 * @ejb.interface-method
	 */    
	public abstract void setRelFromRb2strand( java.util.Collection coll );
    
	/**
	 * @ejb.interface-method
	 */
	public abstract java.util.Collection getRelFromNode2strand();
    
	/**
	 * @ejb.interface-method
	 */    
	public abstract void setRelFromNode2strand( java.util.Collection coll );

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
 * @jdt.i-property
 * @ejb.interface-method
 * @ejb.persistence column-name="bpX"
 */
public abstract void setBasePointX(Double bp);
/**
 * @ejb.interface-method
 */
public abstract Double getBasePointX();
/**
 * @jdt.i-property
 * @ejb.interface-method
 * @ejb.persistence column-name="bpY"
 */
public abstract void setBasePointY(Double bp);
/**
 * @ejb.interface-method
 */
public abstract Double getBasePointY();
/**
 * @ejb.interface-method
 */
public de.valtatix.wb.javagis.model.BasePointTransfer getBasePoint()
{
	// If either coordinate is null the result is the origin. For example, X 2.0 with Y null
	// returns (0.0, 0.0). The result is never null, so a caller cannot tell an unset point from
	// one stored at the origin.
	Double dx = getBasePointX(), dy = getBasePointY();
	if ( dx != null && dy != null ) {
		return new de.valtatix.wb.javagis.model.BasePointTransfer(dx.doubleValue(),dy.doubleValue());
	}
	else
		return new de.valtatix.wb.javagis.model.BasePointTransfer(0.0,0.0);
}
	
/**
 * @jdt.i-property
 * @ejb.interface-method
 */
public void setBasePoint(de.valtatix.wb.javagis.model.BasePointTransfer bp)
{
	// bp must not be null. Both coordinates are stored before the event is built, so they stay
	// written even when sending the event fails.
	setBasePointX(new Double(bp.getX()));
	setBasePointY(new Double(bp.getY()));
	try
	{
			// Event type 3, with the version's primary key and this id. getVersion() must not be
			// null here because a NullPointerException is not caught; naming and JMS failures are
			// only printed.
			ejb.event.EJBEvent event = new ejb.event.EJBEvent("Modell", 3, 
										getVersion().getPrimaryKey(), 0, getId() );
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
/**************************************************************************************************************/
//   BASE POINT methods
/**************************************************************************************************************/
	
	/**
 * @jdt.i-property
	 * 
	 * @ejb.interface-method
 	 * @ejb.persistence column-name="strandNr"
	 */
public abstract void setM_strandNr(Integer value);
public abstract Integer getM_strandNr();

/**
 * @jdt.i-property
 * 
 * @ejb.interface-method
 * @ejb.persistence column-name="qInitial"
 */
public abstract void setM_qInitial(Float value);
public abstract Float getM_qInitial();

	/**
	 * @ejb.interface-method
	 */
	public java.util.Vector getSimplePropertyRow() {
		// The order strandNr, then qInitial, matches positions 0 and 1 of getSimpleProperty and
		// setSimpleProperty, so a row index can serve as a property position.
		java.util.Vector resultRow = new java.util.Vector();

		resultRow.add(this.getM_strandNr()); 
		resultRow.add(this.getM_qInitial()); 

		return resultRow;	
	}
	
	/**
	 * @ejb.interface-method
	 */
	public Object getSimpleProperty( int pos ) {
		// Any position other than 0 or 1 returns null, the same result as an unset property.
		switch( pos ) {
			case 0: return this.getM_strandNr();
			case 1: return this.getM_qInitial();
			default: return null;
		}
	}
	
	/**
	 * @ejb.interface-method
	 */
	public void setSimpleProperty( int pos, Object value ) {
		switch( pos ) {
			// The value must be an Integer at position 0 and a Float at position 1, or the cast
			// throws ClassCastException. A null passes the cast and clears the field. Unknown
			// positions are ignored.
			case 0: this.setM_strandNr((Integer) value); break;
			case 1: this.setM_qInitial((Float) value); break;
		}
	}
	
	/**
	 * @ejb.interface-method
	 */
	public void setVectorSet( int pos, Object value ) {
		// This bean defines no vector-set positions, so every call has no effect. getVectorSet and
		// getVectorSets return null and an empty Vector to match.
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
	 * Converts a java.util.Date to epoch milliseconds through a GregorianCalendar and passes null
	 * through. Any argument that is not a Date throws ClassCastException.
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
		java.lang.String tableName = "nullStrand";
		// The id is rendered with String.valueOf, so the key is the decimal id, for example "42".
		gto = new de.valtatix.wb.javagis.xml.GisTransferObject(tableName, String.valueOf(getId()),true);
		
		java.lang.Double dbpx,dbpy;
		dbpx = this.getBasePointX();
		dbpy = this.getBasePointY();
		// Either both coordinates are written or neither is. If one is missing, both become the
		// text "null", which loadGisTransferObject skips.
		if( dbpx != null && dbpy != null ) {
			gto.addBasePoint("x",dbpx.toString());
			gto.addBasePoint("y",dbpy.toString());
		}
		else {
			gto.addBasePoint("x","null");
			gto.addBasePoint("y","null");
		}
		
		java.lang.String propKey = null;
		java.lang.Object propValue = null;
		propKey = "m_strandNr";
		propValue = this.getM_strandNr();
		// A null property is recorded as the text "null" and not omitted, so both keys are always
		// present in the transfer object.
		if (propValue != null) {
			gto.addSimpleProperty(propKey,propValue.toString());
		} else {
			gto.addSimpleProperty(propKey,"null");
		}
			
		propKey = "m_qInitial";
		propValue = this.getM_qInitial();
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
		// Writes a fixed nesting: the opening "o" tag with the id, a "bp" element with x and y,
		// the "sp" tag carrying both properties, then the closing tags in reverse order.
		Tools.genXmlTag(out, "o", "ID", String.valueOf(getId()));
	
		java.lang.String[] bpTags = { "x", "y" };
		java.lang.Double dbpx,dbpy;
		dbpx = this.getBasePointX();
		dbpy = this.getBasePointY();
		if ( dbpx != null && dbpy != null )
			{
				java.lang.String[] bpValues = {(dbpx.toString()),(dbpy.toString())};
				de.valtatix.wb.javagis.model.Tools.genXml(out,"bp",bpTags,bpValues,"");
			}
				else
			{
				java.lang.String[] bpValues = {"null","null"};
				de.valtatix.wb.javagis.model.Tools.genXml(out,"bp",bpTags,bpValues,"");
			}
			// simpleProps and simplePropertyKeys are parallel arrays, so they must keep the same
			// length and order.
			Object[] simpleProps = {
		this.getM_strandNr()
	,
		this.getM_qInitial()
	};
	String[] simplePropertyKeys = {"m_strandNr", "m_qInitial"};
	Tools.genXmlOpenTag(out, "sp", simplePropertyKeys, simpleProps);

	Tools.genXmlTag(out, "/sp");
	
	Tools.genXmlTag(out, "/o");
	}
	/**
	 * @ejb.interface-method
	 */
	public void loadGisTransferObject(de.valtatix.wb.javagis.xml.GisTransferObject transferObject)
	{
		java.lang.String pointX = transferObject.getBasePointProperty("x");
		java.lang.String pointY = transferObject.getBasePointProperty("y");
		
		// Coordinates are set only as a pair. If either is missing or "null", both stored values
		// stay unchanged. A non-numeric string makes new Double throw NumberFormatException.
		if ( !(pointX==null || "null".equals(pointX) || pointY==null || "null".equals(pointY)) ) {
			this.setBasePointX(new Double(pointX));
			this.setBasePointY(new Double(pointY));
		}
		
		java.lang.String value = null;
			
		java.lang.String propKey = null;
		propKey = "m_strandNr";
		value = transferObject.getSimpleProperty(propKey);
		// A missing or "null" value leaves the field untouched and does not clear it. For example,
		// "12" sets strandNr to 12, while non-numeric text throws NumberFormatException.
		if(value != null && !"null".equals(value)) {
			this.setM_strandNr(new Integer(value));
		}
		propKey = "m_qInitial";
		value = transferObject.getSimpleProperty(propKey);
		if(value != null && !"null".equals(value)) {
			this.setM_qInitial(new Float(value));
		}
		

	}
	/**
	 * @ejb.interface-method
	 */
	public java.lang.String getInfo()
	{
		// Sizes all four relation collections in turn. Example result: "ID#4 has 2 Relations to
		// Strand2node has 0 Relations from Wc2objects ...".
		java.lang.String info = "ID#"+String.valueOf(this.getId());
		
		info+= " has "+String.valueOf(getRelToStrand2node().size())+" Relations to Strand2node";
		info+= " has "+String.valueOf(getRelFromWc2objects().size())+" Relations from Wc2objects";
		info+= " has "+String.valueOf(getRelFromRb2strand().size())+" Relations from Rb2strand";
		info+= " has "+String.valueOf(getRelFromNode2strand().size())+" Relations from Node2strand";
		
		return info;
	}
	
	/**
	 * Set by the container through setEntityContext and cleared in unsetEntityContext. It is
	 * transient, so it is not serialized with the instance.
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

	/**
	 * A null id is rejected before anything is stored. vL and withEvent are used only in
	 * ejbPostCreate. Returning null lets the CMP container derive the primary key from the id
	 * field.
	 */
	public Integer ejbCreate( Integer oId, de.valtatix.wb.javagis.model.VersionLocal vL, boolean withEvent)  throws CreateException
	{
		if ( oId == null )
			throw new CreateException("objectId is null :-o");
 		setId( oId );
		return null; // cmp
	}

	/**
	 * Under CMP, relationship fields may only be set after ejbCreate, so the version is linked
	 * here. With withEvent false, no creation event is sent.
	 */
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
			// vL must not be null when withEvent is true. Event failures are only printed, and
			// creation still succeeds.
			try
			{
				// Event type 1 marks creation. The fourth argument is 0, the same value this
				// bean's remove and base-point events use.
				ejb.event.EJBEvent event = new ejb.event.EJBEvent("Modell", 1, 
										vL.getPrimaryKey(), 0, oId );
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
	 * The container loads and stores every persistent field, so these lifecycle callbacks do
	 * nothing.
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
		// The event needs the version's key, so it is sent only while the version link is set.
		// Without that link the bean is removed with no event.
		de.valtatix.wb.javagis.model.VersionLocal myVersion = getVersion();
		if(myVersion != null)
		{
			try
			{
				// Event type 2 marks removal. Failures are printed and do not stop the removal.
				ejb.event.EJBEvent event = new ejb.event.EJBEvent("Modell", 2, 
										getVersion().getPrimaryKey(), 0, getId() );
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
