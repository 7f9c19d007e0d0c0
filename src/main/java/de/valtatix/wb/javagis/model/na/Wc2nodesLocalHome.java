/*
 * Local home for Wc2nodes relations. create takes the general version view and untyped ends, which
 * the bean links only when they are a WcLocal and a NodeLocal. findByPrimaryKey looks a relation
 * up by its Integer id.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.VersionLocal;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface Wc2nodesLocalHome extends EJBLocalHome {

    /**
     * COMP_NAME resolves only inside a component's own java:comp/env. JNDI_NAME is the global
     * binding name.
     */
    public static final String COMP_NAME="java:comp/env/ejb/Modell/Wc2nodes";
    public static final String JNDI_NAME="Modell.Wc2nodes";

    /** create */
    public Wc2nodesLocal create( Integer objectId,
            VersionLocal version,
            Object src,
            Object dest,
            boolean firePersistenceEvents)
            throws CreateException;

    /** findByPrimaryKey */
    public Wc2nodesLocal findByPrimaryKey(
            Integer primKey)
            throws FinderException;

}
