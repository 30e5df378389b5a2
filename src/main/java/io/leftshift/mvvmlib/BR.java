/*
 * Maps each bindable property name to a fixed integer id, numbered 1 to 22 in alphabetical order
 * after the catch-all _all entry at 0. Binding code passes these ids to say which property changed
 * or which layout variable to set.
 */
package io.leftshift.mvvmlib;

public class BR {
  /**
   * Id 0 stands for every property at once rather than a single one.
   */
  public static final int _all = 0;
  public static final int actionDescription = 1;
  public static final int actionName = 2;
  public static final int addTeamMemberItemViewModel = 3;
  public static final int agenda = 4;
  public static final int alpha = 5;
  public static final int interest = 6;
  public static final int isEnabled = 7;
  public static final int memberName = 8;
  public static final int memberSkills = 9;
  public static final int name = 10;
  public static final int place = 11;
  public static final int sectionHeader = 12;
  public static final int selected = 13;
  public static final int skills = 14;
  public static final int status = 15;
  public static final int teamMemberItemViewModel = 16;
  public static final int timeSlot = 17;
  public static final int track = 18;
  public static final int trackDescription = 19;
  public static final int trackImage = 20;
  public static final int trackName = 21;
  public static final int viewModel = 22;
}
