/*
 * Pairs a token's kind with its string value; the constructor overwrites the Undefined default.
 */
package com.hp.tpd.test.helpers;

class TokenInfo {
  public TokenType type = TokenType.Undefined;
  public String value;

  public TokenInfo(TokenType t, String v) {
    this.type = t;
    this.value = v;
  }
}
