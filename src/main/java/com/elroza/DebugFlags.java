/*
 * Holds one constant flag, fixed at false, for debug-only code.
 */
package com.elroza;

public final class DebugFlags {

	public static final boolean DEBUG = false;
}
