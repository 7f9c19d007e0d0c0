/*
 * Rb2strand is a container-managed entity bean that links a source Rb to exactly one destination,
 * which can be a NullStrand, a Channel or an Rhb, each held in its own relation field. It has no
 * simple properties. ejbCreate stores only the id, and ejbPostCreate then picks the destination
 * field from the runtime type of the dest argument and can publish a creation event.
 * toGisTransferObject, toXML and getInfo each examine all three destination fields, and getDestKey
 * and getDestId return the key and id of the first destination field found set. ejbRemove
 * publishes a removal event when a version is present.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.util.GregorianCalendar;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * JavaBean for Rb2strand relation objects.
 */
public abstract class Rb2strandBean
  implements javax.ejb.EntityBean {
  /**
   * Set by the container in setEntityContext and cleared again in unsetEntityContext.
   */
  private transient javax.ejb.EntityContext ctx;

  /* abstract getter und setter for container managed objects */
  public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();

  public abstract RbLocal getSrcRb();

  public abstract void setSrcRb(RbLocal srcRb);

  /**
   * NullStrand, Channel and Rhb are alternative destinations, and ejbPostCreate fills only the one
   * that matches the type of dest.
   */
  public abstract NullStrandLocal getDestNullStrand();

  public abstract void setDestNullStrand(NullStrandLocal destNullStrand);

  public abstract ChannelLocal getDestChannel();

  public abstract void setDestChannel(ChannelLocal destChannel);

  public abstract RhbLocal getDestRhb();

  public abstract void setDestRhb(RhbLocal destRhb);

  public abstract void setVersion(
    de.valtatix.wb.javagis.model.na.VersionLocal version);

  /* abstract getter and setter for column value objectId */
  public abstract void setId(Integer id);

  public abstract Integer getId();

  /* vector cache getter & setter for simple properties */
  public BasePointTransfer getBasePoint() {
    // A relation has no position, so this always returns null, and setBasePoint ignores its
    // argument.
    return null;
  }

  public void setBasePoint(BasePointTransfer pos) {
  }

  /**
   * Rb2strand has no simple properties, so the row is always empty, getSimpleProperty returns null
   * for every position, and setSimpleProperty does nothing.
   */
  public java.util.Vector getSimplePropertyRow() {
    return new java.util.Vector();
  }

  public Object getSimpleProperty(int pos) {
    switch (pos) {
        default:
        return null;
    }
  }

  public void setSimpleProperty(int pos, Object value) {
    switch (pos) {
    }
  }

  /**
   * There are no vector sets either, so these accessors are no-ops, return null, or return an
   * empty Vector.
   */
  public void setVectorSet(int pos, Object value) {
    switch (pos) {
    }
  }

  public Object getVectorSet(int pos) {
    switch (pos) {
    }
    return null;
  }

  public Vector getVectorSets() {
    return new Vector();
  }

  public void setVectorSets(Vector vectorSets) {
  }

  /**
   * helper method for date2millis conversion
   */
  private Long date2Millis(Object date) {
    if (date == null) {
      return null;
    }
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime((java.util.Date) date);
    return new Long(calendar.getTimeInMillis());
  }

  /**
   * Method for generating a xml-geode consisting of all this objects informations ...
   */
  public de.valtatix.wb.javagis.xml.GisTransferObject
    toGisTransferObject() {
    // The table name and the id string (a null id becomes "null") identify the object in the
    // transfer object.
    String tableName = "rb2strand";

    de.valtatix.wb.javagis.xml.GisTransferObject
      gto =
      new de.valtatix.wb.javagis.xml.GisTransferObject
        (tableName, String.valueOf(getId()), true);

    String propKey = null;
    Object propValue = null;
    // no simple properties in rb2strand

    // relations -> only one relation allowed from here
    Object srcId = null;
    String srcKey = null;
    Object destId = null;
    String destKey = null;

    if (getSrcRb() != null) {
      srcId = getSrcRb().getId();
      srcKey = "rb";
    }

    // The destination checks run in the order nullStrand, channel, rhb, and each one overwrites
    // the key and id set before it. If more than one field were set, rhb would win here.
    if (getDestNullStrand() != null) {
      destId = getDestNullStrand().getId();
      destKey = "nullStrand";
    }
    if (getDestChannel() != null) {
      destId = getDestChannel().getId();
      destKey = "channel";
    }
    if (getDestRhb() != null) {
      destId = getDestRhb().getId();
      destKey = "rhb";
    }

    gto.setRelationSrcTable(srcKey);
    gto.setRelationDestTable(destKey);
    // An end that is not set gets the id "null".
    gto.setRelationSrcIdentifier(String.valueOf(srcId));
    gto.setRelationDestIdentifier(String.valueOf(destId));

    return gto;
  }

  /**
   * Writes an o element with the id, an empty sp element because there are no properties, a rel
   * element with the source and destination keys and ids, and then closes o. Destinations are
   * resolved in the same overwrite order as in toGisTransferObject.
   */
  public void toXML(java.io.PrintWriter out) {
    Tools.genXmlTag(out, "o", "ID", String.valueOf(this.getId()));
    Tools.genXmlTag(out, "sp");
    Tools.genXmlTag(out, "/sp");
    Object srcId = null;
    String srcKey = null;
    Object destId = null;
    String destKey = null;

    if (getSrcRb() != null) {
      srcId = getSrcRb().getId();
      srcKey = "rb";
    }

    if (getDestNullStrand() != null) {
      destId = getDestNullStrand().getId();
      destKey = "nullStrand";
    }
    if (getDestChannel() != null) {
      destId = getDestChannel().getId();
      destKey = "channel";
    }
    if (getDestRhb() != null) {
      destId = getDestRhb().getId();
      destKey = "rhb";
    }

    String[] attNames = {"srcKey", "srcID", "destKey", "destID"};
    // As in toGisTransferObject, a missing source or destination is written as "null".
    String[] atts =
      {srcKey, String.valueOf(srcId), destKey, String.valueOf(destId)};

    Tools.genXml(out, "rel", attNames, atts, "");

    Tools.genXmlTag(out, "/o");
  }

  /**
   * sets the simple properties given in the gto
   */
  public void loadGisTransferObject(GisTransferObject gto) {

    // no simple properties in rb2strand
  }

  /**
   * Adds one "to" segment for each destination field that is set, using primary keys; for id 5
   * from Rb 2 to Channel 9 it gives "ID#5Relation from Rb (2)         to   Channel (9)".
   */
  public String getInfo() {
    String info = "ID#" + String.valueOf(getId());
    if (getSrcRb() != null) {
      info +=
        "Relation from Rb (" +
          String.valueOf(getSrcRb()
            .getPrimaryKey()) +
          ")";
    }
    if (getDestNullStrand() != null) {
      info +=
        "         to   NullStrand (" +
          String.valueOf(getDestNullStrand()
            .getPrimaryKey()) +
          ")";
    }
    if (getDestChannel() != null) {
      info +=
        "         to   Channel (" +
          String.valueOf(getDestChannel()
            .getPrimaryKey()) +
          ")";
    }
    if (getDestRhb() != null) {
      info +=
        "         to   Rhb (" +
          String.valueOf(getDestRhb()
            .getPrimaryKey()) +
          ")";
    }

    return info;
  }

  /**
   * Standard EJB methods
   */
  public void setEntityContext(javax.ejb.EntityContext ctx) {
    this.ctx = ctx;
  }

  public void unsetEntityContext() {
    this.ctx = null;
  }

  /**
   * Create method for Rb2strand object
   */
  public Integer ejbCreate(
    Integer objectId,
    de.valtatix.wb.javagis.model.VersionLocal version,
    Object src,
    Object dest,
    boolean p_withEvent)
    throws javax.ejb.CreateException {
    // A null id is rejected before anything is stored. Returning null follows the CMP convention
    // of letting the container derive the primary key.
    if (objectId == null) {
      throw new CreateException("objectId is null :-o");
    }
    this.setId(objectId);
    return null;
  }

  /**
   * ejbPostCreate for Rb2strand
   */
  public void ejbPostCreate(
    Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, Object src, Object dest,
    boolean p_withEvent) {
    // relations
    setSrcRb(null);

    // The source is cleared first, and the three type tests then decide which destination field is
    // filled. If src is not an RbLocal, or dest matches none of the three types, no version or
    // relation is stored.
    if (src instanceof RbLocal && dest instanceof
      NullStrandLocal) {
        this.setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
        this.setSrcRb((RbLocal) src);
        this.setDestNullStrand((NullStrandLocal)
          dest);
      }
    if (src instanceof RbLocal && dest instanceof
      ChannelLocal) {
        this.setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
        this.setSrcRb((RbLocal) src);
        this.setDestChannel((ChannelLocal) dest);
      }
    if (src instanceof RbLocal && dest instanceof
      RhbLocal) {
        this.setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
        this.setSrcRb((RbLocal) src);
        this.setDestRhb((RhbLocal) dest);
      }

    // Requesting an event needs a non-null version, because its primary key is read here. Naming
    // and JMS failures are printed and swallowed, so the object is created even if the event is
    // lost.
    if (p_withEvent == true) {
      try {
        EJBEvent event =
          new EJBEvent(
            "Modell",
            4,
            version.getPrimaryKey(),
            10,
            objectId);
        EJBEventHelper eventHelper = new EJBEventHelper();
        eventHelper.fireEvent(event);
      }
      catch (NamingException ne) {
        ne.printStackTrace();
      }
      catch (JMSException je) {
        je.printStackTrace();
      }
    }
  }

  public Object getSrcId() {
    if (getSrcRb() != null) {
      return getSrcRb().getId();
    }
    return null;
  }

  /**
   * Checks nullStrand, then channel, then rhb and returns the id of the first destination that is
   * set; getDestKey uses the same order and returns the matching key.
   */
  public Object getDestId() {
    if (getDestNullStrand() != null) {
      return getDestNullStrand().getId();
    }
    if (getDestChannel() != null) {
      return getDestChannel().getId();
    }
    if (getDestRhb() != null) {
      return getDestRhb().getId();
    }
    return null;
  }

  public String getSrcKey() {
    if (getSrcRb() != null) {
      return "rb";
    }
    return null;
  }

  public String getDestKey() {
    if (getDestNullStrand() != null) {
      return "nullStrand";
    }
    if (getDestChannel() != null) {
      return "channel";
    }
    if (getDestRhb() != null) {
      return "rhb";
    }
    return null;
  }

  /**
   * Empty ejbXXX methods for basic bean and container events
   */
  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void ejbLoad() {
  }

  public void ejbStore() {
  }

  /**
   * Remove Rb2strand object, firing a removal event if it belongs to a version
   */
  public void ejbRemove() throws javax.ejb.RemoveException {
    // The removal event is published only when a version is set. Naming and JMS failures are
    // printed and do not block the removal.
    de.valtatix.wb.javagis.model.VersionLocal myVersion = getVersion();
    if (myVersion != null) {
      try {
        EJBEvent event =
          new EJBEvent(
            "Modell",
            5,
            this.getVersion()
              .getPrimaryKey(),
            10,
            this.getId());
        EJBEventHelper eventHelper = new EJBEventHelper();
        eventHelper.fireEvent(event);
      }
      catch (NamingException ne) {
        ne.printStackTrace();
      }
      catch (JMSException je) {
        je.printStackTrace();
      }
    }
  }
}
