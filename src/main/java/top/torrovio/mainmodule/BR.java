/*
 * Data-binding variable ids; each value equals the position of its name in DataBinderMapperImpl's
 * BR_NAMES.
 */
package top.torrovio.mainmodule;

public class BR {
  public static final int _all = 0;

  public static final int homeViewModule = 4;
}
