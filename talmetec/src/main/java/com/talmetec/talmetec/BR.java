package com.talmetec.talmetec;

/**
 * The data binding variable ids of this module's layouts. 0 to 11 are the ids the mapper names
 * (DataBinderMapperImpl.BrIdLookup) and the code writes as numbers; the last three are the
 * variables of the coupon and self-service rows that the code sets by name.
 */
public class BR {
  public static final int _all = 0;

  public static final int formattedText = 1;

  public static final int listener = 2;

  public static final int obj = 3;

  public static final int position = 4;

  public static final int restaurantViewModel = 5;

  public static final int selectReceiverViewModel = 6;

  public static final int selectedPosition = 7;

  public static final int shouldShowInvalidStatus = 8;

  public static final int showCheckImage = 9;

  public static final int showDetailTitle = 10;

  public static final int viewModel = 11;

  public static final int activePage = 12;

  public static final int isExpired = 13;

  public static final int option = 14;
}
