/*
 * Declares the container-managed persistent state of an Rb entity as abstract getter and setter
 * pairs, which an EJB 2.x container implements and keeps in step with the database. The container
 * calls the lifecycle callbacks here, and each one passes straight on to RbBean, so any
 * per-instance work lives in that superclass. Every field uses a wrapper type, so each one can
 * hold null. RbLocal shows these fields to clients, but it offers one base point object where this
 * class keeps two Double coordinates.
 */
package de.valtatix.wb.javagis.model.na;

public abstract class RbCMP extends de.valtatix.wb.javagis.model.na.RbBean
		implements javax.ejb.EntityBean {

	/**
	 * Fixes the version of the serialized form; changing it stops instances serialized under the
	 * old value from deserializing.
	 */
	static final long serialVersionUID = -47470462416957907L;

	@Override
	public void ejbLoad() {
		// The container calls ejbLoad after it has read the persistent fields into this instance,
		// so RbBean's ejbLoad already sees current values.
		super.ejbLoad();
	}

	@Override
	public void ejbStore() {
		// The container calls ejbStore before it writes the fields back, so field changes that
		// RbBean makes here are still persisted.
		super.ejbStore();
	}

	@Override
	public void ejbActivate() {
		// Runs when the container takes a pooled instance to serve an entity identity, before it
		// loads that identity's state.
		super.ejbActivate();
	}

	@Override
	public void ejbPassivate() {
		// Runs when the container returns the instance to the pool, after ejbStore, so the
		// instance must drop any per-identity resources it holds.
		super.ejbPassivate();
	}

	@Override
	public void setEntityContext(final javax.ejb.EntityContext ctx) {
		// The context reaches RbBean unchanged; anything that needs the context reads it there.
		super.setEntityContext(ctx);
	}

	@Override
	public void unsetEntityContext() {
		super.unsetEntityContext();
	}

	@Override
	public void ejbRemove() throws javax.ejb.RemoveException {
		// If RbBean throws RemoveException, the exception propagates and the container does not
		// remove the entity.
		super.ejbRemove();
	}

	/**
	 * Primary key field; RbLocalHome.findByPrimaryKey looks entities up by this Integer, and
	 * RbLocal offers no setter for it.
	 */
	public abstract Integer getId();

	public abstract void setId(Integer argValue);

	/**
	 * With getBasePointY, holds the coordinates that RbLocal exposes only as one
	 * BasePointTransfer.
	 */
	public abstract Double getBasePointX();

	public abstract void setBasePointX(Double argValue);

	public abstract Double getBasePointY();

	public abstract void setBasePointY(Double argValue);

	public abstract Integer getM_rbNumber();

	public abstract void setM_rbNumber(Integer argValue);

	public abstract Integer getM_avaEle();

	public abstract void setM_avaEle(Integer argValue);

	public abstract String getM_comment();

	public abstract void setM_comment(String argValue);

	public abstract Float getM_sealedAreaRb();

	public abstract void setM_sealedAreaRb(Float argValue);

	public abstract Float getM_natAreaRb();

	public abstract void setM_natAreaRb(Float argValue);

	public abstract Float getM_corrRain();

	public abstract void setM_corrRain(Float argValue);

	public abstract Float getM_corrMaxInter();

	public abstract void setM_corrMaxInter(Float argValue);

	public abstract Float getM_corrInitInter();

	public abstract void setM_corrInitInter(Float argValue);

	public abstract Float getM_corrUsage();

	public abstract void setM_corrUsage(Float argValue);

	public abstract String getM_key();

	public abstract void setM_key(String argValue);

	public abstract String getM_fileClimate();

	public abstract void setM_fileClimate(String argValue);

	public abstract String getM_fileLongTermSim();

	public abstract void setM_fileLongTermSim(String argValue);

	public abstract String getM_fileShortTermSim();

	public abstract void setM_fileShortTermSim(String argValue);

	public abstract String getM_fileTimeAreaFunct();

	public abstract void setM_fileTimeAreaFunct(String argValue);

	public abstract String getM_fileHydrotop();

	public abstract void setM_fileHydrotop(String argValue);

	public abstract Boolean getM_flagHydrotop();

	public abstract void setM_flagHydrotop(Boolean argValue);

	public abstract Double getM_aquifMaxHeightChannel();

	public abstract void setM_aquifMaxHeightChannel(Double argValue);

	public abstract Double getM_aquifMinHeightChannel();

	public abstract void setM_aquifMinHeightChannel(Double argValue);

	public abstract Double getM_aquifExtract();

	public abstract void setM_aquifExtract(Double argValue);

	public abstract Double getM_aquifPorosity();

	public abstract void setM_aquifPorosity(Double argValue);

	public abstract Double getM_aquifSplitAquiferDeep();

	public abstract void setM_aquifSplitAquiferDeep(Double argValue);

	public abstract Float getM_fInit();

	public abstract void setM_fInit(Float argValue);

	public abstract Float getM_fTar();

	public abstract void setM_fTar(Float argValue);

	public abstract Float getM_initAquif();

	public abstract void setM_initAquif(Float argValue);

	public abstract Float getM_initInterception();

	public abstract void setM_initInterception(Float argValue);

	public abstract Float getM_retAquif();

	public abstract void setM_retAquif(Float argValue);

	public abstract Float getM_retAquifNeighbour();

	public abstract void setM_retAquifNeighbour(Float argValue);

	public abstract Float getM_retInterflow();

	public abstract void setM_retInterflow(Float argValue);

	public abstract Float getM_retOutflowAquifDeep();

	public abstract void setM_retOutflowAquifDeep(Float argValue);

	public abstract Float getM_retOverlandFlow();

	public abstract void setM_retOverlandFlow(Float argValue);

	public abstract Float getM_retSealedArea();

	public abstract void setM_retSealedArea(Float argValue);

	public abstract Float getM_corrEvap();

	public abstract void setM_corrEvap(Float argValue);

	public abstract Float getM_corrTemp();

	public abstract void setM_corrTemp(Float argValue);

	public abstract Float getM_initSnowHeight();

	public abstract void setM_initSnowHeight(Float argValue);

	public abstract Float getM_snowMaxWaterCont();

	public abstract void setM_snowMaxWaterCont(Float argValue);

	public abstract Float getM_snowMeltingRateRad();

	public abstract void setM_snowMeltingRateRad(Float argValue);

	public abstract Float getM_snowMeltingRateTemp();

	public abstract void setM_snowMeltingRateTemp(Float argValue);

	public abstract Float getM_snowWaterCont();

	public abstract void setM_snowWaterCont(Float argValue);

	// VectorSet attributes
	public abstract String getVecM_corrFactSoil();

	/**
	 * The corrFactSoil vector set is persisted as one String value, while RbLocal passes it as an
	 * RbM_corrFactSoil; this class does no conversion between the two.
	 */
	public abstract void setVecM_corrFactSoil(String val);

}
