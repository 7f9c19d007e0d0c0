/*
 * Entity bean holding one counter per key: ejbCreate stores the key with lastId 0, and each useId
 * call adds one, stores the result and returns it, so the first id is 1.
 */
package de.valtatix.wb.javagis.model.na;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * One row a key; lastId is the id handed out last, 0 before the first.
 */
public abstract class IdManagerBean implements EntityBean {

	private transient EntityContext ctx;

	public abstract String getKey();
	public abstract void setKey(String key);

	public abstract Integer getLastId();
	public abstract void setLastId(Integer lastId);

	public Integer useId() {
		// A null lastId throws NullPointerException, and at Integer.MAX_VALUE the addition wraps
		// to a negative id.
		Integer newId = new Integer(getLastId().intValue() + 1);
		setLastId(newId);
		return newId;
	}

	public String ejbCreate(String key) throws CreateException {
		setKey(key);
		setLastId(new Integer(0));
		// A CMP ejbCreate returns null, and the container takes the key set above.
		return null;
	}

	public void ejbPostCreate(String key) {
	}

	public void setEntityContext(EntityContext ctx) {
		this.ctx = ctx;
	}

	public void unsetEntityContext() {
		ctx = null;
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbLoad() {
	}

	public void ejbStore() {
	}

	public void ejbRemove() {
	}
}
