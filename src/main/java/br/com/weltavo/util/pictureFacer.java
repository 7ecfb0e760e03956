package br.com.weltavo.util;

/**
 * Picture entry type of ItemClickListener's list parameter.
 */
public class pictureFacer {
}
