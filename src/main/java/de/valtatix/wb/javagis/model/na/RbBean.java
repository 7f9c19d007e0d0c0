/*
 * Holds the logic of a container-managed entity whose persistent fields and relationships are
 * abstract accessors that the container implements. Callers read and write its 38 simple
 * properties by column index, export it as a GisTransferObject or as XML, and import it back from
 * a GisTransferObject, with the literal text "null" marking an absent value in both directions.
 * Its one vector set, m_corrFactSoil, is persisted as an XML string and rebuilt into a fresh
 * RbM_corrFactSoil on every read. Creation, removal, base-point changes and vector-set changes
 * each send an EJBEvent through EJBEventHelper, and send failures are printed, not thrown.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ElementLocal;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.model.na.vectorsets.RbM_corrFactSoil;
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
 * Logic of the catchment (rb) entity, element table 5. RbCMP adds the container-managed fields.
 */
public abstract class RbBean implements EntityBean{

   /**
    * Filled by setEntityContext and cleared by unsetEntityContext. Being transient, it is never
    * part of the instance's serialized state.
    */
   private transient EntityContext ctx;

   /**
    * Typed with the version entity's own local interface, as the container requires for this
    * relationship. The home still passes the general model VersionLocal to create.
    */
   public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();
   /**
    * Relationship fields like this one may only be assigned once the entity has an identity, which
    * is why ejbPostCreate sets it and ejbCreate does not.
    */
   public abstract void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal version);

   /**
    * Container-managed collections of related objects. returnForwardRelations,
    * returnBackwardRelations and getInfo read them, and the two return methods cast every member
    * to ElementLocal.
    */
   public abstract Collection getRelToRb2strand();
   public abstract void setRelToRb2strand (Collection relation);
   public abstract Collection getRelToRb2rb();
   public abstract void setRelToRb2rb (Collection relation);

   /**
    * Returns one entry per non-empty forward relation, each a two-element Vector of the relation
    * name and a Vector of the related ids, in the order rb2strand, rb2rb. With no related
    * elements the result is an empty Vector. Every element of a relation must be an
    * ElementLocal, or the cast throws.
    */
   public Vector returnForwardRelations(){
      // Collects one two-element entry per non-empty relation. For example, rb2strand members with
      // ids 4 and 9 and an empty rb2rb give [["rb2strand", [4, 9]]].
      Vector tmp = new Vector();
      Collection rels = null;
      rels = this.getRelToRb2strand();
      // An empty relation adds nothing. If only rb2rb has members, its entry therefore sits at
      // position 0.
      if(rels.size()>0){
         Vector tmpVec = new Vector();
         Vector tmpRelObjects = new Vector();
         Iterator it = rels.iterator();
         while(it.hasNext()){
            // Only the ids are kept, so the result holds numbers rather than references to the
            // related entities.
            tmpRelObjects.add(((ElementLocal)it.next()).getId());
         }
         // The name goes first and the id list second. Readers of the result depend on this order
         // inside each entry.
         tmpVec.add("rb2strand");
         tmpVec.add(tmpRelObjects);
         tmp.add(tmpVec);
      }
      // The same local is reused for the second relation. The result of the first lookup is
      // already copied into tmp.
      rels = this.getRelToRb2rb();
      if(rels.size()>0){
         Vector tmpVec = new Vector();
         Vector tmpRelObjects = new Vector();
         Iterator it = rels.iterator();
         while(it.hasNext()){
            tmpRelObjects.add(((ElementLocal)it.next()).getId());
         }
         tmpVec.add("rb2rb");
         tmpVec.add(tmpRelObjects);
         tmp.add(tmpVec);
      }
      return tmp;
   }
   /**
    * Same entry shape as returnForwardRelations. Entries come in the fixed order wc2objects,
    * rb2rb, and empty relations are left out, so an entry's position does not identify its
    * relation.
    */
   public Vector returnBackwardRelations(){
      Vector tmp = new Vector();
      Collection rels = null;
      // Backward relations are those in which this object is the target. Here the wc2objects list
      // is read first.
      rels = this.getRelFromWc2objects();
      if(rels.size()>0){
         Vector tmpVec = new Vector();
         Vector tmpRelObjects = new Vector();
         Iterator it = rels.iterator();
         while(it.hasNext()){
            tmpRelObjects.add(((ElementLocal)it.next()).getId());
         }
         tmpVec.add("wc2objects");
         tmpVec.add(tmpRelObjects);
         tmp.add(tmpVec);
      }
      // The name rb2rb also appears in the forward list. Only the method that returned it tells
      // which direction an entry describes.
      rels = this.getRelFromRb2rb();
      if(rels.size()>0){
         Vector tmpVec = new Vector();
         Vector tmpRelObjects = new Vector();
         Iterator it = rels.iterator();
         while(it.hasNext()){
            tmpRelObjects.add(((ElementLocal)it.next()).getId());
         }
         tmpVec.add("rb2rb");
         tmpVec.add(tmpRelObjects);
         tmp.add(tmpVec);
      }
      return tmp;
   }
   public abstract Collection getRelFromWc2objects();
   public abstract void setRelFromWc2objects (Collection relation);
   public abstract Collection getRelFromRb2rb();
   public abstract void setRelFromRb2rb (Collection relation);
   /**
    * The id is the primary key. It is written once in ejbCreate.
    */
   public abstract void setId	 (Integer obId);
   public abstract Integer getId	 ();
   /**
    * The two coordinates are stored as separate nullable columns. getBasePoint,
    * toGisTransferObject and toXML all treat a null in either one as no point at all.
    */
   public abstract void setBasePointX		 (Double bpx);
   public abstract Double getBasePointX	();
   public abstract void setBasePointY		 (Double bpy);
   public abstract Double getBasePointY	();


   /**
    * A missing X or Y gives (0,0), so callers cannot tell an unset point from a point at the
    * origin.
    */
   public BasePointTransfer getBasePoint (){
      // Reads both columns before testing either, so a single null is enough to choose the origin
      // branch.
      Double bpx   = this.getBasePointX();
      Double bpy	  = this.getBasePointY();
      if(
         (bpx == null)||
         (bpy == null)
      ){
         // Example: X = 3.5 with Y unset gives (0,0), and the stored X is not reported.
         return new BasePointTransfer(0,0);
      }else{
         // Both values are unboxed only after the null check, so this line cannot throw on a
         // missing coordinate.
         return new BasePointTransfer(bpx.doubleValue(),bpy.doubleValue());
      }
   }
   /**
    * Both coordinates are stored before the notification is sent. A naming or JMS failure is only
    * printed, so the new position stays even if no listener hears of it.
    */
   public void setBasePoint(BasePointTransfer pos){
      // A null pos throws NullPointerException here, before either column changes. X is written
      // before Y.
      this.setBasePointX(new Double(pos.getX()));
      this.setBasePointY(new Double(pos.getY()));
      EJBEvent event;
      try {
         // Code 3 marks a base-point change. The version's key and this object's id identify the
         // element. If the bean has no version, getVersion() returns null, and the
         // NullPointerException raised here is not caught by the handlers below, although both
         // coordinates are already stored.
         event = new EJBEvent("Modell",3,this.getVersion().getPrimaryKey(),5,this.getId());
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

   public abstract void setM_rbNumber	 (Integer value);
   /**
    * Persistent columns implemented by the container. Their wrapper types fix the casts in
    * setSimpleProperty and the parsers used in loadGisTransferObject.
    */
   public abstract Integer getM_rbNumber	 ();
   
   public abstract void setM_avaEle	 (Integer value);
   public abstract Integer getM_avaEle	 ();
   
   public abstract void setM_comment	 (String value);
   public abstract String getM_comment	 ();
   
   public abstract void setM_sealedAreaRb	 (Float value);
   public abstract Float getM_sealedAreaRb	 ();
   
   public abstract void setM_natAreaRb	 (Float value);
   public abstract Float getM_natAreaRb	 ();
   
   public abstract void setM_corrRain	 (Float value);
   public abstract Float getM_corrRain	 ();
   
   public abstract void setM_corrMaxInter	 (Float value);
   public abstract Float getM_corrMaxInter	 ();
   
   public abstract void setM_corrInitInter	 (Float value);
   public abstract Float getM_corrInitInter	 ();
   
   public abstract void setM_corrUsage	 (Float value);
   public abstract Float getM_corrUsage	 ();
   
   public abstract void setM_key	 (String value);
   public abstract String getM_key	 ();
   
   public abstract void setM_fileClimate	 (String value);
   public abstract String getM_fileClimate	 ();
   
   public abstract void setM_fileLongTermSim	 (String value);
   public abstract String getM_fileLongTermSim	 ();
   
   public abstract void setM_fileShortTermSim	 (String value);
   public abstract String getM_fileShortTermSim	 ();
   
   public abstract void setM_fileTimeAreaFunct	 (String value);
   public abstract String getM_fileTimeAreaFunct	 ();
   
   public abstract void setM_fileHydrotop	 (String value);
   public abstract String getM_fileHydrotop	 ();
   
   public abstract void setM_flagHydrotop	 (Boolean value);
   public abstract Boolean getM_flagHydrotop	 ();
   
   /**
    * Columns 16 to 20 are Double, unlike the Float columns around them. setSimpleProperty(16, new
    * Float(1)) therefore throws ClassCastException.
    */
   public abstract void setM_aquifMaxHeightChannel	 (Double value);
   public abstract Double getM_aquifMaxHeightChannel	 ();
   
   public abstract void setM_aquifMinHeightChannel	 (Double value);
   public abstract Double getM_aquifMinHeightChannel	 ();
   
   public abstract void setM_aquifExtract	 (Double value);
   public abstract Double getM_aquifExtract	 ();
   
   public abstract void setM_aquifPorosity	 (Double value);
   public abstract Double getM_aquifPorosity	 ();
   
   public abstract void setM_aquifSplitAquiferDeep	 (Double value);
   public abstract Double getM_aquifSplitAquiferDeep	 ();
   
   public abstract void setM_fInit	 (Float value);
   public abstract Float getM_fInit	 ();
   
   public abstract void setM_fTar	 (Float value);
   public abstract Float getM_fTar	 ();
   
   public abstract void setM_initAquif	 (Float value);
   public abstract Float getM_initAquif	 ();
   
   public abstract void setM_initInterception	 (Float value);
   public abstract Float getM_initInterception	 ();
   
   public abstract void setM_retAquif	 (Float value);
   public abstract Float getM_retAquif	 ();
   
   public abstract void setM_retAquifNeighbour	 (Float value);
   public abstract Float getM_retAquifNeighbour	 ();
   
   public abstract void setM_retInterflow	 (Float value);
   public abstract Float getM_retInterflow	 ();
   
   public abstract void setM_retOutflowAquifDeep	 (Float value);
   public abstract Float getM_retOutflowAquifDeep	 ();
   
   public abstract void setM_retOverlandFlow	 (Float value);
   public abstract Float getM_retOverlandFlow	 ();
   
   public abstract void setM_retSealedArea	 (Float value);
   public abstract Float getM_retSealedArea	 ();
   
   public abstract void setM_corrEvap	 (Float value);
   public abstract Float getM_corrEvap	 ();
   
   public abstract void setM_corrTemp	 (Float value);
   public abstract Float getM_corrTemp	 ();
   
   public abstract void setM_initSnowHeight	 (Float value);
   public abstract Float getM_initSnowHeight	 ();
   
   public abstract void setM_snowMaxWaterCont	 (Float value);
   public abstract Float getM_snowMaxWaterCont	 ();
   
   public abstract void setM_snowMeltingRateRad	 (Float value);
   public abstract Float getM_snowMeltingRateRad	 ();
   
   public abstract void setM_snowMeltingRateTemp	 (Float value);
   public abstract Float getM_snowMeltingRateTemp	 ();
   
   public abstract void setM_snowWaterCont	 (Float value);
   public abstract Float getM_snowWaterCont	 ();
   
   /**
    * Column order here must match the indices of getSimpleProperty and setSimpleProperty (0 =
    * m_rbNumber through 37 = m_snowWaterCont), which is the order of row 5 of the property tables
    * in VersionSessionBean. Reordering one without the others mixes up columns.
    */
   public Vector getSimplePropertyRow(){
      // A new Vector is built on each call. Changing it does not write back to the entity.
      Vector resultRow = new Vector();
      // Position 0 is m_rbNumber, 1 is m_avaEle and 2 is m_comment. toXML pairs these positions
      // with its key array in the same order.
      resultRow.add(this.getM_rbNumber());
      resultRow.add(this.getM_avaEle());
      resultRow.add(this.getM_comment());
      resultRow.add(this.getM_sealedAreaRb());
      resultRow.add(this.getM_natAreaRb());
      resultRow.add(this.getM_corrRain());
      resultRow.add(this.getM_corrMaxInter());
      resultRow.add(this.getM_corrInitInter());
      resultRow.add(this.getM_corrUsage());
      resultRow.add(this.getM_key());
      resultRow.add(this.getM_fileClimate());
      resultRow.add(this.getM_fileLongTermSim());
      resultRow.add(this.getM_fileShortTermSim());
      resultRow.add(this.getM_fileTimeAreaFunct());
      resultRow.add(this.getM_fileHydrotop());
      resultRow.add(this.getM_flagHydrotop());
      resultRow.add(this.getM_aquifMaxHeightChannel());
      resultRow.add(this.getM_aquifMinHeightChannel());
      resultRow.add(this.getM_aquifExtract());
      resultRow.add(this.getM_aquifPorosity());
      resultRow.add(this.getM_aquifSplitAquiferDeep());
      resultRow.add(this.getM_fInit());
      resultRow.add(this.getM_fTar());
      resultRow.add(this.getM_initAquif());
      resultRow.add(this.getM_initInterception());
      resultRow.add(this.getM_retAquif());
      resultRow.add(this.getM_retAquifNeighbour());
      resultRow.add(this.getM_retInterflow());
      resultRow.add(this.getM_retOutflowAquifDeep());
      resultRow.add(this.getM_retOverlandFlow());
      resultRow.add(this.getM_retSealedArea());
      resultRow.add(this.getM_corrEvap());
      resultRow.add(this.getM_corrTemp());
      resultRow.add(this.getM_initSnowHeight());
      resultRow.add(this.getM_snowMaxWaterCont());
      resultRow.add(this.getM_snowMeltingRateRad());
      resultRow.add(this.getM_snowMeltingRateTemp());
      resultRow.add(this.getM_snowWaterCont());
	  // The row always has exactly 38 entries, and unset columns appear as null elements.
	  return resultRow;
   }

   /**
    * Indices outside 0..37 return null rather than throwing.
    */
   public Object getSimpleProperty(int pos){
	  // Each case returns the same getter that getSimplePropertyRow calls at that position, so
	  // getSimpleProperty(i) equals element i of the row.
	  switch (pos) {
		case 0: return this.getM_rbNumber();
		case 1: return this.getM_avaEle();
		case 2: return this.getM_comment();
		case 3: return this.getM_sealedAreaRb();
		case 4: return this.getM_natAreaRb();
		case 5: return this.getM_corrRain();
		case 6: return this.getM_corrMaxInter();
		case 7: return this.getM_corrInitInter();
		case 8: return this.getM_corrUsage();
		case 9: return this.getM_key();
		case 10: return this.getM_fileClimate();
		case 11: return this.getM_fileLongTermSim();
		case 12: return this.getM_fileShortTermSim();
		case 13: return this.getM_fileTimeAreaFunct();
		case 14: return this.getM_fileHydrotop();
		// Index 15 is the only Boolean column.
		case 15: return this.getM_flagHydrotop();
		case 16: return this.getM_aquifMaxHeightChannel();
		case 17: return this.getM_aquifMinHeightChannel();
		case 18: return this.getM_aquifExtract();
		case 19: return this.getM_aquifPorosity();
		case 20: return this.getM_aquifSplitAquiferDeep();
		case 21: return this.getM_fInit();
		case 22: return this.getM_fTar();
		case 23: return this.getM_initAquif();
		case 24: return this.getM_initInterception();
		case 25: return this.getM_retAquif();
		case 26: return this.getM_retAquifNeighbour();
		case 27: return this.getM_retInterflow();
		case 28: return this.getM_retOutflowAquifDeep();
		case 29: return this.getM_retOverlandFlow();
		case 30: return this.getM_retSealedArea();
		case 31: return this.getM_corrEvap();
		case 32: return this.getM_corrTemp();
		case 33: return this.getM_initSnowHeight();
		case 34: return this.getM_snowMaxWaterCont();
		case 35: return this.getM_snowMeltingRateRad();
		case 36: return this.getM_snowMeltingRateTemp();
		case 37: return this.getM_snowWaterCont();
		default: return null;
	  }
   }

   /**
    * The value must be the wrapper type of that column, or the cast throws ClassCastException. A
    * null value passes the cast and clears the field. Indices outside 0..37 are ignored.
    */
   public void setSimpleProperty(int pos, Object value){
	  switch (pos) {
		// Indices 0 and 1 take Integer. Passing a Long or a String throws ClassCastException, and
		// no conversion is attempted.
		case 0: this.setM_rbNumber((Integer) value); break;
		case 1: this.setM_avaEle((Integer) value); break;
		case 2: this.setM_comment((String) value); break;
		case 3: this.setM_sealedAreaRb((Float) value); break;
		case 4: this.setM_natAreaRb((Float) value); break;
		case 5: this.setM_corrRain((Float) value); break;
		case 6: this.setM_corrMaxInter((Float) value); break;
		case 7: this.setM_corrInitInter((Float) value); break;
		case 8: this.setM_corrUsage((Float) value); break;
		case 9: this.setM_key((String) value); break;
		case 10: this.setM_fileClimate((String) value); break;
		case 11: this.setM_fileLongTermSim((String) value); break;
		case 12: this.setM_fileShortTermSim((String) value); break;
		case 13: this.setM_fileTimeAreaFunct((String) value); break;
		case 14: this.setM_fileHydrotop((String) value); break;
		// Index 15 needs a Boolean object. The text "true" would fail the cast.
		case 15: this.setM_flagHydrotop((Boolean) value); break;
		case 16: this.setM_aquifMaxHeightChannel((Double) value); break;
		case 17: this.setM_aquifMinHeightChannel((Double) value); break;
		case 18: this.setM_aquifExtract((Double) value); break;
		case 19: this.setM_aquifPorosity((Double) value); break;
		case 20: this.setM_aquifSplitAquiferDeep((Double) value); break;
		case 21: this.setM_fInit((Float) value); break;
		case 22: this.setM_fTar((Float) value); break;
		case 23: this.setM_initAquif((Float) value); break;
		case 24: this.setM_initInterception((Float) value); break;
		case 25: this.setM_retAquif((Float) value); break;
		case 26: this.setM_retAquifNeighbour((Float) value); break;
		case 27: this.setM_retInterflow((Float) value); break;
		case 28: this.setM_retOutflowAquifDeep((Float) value); break;
		case 29: this.setM_retOverlandFlow((Float) value); break;
		case 30: this.setM_retSealedArea((Float) value); break;
		case 31: this.setM_corrEvap((Float) value); break;
		case 32: this.setM_corrTemp((Float) value); break;
		case 33: this.setM_initSnowHeight((Float) value); break;
		case 34: this.setM_snowMaxWaterCont((Float) value); break;
		case 35: this.setM_snowMeltingRateRad((Float) value); break;
		case 36: this.setM_snowMeltingRateTemp((Float) value); break;
		case 37: this.setM_snowWaterCont((Float) value); break;
		default: break;
	  }
   }

   /**
    * Only index 0 (m_corrFactSoil) exists. Any other index is ignored.
    */
   public void setVectorSet(int pos, Object value){
	  switch (pos) {
		// This goes through the public setter, so a change made by index always stores new XML and
		// sends the change notification.
		case 0: this.setM_corrFactSoil((RbM_corrFactSoil) value); break;
		default: break;
	  }
   }

   /**
    * Index 0 returns a newly parsed copy. Editing it has no effect until it is passed to
    * setVectorSet or setM_corrFactSoil.
    */
   public Object getVectorSet(int pos){
	  switch (pos) {
		case 0: return this.getM_corrFactSoil();
		default: return null;
	  }
   }

   /**
    * Holds a single element at position 0. That position lines up with setVectorSets, which reads
    * only element 0.
    */
   public Vector getVectorSets(){
	  Vector result = new Vector();
	  result.add(this.getM_corrFactSoil());
	  return result;
   }

   /**
    * Only element 0 is read and extra elements are ignored. An empty Vector makes elementAt throw.
    */
   public void setVectorSets(Vector vectorSets){
		// A first element that is not an RbM_corrFactSoil throws ClassCastException. A null first
		// element reaches setM_corrFactSoil and throws there.
		this.setM_corrFactSoil((RbM_corrFactSoil)vectorSets.elementAt(0));
	}


//******************************************************************************
//CMRs: VectorSets
//******************************************************************************

   public void setM_corrFactSoil (RbM_corrFactSoil value){
      // Public callers always trigger the notification. Only ejbPostCreate and
      // loadGisTransferObject use the private variant with false.
      this.setM_corrFactSoil(value, true);
   }
   /**
    * The data is kept only as an XML string in the persistent field, so every change has to go
    * through here to be saved. A null value throws.
    */
   private void setM_corrFactSoil(RbM_corrFactSoil value, boolean withEvent){
      // The object is turned into a VectorSet and then into XML text. Only that text is kept, not
      // the object passed in.
      VectorSet vs = value.toVectorSetTransferObject();
      String xml = vs.toXmlString();
      // The XML is stored before the event is sent, so a listener reacting to it can already read
      // the new value.
      this.setVecM_corrFactSoil(xml);
      //Event
      if(withEvent){
         EJBEvent event;
         try {
            // Code 8 marks a vector-set change. Like setBasePoint, it needs a version: a null
            // version throws NullPointerException after the XML has been stored.
            event = new EJBEvent("Modell",8,this.getVersion().getPrimaryKey(),5,this.getId());
            EJBEventHelper eventHelper = new EJBEventHelper();
            eventHelper.fireEvent(event);
         } catch (NamingException e) {
            e.printStackTrace();
         } catch (JMSException e) {
            e.printStackTrace();
         }
      }
   }
   /**
    * The raw XML column behind m_corrFactSoil. Writing it directly skips both the conversion and
    * the notification.
    */
   public abstract void setVecM_corrFactSoil (String xml);
   /**
    * Each call parses the stored XML into a new object. Changes to the returned object are not
    * saved until it is passed back to setM_corrFactSoil. A parse failure is printed and yields an
    * empty RbM_corrFactSoil, never null.
    */
   public RbM_corrFactSoil getM_corrFactSoil (){
      String xml = this.getVecM_corrFactSoil();
      // Created before parsing, so a failure in any of the steps below still returns this empty
      // instance.
      RbM_corrFactSoil vectorSet = new RbM_corrFactSoil();
      try {
         XmlConvert xmlConvert = new XmlConvert();
         xmlConvert.parse(xml);
         VectorSet vsto = xmlConvert.toVectorSet();
         // Fills the new object from the parsed transfer object. The stored XML itself is left
         // untouched.
         vectorSet.loadFromVectorSetTransferObject(vsto);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return vectorSet;
   }
   public abstract String getVecM_corrFactSoil ();


//******************************************************************************
//Information
//******************************************************************************

   /**
    * A null value is written as the literal string "null". loadGisTransferObject treats that
    * string as "no value", so the two methods must use the same keys and marker.
    */
   public GisTransferObject toGisTransferObject (){
      // The table name and the id string head the transfer object and identify this row to whoever
      // reads it back.
      String tableName = "rb";
      GisTransferObject gto = new GisTransferObject(tableName,String.valueOf(this.getId()),true);
		Double dbpx = getBasePointX();
		Double dbpy = getBasePointY();
      // The base point is written only as a pair. If either coordinate is missing, both are sent
      // as "null".
      if((dbpx != null)&&(dbpy != null)){
			gto.addBasePoint("x",dbpx.toString());
			gto.addBasePoint("y",dbpy.toString());
      }else{
			gto.addBasePoint("x","null");
			gto.addBasePoint("y","null");
      }
		//SimpleProperties
		String propKey   = null;
		Object propValue = null;

		// Every key here must match the one read in loadGisTransferObject and the name in toXML's
		// key array. Example: an m_rbNumber of 12 is sent as "12", and an unset one as "null".
		propKey    = "m_rbNumber";
		propValue  = this.getM_rbNumber();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_avaEle";
		propValue  = this.getM_avaEle();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		// A comment whose text is exactly "null" is sent unchanged. On load it is then read as
		// absent and the stored comment is left as it was.
		propKey    = "m_comment";
		propValue  = this.getM_comment();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_sealedAreaRb";
		propValue  = this.getM_sealedAreaRb();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_natAreaRb";
		propValue  = this.getM_natAreaRb();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_corrRain";
		propValue  = this.getM_corrRain();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_corrMaxInter";
		propValue  = this.getM_corrMaxInter();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_corrInitInter";
		propValue  = this.getM_corrInitInter();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_corrUsage";
		propValue  = this.getM_corrUsage();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_key";
		propValue  = this.getM_key();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_fileClimate";
		propValue  = this.getM_fileClimate();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_fileLongTermSim";
		propValue  = this.getM_fileLongTermSim();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_fileShortTermSim";
		propValue  = this.getM_fileShortTermSim();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_fileTimeAreaFunct";
		propValue  = this.getM_fileTimeAreaFunct();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_fileHydrotop";
		propValue  = this.getM_fileHydrotop();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		// Boolean.toString gives "true" or "false", which new Boolean in loadGisTransferObject
		// reads back to the same value.
		propKey    = "m_flagHydrotop";
		propValue  = this.getM_flagHydrotop();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		// Double.toString output such as "1.0E-4" is accepted again by the Double parser on load.
		propKey    = "m_aquifMaxHeightChannel";
		propValue  = this.getM_aquifMaxHeightChannel();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_aquifMinHeightChannel";
		propValue  = this.getM_aquifMinHeightChannel();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_aquifExtract";
		propValue  = this.getM_aquifExtract();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_aquifPorosity";
		propValue  = this.getM_aquifPorosity();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_aquifSplitAquiferDeep";
		propValue  = this.getM_aquifSplitAquiferDeep();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_fInit";
		propValue  = this.getM_fInit();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_fTar";
		propValue  = this.getM_fTar();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_initAquif";
		propValue  = this.getM_initAquif();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_initInterception";
		propValue  = this.getM_initInterception();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_retAquif";
		propValue  = this.getM_retAquif();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_retAquifNeighbour";
		propValue  = this.getM_retAquifNeighbour();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_retInterflow";
		propValue  = this.getM_retInterflow();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_retOutflowAquifDeep";
		propValue  = this.getM_retOutflowAquifDeep();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_retOverlandFlow";
		propValue  = this.getM_retOverlandFlow();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_retSealedArea";
		propValue  = this.getM_retSealedArea();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_corrEvap";
		propValue  = this.getM_corrEvap();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_corrTemp";
		propValue  = this.getM_corrTemp();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_initSnowHeight";
		propValue  = this.getM_initSnowHeight();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_snowMaxWaterCont";
		propValue  = this.getM_snowMaxWaterCont();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_snowMeltingRateRad";
		propValue  = this.getM_snowMeltingRateRad();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_snowMeltingRateTemp";
		propValue  = this.getM_snowMeltingRateTemp();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		propKey    = "m_snowWaterCont";
		propValue  = this.getM_snowWaterCont();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}

		// The vector set is added after every simple property. It comes from a freshly parsed
		// copy, so it reflects the stored XML.
		VectorSet vto = this.getM_corrFactSoil().toVectorSetTransferObject();
		gto.addVectorSet(vto);
      return gto;
   }


   /**
    * Writes the "o" element with the id, then the base point, then the simple properties with the
    * vector set XML inside. Missing
    * coordinates are written as "null", as in toGisTransferObject.
    */
   public void toXML(PrintWriter out){
      // Opens the object element. Every later write up to the closing "/o" tag becomes its
      // content.
      Tools.genXmlTag(out,"o","ID", String.valueOf(this.getId()));

      //BasePoint
      String []bpTags   = {"x","y"};
		Double dbpx = getBasePointX();
		Double dbpy = getBasePointY();
      // Same pairing rule as toGisTransferObject: either both real coordinates are written or both
      // are written as "null".
      if((dbpx != null)&&(dbpy != null)){
			String []bpValues = {dbpx.toString(),dbpy.toString()};
			Tools.genXml(out,"bp",bpTags,bpValues,"");
      }else{
			String []bpValues = {"null","null"};
			Tools.genXml(out,"bp",bpTags,bpValues,"");
      }
		//SimpleProperties
      Object []simpleProps = getSimplePropertyRow().toArray();
      // Passed alongside simpleProps as parallel arrays, so the key at position i must name column
      // i of getSimplePropertyRow. Adding a column means extending both lists in the same place.
      String []simplePropertyKeys = {
        "m_rbNumber","m_avaEle","m_comment","m_sealedAreaRb","m_natAreaRb",
        "m_corrRain","m_corrMaxInter","m_corrInitInter","m_corrUsage",
        "m_key","m_fileClimate","m_fileLongTermSim","m_fileShortTermSim",
        "m_fileTimeAreaFunct","m_fileHydrotop","m_flagHydrotop",
        "m_aquifMaxHeightChannel","m_aquifMinHeightChannel",
        "m_aquifExtract","m_aquifPorosity","m_aquifSplitAquiferDeep",
        "m_fInit","m_fTar",
        "m_initAquif","m_initInterception","m_retAquif","m_retAquifNeighbour",
        "m_retInterflow","m_retOutflowAquifDeep","m_retOverlandFlow",
        "m_retSealedArea","m_corrEvap","m_corrTemp","m_initSnowHeight",
        "m_snowMaxWaterCont","m_snowMeltingRateRad","m_snowMeltingRateTemp",
        "m_snowWaterCont"
      };
      // Only the opening sp tag is written here. The vector set XML that follows ends up inside sp
      // until the closing tag below.
      Tools.genXmlOpenTag(out,"sp",simplePropertyKeys,simpleProps);
		//VectorSet
      this.getM_corrFactSoil().toXml(out);
		// Closes sp after the vector set. Then the object element is closed.
		Tools.genXmlTag(out,"/sp");
      Tools.genXmlTag(out,"/o");
   }

	/**
	 * Properties that are absent or "null" leave the current value unchanged rather than clearing
	 * it. Malformed numbers throw NumberFormatException from the wrapper constructors.
	 */
	public void loadGisTransferObject (GisTransferObject transferObject){
		// Both coordinates are fetched before either is checked, so the pair is judged as a whole.
		String pointX = transferObject.getBasePointProperty("x");
		String pointY = transferObject.getBasePointProperty("y");
		// The base point is only replaced as a pair, so a half-filled transfer object never leaves
		// one coordinate updated alone.
		if ((pointX != null)&&!("null".equals(pointX))&&
		 (pointY!= null)&&!("null".equals(pointY))){
			// A value such as "abc" throws NumberFormatException here. X has then been parsed but
			// not stored, because both parses come before their setters only per line; a bad Y
			// leaves X already changed.
			this.setBasePointX(new Double(pointX));
			this.setBasePointY(new Double(pointY));
		}
		String value = null;

		// Each property is read by its key and applied independently. A transfer object that
		// carries only some keys updates only those columns.
		value = transferObject.getSimpleProperty("m_rbNumber");
		if((value != null)&&!("null".equals(value))){
			// Integer parsing rejects decimals, so "3.0" throws NumberFormatException. Columns
			// loaded before the failing one have already been changed on this instance.
			this.setM_rbNumber(new Integer(value));
		}
		value = transferObject.getSimpleProperty("m_avaEle");
		if((value != null)&&!("null".equals(value))){
			this.setM_avaEle(new Integer(value));
		}
		// Strings are copied as they are. A real comment reading "null" cannot be loaded this way.
		value = transferObject.getSimpleProperty("m_comment");
		if((value != null)&&!("null".equals(value))){
			this.setM_comment(new String(value));
		}
		value = transferObject.getSimpleProperty("m_sealedAreaRb");
		if((value != null)&&!("null".equals(value))){
			this.setM_sealedAreaRb(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_natAreaRb");
		if((value != null)&&!("null".equals(value))){
			this.setM_natAreaRb(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_corrRain");
		if((value != null)&&!("null".equals(value))){
			this.setM_corrRain(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_corrMaxInter");
		if((value != null)&&!("null".equals(value))){
			this.setM_corrMaxInter(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_corrInitInter");
		if((value != null)&&!("null".equals(value))){
			this.setM_corrInitInter(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_corrUsage");
		if((value != null)&&!("null".equals(value))){
			this.setM_corrUsage(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_key");
		if((value != null)&&!("null".equals(value))){
			this.setM_key(new String(value));
		}
		value = transferObject.getSimpleProperty("m_fileClimate");
		if((value != null)&&!("null".equals(value))){
			this.setM_fileClimate(new String(value));
		}
		value = transferObject.getSimpleProperty("m_fileLongTermSim");
		if((value != null)&&!("null".equals(value))){
			this.setM_fileLongTermSim(new String(value));
		}
		value = transferObject.getSimpleProperty("m_fileShortTermSim");
		if((value != null)&&!("null".equals(value))){
			this.setM_fileShortTermSim(new String(value));
		}
		value = transferObject.getSimpleProperty("m_fileTimeAreaFunct");
		if((value != null)&&!("null".equals(value))){
			this.setM_fileTimeAreaFunct(new String(value));
		}
		value = transferObject.getSimpleProperty("m_fileHydrotop");
		if((value != null)&&!("null".equals(value))){
			this.setM_fileHydrotop(new String(value));
		}
		value = transferObject.getSimpleProperty("m_flagHydrotop");
		if((value != null)&&!("null".equals(value))){
			// new Boolean(String) yields true only for "true" in any letter case. Any other text,
			// such as "yes" or "1", stores false without an error.
			this.setM_flagHydrotop(new Boolean(value));
		}
		value = transferObject.getSimpleProperty("m_aquifMaxHeightChannel");
		// Double parsing also accepts forms such as "1e3", so these columns take scientific
		// notation.
		if((value != null)&&!("null".equals(value))){
			this.setM_aquifMaxHeightChannel(new Double(value));
		}
		value = transferObject.getSimpleProperty("m_aquifMinHeightChannel");
		if((value != null)&&!("null".equals(value))){
			this.setM_aquifMinHeightChannel(new Double(value));
		}
		value = transferObject.getSimpleProperty("m_aquifExtract");
		if((value != null)&&!("null".equals(value))){
			this.setM_aquifExtract(new Double(value));
		}
		value = transferObject.getSimpleProperty("m_aquifPorosity");
		if((value != null)&&!("null".equals(value))){
			this.setM_aquifPorosity(new Double(value));
		}
		value = transferObject.getSimpleProperty("m_aquifSplitAquiferDeep");
		if((value != null)&&!("null".equals(value))){
			this.setM_aquifSplitAquiferDeep(new Double(value));
		}
		value = transferObject.getSimpleProperty("m_fInit");
		if((value != null)&&!("null".equals(value))){
			this.setM_fInit(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_fTar");
		if((value != null)&&!("null".equals(value))){
			this.setM_fTar(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_initAquif");
		if((value != null)&&!("null".equals(value))){
			this.setM_initAquif(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_initInterception");
		if((value != null)&&!("null".equals(value))){
			this.setM_initInterception(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_retAquif");
		if((value != null)&&!("null".equals(value))){
			this.setM_retAquif(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_retAquifNeighbour");
		if((value != null)&&!("null".equals(value))){
			this.setM_retAquifNeighbour(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_retInterflow");
		if((value != null)&&!("null".equals(value))){
			this.setM_retInterflow(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_retOutflowAquifDeep");
		if((value != null)&&!("null".equals(value))){
			this.setM_retOutflowAquifDeep(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_retOverlandFlow");
		if((value != null)&&!("null".equals(value))){
			this.setM_retOverlandFlow(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_retSealedArea");
		if((value != null)&&!("null".equals(value))){
			this.setM_retSealedArea(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_corrEvap");
		if((value != null)&&!("null".equals(value))){
			this.setM_corrEvap(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_corrTemp");
		if((value != null)&&!("null".equals(value))){
			this.setM_corrTemp(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_initSnowHeight");
		if((value != null)&&!("null".equals(value))){
			this.setM_initSnowHeight(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_snowMaxWaterCont");
		if((value != null)&&!("null".equals(value))){
			this.setM_snowMaxWaterCont(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_snowMeltingRateRad");
		if((value != null)&&!("null".equals(value))){
			this.setM_snowMeltingRateRad(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_snowMeltingRateTemp");
		if((value != null)&&!("null".equals(value))){
			this.setM_snowMeltingRateTemp(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_snowWaterCont");
		if((value != null)&&!("null".equals(value))){
			this.setM_snowWaterCont(new Float(value));
		}

		//VectorSets
		RbM_corrFactSoil myM_corrFactSoil = this.getM_corrFactSoil();
		// Starts from the currently stored vector set and lets RbM_corrFactSoil read its own part
		// of the transfer object into it.
		myM_corrFactSoil.loadFromGisTransferObject(transferObject);
		// Stored without a notification, so importing sends no vector-set event.
		this.setM_corrFactSoil(myM_corrFactSoil , false);
	}

   /**
    * Calls size() on all four relations, so each relation must be available when this is called.
    */
   public String getInfo (){
   	// Example: id 12 with two rb2strand links and nothing else gives "ID#12 has 2 Relations to
   	// Rb2strand has 0 Relations to Rb2rb has 0 Relations from Wc2objects has 0 Relations from
   	// Rb2rb".
   	String info = "ID#"+String.valueOf(this.getId());
   	   info = info + " has "+ String.valueOf(this.getRelToRb2strand().size())+" Relations to Rb2strand";
   	   info = info + " has "+ String.valueOf(this.getRelToRb2rb().size())+" Relations to Rb2rb";
   	   info = info + " has "+ String.valueOf(this.getRelFromWc2objects().size())+" Relations from Wc2objects";
   	   info = info + " has "+ String.valueOf(this.getRelFromRb2rb().size())+" Relations from Rb2rb";
   	return info;
   }

   /**
    * The container hands over the context once, before any business method runs on this instance.
    */
   public void setEntityContext(EntityContext ctx){
   	this.ctx = ctx;
   }
   /**
    * Last callback before the instance is discarded. The reference is dropped here.
    */
   public void unsetEntityContext(){
   	this.ctx = null;
   }
	/**
	 * A CMP ejbCreate returns null; the container takes the key from the id field set here.
	 * version and withEvent go unused here but must match the ejbPostCreate signature, where
	 * relationships such as version can be set.
	 */
	public Integer ejbCreate(Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, boolean withEvent) throws CreateException {
		// A null id would leave the row without a key, so creation is refused before any column is
		// written.
		if(objectId == null){
			throw new CreateException("objectId is null :-o");
		}else{
			this.setId(objectId);
			return null; //null always for CMP
		}
	}
	/**
	 * The version passed in must be the version entity's own local object, since the relationship
	 * is typed with de.valtatix.wb.javagis.model.na.VersionLocal; anything else makes the cast
	 * throw. An empty RbM_corrFactSoil is stored first so that getVecM_corrFactSoil always holds
	 * parseable XML. It is stored without a notification because a separate create notification
	 * follows when withEvent is true.
	 */
	public void ejbPostCreate(Integer objectId, de.valtatix.wb.javagis.model.VersionLocal version, boolean withEvent) {
   	// This stores the relationship. From here on getVersion() returns this version, which the
   	// later events depend on.
   	this.setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
   	// Without this default the XML column would be empty, and getM_corrFactSoil would print a
   	// parse failure on first read.
   	this.setM_corrFactSoil(new RbM_corrFactSoil(),false); //Default Vector
   	if(withEvent){
			EJBEvent event;
		   try {
				// Code 1 marks creation. The version argument and objectId are used directly,
				// because the relationship was only set a few lines above.
				event = new EJBEvent("Modell",1,version.getPrimaryKey(),5,objectId);
				EJBEventHelper eventHelper = new EJBEventHelper();
				eventHelper.fireEvent(event);
		   } catch (NamingException e) {
				e.printStackTrace();
		   } catch (JMSException e) {
				e.printStackTrace();
		   }
   	}
	}
   /**
    * Empty because the container handles pooling for this bean and no resources are held between
    * calls.
    */
   public void ejbActivate(){

   }
   public void ejbPassivate(){

   }
	/**
	 * Empty because the container itself synchronizes the abstract persistent fields with the
	 * database before and after business methods.
	 */
	public void ejbLoad(){

	}
	public void ejbStore(){

	}

	/**
	 * The notification is sent only when a version is attached. Naming or JMS failures are printed
	 * and do not stop the removal.
	 */
	public void ejbRemove() throws RemoveException {
		// Read before the entity is removed, while the relationship is still set.
		de.valtatix.wb.javagis.model.na.VersionLocal myVersion = this.getVersion();
		if(myVersion!=null){
			EJBEvent event;
	      try {
				// Code 2 marks removal. It carries the same version key and element id that the
				// creation event used.
				event = new EJBEvent("Modell",2,myVersion.getPrimaryKey(),5,this.getId());
				EJBEventHelper eventHelper = new EJBEventHelper();
				eventHelper.fireEvent(event);
	      } catch (NamingException e) {
				e.printStackTrace();
	      } catch (JMSException e) {
				e.printStackTrace();
	      }
		}
	}
}
