package de.valtatix.wb.javagis.model;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a model version, as the elements see it.
 */
public interface VersionLocal extends EJBLocalObject {
}
