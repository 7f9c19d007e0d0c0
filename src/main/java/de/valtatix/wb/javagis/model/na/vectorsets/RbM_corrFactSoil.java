/*
 * Stores soil correction and initial-condition rows for a catchment, each a Vector of eight Float
 * values, and exposes them as a table whose column 0 is a computed counter and whose column c
 * holds property c - 1. New rows hold eight nulls until values are set.
 * loadFromVectorSetTransferObject appends one row per VectorSet row and fills it column by column
 * through setValueAt. toXml and toVectorSetTransferObject read the same rows back out under the
 * key "m_corrFactSoil".
 */
package de.valtatix.wb.javagis.model.na.vectorsets;

import de.valtatix.wb.javagis.model.GisInterfaceTableModel;
import de.valtatix.wb.javagis.model.GisToXmlConvertable;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.xml.GisTransferObject;
import de.valtatix.wb.javagis.xml.VectorSet;

import java.io.PrintWriter;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

public class RbM_corrFactSoil implements GisInterfaceTableModel, GisToXmlConvertable, Serializable
    {

      /**
       * The property arrays are parallel: entry i of keys, names, descriptions, units, classes and
       * formats all refer to row position i. The key order fixes both the column order and the XML
       * attribute order.
       */
      public static final String simplePropertyKeys[] =
      {
       "v_infiltShortTime", "v_infiltDailyVal",
       "v_perkForLayer", "v_maxPoreVolume",
       "v_initialMoisture", "v_usableFieldCap",
       "v_retLayerInterflow",
            "v_evapLayer"};

      public static final String simplePropertyNames[] =
      {"Infiltration Rate Shortterm [1/h]",
             "Infiltration Rate Longterm []", "Percolation Rate [1/h]",
             "Correction Factor Maximum Pore Volume []","Initial Moisture [mm]",
             "Correction Factor Usable Field Capcity []","Correction Factor Interflow []",
             "evaporation layer []"
};

      /**
       * The last description is shown to users through getDescription(8).
       */
      public static final String simplePropertyDescriptions[] =
      {"Proportional Factor for infiltration, depending on characteristic soil properties", 
    "Proportional Factor for infiltration, depending on characteristic soil properties", 
    "Proportional Factor for percolation, depending on characteristic soil properties", "", "", "", "","Not used in kalypso"
};

      public static final String simplePropertyUnits[] =
      {"1/h", "", "1/h", "", "mm", "", "",""
};

      public static final Class simplePropertyClasses [] =
      {
    Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class};
 

      /**
       * These patterns come into play only for Date values or Date-typed columns. With all eight
       * classes Float, getValueAt and setValueAt never reach them.
       */
      public static final String simplePropertyFormats[] =
      {"d.M.y H:m:s", "d.M.y H:m:s",
       "d.M.y H:m:s", "d.M.y H:m:s",
       "d.M.y H:m:s", "d.M.y H:m:s",
       "d.M.y H:m:s", "d.M.y H:m:s"
};

      /**
       * Holds one Vector per row, each of length simplePropertyKeys.length (eight). It is shared
       * by the table accessors, the row edit methods and serialization.
       */
      public Vector myData = new Vector();

      /**
         @see    TableModel
       */
      public int getColumnCount()
      {
        // Eight properties plus the counter give nine columns, numbered 0 to 8.
        return simplePropertyNames.length + 1;
      }

      /**
         @see    TableModel
         Returns the number of rows.
         @return the number of rows
       */
      public int  getRowCount()
      {
        return myData.size();
      }

      /**
         @see    TableModel
         Returns the name of the specified column.
         @return name of column
         @param col       column index of the column name which is to be retrieved
       */
      public String getColumnName(int col)
      {
        if (col == 0) return "No.";
        // Skips the counter: col 1 gives the short-term infiltration name and col 8 the
        // evaporation layer name.
        return simplePropertyNames[col - 1];
      }

      public String getDescription(int col)
      {
        if (col == 0) return  "Counter";
        // The counter column has its own fixed text. Other columns return their property
        // description, which is empty for columns 4 to 7.
        return simplePropertyDescriptions[col - 1];
      }

      /**
         @see    TableModel
         Returns the type of the specified column. The counter column is Integer. A Date property
         would report String, matching the formatted text getValueAt returns.
         @return type of column
         @param col       column index of the column type which is to be retrieved
       */
      public Class getColumnClass(int col)
      {
        if (col == 0) return Integer.class;

        // For example, col 5 reads simplePropertyClasses[4], which is Float.class, and Float is
        // returned.
        Class propClass = simplePropertyClasses[col - 1];
        if (propClass == Date.class)
          return String.class;
        return propClass;

      }

      /**
         @see    TableModel
       */
      public  boolean isCellEditable(int row, int col)
      {
        // Only the counter column is read-only, since its value is derived from the row index.
        return col > 0;
      }

      public Object getValueAt(int row, int col)
      {
        if (col == 0)
          return new Integer(row);

        Vector rowData = (Vector)myData.elementAt(row);
        Object value = rowData.elementAt(col - 1);

        // Float cells are returned as they are. Only a Date value would be turned into text with
        // its column pattern.
        if (value instanceof Date)
        {
          DateFormat dateFormat = new 	SimpleDateFormat (simplePropertyFormats[col -1]);
          return dateFormat.format( (Date)value );
        }
        else
        {
          return value;
        }
      }

      public  void setValueAt(Object value, int row, int col)
      {

        // If row is not below the row count or col is not below the column count, the call is
        // ignored rather than failing.
        if (row < myData.size() && col < getColumnCount())
        {

          Vector rowData = (Vector)myData.elementAt(row);

          // Text for a Date column is parsed. If parsing fails, a message is printed and the cell
          // stays unchanged.
          if  (simplePropertyClasses[col - 1] == Date.class && value instanceof String)
          {
            try
            {
              DateFormat dateFormat = new SimpleDateFormat (simplePropertyFormats[col -1]);
            Date date = dateFormat.parse ((String)value);
              rowData.set(col - 1, date);
            }
            catch(ParseException e)
            {
            	System.out.println("wrong DateFormat, couldn't parse");
            }
          }
          else
          {
            // Every other value is stored without any conversion or type check, so a caller can
            // place a non-Float here.
            rowData.set(col - 1, value);
          }

        }
      }


      public String getDescription()
      {
        return "This is a VectorSet from a \"Catchments\"-object:\n Correction and initial conditions for soil layers in each catchment";
      }
      public String getName()
      {
        return "Correction Soil";
      }


      public void createNewObject()
      {
        // Inserts at the top, so every earlier row's index and counter grow by one.
        myData.insertElementAt(newRow(), 0);
      }

      public void appendNewObject()
      {
        myData.add(newRow());
      }

      public void insertNewObjectAt(int position)
      {
        // Valid positions are 0 through getRowCount(); a position outside that range makes Vector
        // throw.
        myData.insertElementAt(newRow(), position);
      }

      public void removeObject(int position)
      {
        myData.removeElementAt(position);
      }

      public void removeObjects(int startIndex, int number)
      {
        // Each removal closes the gap, so removing at startIndex number times deletes a
        // consecutive block. For example, startIndex 0 with number 2 drops the first two rows.
        for (int i = 0; i < number; i++)
          myData.removeElementAt(startIndex);
      }

      private Vector newRow()
      {
        Vector newRow = new Vector();
        // Prefills one null per key, because setValueAt uses Vector.set, which only replaces
        // existing slots.
        for (int col = 0; col < simplePropertyKeys.length; col++)
          newRow.add(null);

        return newRow;
      }

      private Long date2Millis(Object date)
      {
        // Null is passed through. Otherwise the Date's time is returned as milliseconds since the
        // epoch, going through a GregorianCalendar.
        if (date == null) return null;
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime((Date)date);
        return new Long(calendar.getTimeInMillis());
      }

      public void toXml(final PrintWriter out)
      {
        // The key attribute "m_corrFactSoil" is the same name that loading looks up and that
        // toVectorSetTransferObject uses.
        Tools.genXmlTag(out, "v", "key", "m_corrFactSoil");

        for (int row = 0; row < myData.size(); row++)
        {

          Vector rowData = (Vector)myData.elementAt(row);

          // Copies all eight values in key order so that each value is paired with the key at the
          // same index.
          Object[] simpleProps =
          {rowData.elementAt(0),
           rowData.elementAt(1),
           rowData.elementAt(2),
           rowData.elementAt(3),
           rowData.elementAt(4),
           rowData.elementAt(5),
           rowData.elementAt(6),
           rowData.elementAt(7)
          };

          Tools.genXmlOpenTag(out, "v_row", simplePropertyKeys, simpleProps);

          // The row element is closed straight after its opening tag.
          Tools.genXmlTag(out, "/v_row");

      }
      Tools.genXmlTag(out, "/v");

    }

    public boolean hasVectorSets()
    {
      // This vector set has no nested sets, matching the empty result of getVectorSetTableModels.
      return false;
    }

    public java.util.Vector getVectorSetTableModels(int row)
    {
      return new Vector();
    }



    public void loadFromGisTransferObject(final GisTransferObject gto)
    {
      final VectorSet vectorSet = gto.getVectorSet("m_corrFactSoil");
      // If no set named "m_corrFactSoil" is present, nothing is loaded and existing rows remain.
      if (vectorSet != null)
        loadFromVectorSetTransferObject(vectorSet);

    }


    public VectorSet toVectorSetTransferObject()
    {


      final VectorSet vs = new VectorSet("m_corrFactSoil");

      for (int row = 0; row < myData.size(); row++)
      {

        Vector rowData = (Vector)myData.elementAt(row);

        Object[] simpleProps =
        {rowData.elementAt(0),
         rowData.elementAt(1),
         rowData.elementAt(2),
         rowData.elementAt(3),
         rowData.elementAt(4),
         rowData.elementAt(5),
         rowData.elementAt(6),
         rowData.elementAt(7)};


        // Adds one VectorSet row per table row, pairing keys and values by index.
        vs.addRow(simplePropertyKeys, simpleProps);

    }

    return vs;

  }





  public void loadFromVectorSetTransferObject(final VectorSet vectorSet)
  {


    // Each VectorSet row becomes a new last row. Existing rows are not cleared first, so they stay
    // ahead of the loaded ones.
    for (int row = 0; row < vectorSet.size(); row++)
    {


      appendNewObject();
      // Index of the row just appended, which receives this iteration's values.
      final int lastRow = getRowCount() - 1;


           String value;


           // Each value comes back as text. null leaves the cell empty, and non-numeric text makes
           // new Float throw NumberFormatException, leaving this row partly filled. For example,
           // the key at index 0 goes to column 1.
           value = vectorSet.getSimpleProperty("v_infiltShortTime", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 1);

       }

           value = vectorSet.getSimpleProperty("v_infiltDailyVal", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 2);

       }

           value = vectorSet.getSimpleProperty("v_perkForLayer", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 3);

       }

           value = vectorSet.getSimpleProperty("v_maxPoreVolume", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 4);

       }

           value = vectorSet.getSimpleProperty("v_initialMoisture", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 5);

       }

           value = vectorSet.getSimpleProperty("v_usableFieldCap", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 6);

       }

           value = vectorSet.getSimpleProperty("v_retLayerInterflow", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 7);

       }

           // The last key, at index 7, fills column 8, the final column counted by getColumnCount.
           value = vectorSet.getSimpleProperty("v_evapLayer", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 8);

       }
    }

    

  }
}
