package de.valtatix.wb.javagis.model.na;

import javax.ejb.EJBLocalObject;

/**
 * Hands out the ids of one table, keyed by e.g. "Modell.Node".
 */
public interface IdManagerLocal extends EJBLocalObject {

	/**
	 * A new id on each call, counted from 1 for this key.
	 */
	public Integer useId();
}
