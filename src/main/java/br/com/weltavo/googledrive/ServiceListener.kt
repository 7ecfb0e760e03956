package br.com.weltavo.googledrive

/**
 * Listener type for the Drive service.
 */
interface ServiceListener
