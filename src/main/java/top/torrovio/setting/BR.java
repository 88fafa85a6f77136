/*
 * Data-binding variable ids; HomeFragmentVM's 3 matches its position in DataBinderMapperImpl's
 * BR_NAMES.
 */
package top.torrovio.setting;

public class BR {
  public static final int _all = 0;

  public static final int HomeFragmentVM = 3;
}
