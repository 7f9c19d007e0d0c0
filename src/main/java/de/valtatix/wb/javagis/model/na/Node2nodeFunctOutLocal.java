package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.RelationLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Vector;

/**
 * local interface of the bean
 */
public interface Node2nodeFunctOutLocal extends RelationLocal {

    // dependencies to other classes

    public de.valtatix.wb.javagis.model.VersionLocal getVersion ();
    /**
     * Clients can replace the version and both ends after creation, not only the container.
     */
    public void setVersion (de.valtatix.wb.javagis.model.na.VersionLocal version);

    // Basepoint

    public BasePointTransfer getBasePoint();
    /**
     * The bean always returns null here and ignores setBasePoint, since a relation has no
     * position.
     */
    public void setBasePoint(BasePointTransfer pos);

    // relation to the node table

    public NodeLocal getSrcNode();
    public void setSrcNode(NodeLocal value);

    // relation to the node table

    public NodeLocal getDestNode();
    public void setDestNode(NodeLocal value);

    // our properties

    public void setId(Integer value);
    /**
     * The id is the primary key given at creation and cannot be null.
     */
    public Integer getId();



    /**
     * access methods for property "path"
     */
    public void setPath (java.lang.String value);
    public java.lang.String getPath ();


    /**
     * Constructs a row with all simple properties
     */
     public Vector getSimplePropertyRow ();


    /**
     * returns Simple Property
     */
     public Object getSimpleProperty(int pos);

     /**
      * sets simple property
      */
     public void setSimpleProperty(int pos,Object value);

      /**
      * sets a vector set
      */
      public void setVectorSet(int pos, Object value);

      /**
      * gets a vector set
      */
      public Object getVectorSet(int pos);


      /**
      * sets allVectorSets
      */
      public void  setVectorSets(Vector value);


     /**
      * Constructs a vector containing all vector sets
      * A vector set is another vector which can be integrated into Table
      */
      public Vector getVectorSets();


  /**
   * converts oneself into a GisTransferObject
   * @return a GisTransferObject reflecting the content of this object
   */

  public GisTransferObject toGisTransferObject();

   /**
    * Writes an "o" element holding the id and a "rel" element naming the source and destination
    * node.
    */
   public void toXML(PrintWriter out);

   /**
    * Reads only the path; relation data in the transfer object is ignored. The text "null" leaves
    * the path unchanged.
    */
   public void loadGisTransferObject(GisTransferObject transferObject);

   /**
    * Gives the id followed by the primary key of each end that is set.
    */
   public String getInfo();
}
