/*
 * Local view of the Wc entity, exposing its id, its version, its index and name fields, positional
 * property access, transfer-object and XML conversion, and its two relationship collections.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ObjectLocal;
import de.valtatix.wb.javagis.model.VersionLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Vector;

public interface WcLocal extends ObjectLocal {

    /** getVersion */
    public VersionLocal getVersion();

   /** returns array of infos */
    public String getInfo();

    /** getBasePoint */
    public BasePointTransfer getBasePoint();
 
    /** setBasePoint */
    public void setBasePoint(BasePointTransfer pos);


    /** setVersion */
    public void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal localVersion);

    /** setId */
    public void setId(Integer id);


    /** getId */
    public Integer getId();

    /** getSimplePropertyRow */
    public Vector getSimplePropertyRow();

    /** getSimpleProperty */
    public Object getSimpleProperty(int pos);

     /** setSimpleProperty */
    public void setSimpleProperty(int pos, Object value);
    
    /** setVectorSet */
    public void setVectorSet(int pos, Object value);

    /**getVectorSet */
    public Object getVectorSet(int pos);

    /**getVectorSets */
    public Vector getVectorSets();

    /**setVectorSets */
    public void setVectorSets(Vector vectorSets);

    /** setM_wcIndex */
    public void setM_wcIndex(String m_wcIndex);

    /** getM_wcIndex */
    public String getM_wcIndex();


    /** setM_wcName */
    public void setM_wcName(String m_wcName);

    /** getM_wcName */
    public String getM_wcName();


   /**
    * Writes both fields under table "wc", with a null field written as the text "null".
    */
   public GisTransferObject toGisTransferObject();
   
    /**
     * Sets a field only when the transfer holds a value other than the text "null".
     */
    public void loadGisTransferObject(GisTransferObject transferObject);
   
   /**
    * Writes the 'o' element with both fields as attributes of 'sp'.
    */
   public void toXML(PrintWriter out);
  
    /** getRelToWc2objects */
    public Collection getRelToWc2objects();

    /** setRelToWc2objects */
    public void setRelToWc2objects(Collection relToWc2objects);

    /** getRelToWc2nodes */
    public Collection getRelToWc2nodes();

    /** setRelToWc2nodes */
    public void setRelToWc2nodes(Collection relToWc2nodes);

    /**
     * Forward relations come back as [table name, Vector of ids] pairs, for non-empty collections
     * only; backward relations are always empty.
     */
    public Vector returnForwardRelations();
    public Vector returnBackwardRelations();
}
