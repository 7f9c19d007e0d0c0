package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.RelationLocal;
import de.valtatix.wb.javagis.model.VersionLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Vector;

/**
 * Local view of a Wc2objects relation. Each instance links one source Wc to one destination of
 * kind NullStrand, Channel, Rhb, Rb or Node.
 */
public interface Wc2objectsLocal extends RelationLocal {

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

    /**
     * Null when creation received no WcLocal source with a matching destination.
     */
    public WcLocal getSrcWc();

    /** setSrcWc */
    public void setSrcWc(WcLocal srcWc);

    /** getDestNullStrand */
    public NullStrandLocal getDestNullStrand();

    /** setDestNullStrand */
    public void setDestNullStrand(NullStrandLocal destNullStrand);

    /** getDestChannel */
    public ChannelLocal getDestChannel();

    /** setDestChannel */
    public void setDestChannel(ChannelLocal destChannel);

    /** getDestRhb */
    public RhbLocal getDestRhb();

    /** setDestRhb */
    public void setDestRhb(RhbLocal destRhb);

    /** getDestRb */
    public RbLocal getDestRb();

    /** setDestRb */
    public void setDestRb(RbLocal destRb);

    /** getDestNode */
    public NodeLocal getDestNode();

    /** setDestNode */
    public void setDestNode(NodeLocal destNode);

   /**
    * Carries table "wc2objects" plus the source and destination kinds and ids; an end that is not
    * set gets the id "null".
    */
   public GisTransferObject toGisTransferObject();
   
    /**
     * Applies nothing from the transfer object.
     */
    public void loadGisTransferObject(GisTransferObject transferObject);
   
   public void toXML(PrintWriter out);
   
}
