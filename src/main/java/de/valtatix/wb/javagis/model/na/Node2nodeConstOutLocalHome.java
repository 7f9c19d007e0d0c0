package de.valtatix.wb.javagis.model.na;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * The local home interface to the "Node2nodeConstOutBean".
 *
 * @see Node2nodeConstOutLocal
 
 */
public interface Node2nodeConstOutLocalHome extends EJBLocalHome {
	
	/**
	 * Name for lookups through the bean's own java:comp/env environment; JNDI_NAME below is the
	 * global binding of the same home.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/Modell/Node2nodeConstOut";
	public static final String JNDI_NAME = "Modell.Node2nodeConstOut";

	/**
	 * Creates a relation object in the underlying datastore
	 */

	public Node2nodeConstOutLocal create (Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, Object src, Object dest, boolean eventfire) throws CreateException;



	/**
	 * Finds a relation object in the datastore by it's primary key
	 */

	public Node2nodeConstOutLocal findByPrimaryKey (Integer primaryKey) throws FinderException;
}
