package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.PrintWriter;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * The main bean class for the Relation Object "Node2nodeConstOut"
 *
 */
public abstract class Node2nodeConstOutBean implements EntityBean {

    
    /**
     * The container sets this in setEntityContext and clears it in unsetEntityContext. Being
     * transient, it is never part of the instance's serialized state.
     */
    private transient EntityContext ctx;

    // dependencies to other classes

    public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion ();

    // relation to the node table
    public abstract NodeLocal getSrcNode();
    public abstract void setSrcNode(NodeLocal value);

    // relation to the node table
    public abstract NodeLocal getDestNode();
    public abstract void setDestNode(NodeLocal value);

    public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

    public abstract void setId(Integer value);
    public abstract Integer getId();
    /**
     * A relation has no position of its own. The base point is always null, and setBasePoint
     * ignores its argument.
     */
    public BasePointTransfer getBasePoint(){
         return null;};
    public void setBasePoint(BasePointTransfer pos){};

    // our properties

    /**
     * access methods for property "value"
     */
    public abstract void setValue (java.lang.Float value);
    public abstract java.lang.Float getValue ();





    /**
     * Constructs a row with all simple properties
     */
     public Vector getSimplePropertyRow (){
         // The column order must match the positions in getSimpleProperty and setSimpleProperty.
         // "value" is position 0.
         Vector resultRow = new Vector();


        resultRow.add(getValue());


         return resultRow;
     }


    /**
     * returns Simple Property
     */
     public Object getSimpleProperty(int pos){
         // Only position 0 exists; any other position yields null.
         switch(pos){
              case 0: return(getValue());
              default : return null;
         }
     }

     /**
      * sets simple property
      */
      public void setSimpleProperty(int pos,Object value) {
          switch(pos){
              // Throws ClassCastException unless value is a Float; a Double or a String is
              // refused. Other positions are ignored.
              case 0: setValue((java.lang.Float) value); break;
              default : break;
          }
      }

      /**
      * sets a vector set
      */
      public void setVectorSet(int pos, Object value){
           // This relation has no vector sets, so every position is ignored here and getVectorSet
           // always returns null.
           switch(pos){
              default : break;
           }
      }

      /**
      * gets a vector set
      */
      public Object getVectorSet(int pos){
           switch(pos){
              default : return null;
           }
      }


     /**
      * Constructs a vector containing all vector sets
      * A vector set is another vector which can be integrated into Table
      */
      public Vector getVectorSets(){
           // Always empty, since the relation has no vector sets.
            return new Vector();
      }


      /**
      * Fills row with all vector sets
      */
     public void setVectorSets (Vector vectorSets){

     }


  /**
   * converts oneself into a GisTransferObject
   * @return a GisTransferObject reflecting the content of this object
   */


    public GisTransferObject toGisTransferObject(){
        final String tableName = "node2nodeConstOut";
        GisTransferObject gto = new GisTransferObject(tableName, String.valueOf(getId()),true);
        String key = null;
        Object value = null;

        key = "value";
        value = getValue();
        // A null value is written as the text "null", and any other value uses Float.toString. For
        // example, 2.5 becomes "2.5", which loadGisTransferObject parses back to 2.5.
        if (value != null) gto.addSimpleProperty(key, value.toString());else gto.addSimpleProperty(key,"null");
        // relationobjects

        Object srcId=null ,destId=null;
        String srcKey=null, destKey = null;
        // Both ends live in the node table, so the key is "node" whenever that end is set.
        if(getSrcNode() != null){
            srcId = getSrcNode().getId();
            srcKey = "node";
            }
        if(getDestNode() != null){
            destId = getDestNode().getId();
            destKey = "node";
            }

        gto.setRelationSrcTable(srcKey);
        gto.setRelationDestTable(destKey);
        gto.setRelationSrcIdentifier(String.valueOf(srcId));
        gto.setRelationDestIdentifier(String.valueOf(destId));
        return gto;
    };


  /**
   * writes oneself as xml to the given writer
   * @param out - the writer receiving the xml code
   */
    public void toXML(PrintWriter out){
        // Opens the "o" element carrying the id. The closing "/o" tag at the end makes everything
        // written in between its content.
        Tools.genXmlTag(out,"o", "ID", String.valueOf(getId()));

        Object[] simpleProps = {
            getValue()
            };
        String[] simplePropertyKeys = {"value"};
        Tools.genXmlOpenTag(out,"sp", simplePropertyKeys, simpleProps);
        Tools.genXmlTag(out,"/sp");


        // relationobjects

        Object srcId=null ,destId=null;
        String srcKey=null, destKey = null;
        if(getSrcNode() != null){
            srcId = getSrcNode().getId();
            srcKey = "node";
            }
        if(getDestNode() != null){
            destId = getDestNode().getId();
            destKey = "node";
            }
        String[] attNames = {"srcKey", "srcID", "destKey", "destID"};
        String[] atts = {srcKey, String.valueOf(srcId), destKey, String.valueOf(destId)};
        // Attribute values follow the order of attNames: source key, source id, destination key,
        // destination id.
        Tools.genXml(out,"rel" , attNames, atts, "");
        Tools.genXmlTag(out,"/o");
    }


    public void loadGisTransferObject(GisTransferObject transferObject){
        String key=null,value=null;
        key = "value";
        value = transferObject.getSimpleProperty(key);
        // A missing key or the text "null" leaves the value unchanged. Any other text that is not
        // a number throws NumberFormatException.
        if (value != null && !"null".equals(value)) this.setValue(new Float(value));
        // relationobjects
        // note: no use in doing anything here
    };


    /**
     * method to build a string containing information about the object
     */
    public String getInfo() {
        // Example: id 7 from node 3 to node 9 gives "ID#7Relation from Node (3)         to   Node
        // (9)". An unset end drops its part.
        String info = "ID#" + getId();
        if (getSrcNode() != null){
            info += "Relation from Node (";
            info += getSrcNode().getPrimaryKey();
            info += ")";
        }
        if (getDestNode() != null){
            info += "         to   Node (";
            info +=getDestNode().getPrimaryKey();
            info += ")";
        }
        return info;

    }




// ------ Lifecycle methoden

    /**
     * Set the associated entity context. The container invokes this method
     * on an instance after the instance has been created.
     * <p>This method is called with no transaction context.
     *
     * @param ctx An EntityContext interface for the instance. The instance
     *            should store the reference to the context in an instance
     *            variable.
     */
    public void setEntityContext(EntityContext ctx){
        this.ctx = ctx;
    }

    /**
     * Unset the associated entity context. The container calls this method
     * before removing the instance. This is the last method that the container
     * invokes on the instance. The Java garbage collector will eventually
     * invoke the finalize() method on the instance.
     * <p>This method is called with no transaction context.
     */
    public void unsetEntityContext(){
        ctx = null;
    }

    /**
     * Activates the object:
     * This method is called to signal that the instance is in the ready state.
     * The instance may acquire resources in this method.
     * In the activated state, an instance may receive any of the invocations
     * defined in its remote or local component interface,
     * or in its remote or local home interface.
     * <p> This method executes in an unspecified transaction context.
     */
    public void ejbActivate(){}

    /**
     * Passivates an instance: A passivate transition occurs when the instance
     * exists in the ready state, and it is moved to the pooled state.
     * The instance should store any of its references in the instance
     * variables so that they are not disconnected when the instance is
     * passivated.
     * This method executes in an unspecified transaction context.
     */
    public void ejbPassivate(){}


    /**
     * Initialize the instance by pulling its state from an underlying
     * persistent table.
     */
    public void ejbLoad(){}

    /**
     * Update the database table to with the current instance variable state.
     */
    public void ejbStore(){}


    /**
     * Removes the instance from the database. 
     */
    public void ejbRemove() throws RemoveException{

	de.valtatix.wb.javagis.model.na.VersionLocal myVersion = getVersion();

          // do the event firing
          // only if there is a version object - when myVersion is null, we are not allowed to fire an event

	if (myVersion != null) {

                try {

			// Removal sends code 5 and creation sends code 4. The 17 must stay equal to the one in
			// ejbPostCreate so both events refer to the same kind of object.
			EJBEvent event = new EJBEvent ("Modell", 5, getVersion().getPrimaryKey(), 17, getId());
			EJBEventHelper eventHelper = new EJBEventHelper();
			eventHelper.fireEvent (event);

		} catch (NamingException e) {
			// A failed send is only printed; the removal still goes ahead.
			e.printStackTrace();
		} catch (JMSException e) {
			e.printStackTrace();
		}
	}
    }



        /**
	 * Creates an instance of this Entity Bean with the given id.
	 */

	public java.lang.Integer ejbCreate (Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, Object src , Object dest, boolean eventfire) throws CreateException {

   		// The id becomes the primary key, so a null id is refused before anything is stored.
   		if(objectId == null) throw (new CreateException("objectId is null :-o"));

		setId(objectId);

		// With container-managed persistence, ejbCreate returns null and the container takes the
		// key from the id set above.
		return null;
	}



        /**
         * Finalizes the creation of an instance of this Entity Bean.
         *
         */

       	public void ejbPostCreate (Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, Object src , Object dest,  boolean eventfire) {
		// Relationship fields may only be set here, in ejbPostCreate, once the entity has an
		// identity, not in ejbCreate.
		setSrcNode(null);
		// The version and both ends are set only when src and dest are both NodeLocal. Otherwise
		// none of them is set here.
		if((src instanceof NodeLocal) && (dest instanceof NodeLocal)){
		        setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
			setSrcNode ((NodeLocal) src);
	    		setDestNode ((NodeLocal) dest);
		}
                // The creation event is sent only on request. As in ejbRemove, send failures are
                // printed and creation still succeeds.
                if (eventfire){

                 try {

			EJBEvent event = new EJBEvent ("Modell", 4, version.getPrimaryKey(), 17, objectId);
			EJBEventHelper eventHelper = new EJBEventHelper();
			eventHelper.fireEvent (event);

		} catch (NamingException e) {
			e.printStackTrace();
		} catch (JMSException e) {
			e.printStackTrace();
		}
                }

    	}

        /**
         * Null when no source node is set. The three accessors below follow the same rule for
         * their end.
         */
        public Object getSrcId(){
            if(getSrcNode() != null) return(getSrcNode().getId());
            return(null);
        }

        public Object getDestId(){
             if(getDestNode() != null) return(getDestNode().getId());
            return(null);
        }

        public String getSrcKey(){
            if(getSrcNode() != null) return("node");
            return(null);
        }
         public String getDestKey(){
             if(getDestNode() != null) return("node");
            return(null);
        }
 }
