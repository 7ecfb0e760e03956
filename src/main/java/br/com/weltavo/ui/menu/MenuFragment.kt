package br.com.weltavo.ui.menu

/**
 * Fragment argument keys. Readers must use these same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
