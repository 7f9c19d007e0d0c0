package de.valtatix.wb.javagis.model;

import java.io.Serializable;

/**
 * A base point (x, y) handed between an element and its clients.
 */
public class BasePointTransfer implements Serializable {

	private final double x;
	private final double y;

	public BasePointTransfer(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
