package com.mivaren;

/** Wrapper for resources used by TLKit. */
public final class R {

  private R() {}
}
