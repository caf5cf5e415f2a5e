/*
 * Wraps a native handle as an AuthenticationClient, passing each token update on to native code.
 */
package com.mivaren.internal.auth;

import com.mivaren.apis.util.TLDiag;

public class NativeAuthClient implements AuthenticationClient
{
  private static final String LOG_AREA = "NativeAuthClient";
  private long hndl;

  public NativeAuthClient(long hndl)
  {
    this.hndl = hndl;
  }

  @Override
  protected void finalize()
  {
    NtvFree(hndl);
  }

  @Override
  public void OnUpdateToken(int valuesCount, String key, String secret)
  {
    TLDiag.d(LOG_AREA, "Calling into native OnToken callback!");
    // The handle is freed and zeroed right after the first callback, so a later finalize passes 0
    // to NtvFree.
    NtvOnUpdateToken(hndl, valuesCount, key, secret);
    NtvFree(hndl);
    hndl = 0;
  }

  private native void NtvOnUpdateToken(long hndl, int valuesCount, String key, String secret);

  private native void NtvFree(long hndl);
}
