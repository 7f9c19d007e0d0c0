package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ObjectLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Vector;

/**
 * Local view of NodeBean. Every method here is implemented there, so signatures must match the
 * bean's.
 */
public interface NodeLocal extends ObjectLocal
{
    /**
    * Returns the related object of table 'Version'.
    * @ejb.interface-method view-type="local"
    */
	    public de.valtatix.wb.javagis.model.VersionLocal getVersion();
	    
	/**
	 * Each element is a two-element Vector holding a relation name and a Vector of ids. Relations
	 * without entries are omitted.
	 */
	public Vector returnForwardRelations();	    
	/**
	 * Some relation names also appear in the forward list, so the method called, not the name,
	 * gives the direction.
	 */
	public Vector returnBackwardRelations();	    
	/**
	 * Each element of these collections must implement ElementLocal, because
	 * returnForwardRelations and returnBackwardRelations cast to it. Under container-managed
	 * relationships a setter replaces the whole related set.
	 */
	public Collection getRelToNode2strand();
	public void setRelToNode2strand(Collection relTable);
	public Collection getRelToNode2nodeOverflow();
	public void setRelToNode2nodeOverflow(Collection relTable);
	public Collection getRelToNode2nodeFunctOut();
	public void setRelToNode2nodeFunctOut(Collection relTable);
	public Collection getRelToNode2nodeFunctIn();
	public void setRelToNode2nodeFunctIn(Collection relTable);
	public Collection getRelToNode2nodeConstOut();
	public void setRelToNode2nodeConstOut(Collection relTable);
	public Collection getRelToNode2nodePercent();
	public void setRelToNode2nodePercent(Collection relTable);
	public Collection getRelFromWc2objects();
	public void setRelFromWc2objects(Collection relTable);
	public Collection getRelFromWc2nodes();
	public void setRelFromWc2nodes(Collection relTable);
	public Collection getRelFromStrand2node();
	public void setRelFromStrand2node(Collection relTable);
	public Collection getRelFromNode2nodeOverflow();
	public void setRelFromNode2nodeOverflow(Collection relTable);
	public Collection getRelFromNode2nodeFunctOut();
	public void setRelFromNode2nodeFunctOut(Collection relTable);
	public Collection getRelFromNode2nodeFunctIn();
	public void setRelFromNode2nodeFunctIn(Collection relTable);
	public Collection getRelFromNode2nodeConstOut();
	public void setRelFromNode2nodeConstOut(Collection relTable);
	public Collection getRelFromNode2nodePercent();
	public void setRelFromNode2nodePercent(Collection relTable);

    public void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

    /**
     * NodeLocalHome.create rejects a null id, so a node made through it starts with an id.
     */
    public java.lang.Integer getId();

    public void setId(java.lang.Integer id);
	
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public BasePointTransfer getBasePoint();
	/**	 * @ejb.interface-method view-type="local"	 */
	public void setBasePoint(BasePointTransfer pos);  

  /**
   * @ejb.interface-method view-type="local"
   */
	public Integer getM_nodeNr();
	/**
	 * Index 0 in getSimpleProperty and setSimpleProperty. The three String fields below follow as
	 * indices 1 to 3.
	 */
	public void setM_nodeNr(Integer m_nodeNr);

  /**
   * @ejb.interface-method view-type="local"
   */
	public String getM_stationName();
	public void setM_stationName(String m_stationName);

  /**
   * @ejb.interface-method view-type="local"
   */
	public String getM_fileName();
	public void setM_fileName(String m_fileName);

  /**
   * @ejb.interface-method view-type="local"
   */
	public String getM_mesTableName();
	public void setM_mesTableName(String m_mesTableName);


	/**
	 * Returns an Object-Vector that contains all propertys of the entity. This propertys
	 * are set by the generator, if only 'simple' object propertys are set. Other objects
	 * (complex ones)
	 * Geometrys etc. should be handled by the "Property" mechanism.
	 * Careful, be absolutely certain, that numbering in the getSimpleProperty is the same as
	 * in setSimpleProperty.
	 * @ejb.interface-method view-type="local"
	 */
	public Vector getSimplePropertyRow();
	
	/**
	 * Returns the pos-th Objects of this entity.
	 * 
	 * @param pos - a property of the entity. has to be a simple property
	 * @return reference to the object
		 * @ejb.interface-method view-type="local"
	     */
	public Object getSimpleProperty(int pos);

	/**
	 * Sets the pos-th Objects of this entity to the Object i.e. value.
	 * 
	 * @param pos - a property of the entity. has to be a simple property
	 * @param value - the object to set at this position.
	 * @ejb.interface-method view-type="local"
	 */
	public void setSimpleProperty(int pos, Object value);	
	
	/**
	 * Sets the pos-th Objects of this entity to the Object.
	 * 
	 * @param pos - a property of the entity. has to be a Vector-Property of the entity.
	 * @param value - the object to set at this position.
	 * @ejb.interface-method view-type="local"
	 */
	public void setVectorSet(int pos, Object value);

	/**
	 * Returns the pos-th Objects of this entity.
	 * 
	 * @param pos - a property of the entity. has to be a Vector-Property of the entity.
	 * @return reference to the object
	 * @ejb.interface-method view-type="local"
	 */
	public Object getVectorSet(int pos);

	/**
	 * Returns the Vectors of this entity.
	 * 
	 * @return reference to the object
	 * @ejb.interface-method view-type="local"
	 */
	public Vector getVectorSets();

	/**
	 * Sets the Vectors of this entity.
	 * 
	 * @param vectorSets - the vector to set at this position.
	 * @ejb.interface-method view-type="local"
	 */
	public void setVectorSets(Vector vectorSets);

	
	/**
	 * @ejb.interface-method view-type="local"
	 */
	public void toXML(PrintWriter out);

	/**
	 * @ejb.interface-method view-type="local"
	 */
	public GisTransferObject toGisTransferObject();   
	
	/** 
	 * @ejb.interface-method view-type="local"
	 */
	public void loadGisTransferObject(GisTransferObject transferObject);

	/**
	 * One-line summary of the id and the size of every relation collection.
	 */
	public String getInfo();

}
