package de.valtatix.wb.javagis.model.na;

/**
 * Used for accessing JavaGIS Rb2rb model objects
 */
public interface Rb2rbLocalHome
  extends javax.ejb.EJBLocalHome {
  /**
   * COMP_NAME is the component-environment lookup name, and JNDI_NAME is the global binding.
   */
  final static String COMP_NAME =
    "java:comp/env/ejb/Modell/Rb2rb";
  public final static String JNDI_NAME =
    "Modell.Rb2rb";

  /**
   * Create Rb2rb object
   */
  public Rb2rbLocal create(
    Integer p_id,
    de.valtatix.wb.javagis.model.VersionLocal version,
    Object src,
    Object dest,
    boolean p_withEvent)
    throws javax.ejb.CreateException;

  /**
   * Finder methods for Rb2rb
   */
  public Rb2rbLocal findByPrimaryKey(Integer p_id)
    throws javax.ejb.FinderException;

  /**
   * Returns every Rb2rb whose value equals p_value, which may be none.
   */
  public java.util.Collection findByValue(Float p_value)
    throws javax.ejb.FinderException;
}
