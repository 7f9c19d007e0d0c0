/*
 * Stand-in for the event class of the outside ejb.event library, which no registry serves:
 * written from its callers in this module. It carries one change of the model.
 */
package ejb.event;

import java.io.Serializable;

public class EJBEvent implements Serializable {

	private final String source;
	private final int eventCode;
	private final Object versionKey;
	private final int elementTable;
	private final Object elementId;

	/**
	 * @param source       the sender, "Modell"
	 * @param eventCode    what happened (1 object created, 2 removed, 3 base point moved, ...)
	 * @param versionKey   primary key of the version
	 * @param elementTable element table number, -1 for a version's own events
	 * @param elementId    primary key of the element, null for a version's own events
	 */
	public EJBEvent(String source, int eventCode, Object versionKey, int elementTable, Object elementId) {
		this.source = source;
		this.eventCode = eventCode;
		this.versionKey = versionKey;
		this.elementTable = elementTable;
		this.elementId = elementId;
	}

	public String getSource() {
		return source;
	}

	public int getEventCode() {
		return eventCode;
	}

	public Object getVersionKey() {
		return versionKey;
	}

	public int getElementTable() {
		return elementTable;
	}

	public Object getElementId() {
		return elementId;
	}
}
