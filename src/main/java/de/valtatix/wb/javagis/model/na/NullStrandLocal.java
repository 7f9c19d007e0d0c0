/*
 * Declares the local view that clients in the same JVM use to reach a NullStrand entity. It
 * mirrors the bean's interface methods: the version link, the four relationship collections, the
 * id, the base point, the two properties, and the generic row, transfer-object and XML access.
 * getVersion returns the model-level VersionLocal, while setVersion takes the na-package
 * VersionLocal, which the bean's ejbRemove shows is assignable to the former. The position-based
 * accessors use 0 for strandNr and 1 for qInitial.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.xml.GisTransferObject;

/**
 *  Nullstrang 
  */
public interface NullStrandLocal extends de.valtatix.wb.javagis.model.ObjectLocal
{
	/**
	 * @jdt.interface-manytoone relobjname="VersionLocal" many-mandatory="true"
	 */
	public de.valtatix.wb.javagis.model.VersionLocal getVersion();

	/**
	 * @jdt.interface-manytoone relobjname="VersionLocal" many-mandatory="true"
	 */
	public void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal rel);

	/**
	 * @jdt.interface-onetomany recursive="true" rievobjname="Strand2nodeLocal" edge="NullStrandToStrand2node"
	 */
	public java.util.Collection getRelToStrand2node();
	/**
	 * Replaces the whole relationship set rather than adding to it. Its elements must be
	 * ElementLocal objects, because returnForwardRelations casts each one and reports them under
	 * "strand2node".
	 */
	public void setRelToStrand2node( java.util.Collection coll );

	/**
	 * @jdt.interface-onetomany recursive="true" rievobjname="Wc2objectsLocal" edge="Wc2objectsToNullStrand"
	 */
	public java.util.Collection getRelFromWc2objects();
    
	/**
	 * Replaces the whole set. Its members appear under the name "wc2objects" in
	 * returnBackwardRelations and must implement ElementLocal.
	 */
	public void setRelFromWc2objects( java.util.Collection coll );

	/**
	 * @jdt.interface-onetomany recursive="true" rievobjname="Rb2strandLocal" edge="NullStrandToRb2strand"
	 */
	public java.util.Collection getRelFromRb2strand();
    
	/**
	 * Replaces the whole set. Its members appear under "rb2strand" in returnBackwardRelations and
	 * must implement ElementLocal.
	 */
	public void setRelFromRb2strand( java.util.Collection coll );

	/**
	 * @jdt.interface-onetomany recursive="true" rievobjname="Node2strandLocal" edge="NullStrandToNode2strand"
	 */
	public java.util.Collection getRelFromNode2strand();
    
	/**
	 * Replaces the whole set. Its members appear under "node2strand" in returnBackwardRelations
	 * and must implement ElementLocal.
	 */
	public void setRelFromNode2strand( java.util.Collection coll );


	/** 
	 * @jdt.i-property
	 *
	 */
	public Integer getId();
	/**
	 * @jdt.i-property
	 *
	 */
	public void setId( Integer value );

	/**
	 * @jdt.i-property
	 *
	 */  		
	public  void setBasePoint(de.valtatix.wb.javagis.model.BasePointTransfer value);
	/**
	 * @jdt.i-property
	 *
	 */
	public de.valtatix.wb.javagis.model.BasePointTransfer getBasePoint();

	
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public Integer getM_strandNr();
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public void setM_strandNr(Integer value);
	
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public Float getM_qInitial();
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public void setM_qInitial(Float value);

	/**
	 * @jdt.i-property
	 *
	 */
	public java.util.Vector getSimplePropertyRow();

	/**
	 * @jdt.i-property
	 *
	 */
	public Object getSimpleProperty( int pos );

	/**
	 * @jdt.i-property
	 *
	 */
	public void setSimpleProperty( int pos, Object value );
	/**
	 * @jdt.i-property
	 *
	 */
	public void setVectorSet( int pos, Object value );
	
	/**
	 * @jdt.i-property
	 *
	 */
	public Object getVectorSet( int pos );
	
	/**
	 * @jdt.i-property
	 *
	 */
	public java.util.Vector getVectorSets();

	/**
	 * @jdt.i-property
	 *
	 */
	public void setVectorSets( java.util.Vector value );
	
	/**
	 * @jdt.i-property
	 *
	 */
	public GisTransferObject toGisTransferObject();
	
	/**
	 * @jdt.i-property
	 *
	 */
	public void toXML(java.io.PrintWriter out);
		
	/**
	 * @jdt.i-property
	 *
	 */
	public void loadGisTransferObject(GisTransferObject transferObject);
		
	/**
	 * @jdt.i-property
	 *
	 */
	public java.lang.String getInfo();
	
			
	/**
	 * @jdt.i-property
	 *
	 */
	public java.util.Vector returnForwardRelations();

	/**
	 * @jdt.i-property
	 *
	 */
	public java.util.Vector returnBackwardRelations();
    

}
