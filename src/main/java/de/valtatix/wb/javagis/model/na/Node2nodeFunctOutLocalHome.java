package de.valtatix.wb.javagis.model.na;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * The local home interface to the "Node2nodeFunctOutBean".
 *
 * @see Node2nodeFunctOutLocal
 
 */
public interface Node2nodeFunctOutLocalHome extends EJBLocalHome {
	
	/**
	 * Name for lookups through the bean's own java:comp/env environment; JNDI_NAME below is the
	 * global binding of the same home.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/Modell/Node2nodeFunctOut";
	public static final String JNDI_NAME = "Modell.Node2nodeFunctOut";

	/**
	 * Creates a relation object in the underlying datastore
	 */

	public Node2nodeFunctOutLocal create (Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, Object src, Object dest, boolean eventfire) throws CreateException;



	/**
	 * Finds a relation object in the datastore by it's primary key
	 */

	public Node2nodeFunctOutLocal findByPrimaryKey (Integer primaryKey) throws FinderException;

        /**
         * This finder returns many objects, so no match gives an empty collection rather than a
         * FinderException.
         */
        public Collection findByPath (java.lang.String path) throws FinderException;
}
