/*
 * Base of update entries. MINIMAL_CLASS type info writes a short class name into the JSON so that
 * reading rebuilds the right subclass.
 */
package com.qualeto.model.domain.mobile;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use=JsonTypeInfo.Id.MINIMAL_CLASS)
public abstract class MobileUpdateEntry {
	private MobileUser user;
	private long actionTime;
	public MobileUser getUser() {
		return user;
	}
	public long getActionTime() {
		return actionTime;
	}
}
