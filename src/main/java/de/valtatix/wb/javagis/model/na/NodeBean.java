/*
 * Container-managed entity bean holding an integer id, an optional x/y base point, four simple
 * properties and fourteen relation collections (six getRelTo*, eight getRelFrom*) whose accessors
 * the container implements. Creation runs through ejbCreate, which only sets the id, then
 * ejbPostCreate, which links the version and may fire an event. The simple properties are exposed
 * by index, by name in GisTransferObject export and import, and as XML through Tools, and these
 * must stay in step. Creation, base-point change and removal each fire an EJBEvent whose failures
 * are printed and swallowed.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ElementLocal;
import de.valtatix.wb.javagis.model.Tools;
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
 * Abstract because the container generates the persistence code; entity data lives only behind the
 * abstract accessors, not in instance fields.
 */
public abstract class NodeBean implements EntityBean
{
	/**
	 * Context handed in by the container in setEntityContext and cleared in unsetEntityContext;
	 * transient so it is never serialized with the bean.
	 */
	private transient EntityContext ctx;
	
    /**
     * Returns the related object of table 'Version'.
     * @ejb.interface-method view-type="local"
     */
    public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();
    
    
    /**
     * @ejb.interface-method view-type="local"
     */
    public abstract Collection getRelToNode2strand();
    /**
     * Forward relation accessors; returnForwardRelations and getInfo read the six getRelTo*
     * collections in this declaration order.
     */
    public abstract void setRelToNode2strand(Collection relTable);
    
    /**
     * @ejb.interface-method view-type="local"
     */
    public abstract Collection getRelToNode2nodeOverflow();
    public abstract void setRelToNode2nodeOverflow(Collection relTable);
    
    /**
     * @ejb.interface-method view-type="local"
     */
    public abstract Collection getRelToNode2nodeFunctOut();
    public abstract void setRelToNode2nodeFunctOut(Collection relTable);
    
    /**
     * @ejb.interface-method view-type="local"
     */
    public abstract Collection getRelToNode2nodeFunctIn();
    public abstract void setRelToNode2nodeFunctIn(Collection relTable);
    
    /**
     * @ejb.interface-method view-type="local"
     */
    public abstract Collection getRelToNode2nodeConstOut();
    public abstract void setRelToNode2nodeConstOut(Collection relTable);
    
    /**
     * @ejb.interface-method view-type="local"
     */
    public abstract Collection getRelToNode2nodePercent();
    public abstract void setRelToNode2nodePercent(Collection relTable);
    
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public Vector returnForwardRelations()
	{
	    // Builds a Vector of [relation name, Vector of ids] pairs, one per non-empty getRelTo*
	    // relation, in the fixed order node2strand, node2nodeOverflow, node2nodeFunctOut,
	    // node2nodeFunctIn, node2nodeConstOut, node2nodePercent. Example: two strand links with
	    // ids 4 and 9 and nothing else give [["node2strand", [4, 9]]]; a node with no links gives
	    // an empty Vector.
	    Vector relTableNames					=  new Vector();
	    Collection relTableEntries				=  null;
	    
	    relTableEntries				=  getRelToNode2strand();
	    // Empty relations are skipped entirely rather than listed with an empty id Vector, so
	    // callers only see names that have members; each getter must return a non-null collection.
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            // Every related bean must implement ElementLocal, otherwise the cast throws
	            // ClassCastException; ids keep the collection's iteration order.
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2strand");
	        relTableInfo.add( ids );
	        // relTableInfo is a two-element Vector: index 0 the relation name, index 1 the id
	        // Vector.
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    // Same pattern for each remaining relation; only the getter and the name string change,
	    // and the name string is the only thing that tells the entries apart.
	    relTableEntries				=  getRelToNode2nodeOverflow();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodeOverflow");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelToNode2nodeFunctOut();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodeFunctOut");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelToNode2nodeFunctIn();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodeFunctIn");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelToNode2nodeConstOut();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodeConstOut");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelToNode2nodePercent();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodePercent");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    return relTableNames;
	}
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public Vector returnBackwardRelations()
	{
	    // Mirror of returnForwardRelations over the eight getRelFrom* collections, in order
	    // wc2objects, wc2nodes, strand2node, then the five node2node relations. The node2node
	    // names are identical in both results, so a caller must know which method produced a list
	    // to tell the two directions apart.
	    Vector relTableNames					=  new Vector();
	    Collection relTableEntries				=  null;
	    
	    relTableEntries				=  getRelFromWc2objects();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("wc2objects");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelFromWc2nodes();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("wc2nodes");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelFromStrand2node();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("strand2node");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelFromNode2nodeOverflow();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodeOverflow");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelFromNode2nodeFunctOut();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodeFunctOut");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelFromNode2nodeFunctIn();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodeFunctIn");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelFromNode2nodeConstOut();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodeConstOut");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    
	    
	    
	    relTableEntries				=  getRelFromNode2nodePercent();
	    if( relTableEntries.size() > 0 )
        {
	        Vector relTableInfo		     =  new Vector();
	        Vector ids				     =  new Vector();
	        Iterator it				     =  relTableEntries.iterator();
	        ElementLocal tempObject;
        	
	        while( it.hasNext())
	        {
	            tempObject				=  (ElementLocal)it.next();
	            ids.add( tempObject.getId() );
	        }
	        relTableInfo.add("node2nodePercent");
	        relTableInfo.add( ids );
	        relTableNames.add( relTableInfo );
        }
	    return relTableNames;
	}
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public abstract Collection getRelFromWc2objects();
	/**
	 * Backward relation accessors; returnBackwardRelations and getInfo read the eight getRelFrom*
	 * collections in this order.
	 */
	public abstract void setRelFromWc2objects(Collection relTable);
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public abstract Collection getRelFromWc2nodes();
	public abstract void setRelFromWc2nodes(Collection relTable);
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public abstract Collection getRelFromStrand2node();
	public abstract void setRelFromStrand2node(Collection relTable);
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public abstract Collection getRelFromNode2nodeOverflow();
	public abstract void setRelFromNode2nodeOverflow(Collection relTable);
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public abstract Collection getRelFromNode2nodeFunctOut();
	public abstract void setRelFromNode2nodeFunctOut(Collection relTable);
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public abstract Collection getRelFromNode2nodeFunctIn();
	public abstract void setRelFromNode2nodeFunctIn(Collection relTable);
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public abstract Collection getRelFromNode2nodeConstOut();
	public abstract void setRelFromNode2nodeConstOut(Collection relTable);
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public abstract Collection getRelFromNode2nodePercent();
	public abstract void setRelFromNode2nodePercent(Collection relTable);
	
	
    /**
     * EJB 2.0 (local) persistence method.
     * @ejb.interface-method view-type="local"
     */
    public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);
        
    /**
	 * @ejb.interface-method view-type="local"
     */
    public abstract void setId(java.lang.Integer id);
	
    /**
	 * @ejb.interface-method view-type="local"
     */
    public abstract java.lang.Integer getId();


    /**
     * Base-point coordinates are nullable CMP fields; every reader here checks both for null
     * together, so a point with only one coordinate is handled like one with none.
     */
    public abstract void setBasePointX (java.lang.Double basePointX);

    public abstract java.lang.Double getBasePointX ();


    public abstract void setBasePointY (java.lang.Double basePointY);

    public abstract java.lang.Double getBasePointY ();	

    
	/**
	 * Convenience method, transfers the Bean's position to the client.
	 * @return de.valtatix.wb.javagis.model.BasePointTransfer - An Object containing the point
	 * @ejb.interface-method view-type="local"
	 */
	public BasePointTransfer getBasePoint()
	{
	    // If either coordinate is missing the result is the origin, so an unset or half-set point
	    // reads as (0,0) and cannot be told apart from a real origin here.
	    Double x = getBasePointX();
	    Double y = getBasePointY();
	    if(x==null || y==null)
	        return new BasePointTransfer(0,0);
	    return new BasePointTransfer(x.doubleValue(), y.doubleValue());
	}
	
	
	/**
	 * Convenience method, sets the Bean's position and fires a modified event.
	 * @param pos - An Object containing the point
	 * @ejb.interface-method view-type="local"
	 */
	public void setBasePoint(BasePointTransfer pos)
	{
			// Coordinates are stored before the event is built, so they stay changed even if the
			// event cannot be sent; pos must be non-null.
			setBasePointX(new Double(pos.getX()));
			setBasePointY(new Double(pos.getY()));
					try 
							{
								// The event carries the version's primary key and this node's id;
								// its arguments differ from those in ejbPostCreate and ejbRemove
								// only in the second, numeric one.
								EJBEvent event  = new EJBEvent( "Modell",
										 3,
										 getVersion().getPrimaryKey(), 
										 3,
										 getId()
										 );
								EJBEventHelper eventHelper = new EJBEventHelper();
								eventHelper.fireEvent(event);
							} 
							catch (NamingException e) 
							{
								// Naming and JMS failures are printed and swallowed, so the caller
								// never learns that notification failed.
								e.printStackTrace();
							} 
							catch (JMSException e) 
							{
								e.printStackTrace();
							}
	}


  /**
   * EJB 2.0 persistence method.
   * @ejb.interface-method view-type="local"
   */
	public abstract void setM_nodeNr ( Integer m_nodeNr );
	/**
	 * Simple property index 0 in getSimplePropertyRow, getSimpleProperty and setSimpleProperty;
	 * m_stationName is 1, m_fileName 2 and m_mesTableName 3.
	 */
	public abstract Integer getM_nodeNr();

  /**
   * EJB 2.0 persistence method.
   * @ejb.interface-method view-type="local"
   */
	public abstract void setM_stationName ( String m_stationName );
	public abstract String getM_stationName();

  /**
   * EJB 2.0 persistence method.
   * @ejb.interface-method view-type="local"
   */
	public abstract void setM_fileName ( String m_fileName );
	public abstract String getM_fileName();

  /**
   * EJB 2.0 persistence method.
   * @ejb.interface-method view-type="local"
   */
	public abstract void setM_mesTableName ( String m_mesTableName );
	public abstract String getM_mesTableName();


	/**
	 * Returns an Object-Vector that contains all propertys of the entity. This propertys
	 * are set by the generator, if only 'simple' object propertys are set. Other objects
	 * (complex ones)
	 * Geometrys etc. should be handled by the "Property" mechanism.
	 * Careful, be absolutely certain, that numbering in the getSimpleProperty is the same as
	 * in setSimpleProperty.
	 * @ejb.interface-method view-type="local"
	 */
	public Vector getSimplePropertyRow()
	{		
		// The add order defines the indices: row.get(2) equals getSimpleProperty(2), the file
		// name. Null fields are added as null elements, so the row always has four entries.
		Vector resultRow = new Vector(); 
		resultRow.add (getM_nodeNr());
		resultRow.add (getM_stationName());
		resultRow.add (getM_fileName());
		resultRow.add (getM_mesTableName());
		return resultRow;
	}
	
	/**
	 * Returns the pos-th Objects of this entity.
	 * 
	 * @param pos - a property of the entity. has to be a simple property
	 * @return reference to the object
	 * @ejb.interface-method view-type="local"
	 */
	public Object getSimpleProperty(int pos)
	{		
		// Any index outside 0..3 falls through to return null, the same as a null field value, so
		// null alone does not reveal an invalid index.
		switch(pos)
		{
		    		case 0:
		    			return getM_nodeNr();
		    		case 1:
		    			return getM_stationName();
		    		case 2:
		    			return getM_fileName();
		    		case 3:
		    			return getM_mesTableName();
		}
		return null;
	}

	/**
	 * Sets the pos-th Objects of this entity to the Object.
	 * 
	 * @param pos - the position
	 * @param value - the object to set at this position.
	 * @ejb.interface-method view-type="local"
	 */
	public void setSimpleProperty(int pos, Object value)
	{		
		// value must match the field type, Integer for 0 and String for 1 to 3, or the cast throws
		// ClassCastException; null passes the cast and clears the field; indices outside 0..3 are
		// ignored silently.
		switch(pos)
		{
						case 0 :
		    			setM_nodeNr((Integer) value);
		    			break;
		    		case 1 :
		    			setM_stationName((String) value);
		    			break;
		    		case 2 :
		    			setM_fileName((String) value);
		    			break;
		    		case 3 :
		    			setM_mesTableName((String) value);
		    			break;
		}
	}	
	
	
	/**
	 * Sets the pos-th Objects of this entity to the Object.
	 * 
	 * @param pos - the position
	 * @param value - the object to set at this position.
	 * @ejb.interface-method view-type="local"
	 */
	public void setVectorSet(int pos, Object value)
	{		
		// No vector properties exist for this entity, so the switch matches nothing and every call
		// returns without effect.
		switch(pos)
		{		    				
		}
	}
	
	/**
	 * Returns the pos-th Objects of this entity.
	 * 
	 * @param pos - a property of the entity. has to be a Vector-Property of the entity.
	 * @return reference to the object
	 * @ejb.interface-method view-type="local"
	 */
	public Object getVectorSet(int pos)
	{		
		// Matches nothing for the same reason, so every index yields null.
		switch(pos)
		{		    						
		}
		return null;
	}

	/**
	 * Returns the Vectors of this entity.
	 * 
	 * @return reference to the object
	 * @ejb.interface-method view-type="local"
	 */
	public Vector getVectorSets()
	{		
    // A fresh empty Vector on each call, consistent with there being no vector properties;
    // setVectorSets likewise leaves the entity unchanged.
    return new Vector();
	}

	/**
	 * Sets the Vectors of this entity.
	 * 
	 * @param vectorSets - the vector to set at this position.
	 * @ejb.interface-method view-type="local"
	 */
	public void setVectorSets(Vector vectorSets)
	{		    				
	}
	

	/**
	 * Converts a Date to epoch milliseconds and passes null through as null; a non-Date argument
	 * throws ClassCastException.
	 */
	private Long date2Millis(Object date)
	{
	    if(date == null)
	        return null;
	   	GregorianCalendar gc =  new GregorianCalendar();
		gc.setTime((Date)date);
	    return new Long(gc.getTimeInMillis());
	}
    
	/** 
	 * @ejb.interface-method view-type="local"
	 */
	public GisTransferObject toGisTransferObject() 
	{
			// The node is exported under table name "node" with its id as a string; String.valueOf
			// turns a null id into "null".
			String tableName	=	"node";
			//Opens the transferObject and sets some informations
			GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()), true);
			//Setting a basepoint
			Double	dbpx			=	getBasePointX();
			Double	dbpy			=	getBasePointY();
			// Both coordinates are written as the string "null" if either is missing, which is the
			// form loadGisTransferObject skips on import.
			if(dbpx == null || dbpy == null)
			{
					gto.addBasePoint("x","null");
					gto.addBasePoint("y","null");
			}
			else
			{
					gto.addBasePoint("x",dbpx.toString());
					gto.addBasePoint("y",dbpy.toString());
			}
			
			String			propKey	=	null;
			Object			propValue	=	null;
			
						
			
									// Each simple property is written under its field name, with
									// null written as the string "null"; an m_nodeNr of 12 becomes
									// "12". These keys must match the ones loadGisTransferObject
									// reads.
									propKey			=	"m_nodeNr";
									propValue		= getM_nodeNr();
									if(propValue != null)	
											gto.addSimpleProperty(propKey, propValue.toString());
									else
											gto.addSimpleProperty(propKey, "null");
									
									
									propKey			=	"m_stationName";
									propValue		= getM_stationName();
									if(propValue != null)	
											gto.addSimpleProperty(propKey, propValue.toString());
									else
											gto.addSimpleProperty(propKey, "null");
									
									
									propKey			=	"m_fileName";
									propValue		= getM_fileName();
									if(propValue != null)	
											gto.addSimpleProperty(propKey, propValue.toString());
									else
											gto.addSimpleProperty(propKey, "null");
									
									
									propKey			=	"m_mesTableName";
									propValue		= getM_mesTableName();
									if(propValue != null)	
											gto.addSimpleProperty(propKey, propValue.toString());
									else
											gto.addSimpleProperty(propKey, "null");
									
									
			
			
			return gto;		
	}

	
	
	    
   
	/** 
	 * @ejb.interface-method view-type="local"
	 */
	public void toXML(PrintWriter out)
	{
			//Creates the xml-code of the informations
			Tools.genXmlTag(out,"o", "ID", String.valueOf(getId()));
			//Generate a basePoint
			String []bpTags =	{"x","y"};
			// Writes the base point through Tools.genXml with tags x and y; as in
			// toGisTransferObject, both values become "null" if either coordinate is missing.
			Double	dbpx			=	getBasePointX();
			Double	dbpy			=	getBasePointY();
			if(dbpx == null || dbpy == null)
			{
					String []bpValues = {"null", "null"};
					Tools.genXml(out,"bp",bpTags,bpValues,"");
			}
			else
			{
					String []bpValues = {dbpx.toString(), dbpy.toString()};
					Tools.genXml(out,"bp",bpTags,bpValues,"");
			}
			
			
			
			// Parallel arrays: simpleProps[i] belongs to simplePropertyKeys[i], in the same 0..3
			// order as getSimplePropertyRow; the trailing comma adds no element, and null values
			// are passed as null, not as "null".
			Object[] simpleProps =	{getM_nodeNr(), getM_stationName(), getM_fileName(), getM_mesTableName(), };
			String[] simplePropertyKeys =	{"m_nodeNr", "m_stationName", "m_fileName", "m_mesTableName"};
			Tools.genXmlOpenTag(out, "sp", simplePropertyKeys, simpleProps);
			Tools.genXmlTag(out, "/sp");					
			
				
			Tools.genXmlTag(out, "/o");
	}
	
	/** @ejb.interface-method view-type="local" */
	public void loadGisTransferObject(GisTransferObject transferObject)
	{
		// Reads back what toGisTransferObject writes, using the same keys.
		String pointX = transferObject.getBasePointProperty("x");
		String pointY = transferObject.getBasePointProperty("y");
		
		// The base point is replaced only when both coordinates are present and not "null";
		// otherwise the stored point is left as it is rather than cleared. A non-numeric
		// coordinate throws NumberFormatException from new Double.
		if(pointX == null || "null".equals(pointX) || pointY == null || "null".equals(pointY))
		{
		}
		else
		{
			setBasePointX(new Double(pointX));
			setBasePointY(new Double(pointY));
		}
	
		String	value;
		
		
			
						
		// Each property is updated only when present and not "null", so import never clears a
		// field and a stored text of exactly "null" is treated as absent. m_nodeNr must parse as
		// an integer: "12" gives 12, while "1.5" throws NumberFormatException.
		value	=	transferObject.getSimpleProperty("m_nodeNr");
		if(value != null && !"null".equals(value))
				setM_nodeNr(new Integer(value));
		
		value	=	transferObject.getSimpleProperty("m_stationName");
		if(value != null && !"null".equals(value))
				setM_stationName(new String(value));
		
		value	=	transferObject.getSimpleProperty("m_fileName");
		if(value != null && !"null".equals(value))
				setM_fileName(new String(value));
		
		value	=	transferObject.getSimpleProperty("m_mesTableName");
		if(value != null && !"null".equals(value))
				setM_mesTableName(new String(value));
					
				
	}

	
	
	/**
	 * Returns some information of this object to the client
	 * @ejb.interface-method view-type="local"
	 * @return Information of the gisobject
	 */
	public String getInfo()
	{
	// Concatenates the size of every relation collection, six getRelTo* then eight getRelFrom*,
	// with no separator but " has ", e.g. "ID#5 has 2 Relations to Node2strand has 0 Relations to
	// Node2nodeOverflow ...". Every relation collection is fetched on each call.
	String info = "ID#"+getId();
	info += " has " +getRelToNode2strand().size()+" Relations to Node2strand";
	info += " has " +getRelToNode2nodeOverflow().size()+" Relations to Node2nodeOverflow";
	info += " has " +getRelToNode2nodeFunctOut().size()+" Relations to Node2nodeFunctOut";
	info += " has " +getRelToNode2nodeFunctIn().size()+" Relations to Node2nodeFunctIn";
	info += " has " +getRelToNode2nodeConstOut().size()+" Relations to Node2nodeConstOut";
	info += " has " +getRelToNode2nodePercent().size()+" Relations to Node2nodePercent";
	info += " has " +getRelFromWc2objects().size()+" Relations from Wc2objects";
	info += " has " +getRelFromWc2nodes().size()+" Relations from Wc2nodes";
	info += " has " +getRelFromStrand2node().size()+" Relations from Strand2node";
	info += " has " +getRelFromNode2nodeOverflow().size()+" Relations from Node2nodeOverflow";
	info += " has " +getRelFromNode2nodeFunctOut().size()+" Relations from Node2nodeFunctOut";
	info += " has " +getRelFromNode2nodeFunctIn().size()+" Relations from Node2nodeFunctIn";
	info += " has " +getRelFromNode2nodeConstOut().size()+" Relations from Node2nodeConstOut";
	info += " has " +getRelFromNode2nodePercent().size()+" Relations from Node2nodePercent";
	return info;
	}
        	
    /**
     * Stores the container-supplied context; unsetEntityContext drops it again.
     */
    public void    setEntityContext(EntityContext ctx)      { this.ctx = ctx; }
    public void    unsetEntityContext()                     { this.ctx = null; }


  
    /**
     * Validates and stores only the id; version and withEvent are handled in ejbPostCreate.
     * Returning null follows the EJB 2.x container-managed persistence rule that the container
     * builds the primary key from the CMP fields.
     */
    public java.lang.Integer ejbCreate(java.lang.Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, boolean withEvent)
	throws CreateException
    {
      	// A null id is rejected before any field is set, so no entity is created.
      	if ( objectId == null )
			throw new CreateException("objectId is null :-o");
		setId(objectId);
		return null;	  	
    }

    public void ejbPostCreate(java.lang.Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, boolean withEvent)
    {
		// Relationship fields cannot be assigned in ejbCreate under EJB 2.x CMP, hence here; the
		// cast needs the version to be the na.VersionLocal subtype or it throws
		// ClassCastException.
		setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);



    	// The event is optional per call; when sent, its failures are printed and creation still
    	// succeeds. It takes the key from the version argument instead of getVersion().
    	if(withEvent)
		{
			try 
			{
			//physisches erzeugen ...
			EJBEvent event  = new EJBEvent( "Modell",
											 1,
											 version.getPrimaryKey(), 
											 3, objectId);
			EJBEventHelper eventHelper = new EJBEventHelper();
			eventHelper.fireEvent(event);
			} 
			catch (NamingException e) 
			{
				e.printStackTrace();
			} 
			catch (JMSException e) 
			{
				e.printStackTrace();
			}
		}
    }

	/**
	 * Loading, storing and pooling are left to the container; the bean has no extra state to
	 * restore or flush.
	 */
	public void	ejbActivate()								{}
	public void	ejbPassivate()							{}
	public void ejbLoad()										{}
	public void ejbStore()									{}

    public void ejbRemove() throws RemoveException
    {
        	// The removal event is fired only when the node has a version; naming and JMS failures
        	// are printed and do not stop removal. The assignment compiles because na.VersionLocal
        	// is a subtype of model.VersionLocal.
        	de.valtatix.wb.javagis.model.VersionLocal myVersion = getVersion();
		if ( myVersion  != null )
		{
			try 
			{
			//physisches löschen...
			EJBEvent event  = new EJBEvent( "Modell",
											 2,
											 getVersion().getPrimaryKey(), 
											 3, getId());
			EJBEventHelper eventHelper = new EJBEventHelper();
			eventHelper.fireEvent(event);
			} 
			catch (NamingException e) 
			{
				e.printStackTrace();
			} 
			catch (JMSException e) 
			{
				e.printStackTrace();
			}
		}
    }

}
