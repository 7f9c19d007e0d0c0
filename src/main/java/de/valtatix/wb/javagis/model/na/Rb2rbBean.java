/*
 * Rb2rb is a container-managed entity bean that links a source Rb to a destination Rb and carries
 * a single Float value. Creation is split in two steps: ejbCreate stores only the id, and
 * ejbPostCreate attaches the version and both Rb ends, and can publish a creation event. The
 * object can be exported either as a GisTransferObject or as XML through Tools. Both exports use
 * the same source and destination keys and ids that getSrcKey, getSrcId, getDestKey and getDestId
 * return, and write a missing end as "null". loadGisTransferObject reads back only the value. When
 * the version is set, ejbRemove publishes a removal event.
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
 * JavaBean for Rb2rb relation objects.
 */
public abstract class Rb2rbBean
  implements javax.ejb.EntityBean {
  /**
   * Set by the container in setEntityContext and cleared again in unsetEntityContext.
   */
  private transient javax.ejb.EntityContext ctx;

  /* abstract getter und setter for container managed objects */
  public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();

  /**
   * Container-managed relation to the source Rb; it stays null if ejbPostCreate did not receive
   * two Rb ends.
   */
  public abstract RbLocal getSrcRb();

  public abstract void setSrcRb(RbLocal srcRb);

  public abstract RbLocal getDestRb();

  public abstract void setDestRb(RbLocal destRb);

  public abstract void setVersion(
    de.valtatix.wb.javagis.model.na.VersionLocal version);

  /* abstract getter and setter for column value objectId */
  public abstract void setId(Integer id);

  public abstract Integer getId();

  /* abstract getter and setter for column value  value */
  public abstract void setValue(Float p_value);

  /**
   * The only simple property; it may be null, and the exports then write the text "null".
   */
  public abstract Float getValue();

  /* vector cache getter & setter for simple properties */
  public BasePointTransfer getBasePoint() {
    // A relation has no position, so this always returns null, and setBasePoint ignores its
    // argument.
    return null;
  }

  public void setBasePoint(BasePointTransfer pos) {
  }

  /**
   * Returns a one-element row holding the value at index 0, the same position that
   * getSimpleProperty and setSimpleProperty use.
   */
  public java.util.Vector getSimplePropertyRow() {
    java.util.Vector resultRow = new java.util.Vector();
    resultRow.add(getValue());
    return resultRow;
  }

  public Object getSimpleProperty(int pos) {
    switch (pos) {
      case 0:
        return getValue();
      default:
        return null;
    }
  }

  /**
   * Only position 0 is handled, and any other position is ignored without error. A non-Float
   * argument throws ClassCastException at the cast, while null is accepted and clears the value.
   */
  public void setSimpleProperty(int pos, Object value) {
    switch (pos) {
      case 0:
        setValue((Float) value);
        break;
    }
  }

  /**
   * Rb2rb has no vector sets, so the empty switch makes this setter a no-op, and getVectorSet
   * always falls through to null.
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
    String tableName = "rb2rb";

    de.valtatix.wb.javagis.xml.GisTransferObject
      gto =
      new de.valtatix.wb.javagis.xml.GisTransferObject
        (tableName, String.valueOf(getId()), true);

    String propKey = null;
    Object propValue = null;

    // simple properties
    propKey = "value";
    // A null value is written as the string "null", which loadGisTransferObject recognises and
    // skips, so a round trip leaves the value unchanged instead of failing in the Float parse.
    propValue = getValue();
    if (propValue != null) {
      gto.addSimpleProperty(propKey, propValue.toString());
    } else {
      gto.addSimpleProperty(propKey, "null");
    }

    // relations -> only one relation allowed from here
    Object srcId = null;
    String srcKey = null;
    Object destId = null;
    String destKey = null;

    // Both ends of this relation are Rb objects, so each present end gets the key "rb". An absent
    // end leaves its key null and its id null.
    if (getSrcRb() != null) {
      srcId = getSrcRb().getId();
      srcKey = "rb";
    }
    if (getDestRb() != null) {
      destId = getDestRb().getId();
      destKey = "rb";
    }

    gto.setRelationSrcTable(srcKey);
    gto.setRelationDestTable(destKey);
    // An end that is not set gets the id "null".
    gto.setRelationSrcIdentifier(String.valueOf(srcId));
    gto.setRelationDestIdentifier(String.valueOf(destId));

    return gto;
  }

  /**
   * Writes an o element carrying the id, an empty sp element with the value as an attribute, a rel
   * element with the two keys and ids, and then closes o. The end keys and ids are worked out the
   * same way as in toGisTransferObject.
   */
  public void toXML(java.io.PrintWriter out) {
    Tools.genXmlTag(out, "o", "ID", String.valueOf(this.getId()));
    Object[] simpleProps = {this.getValue()};
    String[] simplePropertyKeys = {"value"};
    Tools.genXmlOpenTag(out, "sp", simplePropertyKeys, simpleProps);
    Tools.genXmlTag(out, "/sp");
    Object srcId = null;
    String srcKey = null;
    Object destId = null;
    String destKey = null;

    if (getSrcRb() != null) {
      srcId = getSrcRb().getId();
      srcKey = "rb";
    }
    if (getDestRb() != null) {
      destId = getDestRb().getId();
      destKey = "rb";
    }

    String[] attNames = {"srcKey", "srcID", "destKey", "destID"};
    // As in toGisTransferObject, a missing end is written as "null".
    String[] atts =
      {srcKey, String.valueOf(srcId), destKey, String.valueOf(destId)};

    Tools.genXml(out, "rel", attNames, atts, "");

    Tools.genXmlTag(out, "/o");
  }

  /**
   * sets the simple properties given in the gto
   */
  public void loadGisTransferObject(GisTransferObject gto) {
    // A missing property or the text "null" leaves the current value untouched. Any other text is
    // parsed with new Float, so "2.5" sets 2.5f, and non-numeric text throws
    // NumberFormatException.
    String value = gto.getSimpleProperty("value");
    if ((value != null) && (!"null".equals(value))) {
      setValue(new Float(value));
    }

  }

  /**
   * Builds a one-line description from the primary keys of the ends; for id 7 with ends 3 and 4 it
   * gives "ID#7Relation from Rb (3)         to   Rb (4)", with no separator after the id.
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
    if (getDestRb() != null) {
      info +=
        "         to   Rb (" +
          String.valueOf(getDestRb()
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
   * Create method for Rb2rb object
   */
  public Integer ejbCreate(
    Integer objectId,
    de.valtatix.wb.javagis.model.VersionLocal version,
    Object src,
    Object dest,
    boolean p_withEvent)
    throws javax.ejb.CreateException {
    // A null id is rejected before anything is stored. Returning null is the CMP convention of
    // letting the container build the primary key from the id field.
    if (objectId == null) {
      throw new CreateException("objectId is null :-o");
    }
    this.setId(objectId);
    return null;
  }

  /**
   * ejbPostCreate for Rb2rb
   */
  public void ejbPostCreate(
    Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, Object src, Object dest,
    boolean p_withEvent) {
    // relations
    setSrcRb(null);

    // The source is cleared first. The version and both ends are set only when both arguments are
    // RbLocal; otherwise the object stays unlinked and without a version, and ejbRemove will then
    // fire no event for it.
    if (src instanceof RbLocal && dest instanceof
      RbLocal) {
        this.setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
        this.setSrcRb((RbLocal) src);
        this.setDestRb((RbLocal) dest);
      }

    // When an event is requested, version must be non-null, because its primary key is read here.
    // Naming or JMS failures are only printed, so creation still succeeds without the event.
    if (p_withEvent == true) {
      try {
        EJBEvent event =
          new EJBEvent(
            "Modell",
            4,
            version.getPrimaryKey(),
            13,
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

  /**
   * Returns the source Rb id, or null when no source is linked; getDestId, getSrcKey and
   * getDestKey follow the same pattern.
   */
  public Object getSrcId() {
    if (getSrcRb() != null) {
      return getSrcRb().getId();
    }
    return null;
  }

  public Object getDestId() {
    if (getDestRb() != null) {
      return getDestRb().getId();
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
    if (getDestRb() != null) {
      return "rb";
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
   * Remove Rb2rb object, firing a removal event if it belongs to a version
   */
  public void ejbRemove() throws javax.ejb.RemoveException {
    // A removal event is published only for objects that have a version. As in ejbPostCreate,
    // naming and JMS failures are printed and do not stop the removal.
    de.valtatix.wb.javagis.model.VersionLocal myVersion = getVersion();
    if (myVersion != null) {
      try {
        EJBEvent event =
          new EJBEvent(
            "Modell",
            5,
            this.getVersion()
              .getPrimaryKey(),
            13,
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
