/*
 * Local home for creating NullStrand entities and finding them by id, strand number or initial
 * value. create passes its three arguments to the bean's ejbCreate and ejbPostCreate, which reject
 * a null id and link the version.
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

public interface NullStrandLocalHome extends javax.ejb.EJBLocalHome

{
	/**
	 * COMP_NAME is the lookup name inside a referencing component's java:comp/env; JNDI_NAME
	 * matches the bean's local-jndi-name.
	 */
	public  final java.lang.String COMP_NAME="java:comp/env/ejb/Modell/NullStrand";
	public  final java.lang.String JNDI_NAME="Modell.NullStrand";
	/**
	 * Create-methode
	 *
	 * @jdt.clone-finder-pars
	 * @jdt.clone-creation-par ptype=de.valtatix.wb.javagis.model.VersionLocal pname=version_r
	 *
	 * 
	 *
	 */
	public NullStrandLocal create( Integer _id ,de.valtatix.wb.javagis.model.VersionLocal vL, boolean withEvent) throws CreateException;

	//
	// Finder-Methoden
	//  
	public NullStrandLocal findByPrimaryKey(Integer id ) throws FinderException;
	
	/**
	 * Returns a collection because several strands may share a number. It is empty when none
	 * matches.
	 */
	public java.util.Collection findByM_strandNr( Integer m_strandNr ) throws FinderException;

	public java.util.Collection findByM_qInitial( Float m_qInitial ) throws FinderException;
	
}
