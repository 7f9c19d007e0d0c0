/*
 * Local home that creates a counter for a new key or finds the existing counter by its key.
 */
package de.valtatix.wb.javagis.model.na;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface IdManagerLocalHome extends EJBLocalHome {

	public IdManagerLocal create(String key) throws CreateException;

	public IdManagerLocal findByPrimaryKey(String key) throws FinderException;
}
