/*
 * Local home of the station bean: create takes an id, version and event flag, and one finder per
 * string field complements lookup by primary key.
 */
package de.valtatix.wb.javagis.model.na;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TempStationLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/Modell/TempStation";
	public static final String JNDI_NAME = "Modell.TempStation";
	TempStationLocal create(Integer objectId,de.valtatix.wb.javagis.model.VersionLocal version,boolean withEvent) throws CreateException;
	TempStationLocal findByPrimaryKey(Integer id) throws FinderException;
		/**
		 * These multi-object finders return a Collection because several stations can share a
		 * value; by EJB rules no match gives an empty collection rather than an exception.
		 */
		Collection findByM_stationName(String m_stationName)  throws FinderException;
		Collection findByM_fileName(String m_fileName)  throws FinderException;
		Collection findByM_mesTableName(String m_mesTableName)  throws FinderException;
		Collection findByM_synTableName(String m_synTableName)  throws FinderException;
}
