/*
 * Callback interface for receiving an updated token as a value count, key and secret.
 */
package com.mivaren.internal.auth;

public interface AuthenticationClient
{
  void OnUpdateToken(int valuesCount, String key, String secret);
}
