/*
 * Holds the data-binding field identifier constant, with only the zero entry.
 */
package br.com.weltavo;

/**
 * DataBinding
 */

public class BR {
  public static final int _all = 0;
}
