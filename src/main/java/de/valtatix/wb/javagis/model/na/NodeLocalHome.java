/*
 * Local home for node beans: create hands the id, version and event flag to NodeBean's ejbCreate
 * and ejbPostCreate, and each finder matches on a single field.
 */
package de.valtatix.wb.javagis.model.na;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface NodeLocalHome extends EJBLocalHome
{
	public static final String COMP_NAME = "java:comp/env/ejb/Modell/Node";
	public static final String JNDI_NAME = "Modell.Node";
	/**
	 * @ejb.create-method view-type="local"
	 */
	public NodeLocal create(java.lang.Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, boolean fireEvent) throws CreateException;
	public NodeLocal findByPrimaryKey(java.lang.Integer  id) throws FinderException;
	/**
	 * The property finders return Collections, which are empty rather than null when nothing
	 * matches, as EJB multi-object finders do.
	 */
	public Collection findByM_nodeNr(java.lang.Integer  m_nodeNr) throws FinderException;
	public Collection findByM_stationName(java.lang.String  m_stationName) throws FinderException;
	public Collection findByM_fileName(java.lang.String  m_fileName) throws FinderException;
	public Collection findByM_mesTableName(java.lang.String  m_mesTableName) throws FinderException;

}
