/*
 * Entity bean for one model version, whose id, five text fields and nineteen element collections
 * are left abstract for the container to persist. ejbCreate requires a non-null id. ejbPostCreate
 * then sends a create notification only when withEvent is true. Removal always sends a
 * notification. Both notifications go through fireEvent, which never lets a failure stop creation
 * or removal.
 */
package de.valtatix.wb.javagis.model.na;

import ejb.event.EJBEvent;
import ejb.event.EJBEventHelper;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * A version of the model; it owns the elements of every table, which go with it when it is
 * removed.
 */
public abstract class VersionBean implements EntityBean {

	private transient EntityContext ctx;

	public abstract Integer getId();
	public abstract void setId(Integer id);
	public abstract String getVersionName();
	public abstract void setVersionName(String value);
	public abstract String getVersionProject();
	public abstract void setVersionProject(String value);
	public abstract String getVersionState();
	public abstract void setVersionState(String value);
	public abstract String getVersionDescription();
	public abstract void setVersionDescription(String value);
	public abstract String getVersionHistory();
	public abstract void setVersionHistory(String value);

	/**
	 * The first eight collections are the object tables that getNumberOfObjects adds up.
	 */
	public abstract Collection getNullStrand();
	public abstract void setNullStrand(Collection elements);
	public abstract Collection getChannel();
	public abstract void setChannel(Collection elements);
	public abstract Collection getRhb();
	public abstract void setRhb(Collection elements);
	public abstract Collection getNode();
	public abstract void setNode(Collection elements);
	public abstract Collection getWc();
	public abstract void setWc(Collection elements);
	public abstract Collection getRb();
	public abstract void setRb(Collection elements);
	public abstract Collection getRainStation();
	public abstract void setRainStation(Collection elements);
	public abstract Collection getTempStation();
	public abstract void setTempStation(Collection elements);
	/**
	 * From here on the collections hold relations, which getNumberOfObjects leaves out.
	 */
	public abstract Collection getWc2objects();
	public abstract void setWc2objects(Collection elements);
	public abstract Collection getWc2nodes();
	public abstract void setWc2nodes(Collection elements);
	public abstract Collection getRb2strand();
	public abstract void setRb2strand(Collection elements);
	public abstract Collection getStrand2node();
	public abstract void setStrand2node(Collection elements);
	public abstract Collection getNode2strand();
	public abstract void setNode2strand(Collection elements);
	public abstract Collection getRb2rb();
	public abstract void setRb2rb(Collection elements);
	public abstract Collection getNode2nodeOverflow();
	public abstract void setNode2nodeOverflow(Collection elements);
	public abstract Collection getNode2nodeFunctOut();
	public abstract void setNode2nodeFunctOut(Collection elements);
	public abstract Collection getNode2nodeFunctIn();
	public abstract void setNode2nodeFunctIn(Collection elements);
	public abstract Collection getNode2nodeConstOut();
	public abstract void setNode2nodeConstOut(Collection elements);
	public abstract Collection getNode2nodePercent();
	public abstract void setNode2nodePercent(Collection elements);

	/**
	 * Sums only the eight object tables, so relations never count. For example, 3 nodes, 2
	 * channels and every other table empty gives 5.
	 */
	public int getNumberOfObjects() {
		return getNullStrand().size() + getChannel().size() + getRhb().size() + getNode().size()
			+ getWc().size() + getRb().size() + getRainStation().size() + getTempStation().size();
	}

	/**
	 * A null id stops creation before any field is set. Returning null fits container-managed
	 * persistence, where the container builds the key from the id field.
	 */
	public Integer ejbCreate(Integer id, boolean withEvent) throws CreateException {
		if (id == null) {
			throw new CreateException("versionId is null :-o");
		}
		setId(id);
		return null;
	}

	/**
	 * Event 10 tells that the version was created; -1 and null fill the table and element slots.
	 */
	public void ejbPostCreate(Integer id, boolean withEvent) {
		// Only true sends the notification; the id is already set here, so fireEvent can read it.
		if (withEvent) {
			fireEvent(10);
		}
	}

	/**
	 * Event 6 tells that the version was removed; its elements follow it by cascade.
	 */
	public void ejbRemove() {
		// Unlike creation, removal has no flag and always notifies, while getId still returns this
		// version's id.
		fireEvent(6);
	}

	/**
	 * Sends "Modell" with the given code, this version's id, -1 and null. Any exception, including
	 * naming or messaging failures, is printed and swallowed, so create and remove go on without
	 * the notification.
	 */
	private void fireEvent(int code) {
		try {
			new EJBEventHelper().fireEvent(new EJBEvent("Modell", code, getId(), -1, null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Kept until unsetEntityContext clears it.
	 */
	public void setEntityContext(EntityContext ctx) {
		this.ctx = ctx;
	}

	public void unsetEntityContext() {
		ctx = null;
	}

	/**
	 * The container loads and stores every field itself, so activation, passivation, load and
	 * store need no code of their own.
	 */
	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbLoad() {
	}

	public void ejbStore() {
	}
}
