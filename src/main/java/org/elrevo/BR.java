/*
 * Declares one public static integer constant, _all, whose value is zero.
 */
package org.elrevo;

public class BR {
  public static final int _all = 0;
}
