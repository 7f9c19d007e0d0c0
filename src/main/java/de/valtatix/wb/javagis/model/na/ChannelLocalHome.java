package de.valtatix.wb.javagis.model.na;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface ChannelLocalHome extends EJBLocalHome{

	/**
	 * Name for a lookup through the component's own java:comp/env environment.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/Modell/Channel";
	/**
	 * Name for a lookup in the global naming context.
	 */
	public static final String JNDI_NAME = "Modell.Channel";

	/**
	 * version must be this package's VersionLocal. A null id is rejected with CreateException.
	 * With withEvent false, no create notification is sent.
	 */
	public ChannelLocal create(Integer id, de.valtatix.wb.javagis.model.VersionLocal version, boolean withEvent) throws CreateException;

	/**
	 * Throws FinderException when no object has this id.
	 */
	public ChannelLocal findByPrimaryKey(Integer id) throws FinderException;

}
