/*
 * Gives each data-binding variable name a fixed int id, from 0 to 21 with no gaps.
 */
package br.com.renrozo.phonecorp;

/**
 * The data-binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them: _all is 0, the
 * rest follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  /**
   * These are compile-time constants, so code that reads them has the values inlined. That code
   * must be rebuilt whenever the ids shift, as they do when a new name sorts in between: a name
   * falling between contact and contactListViewModel would take 4.
   */
  public static final int answerSelected = 1;

  public static final int audioPlayerViewModel = 2;

  public static final int contact = 3;

  public static final int contactListViewModel = 4;

  public static final int deepLinkViewModel = 5;

  public static final int env = 6;

  public static final int episode = 7;

  public static final int event = 8;

  public static final int foruViewModel = 9;

  public static final int initial = 10;

  public static final int podcast = 11;

  public static final int profileText = 12;

  public static final int publicProfileViewModel = 13;

  public static final int reaction = 14;

  public static final int topic = 15;

  public static final int topicMessage = 16;

  public static final int unreadReplies = 17;

  public static final int user = 18;

  public static final int view = 19;

  public static final int viewModel = 20;

  public static final int vm = 21;
}
