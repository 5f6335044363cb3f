/*
 * One int constant; a changed value reaches callers only once they are recompiled.
 */
package zuper.features.jobs;

public final class JobStyleId {
  public static final int STYLE_ID = 2131755019;
}
