/*
 * Local home through which code in the same container creates Rb entities and looks them up, by
 * primary key or by the value of one persistent field. create needs an id, a VersionLocal from the
 * model package and a withEvent flag. The RbLocal it returns takes a VersionLocal from the na
 * package in setVersion. Because the home is local, none of its methods declare RemoteException.
 */
package de.valtatix.wb.javagis.model.na;

import java.util.Collection;

import javax.ejb.FinderException;

/**
 * Local home of the Rb entity, with one finder per persistent field. Multi-object finders return
 * an empty Collection, not an exception, when no entity matches. findByPrimaryKey throws
 * ObjectNotFoundException, which is a FinderException, for an unknown id. create takes an object
 * id and a version, and signals failure with CreateException.
 */
public interface RbLocalHome extends javax.ejb.EJBLocalHome {
	
	/**
	 * The java:comp/env prefix names the calling component's own environment naming context, so a
	 * lookup by this name resolves only within a component that declares a matching EJB reference.
	 */
	public static final String COMP_NAME="java:comp/env/ejb/Modell/Rb";
    /**
     * Carries no java:comp/env prefix, so a lookup by this name does not go through a component's
     * environment context.
     */
    public static final String JNDI_NAME="Modell.Rb";

	// finder-methods
	public Collection findByM_rbNumber(Integer item) throws FinderException;

	/**
	 * Each finder returns a raw Collection whose elements are the entity's local objects, so
	 * callers cast each element to RbLocal.
	 */
	public Collection findByM_avaEle(Integer item) throws FinderException;

	public Collection findByM_comment(String item) throws FinderException;

	/**
	 * Float and Double finders take the same wrapper type as the matching getter in RbLocal, so a
	 * value read from one entity can be passed in unchanged.
	 */
	public Collection findByM_sealedAreaRb(Float item) throws FinderException;

	public Collection findByM_natAreaRb(Float item) throws FinderException;

	public Collection findByM_corrRain(Float item) throws FinderException;

	public Collection findByM_corrMaxInter(Float item) throws FinderException;

	public Collection findByM_corrInitInter(Float item) throws FinderException;

	public Collection findByM_corrUsage(Float item) throws FinderException;

	public Collection findByM_key(String item) throws FinderException;

	public Collection findByM_fileClimate(String item) throws FinderException;

	public Collection findByM_fileLongTermSim(String item)
			throws FinderException;

	public Collection findByM_fileShortTermSim(String item)
			throws FinderException;

	public Collection findByM_fileTimeAreaFunct(String item)
			throws FinderException;

	public Collection findByM_fileHydrotop(String item) throws FinderException;

	/**
	 * The argument is a Boolean, not a boolean, so it follows the same nullable field type as
	 * getM_flagHydrotop.
	 */
	public Collection findByM_flagHydrotop(Boolean item) throws FinderException;

	public Collection findByM_aquifMaxHeightChannel(Double item)
			throws FinderException;

	public Collection findByM_aquifMinHeightChannel(Double item)
			throws FinderException;

	public Collection findByM_aquifExtract(Double item) throws FinderException;

	public Collection findByM_aquifPorosity(Double item) throws FinderException;

	public Collection findByM_aquifSplitAquiferDeep(Double item)
			throws FinderException;

	public Collection findByM_fInit(Float item) throws FinderException;

	public Collection findByM_fTar(Float item) throws FinderException;

	public Collection findByM_initAquif(Float item) throws FinderException;

	public Collection findByM_initInterception(Float item)
			throws FinderException;

	public Collection findByM_retAquif(Float item) throws FinderException;

	public Collection findByM_retAquifNeighbour(Float item)
			throws FinderException;

	public Collection findByM_retInterflow(Float item) throws FinderException;

	public Collection findByM_retOutflowAquifDeep(Float item)
			throws FinderException;

	public Collection findByM_retOverlandFlow(Float item)
			throws FinderException;

	public Collection findByM_retSealedArea(Float item) throws FinderException;

	public Collection findByM_corrEvap(Float item) throws FinderException;

	public Collection findByM_corrTemp(Float item) throws FinderException;

	public Collection findByM_initSnowHeight(Float item) throws FinderException;

	public Collection findByM_snowMaxWaterCont(Float item)
			throws FinderException;

	public Collection findByM_snowMeltingRateRad(Float item)
			throws FinderException;

	public Collection findByM_snowMeltingRateTemp(Float item)
			throws FinderException;

	/**
	 * Last of the field finders; every single-valued field in RbLocal except the id has one here,
	 * and the base point has none.
	 */
	public Collection findByM_snowWaterCont(Float item) throws FinderException;

	// create-methods
	public RbLocal create(Integer argId,
			de.valtatix.wb.javagis.model.VersionLocal argVersion,
			boolean withEvent) throws javax.ejb.CreateException;

	// findByPrimaryKey-method
	public RbLocal findByPrimaryKey(Integer id) throws FinderException;

}
