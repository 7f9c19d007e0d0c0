/*
 * Local client view of an Rb entity: code in the same JVM reads and changes its persistent fields
 * and reaches its vector sets, its simple properties and its relations. Fields can be reached by
 * name through the typed accessors, or by position through getSimplePropertyRow, getSimpleProperty
 * and setSimpleProperty. Vector sets work the same way through getVectorSets and getVectorSet. The
 * whole object's state goes out through toGisTransferObject or toXML and comes back in through
 * loadGisTransferObject. Links to other entities are kept as separate forward and backward
 * Collections.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ObjectLocal;
import de.valtatix.wb.javagis.xml.GisTransferObject;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Vector;

public interface RbLocal extends ObjectLocal {
	/**
	 * There is no setId, so a client can read the primary key but cannot change it.
	 */
	public Integer getId();
	
	String getInfo();

	/**
	 * One BasePointTransfer stands in for the two coordinate fields that the persistent state
	 * holds separately.
	 */
	public BasePointTransfer getBasePoint();

	public void setBasePoint(BasePointTransfer argBasePoint);

	public Integer getM_rbNumber();

	public void setM_rbNumber(Integer argValue);

	public Integer getM_avaEle();

	public void setM_avaEle(Integer argValue);

	public String getM_comment();

	public void setM_comment(String argValue);

	public Float getM_sealedAreaRb();

	public void setM_sealedAreaRb(Float argValue);

	public Float getM_natAreaRb();

	public void setM_natAreaRb(Float argValue);

	public Float getM_corrRain();

	public void setM_corrRain(Float argValue);

	public Float getM_corrMaxInter();

	public void setM_corrMaxInter(Float argValue);

	public Float getM_corrInitInter();

	public void setM_corrInitInter(Float argValue);

	public Float getM_corrUsage();

	public void setM_corrUsage(Float argValue);

	public String getM_key();

	public void setM_key(String argValue);

	public String getM_fileClimate();

	public void setM_fileClimate(String argValue);

	public String getM_fileLongTermSim();

	public void setM_fileLongTermSim(String argValue);

	public String getM_fileShortTermSim();

	public void setM_fileShortTermSim(String argValue);

	public String getM_fileTimeAreaFunct();

	public void setM_fileTimeAreaFunct(String argValue);

	public String getM_fileHydrotop();

	public void setM_fileHydrotop(String argValue);

	public Boolean getM_flagHydrotop();

	public void setM_flagHydrotop(Boolean argValue);

	public Double getM_aquifMaxHeightChannel();

	public void setM_aquifMaxHeightChannel(Double argValue);

	public Double getM_aquifMinHeightChannel();

	public void setM_aquifMinHeightChannel(Double argValue);

	public Double getM_aquifExtract();

	public void setM_aquifExtract(Double argValue);

	public Double getM_aquifPorosity();

	public void setM_aquifPorosity(Double argValue);

	public Double getM_aquifSplitAquiferDeep();

	public void setM_aquifSplitAquiferDeep(Double argValue);

	public Float getM_fInit();

	public void setM_fInit(Float argValue);

	public Float getM_fTar();

	public void setM_fTar(Float argValue);

	public Float getM_initAquif();

	public void setM_initAquif(Float argValue);

	public Float getM_initInterception();

	public void setM_initInterception(Float argValue);

	public Float getM_retAquif();

	public void setM_retAquif(Float argValue);

	public Float getM_retAquifNeighbour();

	public void setM_retAquifNeighbour(Float argValue);

	public Float getM_retInterflow();

	public void setM_retInterflow(Float argValue);

	public Float getM_retOutflowAquifDeep();

	public void setM_retOutflowAquifDeep(Float argValue);

	public Float getM_retOverlandFlow();

	public void setM_retOverlandFlow(Float argValue);

	public Float getM_retSealedArea();

	public void setM_retSealedArea(Float argValue);

	public Float getM_corrEvap();

	public void setM_corrEvap(Float argValue);

	public Float getM_corrTemp();

	public void setM_corrTemp(Float argValue);

	public Float getM_initSnowHeight();

	public void setM_initSnowHeight(Float argValue);

	public Float getM_snowMaxWaterCont();

	public void setM_snowMaxWaterCont(Float argValue);

	public Float getM_snowMeltingRateRad();

	public void setM_snowMeltingRateRad(Float argValue);

	public Float getM_snowMeltingRateTemp();

	public void setM_snowMeltingRateTemp(Float argValue);

	public Float getM_snowWaterCont();

	public void setM_snowWaterCont(Float argValue);

	/**
	 * The getter returns the VersionLocal from the model package, but the setter below takes the
	 * one from the na package, so callers handle two distinct types.
	 */
	public de.valtatix.wb.javagis.model.VersionLocal getVersion();

	public void setVersion(de.valtatix.wb.javagis.model.na.VersionLocal argValue);

	// Vectorsets with direct access:
	public de.valtatix.wb.javagis.model.na.vectorsets.RbM_corrFactSoil getM_corrFactSoil();

	/**
	 * Typed access to the corrFactSoil vector set; it is also one of the entries reachable through
	 * getVectorSets.
	 */
	public void setM_corrFactSoil(
			de.valtatix.wb.javagis.model.na.vectorsets.RbM_corrFactSoil aValue);

	// The VectorSets in one Vector
	public java.util.Vector getVectorSets();

	public void setVectorSets(java.util.Vector aValue);

	/**
	 * The index is a position in the Vector that getVectorSets returns; values pass as Object, so
	 * callers cast them.
	 */
	public Object getVectorSet(int index);

	public void setVectorSet(int index, Object aValue);

	// The SimpleProperties in one Vector
	public Vector getSimplePropertyRow();

	// A single SimpleProperty by index
	public Object getSimpleProperty(int index);

	/**
	 * Values pass as Object, so the compiler does not check that a value's type matches the field
	 * at the given index.
	 */
	public void setSimpleProperty(int index, Object aValue);

	/**
	 * Together with loadGisTransferObject, moves the entity's whole state in one object instead of
	 * one field at a time.
	 */
	public GisTransferObject toGisTransferObject();

	// XML
	public void toXML(PrintWriter out);

	/**
	 * Takes state from a GisTransferObject, such as one produced by toGisTransferObject on this or
	 * another Rb.
	 */
	public void loadGisTransferObject(GisTransferObject valueObject);

	// Backward relations as Collection:
	Collection getRelFromRb2rb();

	/**
	 * Backward links are those in which this Rb is the target; the From collections hold them.
	 */
	void setRelFromRb2rb(Collection val);

	// Forward relations as Collection:
	public Collection getRelFromWc2objects();

	public void setRelFromWc2objects(Collection val);

	public Collection getRelToRb2rb();

	public void setRelToRb2rb(Collection val);
	
	/**
	 * Rb2strand links exist here only in the forward direction; there is no matching From pair.
	 */
	Collection getRelToRb2strand();
	
	void setRelToRb2strand(Collection relToRb2Strand);

	/**
	 * Returns the forward relations as a Vector, next to the separate per-type To getters.
	 */
	Vector returnForwardRelations();

	/**
	 * Backward counterpart of returnForwardRelations.
	 */
	Vector returnBackwardRelations();

}
