/*
 * Local home for creating RainStation entities and finding them by id or by any one of the four
 * String properties. create passes the id, version and event flag to the bean's ejbCreate and
 * ejbPostCreate.
 */
package de.valtatix.wb.javagis.model.na;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * @ejb.interface
 *
 * @ejb.home  extends="javax.ejb.EJBLocalHome"
 *
 * @jdt.i-bean
 *
 */

public interface RainStationLocalHome extends javax.ejb.EJBLocalHome

{
	/**
	 * COMP_NAME is the lookup name within a referencing component's java:comp/env; JNDI_NAME
	 * matches the bean's local-jndi-name.
	 */
	public  final String COMP_NAME="java:comp/env/ejb/Modell/RainStation";
	public  final String JNDI_NAME="Modell.RainStation";
	/**
	 * Create-methode
	 *
	 * @jdt.clone-finder-pars
	 * @jdt.clone-creation-par ptype=de.valtatix.wb.javagis.model.VersionLocal pname=version_r
	 *
	 * 
	 *
	 */
	public RainStationLocal create( Integer _id ,de.valtatix.wb.javagis.model.VersionLocal vL, boolean withEvent) throws CreateException;

	//
	// Finder-Methoden
	//  
	public RainStationLocal findByPrimaryKey(Integer id ) throws FinderException;
	
	/**
	 * Each property finder returns a collection, empty when no station matches, since several
	 * stations may share a value.
	 */
	public java.util.Collection findByM_stationName( String m_stationName ) throws FinderException;

	public java.util.Collection findByM_fileName( String m_fileName ) throws FinderException;

	public java.util.Collection findByM_mesTableName( String m_mesTableName ) throws FinderException;

	public java.util.Collection findByM_synTableName( String m_synTableName ) throws FinderException;
	
}
