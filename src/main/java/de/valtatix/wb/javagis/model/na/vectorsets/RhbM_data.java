package de.valtatix.wb.javagis.model.na.vectorsets;

import de.valtatix.wb.javagis.model.GisInterfaceTableModel;
import de.valtatix.wb.javagis.model.GisToXmlConvertable;
import de.valtatix.wb.javagis.model.Tools;
import de.valtatix.wb.javagis.xml.GisTransferObject;
import de.valtatix.wb.javagis.xml.VectorSet;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Vector;

/**
 * Volume-discharge-level table of a reservoir strand, kept under the vector set key "m_data".
 */
public class RhbM_data implements GisInterfaceTableModel, GisToXmlConvertable, Serializable
    {

      /**
       * The order here fixes the row layout; names, descriptions, units and classes follow it.
       */
      public static final String simplePropertyKeys[] =
      {"v_waterLevel", "v_volume", "v_q"};

      public static final String simplePropertyNames[] =
      {"Water Level [m NN]", "Volume [hm3]", "Discharge [m3/s]"};

      public static final String simplePropertyDescriptions[] =
      {"", "", ""};

      public static final String simplePropertyUnits[] =
      {"m NN", "hm3", "m3/s"};

      public static final Class simplePropertyClasses[] =
      {Float.class, Float.class, Float.class};

      /**
       * One Vector per row, holding simplePropertyKeys.length values in key order. Table column c
       * maps to index c - 1.
       */
      public Vector myData = new Vector();

      /**
       * One extra column for the read-only counter at index 0.
       */
      public int getColumnCount()
      {
        return simplePropertyNames.length + 1;
      }

      public int getRowCount()
      {
        return myData.size();
      }

      public String getColumnName(int col)
      {
        if (col == 0) return "No.";
        return simplePropertyNames[col - 1];
      }

      public String getDescription(int col)
      {
        if (col == 0) return "Counter";
        return simplePropertyDescriptions[col - 1];
      }

      public Class getColumnClass(int col)
      {
        if (col == 0) return Integer.class;
        return simplePropertyClasses[col - 1];
      }

      public boolean isCellEditable(int row, int col)
      {
        return col > 0;
      }

      /**
       * The counter is the zero-based row index, not stored data.
       */
      public Object getValueAt(int row, int col)
      {
        if (col == 0)
          return new Integer(row);
        return ((Vector)myData.elementAt(row)).elementAt(col - 1);
      }

      /**
       * Rows or columns past the end are ignored. col must be at least 1.
       */
      public void setValueAt(Object value, int row, int col)
      {
        if (row < myData.size() && col < getColumnCount())
          ((Vector)myData.elementAt(row)).set(col - 1, value);
      }

      public String getDescription()
      {
        return "This is a VectorSet from a \"Reservoir Strand\"-object: volume-discharge-level function";
      }

      public String getName()
      {
        return "Volume-Discharge-Level-Function";
      }

      public void createNewObject()
      {
        myData.insertElementAt(newRow(), 0);
      }

      public void appendNewObject()
      {
        myData.add(newRow());
      }

      public void insertNewObjectAt(int position)
      {
        myData.insertElementAt(newRow(), position);
      }

      public void removeObject(int position)
      {
        myData.removeElementAt(position);
      }

      /**
       * Removes the same index repeatedly, because each removal shifts later rows down.
       */
      public void removeObjects(int startIndex, int number)
      {
        for (int i = 0; i < number; i++)
          myData.removeElementAt(startIndex);
      }

      /**
       * Every slot starts as null so that setValueAt can use Vector.set.
       */
      private Vector newRow()
      {
        Vector newRow = new Vector();
        for (int col = 0; col < simplePropertyKeys.length; col++)
          newRow.add(null);
        return newRow;
      }

      public void toXml(final PrintWriter out)
      {
        Tools.genXmlTag(out, "v", "key", "m_data");
        for (int row = 0; row < myData.size(); row++)
        {
          Vector rowData = (Vector)myData.elementAt(row);
          Tools.genXmlOpenTag(out, "v_row", simplePropertyKeys, rowData.toArray());
          Tools.genXmlTag(out, "/v_row");
        }
        Tools.genXmlTag(out, "/v");
      }

      public boolean hasVectorSets()
      {
        return false;
      }

      public Vector getVectorSetTableModels(int row)
      {
        return new Vector();
      }

      /**
       * Without an "m_data" set, the existing rows stay as they are.
       */
      public void loadFromGisTransferObject(final GisTransferObject gto)
      {
        final VectorSet vectorSet = gto.getVectorSet("m_data");
        if (vectorSet != null)
          loadFromVectorSetTransferObject(vectorSet);
      }

      public VectorSet toVectorSetTransferObject()
      {
        final VectorSet vs = new VectorSet("m_data");
        for (int row = 0; row < myData.size(); row++)
          vs.addRow(simplePropertyKeys, ((Vector)myData.elementAt(row)).toArray());
        return vs;
      }

      /**
       * Appends one row per vector-set row to what is already in myData. An absent property stays
       * null; non-numeric text makes new Float throw.
       */
      public void loadFromVectorSetTransferObject(final VectorSet vectorSet)
      {
        for (int row = 0; row < vectorSet.size(); row++)
        {
          appendNewObject();
          final int lastRow = getRowCount() - 1;
          for (int col = 0; col < simplePropertyKeys.length; col++)
          {
            String value = vectorSet.getSimpleProperty(simplePropertyKeys[col], row);
            if (value != null)
              setValueAt(new Float(value), lastRow, col + 1);
          }
        }
      }
    }
