/*
 * Keeps a list of channel rows, each a Vector of five Float values for discharge and for the
 * storage coefficient k and element count n of channel and flood plain, and shows them as a table
 * with an extra counter column at index 0. Table column c maps to property c - 1 in every
 * accessor. Rows start as five nulls. Loading appends a row and fills each value through
 * setValueAt. The same rows are written out as an XML "v" element or as a VectorSet, both keyed
 * "m_channelData".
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

public class ChannelM_channelData implements GisInterfaceTableModel, GisToXmlConvertable, Serializable
    {

      /**
       * Position i in every simpleProperty array describes the same property and matches index i
       * of each row Vector. The keys also serve as the XML attribute names and VectorSet property
       * names.
       */
      public static final String simplePropertyKeys[] =
      {
       "v_q", "v_kRiver", "v_nRiver",
            "v_kLand", "v_nLand"};

      public static final String simplePropertyNames[] =
      {"Discharge [m3/s]",
             "Storage coefficient k, channel  []","Number of memory elements n, channel  []",
             "Storage coefficient k, flood plain []","Number of memory elements n, flood plain  []"};

      public static final String simplePropertyDescriptions[] =
      {"", "", "", "", ""};

      public static final String simplePropertyUnits[] =
      {"m3/s", "", "", "", ""};

      public static final Class simplePropertyClasses [] =
      {
    Float.class, Float.class, Float.class, Float.class, Float.class};
 

      /**
       * These patterns are used only for a Date cell in getValueAt or a Date column in setValueAt.
       * Every class here is Float, so neither path applies.
       */
      public static final String simplePropertyFormats[] =
      {"d.M.y H:m:s", "d.M.y H:m:s",
       "d.M.y H:m:s", "d.M.y H:m:s",
       "d.M.y H:m:s"};

      /**
       * Each element is one row, a Vector of simplePropertyKeys.length values. The table methods,
       * the row edit methods and both export paths all read this same list.
       */
      public Vector myData = new Vector();

      /**
         @see    TableModel
       */
      public int getColumnCount()
      {
        // One more than the property count because of the counter column: five properties give
        // columns 0 to 5.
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
        // Shifted by one past the counter, so col 1 gives "Discharge [m3/s]" and col 5 the flood
        // plain n.
        return simplePropertyNames[col - 1];
      }

      public String getDescription(int col)
      {
        if (col == 0) return  "Counter";
        return simplePropertyDescriptions[col - 1];
      }

      /**
         @see    TableModel
         Returns the type of the specified column. Date-typed properties report String because
         getValueAt hands dates back as formatted text.
         @return type of column
         @param col       column index of the column type which is to be retrieved
       */
      public Class getColumnClass(int col)
      {
        if (col == 0) return Integer.class;

        // For example, col 3 reads simplePropertyClasses[2], which is Float.class.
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
        // The counter column is computed from the row index rather than stored, so it cannot be
        // edited.
        return col > 0;
      }

      public Object getValueAt(int row, int col)
      {
        // The counter is the zero-based row index, so the first row shows 0, and it renumbers
        // whenever rows are inserted or removed.
        if (col == 0)
          return new Integer(row);

        Vector rowData = (Vector)myData.elementAt(row);
        Object value = rowData.elementAt(col - 1);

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

        // If row is not below the row count or col is not below the column count, the call does
        // nothing and throws nothing.
        if (row < myData.size() && col < getColumnCount())
        {

          Vector rowData = (Vector)myData.elementAt(row);

          // Text for a Date column is parsed with that column's pattern. On a ParseException only
          // a message is printed and the cell keeps its old value.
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
            // All other values are stored exactly as given, with no check against the column
            // class.
            rowData.set(col - 1, value);
          }

        }
      }


      public String getDescription()
      {
        return "This is a VectorSet from a \"Channel Strand\"-object:\n 5 discharge levels: 1. and 2. discharge in channel , 3. bankfull, 4. and 5. discharge in channel and over flood plain";
      }
      public String getName()
      {
        return "Channel Data";
      }


      public void createNewObject()
      {
        // Prepends the new row, so every existing row moves down one place and its counter rises
        // by one.
        myData.insertElementAt(newRow(), 0);
      }

      public void appendNewObject()
      {
        myData.add(newRow());
      }

      public void insertNewObjectAt(int position)
      {
        // position must lie between 0 and getRowCount(); otherwise Vector throws
        // ArrayIndexOutOfBoundsException.
        myData.insertElementAt(newRow(), position);
      }

      public void removeObject(int position)
      {
        myData.removeElementAt(position);
      }

      public void removeObjects(int startIndex, int number)
      {
        // The loop removes at the same index each time because every removal shifts later rows up.
        // For example, startIndex 2 with number 3 removes the original rows 2, 3 and 4.
        for (int i = 0; i < number; i++)
          myData.removeElementAt(startIndex);
      }

      private Vector newRow()
      {
        Vector newRow = new Vector();
        // Fills one null per property so that rowData.set(col - 1, …) in setValueAt has a slot to
        // replace.
        for (int col = 0; col < simplePropertyKeys.length; col++)
          newRow.add(null);

        return newRow;
      }

      private Long date2Millis(Object date)
      {
        // A null argument returns null; any other argument is cast to Date and converted to epoch
        // milliseconds.
        if (date == null) return null;
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime((Date)date);
        return new Long(calendar.getTimeInMillis());
      }

      public void toXml(final PrintWriter out)
      {
        // Opens the "v" element with key="m_channelData", the same key that
        // loadFromGisTransferObject looks up.
        Tools.genXmlTag(out, "v", "key", "m_channelData");

        for (int row = 0; row < myData.size(); row++)
        {

          Vector rowData = (Vector)myData.elementAt(row);

          // The five values are passed in key order, so simpleProps[i] lines up with
          // simplePropertyKeys[i].
          Object[] simpleProps =
          {rowData.elementAt(0),
           rowData.elementAt(1),
           rowData.elementAt(2),
           rowData.elementAt(3),
           rowData.elementAt(4)
          };

          Tools.genXmlOpenTag(out, "v_row", simplePropertyKeys, simpleProps);

          // Each row's element is closed right after it is opened, so it holds only the values
          // passed with its opening tag.
          Tools.genXmlTag(out, "/v_row");

      }
      Tools.genXmlTag(out, "/v");

    }

    public boolean hasVectorSets()
    {
      // These rows have no nested vector sets, and getVectorSetTableModels returns an empty Vector
      // for every row.
      return false;
    }

    public java.util.Vector getVectorSetTableModels(int row)
    {
      return new Vector();
    }



    public void loadFromGisTransferObject(final GisTransferObject gto)
    {
      final VectorSet vectorSet = gto.getVectorSet("m_channelData");
      // If gto has no "m_channelData" set, myData is left as it was.
      if (vectorSet != null)
        loadFromVectorSetTransferObject(vectorSet);

    }


    public VectorSet toVectorSetTransferObject()
    {


      final VectorSet vs = new VectorSet("m_channelData");

      for (int row = 0; row < myData.size(); row++)
      {

        Vector rowData = (Vector)myData.elementAt(row);

        Object[] simpleProps =
        {rowData.elementAt(0),
         rowData.elementAt(1),
         rowData.elementAt(2),
         rowData.elementAt(3),
         rowData.elementAt(4)};


        // Each table row becomes one VectorSet row, with keys and values paired by index.
        vs.addRow(simplePropertyKeys, simpleProps);

    }

    return vs;

  }





  public void loadFromVectorSetTransferObject(final VectorSet vectorSet)
  {


    // Rows are appended, not replaced, so loading into a model that already has rows keeps those
    // rows in front.
    for (int row = 0; row < vectorSet.size(); row++)
    {


      appendNewObject();
      // This is the index of the row just appended, which the setValueAt calls below fill in.
      final int lastRow = getRowCount() - 1;


           String value;


           // Each property is read as text. A missing value (null) leaves the cell null. Text that
           // is not a number makes new Float throw NumberFormatException, which leaves this
           // half-filled row in place. The target column is the key's index plus one.
           value = vectorSet.getSimpleProperty("v_q", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 1);

       }

           value = vectorSet.getSimpleProperty("v_kRiver", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 2);

       }

           value = vectorSet.getSimpleProperty("v_nRiver", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 3);

       }

           value = vectorSet.getSimpleProperty("v_kLand", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 4);

       }

           value = vectorSet.getSimpleProperty("v_nLand", row);
           if (value != null)
           {
            setValueAt(new Float(value), lastRow, 5);

       }
    }

    

  }
}
