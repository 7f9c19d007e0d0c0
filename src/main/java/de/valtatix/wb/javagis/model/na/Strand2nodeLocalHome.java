/*
 * Local home of the node relation bean, with lookup names for the component environment and global
 * JNDI.
 */
package de.valtatix.wb.javagis.model.na;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface Strand2nodeLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/Modell/Strand2node";
	public static final String JNDI_NAME = "Modell.Strand2node";
	/**
	 * The arguments are passed unchanged to ejbCreate and ejbPostCreate; a null objectId makes
	 * creation fail with CreateException.
	 */
	Strand2nodeLocal create(Integer objectId,de.valtatix.wb.javagis.model.VersionLocal version,Object src,Object dest,boolean withEvent) throws CreateException;
	Strand2nodeLocal findByPrimaryKey(Integer id) throws FinderException;
}
