/*
 * Local home that creates a version from a non-null id and finds one by primary key or all of
 * them.
 */
package de.valtatix.wb.javagis.model.na;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface VersionLocalHome extends EJBLocalHome {

	/**
	 * With withEvent false, no create notification is sent.
	 */
	public VersionLocal create(Integer id, boolean withEvent) throws CreateException;

	public VersionLocal findByPrimaryKey(Integer id) throws FinderException;

	/**
	 * Returns every stored version.
	 */
	public Collection findAll() throws FinderException;
}
