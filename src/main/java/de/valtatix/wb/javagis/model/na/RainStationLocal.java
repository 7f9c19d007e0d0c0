package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.xml.GisTransferObject;

/**
 *  Regenstation 
  */
public interface RainStationLocal extends de.valtatix.wb.javagis.model.ObjectLocal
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
	public String getM_stationName();
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public void setM_stationName(String value);
	
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public String getM_fileName();
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public void setM_fileName(String value);
	
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public String getM_mesTableName();
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public void setM_mesTableName(String value);
	
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public String getM_synTableName();
	/**
	 * @jdt.i-property
	 *
	 * 
	 *
	 */
	public void setM_synTableName(String value);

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
