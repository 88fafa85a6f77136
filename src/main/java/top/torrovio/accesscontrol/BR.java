/*
 * Ids of the binding variables that bindings and fragments match in setVariable.
 */
package top.torrovio.accesscontrol;

public class BR {
  public static final int _all = 0;

  public static final int OpenDoorFragmentVM = 1;

  public static final int homeViewModel = 2;
}
