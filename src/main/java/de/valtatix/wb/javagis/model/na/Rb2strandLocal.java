/*
 * Rb2strand exposes its id, its source Rb, its three alternative destinations (NullStrand,
 * Channel, Rhb) and its version through this local interface. It also offers the property and
 * vector-set accessors, the GisTransferObject conversion and XML and text output, all of which
 * Rb2strandBean implements.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.util.Vector;

/**
 * Local Interface for de.valtatix.wb.javagis.model.na.Rb2strand
 */
public interface Rb2strandLocal
  extends de.valtatix.wb.javagis.model.RelationLocal {
  public Integer getId();

  public void setId(Integer p_id);

  public RbLocal getSrcRb();

  public void setSrcRb(RbLocal srcRb);

  /**
   * Only one of the three destination getters is expected to return non-null, namely the one
   * ejbPostCreate set from the type of dest.
   */
  public NullStrandLocal getDestNullStrand();

  public void setDestNullStrand(NullStrandLocal destNullStrand);

  public ChannelLocal getDestChannel();

  public void setDestChannel(ChannelLocal destChannel);

  public RhbLocal getDestRhb();

  public void setDestRhb(RhbLocal destRhb);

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
   * Since there are no simple properties, this ignores the transfer object entirely.
   */
  public void loadGisTransferObject(GisTransferObject gto);

  public void toXML(java.io.PrintWriter out);

  public String getInfo();
}
