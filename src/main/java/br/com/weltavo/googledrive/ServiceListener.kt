package br.com.weltavo.googledrive

/**
 * Listener type for the Drive service. No caller uses a member.
 */
interface ServiceListener
