/*
 * Wraps a stream so that after mark(readlimit) at most readlimit bytes can be read or skipped
 * until reset(). Each read or skip first caps its request through limitToRemaining, then subtracts
 * what was actually consumed from remainingMarkLimit. reset sets the field back to UNSET, which
 * lifts the cap. Once the budget reaches zero, reads return -1 and skips return 0.
 */
package com.zenvitec.glide.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps another {@link java.io.InputStream} and enforces {@link InputStream#mark(int)} limits and
 * {@link InputStream#reset()} calls.
 */
public class MarkEnforcingInputStream extends FilterInputStream {
  /**
   * Means no mark is active, and no cap applies while the field holds this value.
   */
  private static final int UNSET = Integer.MIN_VALUE;
  private int remainingMarkLimit = UNSET;

  public MarkEnforcingInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int available() throws IOException {
    return remainingMarkLimit == UNSET
        ? super.available() : Math.min(remainingMarkLimit, super.available());
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    remainingMarkLimit = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (limitToRemaining(1) == -1) {
      return -1;
    }
    int result = super.read();
    consume(1);
    return result;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    remainingMarkLimit = UNSET;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    byteCount = limitToRemaining(byteCount);
    if (byteCount == -1) {
      return 0;
    }
    long skipped = super.skip(byteCount);
    consume(skipped);
    return skipped;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // For example, after mark(10) and six bytes read, 4 remain: a request for 8 is cut to 4, and
    // the next call returns -1.
    length = (int) limitToRemaining(length);
    if (length == -1) {
      return -1;
    }
    int result = super.read(buffer, offset, length);
    consume(result);
    return result;
  }

  private void consume(long bytesRead) {
    // A -1 end-of-stream result leaves the budget unchanged.
    if (remainingMarkLimit != UNSET && bytesRead != -1) {
      remainingMarkLimit = (int) (remainingMarkLimit - bytesRead);
    }
  }

  // Returns -1 once the mark limit is used up, otherwise the count capped at the remaining limit.
  private long limitToRemaining(long byteCount) {
    if (remainingMarkLimit == 0) {
      return -1;
    }
    if (remainingMarkLimit != UNSET && byteCount > remainingMarkLimit) {
      return remainingMarkLimit;
    }
    return byteCount;
  }
}
