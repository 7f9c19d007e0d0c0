/*
 * Redeclares the container-managed persistence accessors on an abstract subclass of RhbBean and
 * forwards each lifecycle callback unchanged to the superclass, so all behaviour stays in RhbBean.
 */
package de.valtatix.wb.javagis.model.na;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class RhbCMP extends RhbBean implements EntityBean {
	
	/**
	 * Fixes the serialization version so stored instances stay readable after recompiling.
	 */
	static final long serialVersionUID = 460447479853640690L;
	
   // lifecycle callback methods
   public void ejbLoad() {
   	super.ejbLoad();
   }
   public void ejbStore() {
   	super.ejbStore();
   }
   public void ejbActivate(){
   	super.ejbActivate();
   }
   public void ejbPassivate(){
	   super.ejbPassivate();   
   }
   public void setEntityContext(EntityContext ctx){
	   super.setEntityContext(ctx);
   }
   public void unsetEntityContext(){
	   super.unsetEntityContext();
   }
   public void ejbRemove() throws RemoveException{
   	super.ejbRemove();
   }
   
   //ObjectLocal: Attributes
   public abstract Integer getId  ();
   public abstract void setId	  		 (Integer id);
   public abstract Double getBasePointX();
   public abstract void setBasePointX		 (Double bpx);
   public abstract Double getBasePointY();
   public abstract void setBasePointY		 (Double bpy);
   
	/**
	 * Each get/set pair must match, in name and type, a persistent field that RhbBean reads and
	 * writes; the container supplies the implementations.
	 */
	public abstract Integer getM_strandNr();
	public abstract void setM_strandNr(Integer value);
	public abstract String getM_typeName();
	public abstract void setM_typeName(String value);
	public abstract Integer getM_targetNode();
	public abstract void setM_targetNode(Integer value);
	public abstract Float getM_qInitial();
	public abstract void setM_qInitial(Float value);
	public abstract Float getM_C();
	public abstract void setM_C(Float value);
	public abstract String getM_comment();
	public abstract void setM_comment(String value);
	public abstract Float getM_initVolume();
	public abstract void setM_initVolume(Float value);
	public abstract Float getM_maxVolume();
	public abstract void setM_maxVolume(Float value);
	public abstract Float getM_minVolume();
	public abstract void setM_minVolume(Float value);
	
	/**
	 * Holds the whole vector set as one XML string, written by RhbBean.setM_data and parsed by
	 * getM_data.
	 */
	public abstract void setVecM_data(String xmlString);
	public abstract String getVecM_data();
   
}
