package br.com.weltavo.util;

/**
 * Picture entry type named by ItemClickListener's list parameter. Nothing creates or reads it;
 * it exists so that interface compiles.
 */
public class pictureFacer {
}
