/*
 * Rb2rb exposes its id, its Float value, its source and destination Rb links and its version
 * through this local interface. It also offers the simple-property row accessors, the vector-set
 * accessors, the GisTransferObject conversion in both directions, and XML and text output, all of
 * which Rb2rbBean implements.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.util.Vector;

/**
 * Local Interface for de.valtatix.wb.javagis.model.na.Rb2rb
 */
public interface Rb2rbLocal
  extends de.valtatix.wb.javagis.model.RelationLocal {
  public Integer getId();

  public void setId(Integer p_id);

  public Float getValue();

  public void setValue(Float p_value);

  public RbLocal getSrcRb();

  public void setSrcRb(RbLocal srcRb);

  public RbLocal getDestRb();

  public void setDestRb(RbLocal destRb);

  /**
   * Returns the general model VersionLocal type, while setVersion takes the na-specific
   * VersionLocal.
   */
  public de.valtatix.wb.javagis.model.VersionLocal
    getVersion();

  public void setVersion(
    de.valtatix.wb.javagis.model.na.VersionLocal version);

  public BasePointTransfer getBasePoint();

  public void setBasePoint(BasePointTransfer pos);

  /* vector cache getter & setter for simple properties */
  public java.util.Vector getSimplePropertyRow();

  public Object getSimpleProperty(int pos);

  public void setSimpleProperty(int pos, Object value);

  public void setVectorSet(int pos, Object value);

  public Object getVectorSet(int pos);

  public Vector getVectorSets();

  public void setVectorSets(Vector vectorSets);

  /**
   * for generating a xml-geode consisting of all this bean's informations ...
   */
  public GisTransferObject toGisTransferObject();

  /**
   * Only the value is read back from the transfer object; the relation ends are not changed.
   */
  public void loadGisTransferObject(GisTransferObject gto);

  public void toXML(java.io.PrintWriter out);

  public String getInfo();
}
