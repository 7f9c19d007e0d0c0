/*
 * Manages model versions and their elements through local entity homes looked up from JNDI. There
 * are eight object tables and eleven relation tables, addressed either by key string or by an
 * integer index into elementKeys (0 to 7 objects, 8 to 18 relations). Parallel static tables give
 * clients per-table metadata such as property keys, names, units and classes, and the source and
 * destination tables each relation allows. New versions, objects and relations take their ids from
 * an IdManager entity per table, created on first use. XML import and version copying share
 * importIdMapping and importXmlDestinationVID, which must be set before importObject runs; each
 * imported object is mapped from its transfer identifier to its new id so that relations imported
 * after it can find their ends. Simple-property edits, renames, copies and imports fire EJBEvent
 * notifications, and a failure to send one is only printed.
 */
package de.valtatix.wb.javagis.model.na;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.ElementLocal;
import de.valtatix.wb.javagis.model.ObjectLocal;
import de.valtatix.wb.javagis.model.RelationLocal;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.xml.GisTransferObject;
import de.valtatix.wb.javagis.xml.KalypsoXmlImportListener;
import de.valtatix.wb.javagis.xml.XmlImport;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.xml.sax.SAXException;

/**
 * Besides the session-bean callbacks, the bean is the import listener that importFromXml hands to
 * XmlImport. importObject is the public entry that both XML import and copyVersion feed with one
 * GisTransferObject at a time.
 */
public class VersionSessionBean implements SessionBean, KalypsoXmlImportListener {
  
  /**
   * JNDI Kontext
   */
  private transient Hashtable env;
  
  /**
   * LocalHome des IdManagers
   */
  private transient IdManagerLocalHome idManagerLocalHome;
  
  /**
   * LocalHome für die Versionen
   */
  private transient VersionLocalHome myVersionLocalHome;
  
  /**
   * Hashtable mit LocalHomes der Objekte
   */
  private transient Hashtable objectLocalHomes;
  /**
   * Plain lookup by object key; Hashtable.get yields null for a key that setObjectLocalHomes did
   * not register, including any relation key.
   */
  private Object getObjectLocalHome(String objectKey){
    return objectLocalHomes.get(objectKey);
  }
  
  /**
   * Hashtable mit LocalHomes der Relationen
   */
  private transient Hashtable relationLocalHomes;
  /**
   * Relation-only counterpart of getObjectLocalHome, used by getRelationLocal and createRelation;
   * an object key yields null here.
   */
  private Object getRelationLocalHome(String relationKey){
    return relationLocalHomes.get(relationKey);
  }
  
  /**
   * LocalHome eines Elements (Objekt oder Relation)
   */
  private Object getElementLocalHome(String elementKey){
    // Object homes are searched before relation homes, so one helper serves getElementLocal for
    // all nineteen element keys. The two key sets do not overlap, so the search order never
    // changes the result.
    if (objectLocalHomes.containsKey(elementKey)){
      return objectLocalHomes.get(elementKey);
    } else if (relationLocalHomes.containsKey(elementKey)){
      return relationLocalHomes.get(elementKey);
    } else {
      // Only a console message marks the miss; the caller receives null instead of an exception.
      System.out.println("getElementLocalHome: could not finnd Entry for "+elementKey);
      return null;
    }
  }
  
  /**
   * Container-supplied context, stored by setSessionContext; unlike the homes it is not transient
   * and is not cleared on passivation.
   */
  private SessionContext ctx = null;
  
	// Zuordnung je Tabelle: Identifier aus dem XML -> Datenbank-ID
	// temporaer gebraucht waehrend des XML Imports oder dem Kopieren
	private transient Hashtable importIdMapping;
	
	/**
	 * Version id that importObject creates every object and relation in; set by importFromXml and
	 * copyVersion before the first importObject call, and reset to null on activation, passivation
	 * and removal.
	 */
	private transient Object importXmlDestinationVID;
  
  /**
   * Simple-property keys, one row per elementKeys index (row 3 is node, row 13 is rb2rb); rows 8
   * to 12 are empty, so those relation tables expose no simple properties. The five arrays that
   * follow use the same row index and give the display name, description, unit, value class and
   * format of each key.
   */
  private static final String[][] simplePropertyKeys = {
      {"m_strandNr","m_qInitial"},
      {"m_strandNr","m_qBoardfull","m_qInitial","m_distribFact"},
      {"m_strandNr","m_typeName","m_targetNode","m_qInitial","m_C","m_comment","m_initVolume","m_maxVolume","m_minVolume"},
      {"m_nodeNr","m_stationName","m_fileName","m_mesTableName"},
      {"m_wcIndex","m_wcName"},
      {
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
      },
      {"m_stationName","m_fileName","m_mesTableName","m_synTableName"},
      {"m_stationName","m_fileName","m_mesTableName","m_synTableName"},
      {},
      {},
      {},
      {},
      {},
      {"value"},
      {"value"},
      {"path"},
      {"path"},
      {"value"},
      {"value"}
  };
  /**
   * Display names for the keys above, looked up by the same row index through
   * elementGetSimplePropertyNames.
   */
  private static final String[][] simplePropertyNames = {
      {"Strand Number","Initial Discharge"},
      {"Strand Number","Bankfull Discharge","Initial Discharge","Distribution Factor"},
      {"Strand Number","TypeName","Overflow Node","Initial Discharge",
       "Distribution Factor", "Comment","Initial Volume of Reservoir","Maximum Volume of Reservoir","Minimum Volume of Reservoir"},
      {"Node Number","gauging station","File Name","database"},
      {"Water Course Index","Water Course Name"},
      {
        "Catchment number","avarage elevation","Comment",
        "Sealed Area","Natural Area","Correction Factor Precipitation",
        "Correction Factor Maximal Interception Storage","Correction Factor Initial Interception Storage",
        "Correction Vaporization","Type of Rain",
        "Climate Time-Series","Precipitation Time-Series Longterm","Precipitation Time-Series Shortterm",
        "Time-Area-Function","Hydrotopes","Hydrotop Flag",
        "Maximum Height of Groundwater","Minimum Height of Groundwater",
        "Draw-off from Shallow Aquifer","Porrosity of Shallow Aquifer",
        "Splitting for Shallow and Deep Aquifer","fInit","fTar",
        "Initial Groundwater Height","Initial Interception Storage",
        "Retention  Baseflow","Retention Shallow Aquifer",
        "Retention Interflow","Retention  Deep Aquifer",
        "Retention  Surface Flow, natural","Retention  Surface Flow, sealed ",
        "Correction Factor Evapotranspiration","Correction Factor Temperature",
        "Initial Snow Height","Maximum Water Content Snow",
        "Radiation Snow Melting","Temperature Snow Melting",
        "Initial Water Content Snow"
      },
      {"Station Name","File Name","Table Name Measured","Table Name Synthetic"},
      {"Station Name","File Name","Table Name Measured","Table Name Synthetic"},
      {},
      {},
      {},
      {},
      {},
      {"percentage of discharge"},
      {"percentage of discharge"},
      {"FunctionFile"},
      {"FunctionFile"},
      {"percentage of discharge"},
      {"percentage of discharge"}
  };
  /**
   * Longer help texts for each simple property; an empty string means no description is offered
   * for that column.
   */
  private static final String[][] simplePropertyDescriptions = {
      {"Strand number in model network",""},
      {"Strand number in model network","Discharge conveyed in a water course without overtopping the flood plains","","According to higher water levels like bankfull, also channel discharge is increased, compared to bankfull discharge. The coagulating cross section which is situated above the elevation of bankfull is added proportional to channel section.This factor can be given in the model. "},
      {"Strand number in model network","",
        " ","", "Distribution Factor 0.000","","","",""},
      {"Node number in model network","name of gauging station","","database timeseries"},
      {"Index to identify rivers","Rivername"},
      {
        "Catchment number in model network","avarage elevation (use to filter elevation zones for editing)","","No infiltration process, only surface flow",
        "Hydrological processes for diacharge formation inj soil moisture regime take place","Factor is applied to change rainfall distribution in order to characteristic surface relief","Maximal interception storage mm, is plant dependent, fixed in model for specific landuse","",
        "Fixed in Model","Standard Flag n for measured precipitation","Filename for climate time-series of temperature and evapotranspiration","Filename for precipitation time-series used for langterm simulation","Filename for precipitation time-series used for shortterm simulation",
        "Filename for time-area-functions of catchments","Filename for hydrotopes of each catchment","Default value for calculation with hydrotopes: 7",
        "Upper channel base to define upper groundwater reservoir","Lower channel base to define upper groundwater reservoir","","","Procent of groundwater discharge flowing in lower catchment or deep aquifer","not used in kalypso",
        "not used in kalypso","Initial height of watertable in groundwater storage","","","","","","","","Factor is multipied by time-series values (fixed in Model 1 mm per day)","","",
        "Maximal possible water content of snow, standard: 0.45 ","Radiation depending snow melting rate (0.1..1), standard: 0.35 ","Temperature depending snow melting rate (0.1..0.5), standard: 0.25 ",""
      },
      {"","","Measured values","Forecasted values"},
      {"","","Measured values","Forecasted values"},
      {},
      {},
      {},
      {},
      {},
      {""},
      {""},
      {""},
      {""},
      {""},
      {""}
  };
  /**
   * Unit labels shown next to each simple property; an empty string marks a value without a unit.
   */
  private static final String[][] simplePropertyUnits = {
      {"","m3/s"},
      {"","m3/s","m3/s",""},
      {"","","","m3/s","","","hm3","hm3","hm3"},
      {"","","",""},
      {"",""},
      {
        "","m","","m2","m2","","","","","",
        "","","","","","","m","m","m3/s","0..1","0..1","",
        "","m","mm","h","h","h",
        "h","h","h","","","mm",
        "%","mm/h","mm/h/K","%"
      },
      {"","","",""},
      {"","","",""},
      {},
      {},
      {},
      {},
      {},
      {""},
      {""},
      {""},
      {""},
      {""},
      {""}
  };
  /**
   * Java class of each simple property, returned by elementGetSimplePropertyClasses so a client
   * can tell Integer, Float, Double, String and Boolean columns apart before it calls
   * elementSetSimpleProperty.
   */
  private static final Class[][] simplePropertyClasses = {
      {Integer.class,Float.class},
            {Integer.class,Float.class,Float.class,Float.class},
            {Integer.class,String.class,Integer.class,Float.class,Float.class,String.class,Float.class,Float.class,Float.class},
            {Integer.class,String.class,String.class,String.class},
            {String.class,String.class},
            {  
        Integer.class,Integer.class,String.class,Float.class,Float.class,
        Float.class,Float.class,Float.class,Float.class,
        String.class,String.class,String.class,String.class,
        String.class,String.class,Boolean.class,
        Double.class,Double.class,
        Double.class,Double.class,Double.class,Float.class,Float.class,
        Float.class,Float.class,Float.class,Float.class,Float.class,
        Float.class,Float.class,Float.class,
        Float.class,Float.class,Float.class,Float.class,Float.class,Float.class,Float.class
            },
      {String.class,String.class,String.class,String.class},
      {String.class,String.class,String.class,String.class},
      {},
      {},
      {},
      {},
      {},
      {Float.class},
      {Float.class},
      {String.class},
      {String.class},
      {Float.class},
      {Float.class}
  };
  /**
   * Format string per simple property; most columns carry the pattern d.M.y H:m:s, and a few carry
   * a different token instead.
   */
  private static final String[][] simplePropertyFormats = {
      {"d.M.y H:m:s","d.M.y H:m:s"},
      {"d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s"},
      {"d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
      "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s"},
      {"d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s", "bce_db"},
      {"d.M.y H:m:s","d.M.y H:m:s"},
      {
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s",
          "d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s","d.M.y H:m:s"
      },
      {"d.M.y H:m:s","d.M.y H:m:s","bce_db","bce_db"},
      {"d.M.y H:m:s","d.M.y H:m:s","bce_db","bce_db"},
      {},
      {},
      {},
      {},
      {},
      {"d.M.y H:m:s"},
      {"d.M.y H:m:s"},
      {"d.M.y H:m:s"},
      {"d.M.y H:m:s"},
      {"d.M.y H:m:s"},
      {"d.M.y H:m:s"}
  };
  
  /**
   * Keys of vector-valued properties per element index; only channel (1), rhb (2) and rb (5) have
   * one, every other row is empty.
   */
  private final String[][] vectorSetKeys = {
      {},
      {"m_channelData"},
      {"m_data"},
      {},
      {},
      {"m_corrFactSoil"},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {}
  };
  /**
   * Display names for the vector sets, with the same row layout as vectorSetKeys.
   */
  private static final String[][] vectorSetNames = {
      {},
      {"Channel Data"},
      {"Volume-Discharge-Level-Function"},
      {},
      {},
      {"Correction Soil"},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {}
  };
  /**
   * Help texts for the vector sets, with the same row layout as vectorSetKeys.
   */
  private static final String[][] vectorSetDescriptions = {
      {},
      {"5 discharge levels: 1. and 2. discharge in channel , 3. bankfull, 4. and 5. discharge in channel and over flood plain"},
      {""},
      {},
      {},
      {"Correction and initial conditions for soil layers in each catchment"},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {}
  };
  
  /**
   * Defines the element index used across the bean: the switches in getElementLocal and
   * getPrimaryKeyList, useId(int) and every metadata row above assume this exact order.
   */
  private static final String[] elementKeys = {
      "nullStrand","channel","rhb","node","wc","rb","rainStation","tempStation",
      "wc2objects","wc2nodes","rb2strand",
      "strand2node","node2strand",
      "rb2rb",
      "node2nodeOverflow","node2nodeFunctOut","node2nodeFunctIn","node2nodeConstOut","node2nodePercent"
  };
  
  /**
   * Same strings as the first eight elementKeys, so an object index equals its element index;
   * objectCreate and importObject read positions from this array.
   */
  private static final String[] objectKeys = {
      "nullStrand","channel","rhb","node","wc","rb","rainStation","tempStation"
  };
  
  /**
   * Relation index r corresponds to element index r + 8; for example "rb2strand" is relation 2 and
   * element 10. getRelationLocal, createRelation and the relation metadata arrays below are
   * indexed by this relation index, not by the element index.
   */
  private static final String[] relationKeys = {
      "wc2objects","wc2nodes","rb2strand",
      "strand2node","node2strand",
      "rb2rb","node2nodeOverflow","node2nodeFunctOut","node2nodeFunctIn","node2nodeConstOut","node2nodePercent"
  };
  
  /**
   * Display names parallel to elementKeys.
   */
  private static final String[] elementNames = {
      "Virtual Strand","Channel Strand","Reservoir Strand","Node","Water Course ","Catchments","Rain Station","Climate Station",
      "RivernameRelation","RivernameNodeRelation","RiverbasinToStrand",
      "StrandToNode","NodeToStrand",
      "Riverbasin2Riverbasin",
      "NodeToNode","NodeToNodeFunctOut","NodeToNodeFunctIn","NodeToNodeConstOut","NodeToNodePercent"
  };
  
  /**
   * Symbol names parallel to elementKeys; only indices 0, 1, 2, 3 and 5 have a non-empty entry.
   */
  private static final String[] elementSymbolNames = {
      "nullstrand","channelstrand","reservoirstrand","node","","riverbasin",
      "","","","","","",
      "","",
      "",
      "","","",""
  };
  
  /**
   * Descriptions parallel to elementKeys; among the relations only rb2rb (13) has a text.
   */
  private static final String[] elementDescriptions = {
      "Virtual strand transfers flood wave direct from up- to downstream node",
      "Translation and retention of the supply wave during the flow between start and end node of the coagulating network is simulated by a parallel linear memory cascade (Kalinin-Miljukov-Methode)",
      "Channel which discharge characteristic is given in capacity curve",
      "Definition of Nodes",
      "Water course name is used to index rivers",
      "Definition of catchments",
      "Definition of rain station for database connection",
      "Definition of climate station for database connection, time-series: temperature and evapotranspiration",
      "","","","",
      "",
      "aquifer connecting riverbasins",
      "","","","",
      ""
  };
  
  /**
   * False for indices 0 to 7 and true for 8 to 18, which matches the split between objectKeys and
   * relationKeys.
   */
  private static final boolean[] elementIsRelation = {
      false,false,false,
      false,false,false,false,false,true,true,
      true,true,true,true,
      true,true,true,true,true
  };
  
  /**
   * Labels for following a relation from source to destination, indexed by relation index; entry
   * 2, "discharges to", belongs to rb2strand.
   */
  private static final String[] relationForwardLabels = {
      "belongs to","belongs to","discharges to","downstream","downstream",
      "downstream",
      "downstream","downstream","downstream","downstream",
      "downstream"
  };
  
  /**
   * Labels for following a relation from destination back to source, with the same relation index
   * as relationForwardLabels.
   */
  private static final String[] relationBackwardLabels = {
      "is member of","is member of","recieves from", "upstream","upstream",
      "upstream",
      "upstream","upstream","upstream","upstream",
      "upstream"
  };
  
  /**
   * Object keys allowed as the source of each relation, checked by isAllowedRelation; for example
   * strand2node accepts any of the three strand tables.
   */
  private static final String[][] relationSourceKeys = {
      {"wc"},                 // wc2objects
      {"wc"},                 // wc2nodes
      {"rb"},                 // rb2strand
      {"nullStrand","channel","rhb"}, // strand2node
      {"node"},               // node2strand
      {"rb"},                 // rb2rb
      {"node"},               // node2nodeOverflow
      {"node"},               // node2nodeFunctOut
      {"node"},               // node2nodeFunctIn
      {"node"},               // node2nodeConstOut
      {"node"}                // node2nodePercent
  };
  
  /**
   * Object keys allowed as the destination of each relation; wc2objects is the widest and accepts
   * five object tables.
   */
  private static final String[][] relationDestinationKeys = {
      {"nullStrand","channel","rhb","rb","node"},   // wc2objects
      {"node"},                                     // wc2nodes
      {"nullStrand","channel","rhb"},               // rb2strand
      {"node"},                                     // strand2node
      {"nullStrand","channel","rhb"},               // node2strand
      {"rb"},                                       // rb2rb
      {"node"},                                     // node2nodeOverflow
      {"node"},                                     // node2nodeFunctOut
      {"node"},                                     // node2nodeFunctIn
      {"node"},                                     // node2nodeConstOut
      {"node"}                                      // node2nodePercent
  };
  
  /**
   * Relation names an object may start, indexed by object index; the names start with a capital
   * letter, which is the form used in the JNDI and IdManager names rather than the relationKeys
   * spelling.
   */
  private static final String[][] objectForwardRelations = {
      {"Strand2node"},
      {"Strand2node"},
      {"Strand2node"},
      {"Node2strand","Node2nodeOverflow","Node2nodeFunctOut","Node2nodeFunctIn","Node2nodeConstOut","Node2nodePercent"},
      {"Wc2objects","Wc2nodes"},
      {"Rb2strand","Rb2rb"},
      {},
      {}
  };
  
  /**
   * Relation names that may end at an object, indexed by object index; rows 4, 6 and 7 are empty.
   */
  private static final String[][] objectBackwardRelations = {
      {"Wc2objects","Rb2strand","Node2strand"},
      {"Wc2objects","Rb2strand","Node2strand"},
      {"Wc2objects","Rb2strand","Node2strand"},
      {"Wc2objects","Wc2nodes","Strand2node","Node2nodeOverflow",
      "Node2nodeFunctOut","Node2nodeFunctIn","Node2nodeConstOut","Node2nodePercent"},
      {},
      {"Wc2objects","Rb2rb"},
      {},
      {}
  };
  
  
  /**
   * Creation needs the same JNDI lookups as activation, so it reuses ejbActivate; a lookup failure
   * there is printed and does not surface as a CreateException.
   */
  public void ejbCreate() throws CreateException {
    ejbActivate();
  }
  
  public void ejbActivate() {
    // An empty environment makes InitialContext use the container's default naming settings.
    env = new Hashtable();
    try {
      // Any exception in this block is only printed, so a failed lookup leaves that home and every
      // home looked up after it unset.
      InitialContext ctx = new InitialContext(env);
      myVersionLocalHome = (VersionLocalHome)ctx.lookup("java:comp/env/ejb/Versions");
      idManagerLocalHome = (IdManagerLocalHome)ctx.lookup("java:comp/env/ejb/Modell.IdManager");
			// Clears any destination left from an earlier import so that importObject cannot write
			// into a stale version.
			importXmlDestinationVID = null;
			setObjectLocalHomes();
			setRelationLocalHomes();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Drops every cached home and the import destination; importIdMapping is not cleared here.
   */
  public void ejbRemove() {
    env = null;
    idManagerLocalHome = null;
    myVersionLocalHome =  null;
    objectLocalHomes = null;
    relationLocalHomes = null;
		importXmlDestinationVID = null;
  }
  
  /**
   * The transient homes are not restored after passivation, so they are cleared here and
   * ejbActivate looks them up again.
   */
  public void ejbPassivate() {
    env = null;
    idManagerLocalHome = null;
    myVersionLocalHome =  null;
    objectLocalHomes = null;
    relationLocalHomes = null;
		importXmlDestinationVID = null;
  }
  
  /**
   * Keys must equal the objectKeys entries, because objectCreate and getElementLocalHome look the
   * homes up by those strings. The JNDI names use the same key with a capital first letter.
   */
  private void setObjectLocalHomes()
  throws NamingException, CreateException, FinderException{
    InitialContext ctx = new InitialContext(env);
    objectLocalHomes = new Hashtable();
    
    objectLocalHomes.put("nullStrand",ctx.lookup("java:comp/env/ejb/Modell.NullStrand"));
    objectLocalHomes.put("channel", ctx.lookup("java:comp/env/ejb/Modell.Channel"));
    objectLocalHomes.put("rhb", ctx.lookup("java:comp/env/ejb/Modell.Rhb"));
    objectLocalHomes.put("node", ctx.lookup("java:comp/env/ejb/Modell.Node"));
    objectLocalHomes.put("wc", ctx.lookup("java:comp/env/ejb/Modell.Wc"));
    objectLocalHomes.put("rb", ctx.lookup("java:comp/env/ejb/Modell.Rb"));
    objectLocalHomes.put("rainStation", ctx.lookup("java:comp/env/ejb/Modell.RainStation"));
    objectLocalHomes.put("tempStation", ctx.lookup("java:comp/env/ejb/Modell.TempStation"));
    
  }
  
  /**
   * Keys must equal the relationKeys entries, because getRelationLocal and createRelation look the
   * homes up by those strings; as with the object homes, the JNDI names use the key with a capital
   * first letter.
   */
  private void setRelationLocalHomes()
  throws NamingException, CreateException, FinderException{
    InitialContext ctx = new InitialContext(env);
    relationLocalHomes = new Hashtable();
    
    relationLocalHomes.put("wc2objects", ctx.lookup("java:comp/env/ejb/Modell.Wc2objects"));
    relationLocalHomes.put("wc2nodes", ctx.lookup("java:comp/env/ejb/Modell.Wc2nodes"));
    relationLocalHomes.put("rb2strand", ctx.lookup("java:comp/env/ejb/Modell.Rb2strand"));
    relationLocalHomes.put("strand2node", ctx.lookup("java:comp/env/ejb/Modell.Strand2node"));
    relationLocalHomes.put("node2strand", ctx.lookup("java:comp/env/ejb/Modell.Node2strand"));
    relationLocalHomes.put("rb2rb", ctx.lookup("java:comp/env/ejb/Modell.Rb2rb"));
    relationLocalHomes.put("node2nodeOverflow", ctx.lookup("java:comp/env/ejb/Modell.Node2nodeOverflow"));
    relationLocalHomes.put("node2nodeFunctOut", ctx.lookup("java:comp/env/ejb/Modell.Node2nodeFunctOut"));
    relationLocalHomes.put("node2nodeFunctIn", ctx.lookup("java:comp/env/ejb/Modell.Node2nodeFunctIn"));
    relationLocalHomes.put("node2nodeConstOut", ctx.lookup("java:comp/env/ejb/Modell.Node2nodeConstOut"));
    relationLocalHomes.put("node2nodePercent", ctx.lookup("java:comp/env/ejb/Modell.Node2nodePercent"));
    
  }
  
  /**
   * Finds the id counter row for a table key such as "Modell.Version" or "Modell.Node". If the row
   * does not exist yet, it is created and looked up again.
   */
  private IdManagerLocal getIdManagerLocal(String tableKey)
  throws CreateException, FinderException{
    IdManagerLocal idManagerLocal;
    try{
      idManagerLocal = idManagerLocalHome.findByPrimaryKey(tableKey);
    } catch (FinderException e){
      System.out.println(e.getMessage());
      System.out.println("maybe IdManager has not been created for table \""+tableKey+"\", trying ....");
      // A CreateException here, or a second FinderException from the lookup that follows, reaches
      // the caller; objectCreate and createRelation turn a FinderException into a CreateException.
      idManagerLocalHome.create(tableKey);
      idManagerLocal = idManagerLocalHome.findByPrimaryKey(tableKey);
      System.out.println("yes, got it");
    }
    return idManagerLocal;
  }
  
  private VersionLocal getVersion(Object oId)
  throws FinderException{
    // The id must be an Integer, or the cast throws ClassCastException; an unknown id gives a
    // FinderException from the home.
    return myVersionLocalHome.findByPrimaryKey((Integer)oId);
  }
  
  public int getSize() throws FinderException{
    // Loads every version only to count them.
    return myVersionLocalHome.findAll().size();
  }
  
  public String getVersionName(Object oId) throws FinderException {
    return getVersion(oId).getVersionName();
  }
  
  public void setVersionName(Object oId, String name) throws FinderException {
    getVersion(oId).setVersionName(name);
  }
  
  public String getVersionProject(Object oId) throws FinderException {
    return getVersion(oId).getVersionProject();
  }
  
  public void setVersionProject(Object oId, String project) throws FinderException {
    getVersion(oId).setVersionProject(project);
  }
  
  public String getVersionState(Object oId) throws FinderException {
    return getVersion(oId).getVersionState();
  }
  
  public void setVersionState(Object oId, String state) throws FinderException {
    getVersion(oId).setVersionState(state);
  }
  
  public String getVersionDescription(Object oId) throws FinderException {
    return getVersion(oId).getVersionDescription();
  }
  
  public void setVersionDescription(Object oId, String description) throws FinderException {
    getVersion(oId).setVersionDescription(description);
  }
  
  public String getVersionHistory(Object oId) throws FinderException {
    return getVersion(oId).getVersionHistory();
  }
  
  public void setVersionHistory(Object oId, String history) throws FinderException {
    getVersion(oId).setVersionHistory(history);
  }
  /**
   * Overwrites all five descriptive fields in one call and then notifies listeners with event code
   * 11 for this version.
   */
  public void renameVersion(Object vId, String project, String name, String state, String description, String history) throws FinderException {
    VersionLocal version = getVersion(vId);
    version.setVersionProject(project);
    version.setVersionName(name);
    version.setVersionState(state);
    version.setVersionDescription(description);
    version.setVersionHistory(history);
    try {
      // Passes -1 and null in the two slots where elementSetSimpleProperty passes a table index
      // and an element id, since this event concerns the whole version.
      EJBEvent event = new EJBEvent("Modell", 11, vId, -1,null);
      EJBEventHelper eventHelper = new EJBEventHelper();
      eventHelper.fireEvent(event);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Lists the primary keys of all versions, not only those of one project.
   */
  public Vector getPrimaryKeyList()
  throws FinderException{
    Collection col = myVersionLocalHome.findAll();
    Vector primaryKeyList = new Vector();
    Iterator it = col.iterator();
		while (it.hasNext()){
      primaryKeyList.add(((VersionLocal)it.next()).getPrimaryKey());
		}
    return primaryKeyList;
  }
  
  /**
   * Public form that always fires the creation event.
   */
  public Object createVersion(String project, String name, String state, String description, String history) throws CreateException{
    return createVersion(project, name, state, description, history, true);
  }  
  /**
   * Draws the id from the "Modell.Version" counter before the entity exists, so a failed create
   * still uses up that id; withEvent is forwarded to the home's create.
   */
  public Object createVersion(String project, String name, String state, String description, String history, boolean withEvent) throws CreateException{
    Integer newId = null;
    try{
      // A FinderException from the counter is rethrown as a CreateException, so callers only have
      // to handle one exception type.
      newId = getIdManagerLocal("Modell.Version").useId();
    } catch (FinderException e) {
      throw new CreateException(e.getMessage());
    }
    VersionLocal newVersion = myVersionLocalHome.create(newId,withEvent);
    newVersion.setVersionProject(project);
    newVersion.setVersionState(state);
    newVersion.setVersionName(name);
    newVersion.setVersionDescription(description);
    newVersion.setVersionHistory(history);
    return newId;
  }
  
  /**
   * Removes the version entity; what happens to its elements is decided by that entity, not here.
   */
  public void removeVersion(Object oId) throws RemoveException,FinderException {
    getVersion(oId).remove();
  }
  
  public void setSessionContext(SessionContext ctx){
    this.ctx = ctx;
  }
  
  public int getNumberOfObjects(Object vId) throws FinderException{
    return (getVersion(vId)).getNumberOfObjects();
  }

  
  /**
   * Appends the XML of every element in the collection in iteration order, without a separator
   * between them.
   */
  private void exportToXml(PrintWriter out, Collection col){
    Iterator it = col.iterator();
    while (it.hasNext()){
      GisTransferObject gto = ((ElementLocal)it.next()).toGisTransferObject();
      out.print(gto.toXmlString());
    }
  }
  
  /**
   * Writes one XML document holding every element of a version: a declaration, a theme root, then
   * each table's elements.
   */
  public void exportToXml(Object vId, File exportFile) throws FinderException, NamingException, IOException, RemoteException, CreateException{
    PrintWriter out = new PrintWriter((new FileWriter(exportFile)));
    try {
      // The declaration text is passed as an ordinary tag string to Tools.genXmlTag.
      Tools.genXmlTag(out,"?xml version=\"1.0\" encoding=\"ISO-8859-1\"?");
      Tools.genXmlTag(out,"theme");
      VersionLocal version = myVersionLocalHome.findByPrimaryKey((Integer) vId);
      Collection col = null;
      // Objects are written before relations in elementKeys order. importObject only creates a
      // relation once both of its end tables have mappings, so a reader that replays this file in
      // order finds the ends already imported.
      col = version.getNullStrand();  // Objects
      exportToXml(out,col);
      col = version.getChannel();
      exportToXml(out,col);
      col = version.getRhb();
      exportToXml(out,col);
      col = version.getNode();
      exportToXml(out,col);
      col = version.getWc();
      exportToXml(out,col);
      col = version.getRb();
      exportToXml(out,col);
      col = version.getRainStation();
      exportToXml(out,col);
      col = version.getTempStation();
      exportToXml(out,col);
      col = version.getWc2objects();      //Relations
      exportToXml(out,col);
      col = version.getWc2nodes();
      exportToXml(out,col);
      col = version.getRb2strand();
      exportToXml(out,col);
      col = version.getStrand2node();
      exportToXml(out,col);
      col = version.getNode2strand();
      exportToXml(out,col);
      col = version.getRb2rb();
      exportToXml(out,col);
      col = version.getNode2nodeOverflow();
      exportToXml(out,col);
      col = version.getNode2nodeFunctOut();
      exportToXml(out,col);
      col = version.getNode2nodeFunctIn();
      exportToXml(out,col);
      col = version.getNode2nodeConstOut();
      exportToXml(out,col);
      col = version.getNode2nodePercent();
      exportToXml(out,col);
      Tools.genXmlTag(out,"/theme");
    } finally {
      out.close();
    }
  }
  
  /**
   * Kopiert alle Objekte und die Relationen zwischen ihnen in eine neue Version.
   */
  public void copyVersion(Object vId, String project, String name, String state, String description, String history) throws NamingException, CreateException, FinderException, SAXException {
	// The target version is created without a creation event and with its history set to "copy"; a
	// single event for the copy is fired at the end instead.
	Object targetVersionId = createVersion(project, name, state, description, "copy", false);

  	// Both shared fields must be set before the first importObject call, because importObject
  	// reads them for every element it creates.
  	importIdMapping = new Hashtable();
  	importXmlDestinationVID = targetVersionId;


  	// The source version is read through the same transfer-object form that XML export uses, so a
  	// copy behaves like an export followed by an import.
  	VersionLocal version = myVersionLocalHome.findByPrimaryKey((Integer) vId);
  	Collection col = null;
  	Iterator it = null;

  	// All eight object tables are copied before any relation, so that importIdMapping already maps
  	// every source identifier to its new id when the relations arrive.
  	col = version.getNullStrand();  // Objects
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getChannel();  // Objects
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getRhb();  // Objects
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getNode();  // Objects
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getWc();  // Objects
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getRb();  // Objects
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getRainStation();  // Objects
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getTempStation();  // Objects
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	// From here on the relations are copied; each one is rebuilt between the copied objects
  	// through importIdMapping.
  	col = version.getWc2objects();      //Relations
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getWc2nodes();
  	it = col.iterator();
  	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
  	}

  	col = version.getRb2strand();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}
	col = version.getStrand2node();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}
	col = version.getNode2strand();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}
	col = version.getRb2rb();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}
	col = version.getNode2nodeOverflow();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}
	col = version.getNode2nodeFunctOut();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}
	col = version.getNode2nodeFunctIn();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}
	col = version.getNode2nodeConstOut();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}
	col = version.getNode2nodePercent();
	it = col.iterator();
	while (it.hasNext()) {
  		GisTransferObject gto = ((ElementLocal) it.next()).toGisTransferObject();
  		importObject(gto);
	}

	try {
  		// Event code 9 carries the new version's id; as with the other notifications, a failure to
  		// send it does not undo the copy.
  		EJBEvent event = new EJBEvent("Modell", 9, targetVersionId, -1, null);
  		EJBEventHelper eventHelper = new EJBEventHelper();
	  	eventHelper.fireEvent(event);
	} catch (NamingException e) {
  		e.printStackTrace();
	} catch (JMSException e) {
  		e.printStackTrace();
	}
  }
  
  public void importFromXml(Object vId, File importFile)
  throws NamingException, CreateException, FinderException, IOException, SAXException{		
		// Starts an empty mapping for this import, so identifiers from an earlier import or copy
		// cannot be matched by mistake.
		importIdMapping = new Hashtable();
    XmlImport xmlImport = new XmlImport(importFile,this);
		// Must be set before start(), because importObject creates every element in this version.
		importXmlDestinationVID = vId;
    // importObject catches element-level failures, so the import goes on after a bad element;
    // parse and I/O errors are thrown from here.
    xmlImport.start();
		try {
	    // Event code 12 tells listeners that the version's content was replaced by an import.
	    EJBEvent event = new EJBEvent("Modell", 12, vId,-1, null);
	    EJBEventHelper eventHelper = new EJBEventHelper();
	    eventHelper.fireEvent(event);
		} catch (NamingException e){
			e.printStackTrace();
		} catch (JMSException e) {
			e.printStackTrace();
		}
  }
  
  /**
   * Creates one element from a transfer object in importXmlDestinationVID. Its table name decides
   * whether it becomes an object or a relation.
   */
  public void importObject(GisTransferObject gto){
    String tableName = gto.getTableName();
    try {
			// Object case: create an empty entity, record its new id under the transfer
			// identifier, then load the properties into it.
			if (objectLocalHomes.containsKey(tableName)) {
				int objectTable = getObjectTable(tableName);
				// withEvent is false, so a bulk import does not fire one event per element.
				Object oId = objectCreate(objectTable,importXmlDestinationVID, false);
				// The inner table for each object key is created lazily on the first object of
				// that table.
				if (!importIdMapping.containsKey(tableName)) {
					importIdMapping.put(tableName,new Hashtable());
				}
				((Hashtable) importIdMapping.get(tableName)).put(gto.getIdentifier(), oId);
				ObjectLocal element = getObjectLocal(objectTable,oId);
				// Properties are loaded after the mapping entry is stored, so a relation can still
				// resolve to this object even if loading it raises an exception.
				element.loadGisTransferObject(gto);
			} else if (relationLocalHomes.containsKey(tableName)) {
				int relationTable = getRelationTable(tableName);

				String srcKey = gto.getRelationSrcTable();

				String destKey = gto.getRelationDestTable();

				String srcId = gto.getRelationSrcIdentifier();

				String destId = gto.getRelationDestIdentifier();

				// If either end table has no mapping yet, for example because its objects came
				// later in the input, the relation is skipped without any message.
				if (importIdMapping.containsKey(srcKey) && importIdMapping.containsKey(destKey)) {
					Object srcDbId = ((Hashtable) importIdMapping.get(srcKey)).get(srcId);
					Object destDbId = ((Hashtable) importIdMapping.get(destKey)).get(destId);

					// createRelation still checks isAllowedRelation and that both ends exist, and
					// its CreateException lands in the catch below, which skips this element.
					Object rId = createRelation(relationTable, importXmlDestinationVID, srcKey, srcDbId, destKey, destDbId, false);
					RelationLocal element = getRelationLocal(relationTable,rId);
					element.loadGisTransferObject(gto);
				}
			} else{
				// Unknown tables are reported on the console and skipped, and the import
				// continues.
				System.out.println(":-( "+tableName+" from  xml-file is unknown in this theme");
			}
    } catch (CreateException e) {
      // Element wird uebersprungen
    } catch (FinderException e) {
      // Element wird uebersprungen
		}
  }
  
  public void run(String command){
  }
			
  /**
   * Finds the system temporary directory as the parent of a freshly created temporary file, which
   * is deleted again straight away.
   */
  private static File getTempDir() throws IOException{
    File temp = File.createTempFile("egal","txt");
    File tempDir = temp.getParentFile();
    temp.delete();
    return tempDir;
  }
  
  /**
   * This getter and the eight that follow index their metadata array by element index 0 to 18; any
   * other value throws ArrayIndexOutOfBoundsException.
   */
  public String[] elementGetSimplePropertyKeys(int elementTable){
    return simplePropertyKeys[elementTable];
  }
  
  public String[] elementGetSimplePropertyNames(int elementTable){
    return simplePropertyNames[elementTable];
  }
  
  public String[] elementGetSimplePropertyDescriptions(int elementTable){
    return simplePropertyDescriptions[elementTable];
  }
  
  public String[] elementGetSimplePropertyUnits(int elementTable){
    return simplePropertyUnits[elementTable];
  }
  
  public Class[] elementGetSimplePropertyClasses(int elementTable){
    return simplePropertyClasses[elementTable];
  }
  
  public String[] elementGetSimplePropertyFormats(int elementTable){
    return simplePropertyFormats[elementTable];
  }
  
  public String[] elementGetVectorSetKeys(int elementTable){
    return vectorSetKeys[elementTable];
  }
  
  public String[] elementGetVectorSetNames(int elementTable){
    return vectorSetNames[elementTable];
  }
  
  public String[] elementGetVectorSetDescriptions(int elementTable){
    return vectorSetDescriptions[elementTable];
  }
  
  /**
   * Resolves the entity through getElementLocal and lets it store the value at vector-set position
   * pos.
   */
  public void elementSetVectorSet(int elementTable, Object eId, int pos, Object value) throws FinderException{
    ElementLocal element = getElementLocal(elementTable, eId);
    element.setVectorSet(pos, value);
  }
  
  public Object elementGetVectorSet(int elementTable, Object eId, int pos) throws FinderException{
    ElementLocal element = getElementLocal(elementTable, eId);
    return element.getVectorSet(pos);
  }
  
  
  /**
   * Replaces all vector sets of one element in a single call on the entity.
   */
  public void elementSetVectorSets(int elementTable, Object eId, Vector vectorSets) throws FinderException{
    ElementLocal element = getElementLocal(elementTable, eId);
    element.setVectorSets(vectorSets);
  }
  
  public Vector elementGetVectorSets(int elementTable, Object eId) throws FinderException{
    ElementLocal element = getElementLocal(elementTable, eId);
    return element.getVectorSets();
  }
  
  /**
   * The order of this array defines the element index that every int-taking method of the bean
   * expects.
   */
  public String[] getElementKeys(){
    return elementKeys;
  }
  
  public String[] getObjectKeys(){
    return objectKeys;
  }
  
  public String[] getRelationKeys(){
    return relationKeys;
  }
  
  public String[] getElementNames(){
    return elementNames;
  }
  
  public String[] getElementSymbolNames(){
    return elementSymbolNames;
  }
  
  public String[] getElementDescriptions(){
    return elementDescriptions;
  }
  
  /**
   * Returns a map from each requested id to its base point. Duplicate ids collapse into one entry,
   * and one missing id aborts the whole call with a FinderException.
   */
  public Hashtable elementGetBasePoints(int pos, Vector oIds)
  throws FinderException{
    Hashtable result = new Hashtable();
    for (int i=0; i<oIds.size(); i++){
      result.put(oIds.elementAt(i),getElementLocal(pos,oIds.elementAt(i)).getBasePoint()) ;
    }
    return result;
  }
  
  public BasePointTransfer elementGetBasePoint(int pos, Object oId)
  throws FinderException{
    return getElementLocal(pos,oId).getBasePoint();
  }
  
  public void elementSetBasePoint(int pos,Object oId,BasePointTransfer point)
  throws FinderException{
    getElementLocal(pos,oId).setBasePoint(point);
  }
  
  /**
   * Sets one simple property and then fires event code 7 with the element's version key, the table
   * index and the element id.
   */
  public void elementSetSimpleProperty(int table, Object oId, int pos, Object value)
  throws FinderException{
    ElementLocal element = getElementLocal(table,oId);
    element.setSimpleProperty(pos, value);
    try {
      // The version key is read back from the element, so the caller does not have to pass it.
      EJBEvent event = new EJBEvent("Modell", 7, element.getVersion().getPrimaryKey(), table, element.getId());
      EJBEventHelper eventHelper = new EJBEventHelper();
      eventHelper.fireEvent(event);
    } catch (NamingException e){
      e.printStackTrace();
    } catch (JMSException e) {
      e.printStackTrace();
    }
  }
  
  public Object elementGetSimpleProperty(int elementTable,Object oId,int pos)
  throws FinderException{
    return getElementLocal(elementTable,oId).getSimpleProperty(pos);
  }
  
  public Vector elementGetSimplePropertyRow(int elementTable, Object oId)
  throws FinderException{
    return getElementLocal(elementTable,oId).getSimplePropertyRow();
  }
  /**
   * Builds a map from each primary key to its property row by calling elementGetSimplePropertyRow
   * once per key; a missing key aborts the whole call.
   */
  public Hashtable elementGetSimplePropertyRows(int elementTable, Vector primKeys)
  throws FinderException{
    Hashtable result = new Hashtable();
    for (int n=0; n<primKeys.size(); n++){
      Object primKey = primKeys.elementAt(n);
      result.put(primKey,elementGetSimplePropertyRow(elementTable,primKey));
    }
    return result;
  }
  
  /**
   * Lists the primary keys of one table inside one version, using element index 0 to 18.
   */
  public Vector getPrimaryKeyList(int elementTable, Object vId)
  throws FinderException{
    VersionLocal version = myVersionLocalHome.findByPrimaryKey((Integer)vId);
    Collection col = null;
    // The case numbers must follow elementKeys; an index with no case leaves col null, so for
    // example 19 yields an empty Vector rather than an exception.
    switch (elementTable){
      case 0 :
        col = version.getNullStrand(); break;
      case 1 :
        col = version.getChannel(); break;
      case 2 :
        col = version.getRhb(); break;
      case 3 :
        col = version.getNode(); break;
      case 4 :
        col = version.getWc(); break;
      case 5 :
        col = version.getRb(); break;
      case 6 :
        col = version.getRainStation(); break;
      case 7 :
        col = version.getTempStation(); break;
      case 8 :
        col = version.getWc2objects(); break;
      case 9 :
        col = version.getWc2nodes(); break;
      case 10 :
        col = version.getRb2strand(); break;
      case 11 :
        col = version.getStrand2node(); break;
      case 12 :
        col = version.getNode2strand(); break;
      case 13 :
        col = version.getRb2rb(); break;
      case 14 :
        col = version.getNode2nodeOverflow(); break;
      case 15 :
        col = version.getNode2nodeFunctOut(); break;
      case 16 :
        col = version.getNode2nodeFunctIn(); break;
      case 17 :
        col = version.getNode2nodeConstOut(); break;
      case 18 :
        col = version.getNode2nodePercent(); break;
    }
    Vector primaryKeyList = new Vector();
    if (col != null){
      Iterator it = col.iterator();
      while (it.hasNext()){
        primaryKeyList.add(((EJBLocalObject)it.next()).getPrimaryKey());
      }
      return primaryKeyList;
    } else {
      return primaryKeyList;
    }
  }
  
  /**
   * Lets a client split element indices into objects (false) and relations (true) without
   * hard-coding the boundary at 8.
   */
  public boolean[] elementIsRelation(){
    return elementIsRelation;
  }
  
  /**
   * Both label arrays are indexed by relation index, that is, element index minus 8.
   */
  public String[] relationGetForwardLabels(){
    return relationForwardLabels;
  }
  
  public String[] relationGetBackwardLabels(){
    return relationBackwardLabels;
  }
  
  /**
   * Takes a relation index; for strand2node, element 11, the caller passes 3.
   */
  public String[] relationGetSourceKeys(int relationTable){
    return relationSourceKeys[relationTable];
  }
  
  public String[] relationGetDestinationKeys(int relationTable){
    return relationDestinationKeys[relationTable];
  }
  
  /**
   * Returns the relation's ends as [source id, source key, destination id, destination key],
   * always in this order.
   */
  public Vector getRelationVector(int relationTable, Object rId) throws FinderException{
    RelationLocal relation = this.getRelationLocal(relationTable,rId);
    Vector result = new Vector();
    result.add(relation.getSrcId());
    result.add(relation.getSrcKey());
    result.add(relation.getDestId());
    result.add(relation.getDestKey());
    return result;
  }
  
  /**
   * Takes an object index 0 to 7; higher values throw ArrayIndexOutOfBoundsException.
   */
  public String[] objectForwardRelations(int objectTable){
    return objectForwardRelations[objectTable];
  }
  
  public String[] objectBackwardRelations(int objectTable){
    return objectBackwardRelations[objectTable];
  }
  
  /**
   * Asks the object entity itself for the relations it starts; the metadata arrays above only list
   * which kinds are possible.
   */
  public Vector objectGetForwardRelations(int objectTable, Object oId) throws FinderException{
    return this.getObjectLocal(objectTable,oId).returnForwardRelations();
  }
  
  public Vector objectGetBackwardRelations(int objectTable, Object oId) throws FinderException{
    return this.getObjectLocal(objectTable,oId).returnBackwardRelations();
  }
  
  /**
   * Cases 8 to 18 are relations, reached through the relation-home fallback in getElementLocalHome.
   * An index outside 0 to 18 fails at elementKeys before the switch.
   */
  private ElementLocal getElementLocal(int elementTable, Object eId)
  throws FinderException{
    // eId must be an Integer for the casts below; an unknown id surfaces as a FinderException from
    // the specific home.
    String tableKey = elementKeys[elementTable];
    ElementLocal element = null;
    switch (elementTable){
      case 0 :
        element =  ((NullStrandLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 1 :
        element =  ((ChannelLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 2 :
        element =  ((RhbLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 3 :
        element =  ((NodeLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 4 :
        element =  ((WcLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 5 :
        element =  ((RbLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 6 :
        element =  ((RainStationLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 7 :
        element =  ((TempStationLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 8 :
        element =  ((Wc2objectsLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 9 :
        element =  ((Wc2nodesLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 10 :
        element =  ((Rb2strandLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 11 :
        element =  ((Strand2nodeLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 12 :
        element =  ((Node2strandLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 13 :
        element =  ((Rb2rbLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 14 :
        element =  ((Node2nodeOverflowLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 15 :
        element =  ((Node2nodeFunctOutLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 16 :
        element =  ((Node2nodeFunctInLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 17 :
        element =  ((Node2nodeConstOutLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
      case 18 :
        element =  ((Node2nodePercentLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)eId);
        break;
    }
    return element;
  }

	/**
	 * Sucht ein Objekt ueber seinen Objekt-Schluessel; wird beim Anlegen
	 * von Relationen benoetigt. Liefert null bei unbekanntem Schluessel.
	 */
	private ObjectLocal getObjectLocal(String objectKey, Object oId) throws FinderException {
		// Each comparison calls equals on the literal, so a null key falls through every branch
		// and returns null instead of throwing. createRelation relies on that null to reject ends
		// it cannot find, since relation ends arrive as table key strings rather than indices.
		if ("nullStrand".equals(objectKey))
						return ((NullStrandLocalHome) getElementLocalHome(objectKey)).findByPrimaryKey((Integer) oId);
		else if ("channel".equals(objectKey))
						return ((ChannelLocalHome) getElementLocalHome(objectKey)).findByPrimaryKey((Integer) oId);
		else if ("rhb".equals(objectKey))
						return ((RhbLocalHome) getElementLocalHome(objectKey)).findByPrimaryKey((Integer) oId);
		else if ("node".equals(objectKey))
						return ((NodeLocalHome) getElementLocalHome(objectKey)).findByPrimaryKey((Integer) oId);
		else if ("wc".equals(objectKey))
						return ((WcLocalHome) getElementLocalHome(objectKey)).findByPrimaryKey((Integer) oId);
		else if ("rb".equals(objectKey))
						return ((RbLocalHome) getElementLocalHome(objectKey)).findByPrimaryKey((Integer) oId);
		else if ("rainStation".equals(objectKey))
						return ((RainStationLocalHome) getElementLocalHome(objectKey)).findByPrimaryKey((Integer) oId);
		else if ("tempStation".equals(objectKey))
						return ((TempStationLocalHome) getElementLocalHome(objectKey)).findByPrimaryKey((Integer) oId);
		else
						return null;
	}
  
  private ObjectLocal getObjectLocal(int objectTable, Object oId)
  throws FinderException{
    // For indices 0 to 7, elementKeys holds the same strings as objectKeys. An index from 8 to 18
    // matches no case and returns null, and a larger one throws at this array access.
    String tableKey = elementKeys[objectTable];
    ObjectLocal objectLocal = null;
    switch (objectTable){
      case 0 :
        objectLocal =  ((NullStrandLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)oId);
        break;
      case 1 :
        objectLocal =  ((ChannelLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)oId);
        break;
      case 2 :
        objectLocal =  ((RhbLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)oId);
        break;
      case 3 :
        objectLocal =  ((NodeLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)oId);
        break;
      case 4 :
        objectLocal =  ((WcLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)oId);
        break;
      case 5 :
        objectLocal =  ((RbLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)oId);
        break;
      case 6 :
        objectLocal =  ((RainStationLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)oId);
        break;
      case 7 :
        objectLocal =  ((TempStationLocalHome)getElementLocalHome(tableKey)).findByPrimaryKey((Integer)oId);
        break;
    }
    return objectLocal;
  }
  
  private RelationLocal getRelationLocal(int relationTable, Object rId)
  throws FinderException{
    // Takes a relation index 0 to 10 and searches only the relation homes; an element index such
    // as 10 would reach node2nodePercent rather than rb2strand.
    String tableKey = relationKeys[relationTable];
    RelationLocal relation = null;
    switch (relationTable){
      case 0 :
        relation =  ((Wc2objectsLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 1 :
        relation =  ((Wc2nodesLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 2 :
        relation =  ((Rb2strandLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 3 :
        relation =  ((Strand2nodeLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 4 :
        relation =  ((Node2strandLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 5 :
        relation =  ((Rb2rbLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 6 :
        relation =  ((Node2nodeOverflowLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 7 :
        relation =  ((Node2nodeFunctOutLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 8 :
        relation =  ((Node2nodeFunctInLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 9 :
        relation =  ((Node2nodeConstOutLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
      case 10 :
        relation =  ((Node2nodePercentLocalHome)getRelationLocalHome(tableKey)).findByPrimaryKey((Integer)rId);
        break;
    }
    return relation;
  }
  
  /**
   * Public form that always fires the creation event; importObject uses the private overload with
   * false.
   */
  public Object objectCreate(int objectTable, Object vId) throws CreateException{
		return objectCreate(objectTable, vId, true);
	}
  private Object objectCreate(int objectTable, Object vId, boolean withEvent) throws CreateException{
    // An index outside 0 to 7 throws here before an id is drawn, so one of the switch cases below
    // always matches.
    String objectKey = objectKeys[objectTable];
    Integer newId = null;
    VersionLocal version = null;
    try {
      // The id comes from the table's own counter, for example "Modell.Channel" for index 1, and a
      // FinderException is rethrown as a CreateException.
      newId = useId(objectKey);
      version = myVersionLocalHome.findByPrimaryKey((Integer)vId);
    } catch (FinderException e){
      throw new CreateException(e.getMessage());
    }
    ElementLocal newObject = null;
    switch (objectTable){
      case 0 :
        newObject =  ((NullStrandLocalHome)getObjectLocalHome(objectKey)).create(newId,version,withEvent);
        break;
      case 1 :
        newObject =  ((ChannelLocalHome)getObjectLocalHome(objectKey)).create(newId,version,withEvent);
        break;
      case 2 :
        newObject =  ((RhbLocalHome)getObjectLocalHome(objectKey)).create(newId,version,withEvent);
        break;
      case 3 :
        newObject =  ((NodeLocalHome)getObjectLocalHome(objectKey)).create(newId,version,withEvent);
        break;
      case 4 :
        newObject =  ((WcLocalHome)getObjectLocalHome(objectKey)).create(newId,version,withEvent);
        break;
      case 5 :
        newObject =  ((RbLocalHome)getObjectLocalHome(objectKey)).create(newId,version,withEvent);
        break;
      case 6 :
        newObject =  ((RainStationLocalHome)getObjectLocalHome(objectKey)).create(newId,version,withEvent);
        break;
      case 7 :
        newObject =  ((TempStationLocalHome)getObjectLocalHome(objectKey)).create(newId,version,withEvent);
        break;
    }
    // Returns the new primary key, which equals newId as passed to the home's create.
    return newObject.getPrimaryKey();
  }
  /**
   * Public form that always fires the creation event.
   */
  public Object createRelation( int relationTable, Object vId, String srcKey, Object srcId, String destKey, Object destId) throws CreateException, FinderException{
		return createRelation(relationTable, vId, srcKey, srcId, destKey, destId, true);
	}
  private Object createRelation( int relationTable, Object vId, String srcKey, Object srcId, String destKey, Object destId, boolean withEvent) throws CreateException, FinderException{
    // The relation index, not the element index, picks the home; relation 3 is strand2node.
    String relationKey = relationKeys[relationTable];
    VersionLocal version = null;
    Integer newId = null;
    try {
      // The version is looked up and the id drawn before the relation is validated, so both happen
      // even when the checks below reject the request.
      version = myVersionLocalHome.findByPrimaryKey((Integer)vId);
      newId = useId(relationKey);
    } catch (FinderException e){
      throw new CreateException(e.getMessage());
    }
    RelationLocal newRelation = null;
    // Rejects end tables that relationSourceKeys and relationDestinationKeys do not allow, before
    // either entity is loaded.
    if (!isAllowedRelation(relationTable,srcKey,destKey)){
      throw new CreateException("relation between this objects is not allowed");
    }
    // A key outside the eight object tables returns null here, but it would already have failed
    // isAllowedRelation; a null id from an unmapped identifier goes straight into the home's
    // finder.
    Object src = getObjectLocal(srcKey,srcId);
    Object dest = getObjectLocal(destKey,destId);
    // Both ends must resolve before the entity is created, so a relation never points at a missing
    // object.
    if (src == null || dest == null) {
			throw new CreateException("couldn not found objects to relate");
		}
    switch (relationTable){
      case 0 :
        newRelation =  ((Wc2objectsLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 1 :
        newRelation =  ((Wc2nodesLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 2 :
        newRelation =  ((Rb2strandLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 3 :
        newRelation =  ((Strand2nodeLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 4 :
        newRelation =  ((Node2strandLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 5 :
        newRelation =  ((Rb2rbLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 6 :
        newRelation =  ((Node2nodeOverflowLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 7 :
        newRelation =  ((Node2nodeFunctOutLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 8 :
        newRelation =  ((Node2nodeFunctInLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 9 :
        newRelation =  ((Node2nodeConstOutLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
      case 10 :
        newRelation =  ((Node2nodePercentLocalHome)getRelationLocalHome(relationKey)).create(newId,version,src,dest,withEvent);
        break;
    }
    // newRelation stays null only if no case matched, and the message makes that case visible as a
    // CreateException.
    if (newRelation != null){
      return newRelation.getPrimaryKey();
    } else {
      throw new CreateException("couldn not create relation");
    }
  }
  
  /**
   * Removes an element of any table by element index; the entity's remove decides what happens to
   * relations that point at it.
   */
  public void removeElement(int elementTable, Object eId)
  throws RemoveException,FinderException{
    getElementLocal(elementTable,eId).remove();
  }
  
  /**
   * Both checks must pass: srcKey must appear among the relation's source keys and destKey among
   * its destination keys. For example rb2strand (relation 2) with source "rb" and destination
   * "node" fails the second check, because only the three strand tables are allowed there.
   */
  private boolean isAllowedRelation(int relationTable, String srcKey, String destKey){
    boolean allowed = false;
    String[] srcKeys = this.relationGetSourceKeys(relationTable);
    String[] destKeys = this.relationGetDestinationKeys(relationTable);
    for (int i=0; i<srcKeys.length; i++){
      if (srcKey.equals(srcKeys[i])){
        allowed = true;
      }
    }
    // Returning early skips the destination scan when the source is already not allowed.
    if (!allowed) {
			return false;
		}
    // The flag is reused for the destination check, so it has to be reset after a passed source
    // check.
    allowed = false;
    for (int j=0; j<destKeys.length; j++){
      if (destKey.equals(destKeys[j])){
        allowed = true;
      }
    }
    return allowed;
  }
  
  /**
   * Maps an element index to its key so that the string form can derive the counter name.
   */
  private Integer useId(int elementTable)
  throws FinderException, CreateException{
    return useId(elementKeys[elementTable]);
  }
  
  /**
   * Derives the IdManager key from the element key by capitalising its first letter, e.g.
   * "node2nodeOverflow" gives "Modell.Node2nodeOverflow" and "rb" gives "Modell.Rb". A missing row
   * is created on demand by getIdManagerLocal.
   */
  private Integer useId(String objectKey)
  throws FinderException, CreateException{
    String idManagerKey = "Modell." + objectKey.substring(0,1).toUpperCase() + objectKey.substring(1);
    return getIdManagerLocal(idManagerKey).useId();
  }
  
  /**
   * Linear search over nineteen keys; an unknown key gives a FinderException rather than -1.
   */
  private int getElementTable(String elementKey)
  throws FinderException{
    for (int i=0; i<elementKeys.length; i++){
      if (elementKey.equals(elementKeys[i])){
        return i;
      }
    }
    throw new FinderException(" Key \""+elementKey+"\" is not an elementKey :-(");
  }
  
  /**
   * Used by importObject to turn a table name into an object index. An unknown name throws a
   * FinderException, but importObject only calls this after confirming that the key is in
   * objectLocalHomes.
   */
  private int getObjectTable(String objectKey)
  throws FinderException{
    for (int i=0; i<objectKeys.length; i++){
      if (objectKey.equals(objectKeys[i])){
        return i;
      }
    }
    throw new FinderException(" Key \""+objectKey+"\" is not an oibjectKey :-(");
  }
  
  /**
   * Relation counterpart used by importObject; the index it returns is a relation index 0 to 10.
   */
  private int getRelationTable(String relationKey)
  throws FinderException{
    for (int i=0; i<relationKeys.length; i++){
      if (relationKey.equals(relationKeys[i])){
        return i;
      }
    }
    throw new FinderException(" Key \""+relationKey+"\" is not a relationKey :-(");
  }
  
}
