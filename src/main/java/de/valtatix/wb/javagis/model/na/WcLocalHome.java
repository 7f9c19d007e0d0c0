/*
 * Local home for the Wc entity. It creates one from an id, a version and an event flag, and finds
 * Wcs by key or by exact index or name; the field finders return a Collection, which is empty when
 * nothing matches.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.VersionLocal;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface WcLocalHome extends EJBLocalHome {

    /**
     * Name under the component environment; JNDI_NAME is the short global name.
     */
    public static final String COMP_NAME="java:comp/env/ejb/Modell/Wc";
    public static final String JNDI_NAME="Modell.Wc";

    /** create */
    public WcLocal create( Integer objectId,
            VersionLocal version,
            boolean firePersistenceEvents)
            throws CreateException;

    /** findByPrimaryKey */
    public WcLocal findByPrimaryKey(
            Integer primKey)
            throws FinderException;

    /** findByM_wcIndex */
    public Collection findByM_wcIndex(String m_wcIndex)
            throws FinderException;

    /** findByM_wcName */
    public Collection findByM_wcName(String m_wcName)
            throws FinderException;

}
