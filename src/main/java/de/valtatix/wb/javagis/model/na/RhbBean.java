/*
 * Implements a container-managed entity bean for one model object in a versioned model. The
 * container persists the id, the base point coordinates, nine simple properties and one vector set
 * kept as an XML string, and the abstract relationship accessors link the object to its version
 * and to other elements. The concrete methods convert these fields to and from positional rows and
 * indexes, GisTransferObject instances, and XML written to a PrintWriter. setBasePoint, the public
 * setM_data, creation with withEvent and removal publish an EJBEvent through EJBEventHelper, while
 * bulk loading and default initialisation write the vector set silently. A new instance gets its
 * id in ejbCreate and its version and empty vector set in ejbPostCreate, and getM_data relies on
 * that second step having stored XML.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ElementLocal;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.model.VersionLocal;
import de.valtatix.wb.javagis.model.na.vectorsets.RhbM_data;
import de.valtatix.wb.javagis.xml.GisTransferObject;
import de.valtatix.wb.javagis.xml.VectorSet;
import de.valtatix.wb.javagis.xml.XmlConvert;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.NamingException;

public abstract class RhbBean implements EntityBean{

   /**
    * Set by the container in setEntityContext and cleared in unsetEntityContext; transient, so it
    * is not carried along when the instance is serialised.
    */
   private transient EntityContext ctx;
   
   public abstract de.valtatix.wb.javagis.model.na.VersionLocal getVersion();
   
   public abstract Collection getRelToStrand2node();
   public abstract void setRelToStrand2node (Collection relation);
 
   /**
    * Lists outgoing relations as pairs of a relation name and a Vector of related ids, adding a
    * pair only when the relation is non-empty; strand2node targets with ids 5 and 7 give one pair
    * ("strand2node", [5, 7]), and no targets give an empty Vector. Every related object must be an
    * ElementLocal, or the cast throws ClassCastException.
    */
   public Vector returnForwardRelations(){
      Vector tmp = new Vector();
      Collection rels = null;
      rels = this.getRelToStrand2node();
      if(rels.size()>0){
         Vector tmpVec = new Vector();
         Vector tmpRelObjects = new Vector();
         Iterator it = rels.iterator();
         while(it.hasNext()){
            tmpRelObjects.add(((ElementLocal)it.next()).getId());
         }
         tmpVec.add("strand2node");
         tmpVec.add(tmpRelObjects);
         tmp.add(tmpVec);
      }
      return tmp;
   }
   /**
    * Uses the same pair format as returnForwardRelations for the three incoming relations, in the
    * fixed order wc2objects, rb2strand, node2strand; empty relations are left out, so the result
    * holds zero to three pairs and only the name in each pair, not its position, identifies the
    * relation.
    */
   public Vector returnBackwardRelations(){
      Vector tmp = new Vector();
      Collection rels = null;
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
      rels = this.getRelFromRb2strand();
      if(rels.size()>0){
         Vector tmpVec = new Vector();
         Vector tmpRelObjects = new Vector();
         Iterator it = rels.iterator();
         while(it.hasNext()){
            tmpRelObjects.add(((ElementLocal)it.next()).getId());
         }
         tmpVec.add("rb2strand");
         tmpVec.add(tmpRelObjects);
         tmp.add(tmpVec);
      }
      rels = this.getRelFromNode2strand();
      if(rels.size()>0){
         Vector tmpVec = new Vector();
         Vector tmpRelObjects = new Vector();
         Iterator it = rels.iterator();
         while(it.hasNext()){
            tmpRelObjects.add(((ElementLocal)it.next()).getId());
         }
         tmpVec.add("node2strand");
         tmpVec.add(tmpRelObjects);
         tmp.add(tmpVec);
      }
      return tmp;
   }
   public abstract Collection getRelFromWc2objects();
   public abstract void setRelFromWc2objects (Collection relation);
   public abstract Collection getRelFromRb2strand();
   public abstract void setRelFromRb2strand (Collection relation);
   public abstract Collection getRelFromNode2strand();
   public abstract void setRelFromNode2strand (Collection relation);
   public abstract void setVersion (de.valtatix.wb.javagis.model.na.VersionLocal vl);
   public abstract void setId	 (Integer obId);
   public abstract Integer getId	 ();
   public abstract void setBasePointX		 (Double bpx);
   public abstract Double getBasePointX	();
   public abstract void setBasePointY		 (Double bpy);
   public abstract Double getBasePointY	();
   

   /**
    * Reports the point (0,0) when either coordinate is null, so callers of this method see no
    * difference between an unset position and the origin; toGisTransferObject and toXML check the
    * raw fields instead and write "null".
    */
   public BasePointTransfer getBasePoint (){
      Double bpx   = this.getBasePointX();
      Double bpy	  = this.getBasePointY();	
      if(
         (bpx == null)||
         (bpy == null)
      ){
         return new BasePointTransfer(0,0);
      }else{
         return new BasePointTransfer(bpx.doubleValue(),bpy.doubleValue());
      }
   }
   /**
    * Writes both coordinates, then publishes event code 3 with the version key and this id; a null
    * pos throws NullPointerException before anything is written, and a naming or messaging failure
    * is only printed, so the coordinates stay changed even when no event went out.
    */
   public void setBasePoint(BasePointTransfer pos){
      this.setBasePointX(new Double(pos.getX()));
      this.setBasePointY(new Double(pos.getY()));
      EJBEvent event;
      try {
         event = new EJBEvent("Modell",3,this.getVersion().getPrimaryKey(),2,this.getId());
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
   
   public abstract void setM_typeName	 (String value);
   public abstract String getM_typeName	 ();
   
   public abstract void setM_targetNode	 (Integer value);
   public abstract Integer getM_targetNode	 ();
   
   public abstract void setM_qInitial	 (Float value);
   public abstract Float getM_qInitial	 ();
   
   public abstract void setM_C	 (Float value);
   public abstract Float getM_C	 ();
   
   public abstract void setM_comment	 (String value);
   public abstract String getM_comment	 ();
   
   public abstract void setM_initVolume	 (Float value);
   public abstract Float getM_initVolume	 ();
   
   public abstract void setM_maxVolume	 (Float value);
   public abstract Float getM_maxVolume	 ();
   
   public abstract void setM_minVolume	 (Float value);
   public abstract Float getM_minVolume	 ();
   
   /**
    * Values come out in the fixed order 0 to 8 that getSimpleProperty and setSimpleProperty use as
    * indexes; null properties stay in the row as null entries, so the row always has nine
    * elements.
    */
   public Vector getSimplePropertyRow(){
      Vector resultRow = new Vector();
      resultRow.add(this.getM_strandNr());
      resultRow.add(this.getM_typeName());
      resultRow.add(this.getM_targetNode());
      resultRow.add(this.getM_qInitial());
      resultRow.add(this.getM_C());
      resultRow.add(this.getM_comment());
      resultRow.add(this.getM_initVolume());
      resultRow.add(this.getM_maxVolume());
      resultRow.add(this.getM_minVolume());
	  return resultRow;
   }
	
   /**
    * Index 0 is m_strandNr through index 8, m_minVolume, matching getSimplePropertyRow; any other
    * index, negative ones included, gives null.
    */
   public Object getSimpleProperty(int pos){
	  switch (pos) {
		case 0: return this.getM_strandNr();
		case 1: return this.getM_typeName();
		case 2: return this.getM_targetNode();
		case 3: return this.getM_qInitial();
		case 4: return this.getM_C();
		case 5: return this.getM_comment();
		case 6: return this.getM_initVolume();
		case 7: return this.getM_maxVolume();
		case 8: return this.getM_minVolume();
		default: return null;
	  }
   }
	
   /**
    * The value must already have the property's type (Integer for 0 and 2, String for 1 and 5,
    * Float for the rest), or the cast throws ClassCastException; out-of-range indexes are ignored,
    * and unlike setBasePoint no event is fired.
    */
   public void setSimpleProperty(int pos, Object value){
	  switch (pos) {
		case 0: this.setM_strandNr((Integer) value); break;
		case 1: this.setM_typeName((String) value); break;
		case 2: this.setM_targetNode((Integer) value); break;
		case 3: this.setM_qInitial((Float) value); break;
		case 4: this.setM_C((Float) value); break;
		case 5: this.setM_comment((String) value); break;
		case 6: this.setM_initVolume((Float) value); break;
		case 7: this.setM_maxVolume((Float) value); break;
		case 8: this.setM_minVolume((Float) value); break;
		default: break;
	  }
   }

   /**
    * Only index 0, the m_data set, exists; it goes through the public setM_data and therefore
    * fires an event, while other indexes are ignored.
    */
   public void setVectorSet(int pos, Object value){
	  switch (pos) {
		case 0: this.setM_data((RhbM_data) value); break;
		default: break;
	  }
   }

   public Object getVectorSet(int pos){
	  switch (pos) {
		case 0: return this.getM_data();
		default: return null;
	  }
   }

   public Vector getVectorSets(){
	  Vector result = new Vector();
	  result.add(this.getM_data());
	  return result;
   }

   /**
    * Reads only element 0 and casts it to RhbM_data; an empty Vector makes elementAt throw
    * ArrayIndexOutOfBoundsException, and any further elements are ignored.
    */
   public void setVectorSets(Vector vectorSets){
		this.setM_data((RhbM_data)vectorSets.elementAt(0));
	}

	
//******************************************************************************
//CMRs: VectorSets
//******************************************************************************	
	
   public void setM_data (RhbM_data value){
      // Public entry point that always publishes event code 8 after storing.
      this.setM_data(value, true);
   }
   /**
    * Serialises the set to XML and stores the string in the container-managed vecM_data field,
    * replacing the whole set; ejbPostCreate and loadGisTransferObject pass withEvent false, so
    * initialisation and bulk loads stay silent. A null value throws NullPointerException before
    * the field is touched.
    */
   private void setM_data(RhbM_data value, boolean withEvent){
      VectorSet vs = value.toVectorSetTransferObject();
      String xml = vs.toXmlString();
      this.setVecM_data(xml);
      //Event
      if(withEvent){
         EJBEvent event;
         try {
            event = new EJBEvent("Modell",8,this.getVersion().getPrimaryKey(),2,this.getId());
            EJBEventHelper eventHelper = new EJBEventHelper();
            eventHelper.fireEvent(event);
         } catch (NamingException e) {
            e.printStackTrace();
         } catch (JMSException e) {
            e.printStackTrace();
         }
      }
   }
   public abstract void setVecM_data (String xml);
   /**
    * Each call parses the stored XML into a new RhbM_data, so edits to the returned object are
    * lost unless passed back through setM_data. If parsing or loading throws, the trace is printed
    * and the object is returned as far as it was filled, which is empty when the XML could not be
    * parsed.
    */
   public RhbM_data getM_data (){
      String xml = this.getVecM_data();
      RhbM_data vectorSet = new RhbM_data();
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
   public abstract String getVecM_data (); 

	
//******************************************************************************
//Information
//******************************************************************************
   private Long date2Millis(Object dt){
		// Converts a Date into epoch milliseconds and passes null through as null; any argument
		// that is not a Date throws ClassCastException.
		if(dt == null){
			return null;
		}else{
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime((Date)dt);
			return new Long(cal.getTimeInMillis());
		}
	}	
	
   /**
    * Builds a transfer object for table "rhb", keyed by the id as text. The base point and simple
    * properties are stored as strings, with absent values written as the literal "null", which
    * loadGisTransferObject skips. The vector set is attached last, from a freshly parsed
    * getM_data.
    */
   public GisTransferObject toGisTransferObject (){
      String tableName = "rhb";
      GisTransferObject gto = new GisTransferObject(tableName,String.valueOf(this.getId()),true);
		Double dbpx = getBasePointX();
		Double dbpy = getBasePointY();
      // Coordinates are written only as a pair; if just one is set, both are written as "null".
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

		propKey    = "m_strandNr";
		propValue  = this.getM_strandNr();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		propKey   = "m_typeName";
		propValue = this.getM_typeName();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		propKey    = "m_targetNode";
		propValue  = this.getM_targetNode();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		propKey    = "m_qInitial";
		propValue  = this.getM_qInitial();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		propKey    = "m_C";
		propValue  = this.getM_C();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		propKey    = "m_comment";
		propValue  = this.getM_comment();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		propKey    = "m_initVolume";
		propValue  = this.getM_initVolume();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		propKey    = "m_maxVolume";
		propValue  = this.getM_maxVolume();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		propKey    = "m_minVolume";
		propValue  = this.getM_minVolume();
		if(!(propValue == null)){
			gto.addSimpleProperty(propKey,propValue.toString());
		}else{
			gto.addSimpleProperty(propKey,"null");
		}
	
		VectorSet vto = this.getM_data().toVectorSetTransferObject();
		gto.addVectorSet(vto);
      return gto;
   }
   

   /**
    * Writes an o element for this id that holds a bp element and an sp element whose attributes
    * are the nine properties; the vector set XML is written after the sp open tag and before /sp,
    * so it nests inside sp, and the two closing tags must follow in this order.
    */
   public void toXML(PrintWriter out){
      Tools.genXmlTag(out,"o","ID", String.valueOf(this.getId()));
			
      //BasePoint
      String []bpTags   = {"x","y"};
		Double dbpx = getBasePointX();
		Double dbpy = getBasePointY();
      if((dbpx != null)&&(dbpy != null)){
			String []bpValues = {dbpx.toString(),dbpy.toString()};
			Tools.genXml(out,"bp",bpTags,bpValues,"");
      }else{
			String []bpValues = {"null","null"};
			Tools.genXml(out,"bp",bpTags,bpValues,"");
      }
		//SimpleProperties
      Object []simpleProps = {
      	this.getM_strandNr(),
      	this.getM_typeName(),
      	this.getM_targetNode(),
      	this.getM_qInitial(),
      	this.getM_C(),
      	this.getM_comment(),
      	this.getM_initVolume(),
      	this.getM_maxVolume(),
      	this.getM_minVolume()
      };
      // Keys are in the same order as the values in simpleProps, and the two arrays are passed
      // together, so adding a property means extending both at the same position.
      String []simplePropertyKeys = {"m_strandNr","m_typeName","m_targetNode","m_qInitial","m_C",
      	"m_comment","m_initVolume","m_maxVolume","m_minVolume"};
      Tools.genXmlOpenTag(out,"sp",simplePropertyKeys,simpleProps);
		//VectorSet
      this.getM_data().toXml(out);
		Tools.genXmlTag(out,"/sp");
      Tools.genXmlTag(out,"/o");
   } 
   
	/**
	 * Copies only values that are present and not the text "null", so properties missing from the
	 * transfer object keep their current values rather than being cleared. Numeric text that does
	 * not parse throws NumberFormatException, and properties set before that point stay changed.
	 */
	public void loadGisTransferObject (GisTransferObject transferObject){
		String pointX = transferObject.getBasePointProperty("x");
		String pointY = transferObject.getBasePointProperty("y");
		// The base point changes only when both coordinates are given; a single coordinate is
		// ignored.
		if ((pointX != null)&&!("null".equals(pointX))&&
		 (pointY!= null)&&!("null".equals(pointY))){
			this.setBasePointX(new Double(pointX));
			this.setBasePointY(new Double(pointY));
		}
		String value = null;

			
		value = transferObject.getSimpleProperty("m_strandNr");
		if((value != null)&&!("null".equals(value))){
			this.setM_strandNr(new Integer(value));
		}
		value = transferObject.getSimpleProperty("m_typeName");
		if((value != null)&&!("null".equals(value))){
			this.setM_typeName(new String(value));
		}
		value = transferObject.getSimpleProperty("m_targetNode");
		if((value != null)&&!("null".equals(value))){
			this.setM_targetNode(new Integer(value));
		}
		value = transferObject.getSimpleProperty("m_qInitial");
		if((value != null)&&!("null".equals(value))){
			this.setM_qInitial(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_C");
		if((value != null)&&!("null".equals(value))){
			this.setM_C(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_comment");
		if((value != null)&&!("null".equals(value))){
			this.setM_comment(new String(value));
		}
		value = transferObject.getSimpleProperty("m_initVolume");
		if((value != null)&&!("null".equals(value))){
			this.setM_initVolume(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_maxVolume");
		if((value != null)&&!("null".equals(value))){
			this.setM_maxVolume(new Float(value));
		}
		value = transferObject.getSimpleProperty("m_minVolume");
		if((value != null)&&!("null".equals(value))){
			this.setM_minVolume(new Float(value));
		}
	
		//VectorSets
		RhbM_data myM_data = this.getM_data();
		myM_data.loadFromGisTransferObject(transferObject);
		this.setM_data(myM_data , false);
	}

   /**
    * Builds a one-line summary from the id and the size of each of the four relations; id 12 with
    * one strand2node link and no others gives "ID#12 has 1 Relations to Strand2node has 0
    * Relations from Wc2objects" and so on for the last two.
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
	 * Only sets the primary key; version and withEvent are accepted because ejbCreate and
	 * ejbPostCreate must take the same arguments as create, and relationship fields such as
	 * version may only be set in ejbPostCreate. A null id is rejected with CreateException.
	 */
	public Integer ejbCreate(Integer objectId, VersionLocal version, boolean withEvent) throws CreateException {
		if(objectId == null){
			throw new CreateException("objectId is null :-o");	
		}else{
			this.setId(objectId);
			return null; //null always for CMP
		}
	}
	/**
	 * Runs after the container has created the entity, so the version relationship can be set
	 * here. The empty default vector set is stored silently so getM_data has XML to parse, and
	 * event code 1 is fired only when withEvent is true.
	 */
	public void ejbPostCreate(Integer objectId, VersionLocal version, boolean withEvent) {
   	this.setVersion((de.valtatix.wb.javagis.model.na.VersionLocal) version);
   	this.setM_data(new RhbM_data(),false); //Default Vector
   	if(withEvent){
			EJBEvent event;
		   try {
				event = new EJBEvent("Modell",1,version.getPrimaryKey(),2,objectId);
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
    * Activation, passivation, load and store need no work here, because all persistent state goes
    * through the abstract accessors that the container implements.
    */
   public void ejbActivate(){
   	
   }
   public void ejbPassivate(){
   
   }
	public void ejbLoad(){
		
	}
	public void ejbStore(){
   	
	}
	
	/**
	 * Fires event code 2 before the container removes the entity, and only while a version is
	 * still linked, since the event carries the version's primary key; messaging failures are
	 * printed and do not stop the removal.
	 */
	public void ejbRemove() throws RemoveException {
		VersionLocal myVersion = this.getVersion();
		if(myVersion!=null){
			EJBEvent event;
	      try {
				event = new EJBEvent("Modell",2,this.getVersion().getPrimaryKey(),2,this.getId());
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
