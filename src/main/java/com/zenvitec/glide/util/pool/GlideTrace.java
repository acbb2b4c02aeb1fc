/*
 * Every method ignores its arguments. beginSectionAsync hands back -1 as its cookie, and
 * endSectionAsync accepts any cookie, so begin and end calls can be mismatched with no effect.
 */
package com.zenvitec.glide.util.pool;

/**
 * Tracing hooks; all of them do nothing.
 */
public final class GlideTrace {
  private GlideTrace() { }

  public static void beginSection(String sectionName) { }

  public static void endSection() { }

  public static int beginSectionAsync(String sectionName) {
    return -1;
  }

  public static void endSectionAsync(String sectionName, int cookie) { }

  public static void beginSectionFormat(String format, Object arg) { }

  public static void beginSectionFormat(String format, Object arg1, Object arg2) { }

  public static void beginSectionFormat(String format, Object arg1, Object arg2, Object arg3) { }
}
