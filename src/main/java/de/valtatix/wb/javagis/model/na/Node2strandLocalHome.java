/*
 * Local home for the node-to-strand relation: create links a new relation from the runtime types
 * of src and dest, and findByPrimaryKey looks one up by id.
 */
package de.valtatix.wb.javagis.model.na;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface Node2strandLocalHome extends EJBLocalHome {

    /**
     * COMP_NAME serves lookups in the component environment; JNDI_NAME is the global binding name.
     */
    public static final String COMP_NAME="java:comp/env/ejb/Modell/Node2strand";
	public static final String JNDI_NAME = "Modell.Node2strand";

	// Create Methods
	public abstract Node2strandLocal create(Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version
														, Object src
														, Object dest
														, boolean withEvent
	) throws CreateException;

	// Finder Methods
	public abstract Node2strandLocal findByPrimaryKey(Integer aId) throws FinderException;
}
