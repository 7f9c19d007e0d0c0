package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ElementLocal;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.model.na.vectorsets.ChannelM_channelData;
import de.valtatix.wb.javagis.xml.GisTransferObject;
import de.valtatix.wb.javagis.xml.VectorSet;
import de.valtatix.wb.javagis.xml.XmlConvert;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Channel strand, element table 1 ("channel"). Every event it sends carries table number 1.
 */
public abstract class ChannelBean implements EntityBean{

   private transient EntityContext ctx;

   /**
    * The version relation is typed with this package's VersionLocal, the local interface of the
    * version entity.
    */
   public abstract VersionLocal getVersion();
   public abstract void setVersion (VersionLocal vl);

   public abstract Collection getRelToStrand2node();
   public abstract void setRelToStrand2node (Collection relation);
   public abstract Collection getRelFromWc2objects();
   public abstract void setRelFromWc2objects (Collection relation);
   public abstract Collection getRelFromRb2strand();
   public abstract void setRelFromRb2strand (Collection relation);
   public abstract Collection getRelFromNode2strand();
   public abstract void setRelFromNode2strand (Collection relation);

   /**
    * Returns one entry per non-empty forward relation, each a two-element Vector of the relation
    * name and a Vector of the related ids. With no related elements the result is an empty Vector.
    */
   public Vector returnForwardRelations(){
      Vector tmp = new Vector();
      addRelation(tmp, "strand2node", this.getRelToStrand2node());
      return tmp;
   }

   /**
    * Same entry shape as returnForwardRelations, in the fixed order wc2objects, rb2strand,
    * node2strand. Empty relations are left out.
    */
   public Vector returnBackwardRelations(){
      Vector tmp = new Vector();
      addRelation(tmp, "wc2objects", this.getRelFromWc2objects());
      addRelation(tmp, "rb2strand", this.getRelFromRb2strand());
      addRelation(tmp, "node2strand", this.getRelFromNode2strand());
      return tmp;
   }

   /**
    * Adds [name, Vector of ids] to result unless rels is empty. Every element of rels must be an
    * ElementLocal.
    */
   private void addRelation(Vector result, String name, Collection rels){
      if(rels.size()>0){
         Vector tmpVec = new Vector();
         Vector tmpRelObjects = new Vector();
         Iterator it = rels.iterator();
         while(it.hasNext()){
            tmpRelObjects.add(((ElementLocal)it.next()).getId());
         }
         tmpVec.add(name);
         tmpVec.add(tmpRelObjects);
         result.add(tmpVec);
      }
   }

   public abstract void setId	 (Integer obId);
   public abstract Integer getId	 ();
   public abstract void setBasePointX		 (Double bpx);
   public abstract Double getBasePointX	();
   public abstract void setBasePointY		 (Double bpy);
   public abstract Double getBasePointY	();

   /**
    * A missing X or Y gives (0,0).
    */
   public BasePointTransfer getBasePoint (){
      Double bpx = this.getBasePointX();
      Double bpy = this.getBasePointY();
      if((bpx == null)||(bpy == null)){
         return new BasePointTransfer(0,0);
      }else{
         return new BasePointTransfer(bpx.doubleValue(),bpy.doubleValue());
      }
   }

   /**
    * Both coordinates are stored before the notification (code 3) is sent. A naming or JMS
    * failure is only printed.
    */
   public void setBasePoint(BasePointTransfer pos){
      this.setBasePointX(new Double(pos.getX()));
      this.setBasePointY(new Double(pos.getY()));
      fireEvent(3, this.getVersion().getPrimaryKey(), this.getId());
   }

   /**
    * Sends event code with table number 1. Failures are printed and do not stop the caller.
    */
   private void fireEvent(int code, Object versionKey, Integer objectId){
      try {
         EJBEvent event = new EJBEvent("Modell",code,versionKey,1,objectId);
         EJBEventHelper eventHelper = new EJBEventHelper();
         eventHelper.fireEvent(event);
      } catch (NamingException e) {
         e.printStackTrace();
      } catch (JMSException e) {
         e.printStackTrace();
      }
   }

//******************************************************************************
//CMP
//******************************************************************************

   public abstract void setM_strandNr	 (Integer value);
   public abstract Integer getM_strandNr	 ();

   public abstract void setM_qBoardfull	 (Float value);
   public abstract Float getM_qBoardfull	 ();

   public abstract void setM_qInitial	 (Float value);
   public abstract Float getM_qInitial	 ();

   public abstract void setM_distribFact	 (Float value);
   public abstract Float getM_distribFact	 ();

   /**
    * Column order matches getSimpleProperty and setSimpleProperty: 0 m_strandNr, 1 m_qBoardfull,
    * 2 m_qInitial, 3 m_distribFact.
    */
   public Vector getSimplePropertyRow(){
      Vector resultRow = new Vector();
      resultRow.add(this.getM_strandNr());
      resultRow.add(this.getM_qBoardfull());
      resultRow.add(this.getM_qInitial());
      resultRow.add(this.getM_distribFact());
      return resultRow;
   }

   /**
    * Indices outside 0..3 return null.
    */
   public Object getSimpleProperty(int pos){
      switch (pos) {
         case 0: return this.getM_strandNr();
         case 1: return this.getM_qBoardfull();
         case 2: return this.getM_qInitial();
         case 3: return this.getM_distribFact();
         default: return null;
      }
   }

   /**
    * Position 0 needs an Integer, 1..3 a Float, or the cast throws ClassCastException. Other
    * indices are ignored.
    */
   public void setSimpleProperty(int pos, Object value){
      switch (pos) {
         case 0: this.setM_strandNr((Integer) value); break;
         case 1: this.setM_qBoardfull((Float) value); break;
         case 2: this.setM_qInitial((Float) value); break;
         case 3: this.setM_distribFact((Float) value); break;
         default: break;
      }
   }

   /**
    * Only index 0 (m_channelData) exists. Any other index is ignored.
    */
   public void setVectorSet(int pos, Object value){
      switch (pos) {
         case 0: this.setM_channelData((ChannelM_channelData) value); break;
         default: break;
      }
   }

   public Object getVectorSet(int pos){
      switch (pos) {
         case 0: return this.getM_channelData();
         default: return null;
      }
   }

   public Vector getVectorSets(){
      Vector result = new Vector();
      result.add(this.getM_channelData());
      return result;
   }

   /**
    * Only element 0 is read. An empty Vector makes elementAt throw.
    */
   public void setVectorSets(Vector vectorSets){
      this.setM_channelData((ChannelM_channelData)vectorSets.elementAt(0));
   }

//******************************************************************************
//VectorSets
//******************************************************************************

   public void setM_channelData (ChannelM_channelData value){
      this.setM_channelData(value, true);
   }

   /**
    * The data is kept only as an XML string in the persistent field vecM_channelData. A null value
    * throws.
    */
   private void setM_channelData(ChannelM_channelData value, boolean withEvent){
      VectorSet vs = value.toVectorSetTransferObject();
      this.setVecM_channelData(vs.toXmlString());
      if(withEvent){
         fireEvent(8, this.getVersion().getPrimaryKey(), this.getId());
      }
   }

   public abstract void setVecM_channelData (String xml);
   public abstract String getVecM_channelData ();

   /**
    * Each call parses the stored XML into a new object; changes are saved only through
    * setM_channelData. A parse failure is printed and yields an empty set, never null.
    */
   public ChannelM_channelData getM_channelData (){
      String xml = this.getVecM_channelData();
      ChannelM_channelData vectorSet = new ChannelM_channelData();
      try {
         XmlConvert xmlConvert = new XmlConvert();
         xmlConvert.parse(xml);
         VectorSet vsto = xmlConvert.toVectorSet();
         vectorSet.loadFromVectorSetTransferObject(vsto);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return vectorSet;
   }

//******************************************************************************
//Information
//******************************************************************************

   /**
    * A null value is written as the literal string "null", which loadGisTransferObject reads as
    * "no value".
    */
   public GisTransferObject toGisTransferObject (){
      GisTransferObject gto = new GisTransferObject("channel",String.valueOf(this.getId()),true);
      Double dbpx = getBasePointX();
      Double dbpy = getBasePointY();
      if((dbpx != null)&&(dbpy != null)){
         gto.addBasePoint("x",dbpx.toString());
         gto.addBasePoint("y",dbpy.toString());
      }else{
         gto.addBasePoint("x","null");
         gto.addBasePoint("y","null");
      }
      addProperty(gto, "m_strandNr", this.getM_strandNr());
      addProperty(gto, "m_qBoardfull", this.getM_qBoardfull());
      addProperty(gto, "m_qInitial", this.getM_qInitial());
      addProperty(gto, "m_distribFact", this.getM_distribFact());

      gto.addVectorSet(this.getM_channelData().toVectorSetTransferObject());
      return gto;
   }

   private void addProperty(GisTransferObject gto, String propKey, Object propValue){
      if(propValue != null){
         gto.addSimpleProperty(propKey,propValue.toString());
      }else{
         gto.addSimpleProperty(propKey,"null");
      }
   }

   /**
    * Writes the "o" element with the id, then the base point, then the simple properties with the
    * vector set XML inside, as the other objects do.
    */
   public void toXML(PrintWriter out){
      Tools.genXmlTag(out,"o","ID", String.valueOf(this.getId()));
      String []bpTags = {"x","y"};
      Double dbpx = getBasePointX();
      Double dbpy = getBasePointY();
      if((dbpx != null)&&(dbpy != null)){
         String []bpValues = {dbpx.toString(),dbpy.toString()};
         Tools.genXml(out,"bp",bpTags,bpValues,"");
      }else{
         String []bpValues = {"null","null"};
         Tools.genXml(out,"bp",bpTags,bpValues,"");
      }
      Object []simpleProps = getSimplePropertyRow().toArray();
      String []simplePropertyKeys = {"m_strandNr","m_qBoardfull","m_qInitial","m_distribFact"};
      Tools.genXmlOpenTag(out,"sp",simplePropertyKeys,simpleProps);
      this.getM_channelData().toXml(out);
      Tools.genXmlTag(out,"/sp");
      Tools.genXmlTag(out,"/o");
   }

   /**
    * Properties that are absent or "null" leave the current value unchanged. Malformed numbers
    * throw NumberFormatException. Rows of an "m_channelData" set are appended to the stored ones.
    */
   public void loadGisTransferObject (GisTransferObject transferObject){
      String pointX = transferObject.getBasePointProperty("x");
      String pointY = transferObject.getBasePointProperty("y");
      if ((pointX != null)&&!("null".equals(pointX))&&
          (pointY != null)&&!("null".equals(pointY))){
         this.setBasePointX(new Double(pointX));
         this.setBasePointY(new Double(pointY));
      }
      String value = null;

      value = transferObject.getSimpleProperty("m_strandNr");
      if((value != null)&&!("null".equals(value))){
         this.setM_strandNr(new Integer(value));
      }
      value = transferObject.getSimpleProperty("m_qBoardfull");
      if((value != null)&&!("null".equals(value))){
         this.setM_qBoardfull(new Float(value));
      }
      value = transferObject.getSimpleProperty("m_qInitial");
      if((value != null)&&!("null".equals(value))){
         this.setM_qInitial(new Float(value));
      }
      value = transferObject.getSimpleProperty("m_distribFact");
      if((value != null)&&!("null".equals(value))){
         this.setM_distribFact(new Float(value));
      }

      ChannelM_channelData myM_channelData = this.getM_channelData();
      myM_channelData.loadFromGisTransferObject(transferObject);
      this.setM_channelData(myM_channelData, false);
   }

   /**
    * Calls size() on all four relations.
    */
   public String getInfo (){
      String info = "ID#"+String.valueOf(this.getId());
      info = info + " has "+ String.valueOf(this.getRelToStrand2node().size())+" Relations to Strand2node";
      info = info + " has "+ String.valueOf(this.getRelFromWc2objects().size())+" Relations from Wc2objects";
      info = info + " has "+ String.valueOf(this.getRelFromRb2strand().size())+" Relations from Rb2strand";
      info = info + " has "+ String.valueOf(this.getRelFromNode2strand().size())+" Relations from Node2strand";
      return info;
   }

   public void setEntityContext(EntityContext ctx){
      this.ctx = ctx;
   }
   public void unsetEntityContext(){
      this.ctx = null;
   }

   /**
    * A CMP ejbCreate returns null; the container takes the key from the id set here.
    */
   public Integer ejbCreate(Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, boolean withEvent) throws CreateException {
      if(objectId == null){
         throw new CreateException("objectId is null :-o");
      }
      this.setId(objectId);
      return null; //null always for CMP
   }

   /**
    * version must be this package's VersionLocal. An empty ChannelM_channelData is stored without
    * an event so that a new object has parseable vector set XML.
    */
   public void ejbPostCreate(Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, boolean withEvent) {
      this.setVersion((VersionLocal) version);
      this.setM_channelData(new ChannelM_channelData(), false);
      if(withEvent){
         fireEvent(1, version.getPrimaryKey(), objectId);
      }
   }
   public void ejbActivate(){
   }
   public void ejbPassivate(){
   }
   public void ejbLoad(){
   }
   public void ejbStore(){
   }

   /**
    * The notification (code 2) is sent only when a version is attached.
    */
   public void ejbRemove() throws RemoveException {
      VersionLocal myVersion = this.getVersion();
      if(myVersion != null){
         fireEvent(2, myVersion.getPrimaryKey(), this.getId());
      }
   }
}
