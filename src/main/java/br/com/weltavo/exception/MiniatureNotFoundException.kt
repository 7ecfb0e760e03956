/*
 * Carries no message or cause; callers tell it apart by class.
 */
package br.com.weltavo.exception

class MiniatureNotFoundException : Exception()
