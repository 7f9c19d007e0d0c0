/*
 * Provides the local home used to create instances and to look them up by primary key or by the
 * value of one simple property.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.VersionLocal;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface RhbLocalHome extends EJBLocalHome{
	
	/**
	 * COMP_NAME is a name in the java:comp/env namespace of a component that references this bean;
	 * JNDI_NAME is a separate global name.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/Modell/Rhb";
	public static final String JNDI_NAME = "Modell.Rhb";
		
	/**
	 * The container calls RhbBean.ejbCreate and then ejbPostCreate with these arguments; a null id
	 * makes creation fail with CreateException.
	 */
	public RhbLocal create(Integer id, VersionLocal version, boolean withEvent) throws CreateException;

	public RhbLocal findByPrimaryKey(Integer id) throws FinderException;
	/**
	 * Each finder returns a possibly empty Collection of entities whose property equals the given
	 * value.
	 */
	public java.util.Collection findByM_strandNr(Integer value) throws FinderException;
	public java.util.Collection findByM_typeName(String value) throws FinderException;
	public java.util.Collection findByM_targetNode(Integer value) throws FinderException;
	public java.util.Collection findByM_qInitial(Float value) throws FinderException;
	public java.util.Collection findByM_C(Float value) throws FinderException;
	public java.util.Collection findByM_comment(String value) throws FinderException;
	public java.util.Collection findByM_initVolume(Float value) throws FinderException;
	public java.util.Collection findByM_maxVolume(Float value) throws FinderException;
	public java.util.Collection findByM_minVolume(Float value) throws FinderException;

}
