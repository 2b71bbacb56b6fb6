package com.elroza.model;

/**
 * An entry of the side menu: the icon (order), its label, whether its red dot shows, and the
 * screen it opens.
 */
public class Setting {
	private int id;
	private int order;
	private String label;
	private boolean enabled;
	private Class<?> targetClass;

	public Setting(int id, int order, String label, boolean enabled, Class<?> targetClass) {
		this.id = id;
		this.order = order;
		this.label = label;
		this.enabled = enabled;
		this.targetClass = targetClass;
	}

	public int getOrder() {
		return order;
	}

	public String getLabel() {
		return label;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Class<?> getTargetClass() {
		return targetClass;
	}
}
