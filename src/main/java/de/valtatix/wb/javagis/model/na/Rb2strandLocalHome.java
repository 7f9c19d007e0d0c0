package de.valtatix.wb.javagis.model.na;

/**
 * Used for accessing JavaGIS Rb2strand model objects
 */
public interface Rb2strandLocalHome
  extends javax.ejb.EJBLocalHome {
  /**
   * COMP_NAME is the component-environment lookup name, and JNDI_NAME is the global binding.
   */
  final static String COMP_NAME =
    "java:comp/env/ejb/Modell/Rb2strand";
  public final static String JNDI_NAME =
    "Modell.Rb2strand";

  /**
   * Create Rb2strand object
   */
  public Rb2strandLocal create(
    Integer p_id,
    de.valtatix.wb.javagis.model.VersionLocal version,
    Object src,
    Object dest,
    boolean p_withEvent)
    throws javax.ejb.CreateException;

  /**
   * Finder methods for Rb2strand
   */
  public Rb2strandLocal findByPrimaryKey(Integer p_id)
    throws javax.ejb.FinderException;
}
