/*
 * Local home for the node-to-node relation with a value: create builds and links a new relation,
 * and the finders look relations up by id or by value.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.VersionLocal;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * <p>(onetomany:) Node - Node mit Percentage
 */
public interface Node2nodePercentLocalHome extends EJBLocalHome {

    /**
     * COMP_NAME is the name for a lookup in the component environment; JNDI_NAME is the global
     * binding name.
     */
    public static final String COMP_NAME="java:comp/env/ejb/Modell/Node2nodePercent";
	public static	final String JNDI_NAME	="Modell.Node2nodePercent";
	
	// Create Methods
	public abstract Node2nodePercentLocal create(Integer objectId, VersionLocal version , Object src, Object dest
													, boolean withEvent) throws CreateException;
	
	// Finder Methods

	public abstract Node2nodePercentLocal findByPrimaryKey(Integer id) throws FinderException;

	/**
	 * Returns a Collection, possibly empty, of relations holding the given value.
	 */
	public abstract Collection findByValue(Float value)
		throws FinderException;
	

}
