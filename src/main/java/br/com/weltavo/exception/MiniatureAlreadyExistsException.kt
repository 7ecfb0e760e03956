/*
 * A message-less exception whose type alone tells callers what happened.
 */
package br.com.weltavo.exception

class MiniatureAlreadyExistsException : Exception()
